/*
 * Declares the typed binding for the item_seat_flight_manage_warning layout. It holds the refund
 * button, warning card, exclamation icon, warning text and dash view as final fields, plus a
 * flightDetail variable. All of the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is given, they
 * use DataBindingUtil's default component. ItemSeatFlightManageWarningBindingImpl supplies
 * setFlightDetail.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatFlightManageWarningBinding extends ViewDataBinding {
    @NonNull
    public final TButton itemAccessibilityFlightWarningBtnRefund;
    @NonNull
    public final MaterialCardView itemAccessibilityFlightWarningCvWarning;
    @NonNull
    public final AppCompatImageView itemAccessibilityFlightWarningIcExclamation;
    @NonNull
    public final TTextView itemAccessibilityFlightWarningTvWarning;
    @NonNull
    public final RoundedDashView roundedDashView;
    /**
     * Written by the subclass's setFlightDetail; getFlightDetail returns it as is, so it is null
     * until an item is set.
     */
    public FlightDetailSeatItem mFlightDetail;
    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    public ItemSeatFlightManageWarningBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , TButton itemAccessibilityFlightWarningBtnRefund
        , MaterialCardView itemAccessibilityFlightWarningCvWarning
        , AppCompatImageView itemAccessibilityFlightWarningIcExclamation
        , TTextView itemAccessibilityFlightWarningTvWarning
        , RoundedDashView roundedDashView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAccessibilityFlightWarningBtnRefund = itemAccessibilityFlightWarningBtnRefund;
        this.itemAccessibilityFlightWarningCvWarning = itemAccessibilityFlightWarningCvWarning;
        this.itemAccessibilityFlightWarningIcExclamation = itemAccessibilityFlightWarningIcExclamation;
        this.itemAccessibilityFlightWarningTvWarning = itemAccessibilityFlightWarningTvWarning;
        this.roundedDashView = roundedDashView;
    }
    /**
     * Abstract so the implementation decides whether setting the item schedules a rebind; the
     * warning implementation only stores it.
     */
    public abstract void setFlightDetail(@Nullable FlightDetailSeatItem flightDetail);
    @Nullable
    public FlightDetailSeatItem getFlightDetail() {
        return mFlightDetail;
    }
    @NonNull
    public static ItemSeatFlightManageWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeatFlightManageWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns the binding that the data binding library builds for
        // it.
        return ViewDataBinding.<ItemSeatFlightManageWarningBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage_warning, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSeatFlightManageWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeatFlightManageWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSeatFlightManageWarningBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage_warning, null, false, component);
    }
    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static ItemSeatFlightManageWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSeatFlightManageWarningBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds this binding around the existing view.
        return (ItemSeatFlightManageWarningBinding)bind(component, view, R.layout.item_seat_flight_manage_warning);
    }
}
