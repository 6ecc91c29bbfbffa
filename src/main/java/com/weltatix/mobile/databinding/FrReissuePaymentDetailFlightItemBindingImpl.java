/*
 * Concrete holder for the flight item layout. The public constructor maps the tagged views into an
 * array, and the private one casts slot 0 to the root list item, tags the root with this binding
 * and marks it dirty. The layout has no variables or observable fields here, so the remaining
 * methods only set, read and clear that dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrReissuePaymentDetailFlightItemBindingImpl extends FrReissuePaymentDetailFlightItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; only the tagged root is mapped.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FrReissuePaymentDetailFlightItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the array mapBindings returns, just enough for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrReissuePaymentDetailFlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.ui.reissue.view.CVPaymentDetailFlightListItem) bindings[0]
            );
        // Drops the layout tag once the view is mapped, so that setRootTag can store this binding
        // on the root in its place.
        this.cvPaymentDetailsRoot.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Any variable id is reported as set, and the value is not stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running the bindings only clears the state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
