/*
 * Holds the views of the password-change layout for its abstract binding class, and binds no
 * variables or observable fields. mapBindings walks the inflated tree and uses the static id table
 * to place each view in an array slot. The private constructor then casts the slots, in the base
 * constructor's parameter order, into typed fields. Rebinding only clears a synchronized dirty
 * flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public class FrProfileChangePasswordBindingImpl extends FrProfileChangePasswordBinding  {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order follows the views' order in the layout, not the base constructor's order.
        // The constructor below reorders them, so an id added here needs a matching cast and a
        // larger array size.
        sViewsWithIds.put(R.id.frChangePassword_ivClose, 1);
        sViewsWithIds.put(R.id.frChangePassword_tilCurrentPassword, 2);
        sViewsWithIds.put(R.id.frChangePassword_etCurrentPassword, 3);
        sViewsWithIds.put(R.id.frChangePassword_tilNewPassword, 4);
        sViewsWithIds.put(R.id.frChangePassword_etNewPassword, 5);
        sViewsWithIds.put(R.id.frChangePassword_tilReNewPassword, 6);
        sViewsWithIds.put(R.id.frChangePassword_etReNewPassword, 7);
        sViewsWithIds.put(R.id.frChangePassword_btnUpdate, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrProfileChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout. For example, slot 8 holds
        // frChangePassword_btnUpdate and becomes the update button, which is the first base field,
        // while slot 1 becomes the close ImageView.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[3]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[2]
            , (com.weltatix.mobile.widget.TTextInput) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it, before setRootTag links root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
