/*
 * Concrete binding for bs_ancillary_detail, built around a bindings array that
 * ViewDataBinding.mapBindings fills by walking the inflated view tree. The static table maps each
 * view id to an array slot, and the private constructor casts those slots into the parent's
 * fields. The dirty-flag methods follow the framework's rebind protocol. The layout declares no
 * variables or observed fields, so executeBindings only clears the pending flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsAncillaryDetailBindingImpl extends BsAncillaryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is not listed because
        // it holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsAncillaryDetail_clTitle, 1);
        sViewsWithIds.put(R.id.bsAncillaryDetail_llClose, 2);
        sViewsWithIds.put(R.id.bsAncillaryDetail_ivClose, 3);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvTitle, 4);
        sViewsWithIds.put(R.id.bsAncillaryDetail_clContent, 5);
        sViewsWithIds.put(R.id.bsAncillaryDetail_nsView, 6);
        sViewsWithIds.put(R.id.bsAncillaryDetail_rvItems, 7);
        sViewsWithIds.put(R.id.bsAncillaryDetail_cvInfo, 8);
        sViewsWithIds.put(R.id.bsAncillaryDetail_ivInfo, 9);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvInfo, 10);
        sViewsWithIds.put(R.id.bsAncillaryDetail_clBottom, 11);
        sViewsWithIds.put(R.id.bsAncillaryDetail_clTotalPrice, 12);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvTotalPriceLabel, 13);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvTotalPrice, 14);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvClose, 15);
        sViewsWithIds.put(R.id.bsAncillaryDetail_tvBtn, 16);
    }

    public BsAncillaryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root in slot 0 plus the 16 ids in the table. The array is built in the
        // this(...) argument because the fields can only be set through super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BsAncillaryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the table: bindings[11] is bsAncillaryDetail_clBottom because that id
        // was put with 11. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            );
        // Clears the root's tag, which the framework reads while mapping; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.bsAncillaryDetailClRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so one set bit marks the whole layout dirty before
                // requestRebind schedules executeBindings.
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
        // No variables exist, so any id is accepted and ignored and true is returned.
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
     * Initialized after super() returns but before the constructor body, so the all-ones start
     * value is replaced by 0x1 in invalidateAll. hasPendingBindings stays true until
     * executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
