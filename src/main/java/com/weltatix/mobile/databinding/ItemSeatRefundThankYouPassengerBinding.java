/*
 * Declares the typed binding for the item_seat_refund_thank_you_passenger layout. It exposes the
 * container, full-name text, refunding text and short-name text as final fields, plus a
 * flightDetailSeatItem variable. All of the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is given, they
 * use DataBindingUtil's default component. ItemSeatRefundThankYouPassengerBindingImpl provides the
 * setter that stores the item and schedules the name texts to refresh.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatRefundThankYouPassengerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemSeatRefundThankYouPassengerCvContainer;
    @NonNull
    public final AutofitTextView itemSeatRefundThankYouPassengerTvFullName;
    @NonNull
    public final TTextView itemSeatRefundThankYouPassengerTvRefunding;
    @NonNull
    public final TTextView itemSeatRefundThankYouPassengerTvShortName;
    /**
     * Written by the subclass setter and returned as is by getFlightDetailSeatItem, so it is null
     * until an item is set.
     */
    public FlightDetailSeatItem mFlightDetailSeatItem;
    /**
     * The root view is not one of these fields; the subclass keeps it in its own mboundView0.
     */
    public ItemSeatRefundThankYouPassengerBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , ConstraintLayout itemSeatRefundThankYouPassengerCvContainer
        , AutofitTextView itemSeatRefundThankYouPassengerTvFullName
        , TTextView itemSeatRefundThankYouPassengerTvRefunding
        , TTextView itemSeatRefundThankYouPassengerTvShortName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSeatRefundThankYouPassengerCvContainer = itemSeatRefundThankYouPassengerCvContainer;
        this.itemSeatRefundThankYouPassengerTvFullName = itemSeatRefundThankYouPassengerTvFullName;
        this.itemSeatRefundThankYouPassengerTvRefunding = itemSeatRefundThankYouPassengerTvRefunding;
        this.itemSeatRefundThankYouPassengerTvShortName = itemSeatRefundThankYouPassengerTvShortName;
    }
    /**
     * The implementation stores the item, marks it dirty and requests a rebind, so the names
     * update on the next frame rather than right away.
     */
    public abstract void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem flightDetailSeatItem);
    @Nullable
    public FlightDetailSeatItem getFlightDetailSeatItem() {
        return mFlightDetailSeatItem;
    }
    @NonNull
    public static ItemSeatRefundThankYouPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeatRefundThankYouPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns the binding the data binding library builds for it.
        return ViewDataBinding.<ItemSeatRefundThankYouPassengerBinding>inflateInternal(inflater, R.layout.item_seat_refund_thank_you_passenger, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSeatRefundThankYouPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the view, as a list adapter does with
        // an item view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSeatRefundThankYouPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSeatRefundThankYouPassengerBinding>inflateInternal(inflater, R.layout.item_seat_refund_thank_you_passenger, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemSeatRefundThankYouPassengerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSeatRefundThankYouPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds this binding around the existing view.
        return (ItemSeatRefundThankYouPassengerBinding)bind(component, view, R.layout.item_seat_refund_thank_you_passenger);
    }
}
