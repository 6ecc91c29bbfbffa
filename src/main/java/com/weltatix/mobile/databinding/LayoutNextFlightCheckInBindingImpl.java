/*
 * Binds the next-flight check-in layout for the data binding library. A static table maps child
 * view ids to slots, and mapBindings fills an eight-slot array from the view tree. The private
 * constructor passes those slots to the superclass fields. A single dirty bit marks a pending
 * rebind, and since no variables or observed fields exist, executeBindings only clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class LayoutNextFlightCheckInBindingImpl extends LayoutNextFlightCheckInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids map to slots 1 to 7, so the count of 8 passed to
        // mapBindings must grow with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNextCheckIn_tvCheckIn, 1);
        sViewsWithIds.put(R.id.layoutNextCheckIn_viLine, 2);
        sViewsWithIds.put(R.id.layoutNextCheckIn_tfdvFlightDate, 3);
        sViewsWithIds.put(R.id.layoutNextCheckIn_leftSpace, 4);
        sViewsWithIds.put(R.id.layoutNextCheckIn_viLine2, 5);
        sViewsWithIds.put(R.id.layoutNextCheckIn_rightSpace, 6);
        sViewsWithIds.put(R.id.layoutNextCheckIn_tfdRoute, 7);
    }

    public LayoutNextFlightCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNextFlightCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[6]
            , (com.weltatix.mobile.widget.TFlightRouteView) bindings[7]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.layoutNextCheckInClRoot.setTag(null);
        // Stores this binding on the root view so the library can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the all-ones field initializer and leaves one
                // bit set, so hasPendingBindings stays true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
