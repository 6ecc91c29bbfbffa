/*
 * Concrete binding for fr_profile_preference_selection: it maps the layout's views into a
 * nine-slot array and passes them to the parent's fields, then keeps one dirty flag for rebinding.
 * Slot 0 is the root, and the static table puts ids at slots 1 to 8. Unlike a layout whose root
 * has no field, the root here is also the parent field frPreferenceSelectionClMain. The flag is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfilePreferenceSelectionBindingImpl extends FrProfilePreferenceSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the layout order, e.g. R.id.frPreferenceSelection_btnSave lands at
        // 8, and bindings[8] becomes the first view argument.
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frPreferenceSelection_tvTitle, 2);
        sViewsWithIds.put(R.id.frPreferenceSelection_ivClose, 3);
        sViewsWithIds.put(R.id.frPreferenceSelection_clSelectAll, 4);
        sViewsWithIds.put(R.id.frPreferenceSelection_tvSelectAll, 5);
        sViewsWithIds.put(R.id.frPreferenceSelection_cbSelectAll, 6);
        sViewsWithIds.put(R.id.frPreferenceSelection_rvSelection, 7);
        sViewsWithIds.put(R.id.frPreferenceSelection_btnSave, 8);
    }

    public FrProfilePreferenceSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrProfilePreferenceSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: the button comes first from slot 8, and the root
        // ConstraintLayout is third from slot 0.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root is reached through its named field, so its tag is cleared there rather than
        // through a separate root field.
        this.frPreferenceSelectionClMain.setTag(null);
        setRootTag(root);
        // The first pass is queued here, so hasPendingBindings is true straight after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no views are touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
