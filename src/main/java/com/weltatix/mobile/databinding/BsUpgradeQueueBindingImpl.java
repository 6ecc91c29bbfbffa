/*
 * Concrete binding for bs_upgrade_queue: it maps the layout's views into an array, hands them to
 * the base class and keeps a dirty-flag long that drives rebinding. setVariable stores nothing and
 * executeBindings changes no view, so a binding pass only clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsUpgradeQueueBindingImpl extends BsUpgradeQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
     * example, R.id.bsUpgradeQueueBtnContinue maps to 16, and the private constructor casts
     * bindings[16] to TButton, so changing a slot here needs the matching cast changed too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsUpgradeQueueClTitle, 1);
        sViewsWithIds.put(R.id.bsUpgradeQueueIvTitleLine, 2);
        sViewsWithIds.put(R.id.bsUpgradeQueueTvTitle, 3);
        sViewsWithIds.put(R.id.bsUpgradeQueueClTopDesc, 4);
        sViewsWithIds.put(R.id.bsUpgradeQueueTvTopDesc, 5);
        sViewsWithIds.put(R.id.bsUpgradeQueueClEmailBox, 6);
        sViewsWithIds.put(R.id.bsUpgradeQueueTvEmailDesc, 7);
        sViewsWithIds.put(R.id.bsUpgradeQueueTvEmail, 8);
        sViewsWithIds.put(R.id.bsUpgradeQueueClPhoneBox, 9);
        sViewsWithIds.put(R.id.bsUpgradeQueueTvPhoneReq, 10);
        sViewsWithIds.put(R.id.bsUpgradeQueueLlPhoneBox, 11);
        sViewsWithIds.put(R.id.bsUpgradeQueueLlPhoneCode, 12);
        sViewsWithIds.put(R.id.ivFlag, 13);
        sViewsWithIds.put(R.id.bsUpgradeQueueEtPhoneCode, 14);
        sViewsWithIds.put(R.id.bsUpgradeQueueEtPhone, 15);
        sViewsWithIds.put(R.id.bsUpgradeQueueBtnContinue, 16);
    }

    public BsUpgradeQueueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the 16 mapped ids plus the root slot. Delegating through this(...)
        // lets mapBindings run before the super call, which must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BsUpgradeQueueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. bindings[0], the root, becomes
        // bsUpgradeQueueClMain.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // Clears the root's tag after mapBindings has run.
        this.bsUpgradeQueueClMain.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // The dirty field starts with all 64 bits set. invalidateAll runs after that initializer,
        // replaces the value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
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
        // Returns true for any variableId and keeps nothing.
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
            // There are no expressions to evaluate, so the pass only marks the binding clean,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
