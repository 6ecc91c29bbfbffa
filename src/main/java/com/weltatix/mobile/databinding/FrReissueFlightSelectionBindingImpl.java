/*
 * Concrete binding for the flight selection layout: it finds all 19 views in one pass and hands
 * them to the abstract parent's constructor. The layout declares no binding variables and no
 * observable fields, so the dirty-flag cycle only meets the base class contract. Construction
 * marks the binding dirty and requests a rebind, and executeBindings then just clears the flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReissueFlightSelectionBindingImpl extends FrReissueFlightSelectionBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root, so the ids use slots 1 through 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.frReissue_llPassenger, 2);
        sViewsWithIds.put(R.id.frReissue_rlPassengerCount, 3);
        sViewsWithIds.put(R.id.frReissue_tvPassengerTitle, 4);
        sViewsWithIds.put(R.id.frReissue_tvPassengerCount, 5);
        sViewsWithIds.put(R.id.frReissue_imArrow, 6);
        sViewsWithIds.put(R.id.frReissue_llTravelerPassenger, 7);
        sViewsWithIds.put(R.id.frReissue_rvTravelerPassenger, 8);
        sViewsWithIds.put(R.id.frReissue_llOld, 9);
        sViewsWithIds.put(R.id.frReissue_llOldHeader, 10);
        sViewsWithIds.put(R.id.frReissue_ivOldFlight, 11);
        sViewsWithIds.put(R.id.frReissue_tvOldFlights, 12);
        sViewsWithIds.put(R.id.frReissue_ivExpand, 13);
        sViewsWithIds.put(R.id.frReissue_elOldFlightList, 14);
        sViewsWithIds.put(R.id.frFlightSelection_lvFlight, 15);
        sViewsWithIds.put(R.id.frFlightSelection_flSelectAll, 16);
        sViewsWithIds.put(R.id.frFlightSelection_tvSelectAll, 17);
        sViewsWithIds.put(R.id.frFlightSelection_btnContinue, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrReissueFlightSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus 18 mapped ids. Adding an id to the map without
        // raising this count leaves mapBindings no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrReissueFlightSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices follow the id map, not the argument order. For example, top_line is
        // slot 1 but becomes the last argument, topLine.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding, and later bind
        // calls on the same view, return it.
        setRootTag(root);
        // Starts with a pending bind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and each variable would need
                // its own bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
        // There are no variables, so any id is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views; clearing the flags, under the same lock
        // invalidateAll uses, is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
