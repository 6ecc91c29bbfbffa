/*
 * Fills the flight-matrix binding: a static table gives each view id a slot, mapBindings walks the
 * inflated tree into a 15-slot array, and the private constructor casts the slots into the
 * parent's fields while holding the NestedScrollView root privately. No variables or observed
 * fields exist, so the rebind cycle only sets and clears mDirtyFlags. Construction finishes by
 * tagging the root and scheduling one rebind.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingFlightMatrixBindingImpl extends FrBookingFlightMatrixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested bound layouts are included here.
        sIncludes = null;
        // Slot 0 is kept for the root, found by its layout tag; the ids take slots 1 to 14, which
        // is why the array size passed below is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDescription, 1);
        sViewsWithIds.put(R.id.imDescription, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvWeaklyFlightTable, 4);
        sViewsWithIds.put(R.id.llArrivalPrev, 5);
        sViewsWithIds.put(R.id.imArrivalPrev, 6);
        sViewsWithIds.put(R.id.tvArrivalPrev, 7);
        sViewsWithIds.put(R.id.llArrivalNext, 8);
        sViewsWithIds.put(R.id.tvArrivalNext, 9);
        sViewsWithIds.put(R.id.rvMatrix, 10);
        sViewsWithIds.put(R.id.llDeparturePrev, 11);
        sViewsWithIds.put(R.id.imDeparturePrev, 12);
        sViewsWithIds.put(R.id.tvDeparturePrev, 13);
        sViewsWithIds.put(R.id.llDepartureNext, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FrBookingFlightMatrixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FrBookingFlightMatrixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its parameter type in the parent's order; for example
        // R.id.imArrivalPrev maps to 6, so bindings[6] is the first view argument and becomes
        // imArrivalPrev.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // The root is held privately and its tag cleared once mapBindings no longer needs it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Leaves a rebind pending, which hasPendingBindings reports until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-ones starting value for 0x1; any nonzero value means pending.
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
            // No variables exist for this layout; the value is dropped and true is returned for
            // every id.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
