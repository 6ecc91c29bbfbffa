/*
 * Concrete binding for fr_petc_avih_selection that also owns two nested bindings for included
 * layouts and keeps them in step with itself. A 16-slot view array from mapBindings feeds the
 * parent constructor, and the nested bindings are registered as contained. The dirty flags record
 * both a full rebind and changes reported by either child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so a caller only has to
 * drive this object.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrPetcAvihSelectionBindingImpl extends FrPetcAvihSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 16 slots: slot 0 for the root, slots 1 and 2 for the included layouts, and
        // slots 3 to 15 for the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The includes sit inside the view at slot 0, and their bindings land in slots 1 and 2, in
        // the same order as the names and layout ids.
        sIncludes.setIncludes(0, 
            new String[] {"item_reserved_flight", "layout_bottom_price_and_continue"},
            new int[] {1, 2},
            new int[] {com.weltatix.mobile.R.layout.item_reserved_flight,
                com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_nsRoot, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_clInfoRoot, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_info, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_divider2, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_ivDesc3Info, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_infoTitle1, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_info2, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_ivDesc5Info, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_infoTitle2, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_info3, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_ivDesc6Info, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_infoTitle3, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPetcAvihSelection_rvSelection, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrPetcAvihSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrPetcAvihSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 makes room for two local observed fields, the included bindings. The casts reorder
        // slots into the parent's parameter order; for example, slot 15 becomes the last argument,
        // the selection list.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.databinding.ItemReservedFlightBinding) bindings[1]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Registering the children lets their change notifications reach onFieldChange. This must
        // follow the parent constructor, because that call is what assigns these fields.
        setContainedBinding(frPetcAvihFlightInfo);
        setContainedBinding(frPetcAvihSelectionClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0 and 1 belong to the children, so the full-rebind marker is bit 2 (0x4).
                // The children are invalidated as well so that both included layouts rebind.
                mDirtyFlags = 0x4L;
        }
        frPetcAvihFlightInfo.invalidateAll();
        frPetcAvihSelectionClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts as pending here, because executeBindings flushes the
        // children too.
        if (frPetcAvihFlightInfo.hasPendingBindings()) {
            return true;
        }
        if (frPetcAvihSelectionClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observed data follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        frPetcAvihFlightInfo.setLifecycleOwner(lifecycleOwner);
        frPetcAvihSelectionClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom layout binding and 1 is the flight info binding, per the
        // flag mapping below; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFrPetcAvihSelectionClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
            case 1 :
                return onChangeFrPetcAvihFlightInfo((com.weltatix.mobile.databinding.ItemReservedFlightBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of all fields
    private boolean onChangeFrPetcAvihSelectionClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPetcAvihSelectionClBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a full change from the bottom binding turns flags 0x0 into 0x1,
                    // which hasPendingBindings then reports as pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrPetcAvihFlightInfo(com.weltatix.mobile.databinding.ItemReservedFlightBinding FrPetcAvihFlightInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each child runs its pending bindings. Nothing else
            // is bound here because the layout has no variables.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frPetcAvihFlightInfo);
        executeBindingsOn(frPetcAvihSelectionClBottom);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPetcAvihSelectionClBottom
        flag 1 (0x2L): frPetcAvihFlightInfo
    flag mapping end*/
}
