/*
 * Binds a flight-segment model to a list item by copying its two airport codes and two formatted
 * times into four text views. The constructor fills a 14-slot view array with mapBindings, hands
 * the views to the base class and calls invalidateAll, which schedules the first executeBindings.
 * Afterwards setModel, or setVariable with id 17, stores the model in mModel, sets a dirty bit and
 * asks for another rebind. mDirtyFlags is shared across these calls under a lock. executeBindings
 * takes a snapshot of it, clears it and rewrites the text only when one of the two known bits was
 * set.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

public class ItemVoucherFlightSegmentBindingImpl extends ItemVoucherFlightSegmentBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 4 are
        // missing here because those views (the root and four text views) are found by their
        // binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 5);
        sViewsWithIds.put(R.id.cvReissueFlightList_viLine, 10);
        sViewsWithIds.put(R.id.itemVoucher_checkBox, 6);
        sViewsWithIds.put(R.id.itemVoucher_fdvReissueFlightListView, 8);
        sViewsWithIds.put(R.id.itemVoucher_guide1, 7);
        sViewsWithIds.put(R.id.itemVoucherQueueTag, 13);
        sViewsWithIds.put(R.id.view10, 12);
        sViewsWithIds.put(R.id.view8, 9);
        sViewsWithIds.put(R.id.view9, 11);
    }

    public ItemVoucherFlightSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, giving one slot for each index from 0 to 13 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemVoucherFlightSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateWithDayName) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.mainConstraintLayout.setTag(null);
        this.tvArrivalAirportCode.setTag(null);
        this.tvArrivalTime.setTag(null);
        this.tvDepartureAirportCode.setTag(null);
        this.tvDepartureTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the text views are written even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with just 0x2. That is still enough, because
                // executeBindings tests against 0x3.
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
        // Only variable id 17 is accepted as the model. For any other id nothing is stored and
        // false is returned.
        if (17 == variableId) {
            setModel((THYBookingFlightSegment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable THYBookingFlightSegment Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a model set during a pass still leads to one more pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Taking the snapshot and clearing it together means any bit set after this point
            // starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelArrivalAirportCode = null;
        java.util.Date modelDepartureDateTime = null;
        java.lang.String modelDepartureTime = null;
        java.lang.String modelArrivalTime = null;
        com.weltatix.mobile.network.responses.model.THYBookingFlightSegment model = mModel;
        java.util.Date modelArrivalDateTime = null;
        java.lang.String modelDepartureAirportCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model, both airport codes reach setText as null, and
                    // getTimeWithoutDate is still called, with null dates.
                    if (model != null) {
                        // read model.arrivalAirportCode
                        modelArrivalAirportCode = model.getArrivalAirportCode();
                        // read model.departureDateTime
                        modelDepartureDateTime = model.getDepartureDateTime();
                        // read model.arrivalDateTime
                        modelArrivalDateTime = model.getArrivalDateTime();
                        // read model.departureAirportCode
                        modelDepartureAirportCode = model.getDepartureAirportCode();
                    }


                    // read com.weltatix.mobile.util.DateUtil.getTimeWithoutDate(modelDepartureDateTime)
                    modelDepartureTime = com.weltatix.mobile.util.DateUtil.getTimeWithoutDate(modelDepartureDateTime);
                    // read com.weltatix.mobile.util.DateUtil.getTimeWithoutDate(modelArrivalDateTime)
                    modelArrivalTime = com.weltatix.mobile.util.DateUtil.getTimeWithoutDate(modelArrivalDateTime);
        }
        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1. After invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 2. Either result is non-zero, so all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalAirportCode, modelArrivalAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, modelArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureAirportCode, modelDepartureAirportCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartureTime, modelDepartureTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
