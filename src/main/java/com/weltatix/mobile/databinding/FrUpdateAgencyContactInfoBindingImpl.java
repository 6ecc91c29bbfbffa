/*
 * Provides the concrete binding for fr_update_agency_contact_info, a layout with no variables, so
 * it only finds views and keeps a dirty flag. A static table maps eight view ids to slots 1 to 8.
 * mapBindings fills a 9-slot array from the tree under root, and the private constructor passes
 * the slots to the parent in its alphabetical parameter order. The flag methods share mDirtyFlags
 * under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrUpdateAgencyContactInfoBindingImpl extends FrUpdateAgencyContactInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is found through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices cast in the private constructor; for example, the
        // save button gets 8 and is read back as bindings[8].
        sViewsWithIds.put(R.id.frContactInformationUpdate_rlToolbar, 1);
        sViewsWithIds.put(R.id.frContactInformationUpdate_tvTitle, 2);
        sViewsWithIds.put(R.id.frContactInformationUpdate_ivClose, 3);
        sViewsWithIds.put(R.id.frContactInformationUpdate_svContactItems, 4);
        sViewsWithIds.put(R.id.frContactInformationUpdate_clInfo, 5);
        sViewsWithIds.put(R.id.frContactInformationUpdate_ivInfo, 6);
        sViewsWithIds.put(R.id.frContactInformationUpdate_rvItems, 7);
        sViewsWithIds.put(R.id.frContactInformationUpdate_btnSave, 8);
    }

    public FrUpdateAgencyContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 8 mapped ids plus slot 0, which holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrUpdateAgencyContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slot 0 becomes frContactInformationUpdateClBox, so that field is the
        // root view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.MMaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Clears the tag on the root box before setRootTag stores this binding on root.
        this.frContactInformationUpdateClBox.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is nothing to rebind on change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only step of a pass is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
