/*
 * Binds one layout's views to the typed fields of its parent binding class. A static table gives
 * each view id a slot number, and one walk of the view tree fills an array by slot. Each slot is
 * then cast and passed to the parent constructor. The layout has no variables or observed fields,
 * so rebinding only tracks one dirty bit: invalidateAll sets it and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsNameChangePassengerSuccessBindingImpl extends BsNameChangePassengerSuccessBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 28, which makes the array
        // 29 entries long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clTitle, 1);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivTitle, 2);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvTitle, 3);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_svMain, 4);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivInfo, 5);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clErrorDesc, 6);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tVErrorDesc, 7);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_separator, 8);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_genderFormCheckBox, 9);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_separator2, 10);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clOldName, 11);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvOldNameHint, 12);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivOldName, 13);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvOldName, 14);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_separator3, 15);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clNewName, 16);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvNewNameHint, 17);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivNewName, 18);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvNewName, 19);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_separator4, 20);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clNewTicketMain, 21);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_clNewTicketNumber, 22);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvNewTicketNumberHint, 23);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivNewTicketNumber, 24);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_tvNewTicketNumber, 25);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_ivCopy, 26);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_separator6, 27);
        sViewsWithIds.put(R.id.bsNameChangePassengerSuccess_btnPositive, 28);
    }

    public BsNameChangePassengerSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns an Object[29] holding each view found with a mapped id at its slot. For example,
        // the view with id bsNameChangePassengerSuccess_btnPositive ends up at index 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BsNameChangePassengerSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Index 28 comes first as
        // the button, and index 0 (the root) is seventh. Each cast must match the type of the view
        // in that slot, or construction throws ClassCastException. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.TFormCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Clears the root layout's tag now that the view walk has read it.
        this.bsNameChangePassengerSuccessClRoot.setTag(null);
        // Stores this binding in the root's tag so it can be found again from that view.
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point. This call replaces
        // that value with the single bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and it is written under the same lock
                // that executeBindings takes.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base class to run executeBindings later instead of
        // binding right away.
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

    /**
     * Returns true for any id without storing anything, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just resets the flags so hasPendingBindings turns false. There are no expressions to write
     * into the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
