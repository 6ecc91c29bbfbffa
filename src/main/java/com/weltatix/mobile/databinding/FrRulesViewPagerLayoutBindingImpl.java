/*
 * Builds the concrete binding for fr_rules_view_pager_layout. A static table maps each view id to
 * a slot in an array, and mapBindings fills that array by walking the inflated tree once. The
 * private constructor casts each slot to its field's type and hands the views to the parent. The
 * layout has no variables or observed fields, so the dirty flags track a single pending bit.
 * invalidateAll sets that bit and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

/**
 * All views are set during construction; afterwards only mDirtyFlags changes, and every read or
 * write of it is done inside synchronized(this).
 */
public class FrRulesViewPagerLayoutBindingImpl extends FrRulesViewPagerLayoutBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings, so mapBindings
     * has none to set up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its index in the bindings array; index 0 has no entry here because it
     * belongs to the root, which mapBindings reaches through its layout tag.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads; the slot values 1 to 57 must stay unique and below 58,
        // the array size given to mapBindings, or views would overwrite each other or fall outside
        // the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.dgRules_flightView maps to 1, so bindings[1] ends up as the view with
        // that id, and the constructor passes it on as dgRulesFlightView.
        sViewsWithIds.put(R.id.dgRules_flightView, 1);
        sViewsWithIds.put(R.id.itemFlightSearchParent_fDate, 2);
        sViewsWithIds.put(R.id.itemFlightSearchParent_viLine, 3);
        sViewsWithIds.put(R.id.frDashboard_llFrom, 4);
        sViewsWithIds.put(R.id.frDashboard_tvFrom, 5);
        sViewsWithIds.put(R.id.frDashboard_tvFromCode, 6);
        sViewsWithIds.put(R.id.frDashboard_tvFromAirport, 7);
        sViewsWithIds.put(R.id.frDashboard_llPortChange, 8);
        sViewsWithIds.put(R.id.frDashboard_imDeparture, 9);
        sViewsWithIds.put(R.id.frDashboard_llTo, 10);
        sViewsWithIds.put(R.id.frDashboard_tvTo, 11);
        sViewsWithIds.put(R.id.frDashboard_tvToCode, 12);
        sViewsWithIds.put(R.id.frDashboard_tvToAirport, 13);
        sViewsWithIds.put(R.id.dgRules_tvRebookClassTitle, 14);
        sViewsWithIds.put(R.id.dgRules_rlReissue, 15);
        sViewsWithIds.put(R.id.dgRules_tvRebookTitle, 16);
        sViewsWithIds.put(R.id.dgRules_btnReissueInfo, 17);
        sViewsWithIds.put(R.id.dgRules_tvReissueDeductionFare, 18);
        sViewsWithIds.put(R.id.dgRules_llRebook, 19);
        sViewsWithIds.put(R.id.dgRules_rlRefund, 20);
        sViewsWithIds.put(R.id.dgRules_tvRefundTitle, 21);
        sViewsWithIds.put(R.id.dgRules_btnRefundInfo, 22);
        sViewsWithIds.put(R.id.dgRules_tvRefundDeductionFare, 23);
        sViewsWithIds.put(R.id.dgRules_llRefund, 24);
        sViewsWithIds.put(R.id.dgRules_clFare, 25);
        sViewsWithIds.put(R.id.frRules_tvTitle, 26);
        sViewsWithIds.put(R.id.dgRules_tvFare, 27);
        sViewsWithIds.put(R.id.dgRules_baggageHeader, 28);
        sViewsWithIds.put(R.id.dgRules_tvTitle, 29);
        sViewsWithIds.put(R.id.dgRules_btnBaggageInfo, 30);
        sViewsWithIds.put(R.id.view2, 31);
        sViewsWithIds.put(R.id.constraintLayout, 32);
        sViewsWithIds.put(R.id.frRules_iconCabinBaggageRules, 33);
        sViewsWithIds.put(R.id.frRules_cabinBaggage_tvText, 34);
        sViewsWithIds.put(R.id.cabinBaggage_tvRule, 35);
        sViewsWithIds.put(R.id.line, 36);
        sViewsWithIds.put(R.id.baggage_header, 37);
        sViewsWithIds.put(R.id.frRules_iconBaggageAllowanceRules, 38);
        sViewsWithIds.put(R.id.baggage_tvText, 39);
        sViewsWithIds.put(R.id.baggage_tvRule, 40);
        sViewsWithIds.put(R.id.line1, 41);
        sViewsWithIds.put(R.id.baggage_tvInfo, 42);
        sViewsWithIds.put(R.id.milesBox_clRule, 43);
        sViewsWithIds.put(R.id.dgMileRules_tvTitle, 44);
        sViewsWithIds.put(R.id.dgRules_btnMileInfo, 45);
        sViewsWithIds.put(R.id.view4, 46);
        sViewsWithIds.put(R.id.constraintLayout1, 47);
        sViewsWithIds.put(R.id.frRules_cabinBaggage_tvMileText, 48);
        sViewsWithIds.put(R.id.mil_tvRule, 49);
        sViewsWithIds.put(R.id.view5, 50);
        sViewsWithIds.put(R.id.constraintLayout2, 51);
        sViewsWithIds.put(R.id.cabinBaggage_tvText, 52);
        sViewsWithIds.put(R.id.statu_mil_tvRule, 53);
        sViewsWithIds.put(R.id.view6, 54);
        sViewsWithIds.put(R.id.cl_extraMile, 55);
        sViewsWithIds.put(R.id.extraMile_tvText, 56);
        // Highest slot is 57, one below the count of 58 passed to mapBindings, which leaves room
        // for the root at 0.
        sViewsWithIds.put(R.id.extraMile_tvRule, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Finds every view in one tree walk with 58 slots, the root plus 57 views with ids, then
     * chains to the private constructor so the resulting array can feed the super call.
     */
    public FrRulesViewPagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must follow the parameter order of the parent constructor, not the slot order;
     * bindings[37] comes first because baggageHeader is the first view parameter, and its slot is
     * set by R.id.baggage_header in the static table.
     */
    private FrRulesViewPagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed, so no listener slots
        // are made.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[42]
            , (com.weltatix.mobile.widget.TTextView) bindings[40]
            , (com.weltatix.mobile.widget.TTextView) bindings[39]
            , (com.weltatix.mobile.widget.TTextView) bindings[35]
            , (com.weltatix.mobile.widget.TTextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[56]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[41]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[53]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[54]
            );
        // Slot 0 holds the root, cast to RelativeLayout; the cast throws if the layout's root
        // element is another type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag left from inflation; setRootTag then stores this binding on the
        // root so DataBindingUtil.getBinding(root) can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules a first pass, even though executeBindings has no
        // values to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a concurrent executeBindings from clearing the flags between this write
        // and the rebind request.
        synchronized(this) {
                // 0x1 is the only flag in use; with no variables there is nothing else to mark.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still pending; after executeBindings runs, this
            // returns false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id is ignored and nothing is stored; the result
        // is true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind; with a local field count
        // of 0 no field listeners are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags: there are no bound expressions, so views keep whatever the
            // calling code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
