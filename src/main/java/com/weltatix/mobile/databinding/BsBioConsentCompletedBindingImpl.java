/*
 * Builds the concrete binding for bs_bio_consent_completed. mapBindings walks the inflated tree
 * into a seven-slot array using the id-to-slot table, and the private constructor casts the slots
 * into the parent's fields. With no variables or observed fields, rebinding reduces to one dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class BsBioConsentCompletedBindingImpl extends BsBioConsentCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a child id to its slot: six ids take slots 1 to 6, and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsBioConsentClTitle, 1);
        sViewsWithIds.put(R.id.bsBioConsentIvTop, 2);
        sViewsWithIds.put(R.id.bsBioConsentTvTitle, 3);
        sViewsWithIds.put(R.id.bsBioConsentIvBioPassSuccess, 4);
        sViewsWithIds.put(R.id.bsBioConsentTvTopTitle, 5);
        sViewsWithIds.put(R.id.bsBioConsentBtClose, 6);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor resets it to 1.
     */
    private long mDirtyFlags = -1;

    public BsBioConsentCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six mapped ids. For example, bsBioConsentBtClose is
        // mapped to 6, so bindings[6] becomes the close button field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BsBioConsentCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.weltatix.mobile.widget.TButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.weltatix.mobile.widget.TTextView) bindings[3]
                , (com.weltatix.mobile.widget.TTextView) bindings[5]
        );
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.bsBioConsentClMain.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that a rebind is requested once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is made under the monitor that guards every write of the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; the constructor registered no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the dirty bit and has no views to update.
            mDirtyFlags = 0;
        }
    }
}
