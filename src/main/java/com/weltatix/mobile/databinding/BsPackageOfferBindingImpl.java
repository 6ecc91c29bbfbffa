/*
 * Concrete data binding for the package-offer layout: it finds the layout's views, fills the
 * inherited fields and tracks whether a rebind is pending. The constructor maps views into a
 * seven-slot array, keeps the root privately in mboundView0, tags the root with this binding and
 * then marks itself dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock. executeBindings only clears it, because no value is written into any
 * view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsPackageOfferBindingImpl extends BsPackageOfferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 6 for the child ids. Slot 0 is the root, which mapBindings places from its
     * layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsPackageOffer_clTitle, 1);
        sViewsWithIds.put(R.id.bsPackageOffer_llClose, 2);
        sViewsWithIds.put(R.id.bsPackageOffer_ivClose, 3);
        sViewsWithIds.put(R.id.bsPackageOffer_tvTitle, 4);
        sViewsWithIds.put(R.id.bsPackageOffer_rvSelection, 5);
        sViewsWithIds.put(R.id.bsPackageOffer_applyButton, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BsPackageOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BsPackageOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // The root is not one of the parent class's fields, so it is kept here. setTag(null) then
        // clears the layout tag that was read during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variable is stored, so variableId and variable are ignored and true comes back for
        // every id.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
