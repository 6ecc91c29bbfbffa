/*
 * Turns an inflated multicity booking summary layout into a binding object. The static tables tell
 * mapBindings which view goes into which slot of a bindings array. The private constructor then
 * casts each slot into a field of the abstract parent class. The only observed child is the
 * included bottom price binding. Its whole-object changes set dirty bit 0, invalidateAll sets bit
 * 1, and executeBindings clears both bits and passes the binding pass on to that child.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingSummaryMulticityBindingImpl extends FrBookingSummaryMulticityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots: the root at 0, the include at 1, and id-mapped views at 2 to 17.
        // This count must match the 18 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 0 is the parent that holds the include. The three arrays are parallel, with one
        // entry per included layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Every slot number here must match a bindings[] index cast in the private constructor, or
        // a view lands in the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rlMulticityArea, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_vpTopArea, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_cpiTopArea, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_vDateDivider, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rlPassengerCount, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvPassengerTitle, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvPassengerCount, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_imArrow, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llTravelerPassenger, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_llDifferentAirlineInfo, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvDifferentAirline, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rvFlights, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_twReservationCurrencyChangeWarning, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvAdditionalServicesToPurchase, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_rvAdditionalServices, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSummary_tvLugage, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingSummaryMulticityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once to fill the array, and the private constructor splits that
        // array into fields before anything else runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrBookingSummaryMulticityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the include, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.weltatix.mobile.widget.ExpandableLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TWarningRow) bindings[14]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // This has to run after super has assigned frSummaryLlBottom, so that the child's changes
        // are routed back through onFieldChange.
        setContainedBinding(this.frSummaryLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root by inflation, so setRootTag can then store this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so a pending 0x1 becomes 0x2, which means a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        // The child has its own flags, and executeBindingsOn rebinds it only if they are set.
        frSummaryLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent is checked under the lock and the child outside it, so pending work in
            // either one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frSummaryLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frSummaryLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeFrSummaryLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrSummaryLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrSummaryLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending full rebind: 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child pass, so a change that arrives during it sets
            // fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frSummaryLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    // bit 0: included bottom layout changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
