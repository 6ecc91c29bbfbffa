/*
 * Declares the typed handles for a payment layout: a free promo button, its LinearLayout
 * container, and the included bottom price binding. It also declares the static inflate and bind
 * entry points, which all end in a ViewDataBinding call keyed by R.layout.fr_booking_union_pay. A
 * concrete subclass passes in the mapped views, and the constructor stores them in final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrBookingUnionPayBinding extends ViewDataBinding {
    @NonNull
    public final com.weltatix.mobile.widget.TButton frPaymentBtnFreePromo;
    @NonNull
    public final android.widget.LinearLayout frPaymentLlFreePromo;
    /**
     * This is the included layout's own binding, not a View, so its views are reached through it.
     */
    @NonNull
    public final com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frUnionPayLlBottom;

    public FrBookingUnionPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltatix.mobile.widget.TButton frPaymentBtnFreePromo
        , android.widget.LinearLayout frPaymentLlFreePromo
        , com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding frUnionPayLlBottom
        ) {
        // The base class tracks _localFieldCount observed fields. FrBookingUnionPayBindingImpl
        // passes 1, for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
        this.frUnionPayLlBottom = frUnionPayLlBottom;
    }

    @NonNull
    public static FrBookingUnionPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes on the process-wide default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBookingUnionPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given, it supplies the layout params, and attachToRoot decides whether the
        // view is also added to it.
        return androidx.databinding.ViewDataBinding.<FrBookingUnionPayBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_booking_union_pay, root, attachToRoot, component);
    }
    @NonNull
    public static FrBookingUnionPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrBookingUnionPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the result gets no parent layout params and is left
        // detached.
        return androidx.databinding.ViewDataBinding.<FrBookingUnionPayBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.fr_booking_union_pay, null, false, component);
    }
    public static FrBookingUnionPayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingUnionPayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that view is the root of an fr_booking_union_pay layout.
        return (FrBookingUnionPayBinding)bind(component, view, com.weltatix.mobile.R.layout.fr_booking_union_pay);
    }
}
