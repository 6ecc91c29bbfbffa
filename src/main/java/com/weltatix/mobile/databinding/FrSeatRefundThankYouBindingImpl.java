/*
 * Locates the views of the seat refund thank-you tree, hands them to the parent constructor and
 * keeps a dirty-flag word of its own. The layout declares no variables and no observed fields, so
 * setVariable, onFieldChange and executeBindings change no view. executeBindings only clears the
 * flag that invalidateAll sets. Construction ends by marking the binding dirty and requesting a
 * rebind.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrSeatRefundThankYouBindingImpl extends FrSeatRefundThankYouBinding  {

    /**
     * No includes are declared through this map; the two included layouts are found by id like
     * plain views and wrapped later.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those two layouts are found without an id in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSeatRefundThankYou_incStatus, 2);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_include2, 3);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_rvPassengers, 4);
        sViewsWithIds.put(R.id.itemFlightSearchParent_gl1, 5);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_tvRefunding, 6);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_tvAmount, 7);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_view8, 8);
        sViewsWithIds.put(R.id.frSeatRefundThankYou_btnClose, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FrSeatRefundThankYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: one more than the highest slot, 9, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrSeatRefundThankYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Each slot is cast to the type of the
        // parent field, for example slot 9 to TButton for the close button.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (bindings[2] != null) ? com.weltatix.mobile.databinding.ItemSeatRefundThankYouStatusBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.weltatix.mobile.databinding.ItemSeatRefundThankYouWarningBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later bind on that root returns it instead of
        // mapping again.
        setRootTag(root);
        // Leaves one dirty bit set and a rebind requested, so executeBindings runs once although
        // it has nothing to assign.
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
