/*
 * Finds the layout's views by slot index, passes them to the abstract parent's constructor, and
 * forwards the binding lifecycle calls to the included bottom price-and-continue binding. Two
 * static tables drive the lookup: one records that slot 1 holds the included layout, the other
 * maps each view id to a slot from 2 to 36. mapBindings fills a 37-slot array from the root view
 * using those tables. The layout has no variables or expressions, so executeBindings only clears
 * the dirty flags and runs the included binding. The single observed field is that included
 * binding, and its changes set bit 0 of mDirtyFlags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrReissuePassengerSelectionSummaryBindingImpl extends FrReissuePassengerSelectionSummaryBinding {

    /**
     * The size 37 covers slot 0 for the root, slot 1 for the include, and slots 2 to 36 for the
     * views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Declares that the view in slot 0 (the root) contains an include of
        // layout_bottom_price_and_continue, and that the include's binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Maps each view id to its slot in the bindings array so that mapBindings can place views
        // that have an id but no expressions; for example, the cbTerms id maps to slot 35, which
        // the constructor casts to TCheckBox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_cvInfoHeader, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivFirstHeaderInfo, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvFirstHeaderInfo, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivSecondHeaderInfo, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvSecondHeaderInfo, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_cvNewPnr, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clCancelHeader, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.imageView7, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clNewPnrHeader, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_gNewSeparator, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clNewPnrLeft, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivNewPnrLeft, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvNewPnrLeftTitle, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivNewPnrRight, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvNewPnrTitle, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvNewPnr, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_rvNewPnrPassengers, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_cvOldPnr, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clOldPnrHeader, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_gOldSeparator, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clOldPnrLeft, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivOldPnrLeft, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvOldPnrLeftTitle, 24);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivOldPnrRight, 25);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvOldPnrTitle, 26);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvOldPnr, 27);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_rvOldPnrPassengers, 28);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_cvInfoFooter, 29);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivFirstInfo, 30);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvFirstInfoFooter, 31);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_ivSecondInfoFooter, 32);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvSecondInfoFooter, 33);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_clTerms, 34);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_cbTerms, 35);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frReissuePassengerSelectionSummary_tvTerms, 36);
    }
    /**
     * The root ConstraintLayout from slot 0; it is held only so its tag can be cleared after the
     * views have been mapped.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrReissuePassengerSelectionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an Object[37] indexed the same way as
        // the two static tables; the private constructor then only casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FrReissuePassengerSelectionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the included binding, which uses local field id
        // 0. Each cast must match the type stored in its slot, for example bindings[1] is the
        // included LayoutBottomPriceAndContinueBinding.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TCheckBox) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[32]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            );
        // Registering the included binding as contained makes it part of this binding's rebind
        // pass, so it does not schedule a separate one of its own.
        setContainedBinding(this.frReissuePassengerSelectionSummaryLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so that only the tag set
        // by setRootTag remains on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding dirty so that the first frame runs executeBindings for it and for the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed, so any earlier bits are dropped; bit 1 (0x2)
                // has no field behind it and only makes the flags nonzero.
                mDirtyFlags = 0x2L;
        }
        frReissuePassengerSelectionSummaryLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frReissuePassengerSelectionSummaryLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frReissuePassengerSelectionSummaryLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeFrReissuePassengerSelectionSummaryLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrReissuePassengerSelectionSummaryLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrReissuePassengerSelectionSummaryLlBottom, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object; changes to single
        // properties of the included binding do not mark this one dirty.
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
            mDirtyFlags = 0;
        }
        // This runs the included binding's pending bindings, which is all the work this layout
        // has.
        executeBindingsOn(frReissuePassengerSelectionSummaryLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frReissuePassengerSelectionSummaryLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
