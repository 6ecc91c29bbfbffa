/*
 * Concrete binding for the name-change error layout. It maps eight view ids into slots 1 to 8 of a
 * 9-slot array, with slot 0 as the root, and passes the typed views to the superclass. It has no
 * variables, no included layouts and no observed fields. Its dirty flag therefore only records
 * that an initial or requested rebind is pending, and executeBindings just clears that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsNameChangePassengerErrorBindingImpl extends BsNameChangePassengerErrorBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor. For example, the btnPositive id
        // goes to slot 8, which becomes the first view argument passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsNameChangePassengerError_clTitle, 1);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_ivTitle, 2);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_tvTitle, 3);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_ivInfo, 4);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_clErrorDesc, 5);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_tVErrorDesc, 6);
        sViewsWithIds.put(R.id.frNameChangePassenger_separator, 7);
        sViewsWithIds.put(R.id.bsNameChangePassengerError_btnPositive, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BsNameChangePassengerErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BsNameChangePassengerErrorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields means nothing is registered for observation, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0, (com.weltatix.mobile.widget.TButton) bindings[8],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.ImageView) bindings[2], (com.weltatix.mobile.widget.TTextView) bindings[6],
                (com.weltatix.mobile.widget.TTextView) bindings[3], (android.view.View) bindings[7]);
        // Slot 0 is the root view, held privately rather than exposed as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a single bit is used, since a full invalidation is the only kind of change this
            // binding can have.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variableId and stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no expressions to write into
            // the views.
            mDirtyFlags = 0;
        }
    }
}
