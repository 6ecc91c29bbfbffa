/*
 * Connects the gift-miles form layout to the fields of its abstract parent. A static table gives
 * each id-bearing view a slot in a 21-entry array, and the constructor casts the slots into the
 * parent's fields in the parent's parameter order. The layout has no included layouts and no
 * observed fields, so the binding cycle reduces to one dirty bit. invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrGiftMilesLayoutBindingImpl extends FrGiftMilesLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null here and every slot after 0
        // holds a plain view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 20 hold one view per id, and with slot 0 for the root that makes the 21
        // passed to mapBindings. For example, btnBuy is slot 20, which is cast to TButton and
        // passed first to the parent.
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvGiftMileDescription, 1);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTkNumberTitle, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etTKNumber, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTKNumberError, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.clMainContent, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvGiftMemberNameTitle, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etMemberName, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvGiftMemberMailTitle, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etMailAdress, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvMilesSendAmountTitle, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etMilesAmount, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvSendMileAmountError, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvInputLabelTitle, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.etInputMessage, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvCounterOfMessage, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.clBottom, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.clPrice, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTotalTitle, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.tvTotal, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.btnBuy, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrGiftMilesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrGiftMilesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing is observed, so onFieldChange never receives a
        // field to handle.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[14]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[9]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[7]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[11]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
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
        // With no observed fields, no input can mark the binding dirty, so every call returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
