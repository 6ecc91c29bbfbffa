/*
 * Finds the views of the domestic result card and hands them to the base binding. It binds no
 * expressions, so its dirty-flag cycle only records and clears a single invalidation bit.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemBookingFlightSearchDomesticBindingImpl extends ItemBookingFlightSearchDomesticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemFlightSearchParent_rlRoot, 2);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvFlightCodes, 3);
        sViewsWithIds.put(R.id.itemFlightSearchParent_cvRoot, 4);
        sViewsWithIds.put(R.id.itemFlightSearchParent_llRoot, 5);
        sViewsWithIds.put(R.id.itemFlightSearchParent_rvBrandList, 6);
        sViewsWithIds.put(R.id.itemFlightSearchParent_clAwardWarning, 7);
        sViewsWithIds.put(R.id.itemFlightSearchParent_imInfo, 8);
        sViewsWithIds.put(R.id.itemFlightSearchParent_tvAwardWarning, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookingFlightSearchDomesticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, as laid out in the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBookingFlightSearchDomesticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root of a nested layout. It is wrapped in that layout's binding when
        // the view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[5]
            , (bindings[2] != null) ? com.weltatix.mobile.databinding.ItemBookingDomesticFlightSearchDetailCommonBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Only the two views located by tag have that lookup tag cleared.
        this.itemFlightSearchParentClRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout, so any invalidation marks it fully pending.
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
        // No observable fields are tracked, since the local field count passed up is zero.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, a pass only clears the pending flag; the nested detail
        // binding is not executed from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
