/*
 * Connects the offers-and-destinations layout to the base class's view fields. The static table
 * gives each of ten view IDs a slot, mapBindings fills an 11-slot array from the inflated tree,
 * and the private constructor casts each slot to the type its field expects. With no binding
 * variables or observed fields, the dirty-bit long only records whether a rebind was requested;
 * executeBindings clears it and changes no view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrOffersAndDestinationsBindingImpl extends FrOffersAndDestinationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout, so numbering starts at 1. For example,
        // R.id.frOffersAndDestinations_btnSortAndFilter lands in slot 10 and is passed first to
        // the base constructor as the TButton.
        sViewsWithIds.put(R.id.frOffersAndDestinations_llRoot, 1);
        sViewsWithIds.put(R.id.frOffersAndDestinations_llFromSection, 2);
        sViewsWithIds.put(R.id.frOffersAndDestinations_tvFromPort, 3);
        sViewsWithIds.put(R.id.frOffersAndDestinations_llToSection, 4);
        sViewsWithIds.put(R.id.frOffersAndDestinations_tvToPort, 5);
        sViewsWithIds.put(R.id.frOffersAndDestinations_ivReset, 6);
        sViewsWithIds.put(R.id.frOffersAndDestinations_imNoList, 7);
        sViewsWithIds.put(R.id.frOffersAndDestinations_rvList, 8);
        sViewsWithIds.put(R.id.frOffersAndDestinations_tvNoList, 9);
        sViewsWithIds.put(R.id.frOffersAndDestinations_btnSortAndFilter, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrOffersAndDestinationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one; adding an ID to the table without raising this
        // count would leave no room for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrOffersAndDestinationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so every rebind request looks the same; requestRebind
                // arranges a later executeBindings pass rather than running it here.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
