/*
 * Implements the header binding as a plain view holder. The constructor maps seven views with ids,
 * plus the root, into an eight-slot array, passes them to the superclass and requests a first
 * pass. The dirty mask has a single refresh bit, 0x1. executeBindings only clears that bit, so a
 * rebind cycle never writes to these views.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemFlightSegmentHeaderBindingImpl extends ItemFlightSegmentHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 1 to 7. mapBindings puts the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemFlightHeader_tvEdit, 1);
        sViewsWithIds.put(R.id.flightIcon, 2);
        sViewsWithIds.put(R.id.itemFlightHeader_tvDepartureTime, 3);
        sViewsWithIds.put(R.id.itemFlightHeader_tvArrivalTime, 4);
        sViewsWithIds.put(R.id.itemFlightHeader_tvDepartureAirportCode, 5);
        sViewsWithIds.put(R.id.itemFlightHeader_tvArrivalAirportCode, 6);
        sViewsWithIds.put(R.id.itemFlightHeader_tvRph, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlightSegmentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFlightSegmentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slots are reordered to fit the superclass
        // parameters: for example, slot 2 is the icon and slot 1 the edit text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which was used to find it during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and schedules a pass that will only clear it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit the mask uses, so after this call hasPendingBindings
                // returns true until executeBindings runs.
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
        // Returns true for every id and ignores the value, so the result cannot show that a
        // variable is unknown to this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the mask, and no view is written. hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
