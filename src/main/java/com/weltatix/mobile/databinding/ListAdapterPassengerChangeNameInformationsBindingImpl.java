/*
 * Fills the five view handles of the passenger-information row binding from its inflated view
 * tree. The layout has no variables, so a rebind updates no view. mapBindings fills a 6-slot array
 * using the id-to-slot table. The private constructor passes slots 1 to 5 to the base constructor
 * and keeps slot 0 as the root ConstraintLayout, then registers the binding on the root and marks
 * it dirty.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ListAdapterPassengerChangeNameInformationsBindingImpl extends ListAdapterPassengerChangeNameInformationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemExpandableChangePassengerInformation_clQuestion, 1);
        sViewsWithIds.put(R.id.itemExpandableChangePassengerInformation_tvQuestion, 2);
        sViewsWithIds.put(R.id.itemExpandableChangePassengerInformation_ivArrow, 3);
        sViewsWithIds.put(R.id.itemExpandableChangePassengerInformation_elAnswer, 4);
        sViewsWithIds.put(R.id.itemExpandableChangePassengerInformation_tvAnswer, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListAdapterPassengerChangeNameInformationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: slot 0 for the root plus the five ids numbered 1 to 5 in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListAdapterPassengerChangeNameInformationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 1 goes first, but
        // slot 5 (tvAnswer) comes before slot 2 (tvQuestion).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ExpandableLayout) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TTextView) bindings[5]
            , (TTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores this binding on the root view, so lookups from that view return this same
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every variable id without storing the value.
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
            // Clearing the flag is all a rebind does here. Afterwards hasPendingBindings returns
            // false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
