/*
 * Concrete binding for the baggage dialog layout. A static table gives six ids slots 1 to 6,
 * mapBindings fills a 7-slot array from the inflated tree, and the private constructor passes
 * those slots to the superclass. Slot 1, the included layout's root, is wrapped in its own binding
 * before it is passed. Slot 0 is the root ConstraintLayout, kept in mboundView0. No variables are
 * bound, so mDirtyFlags only tracks whether a rebind is pending.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrTrackBaggageDialogBindingImpl extends FrTrackBaggageDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indexes read in the private constructor, and slot
        // 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frTrackBaggage_clDateFlight, 1);
        sViewsWithIds.put(R.id.frTrackBaggage_tvTop, 2);
        sViewsWithIds.put(R.id.frTrackBaggage_ivClose, 3);
        sViewsWithIds.put(R.id.frTrackBaggage_groupTop, 4);
        sViewsWithIds.put(R.id.frTrackBaggage_cpiFlightPager, 5);
        // sIncludes stays null, so the included layout is located only through its id in this
        // table.
        sViewsWithIds.put(R.id.frTrackBaggage_vpFlightBaggagePager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrTrackBaggageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one slot for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrTrackBaggageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.weltatix.mobile.databinding.LayoutDateAndFlightBinding.bind((android.view.View) bindings[1]) : null
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, and then setRootTag records this binding on
        // the root for later lookups by bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Reports true for any variable id without storing the value, because the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
