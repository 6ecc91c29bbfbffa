/*
 * Holds the baggage-type screen's view binding. The constructor maps a 17-slot array out of the
 * inflated tree, passes the views to the parent class and links the included flight header binding
 * as a child. State is one dirty-flag word guarded by the instance lock. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it and then runs the child's bindings.
 * hasPendingBindings reports work while either this object or the child still has flags set, and
 * header changes arrive through onFieldChange, where they only set a flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;

public class FrBaggageTypeSelectionBindingImpl extends FrBaggageTypeSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the number of binding slots: index 0 is the root, 1 the container holding the
        // include, 2 the included header binding, and 3 through 16 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Records that the view in slot 1 includes the item_reserved_flight layout and that its
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_reserved_flight"},
            new int[] {2},
            new int[] {R.layout.item_reserved_flight});
        // Maps each view id to its slot; these numbers must match the indexes the private
        // constructor casts from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frBaggageType_nsView, 3);
        sViewsWithIds.put(R.id.frBaggageType_clPassenger, 4);
        sViewsWithIds.put(R.id.frBaggageType_clPassengerImage, 5);
        sViewsWithIds.put(R.id.frBaggageType_tvPassengerTitle, 6);
        sViewsWithIds.put(R.id.frBaggageType_clPassengerCount, 7);
        sViewsWithIds.put(R.id.frBaggageType_tvPassengerCount, 8);
        sViewsWithIds.put(R.id.frBaggageType_imPassenger, 9);
        sViewsWithIds.put(R.id.frBaggageType_viPassengerLine, 10);
        sViewsWithIds.put(R.id.frBaggageType_tvPassengerList, 11);
        sViewsWithIds.put(R.id.frBaggageType_imArrow, 12);
        sViewsWithIds.put(R.id.frBaggageType_elTravelerPassenger, 13);
        sViewsWithIds.put(R.id.frBaggageType_rvPassengers, 14);
        sViewsWithIds.put(R.id.frBaggageType_rvBaggageTypes, 15);
        sViewsWithIds.put(R.id.frBaggageType_btnContinue, 16);
    }
    /**
     * Starts with every bit set so the object counts as dirty until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrBaggageTypeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrBaggageTypeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field id 0 is the included header,
        // routed in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[13]
            , (com.weltatix.mobile.databinding.ItemReservedFlightBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that were needed only to locate these views during mapping.
        this.frBaggageTypeClMain.setTag(null);
        this.frBaggageTypeClRoot.setTag(null);
        // Registers the header as a child binding so it takes part in this binding's rebind cycle.
        setContainedBinding(this.frBaggageTypeHeader);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and bit 0x1 is set separately when the header
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because its views are rebound by its own executeBindings.
        frBaggageTypeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frBaggageTypeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frBaggageTypeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrBaggageTypeHeader((com.weltatix.mobile.databinding.ItemReservedFlightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrBaggageTypeHeader(com.weltatix.mobile.databinding.ItemReservedFlightBinding FrBaggageTypeHeader, int fieldId) {
        // Only a whole-object change from the header marks this binding dirty; any other field id
        // is reported as unhandled.
        if (fieldId == BR._all) {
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
            // Flags are cleared under the lock before the header runs, so a change raised during
            // that rebind sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // This binding writes nothing to its own views, so the only work is rebinding the included
        // header.
        executeBindingsOn(frBaggageTypeHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }



}
