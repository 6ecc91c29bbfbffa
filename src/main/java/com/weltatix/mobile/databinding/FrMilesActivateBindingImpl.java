/*
 * Binds the miles-activation screen, a RelativeLayout root holding an amount field, a miles field,
 * two total text views and a pay button, to typed fields on the parent binding class. The public
 * constructor collects the views from the tree, and the private one casts them for the parent and
 * leaves one rebind pending. No variables or observable fields exist, so a rebind only clears the
 * dirty flags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesActivateBindingImpl extends FrMilesActivateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to the slot that mapBindings fills in the array. Slot 0 is kept for
        // the root, so the seven ids here use 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frActivate_llBottom, 1);
        sViewsWithIds.put(R.id.frPurchasing_tvTotalTitle, 2);
        sViewsWithIds.put(R.id.frPurchasing_tvTotal, 3);
        sViewsWithIds.put(R.id.frActivate_btnPay, 4);
        sViewsWithIds.put(R.id.frActivate_etYourMiles, 5);
        sViewsWithIds.put(R.id.frActivate_tilAmount, 6);
        sViewsWithIds.put(R.id.frActivate_etAmount, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesActivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrMilesActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // The root has no id in the table, so it comes from slot 0. Its tag is cleared, then
        // setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, and requestRebind is called only after it is released.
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
        // Accepts any variable id and stores nothing, since this binding declares no variables.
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
            // With no expressions to evaluate, a rebind only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
