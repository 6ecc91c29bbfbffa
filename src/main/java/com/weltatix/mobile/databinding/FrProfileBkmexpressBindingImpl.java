/*
 * Connects the views of an inflated layout to the fields of its abstract binding class. This
 * layout has no data variables or observable fields. A static id table tells mapBindings which
 * array slot each view goes into, and the private constructor casts those slots into the base
 * class fields. A dirty-flag long, guarded by this object's monitor, is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public class FrProfileBkmexpressBindingImpl extends FrProfileBkmexpressBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array. Slot 0 is reserved for the root, so
        // slots run from 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frProfileBkm_llDefaultPayment, 1);
        sViewsWithIds.put(R.id.frProfileBkm_cbSelection, 2);
        sViewsWithIds.put(R.id.frProfileBkm_llBottom, 3);
        sViewsWithIds.put(R.id.frProfileBkm_btnDelete, 4);
        sViewsWithIds.put(R.id.frProfileBkm_btnContinue, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileBkmexpressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array from the tree under root. For example, the view
        // with id frProfileBkm_btnContinue lands in slot 5, which the next constructor passes as
        // the first button field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrProfileBkmexpressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings stays true until executeBindings runs.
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

    /**
     * Any variable id is reported as set, and nothing is stored.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The initializer runs before the constructor body, so invalidateAll
     * overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
