/*
 * Implements FrVoucherUpgradeBinding. The constructor scans the inflated tree once with
 * mapBindings, putting the root and the 27 views with ids into a 28-slot array by the indices in
 * sViewsWithIds. It then passes them, cast, to the parent constructor. With no variables or
 * observed fields (local field count 0), the binding cycle is one flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it, always under
 * the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrVoucherUpgradeBindingImpl extends FrVoucherUpgradeBinding {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // binding index of each view with an id
    static {
        // Index 0 is taken by the root view, so numbering starts at 1 and runs without gaps to 27;
        // each index is the array slot where mapBindings stores the view with that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frVoucherUpgradeClRoot1, 1);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvShortName, 2);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvFullName, 3);
        sViewsWithIds.put(R.id.frVoucherUpgradeDivider, 4);
        sViewsWithIds.put(R.id.frVoucherUpgradeRlTopInfo, 5);
        sViewsWithIds.put(R.id.frVoucherUpgradeIvInfo, 6);
        sViewsWithIds.put(R.id.frVoucherUpgradeClRoot2, 7);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvTitle, 8);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvDesc, 9);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvRemaining, 10);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvRemainingCount, 11);
        sViewsWithIds.put(R.id.frVoucherUpgradeClWarning, 12);
        sViewsWithIds.put(R.id.frVoucherUpgradeIvWarning, 13);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvWarning, 14);
        sViewsWithIds.put(R.id.frVoucherUpgradeRvFlights, 15);
        sViewsWithIds.put(R.id.frVoucherUpgradeRlUpgradeWarning, 16);
        sViewsWithIds.put(R.id.frVoucherUpgradeIvUpgradeWarningInfo, 17);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvUpgradeWarning, 18);
        sViewsWithIds.put(R.id.frVoucherUpgradeClQueue, 19);
        sViewsWithIds.put(R.id.frVoucherUpgradeIvQueue, 20);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvQueue, 21);
        sViewsWithIds.put(R.id.frVoucherUpgradeRlQueue, 22);
        sViewsWithIds.put(R.id.frVoucherUpgradeIvArrow, 23);
        sViewsWithIds.put(R.id.frVoucherUpgradeRlTerms, 24);
        sViewsWithIds.put(R.id.frVoucherUpgradeCbTerms, 25);
        sViewsWithIds.put(R.id.frVoucherUpgradeTvTerms, 26);
        sViewsWithIds.put(R.id.frVoucherUpgradeBtnUpgrade, 27);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrVoucherUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: the root at 0 plus views at 1 to 27. A new view with an id needs
        // a new index here, in sViewsWithIds, and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FrVoucherUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot in the parent's alphabetical parameter order: bindings[27]
        // (BtnUpgrade) comes first, bindings[25] (CbTerms) next, bindings[14] (TvWarning) last. A
        // wrong slot fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[27]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            );
        // Slot 0 is the root ConstraintLayout, kept only here because the parent has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing its tag removes the layout marker mapBindings read; setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass; with nothing bound, that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the flag is already set, so the scheduled pass sees
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1 and this returns true; once executeBindings
            // has run it is 0 and this returns false.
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
