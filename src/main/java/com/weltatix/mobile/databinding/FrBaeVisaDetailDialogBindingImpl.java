/*
 * Binds the visa detail dialog layout to the typed view fields of its abstract parent and binds no
 * data variables. The public constructor has mapBindings walk the inflated tree into a ten-slot
 * array indexed as in sViewsWithIds. The private constructor then casts each slot to the parent's
 * field types and marks the binding dirty. executeBindings has no views to update and only clears
 * that dirty mark under the same lock the other methods use.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBaeVisaDetailDialogBindingImpl extends FrBaeVisaDetailDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the array that mapBindings fills; slot 0 is kept for the
        // root layout, so these ids are numbered 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_rlTop, 1);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_ivClose, 2);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_clDetailInfo, 3);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_clApplyReceived, 4);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_imApplyReceived, 5);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_tvDesc, 6);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_clNoPriceInfo, 7);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_imNoPriceInfo, 8);
        sViewsWithIds.put(R.id.frBaeVisaDetailDialog_btnConfirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBaeVisaDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: the root in slot 0 plus nine id slots, so a new id in the map
        // also needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrBaeVisaDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields. The casts follow the parent's parameter
        // order, not slot order: the confirm button comes from slot 9 but is passed first.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // The root has no id entry and is taken from slot 0; its tag is cleared, then setRootTag
        // records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a rebind, so hasPendingBindings reports true from construction until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used; any nonzero value counts as pending.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every call.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
