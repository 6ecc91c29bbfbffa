/*
 * Fills the card binding's fields from an inflated fr_advanzia_card view tree. mapBindings places
 * the root and eight id-tagged views into a nine-slot array, and the private constructor casts and
 * forwards them. With no variables or observed fields, the dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrAdvanziaCardBindingImpl extends FrAdvanziaCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8, and slot 0 is the root, so the array has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 1);
        sViewsWithIds.put(R.id.frAdvanziaCard_ivClose, 2);
        sViewsWithIds.put(R.id.frAdvanziaCardSubTitle_tvTitle, 3);
        sViewsWithIds.put(R.id.frAdvanziaCard_rvList, 4);
        sViewsWithIds.put(R.id.frAdvanziaCard_tvMoreDesc, 5);
        sViewsWithIds.put(R.id.frAdvanziaCard_clButtons, 6);
        sViewsWithIds.put(R.id.frAdvanziaCard_btnApplyNow, 7);
        sViewsWithIds.put(R.id.frAdvanziaCard_btnNotNow, 8);
    }

    public FrAdvanziaCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must stay one more than the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Unlike the passenger form, the root ConstraintLayout in slot 0 goes to the public
     * constraintLayout7 field, not a private one. The other views follow field order; for example,
     * the apply-now button comes from slot 7.
     */
    private FrAdvanziaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root tag through that public field before setRootTag attaches this binding.
        this.constraintLayout7.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 so that one pass of executeBindings is pending.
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
        // Any id is accepted and nothing is stored.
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
            // There is nothing to apply to views; clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
