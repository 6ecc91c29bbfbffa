/*
 * Builds the PNR form binding. One traversal of the root fills an 11-slot array, the views are
 * passed to the base constructor, and the binding is marked dirty. With nothing bound,
 * executeBindings only clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrCheckinPnrBindingImpl extends FrCheckinPnrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ten ids take slots 1 to 10. Slot 0 is the root, which is why mapBindings is asked for 11
     * entries.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPnr_tiPnrHint, 1);
        sViewsWithIds.put(R.id.frPnr_etPnr, 2);
        sViewsWithIds.put(R.id.frPnr_tVPnrErrorMessage, 3);
        sViewsWithIds.put(R.id.frPnr_tiSurnameHint, 4);
        sViewsWithIds.put(R.id.frPnr_etSurname, 5);
        sViewsWithIds.put(R.id.frPnr_tVSurnameErrorMessage, 6);
        sViewsWithIds.put(R.id.frPnr_dividerView, 7);
        sViewsWithIds.put(R.id.frPnr_scSaveOnDevice, 8);
        sViewsWithIds.put(R.id.cvPromo_tvPromoCode, 9);
        sViewsWithIds.put(R.id.frPnr_btnConfirm, 10);
    }

    public FrCheckinPnrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrCheckinPnrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root in slot 0 is also the public field frPnrMainView, so no private root field
        // is kept. Zero local fields matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TButton) bindings[10]
            , (android.view.View) bindings[7]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[2]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // Clears the root's tag, then setRootTag records this binding on the root.
        this.frPnrMainView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules a rebind.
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
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
