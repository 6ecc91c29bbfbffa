/*
 * Gives typed access to the two views of the fr_profile_myinfo layout, a TabLayout and a
 * ViewPager, with static factories that inflate that layout or bind to a tree already inflated
 * from it. Every factory routes through the data binding library's inflateInternal or bind with
 * R.layout.fr_profile_myinfo. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FrProfileMyinfoBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout frMyInfoTlMyInfos;

    @NonNull
    public final ViewPager frMyInfoVpTabContent;

    /**
     * Only stores the two views it is handed. Nothing here links the tab layout to the pager, and
     * the field names come from the views' ids rather than from the layout file's name.
     */
    public FrProfileMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout frMyInfoTlMyInfos, ViewPager frMyInfoVpTabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frMyInfoTlMyInfos = frMyInfoTlMyInfos;
        this.frMyInfoVpTabContent = frMyInfoVpTabContent;
    }

    /**
     * With a non-null root, the top view takes its layout parameters from root; attachToRoot
     * decides whether the view is also added to root.
     */
    @NonNull
    public static FrProfileMyinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfileMyinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrProfileMyinfoBinding>inflateInternal(inflater, R.layout.fr_profile_myinfo, root, attachToRoot, component);
    }

    @NonNull
    public static FrProfileMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfileMyinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new tree detached, with no
        // parent-derived layout parameters.
        return ViewDataBinding.<FrProfileMyinfoBinding>inflateInternal(inflater, R.layout.fr_profile_myinfo, null, false, component);
    }

    @NonNull
    public static FrProfileMyinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfileMyinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the top of an fr_profile_myinfo tree for the result to be of this type.
        return (FrProfileMyinfoBinding)bind(component, view, R.layout.fr_profile_myinfo);
    }
}
