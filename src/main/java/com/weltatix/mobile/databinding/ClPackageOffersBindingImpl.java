/*
 * Builds the concrete ClPackageOffersBinding by collecting the inflated views into a nine-slot
 * array and handing slots 1 to 8 to the parent constructor. It keeps slot 0, the root layout, in
 * its own private field. The layout has no variables or observed fields, so the only state is the
 * dirty flag. invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ClPackageOffersBindingImpl extends ClPackageOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. The slots begin at 1, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clChangeOfferLayout, 1);
        sViewsWithIds.put(R.id.changeSelectedOfferIv, 2);
        sViewsWithIds.put(R.id.TTextView5, 3);
        sViewsWithIds.put(R.id.clSeeOfferLayout, 4);
        sViewsWithIds.put(R.id.clPackageOffers_imPackageOffers, 5);
        sViewsWithIds.put(R.id.clPackageOffers_tvPackageOffersHeader, 6);
        sViewsWithIds.put(R.id.clPackageOffers_tvPackageOffersMessage, 7);
        sViewsWithIds.put(R.id.clPackageOffers_btnSeePackages, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClPackageOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root plus the eight mapped ids. Adding a view to the layout
        // means raising this count and adding a map entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClPackageOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The parent exposes no field for the root layout, so it is held here and its tag is
        // cleared before setRootTag records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs under the lock that hasPendingBindings and executeBindings also take. Bit 0
                // flags the layout as needing a pass before requestRebind is called.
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
        // Ignores both arguments and returns true for any id.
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
            // Nothing is written to the views. Setting the flag to 0 is the whole pass, so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
