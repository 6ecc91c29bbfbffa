/*
 * Resolves an inflated fr_my_past_flights layout into its binding. Seven ids get slots 1 to 7,
 * mapBindings fills an eight-slot array from the root, and the private constructor casts the slots
 * and forwards them in FrMyPastFlightsBinding's parameter order. With no variables or observed
 * fields, invalidateAll only sets one dirty bit and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMyPastFlightsBindingImpl extends FrMyPastFlightsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's view order, not the field order. The RecyclerView takes slot 1
        // but is the second argument of the super call.
        sViewsWithIds.put(R.id.frMyPastFlights_rvPastFlights, 1);
        sViewsWithIds.put(R.id.frMyPastFlights_clNoFlightsAvailable, 2);
        sViewsWithIds.put(R.id.frMypastFlights_ivCircle, 3);
        sViewsWithIds.put(R.id.frMypastFlights_ivIcon, 4);
        sViewsWithIds.put(R.id.frMypastFlights_tvNoFlightsTitle, 5);
        sViewsWithIds.put(R.id.frMyPastFlights_tvDesc, 6);
        sViewsWithIds.put(R.id.frMyPastFlights_tvRefresh, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrMyPastFlightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus seven ids and must reach bindings[7], the highest slot read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrMyPastFlightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] is cast to ConstraintLayout and goes first, to
        // frMyPastFlightsClNoFlightsAvailable. bindings[1], the RecyclerView, goes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Clearing the root's tag before setRootTag lets the binding be stored on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing else is tracked. The all-bits initial
                // value is replaced here during construction.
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
        // Nothing is stored, and the result is true for any id.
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
