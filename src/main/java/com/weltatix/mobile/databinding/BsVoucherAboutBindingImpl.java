/*
 * Locates the nine views of bs_voucher_about with one mapBindings walk, passes eight of them to
 * the base constructor and keeps the RelativeLayout root in a private field. A dirty-flag long
 * records whether a rebind is pending; the binding pass changes no view and only resets that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsVoucherAboutBindingImpl extends BsVoucherAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 come from these ids, while slot 0 is the root and has no entry.
     * R.id.bsVoucherAbout_btnNegative maps to 7, the first argument cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsVoucherAbout_clTitle, 1);
        sViewsWithIds.put(R.id.bsVoucherAbout_ivInfo, 2);
        sViewsWithIds.put(R.id.bsVoucherAbout_tvTitle, 3);
        sViewsWithIds.put(R.id.bsVoucherAbout_clDescription, 4);
        sViewsWithIds.put(R.id.bsVoucherAbout_tvDescription, 5);
        sViewsWithIds.put(R.id.bsVoucherError_llButtons, 6);
        sViewsWithIds.put(R.id.bsVoucherAbout_btnNegative, 7);
        sViewsWithIds.put(R.id.bsVoucherAbout_btnPositive, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BsVoucherAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BsVoucherAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root in slot 0 must be a RelativeLayout, or the cast throws ClassCastException. It
        // is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has run, before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId without storing the value.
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
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
