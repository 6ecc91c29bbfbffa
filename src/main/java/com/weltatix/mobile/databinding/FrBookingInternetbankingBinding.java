/*
 * Declares typed view fields for a payment layout and the static ways to get an instance: inflate
 * it from a LayoutInflater, or attach it to an existing view with bind. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * That overload calls ViewDataBinding with the fr_booking_internetbanking layout id, so every path
 * ends at that one resource.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

/**
 * Abstract base class for binding layout variables in the layout.
 */
public abstract class FrBookingInternetbankingBinding extends ViewDataBinding {
    /**
     * Binding of the included bottom price-and-continue layout, not a view. The Impl class
     * observes it as its local field 0.
     */
    @NonNull
    public final LayoutBottomPriceAndContinueBinding frInternetBankingLlBottom;
    @NonNull
    public final TButton frPaymentBtnFreePromo;
    @NonNull
    public final LinearLayout frPaymentLlFreePromo;
    /**
     * Only stores the references the subclass passes after casting them from its slot array. The
     * local field count tells the base class how many observables to track.
     */
    public FrBookingInternetbankingBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, LayoutBottomPriceAndContinueBinding frInternetBankingLlBottom,
        TButton frPaymentBtnFreePromo, LinearLayout frPaymentLlFreePromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frInternetBankingLlBottom = frInternetBankingLlBottom;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    }

    @NonNull
    public static FrBookingInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrBookingInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FrBookingInternetbankingBinding>inflateInternal(inflater, R.layout.fr_booking_internetbanking, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static FrBookingInternetbankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrBookingInternetbankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FrBookingInternetbankingBinding>inflateInternal(inflater, R.layout.fr_booking_internetbanking, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout; the cast in the overload below assumes
     * the view came from fr_booking_internetbanking.
     */
    public static FrBookingInternetbankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingInternetbankingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FrBookingInternetbankingBinding)bind(component, view, R.layout.fr_booking_internetbanking);
    }
}
