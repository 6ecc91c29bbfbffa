/*
 * Fills the fields of BsReservationDetailBinding from an inflated bs_reservation_detail tree and
 * keeps a dirty flag for rebinding. The static table assigns twelve view ids to slots 1 to 12,
 * mapBindings walks the root into a thirteen-slot array, and the private constructor casts each
 * slot to its field, keeping slot 0 as the root. Unlike the two privacy bindings, the root here is
 * a RelativeLayout. With no variables or observed fields, a rebind only clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsReservationDetailBindingImpl extends BsReservationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below the array size of 13; a new view needs the next slot and
        // a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsReservationDetail_clTitle, 1);
        sViewsWithIds.put(R.id.bsReservationDetail_tvTitle, 2);
        sViewsWithIds.put(R.id.bsReservationDetail_ivRhs, 3);
        sViewsWithIds.put(R.id.bsReservationDetail_clDescription, 4);
        sViewsWithIds.put(R.id.bsReservationDetail_tvDescription, 5);
        sViewsWithIds.put(R.id.bsReservationDetail_tvContent, 6);
        sViewsWithIds.put(R.id.bsReservationDetail_tvItems, 7);
        sViewsWithIds.put(R.id.bsReservationDetail_imAncillaryInfo, 8);
        sViewsWithIds.put(R.id.bsReservationDetail_tvAncillary, 9);
        sViewsWithIds.put(R.id.bsReservationDetail_llButtons, 10);
        sViewsWithIds.put(R.id.bsReservationDetail_btnNegative, 11);
        sViewsWithIds.put(R.id.bsReservationDetail_btnPositive, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BsReservationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen covers slot 0 for the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BsReservationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of order:
        // negative button 11, positive 12, description layout 4, title layout 1. A view of another
        // type behind an id throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (com.weltatix.mobile.widget.TButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Cast to RelativeLayout, so the root of bs_reservation_detail must be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; the next line attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock that hasPendingBindings and executeBindings also take;
        // requestRebind runs after the lock is released.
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
        // Nothing is stored; the id and value are ignored.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
