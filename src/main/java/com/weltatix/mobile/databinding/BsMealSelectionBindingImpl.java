/*
 * Concrete binding for bs_meal_selection with no variables and no observable fields. The static
 * table gives each view ID a slot in the array that mapBindings fills, and the private constructor
 * reads the slots back at the same indices, so the table and the constructor must change together.
 * Its binding pass does nothing except clear the dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsMealSelectionBindingImpl extends BsMealSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is kept for the root and the IDs take slots 1 to 10, which is why mapBindings is
        // asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.view8, 2);
        sViewsWithIds.put(R.id.bsMealSelection_tvTitle, 3);
        sViewsWithIds.put(R.id.bsPassengerMeal_ivClose, 4);
        sViewsWithIds.put(R.id.bsPassengerMeal_clPassenger, 5);
        sViewsWithIds.put(R.id.bsPassengerMeal_tvShortName, 6);
        sViewsWithIds.put(R.id.bsPassengerMeal_tvFullName, 7);
        sViewsWithIds.put(R.id.bsMealSelection_rvMeals, 8);
        sViewsWithIds.put(R.id.bsMealSelection_btnClose, 9);
        sViewsWithIds.put(R.id.bsMealSelection_btnSave, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BsMealSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view into the slot sViewsWithIds
        // gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BsMealSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. Each index must match the table; for
        // example, bsMealSelection_btnClose was put at slot 9 and is read here from bindings[9].
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there are no variables to track separately.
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
            // Returns true for every variableId without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags here is all the pass does. Afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
