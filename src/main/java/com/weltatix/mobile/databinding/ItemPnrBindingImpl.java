/*
 * Binds one trip row. It holds the row's views and records changed inputs in a bit mask. On
 * executeBindings it copies values from a MyTripsItem model onto the booking buttons, the warning
 * block, the segment list and two texts. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the mask under a lock, reads the model's
 * getters when bit 0x1 or 0x4 is set, then writes those values to the views. The constructor maps
 * views from the inflated root into 25 slots and calls invalidateAll last, so the first pass binds
 * everything.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemPnrBindingImpl extends ItemPnrBinding {

    /**
     * Null because no layout is included through mapBindings; the time box in slot 8 is bound
     * separately with ItemRemainingTimeBoxBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array, for example itemPnr_incTime to
        // slot 8. Slots 0–7 are filled from tagged views whose tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemPnr_incTime, 8);
        sViewsWithIds.put(R.id.itemPnr_tvUndo, 9);
        sViewsWithIds.put(R.id.itemPnr_swipe, 10);
        sViewsWithIds.put(R.id.itemPnr_clRemove, 11);
        sViewsWithIds.put(R.id.itemPnr_cvPNR, 12);
        sViewsWithIds.put(R.id.itemPnr_clPnrType, 13);
        sViewsWithIds.put(R.id.itemPnr_ivPnrType, 14);
        sViewsWithIds.put(R.id.itemPnr_tvPnrTitle, 15);
        sViewsWithIds.put(R.id.itemPnr_ivMore, 16);
        sViewsWithIds.put(R.id.itemPnr_cvFlights, 17);
        sViewsWithIds.put(R.id.itemPnr_ivWarning, 18);
        sViewsWithIds.put(R.id.itemPnr_viSeperator, 19);
        sViewsWithIds.put(R.id.itemPnr_clFooter, 20);
        sViewsWithIds.put(R.id.view_separator_line, 21);
        sViewsWithIds.put(R.id.itemPnr_btnRequestReceipt, 22);
        sViewsWithIds.put(R.id.itemPnr_btnCheckIn, 23);
        sViewsWithIds.put(R.id.itemPnr_roundedDashView, 24);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true and the first pass reads all
     * model values. Bit 0x1 means the model changed and 0x4 means everything was invalidated.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void setModel(@Nullable com.weltatix.mobile.ui.reissue.util.model.MyTripsItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set before the notify and rebind request so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same id that setVariable routes to setModel.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsPastFlight(@Nullable java.lang.Boolean IsPastFlight) {
        this.mIsPastFlight = IsPastFlight;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x4 passes the 0x5 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 17 goes to setModel and id 14 goes to setIsPastFlight. Any other id returns false, so the
     * caller learns this layout lacks that variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setModel((com.weltatix.mobile.ui.reissue.util.model.MyTripsItem) variable);
        }
        else if (14 == variableId) {
            setIsPastFlight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ItemPnrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 25 slots; a slot whose view is not found stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemPnrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false. A
        // null slot 8 leaves the time box binding null.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[23]
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[7]
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[6]
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , bindings[8] != null ? ItemRemainingTimeBoxBinding.bind((View) bindings[8]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.weltatix.mobile.widget.RoundedDashView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.weltatix.mobile.widget.SwipeLayout) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // These are the slot 2–7 views; their binding tags are cleared once they have been matched
        // to fields.
        this.itemPnrBtnManageBooking.setTag(null);
        this.itemPnrBtnPayAndFly.setTag(null);
        this.itemPnrClWarning.setTag(null);
        this.itemPnrRvSegments.setTag(null);
        this.itemPnrTvPnr.setTag(null);
        this.itemPnrTvWarning.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned, because it requests a rebind that touches those
        // fields.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model is null. Visibility 0 equals View.VISIBLE, so
        // both buttons and the warning block show, with null texts and a null adapter.
        int modelOptionMyFlightsIrrMessageVisiblity = 0;
        java.lang.String modelIrrMessage = null;
        int modelManageBookingButtonVisibility = 0;
        java.lang.String modelPnr = null;
        com.weltatix.mobile.ui.reissue.util.model.MyTripsItem model = mModel;
        com.weltatix.mobile.network.responses.model.THYOriginDestinationOption modelOption = null;
        int modelPayAndFlyButtonVisibility = 0;
        com.weltatix.mobile.adapter.recycler.adapter.MyTripsFlightSegmentAdapter modelSegmentsAdapter = null;

        // 0x5 covers a model change (0x1) and invalidateAll (0x4). After setModel alone, 0x1 & 0x5
        // = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.manageBookingButtonVisibility
                modelManageBookingButtonVisibility = model.getManageBookingButtonVisibility();
                // read model.pnr
                modelPnr = model.getPnr();
                // read model.segmentsAdapter
                modelSegmentsAdapter = model.getSegmentsAdapter();
                // read model.payAndFlyButtonVisibility
                modelPayAndFlyButtonVisibility = model.getPayAndFlyButtonVisibility();
                // read model.irrMessage
                modelIrrMessage = model.getIrrMessage();
                // read model.option
                modelOption = model.getOption();
            }


            // The warning visibility comes from the nested option; if getOption returns null, the
            // warning block gets 0.
            if (modelOption != null) {
                // read model.option.myFlightsIrrMessageVisiblity
                modelOptionMyFlightsIrrMessageVisiblity = modelOption.getMyFlightsIrrMessageVisiblity();
            }
        }
        // The same mask test as above, so the views are written exactly when their values were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemPnrBtnManageBooking.setVisibility(modelManageBookingButtonVisibility);
            this.itemPnrBtnPayAndFly.setVisibility(modelPayAndFlyButtonVisibility);
            this.itemPnrClWarning.setVisibility(modelOptionMyFlightsIrrMessageVisiblity);
            // The adapter passes through the app's BindingViewsAdapter and may be null when the
            // model is null.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setAdapter(this.itemPnrRvSegments, modelSegmentsAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPnrTvPnr, modelPnr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPnrTvWarning, modelIrrMessage);
        }
    }
}
