/*
 * Provides the concrete binding for fr_update_passenger_info, which has no variables, so its job
 * is finding views and tracking one dirty flag. mapBindings fills a 12-slot array using the id
 * table. The private constructor passes slots 1 to 11 to the parent and keeps slot 0, the root
 * RelativeLayout, in its own field. The flag methods share mDirtyFlags under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrUpdatePassengerInfoBindingImpl extends FrUpdatePassengerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is found through the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each TTextInput takes the slot just before its TEdittext, as in 3/4 and 9/10. The
        // private constructor must cast the same indices.
        sViewsWithIds.put(R.id.frReissueUpdateInfo_rlToolbar, 1);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_ivClose, 2);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_tiName, 3);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_etName, 4);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_tiSurname, 5);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_etSurname, 6);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_tiMobilePhone, 7);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_etMobilePhone, 8);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_tiMail, 9);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_etMail, 10);
        sViewsWithIds.put(R.id.frReissueUpdateInfo_btnContinue, 11);
    }
    /**
     * The root has no field in the parent class, so this class keeps its own reference to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrUpdatePassengerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 11 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrUpdatePassengerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. The arguments follow the parent's alphabetical order, so bindings[11],
        // the continue button, comes first.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (com.weltatix.mobile.widget.TEdittext) bindings[10]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[9]
            , (com.weltatix.mobile.widget.TTextInput) bindings[7]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            , (com.weltatix.mobile.widget.TTextInput) bindings[5]
            );
        // The root comes from slot 0, which mapBindings reserves for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so false is returned for any change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
