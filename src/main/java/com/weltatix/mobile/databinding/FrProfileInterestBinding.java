/*
 * Gives typed access to the single RecyclerView in the fr_profile_interest layout, found when the
 * binding is created. An instance comes either from an inflate overload, which creates the layout,
 * or from bind, which wraps a root view already inflated from it. Every overload ends in a
 * ViewDataBinding helper keyed by R.layout.fr_profile_interest.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrProfileInterestBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView frInterestRvCategories;
    /**
     * Stores the RecyclerView found by the concrete subclass; _localFieldCount is the number of
     * observed fields kept by ViewDataBinding.
     */
    public FrProfileInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView frInterestRvCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frInterestRvCategories = frInterestRvCategories;
    }

    @NonNull
    public static FrProfileInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component configured through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_interest, parent, attachToParent, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // If attachToParent is false, parent only supplies layout params and the new root is not
        // added to it.
        return ViewDataBinding.<FrProfileInterestBinding>inflateInternal(inflater, R.layout.fr_profile_interest, parent, attachToParent, component);
    }

    @NonNull
    public static FrProfileInterestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_profile_interest, null, false, component)
     * instead.
     */
    @NonNull
    @Deprecated
    public static FrProfileInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout_ attributes from the XML are not applied, so the
        // caller sets layout params when it adds the root.
        return ViewDataBinding.<FrProfileInterestBinding>inflateInternal(inflater, R.layout.fr_profile_interest, null, false, component);
    }

    public static FrProfileInterestBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fr_profile_interest layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     * instead.
     */
    @Deprecated
    public static FrProfileInterestBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding type registered for this layout id and casts the result.
        return (FrProfileInterestBinding)bind(component, view, R.layout.fr_profile_interest);
    }
}
