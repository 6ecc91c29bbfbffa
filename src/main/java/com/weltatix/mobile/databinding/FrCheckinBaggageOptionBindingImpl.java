/*
 * Binds the views of a layout holding a close icon, a passenger list, two text views and an
 * embedded buy-baggage item, and keeps that embedded binding in step with this one. The static
 * tables let mapBindings fill nine view slots, and slot 2 holds the embedded item's binding. One
 * long of dirty bits, guarded by synchronizing on this, records pending work. invalidateAll and
 * changes reported by the embedded binding set these bits, hasPendingBindings reads them, and
 * executeBindings clears them before running the embedded binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrCheckinBaggageOptionBindingImpl extends FrCheckinBaggageOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings. The view in slot 1 hosts the included
        // item_action_buy_baggage layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_action_buy_baggage"},
            new int[] {2},
            new int[] {com.weltatix.mobile.R.layout.item_action_buy_baggage});
        // Views found by id land in slots 3 to 8; slots 0 and 1 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.relativeLayout3, 3);
        sViewsWithIds.put(R.id.frBaggageOption_ivClose, 4);
        sViewsWithIds.put(R.id.frBaggageOption_rvPassenger, 5);
        sViewsWithIds.put(R.id.frBaggageOption_tvExcessBaggage, 6);
        sViewsWithIds.put(R.id.frBaggageOption_llForMore, 7);
        sViewsWithIds.put(R.id.frReissue_tvBaggageOptionMoreInformation, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FrCheckinBaggageOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrCheckinBaggageOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the included binding is observed as field 0. The
        // arguments follow the parent constructor's order, not slot order, so slot 2 comes first
        // and slot 3 last.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Registers the included binding so that its change notifications reach onFieldChange with
        // local field id 0.
        setContainedBinding(this.frBaggageOptionCvBuyBaggage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no source field and is set only here, to force a full rebind. The
                // included binding is invalidated too, so both refresh together.
                mDirtyFlags = 0x2L;
        }
        frBaggageOptionCvBuyBaggage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frBaggageOptionCvBuyBaggage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frBaggageOptionCvBuyBaggage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrBaggageOptionCvBuyBaggage((com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrBaggageOptionCvBuyBaggage(com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding FrBaggageOptionCvBuyBaggage, int fieldId) {
        // field id 0 means all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks the included binding as changed, and returning true tells the
                    // caller a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing; this class keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change raised during that
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frBaggageOptionCvBuyBaggage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FrBaggageOptionCvBuyBaggage
        flag 1 (0x2L): null
    flag mapping end*/
}
