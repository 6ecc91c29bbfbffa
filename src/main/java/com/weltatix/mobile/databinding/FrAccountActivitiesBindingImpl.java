/*
 * Concrete binding for the account activities layout. A static table assigns fourteen view ids to
 * slots 1 to 14 of the array that mapBindings fills from the view tree. Slot 0 is the root
 * ConstraintLayout, which the superclass has no field for, so it is kept here as mboundView0. The
 * layout declares no variables or expressions, so its binding lifecycle is only a dirty flag:
 * invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. The methods touch mDirtyFlags only inside blocks synchronized on
 * this object.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("unchecked")
public class FrAccountActivitiesBindingImpl extends FrAccountActivitiesBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot must be unique and smaller than the array size of 15 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAccountActivitiesLlCard, 1);
        sViewsWithIds.put(R.id.frAccountActivitiesIvCard, 2);
        sViewsWithIds.put(R.id.frAccountActivitiesTvTotalBalanceText, 3);
        sViewsWithIds.put(R.id.frAccountActivitiesTvTotalBalance, 4);
        sViewsWithIds.put(R.id.frAccountActivitiesTvTotalBalanceTry, 5);
        sViewsWithIds.put(R.id.frAccountActivitiesRlSortAndFilter, 6);
        sViewsWithIds.put(R.id.frAccountActivitiesLlFilter, 7);
        sViewsWithIds.put(R.id.frAccountActivitiesTvFilter, 8);
        sViewsWithIds.put(R.id.frAccountActivitiesTvFilterCount, 9);
        sViewsWithIds.put(R.id.frAccountActivitiesRlNoActivity, 10);
        sViewsWithIds.put(R.id.frAccountActivitiesTvNoActivity, 11);
        sViewsWithIds.put(R.id.frAccountActivitiesSv, 12);
        sViewsWithIds.put(R.id.frAccountActivitiesRvActivities, 13);
        sViewsWithIds.put(R.id.frAccountActivitiesBtnMore, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrAccountActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers root slot 0 plus the 14 table entries; adding an entry numbered 15 or higher
        // needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FrAccountActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: the TButton comes first but
        // sits in slot 14, and frAccountActivitiesIvCard takes slot 2. Zero observed fields
        // matches onFieldChange ignoring all changes.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            );
        // Slot 0 is the root, the only view not listed in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, where
        // DataBindingUtil.getBinding looks for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones initial value; it is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; true comes back for every id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, as nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
