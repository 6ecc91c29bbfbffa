/*
 * Connects the reissue payment-details layout to the view fields that its parent binding class
 * declares, with no bound variables or expressions. The static block gives each view that has an
 * id a slot number. The public constructor has mapBindings walk the inflated tree into a 56-slot
 * array. The private constructor casts each slot to the matching field type and passes it up.
 * After that, the dirty-flag methods only track whether a rebind is pending, because
 * executeBindings has nothing to write to the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissuePaymentDetailsBindingImpl extends FrReissuePaymentDetailsBinding  {

    /**
     * Null, so mapBindings is given no included-layout entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 55 with no gaps,
     * and slot 0 is left for the root view itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor reads each put back. For example, the continue button id goes to
        // slot 55, so bindings[55] is cast to MMaterialButton there. If a slot number changes
        // here, the matching cast must change too, or a view goes to the wrong field or fails its
        // cast.
        sViewsWithIds.put(R.id.frPaymentDetails_nsRoot, 1);
        sViewsWithIds.put(R.id.frReissue_llNew, 2);
        sViewsWithIds.put(R.id.frPaymentDetails_llNewHeader, 3);
        sViewsWithIds.put(R.id.frReissue_ivNewFlight, 4);
        sViewsWithIds.put(R.id.frReissue_newFlightsText, 5);
        sViewsWithIds.put(R.id.frReissue_ivNewFlightExpander, 6);
        sViewsWithIds.put(R.id.frPaymentDetails_llOldHeader, 7);
        sViewsWithIds.put(R.id.frReissue_ivOldFlight, 8);
        sViewsWithIds.put(R.id.frReissue_tvOldFlights, 9);
        sViewsWithIds.put(R.id.frReissue_ivOldFlightExpander, 10);
        sViewsWithIds.put(R.id.frReissue_elNewFlightList, 11);
        sViewsWithIds.put(R.id.frReissue_rvFlights_new, 12);
        sViewsWithIds.put(R.id.frReissue_llPassenger, 13);
        sViewsWithIds.put(R.id.frReissue_rlPassengerCount, 14);
        sViewsWithIds.put(R.id.frReissue_tvPassengerTitle, 15);
        sViewsWithIds.put(R.id.frReissue_tvViewPassengerList, 16);
        sViewsWithIds.put(R.id.frReissue_imArrow, 17);
        sViewsWithIds.put(R.id.frReissue_llPassengerCount, 18);
        sViewsWithIds.put(R.id.frReissue_tvPassengerCount, 19);
        sViewsWithIds.put(R.id.frReissue_tvPassengerView, 20);
        sViewsWithIds.put(R.id.frReissue_llTravelerPassenger, 21);
        sViewsWithIds.put(R.id.frReissue_rvTravelerPassenger, 22);
        sViewsWithIds.put(R.id.frReissue_rlPriceSection, 23);
        sViewsWithIds.put(R.id.frReissue_tvIteneraryTitle, 24);
        // Slots 25 and 36 hold plain View objects, so the constructor casts them only to View.
        sViewsWithIds.put(R.id.frReissue_vi, 25);
        sViewsWithIds.put(R.id.frReissue_llExpandableSection, 26);
        sViewsWithIds.put(R.id.frReissue_llExpandablePrice, 27);
        sViewsWithIds.put(R.id.frReissue_rvPrice, 28);
        sViewsWithIds.put(R.id.frReissuePayment_clPayAndRefundWarning, 29);
        sViewsWithIds.put(R.id.frReissuePayment_icInfo, 30);
        sViewsWithIds.put(R.id.rl_refund_info_cm, 31);
        sViewsWithIds.put(R.id.inf0_icon_refund, 32);
        sViewsWithIds.put(R.id.frPaymentDetails_llCreditCards, 33);
        sViewsWithIds.put(R.id.frReissue_tvPaymentItemHolderTitle, 34);
        sViewsWithIds.put(R.id.frReissue_llPaymentItemHolder, 35);
        sViewsWithIds.put(R.id.frReissue_vi2, 36);
        sViewsWithIds.put(R.id.frPaymentDetails_rlCmAndGCMessage, 37);
        sViewsWithIds.put(R.id.frCashAndMiles_ivDesc2Info, 38);
        sViewsWithIds.put(R.id.frPaymentDetails_tvCmAndGCMessage, 39);
        sViewsWithIds.put(R.id.frPaymentDetails_clAcceptWalletOffer, 40);
        sViewsWithIds.put(R.id.frPaymentDetails_cbAcceptWalletOffer, 41);
        sViewsWithIds.put(R.id.frPaymentDetails_tvAcceptWalletOffer, 42);
        sViewsWithIds.put(R.id.frPaymentDetails_clAllPassengersWillBeAffected, 43);
        sViewsWithIds.put(R.id.frPaymentDetails_cbAllPassengersWillBeAffected, 44);
        sViewsWithIds.put(R.id.frPaymentDetails_tvAllPassengersWillBeAffected, 45);
        sViewsWithIds.put(R.id.frPaymentDetails_clTermsAndConditions, 46);
        sViewsWithIds.put(R.id.frPaymentDetails_cbTermsAndConditions, 47);
        sViewsWithIds.put(R.id.frPaymentDetails_tvTermsAndConditions, 48);
        sViewsWithIds.put(R.id.frPaymentDetails_llMiles, 49);
        sViewsWithIds.put(R.id.frPaymentDetails_tvCardType, 50);
        sViewsWithIds.put(R.id.frPaymentDetails_tvTotalMiles, 51);
        sViewsWithIds.put(R.id.frPaymentDetails_llBottom, 52);
        sViewsWithIds.put(R.id.frPaymentDetails_tvRefundTitle, 53);
        sViewsWithIds.put(R.id.frPaymentDetails_tvRefund, 54);
        sViewsWithIds.put(R.id.frPaymentDetails_btnContinue, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 56 is the highest slot, 55, plus one for the root at slot 0. It must stay one
     * above the largest value in sViewsWithIds, or the high slots fall outside the array.
     */
    public FrReissuePaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed in the order of the superclass constructor parameters, not in slot order,
     * so each cast picks its slot by number. The 0 after root is the local field count: nothing
     * observable is tracked, which is why onFieldChange has no cases.
     */
    private FrReissuePaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[38]
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[55]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[41]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[44]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (com.weltatix.mobile.widget.TTextView) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[39]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[54]
            , (com.weltatix.mobile.widget.TTextView) bindings[53]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[34]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            );
        // Slot 0 is the layout root; this clears the tag that mapBindings read to place it there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Runs last, after every field is set, so that the first rebind is scheduled against a
        // fully built object.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the single bit 0x1, then asks the framework to
     * schedule executeBindings. The lock guards mDirtyFlags, which executeBindings clears under
     * the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, because invalidateAll leaves
     * 0x1 in the flags and only executeBindings sets them back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables; every id is accepted with true, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields there is nothing to react to, so every change is reported as needing
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, because the layout has no binding expressions and no view is
     * written. After this, hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
