/*
 * Fills the credit-card picker binding's fields from the inflated view tree. The layout has no
 * variables, so binding work reduces to tracking a dirty flag. A 10-slot array is built from the
 * id table. The private constructor casts slots 1 to 9 into the superclass fields and keeps slot 0
 * as the root. Construction ends by requesting a rebind, which executeBindings answers by clearing
 * the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfilePickCreditCardBindingImpl extends FrProfilePickCreditCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array.
    static {
        // There are no included layouts, so every slot except 0 comes from the id map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 9 follow the root at 0. The constructor reads them back in the superclass
        // parameter order; for example, slot 6 becomes frPickCreditCardClPrice.
        sViewsWithIds.put(R.id.frPickCreditCard_llWarning, 1);
        sViewsWithIds.put(R.id.frPickCreditCard_llCreditCard, 2);
        sViewsWithIds.put(R.id.frPickCreditCard_llAddNew, 3);
        sViewsWithIds.put(R.id.frPickCreditCard_llTaxLayout, 4);
        sViewsWithIds.put(R.id.frPickCreditCard_llBottom, 5);
        sViewsWithIds.put(R.id.frPickCreditCard_clPrice, 6);
        sViewsWithIds.put(R.id.frPickCreditCard_tvTotalTitle, 7);
        sViewsWithIds.put(R.id.frPickCreditCard_tvTotal, 8);
        sViewsWithIds.put(R.id.frPickCreditCard_imTaxArrow, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrProfilePickCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrProfilePickCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, slot 4 must be a
        // CVTaxLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.CVTaxLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root container's tag is cleared once the container has been read from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist, so any id is reported as set and the value is ignored.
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
            // Only the flag is reset; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
