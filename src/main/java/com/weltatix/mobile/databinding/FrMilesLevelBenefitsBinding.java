/*
 * Holds typed handles for the level benefits screen, a tab strip and a view pager, plus static
 * factories that inflate or bind its layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload calls
 * inflateInternal with this layout's id. The bind pair follows the same route through
 * ViewDataBinding.bind. A concrete subclass fills both final fields through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrMilesLevelBenefitsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout frLevelBenefitsTlLevelBenefits;
    @NonNull
    public final androidx.viewpager.widget.ViewPager frLevelBenefitsVpTabContent;

    public FrMilesLevelBenefitsBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout frLevelBenefitsTlLevelBenefits
        , androidx.viewpager.widget.ViewPager frLevelBenefitsVpTabContent
) {
        // localFieldCount is the number of observable fields the parent will track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
this.frLevelBenefitsTlLevelBenefits = frLevelBenefitsTlLevelBenefits;
this.frLevelBenefitsVpTabContent = frLevelBenefitsVpTabContent;
}

    @NonNull
    public static FrMilesLevelBenefitsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Here root must be non-null; the four-argument overload also accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLevelBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root or attachToRoot false, the inflated layout is returned unattached; with
        // a root and true, it is added to that parent.
        return ViewDataBinding.<FrMilesLevelBenefitsBinding>inflateInternal(inflater, R.layout.fr_miles_level_benefits, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesLevelBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLevelBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is never attached and its root layout params are
        // not sized against any container.
        return ViewDataBinding.<FrMilesLevelBenefitsBinding>inflateInternal(inflater, R.layout.fr_miles_level_benefits, null, false, component);
    }
    public static FrMilesLevelBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesLevelBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fr_miles_level_benefits; the lookup is
        // keyed by that layout id.
        return (FrMilesLevelBenefitsBinding)bind(component, view, R.layout.fr_miles_level_benefits);
    }
}
