/*
 * Fills the fields of BsPrivacySettingsBinding from an inflated bs_privacy_settings tree and keeps
 * a dirty flag for rebinding. The static table assigns eleven view ids to slots 1 to 11,
 * mapBindings walks the root into a twelve-slot array, and the private constructor casts each slot
 * to its field, keeping slot 0 as the root ConstraintLayout. With no variables or observed fields,
 * a rebind only clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsPrivacySettingsBindingImpl extends BsPrivacySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below the array size of 12; a new view needs the next slot and
        // a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsPrivacySettings_clTitle, 1);
        sViewsWithIds.put(R.id.bsPrivacySettings_tvTitle, 2);
        sViewsWithIds.put(R.id.bsPrivacySettings_svPrivacySettings, 3);
        sViewsWithIds.put(R.id.bsPrivacySettings_ttPrivacySettings, 4);
        sViewsWithIds.put(R.id.bsPrivacySettings_llChangeSettings, 5);
        sViewsWithIds.put(R.id.bsPrivacySettings_ivSettingsArrow, 6);
        sViewsWithIds.put(R.id.bsPrivacySettings_elSettings, 7);
        sViewsWithIds.put(R.id.bsPrivacySettings_swAnalytic, 8);
        sViewsWithIds.put(R.id.bsPrivacySettings_swFunctionality, 9);
        sViewsWithIds.put(R.id.bsPrivacySettings_swCampaign, 10);
        sViewsWithIds.put(R.id.bsPrivacySettings_btnAccept, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BsPrivacySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve covers slot 0 for the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BsPrivacySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of order: for
        // example the button is 11, the ExpandableLayout 7 and the campaign switch 10. A wrong
        // view type behind an id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; the binding is then attached to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock shared with hasPendingBindings and executeBindings; requestRebind
        // runs outside it.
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
        // Nothing is stored; the id and value are ignored.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
