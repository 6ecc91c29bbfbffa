/*
 * Binds the cabin option layout, whose root is a RelativeLayout. Nine id-bearing views get slots 1
 * to 9 in a table that mapBindings uses to fill a ten-slot array, and the private constructor
 * passes those views to the superclass in its parameter order. With no variables, the rebind cycle
 * only sets and clears a single dirty bit under the instance monitor.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingMultiCityCabinOptionBindingImpl extends FrBookingMultiCityCabinOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root; the ten passed to mapBindings below is
        // the highest slot, 9, plus one.
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frBookingMultiCity_ivClose, 2);
        sViewsWithIds.put(R.id.frBookingMultiCity_rlDescription, 3);
        sViewsWithIds.put(R.id.frBookingMultiCity_ivDescription, 4);
        sViewsWithIds.put(R.id.frBookingMultiCity_tvDescription, 5);
        sViewsWithIds.put(R.id.frBookingMultiCity_llFareRules, 6);
        sViewsWithIds.put(R.id.frBookingMultiCity_tvFareRules, 7);
        sViewsWithIds.put(R.id.frBookingMultiCity_lvFlight, 8);
        sViewsWithIds.put(R.id.frBookingMultiCity_btnSearch, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FrBookingMultiCityCabinOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrBookingMultiCityCabinOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 9 and the last is slot 1, because this list matches the
        // superclass parameters, not the slot numbers; 0 is the observable field count.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any variableId and stores nothing, always returning true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the pass only resets the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
