/*
 * Binds a sport-equipment screen layout with a ConstraintLayout root. The layout embeds two
 * included layouts, a reserved-flight header and a bottom price bar, and declares no variables of
 * its own. The static tables tell mapBindings which slot each included layout and each id'd view
 * goes into, and the constructor casts those slots into the base class fields. Dirty state lives
 * in mDirtyFlags: bit 0 or 1 is set when an included binding reports a change, bit 2 is set by
 * invalidateAll, and executeBindings clears every bit before pushing pending work down to both
 * included bindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.R;

public class FrSportEquipmentBindingImpl extends FrSportEquipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: index 0 is the root, 1 and 2 hold the included layouts, and 3 through 11
        // hold the views with ids below. This count must match the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit directly under the root (slot 0). The name, slot and layout arrays are
        // parallel, so item_reserved_flight lands in slot 1 and the bottom price bar in slot 2.
        sIncludes.setIncludes(
                0, new String[]{"item_reserved_flight", "layout_bottom_price_and_continue"},
                new int[]{1, 2},
                new int[]{R.layout.item_reserved_flight, R.layout.layout_bottom_price_and_continue});
        // Maps each view id to the slot that mapBindings fills with that view; only the id-to-slot
        // pairs matter, not the order of the puts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSportEquipment_llWarning, 3);
        sViewsWithIds.put(R.id.itemFlightSsr_llWarning1, 4);
        sViewsWithIds.put(R.id.itemFlightSsr_warningIcon1, 5);
        sViewsWithIds.put(R.id.itemFlightSsr_llWarning2, 6);
        sViewsWithIds.put(R.id.itemFlightSsr_warningIcon2, 7);
        sViewsWithIds.put(R.id.frSportFragment_rvSelection, 8);
        sViewsWithIds.put(R.id.frSportFragment_bottomInfo, 9);
        sViewsWithIds.put(R.id.frSportFragment_infoIcon, 10);
        sViewsWithIds.put(R.id.frSportFragment_infoText, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrSportEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrSportEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each included binding observed through
        // onFieldChange as ids 0 and 1. Arguments follow the base constructor's parameter order,
        // not slot order, for example bindings[9] becomes the bottom-info layout.
        super(bindingComponent, root, 2
                , (com.weltatix.mobile.databinding.ItemReservedFlightBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.weltatix.mobile.widget.TTextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
        // Registering both includes as contained bindings ties them to this binding, so they
        // rebind as part of it and not on their own.
        this.setContainedBinding(this.frSportEquipmentHeader);
        this.setContainedBinding(this.frSportFragmentClBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then marks the root with this
        // binding so later lookups on the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no field behind it and only forces a full rebind. It is
                // assigned, not OR-ed, so it replaces any bits left by include changes.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full refresh reaches their views as well.
        frSportEquipmentHeader.invalidateAll();
        frSportFragmentClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings runs the includes.
        if (frSportEquipmentHeader.hasPendingBindings()) {
            return true;
        }
        if (frSportFragmentClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frSportEquipmentHeader.setLifecycleOwner(lifecycleOwner);
        frSportFragmentClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header and 1 is the bottom bar; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFrSportEquipmentHeader((com.weltatix.mobile.databinding.ItemReservedFlightBinding) object, fieldId);
            case 1 :
                return onChangeFrSportFragmentClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrSportEquipmentHeader(com.weltatix.mobile.databinding.ItemReservedFlightBinding FrSportEquipmentHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty; any other property id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFrSportFragmentClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrSportFragmentClBottom, int fieldId) {
        // Same rule as the header, but it sets bit 1 (0x2).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change arriving during the pass
            // sets its bit again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frSportEquipmentHeader);
        executeBindingsOn(frSportFragmentClBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so it returns true for any id and stores nothing.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frSportEquipmentHeader
        flag 1 (0x2L): frSportFragmentClBottom
        flag 2 (0x4L): null
    flag mapping end*/
}
