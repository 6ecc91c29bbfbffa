/*
 * Connects the paid-meal thank-you screen's views to their binding object. It has no expressions
 * of its own and forwards rebinding to a header layout and a bottom price-and-continue layout.
 * mapBindings fills eleven view slots, and the constructor passes them to the superclass in the
 * order its parameters require. It then registers both included bindings and requests a first
 * rebind. Each child's change notification sets its own bit in mDirtyFlags. executeBindings clears
 * all bits and runs the header's pending bindings, then the bottom bar's.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Keeps a private handle on the outer root layout and one bit per included binding, plus a
 * full-rebind bit.
 */
public class FrPaidMealThankYouBindingImpl extends com.weltatix.mobile.databinding.FrPaidMealThankYouBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the outer root and 1 the inner root layout, 2 and 3 are the included
        // layouts, and 4 to 10 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The bottom bar is included directly in the outer root at slot 0 and is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {3},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // The header is included inside the inner layout at slot 1 and is stored in slot 2, so it
        // is nested one level deeper than the bottom bar.
        sIncludes.setIncludes(1, 
            new String[] {"layout_thank_you_header"},
            new int[] {2},
            new int[] {com.weltatix.mobile.R.layout.layout_thank_you_header});
        // Views that have an id but no binding tag are looked up by id; their slot numbers must
        // match the indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPaidMealThankYou_rvCheckin, 4);
        sViewsWithIds.put(R.id.frPaidMealThankYou_clPaidMealPagerParent, 5);
        sViewsWithIds.put(R.id.frPaidMealThankYou_vpPaidMealDetail, 6);
        sViewsWithIds.put(R.id.frPaidMealThankYou_cpiPaidMealDetail, 7);
        sViewsWithIds.put(R.id.frPaidMealThankYou_clBanners, 8);
        sViewsWithIds.put(R.id.frPaidMealThankYou_bvExitSeat, 9);
        sViewsWithIds.put(R.id.frPaidMealThankYou_bvExtraBaggage, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrPaidMealThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrPaidMealThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters; for example slot 1, the
        // inner layout, becomes frPaidMealThankYouClRoot, and slot 9 becomes the exit-seat banner.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.widget.BannerCardView) bindings[9]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[7]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[3]
            , (com.weltatix.mobile.databinding.LayoutThankYouHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The inner root carried a binding tag for mapBindings, so that tag is cleared here just
        // as the outer root's is below.
        this.frPaidMealThankYouClRoot.setTag(null);
        // Once registered as contained bindings, both children report their changes through
        // onFieldChange with local ids 0 for the header and 1 for the bottom bar.
        setContainedBinding(this.frPaidMealThankYouLlBottom);
        setContainedBinding(this.frPaidMealThankYouLlTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and lies outside the child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind so that one scheduled pass also
        // rebinds them.
        frPaidMealThankYouLlTitle.invalidateAll();
        frPaidMealThankYouLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero own flag is enough; otherwise each child is asked in turn whether it still
        // has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frPaidMealThankYouLlTitle.hasPendingBindings()) {
            return true;
        }
        if (frPaidMealThankYouLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings so that their observers
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        frPaidMealThankYouLlTitle.setLifecycleOwner(lifecycleOwner);
        frPaidMealThankYouLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrPaidMealThankYouLlTitle((com.weltatix.mobile.databinding.LayoutThankYouHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFrPaidMealThankYouLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPaidMealThankYouLlTitle(com.weltatix.mobile.databinding.LayoutThankYouHeaderBinding FrPaidMealThankYouLlTitle, int fieldId) {
        // Only field id 0 sets the header bit; other field ids change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrPaidMealThankYouLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPaidMealThankYouLlBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change reported during their rebind sets a
            // new bit rather than being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPaidMealThankYouLlTitle);
        executeBindingsOn(frPaidMealThankYouLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store; any id is answered with true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPaidMealThankYouLlTitle
        flag 1 (0x2L): frPaidMealThankYouLlBottom
    flag mapping end*/
}
