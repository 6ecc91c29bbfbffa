/*
 * Binds the meal-option layout, whose root is a RelativeLayout, to view references and carries no
 * data variables. The constructor walks the inflated tree once through mapBindings, hands ten
 * id-mapped views to the superclass, tags the root with this binding and marks it dirty.
 * executeBindings then only clears the dirty flag, because there are no expressions to evaluate.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrReissueMealOptionBindingImpl extends FrReissueMealOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMealOption_rlMealSelectionRules, 1);
        sViewsWithIds.put(R.id.frMealOption_ivInfo, 2);
        sViewsWithIds.put(R.id.frMealOption_ivDirection, 3);
        sViewsWithIds.put(R.id.frMealOption_rvPassenger, 4);
        sViewsWithIds.put(R.id.frMealOption_tvMuslimMeal, 5);
        sViewsWithIds.put(R.id.frMealOption_tvAsYouWishMeal, 6);
        sViewsWithIds.put(R.id.frMealOption_rlSpecialMeal, 7);
        sViewsWithIds.put(R.id.frMealOption_imSpecialMeal, 8);
        sViewsWithIds.put(R.id.frMealOption_tvSpecialMealTitle, 9);
        sViewsWithIds.put(R.id.frMealOption_tvSpecialMeal, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrReissueMealOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array by scanning root's view tree, placing each view whose
        // id appears in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FrReissueMealOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; with none, onFieldChange has nothing to
        // react to. Each cast must match the view type at its index, e.g. bindings[8] is
        // frMealOption_imSpecialMeal, an AppCompatImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag stores this binding on root, so
        // later bind calls on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and hasPendingBindings reports
                // true until executeBindings resets it.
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
