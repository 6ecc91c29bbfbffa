/*
 * Fills in the reward programs binding by finding its views in an inflated tree and passing them
 * to the parent constructor. A static table maps each view id to a slot in the array that
 * mapBindings fills; slot 0 is the root. The layout has no variables and no observed fields. The
 * dirty-flag methods therefore only track whether a rebind is pending, and executeBindings has
 * nothing to update except the flags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesMilesRewardProgramsBindingImpl extends FrMilesMilesRewardProgramsBinding  {

    /**
     * Null because no other layout is included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. For example, R.id.frRewardPrograms_btnConfirm maps to 20,
        // so bindings[20] becomes the confirm button, which is passed first to the parent
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frRewardPrograms_nsInformation, 1);
        sViewsWithIds.put(R.id.frRewardPrograms_ttRewardPrograms, 2);
        sViewsWithIds.put(R.id.frRewardPrograms_tsPrograms, 3);
        sViewsWithIds.put(R.id.viPrograms, 4);
        sViewsWithIds.put(R.id.frRewardPrograms_ttProgramsCompulsory, 5);
        sViewsWithIds.put(R.id.frRewardPrograms_ttProgramsError, 6);
        sViewsWithIds.put(R.id.frRewardPrograms_tiShellCardNumber, 7);
        sViewsWithIds.put(R.id.frRewardPrograms_teShellCardNumber, 8);
        sViewsWithIds.put(R.id.frRewardPrograms_ttShellCompulsory, 9);
        sViewsWithIds.put(R.id.frRewardPrograms_ttMiles, 10);
        sViewsWithIds.put(R.id.frRewardPrograms_tsMiles, 11);
        sViewsWithIds.put(R.id.viMiles, 12);
        sViewsWithIds.put(R.id.frRewardPrograms_ttMilesCompulsory, 13);
        sViewsWithIds.put(R.id.frRewardPrograms_ttMilesError, 14);
        sViewsWithIds.put(R.id.frRewardPrograms_tiShellPoints, 15);
        sViewsWithIds.put(R.id.frRewardPrograms_teShellPoints, 16);
        sViewsWithIds.put(R.id.frRewardPrograms_clTerms, 17);
        sViewsWithIds.put(R.id.frRewardPrograms_cbSelection, 18);
        sViewsWithIds.put(R.id.frRewardPrograms_tvTerms, 19);
        sViewsWithIds.put(R.id.frRewardPrograms_btnConfirm, 20);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the parent declares no field for
     * the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrMilesMilesRewardProgramsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots: index 0 for the root, plus the 20 ids in sViewsWithIds numbered 1
        // through 20. Adding an id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrMilesMilesRewardProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. Each cast
        // throws ClassCastException if the view in that slot has a different type.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[20]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[15]
            , (com.weltatix.mobile.widget.TSpinner) bindings[11]
            , (com.weltatix.mobile.widget.TSpinner) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because executeBindings also reads and clears the flags, and it may run
        // later from the scheduled rebind.
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value means a rebind is pending; invalidateAll replaces it with 1 during
     * construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
