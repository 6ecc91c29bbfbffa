/*
 * Finds the flights layout's views in one pass, passes them to the base class and marks the
 * binding dirty. The rebind pass has no expressions to run, so it only clears the dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrCheckinYourFlightsBindingImpl extends FrCheckinYourFlightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids in slots 1 to 5 plus the root in slot 0 give the 6 entries requested from
     * mapBindings. Slots follow this table, not the field order, so lvFlights lands in slot 4.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frYourFlights_rvMissingPnr, 1);
        sViewsWithIds.put(R.id.frYourFlights_tvContent, 2);
        sViewsWithIds.put(R.id.myBookingsItem_btnDirection, 3);
        sViewsWithIds.put(R.id.frYourFlights_lvFlights, 4);
        sViewsWithIds.put(R.id.frYourFlights_vFooterLine, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrCheckinYourFlightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrCheckinYourFlightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; each index must match the table
        // above, or the cast fails or the wrong view is stored.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // The root RelativeLayout is only held privately. Clearing its tag and calling setRootTag
        // records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initializer's all-ones value into 0x1 and schedules a rebind.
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
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
