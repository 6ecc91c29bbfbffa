/*
 * Concrete binding for the bottom price-and-continue bar, which declares no variables or
 * expressions. mapBindings fills eleven slots: the ConstraintLayout root in slot 0 and the ten
 * id-tagged views in slots 1 to 10. The constructor reorders those views into the abstract
 * constructor's parameter order. A single dirty bit marks a pending pass, and executeBindings
 * clears it without updating any view, so the views are driven from outside through the public
 * fields.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class LayoutBottomPriceAndContinueBindingImpl extends LayoutBottomPriceAndContinueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot in the bindings array; slot 0 stays free for the untagged
        // root.
        sViewsWithIds.put(R.id.layoutGenericBottom_llPromoCode, 1);
        sViewsWithIds.put(R.id.layoutGenericBottom_elTaxLayout, 2);
        sViewsWithIds.put(R.id.layoutGenericBottom_rvPriceBreakDown, 3);
        sViewsWithIds.put(R.id.layoutGenericBottom_llPrice, 4);
        sViewsWithIds.put(R.id.layoutGenericBottom_clPrice, 5);
        sViewsWithIds.put(R.id.layoutGenericBottom_pbTotal, 6);
        sViewsWithIds.put(R.id.layoutGenericBottom_tvTotalTitle, 7);
        sViewsWithIds.put(R.id.layoutGenericBottom_tvTotal, 8);
        sViewsWithIds.put(R.id.layoutGenericBottom_imTaxArrow, 9);
        sViewsWithIds.put(R.id.layoutGenericBottom_btnContinue, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutBottomPriceAndContinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots = the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBottomPriceAndContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor, not slot order; for example, the button
        // in slot 10 is passed first and the promo view in slot 1 is passed sixth.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weltatix.mobile.ui.booking.view.CVPromoLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (com.weltatix.mobile.widget.MaxHeightRecyclerView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag now that mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here because there are no variables to track separately.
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
        // With no variables declared, nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
