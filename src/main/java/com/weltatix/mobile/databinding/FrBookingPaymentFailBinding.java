/*
 * Declares typed handles to the views of the payment-failure layout, plus static factories that
 * inflate or bind that layout. Callers get an instance from inflate or bind: the binding library
 * creates the concrete subclass for R.layout.fr_booking_payment_fail and fills these final fields
 * through the constructor. Each overload without a component argument supplies DataBindingUtil's
 * default component and delegates to the overload that takes one.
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
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds seven final view handles, all marked non-null, so a subclass must pass a real view for
 * each one.
 */
public abstract class FrBookingPaymentFailBinding extends ViewDataBinding {
    @NonNull
    public final TButton frPaymentFailBtnStartAgain;
    @NonNull
    public final TButton frPaymentFailBtnTryAgain;
    @NonNull
    public final LinearLayout frPaymentFailLlBottom;
    @NonNull
    public final LinearLayout frPaymentFailLlDetailedDescription;
    @NonNull
    public final LinearLayout frPaymentFailLlInfo;
    @NonNull
    public final TTextView frPaymentFailTvDetailedDescription;
    @NonNull
    public final TTextView frPaymentFailTvInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; it goes straight to
     * ViewDataBinding. The remaining arguments are stored in the order given.
     */
    public FrBookingPaymentFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TButton frPaymentFailBtnStartAgain, TButton frPaymentFailBtnTryAgain,
        LinearLayout frPaymentFailLlBottom, LinearLayout frPaymentFailLlDetailedDescription,
        LinearLayout frPaymentFailLlInfo, TTextView frPaymentFailTvDetailedDescription,
        TTextView frPaymentFailTvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frPaymentFailBtnStartAgain = frPaymentFailBtnStartAgain;
        this.frPaymentFailBtnTryAgain = frPaymentFailBtnTryAgain;
        this.frPaymentFailLlBottom = frPaymentFailLlBottom;
        this.frPaymentFailLlDetailedDescription = frPaymentFailLlDetailedDescription;
        this.frPaymentFailLlInfo = frPaymentFailLlInfo;
        this.frPaymentFailTvDetailedDescription = frPaymentFailTvDetailedDescription;
        this.frPaymentFailTvInfo = frPaymentFailTvInfo;
    }

    @NonNull
    public static FrBookingPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is passed so the library builds the binding class that matches this
        // layout.
        return (FrBookingPaymentFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_payment_fail, root, attachToRoot, component);
    }

    @NonNull
    public static FrBookingPaymentFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrBookingPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return (FrBookingPaymentFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fr_booking_payment_fail, null, false, component);
    }

    public static FrBookingPaymentFailBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrBookingPaymentFailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type; the layout id tells the library which binding to create
        // for the view.
        return (FrBookingPaymentFailBinding)bind(component, view, R.layout.fr_booking_payment_fail);
    }
}
