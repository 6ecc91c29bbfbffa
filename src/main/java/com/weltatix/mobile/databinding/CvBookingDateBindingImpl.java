/*
 * Concrete binding for cv_booking_date, with no variables or expressions to evaluate. The static
 * table maps five view ids to slots in the array that mapBindings fills, with slot 0 being the
 * root. The constructor passes those slots to the base class fields. Dirty flags only record
 * whether a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class CvBookingDateBindingImpl extends CvBookingDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the array indices used in the constructor. Month is slot 1 and day
        // is slot 2, so bindings[2] becomes the day view and bindings[1] the month view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateWidget_tvDateMonth, 1);
        sViewsWithIds.put(R.id.dateWidget_tvDateDay, 2);
        sViewsWithIds.put(R.id.dateWidget_tvDateYear, 3);
        sViewsWithIds.put(R.id.dateWidget_tvPrice, 4);
        sViewsWithIds.put(R.id.dateWidget_ivUnderline, 5);
    }

    /**
     * Starts with every bit set so a binding is pending before the constructor's invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CvBookingDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CvBookingDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // Clears the root's layout tag once mapping has used it. setRootTag then stores this
        // binding on root so it can be found again from the view.
        this.dateWidgetClParent.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
