/*
 * Connects an inflated fr_airport_selection tree to the binding's fields. mapBindings gathers the
 * LinearLayout root and six id-tagged views into a seven-slot array, the private constructor casts
 * and forwards them, and invalidateAll marks a first rebind. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrAirportSelectionBindingImpl extends FrAirportSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 6 in layout order; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frAirportSelection_tvTitle, 1);
        sViewsWithIds.put(R.id.dgBookingAirportSelection_ivClose, 2);
        sViewsWithIds.put(R.id.frAirportSelection_etSearch, 3);
        sViewsWithIds.put(R.id.frAirportSelection_llIRRInfo, 4);
        sViewsWithIds.put(R.id.frAirportSelection_tvNoAirport, 5);
        sViewsWithIds.put(R.id.frAirportSelection_lvList, 6);
    }
    /**
     * The root LinearLayout from slot 0, kept privately so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrAirportSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 equals the six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrAirportSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into field order; for example, the ListView is the fourth view argument
        // but lives in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.TEdittext) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones; this call sets 0x1 and requests a
        // rebind.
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
