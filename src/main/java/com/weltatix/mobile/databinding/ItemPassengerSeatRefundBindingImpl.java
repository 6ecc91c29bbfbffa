/*
 * Concrete binding for the seat-refund item: it copies the full name, short name and seat number
 * of a FlightDetailSeatItem into three text views. Setting the item, through
 * setFlightDetailSeatItem or through setVariable with id 9, raises dirty bit 0x2 and requests a
 * rebind. invalidateAll raises 0x4 instead. executeBindings clears the flags under the lock and
 * refreshes the texts when either bit is present. The item size accepted under id 15 is only
 * stored.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class ItemPassengerSeatRefundBindingImpl extends ItemPassengerSeatRefundBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; slots 1 to 3 are the bound text views, located through
        // their binding tags.
        sViewsWithIds.put(R.id.itemPassengerSeatRefund_cvContainer, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public ItemPassengerSeatRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root card at 0, three tagged text views at 1 to 3 and three id-only views
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPassengerSeatRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AutofitTextView) bindings[2]
            , (TTextView) bindings[3]
            , (TTextView) bindings[1]
            );
        this.itemPassengerSeatRefundTvFullName.setTag(null);
        this.itemPassengerSeatRefundTvSeatNumber.setTag(null);
        this.itemPassengerSeatRefundTvShortName.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        // The root view is a MaterialCardView, while the container passed to the superclass is the
        // inner ConstraintLayout at slot 4.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (15 == variableId) {
            // The cast to int unboxes an Integer, so a null value for id 15 throws
            // NullPointerException.
            setItemSize((int) variable);
        }
        else if (9 == variableId) {
            setFlightDetailSeatItem((FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSize(int ItemSize) {
        // Only stores the value: no dirty bit is raised and no rebind is requested, so this call
        // refreshes no view.
        this.mItemSize = ItemSize;
    }
    @Override
    public void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem FlightDetailSeatItem) {
        this.mFlightDetailSeatItem = FlightDetailSeatItem;
        synchronized(this) {
            // ORed in so that a pending 0x4 from invalidateAll survives alongside the item bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flightDetailSeatItemFullName = null;
        String flightDetailSeatItemShortName = null;
        String flightDetailSeatItemSeatNumber = null;
        FlightDetailSeatItem flightDetailSeatItem = mFlightDetailSeatItem;

        // Mask 0x6 covers the item bit 0x2 and the refresh bit 0x4; after the constructor the
        // flags are 0x4, and 0x4 & 0x6 = 4, so the texts are written even if no item was ever set.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item all three strings stay null, and the text views are set to null
                // below.
                if (flightDetailSeatItem != null) {
                    // read flightDetailSeatItem.getFullName()
                    flightDetailSeatItemFullName = flightDetailSeatItem.getFullName();
                    // read flightDetailSeatItem.getShortName()
                    flightDetailSeatItemShortName = flightDetailSeatItem.getShortName();
                    // read flightDetailSeatItem.getSeatNumber()
                    flightDetailSeatItemSeatNumber = flightDetailSeatItem.getSeatNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.itemPassengerSeatRefundTvFullName, flightDetailSeatItemFullName);
            TextViewBindingAdapter.setText(this.itemPassengerSeatRefundTvSeatNumber, flightDetailSeatItemSeatNumber);
            TextViewBindingAdapter.setText(this.itemPassengerSeatRefundTvShortName, flightDetailSeatItemShortName);
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): flightDetailSeatItem
    flag mapping end*/
}
