/*
 * Declares typed handles for the PayPal booking layout: seven views plus the binding of an
 * included bottom price-and-continue layout, together with static factories that inflate or bind
 * R.layout.fr_booking_paypal. inflate and bind pass the layout id to the binding library, which
 * creates the concrete subclass and hands it the handles through the constructor. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingPaypalBinding extends ViewDataBinding {
    @NonNull
    public final TTextView frAddAddressDetailsTvCountryError;
    @NonNull
    public final TButton frPaymentBtnFreePromo;
    @NonNull
    public final LinearLayout frPaymentLlFreePromo;
    @NonNull
    public final ImageView frPaypalImLogo;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View frPaypalLine;
    /**
     * Unlike the other fields, this is a binding object rather than a view; the views of the
     * included layout are reached through it.
     */
    @NonNull
    public final LayoutBottomPriceAndContinueBinding frPaypalLlBottom;
    @NonNull
    public final FrameLayout frPaypalLlCountry;
    @NonNull
    public final TSpinner frPaypalSpnCountry;

    /**
     * The parameter order fixes which constructor argument ends up in which field, so a subclass
     * must pass its handles in exactly this order.
     */
    public FrBookingPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TTextView frAddAddressDetailsTvCountryError, TButton frPaymentBtnFreePromo,
        LinearLayout frPaymentLlFreePromo, ImageView frPaypalImLogo, View frPaypalLine,
        LayoutBottomPriceAndContinueBinding frPaypalLlBottom, FrameLayout frPaypalLlCountry,
        TSpinner frPaypalSpnCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frAddAddressDetailsTvCountryError = frAddAddressDetailsTvCountryError;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
        this.frPaypalImLogo = frPaypalImLogo;
        this.frPaypalLine = frPaypalLine;
        this.frPaypalLlBottom = frPaypalLlBottom;
        this.frPaypalLlCountry = frPaypalLlCountry;
        this.frPaypalSpnCountry = frPaypalSpnCountry;
    }

    @NonNull
    public static FrBookingPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is passed so the library builds the binding class that matches this
        // layout.
        return (FrBookingPaypalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_paypal, root, attachToRoot, component);
    }

    @NonNull
    public static FrBookingPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrBookingPaypalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root to a
        // container.
        return (FrBookingPaypalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_paypal, null, false, component);
    }

    public static FrBookingPaypalBinding bind(@NonNull View view) {
        // Wraps an already inflated view tree, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPaypalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fr_booking_paypal, because that layout id selects the binding to
        // create.
        return (FrBookingPaypalBinding)bind(component, view, R.layout.fr_booking_paypal);
    }
}
