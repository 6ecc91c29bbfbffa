/*
 * Binds the all-passengers check layout to typed view references and keeps the dirty-flag state
 * that ViewDataBinding checks. The public constructor has mapBindings fill an eight-slot array
 * from the root, using the id table below to place each view, and the private constructor casts
 * those slots into the parent's fields. There are no variables or observed fields, so mDirtyFlags
 * is the only state: the constructor marks it dirty and executeBindings clears it without writing
 * to any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrCheckAllPassengersBindingImpl extends FrCheckAllPassengersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The value is the view's slot in the bindings array, and the casts passed to super must
        // use the same numbers; for example, slot 7 becomes the TButton.
        sViewsWithIds.put(R.id.frCheckAllPassengers_rlToolbar, 1);
        sViewsWithIds.put(R.id.frCheckAllPassengers_ivClose, 2);
        sViewsWithIds.put(R.id.frCheckAllPassengers_llPNR, 3);
        sViewsWithIds.put(R.id.frCheckAllPassengers_tvPNR, 4);
        sViewsWithIds.put(R.id.frCheckAllPassengers_llInfo, 5);
        sViewsWithIds.put(R.id.frCheckAllPassengers_rvSurnames, 6);
        sViewsWithIds.put(R.id.frCheckAllPassengers_btnDone, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrCheckAllPassengersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root at 0 plus the seven ids above. sIncludes is null because
        // no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrCheckAllPassengersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, which is enough for
                // hasPendingBindings to return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
