/*
 * Connects an inflated welcome layout to the typed fields of its abstract binding and keeps track
 * of whether a rebind is pending. mapBindings uses the static ID table to place sixteen views in
 * slots 1 to 16 of a 17-slot array. The private constructor casts them and hands them over,
 * keeping the slot-0 root as mboundView0. invalidateAll, hasPendingBindings and executeBindings
 * share one long of dirty flags under this object's lock; since there are no variables, execution
 * only resets it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrKycWelcomeBindingImpl extends FrKycWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from the superclass constructor's argument order. For example,
        // frKycWelcome_btnCancel sits at 15 but is the first view argument, read from
        // bindings[15].
        sViewsWithIds.put(R.id.frKycWelcome_clInfo, 1);
        sViewsWithIds.put(R.id.frKycWelcome_ivIcon, 2);
        sViewsWithIds.put(R.id.frKycWelcome_tvDear, 3);
        sViewsWithIds.put(R.id.frKycWelcome_tvStartSecure, 4);
        sViewsWithIds.put(R.id.frKycWelcome_tvStartSecureWarningTitle, 5);
        sViewsWithIds.put(R.id.frKycWelcome_tvStartSecureWarning, 6);
        sViewsWithIds.put(R.id.frKycWelcome_divider, 7);
        sViewsWithIds.put(R.id.frKycWelcome_llTerms, 8);
        sViewsWithIds.put(R.id.frKycWelcome_cbTerms, 9);
        sViewsWithIds.put(R.id.frKycWelcome_tvTerms, 10);
        sViewsWithIds.put(R.id.frKycWelcome_rlWarning, 11);
        sViewsWithIds.put(R.id.frKycWelcome_divider2, 12);
        sViewsWithIds.put(R.id.frKycWelcome_tvWarning, 13);
        sViewsWithIds.put(R.id.frKycWelcome_llButtons, 14);
        sViewsWithIds.put(R.id.frKycWelcome_btnCancel, 15);
        sViewsWithIds.put(R.id.frKycWelcome_btnContinue, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrKycWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: sixteen mapped IDs plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrKycWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in that slot; for example, slot 9 must
        // hold a TCheckBox.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's own tag and recording this binding as the root tag lets the root
        // view be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit this binding uses; requestRebind below then schedules
                // executeBindings.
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
        // No observed fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
