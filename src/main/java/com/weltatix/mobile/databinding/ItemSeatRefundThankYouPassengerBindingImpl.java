/*
 * Shows a passenger's full and short names from a FlightDetailSeatItem inside a card.
 * setFlightDetailSeatItem, or setVariable with id 9, stores the item, sets dirty bit 0x1, notifies
 * listeners and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock, reads both names if either bit was set, and writes them to the two text
 * views. The container and the refunding text are only looked up by id, so no data reaches them.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class ItemSeatRefundThankYouPassengerBindingImpl extends ItemSeatRefundThankYouPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and the refunding text use slots 3 and 4; slots 0 to 2 hold the root card
        // and the two bound name views.
        sViewsWithIds.put(R.id.itemSeatRefundThankYouPassenger_cvContainer, 3);
        sViewsWithIds.put(R.id.itemSeatRefundThankYouPassenger_tvRefunding, 4);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public ItemSeatRefundThankYouPassengerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSeatRefundThankYouPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AutofitTextView) bindings[2]
            , (TTextView) bindings[4]
            , (TTextView) bindings[1]
            );
        this.itemSeatRefundThankYouPassengerTvFullName.setTag(null);
        this.itemSeatRefundThankYouPassengerTvShortName.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer at the end of the class runs before this constructor body,
        // so the 0x2 written here is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is stale; the 0x3 mask in executeBindings treats it like a
                // new item.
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
        // 9: flightDetailSeatItem variable id
        if (9 == variableId) {
            setFlightDetailSeatItem((FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem FlightDetailSeatItem) {
        this.mFlightDetailSeatItem = FlightDetailSeatItem;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // change made during a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 9 changed; it does not update the views by
        // itself.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change that arrives while the texts
            // are being written leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flightDetailSeatItemFullName = null;
        String flightDetailSeatItemShortName = null;
        FlightDetailSeatItem flightDetailSeatItem = mFlightDetailSeatItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both names null, so both text views are cleared.
                if (flightDetailSeatItem != null) {
                    // read flightDetailSeatItem.fullName
                    flightDetailSeatItemFullName = flightDetailSeatItem.getFullName();
                    // read flightDetailSeatItem.shortName
                    flightDetailSeatItemShortName = flightDetailSeatItem.getShortName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The full name goes into the AutofitTextView and the short name into the TTextView.
            TextViewBindingAdapter.setText(this.itemSeatRefundThankYouPassengerTvFullName, flightDetailSeatItemFullName);
            TextViewBindingAdapter.setText(this.itemSeatRefundThankYouPassengerTvShortName, flightDetailSeatItemShortName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base class is 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailSeatItem
        flag 1 (0x2L): null
    flag mapping end*/
}
