/*
 * Concrete binding for the sport equipment selection layout. A static table gives each view that
 * has an id a slot in the array that mapBindings fills from the root, and the private constructor
 * casts those slots into the parent's typed fields. The layout has no variables or observed
 * fields, so the rebinding cycle tracks a single dirty bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class BsSportEquipmentSelectionBindingImpl extends BsSportEquipmentSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven ids
     * take slots 1 to 7 and mapBindings is asked for 8 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsSportEquipment_clTitle, 1);
        sViewsWithIds.put(R.id.bsSportEquipment_llTitle, 2);
        sViewsWithIds.put(R.id.bsSportEquipment_ivClose, 3);
        sViewsWithIds.put(R.id.bsSportEquipment_tvTitle, 4);
        sViewsWithIds.put(R.id.bsSportEquipment_tvChoose, 5);
        sViewsWithIds.put(R.id.bsSportEquipment_rvItems, 6);
        sViewsWithIds.put(R.id.bsSportEquipment_btnContinue, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BsSportEquipmentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view listed in sViewsWithIds at
        // its slot. For example, R.id.bsSportEquipment_btnContinue lands in slot 7, which the
        // private constructor then casts to TButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BsSportEquipmentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the library reads on the root RelativeLayout while mapping.
        // setRootTag then stores this binding on root so it can be found from the view later, and
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones and is narrowed here to the single bit this binding
                // uses; any nonzero value counts as pending work.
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
            // Returns true for any id and stores nothing, since this class declares no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
