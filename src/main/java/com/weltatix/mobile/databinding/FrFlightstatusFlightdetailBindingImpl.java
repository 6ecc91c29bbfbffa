/*
 * Binds the flight detail layout. mapBindings walks the inflated tree, placing the root in slot 0
 * and each view listed in sViewsWithIds in its own slot, and the private constructor hands those
 * slots to the base class. With no bound expressions, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrFlightstatusFlightdetailBindingImpl extends FrFlightstatusFlightdetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 16; the root needs no entry because mapBindings places it in slot 0.
        sViewsWithIds.put(R.id.frDetail_llTop, 1);
        sViewsWithIds.put(R.id.frFlightNumber_tvNumberLabel, 2);
        sViewsWithIds.put(R.id.frDetail_tvFlightCode, 3);
        sViewsWithIds.put(R.id.frDetail_tvDateLabel, 4);
        sViewsWithIds.put(R.id.frDetail_fdvDate, 5);
        sViewsWithIds.put(R.id.frChangeFlightTwo_rlChangedFlights, 6);
        sViewsWithIds.put(R.id.frDetail_ivStatusIcon, 7);
        sViewsWithIds.put(R.id.frDetail_tvStatusText, 8);
        sViewsWithIds.put(R.id.frDetail_vpFlights, 9);
        sViewsWithIds.put(R.id.frDetail_cpiFlights, 10);
        sViewsWithIds.put(R.id.frDetail_llUpdateRoot, 11);
        sViewsWithIds.put(R.id.frDetail_tvUpdateTime, 12);
        sViewsWithIds.put(R.id.frDetail_llFooterButtonsRoot, 13);
        sViewsWithIds.put(R.id.frDetail_btnShare, 14);
        sViewsWithIds.put(R.id.frDetail_btnStartObserving, 15);
        sViewsWithIds.put(R.id.frDetail_llCantObserveRoot, 16);
    }

    public FrFlightstatusFlightdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at 0 up to the highest mapped slot, 16; an id added at slot 17
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrFlightstatusFlightdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the airport binding, the root in slot 0 is exposed through the base field
        // frDetailRlRoot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[14]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[10]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        // Clears the root's plain tag first, then setRootTag stores this binding; swapping the
        // order could lose the binding where it is kept in the plain tag.
        frDetailRlRoot.setTag(null);
        setRootTag(root);
        // Requests the first rebind only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set; this narrows it to 0x1, and it stays
                // nonzero until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before one frame lead to a single pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view value depends on data, so clearing the flag alone ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
