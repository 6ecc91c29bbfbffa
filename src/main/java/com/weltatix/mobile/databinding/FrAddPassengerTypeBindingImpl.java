/*
 * Concrete binding for fr_add_passenger_type that has no bound variables. It locates the root and
 * the five views with ids once, hands them to the base constructor, and then tracks only whether a
 * rebind is pending. The constructor's invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings then only clears the flag, because there are no expressions to evaluate.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrAddPassengerTypeBindingImpl extends FrAddPassengerTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // six-slot array passed below holds the root plus these five views.
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.frDiscountTypeTitle, 2);
        sViewsWithIds.put(R.id.frDiscountTypeTitleContent, 3);
        sViewsWithIds.put(R.id.frPassengerTypesRvTypes, 4);
        sViewsWithIds.put(R.id.frAddPassengerTypeACBClose, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrAddPassengerTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrAddPassengerTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order, not slot order: slot 5 (the TButton) goes
        // first and slot 1 (the CardView) goes last. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true; only executeBindings sets
            // the value back to 0.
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
            // The clear runs under the same lock that hasPendingBindings reads with, so a
            // concurrent check sees either the old value or 0.
            mDirtyFlags = 0;
        }
    }
}
