/*
 * Concrete binding for the contact-information layout, which has no binding variables and no
 * observed fields. The constructor walks the view tree once through mapBindings, using
 * sViewsWithIds to put each id'd view into a 22-slot array, and casts those slots into the
 * parent's fields. A dirty-flag long guarded by synchronized(this) tracks whether a rebind is
 * pending. With nothing to bind, executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsContactInformationUpdateBindingImpl extends BsContactInformationUpdateBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // R.id.bsContactInformationUpdate_btnSave goes to 21, which the constructor reads as
        // bindings[21]. Slot 0 is absent because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsContactInformationUpdate_clTitle, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvTitle, 3);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvShortName, 4);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvName, 5);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_cbSelect, 6);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_cbSelectContact, 7);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvEmailDesc, 8);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator, 9);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_etEmail, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_clPhoneCodeBox, 12);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_ivFlag, 13);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvPhoneCode, 14);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_ivPhoneCodeArrow, 15);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvPhoneCodeDesc, 16);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_etPhone, 17);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_clTerms, 18);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_cbTerms, 19);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_tvTerms, 20);
        sViewsWithIds.put(R.id.bsContactInformationUpdate_btnSave, 21);
    }

    public BsContactInformationUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, slots 0 to 21: the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BsContactInformationUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never having a field to react to. Each
        // cast index must line up with sViewsWithIds and with the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[21]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[6]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[7]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[10]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clears the root's tag after mapping, so setRootTag can then attach this binding to root
        // for later lookups.
        this.bsContactInformationUpdateClBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables, so one invalidate-all bit
                // covers every case. requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock used by the writers, so any pending flag set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, the id and value are ignored and true is returned for
        // every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does here. After it runs, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
