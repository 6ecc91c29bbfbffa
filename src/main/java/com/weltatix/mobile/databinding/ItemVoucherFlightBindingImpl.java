/*
 * Concrete binding for the voucher flight layout. Eight view ids map to slots 1 through 8, and
 * mapBindings fills a nine-slot array. The private constructor casts each slot to the type of its
 * superclass field and keeps slot 0 as the root ConstraintLayout. With no variables or observed
 * fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemVoucherFlightBindingImpl extends ItemVoucherFlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids use underscores while the superclass fields do not; only the slot number links
        // them, so itemVoucher_checkBox is slot 6 and reaches itemVoucherCheckBox through
        // bindings[6].
        sViewsWithIds.put(R.id.itemVoucher_cvTop, 1);
        sViewsWithIds.put(R.id.itemVoucher_cvPNR, 2);
        sViewsWithIds.put(R.id.itemVoucher_clPnrType, 3);
        sViewsWithIds.put(R.id.itemVoucher_tvPnrTitle, 4);
        sViewsWithIds.put(R.id.itemVoucher_tvPnr, 5);
        sViewsWithIds.put(R.id.itemVoucher_checkBox, 6);
        sViewsWithIds.put(R.id.itemVoucher_cvFlights, 7);
        sViewsWithIds.put(R.id.itemVoucher_rvGroups, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVoucherFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVoucherFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 6, the checkbox, because the arguments follow the
        // superclass's alphabetical order while the slots follow the table above.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mDirtyFlags = -1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields are registered, so any change notification is ignored and no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; there are no expressions, so there are no view properties to write
     * when the rebind that requestRebind scheduled runs.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
