/*
 * Concrete binding for the saved reservation row. The constructor maps the inflated view tree into
 * a 22-slot array, hands the slots to the superclass fields and schedules a first bind. State
 * changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * snapshots and clears those bits, and when the model bit or the initial bit is set, it copies the
 * reservation's PNR text and check-in visibility onto their views. Only the model drives view
 * updates; the swipe listener is stored without any rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemSavedPnrBindingImpl extends ItemSavedPnrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemSavedPnr_incTime, 4);
        sViewsWithIds.put(R.id.itemSavedPnr_tvUndo, 5);
        sViewsWithIds.put(R.id.itemSavedPnr_swipe, 6);
        sViewsWithIds.put(R.id.itemSavedPnr_clRemove, 7);
        sViewsWithIds.put(R.id.itemPnr_cvPNR, 8);
        sViewsWithIds.put(R.id.itemPnr_clPnrType, 9);
        sViewsWithIds.put(R.id.itemPnr_ivPnrType, 10);
        sViewsWithIds.put(R.id.itemPnr_tvPnrTitle, 11);
        sViewsWithIds.put(R.id.itemSavedPnr_ivMore, 12);
        sViewsWithIds.put(R.id.itemPnr_cvFlights, 13);
        sViewsWithIds.put(R.id.itemSavedPnr_clWarning, 14);
        sViewsWithIds.put(R.id.itemSavedPnr_ivWarning, 15);
        sViewsWithIds.put(R.id.itemSavedPnr_tvWarning, 16);
        sViewsWithIds.put(R.id.itemSavedPnr_viSeperator, 17);
        sViewsWithIds.put(R.id.itemPnr_rvSegments, 18);
        sViewsWithIds.put(R.id.v_divider_bottom, 19);
        sViewsWithIds.put(R.id.itemSavedPnr_btnManageBooking, 20);
        sViewsWithIds.put(R.id.itemPnr_roundedDashView, 21);
    }

    /**
     * The view in slot 1, which the binding keeps but never writes to in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bit 0x1 marks a new model and bit 0x4 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSavedPnrBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the slot array, one more than the highest index, 21, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemSavedPnrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot whose view matches the superclass parameter at that position,
        // so slot indexes must agree with sViewsWithIds. Slot 4 is wrapped with
        // ItemRemainingTimeBoxBinding.bind, and null is passed if that slot is empty.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (com.weltatix.mobile.widget.RoundedDashView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.weltatix.mobile.widget.TTextView) bindings[2]
                , (com.weltatix.mobile.widget.TTextView) bindings[11]
                , (com.weltatix.mobile.widget.MMaterialButton) bindings[3]
                , (com.weltatix.mobile.widget.MMaterialButton) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , bindings[4] != null ? ItemRemainingTimeBoxBinding.bind((View) bindings[4]) : null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (com.weltatix.mobile.widget.SwipeLayout) bindings[6]
                , (com.weltatix.mobile.widget.TTextView) bindings[5]
                , (com.weltatix.mobile.widget.TTextView) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[19]
        );
        // Clears tags on the views in slots 0 to 3, the ones with no id entry in sViewsWithIds.
        this.itemPnrTvPnr.setTag(null);
        this.itemSavedPnrBtnCheckIn.setTag(null);
        this.itemSavedPnrClRoot.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the PNR text and check-in visibility are set even before any
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x4 replaces any pending bits. Because 0x4 falls inside
            // the 0x5 mask, the next executeBindings reads the model whatever else was pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, from a setModel or invalidateAll until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 17 routes to setModel and 36 to setSwipeListener, and any other id returns
        // false so the caller knows nothing was set. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (17 == variableId) {
            setModel((com.weltatix.mobile.network.responses.model.THYSavedReservation) variable);
        } else if (36 == variableId) {
            setSwipeListener((com.weltatix.mobile.network.responses.model.THYSavedReservation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.weltatix.mobile.network.responses.model.THYSavedReservation Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x4, so a model set right after construction still gets the
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 17, the same id setVariable uses for the
        // model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSwipeListener(@Nullable com.weltatix.mobile.network.responses.model.THYSavedReservation SwipeListener) {
        // No dirty bit or rebind request follows, so this call refreshes no views.
        this.mSwipeListener = SwipeListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so no change is ever handled and
        // false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setModel during binding leaves a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPnr = null;
        com.weltatix.mobile.network.responses.model.THYSavedReservation model = mModel;
        // Stays 0, which is View.VISIBLE, when the model is null, so a null model shows the
        // check-in button next to null PNR text.
        int modelCheckInButtonVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.checkInButtonVisibility
                    modelCheckInButtonVisibility = model.getCheckInButtonVisibility();
                    // read model.pnr
                    modelPnr = model.getPnr();
                }
        }
        // Example: after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the views update.
        // A pass with no new bits computes 0 and touches nothing.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPnrTvPnr, modelPnr);
            this.itemSavedPnrBtnCheckIn.setVisibility(modelCheckInButtonVisibility);
        }
    }
}
