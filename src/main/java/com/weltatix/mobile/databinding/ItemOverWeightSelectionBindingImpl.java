/*
 * Implements the over-weight selection binding by finding five views by id under the root
 * ConstraintLayout and wrapping the header view in its own binding. With no variables and no
 * observed fields, invalidateAll only schedules a pass that clears the dirty mask. All content is
 * therefore set by callers through the public fields.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemOverWeightSelectionBindingImpl extends ItemOverWeightSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 in the order the private constructor reads them; the root takes
        // slot 0, which gives the six slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemOverWeight_clHeader, 1);
        sViewsWithIds.put(R.id.itemOverWeight_clContent, 2);
        sViewsWithIds.put(R.id.itemOverWeight_tvTitle, 3);
        sViewsWithIds.put(R.id.itemOverWeight_spnAmount, 4);
        sViewsWithIds.put(R.id.itemOverWeight_ivArrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOverWeightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOverWeightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot is wrapped with ItemExtraBaggageInfoHeaderBinding.bind only when a view
        // was found there; otherwise the field is set to null instead of failing here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , bindings[1] != null ? com.weltatix.mobile.databinding.ItemExtraBaggageInfoHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (ImageView) bindings[5]
            , (com.weltatix.mobile.widget.TSpinner) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // The root is kept in a private field so its mapping tag can be cleared; it is not exposed
        // as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so hasPendingBindings reports true until it runs.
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
        // Reports true for any id without storing anything.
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
            // Clearing the mask is the whole pass, since no view values depend on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
