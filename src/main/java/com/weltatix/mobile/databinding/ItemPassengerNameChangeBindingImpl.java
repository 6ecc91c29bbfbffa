/*
 * Holds the view references for the passenger name-change item layout and runs a binding lifecycle
 * that has no bound variables or expressions. The public constructor has mapBindings collect the
 * views into one array, with the root at index 0 and the rest at the indices given by
 * sViewsWithIds. The private constructor then hands them to the superclass in the order it
 * expects. Dirty flags only record whether a rebind is pending: invalidateAll sets them,
 * hasPendingBindings reads them and executeBindings clears them.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class ItemPassengerNameChangeBindingImpl extends ItemPassengerNameChangeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 1 to 12 are all filled this
        // way, so no view in this layout is located through a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemPassengerNameChange_clMain, 1);
        sViewsWithIds.put(R.id.itemPassengerNameChange_clName, 2);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tvShortName, 3);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tvFullSurname, 4);
        sViewsWithIds.put(R.id.itemPassengerNameChange_separator, 5);
        sViewsWithIds.put(R.id.dgBookingEditPassenger_genderFormCheckBox, 6);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tvNameDesc, 7);
        sViewsWithIds.put(R.id.itemPassengerNameChange_etName, 8);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tVNameErrorMessage, 9);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tvSurnameDesc, 10);
        sViewsWithIds.put(R.id.itemPassengerNameChange_etSurname, 11);
        sViewsWithIds.put(R.id.itemPassengerNameChange_tVSurnameErrorMessage, 12);
    }

    public ItemPassengerNameChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPassengerNameChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TFormCheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (EditTextRounded) bindings[8]
            , (EditTextRounded) bindings[11]
            , (View) bindings[5]
            , (TTextView) bindings[9]
            , (TTextView) bindings[12]
            , (TTextView) bindings[4]
            , (TTextView) bindings[7]
            , (TTextView) bindings[3]
            , (TTextView) bindings[10]
            );
        this.itemPassengerNameChangeClBox.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
            // With no expressions to evaluate, a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
