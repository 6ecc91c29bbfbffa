/*
 * Concrete binding for the miles converter layout. mapBindings scans the root into seven slots:
 * slot 0 is the relative-layout root and slots 1 to 6 are the id-mapped views from the static
 * table. The private constructor reorders those slots to match the parent's parameter list. No
 * variables are declared, so the binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesMilesConverterBindingImpl extends FrMilesMilesConverterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts: status input 1, status edit 2, bonus input 3,
        // bonus edit 4, terms text 5, convert button 6.
        sViewsWithIds.put(R.id.frMilesConverter_tiStatus, 1);
        sViewsWithIds.put(R.id.frMilesConverter_etStatus, 2);
        sViewsWithIds.put(R.id.frMilesConverter_tiBonus, 3);
        sViewsWithIds.put(R.id.frMilesConverter_etBonus, 4);
        sViewsWithIds.put(R.id.frMilesConverter_tvTermsConditions, 5);
        sViewsWithIds.put(R.id.frMilesConverter_btnConvert, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrMilesMilesConverterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrMilesMilesConverterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not the slot order. For example, the first view
        // argument is slot 6, the button, and the last is slot 5, the terms text. Swapping two
        // indices would cast a widget to the wrong type.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[2]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding marker tag once the view is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; requestRebind then schedules a pass.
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
    public void executeBindings() {
        synchronized(this) {
            // No values are applied, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
