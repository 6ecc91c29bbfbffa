/*
 * Declares the typed view fields of the fr_booking_bkm layout and the static entry points that
 * inflate or bind it. A concrete subclass finds the views and passes them to the constructor.
 * Every overload without a component argument delegates with DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class FrBookingBkmBinding extends ViewDataBinding {


    /**
     * The included bottom price-and-continue layout is held as its own binding object, not as a
     * plain view.
     */
    @NonNull

    public final LayoutBottomPriceAndContinueBinding frBkmLlBottom;

    @NonNull

    public final TButton frPaymentBtnFreePromo;

    @NonNull

    public final LinearLayout frPaymentLlFreePromo;

    
    /**
     * Subclasses pass the views they found and the count of observed local fields; the arguments
     * are positional, so their order must match this list.
     */
    public FrBookingBkmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutBottomPriceAndContinueBinding frBkmLlBottom
        , TButton frPaymentBtnFreePromo
        , LinearLayout frPaymentLlFreePromo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frBkmLlBottom = frBkmLlBottom;
        this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
        this.frPaymentLlFreePromo = frPaymentLlFreePromo;
    }
    public static FrBookingBkmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingBkmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fr_booking_bkm with the given parent and attach flag and returns it typed as
        // this binding.
        return ViewDataBinding.<FrBookingBkmBinding>inflateInternal(inflater, R.layout.fr_booking_bkm, root, attachToRoot, component);
    }
    public static FrBookingBkmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingBkmBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the inflated view is returned detached.
        return ViewDataBinding.<FrBookingBkmBinding>inflateInternal(inflater, R.layout.fr_booking_bkm, null, false, component);
    }
    public static FrBookingBkmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrBookingBkmBinding bind(View view, Object component) {
        // Binds a view that was already inflated from fr_booking_bkm and casts the result to this
        // type.
        return (FrBookingBkmBinding)bind(component, view, R.layout.fr_booking_bkm);
    }
}
