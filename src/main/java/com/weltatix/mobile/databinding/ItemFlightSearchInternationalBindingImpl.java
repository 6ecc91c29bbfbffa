/*
 * Concrete binding for item_flight_search_international with no variables of its own; its only
 * live content is the included detail-layout binding. The static tables tell mapBindings where
 * each view goes in an eight-slot array. The constructor casts those slots into the parent's
 * fields and registers the included binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding's dirty flags and also forward to the included
 * binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.BR;

public class ItemFlightSearchInternationalBindingImpl extends ItemFlightSearchInternationalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots: 0 is the root, 1 the ConstraintLayout holding the include, 2
        // the included binding, and 3 to 7 the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_booking_flight_search_flight_detail_common_binding"},
            new int[] {2},
            new int[] {com.weltatix.mobile.R.layout.item_booking_flight_search_flight_detail_common_binding});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id, and each is mapped to a fixed slot in the bindings array.
        // The constructor reads the same slot numbers, so the numbers here and there must change
        // together.
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSearchParent_tvFlightCodes, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSearchParent_cvRoot, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSearchParent_llRoot, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemFlightSearchParent_international_rvBrandList, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.itemBrandList_btShowAllBusiness, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlightSearchInternationalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFlightSearchInternationalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved because the included binding is observed as local field 0;
        // see onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[5]
            , (com.weltatix.mobile.databinding.ItemBookingFlightSearchFlightDetailCommonBindingBinding) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clears the tag that the mapping step used to locate this view, so the tag is not left on
        // it.
        this.itemFlightSearchParentClRoot.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding and its changes reach onFieldChange.
        setContainedBinding(this.itemFlightSearchParentRlRoot);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit. invalidateAll narrows the flags
        // to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        itemFlightSearchParentRlRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so callers that wait on
        // this binding also wait on the include.
        if (itemFlightSearchParentRlRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that LiveData used in the included layout is observed with the
        // same lifecycle.
        itemFlightSearchParentRlRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlightSearchParentRlRoot((com.weltatix.mobile.databinding.ItemBookingFlightSearchFlightDetailCommonBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFlightSearchParentRlRoot(com.weltatix.mobile.databinding.ItemBookingFlightSearchFlightDetailCommonBindingBinding ItemFlightSearchParentRlRoot, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0x1; changes to single fields of the
        // included binding return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the bind runs, so any change raised during the bind
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings now, as part of this binding's pass.
        executeBindingsOn(itemFlightSearchParentRlRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFlightSearchParentRlRoot
        flag 1 (0x2L): null
    flag mapping end*/
}
