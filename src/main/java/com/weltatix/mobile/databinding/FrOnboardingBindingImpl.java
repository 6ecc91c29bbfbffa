/*
 * Concrete binding for fr_onboarding. The public constructor has mapBindings walk the inflated
 * root once and collect the root and every id'd view into a 13-slot array, and the private
 * constructor hands those slots to the parent as typed fields. The layout declares no variables
 * and observes no fields, so the only rebind state is one dirty bit: invalidateAll sets it and
 * executeBindings clears it without changing any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrOnboardingBindingImpl extends FrOnboardingBinding  {

    /**
     * Null because this layout includes no nested layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // twelve ids fill slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frOnboardingTop_llBack, 1);
        sViewsWithIds.put(R.id.frOnboardingTop_ivBack, 2);
        sViewsWithIds.put(R.id.frOnboardingTop_ttSkip, 3);
        sViewsWithIds.put(R.id.frOnboarding_ivFlowHalfShape, 4);
        sViewsWithIds.put(R.id.frOnboarding_viewPager, 5);
        sViewsWithIds.put(R.id.frOnboarding_llNavigation, 6);
        sViewsWithIds.put(R.id.frOnboarding_llBack, 7);
        sViewsWithIds.put(R.id.frOnboarding_ivBack, 8);
        sViewsWithIds.put(R.id.frOnboarding_llIndicator, 9);
        sViewsWithIds.put(R.id.frOnBoarding_indicator, 10);
        sViewsWithIds.put(R.id.frOnboarding_llNext, 11);
        sViewsWithIds.put(R.id.frOnboarding_ttNext, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root in slot 0 plus the twelve ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields. Each cast takes its slot from the
        // table; for example, bindings[10] is the view with id frOnBoarding_indicator.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1L, flag 0 in the mapping below,
                // which stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // No local fields are observed, so every change report falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
