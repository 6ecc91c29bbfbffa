/*
 * Concrete binding for fr_profile_internetbanking that finds its five views plus the root in one
 * tree walk, storing each in the slot given by sViewsWithIds. It casts each slot for the parent
 * constructor, tags the root with this binding and schedules a first rebind. One dirty flag is
 * tracked. executeBindings writes no view properties, so a rebind only clears that flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrProfileInternetbankingBindingImpl extends FrProfileInternetbankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot in the array filled by mapBindings; slot 0 is the root, so these
        // run from 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frProfileInternetBanking_llDefaultPayment, 1);
        sViewsWithIds.put(R.id.frProfileInternetBanking_cbSelection, 2);
        sViewsWithIds.put(R.id.frProfileInternetBanking_llBottom, 3);
        sViewsWithIds.put(R.id.frProfileInternetBanking_btnDelete, 4);
        sViewsWithIds.put(R.id.frProfileInternetBanking_btnContinue, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrProfileInternetbankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = root slot plus five registered ids; sIncludes is null, so no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrProfileInternetbankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the registered slots. For example,
        // frProfileInternetBanking_llDefaultPayment is at 1, so bindings[1] becomes the last
        // argument, frProfileInternetBankingLlDefaultPayment. A wrong index gives a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's earlier tag before setRootTag stores this binding on it for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags a pending rebind that requestRebind then schedules.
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
            // Nothing is bound to views; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
