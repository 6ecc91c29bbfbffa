/*
 * Implements the flight-selection binding as a plain view holder. The constructor maps five views
 * with ids and the root into a six-slot array, passes them to the superclass and schedules one
 * pass. The mask's only bit, 0x1, is cleared by executeBindings without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemFlightSelectionBindingImpl extends ItemFlightSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 5. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.llItem, 1);
        sViewsWithIds.put(R.id.cbItem, 2);
        sViewsWithIds.put(R.id.flightDateViewItem, 3);
        sViewsWithIds.put(R.id.flightDirectionViewItem, 4);
        sViewsWithIds.put(R.id.vwItem, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFlightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFlightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slots are reordered to fit the superclass
        // parameters: for example, slot 2 is the checkbox and slot 1 the inner LinearLayout.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[2]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[3]
            , (com.weltatix.mobile.widget.TFlightDirectionWithStopDatelessView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which was used to find it during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single refresh bit, so hasPendingBindings returns true until the next
                // pass.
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
        // Returns true for every id and ignores the value, since the layout has no variables to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because the layout binds nothing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
