/*
 * Concrete binding for fr_refund_methods: it finds the layout's views once, passes them to the
 * abstract parent's constructor, and forwards binding work to the included bottom
 * price-and-continue binding. The static tables tell mapBindings where each view goes in a 23-slot
 * array, and the constructor casts those slots into the parent's fields, registers the included
 * binding as its child, tags the root and schedules a first bind. mDirtyFlags records pending work
 * under the instance lock: bit 0x1 is set when the child reports a change and bit 0x2 by
 * invalidateAll. executeBindings clears both and runs the child's pending bindings, which is all
 * it does because this binding evaluates no expressions itself.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrRefundMethodsBindingImpl extends FrRefundMethodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: index 0 is the root, 1 is the included binding, and 2 to 22 are the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at index 0, the root ConstraintLayout; its binding
        // lands in slot 1, and the layout name and id tell mapBindings which binding class to
        // create for it.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Maps each view id to its slot so mapBindings can place views it finds by id; these
        // indices must match the casts in the private constructor, or a field gets the wrong view
        // or the cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frRefundMethods_llNew, 2);
        sViewsWithIds.put(R.id.frRefundMethods_llOldHeader, 3);
        sViewsWithIds.put(R.id.frRefundMethods_ivOldFlight, 4);
        sViewsWithIds.put(R.id.frRefundMethods_tvOldFlights, 5);
        sViewsWithIds.put(R.id.frReissue_ivOldFlightExpander, 6);
        sViewsWithIds.put(R.id.frRefundMethods_elNewFlightList, 7);
        sViewsWithIds.put(R.id.frRefundMethods_rvFlightsNew, 8);
        sViewsWithIds.put(R.id.frRefundMethods_llPassenger, 9);
        sViewsWithIds.put(R.id.frRefundMethods_rlPassengerCount, 10);
        sViewsWithIds.put(R.id.frRefundMethods_tvPassengerTitle, 11);
        sViewsWithIds.put(R.id.frRefundMethods_tvViewPassengerList, 12);
        sViewsWithIds.put(R.id.frRefundMethods_imArrow, 13);
        sViewsWithIds.put(R.id.frRefundMethods_llPassengerCount, 14);
        sViewsWithIds.put(R.id.frRefundMethods_tvPassengerCount, 15);
        sViewsWithIds.put(R.id.frRefundMethods_tvPassengerView, 16);
        sViewsWithIds.put(R.id.frRefundMethods_seperator, 17);
        sViewsWithIds.put(R.id.frRefundMethods_llTravelerPassenger, 18);
        sViewsWithIds.put(R.id.frRefundMethods_rvTravelerPassenger, 19);
        sViewsWithIds.put(R.id.frRefundMethods_clMethods, 20);
        sViewsWithIds.put(R.id.frRefundMethod_tvMethodsHeader, 21);
        sViewsWithIds.put(R.id.frRefundMethod_rvMethods, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns the filled 23-slot array that the
     * private constructor unpacks.
     */
    public FrRefundMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FrRefundMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, for the included bottom
        // binding, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.weltatix.mobile.widget.ExpandableNonHeightLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            );
        // Makes this binding the child's container, so a rebind the child requests is scheduled
        // through this binding instead of on its own.
        setContainedBinding(this.frRefundMethodLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Must come last: invalidateAll touches frRefundMethodLlBottom, which the super call has
        // only just set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, replacing earlier bits, because
                // executeBindings never reads the individual bits. The all-ones start value of
                // mDirtyFlags never survives construction, since the constructor ends with this
                // call.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views rebind in the same pass.
        frRefundMethodLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the child keeps its own flags and lock.
        if (frRefundMethodLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's bindings use the same lifecycle owner as this one.
        frRefundMethodLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFrRefundMethodLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrRefundMethodLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrRefundMethodLlBottom, int fieldId) {
        // fieldId 0 is the catch-all change id: it sets bit 0x1 and returns true so
        // ViewDataBinding schedules a rebind; any other field id of the child is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child pass, so a change reported during that pass sets a bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass, instead of waiting for the
        // child's own scheduled rebind.
        executeBindingsOn(frRefundMethodLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is discarded; nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frRefundMethodLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
