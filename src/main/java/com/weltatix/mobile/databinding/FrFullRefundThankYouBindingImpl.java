/*
 * Connects the full-refund thank-you layout to typed Java fields. A static table gives each
 * id-bearing view a slot in a 35-entry array, and the constructor casts those slots into the
 * parent class's fields. The layout's one included bottom layout is kept as a nested binding. No
 * expressions of this layout are bound, so the dirty-flag cycle only serves that nested binding:
 * invalidateAll marks it, onFieldChange records its changes, and executeBindings clears the flags
 * and runs the nested binding's pending work. Lifecycle owner and pending-work checks are passed
 * on to it as well.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrFullRefundThankYouBindingImpl extends FrFullRefundThankYouBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 35 matches the slot count given to mapBindings, so include slots and id slots
        // share one index space.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Inside the view at slot 0 (the root), the include tagged
        // layout_bottom_price_and_continue fills slot 1 with a binding for
        // R.layout.layout_bottom_price_and_continue rather than a plain view, which leaves slots 2
        // to 34 for the id table below.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a resource id to the array slot its view lands in. For example,
        // frFullRefundThankYou_btnOtherOptions goes to slot 34, which the constructor casts to
        // TButton and passes first to the parent. Slots must stay unique and below 35, or views
        // overwrite each other or fall outside the array.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_nsvRoot, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.layoutGenericThankYou_tvThankYouTitle, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.layoutGenericThankYou_tvPnr, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.layoutGenericThankYou_tvPaymentType, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.layoutGenericThankYou_tvTransactionTitle, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clCancelEmdInfo, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_ivCancelEmdInfo, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvCancelEmdInfoText, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clTicketing, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_ivTicketing, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvTicketingInfo, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_clCancelledFlights, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_clCancelledFlightHeader, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_ivCancelledFlight, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_tvOldFlights, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissue_ivCancelledFlightExpander, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_elCancelledFlightList, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frRefundMethods_rvCancelledFlights, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFullRefundThankYou_clTicketing, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvRefundPriceTitle, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvTicketingPrice, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clCardInfo, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissue_llPaymentItemHolder, 24);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clTicketing_1, 25);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_ivTicketing_1, 26);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvTicketingInfo_1, 27);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clTicketing_2, 28);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_ivTicketing_2, 29);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvTicketingInfo_2, 30);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_clTicketing_3, 31);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_ivTicketing_3, 32);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReservationOptionThankYou_tvTicketingInfo_3, 33);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFullRefundThankYou_btnOtherOptions, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrFullRefundThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled 35-slot array:
        // slot 0 is the root layout, slot 1 is the included binding and the rest are the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FrFullRefundThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, the
        // id that onFieldChange switches on. The casts follow the parent constructor's parameter
        // order, not slot order, so reordering those parameters means reordering the casts.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // Registers the included binding as contained by this one; it can only run after the
        // parent constructor has stored it in frReservationOptionThankYouLlBottom.
        setContainedBinding(this.frReservationOptionThankYouLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping, then setRootTag stores this
        // binding on root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x2 before anything reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here, beside bit 0x1 for the included binding, so
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags and must be invalidated separately;
        // requestRebind then schedules executeBindings.
        frReservationOptionThankYouLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock that invalidateAll,
            // onChangeFrReservationOptionThankYouLlBottom and executeBindings write them with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked outside the lock, so pending work in either binding
        // counts.
        if (frReservationOptionThankYouLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both bindings work with the same lifecycle owner.
        frReservationOptionThankYouLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered in the constructor. Any other id
            // falls through and returns false, which requests no rebind.
            case 0 :
                return onChangeFrReservationOptionThankYouLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrReservationOptionThankYouLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrReservationOptionThankYouLlBottom, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the nested run, so a change that arrives during it marks this
            // binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // The only work here is running the included binding's pending bindings, outside the lock.
        androidx.databinding.ViewDataBinding.executeBindingsOn(frReservationOptionThankYouLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frReservationOptionThankYouLlBottom
    flag mapping end*/
}
