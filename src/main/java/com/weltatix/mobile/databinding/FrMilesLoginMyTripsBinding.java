/*
 * Gives the logged-in my trips screen typed access to a tab strip and a ViewPager2, plus factories
 * that inflate or bind its layout. Calls without a component fall through to overloads that pass
 * DataBindingUtil's default component. Inflating uses inflateInternal with this layout id. Binding
 * an existing view uses ViewDataBinding.bind with the same id. The two view fields are final and
 * are set only by the constructor.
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

public abstract class FrMilesLoginMyTripsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout frLoginMyTripsTlTab;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 frLoginMyTripsVpTabContent;

    public FrMilesLoginMyTripsBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout frLoginMyTripsTlTab
        , androidx.viewpager2.widget.ViewPager2 frLoginMyTripsVpTabContent
) {
        // The parent keeps this count to know how many observable fields to listen to.
        super(bindingComponent, root, localFieldCount);
this.frLoginMyTripsTlTab = frLoginMyTripsTlTab;
this.frLoginMyTripsVpTabContent = frLoginMyTripsVpTabContent;
}

    @NonNull
    public static FrMilesLoginMyTripsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Needs a non-null parent; the deprecated overload below handles a null one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLoginMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This path decides attachment: the view joins root only if root is non-null and
        // attachToRoot is true.
        return ViewDataBinding.<FrMilesLoginMyTripsBinding>inflateInternal(inflater, R.layout.fr_miles_login_my_trips, root, attachToRoot, component);
    }
    @NonNull
    public static FrMilesLoginMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrMilesLoginMyTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view where it is wanted.
        return ViewDataBinding.<FrMilesLoginMyTripsBinding>inflateInternal(inflater, R.layout.fr_miles_login_my_trips, null, false, component);
    }
    public static FrMilesLoginMyTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrMilesLoginMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned object is cast to this type, so the view must come from
        // fr_miles_login_my_trips.
        return (FrMilesLoginMyTripsBinding)bind(component, view, R.layout.fr_miles_login_my_trips);
    }
}
