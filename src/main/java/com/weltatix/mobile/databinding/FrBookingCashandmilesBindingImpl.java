/*
 * Connects the cash-and-miles booking layout's views to the generated base binding and keeps the
 * included bottom price-and-continue binding in step with it. The two static tables tell
 * mapBindings which of 12 slots each view fills: slot 0 is the root RelativeLayout, slot 1 is the
 * included layout, and slots 2 to 11 are views found by id. Pending work is recorded in
 * mDirtyFlags under synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the included binding. No variables are bound, so running
 * the bindings only clears the flags and runs the included binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingCashandmilesBindingImpl extends FrBookingCashandmilesBinding {

    /**
     * The layout in slot 0 contains exactly one include, layout_bottom_price_and_continue, and
     * that include's binding is stored in slot 1 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Maps each id-tagged view to its slot, here 2 through 11; together with the root and the
        // include, the array needs the 12 entries that mapBindings is given.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 3);
        sViewsWithIds.put(R.id.frCashAndMiles_imMSCard, 4);
        sViewsWithIds.put(R.id.frCashAndMiles_tvMemberNo, 5);
        sViewsWithIds.put(R.id.frCashAndMiles_tvMiles, 6);
        sViewsWithIds.put(R.id.frCashAndMiles_rvOffers, 7);
        sViewsWithIds.put(R.id.frCashAndMiles_rlAmount, 8);
        sViewsWithIds.put(R.id.frCashAndMiles_tvAmount, 9);
        sViewsWithIds.put(R.id.frCashAndMiles_ivDesc3Info, 10);
        sViewsWithIds.put(R.id.frCashAndMiles_ivDesc4Info, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingCashandmilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and uses both static tables to fill a
        // 12-entry array; the private constructor then casts each entry by index to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrBookingCashandmilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included binding, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Marks the included binding as contained by this one, so that its changes are reported
        // back through onFieldChange as local field 0.
        setContainedBinding(this.frCashAndMilesLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag tags the root view with this binding, so a later lookup from that view
        // returns this binding.
        setRootTag(root);
        // Starts out dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 (0x2) instead of OR-ing it in, which drops flag 0; this costs
                // nothing because the included binding is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        frCashAndMilesLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the binding's own flags are read under the lock; the included binding is queried
        // outside it.
        if (frCashAndMilesLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frCashAndMilesLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports success, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrCashAndMilesLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrCashAndMilesLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrCashAndMilesLlBottom, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Flag 0 records that the included binding changed; the next
                        // executeBindings clears it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the included binding runs, so a change raised while it
            // runs leaves a new flag instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frCashAndMilesLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frCashAndMilesLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
