/*
 * Maps the fr_phone_code views into the parent's fields and tracks only whether a rebind is
 * pending, since the layout binds no variables or observed fields. The constructor fills a 5-slot
 * array, casts slots into place, tags the root and schedules the first rebind. executeBindings
 * merely clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPhoneCodeBindingImpl extends FrPhoneCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow slot 0, which is kept for the root RelativeLayout, so the array size
        // is 5.
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPhoneCode_rlTitle, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPhoneCode_ivClose, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPhoneCode_etSearch, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPhoneCode_rvCodes, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrPhoneCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FrPhoneCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are tracked. The parent takes the views in field-name order, so
        // slot 3, the search field, comes first.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TEdittext) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole rebind, and requestRebind then schedules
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
