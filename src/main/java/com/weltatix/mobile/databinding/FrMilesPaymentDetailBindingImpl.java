/*
 * Maps the view tree of the fr miles payment detail layout onto typed binding fields and keeps
 * them in step with one included layout. Construction walks the root once into a 23-slot array:
 * slot 0 is the root RelativeLayout, slot 1 the included bottom price-and-continue binding, and
 * slots 2 to 22 the views found by id, all cast and passed to the superclass. The included binding
 * is the only observed field, so invalidation, pending checks, the lifecycle owner and execution
 * are forwarded to it. A dirty mask, guarded by synchronizing on this object, records what must be
 * rebound between requestRebind and executeBindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesPaymentDetailBindingImpl extends FrMilesPaymentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 23 slots that mapBindings fills; the entry at index 0 says the root
        // view hosts one include whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Each view id maps to the slot its view takes in the bindings array; for example
        // frMilesPaymentDetail_tvPassengerCount goes to slot 4, which the constructor casts and
        // passes as a TTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMilesPaymentDetail_rvFlights, 2);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvPassengerTitle, 3);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvPassengerCount, 4);
        sViewsWithIds.put(R.id.frDashboard_imPassenger, 5);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvTotalPrice, 6);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_llMoneyHolder, 7);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_rbMoney, 8);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvPayMoney, 9);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_llMoneyPrice, 10);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvMoneyAndMiles, 11);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvMoneyWarning, 12);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_rlMilesHolder, 13);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_rlMiles, 14);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_rbMiles, 15);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvPayMile, 16);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvMilesWarning, 17);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_tvMiles, 18);
        sViewsWithIds.put(R.id.frMilesPaymentDetail_llPromoCode, 19);
        sViewsWithIds.put(R.id.frFlightSearch_llMiles, 20);
        sViewsWithIds.put(R.id.frFlightSearch_tvCardType, 21);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotalMiles, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array; the length 23 is the highest
        // slot used, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FrMilesPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only field 0, the included binding, reports
        // changes through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.ui.booking.view.CVPromoLayout) bindings[19]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // Makes the included binding part of this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.frMilesPaymentDetailLlTaxLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the all-ones initial mask so the first pass is a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-rebind flag; the included binding is invalidated too
                // because it keeps its own mask.
                mDirtyFlags = 0x2L;
        }
        frMilesPaymentDetailLlTaxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, since its work runs
        // inside this executeBindings.
        if (frMilesPaymentDetailLlTaxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        frMilesPaymentDetailLlTaxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrMilesPaymentDetailLlTaxLayout((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrMilesPaymentDetailLlTaxLayout(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrMilesPaymentDetailLlTaxLayout, int fieldId) {
        // Field id 0 means the whole included binding changed; this sets bit 0, and returning true
        // asks for a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the work lets changes that arrive during binding set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout; this binding writes no views of its
        // own.
        executeBindingsOn(frMilesPaymentDetailLlTaxLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frMilesPaymentDetailLlTaxLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
