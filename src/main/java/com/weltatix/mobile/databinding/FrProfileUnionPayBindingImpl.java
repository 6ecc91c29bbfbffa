/*
 * Concrete binding for fr_profile_union_pay with no bound variables or expressions. The
 * constructor uses mapBindings to collect the root and seven id-tagged views into an array, passes
 * the seven views to the parent in its parameter order and keeps the root ConstraintLayout itself.
 * A single dirty-flag word tracks pending work: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weltatix.mobile.R;

public class FrProfileUnionPayBindingImpl extends FrProfileUnionPayBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frProfileUnionPay_imUnionPay, 1);
        sViewsWithIds.put(R.id.frProfileUnionPay_imInfoDesc, 2);
        sViewsWithIds.put(R.id.frProfileUnionPay_tvUnionPayDesc, 3);
        sViewsWithIds.put(R.id.frProfileUnionPay_llDefaultPayment, 4);
        sViewsWithIds.put(R.id.frProfileUnionPay_cbSelection, 5);
        sViewsWithIds.put(R.id.frProfileUnionPay_btnDelete, 6);
        sViewsWithIds.put(R.id.frProfileUnionPay_btnSave, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with 0x1,
     * and any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrProfileUnionPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root in slot 0 plus the seven slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrProfileUnionPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast index must
        // match sViewsWithIds; for example, btnDelete was put at 6, so bindings[6] goes in the
        // delete-button parameter.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root view so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists because the layout has no variables; the lock keeps reads in
                // hasPendingBindings consistent with this write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, yet the method reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because the layout binds no expressions to
            // its views.
            mDirtyFlags = 0;
        }
    }
}
