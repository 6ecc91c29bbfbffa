/*
 * Concrete binding for the fare-rules icon layout. A static table gives each view with an id a
 * slot, mapBindings walks the inflated tree once to fill a five-slot array, and the constructor
 * casts those slots into the parent's fields. The layout declares no variables or expressions, so
 * the invalidateAll, requestRebind and executeBindings cycle only sets and clears a flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ListAdapterFareRulesIconBindingImpl extends ListAdapterFareRulesIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so ids start at 1. For example, the view with id
        // itemFareRulesIcon_imFare goes to bindings[4], which the constructor passes as
        // itemFareRulesIconImFare.
        sViewsWithIds.put(R.id.itemFareRulesIcon_rlRoot, 1);
        sViewsWithIds.put(R.id.itemFareRulesIcon_tvFare, 2);
        sViewsWithIds.put(R.id.itemFareRules_ivQuestion, 3);
        sViewsWithIds.put(R.id.itemFareRulesIcon_imFare, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListAdapterFareRulesIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be larger than the highest slot in the table (4). Otherwise that view
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListAdapterFareRulesIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view in that slot has a different
        // class.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag now that the slots are filled. setRootTag then stores this binding
        // on the root so lookups from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a bind as pending so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a scheduled rebind has not run yet.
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
        // The local field count passed up is 0, so no observed field exists that could trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole bind and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
