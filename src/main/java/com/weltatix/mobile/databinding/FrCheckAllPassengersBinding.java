/*
 * Exposes typed handles for the seven views of the check all passengers layout: a done button, a
 * close icon, two LinearLayouts, a toolbar RelativeLayout, a RecyclerView and a PNR text view. It
 * also declares the static inflate and bind entry points. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding's bind, both keyed by
 * R.layout.fr_check_all_passengers. A concrete subclass passes the mapped views to the
 * constructor, which stores them in final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrCheckAllPassengersBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frCheckAllPassengersBtnDone;
    @NonNull
    public final android.widget.ImageView frCheckAllPassengersIvClose;
    @NonNull
    public final android.widget.LinearLayout frCheckAllPassengersLlInfo;
    @NonNull
    public final android.widget.LinearLayout frCheckAllPassengersLlPNR;
    @NonNull
    public final android.widget.RelativeLayout frCheckAllPassengersRlToolbar;
    /**
     * This is only the RecyclerView handle; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView frCheckAllPassengersRvSurnames;
    @NonNull
    public final com.weltatix.mobile.widget.TTextView frCheckAllPassengersTvPNR;

    public FrCheckAllPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frCheckAllPassengersBtnDone
        , android.widget.ImageView frCheckAllPassengersIvClose
        , android.widget.LinearLayout frCheckAllPassengersLlInfo
        , android.widget.LinearLayout frCheckAllPassengersLlPNR
        , android.widget.RelativeLayout frCheckAllPassengersRlToolbar
        , androidx.recyclerview.widget.RecyclerView frCheckAllPassengersRvSurnames
        , com.weltatix.mobile.widget.TTextView frCheckAllPassengersTvPNR
    ) {
        // The base class keeps _localFieldCount as the number of fields it may observe, while the
        // views are just stored.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned in parameter order, and a subclass must pass the views in that
        // order or a handle will point at the wrong view.
        this.frCheckAllPassengersBtnDone = frCheckAllPassengersBtnDone;
        this.frCheckAllPassengersIvClose = frCheckAllPassengersIvClose;
        this.frCheckAllPassengersLlInfo = frCheckAllPassengersLlInfo;
        this.frCheckAllPassengersLlPNR = frCheckAllPassengersLlPNR;
        this.frCheckAllPassengersRlToolbar = frCheckAllPassengersRlToolbar;
        this.frCheckAllPassengersRvSurnames = frCheckAllPassengersRvSurnames;
        this.frCheckAllPassengersTvPNR = frCheckAllPassengersTvPNR;
    }

    @NonNull
    public static FrCheckAllPassengersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrCheckAllPassengersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given, it supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return androidx.databinding.ViewDataBinding.<FrCheckAllPassengersBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_check_all_passengers, root, attachToRoot, component);
    }
    @NonNull
    public static FrCheckAllPassengersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes the inflater and the default component to the overload that inflates without a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrCheckAllPassengersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the result is detached and has no parent layout params.
        return androidx.databinding.ViewDataBinding.<FrCheckAllPassengersBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_check_all_passengers, null, false, component);
    }
    public static FrCheckAllPassengersBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component, so no inflation happens here.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrCheckAllPassengersBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that view is the root of an fr_check_all_passengers layout.
        return (FrCheckAllPassengersBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_check_all_passengers);
    }
}
