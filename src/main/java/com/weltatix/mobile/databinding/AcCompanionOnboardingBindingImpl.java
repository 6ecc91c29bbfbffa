/*
 * Concrete binding for ac_companion_onboarding: the constructor maps the layout into an
 * eleven-slot array, hands ten views to the superclass, keeps the root ConstraintLayout privately
 * and schedules a first rebind. With no variables or observed fields, executeBindings only clears
 * the dirty flag, so the binding makes no view updates of its own.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

public class AcCompanionOnboardingBindingImpl extends AcCompanionOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 10 in the mapBindings array; slot 0 holds the root, which
        // has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acCompanionOnboardingTop_ttSkip, 1);
        sViewsWithIds.put(R.id.acCompanionOnboarding_ivFlowHalfShape, 2);
        sViewsWithIds.put(R.id.acCompanionOnboarding_viewPager, 3);
        sViewsWithIds.put(R.id.acCompanionOnboarding_llNavigation, 4);
        sViewsWithIds.put(R.id.acCompanionOnboarding_llBack, 5);
        sViewsWithIds.put(R.id.acCompanionOnboarding_ivBack, 6);
        sViewsWithIds.put(R.id.acCompanionOnboarding_llIndicator, 7);
        sViewsWithIds.put(R.id.acCompanionOnBoarding_indicator, 8);
        sViewsWithIds.put(R.id.acCompanionOnboarding_llNext, 9);
        sViewsWithIds.put(R.id.acCompanionOnboarding_ttNext, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AcCompanionOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcCompanionOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slots above; for example, slot 8 is the indicator and slot 3 the
        // ViewPager2. A mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (CirclePageIndicatorViewPager2) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (TTextView) bindings[1]
            , (TTextView) bindings[10]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with one pending flag, so hasPendingBindings
                // stays true until executeBindings runs.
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
        // Reports any variable id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
