/*
 * Concrete binding for fr_profile_klarna: its constructor finds the seven id-bearing views plus
 * the top ConstraintLayout in one walk of the tree, hands them to the parent constructor, then
 * marks itself dirty. The layout declares no variables or binding expressions, so the rebind cycle
 * only sets and clears a single dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfileKlarnaBindingImpl extends FrProfileKlarnaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the top view, so
        // seven ids need an array of 8, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frProfileKlarna_imKlarna, 1);
        sViewsWithIds.put(R.id.frProfileKlarna_imInfoDesc, 2);
        sViewsWithIds.put(R.id.frProfileKlarna_tvKlarnaDesc, 3);
        sViewsWithIds.put(R.id.frProfileKlarna_llDefaultPayment, 4);
        sViewsWithIds.put(R.id.frProfileKlarna_cbSelection, 5);
        sViewsWithIds.put(R.id.frProfileKlarna_btnDelete, 6);
        sViewsWithIds.put(R.id.frProfileKlarna_btnSave, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrProfileKlarnaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrProfileKlarnaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clearing the tag removes the layout marker that mapBindings used to recognise this view
        // as the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with all bits set, and the constructor's invalidateAll makes it 1;
        // both are nonzero, so the answer is true until executeBindings sets it to 0.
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
        // No expressions write to the views, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
