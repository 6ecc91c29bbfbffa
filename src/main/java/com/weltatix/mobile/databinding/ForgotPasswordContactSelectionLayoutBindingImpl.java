/*
 * Concrete binding for the forgot password contact selection layout. A static table maps sixteen
 * view ids to slots 1 to 16 of the array that mapBindings fills, and slot 0 holds the root. The
 * constructor hands those slots to the superclass in its parameter order, which differs from slot
 * order. The layout has no variables or expressions, so binding reduces to dirty-flag bookkeeping:
 * invalidateAll sets bit 0 and requests a rebind, executeBindings clears the flags, and
 * hasPendingBindings reports whether any bit is set. These methods read and write mDirtyFlags only
 * while holding this object's lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public class ForgotPasswordContactSelectionLayoutBindingImpl extends ForgotPasswordContactSelectionLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemReissuePassenger_separator3, 1);
        sViewsWithIds.put(R.id.bsForgotPassword_tvWarningTitle, 2);
        sViewsWithIds.put(R.id.bsForgotPassword_tvWarningDesc, 3);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator6, 4);
        sViewsWithIds.put(R.id.bsForgotPassword_rlPhoneAll, 5);
        sViewsWithIds.put(R.id.bsForgotPassword_rlPhone, 6);
        sViewsWithIds.put(R.id.bsForgotPassword_rbPhone, 7);
        sViewsWithIds.put(R.id.bsForgotPassword_tvPhone, 8);
        sViewsWithIds.put(R.id.bsForgotPassword_tvPhoneMasked, 9);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator4, 10);
        sViewsWithIds.put(R.id.bsForgotPassword_rlEmailAll, 11);
        sViewsWithIds.put(R.id.bsForgotPassword_rlEmail, 12);
        sViewsWithIds.put(R.id.bsForgotPassword_rbEmail, 13);
        sViewsWithIds.put(R.id.bsForgotPassword_tvEmail, 14);
        sViewsWithIds.put(R.id.bsForgotPassword_tvEmailMasked, 15);
        sViewsWithIds.put(R.id.itemReissuePassenger_separator5, 16);
    }

    public ForgotPasswordContactSelectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the 16 table entries; an entry numbered above 16 needs this
        // size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordContactSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bsForgotPasswordRbEmail gets bindings[13] because the table puts its id at
        // slot 13. Zero observed fields matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            );
        // Clears the root view's tag, then setRootTag records this binding on root so
        // DataBindingUtil.getBinding can return it.
        this.bsForgotPasswordClContactSelection.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pending pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; after executeBindings runs this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
