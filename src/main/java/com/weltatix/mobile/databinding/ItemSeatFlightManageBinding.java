/*
 * Holds typed references to the views of the item_seat_flight_manage layout plus the bindable
 * FlightDetailSeatItem, and offers static factories that inflate that layout or attach to a view
 * already inflated from it. A subclass supplies setFlightDetailSeatItem, which is expected to
 * store the item and schedule a rebind; the getter only reads the stored field. Factories without
 * a component argument fall back to DataBindingUtil's default component, then reach
 * ViewDataBinding with the layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemSeatFlightManageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemPassengerSelectionLlSeatPropertiesContainer;
    @NonNull
    public final TTextView itemPassengerSelectionTvBup;
    @NonNull
    public final AutofitTextView itemPassengerSelectionTvFullName;
    @NonNull
    public final TTextView itemPassengerSelectionTvShortName;
    @NonNull
    public final MaterialCardView seatOptionItemCvContainer;
    @NonNull
    public final LinearLayout seatOptionItemLlSeatNumber;
    @NonNull
    public final TTextView seatOptionItemTvEdit;
    @NonNull
    public final TTextView seatOptionItemTvSeatNumber;
    @NonNull
    public final View seatOptionItemVSeparator;
    /**
     * Null until the subclass setter runs; the subclass reads it directly while binding.
     */
    @Bindable
    public FlightDetailSeatItem mFlightDetailSeatItem;

    public ItemSeatFlightManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemPassengerSelectionLlSeatPropertiesContainer, TTextView itemPassengerSelectionTvBup
        , AutofitTextView itemPassengerSelectionTvFullName, TTextView itemPassengerSelectionTvShortName
        , MaterialCardView seatOptionItemCvContainer, LinearLayout seatOptionItemLlSeatNumber
        , TTextView seatOptionItemTvEdit, TTextView seatOptionItemTvSeatNumber, View seatOptionItemVSeparator
    ) {
        // _localFieldCount is the number of observable fields the base class watches; a subclass
        // passing 0 watches none.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPassengerSelectionLlSeatPropertiesContainer = itemPassengerSelectionLlSeatPropertiesContainer;
        this.itemPassengerSelectionTvBup = itemPassengerSelectionTvBup;
        this.itemPassengerSelectionTvFullName = itemPassengerSelectionTvFullName;
        this.itemPassengerSelectionTvShortName = itemPassengerSelectionTvShortName;
        this.seatOptionItemCvContainer = seatOptionItemCvContainer;
        this.seatOptionItemLlSeatNumber = seatOptionItemLlSeatNumber;
        this.seatOptionItemTvEdit = seatOptionItemTvEdit;
        this.seatOptionItemTvSeatNumber = seatOptionItemTvSeatNumber;
        this.seatOptionItemVSeparator = seatOptionItemVSeparator;
    }

    @Nullable
    public FlightDetailSeatItem getFlightDetailSeatItem() {
        return mFlightDetailSeatItem;
    }

    /**
     * getFlightDetailSeatItem returns only what an implementation assigns to
     * mFlightDetailSeatItem.
     */
    public abstract void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem flightDetailSeatItem);

    @NonNull
    public static ItemSeatFlightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters, as with LayoutInflater.inflate.
        return (ItemSeatFlightManageBinding)ViewDataBinding.<ItemSeatFlightManageBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSeatFlightManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSeatFlightManageBinding)ViewDataBinding.<ItemSeatFlightManageBinding>inflateInternal(inflater, R.layout.item_seat_flight_manage, null, false, component);
    }
    @NonNull
    public static ItemSeatFlightManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSeatFlightManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from item_seat_flight_manage instead of inflating a new
        // one; the cast relies on that layout id.
        return (ItemSeatFlightManageBinding)ViewDataBinding.bind(component, view, R.layout.item_seat_flight_manage);
    }
}
