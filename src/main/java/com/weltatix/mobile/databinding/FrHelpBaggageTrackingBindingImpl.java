/*
 * Connects the baggage-tracking form layout to its typed binding. The public constructor walks the
 * root view once through mapBindings, which uses the id table to drop each view into a fixed slot
 * of an Object array. The private constructor then casts those slots into the parent's fields. The
 * layout has no variables and no observed fields, so the dirty-flag word only records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrHelpBaggageTrackingBindingImpl extends FrHelpBaggageTrackingBinding  {

    /**
     * Null means the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * five ids take slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frBaggageTracking_tilReferanceNumber, 1);
        sViewsWithIds.put(R.id.frBaggageTracking_etReferanceNumber, 2);
        sViewsWithIds.put(R.id.frBaggageTracking_tilSurname, 3);
        sViewsWithIds.put(R.id.frBaggageTracking_etSurname, 4);
        sViewsWithIds.put(R.id.frBaggageTracking_btnCheck, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrHelpBaggageTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five mapped ids. A smaller size would leave no
        // room for slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrHelpBaggageTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts must line up with the id
        // table: the button is slot 5, the edit texts are slots 2 and 4, and the input layouts are
        // slots 1 and 3.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[2]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (com.weltatix.mobile.widget.TTextInput) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root. setRootTag then stores this
        // binding on root, so a later bind on the same view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, so any nonzero value means a rebind is pending.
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
            // Accepts every id and value without storing them and returns true in all cases.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings just clears the
            // pending flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
