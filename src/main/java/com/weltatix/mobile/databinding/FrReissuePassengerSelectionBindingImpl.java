/*
 * Concrete binding for the passenger-selection layout, which has a ConstraintLayout root and no
 * data variables. It maps thirteen view ids to slots in the bindings array and passes the located
 * views to FrReissuePassengerSelectionBinding in that class's parameter order. It then tags the
 * root and requests a first rebind; executeBindings only resets the dirty flag, because nothing is
 * bound.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissuePassengerSelectionBindingImpl extends FrReissuePassengerSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indices 1 to 13 must be unique and below 14, the size given to mapBindings; 0 is
        // kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frReissuePassengerSelection_clHeader, 1);
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_tvSelectPassengerTitle, 3);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_clPassengerCount, 4);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_tvPassengerCountHeader, 5);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_tvPassengerCount, 6);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_llPassengers, 7);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_ivPassengerCount, 8);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_rvPassengers, 9);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_clTerms, 10);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_cbTerms, 11);
        sViewsWithIds.put(R.id.frReissuePassengerSelection_tvTerms, 12);
        sViewsWithIds.put(R.id.frFlightSelection_btnContinue, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FrReissuePassengerSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrReissuePassengerSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order and the parameter order differ. The first argument, the TButton, comes
        // from bindings[13] (frFlightSelection_btnContinue), and the last, imageView5, comes from
        // bindings[2]. Any edit must line up the index, the cast and the parameter again.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so that bind on the same view returns it instead of building
        // another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings reports true until the scheduled rebind runs
                // executeBindings.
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
        // Nothing is bound to the views, so a pending rebind ends by just clearing the flags,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
