/*
 * Binds one FlightDetailSeatItem to a passenger seat row: full and short name, a bup label and an
 * edit label with visibility taken from the item, the seat number, a container filled from the
 * item's seat property list, and a click target on the seat number area. The constructor maps nine
 * views and marks all of them dirty; setFlightDetailSeatItem sets dirty bit 0x1. executeBindings
 * takes and clears the bits under the lock, reads the item once and writes every view. Taps go
 * through one cached listener that forwards to the current item's onSeatNumberClicked.
 */
package com.weltatix.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;

public class ItemSeatFlightManageBindingImpl extends ItemSeatFlightManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 8, the separator, is an id-only view; slots 0 to 7 come from tagged views in
        // the layout.
        sViewsWithIds.put(R.id.seatOptionItem_vSeparator, 8);
    }
    // variables
    private com.weltatix.mobile.databinding.ItemSeatFlightManageBindingImpl.OnClickListenerImpl mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener;

    public ItemSeatFlightManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSeatFlightManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card container sits in slot 0, so the root itself is one of the typed fields and no
        // separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.itemPassengerSelectionLlSeatPropertiesContainer.setTag(null);
        this.itemPassengerSelectionTvBup.setTag(null);
        this.itemPassengerSelectionTvFullName.setTag(null);
        this.itemPassengerSelectionTvShortName.setTag(null);
        this.seatOptionItemCvContainer.setTag(null);
        this.seatOptionItemLlSeatNumber.setTag(null);
        this.seatOptionItemTvEdit.setTag(null);
        this.seatOptionItemTvSeatNumber.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; 0x2 alone passes the 0x3 mask, so a dropped 0x1 bit costs
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is this binding's id for flightDetailSeatItem; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setFlightDetailSeatItem((com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightDetailSeatItem(@Nullable com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem FlightDetailSeatItem) {
        // Only the dirty bit is taken under the lock; passing the same item again still causes a
        // full rebind.
        this.mFlightDetailSeatItem = FlightDetailSeatItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing arrives here to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step means bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int flightDetailSeatItemIsBupVisible = 0;
        java.lang.String flightDetailSeatItemFullName = null;
        java.util.ArrayList<java.lang.String> flightDetailSeatItemSeatProperties = null;
        java.lang.String flightDetailSeatItemSeatNumber = null;
        int flightDetailSeatItemIsSeatEditVisible = 0;
        android.view.View.OnClickListener flightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener = null;
        com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem flightDetailSeatItem = mFlightDetailSeatItem;
        Spanned flightDetailSeatItemSeatEditTitle = null;
        java.lang.String flightDetailSeatItemShortName = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so every value is
        // read again even though the item did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: names, seat number and edit
                // title become null, a null property list is passed on, the seat number click is
                // removed and both visibilities become 0, View.VISIBLE.
                if (flightDetailSeatItem != null) {
                    // read flightDetailSeatItem.isBupVisible()
                    flightDetailSeatItemIsBupVisible = flightDetailSeatItem.isBupVisible();
                    // read flightDetailSeatItem.fullName
                    flightDetailSeatItemFullName = flightDetailSeatItem.getFullName();
                    // read flightDetailSeatItem.isSeatEditVisible()
                    flightDetailSeatItemIsSeatEditVisible = flightDetailSeatItem.isSeatEditVisible();
                    // read flightDetailSeatItem.seatProperties
                    flightDetailSeatItemSeatProperties = flightDetailSeatItem.getSeatProperties();
                    // read flightDetailSeatItem.seatNumber
                    flightDetailSeatItemSeatNumber = flightDetailSeatItem.getSeatNumber();
                    // read flightDetailSeatItem.shortName
                    flightDetailSeatItemShortName = flightDetailSeatItem.getShortName();
                    // read flightDetailSeatItem::OnSeatNumberClicked
                    flightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener = (((mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener == null) ? (mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener = new com.weltatix.mobile.databinding.ItemSeatFlightManageBindingImpl.OnClickListenerImpl()) : mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener).setValue(flightDetailSeatItem));
                    // read flightDetailSeatItem.seatEditTitle
                    flightDetailSeatItemSeatEditTitle = flightDetailSeatItem.getSeatEditTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The list is handed as is, null included, to BindingViewsAdapter.setSeatProperties,
            // which decides how the container is filled.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setSeatProperties(this.itemPassengerSelectionLlSeatPropertiesContainer, flightDetailSeatItemSeatProperties);
            this.itemPassengerSelectionTvBup.setVisibility(flightDetailSeatItemIsBupVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerSelectionTvFullName, flightDetailSeatItemFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPassengerSelectionTvShortName, flightDetailSeatItemShortName);
            // The listener sits on the seat number container, so a tap anywhere in it, not only on
            // the number text, reaches the item.
            this.seatOptionItemLlSeatNumber.setOnClickListener(flightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener);
            // The title is a Spanned, so any styling spans it carries reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatOptionItemTvEdit, flightDetailSeatItemSeatEditTitle);
            // Both isSeatEditVisible() and isBupVisible() feed setVisibility directly and so must
            // return View visibility constants.
            this.seatOptionItemTvEdit.setVisibility(flightDetailSeatItemIsSeatEditVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatOptionItemTvSeatNumber, flightDetailSeatItemSeatNumber);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem value) {
            this.value = value;
            // A null item yields a null listener, clearing the click handler rather than leaving
            // one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // try/finally makes the exit hook run after onSeatNumberClicked even when that call
            // throws.
            Callback.onClick_enter(arg0);
            try { 
                this.value.onSeatNumberClicked(arg0); 
            }finally {
                Callback.onClick_exit();
            }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailSeatItem
        flag 1 (0x2L): null
    flag mapping end*/
}
