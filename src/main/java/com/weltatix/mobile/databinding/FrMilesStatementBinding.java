/*
 * Gives typed access to the two views of the fr_miles_statement layout, a TabLayout and a
 * ViewPager. It builds that access either by inflating the layout or by attaching to a view tree
 * already inflated from it. Every factory ends in one of two ViewDataBinding helpers,
 * inflateInternal or bind, always with R.layout.fr_miles_statement. The object returned is
 * whichever implementation the data binding library maps to that layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

public abstract class FrMilesStatementBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout frMilesStatementTabLayout;
    @NonNull
    public final ViewPager frMilesStatementViewPager;
    /**
     * Receives views that the implementation has already located; _localFieldCount goes to the
     * base class unchanged and sizes its table of observed fields.
     */
    public FrMilesStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout frMilesStatementTabLayout, ViewPager frMilesStatementViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMilesStatementTabLayout = frMilesStatementTabLayout;
        this.frMilesStatementViewPager = frMilesStatementViewPager;
    }
    @NonNull
    public static FrMilesStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's process-wide default component, which is null unless one was
        // registered, so callers never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrMilesStatementBinding>inflateInternal(inflater, R.layout.fr_miles_statement, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
        // root element's layout params are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesStatementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FrMilesStatementBinding>inflateInternal(inflater, R.layout.fr_miles_statement, null, false, component);
    }
    public static FrMilesStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesStatementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from fr_miles_statement; the layout id
        // tells the library which binding to build for it.
        return (FrMilesStatementBinding)bind(component, view, R.layout.fr_miles_statement);
    }
}
