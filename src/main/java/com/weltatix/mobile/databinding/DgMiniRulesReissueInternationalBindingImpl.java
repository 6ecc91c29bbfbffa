/*
 * Binds the international reissue mini-rules layout for direct view access. The constructor turns
 * the inflated root into a 67-slot view array. It hands 66 of those views to the superclass as
 * typed fields and keeps slot 0, the root ConstraintLayout, for itself. No variables or observable
 * fields are bound, so the only state left after construction is a dirty-flag word. invalidateAll
 * sets that word and requests a rebind, and executeBindings just clears it because nothing here
 * writes to the views.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class DgMiniRulesReissueInternationalBindingImpl extends DgMiniRulesReissueInternationalBinding {

    /**
     * Null because no included binding layouts need resolving, so mapBindings has nothing extra to
     * descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. For example, the view
        // with id dgMiniRulesReissueInternational_btnReissueInfo lands in slot 20, which the
        // private constructor casts to ExpandedTouchAreaImageView. Slots run from 1 to 66 with no
        // gaps, and slot 0 is kept for the root, which is why the array size passed below is 67.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clToolbar, 1);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_ivClose, 2);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_flightView, 3);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_fDate, 4);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llFrom, 5);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvFrom, 6);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvFromCode, 7);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvFromAirport, 8);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llPortChange, 9);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_imDeparture, 10);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llTo, 11);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvTo, 12);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvToCode, 13);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvToAirport, 14);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_nestedScrollView, 15);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvRebookClassTitle, 16);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llReissueContainer, 17);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_rlReissue, 18);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvRebookTitle, 19);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_btnReissueInfo, 20);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvReissueDeductionFare, 21);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llRebook, 22);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llStayTimeContainer, 23);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_rlStayTime, 24);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvStayTimeTitle, 25);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_btnStayTimeInfo, 26);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llStayTime, 27);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llRefundContainer, 28);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_rlRefund, 29);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvRefundTitle, 30);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_btnRefundInfo, 31);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvRefundDeductionFare, 32);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_llRefund, 33);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clAdditionalInfoContainer, 34);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvAdditionalInfoFareTitle, 35);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvAdditionalRuleMessageInfo, 36);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clBaggageContainer, 37);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvBaggageAllowanceTitle, 38);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_ivBaggageInfo, 39);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_vCabinBaggageAllowanceTopLine, 40);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clCabinBaggageAllowanceContainer, 41);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_iconCabinBaggageRules, 42);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvCabinBaggageText, 43);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvCabinBaggageRule, 44);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_vBaggageAllowanceFareRulesTopLine, 45);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clBaggageAllowanceFareRules, 46);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_iconBaggageAllowanceRules, 47);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvBaggageText, 48);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvCheckedBaggageMessage, 49);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_vtvBaggageInfoMessageTopLine, 50);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvBaggageInfoMessage, 51);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clMilesContainer, 52);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvMilesTitle, 53);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_ivMileInfo, 54);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_vMileFareRuleTopLine, 55);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clMileFareRule, 56);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvMileText, 57);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvMileFare, 58);
        sViewsWithIds.put(R.id.viedgMiniRulesReissueInternational_vStatuMileFareRuleTopLine, 59);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clStatuMileFareRuleContainer, 60);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvStatuMileText, 61);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvStatuMileFare, 62);
        sViewsWithIds.put(R.id.view6, 63);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_clExtraMileFareRuleContainer, 64);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvExtraMileText, 65);
        sViewsWithIds.put(R.id.dgMiniRulesReissueInternational_tvExtraMileFare, 66);
    }
    /**
     * Root of the layout, taken from slot 0. It has no entry in sViewsWithIds and is not among the
     * superclass arguments, so it is held only here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DgMiniRulesReissueInternationalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 67-slot array: the root plus
        // 66 id-mapped views. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing observable is tracked, which is why
     * onFieldChange can return false unconditionally. The casts follow the superclass parameter
     * order, not slot order: the first argument is slot 31 (btnRefundInfo) and the second is slot
     * 20 (btnReissueInfo). Any change to the id map or to the superclass parameters must keep
     * these pairs matched, or a view lands in the wrong field or the cast throws
     * ClassCastException.
     */
    private DgMiniRulesReissueInternationalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.ExpandedTouchAreaImageView) bindings[31]
            , (com.weltatix.mobile.widget.ExpandedTouchAreaImageView) bindings[20]
            , (com.weltatix.mobile.widget.ExpandedTouchAreaImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (com.weltatix.mobile.widget.ExpandedTouchAreaImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.ExpandedTouchAreaImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[35]
            , (com.weltatix.mobile.widget.TTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[38]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[44]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[66]
            , (com.weltatix.mobile.widget.TTextView) bindings[65]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[58]
            , (com.weltatix.mobile.widget.TTextView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[53]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[32]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[62]
            , (com.weltatix.mobile.widget.TTextView) bindings[61]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[63]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // it, so the binding can later be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x1 and asks the base class to schedule
     * executeBindings. The write is made under this object's lock, which hasPendingBindings and
     * executeBindings also take when they read or reset the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set. Both the initial all-ones value and the 0x1
        // from invalidateAll count as pending, and only executeBindings brings the result back to
        // false.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flags, since there is nothing to copy into the views. After this
        // pass, hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
