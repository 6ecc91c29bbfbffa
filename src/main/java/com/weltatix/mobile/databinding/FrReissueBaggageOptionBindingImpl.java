/*
 * Concrete binding for fr_reissue_baggage_option that finds the layout's views, links the included
 * buy-baggage layout as a child binding and tracks pending work in a bitmask. The public
 * constructor lets mapBindings fill a seven-slot array using sIncludes and sViewsWithIds, then
 * hands the slots to the parent class. The layout has no variables, so executeBindings only clears
 * the mask and runs the child's bindings; bits are set by invalidateAll and by onFieldChange when
 * the child reports a change.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.BR;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public class FrReissueBaggageOptionBindingImpl extends FrReissueBaggageOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container holding the include and slot 3 receives the included binding,
        // which is why the constructor casts bindings[3] to ItemActionBuyBaggageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_action_buy_baggage"},
            new int[] {3},
            new int[] {R.layout.item_action_buy_baggage});
        // Views looked up by id go to the listed slots; slot 2 stays a plain View and is wrapped
        // by ItemActionTrackBaggageBinding.bind in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frBaggageOption_cvTrackBaggage, 2);
        sViewsWithIds.put(R.id.frBaggageOption_rvPassenger, 4);
        sViewsWithIds.put(R.id.frBaggageOption_tvExcessBaggage, 5);
        sViewsWithIds.put(R.id.frReissue_tvBaggageOptionMoreInformation, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FrReissueBaggageOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrReissueBaggageOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the buy-baggage child, the id
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding) bindings[3]
            , bindings[2] != null ? com.weltatix.mobile.databinding.ItemActionTrackBaggageBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[4]
            , (AutofitTextView) bindings[5]
            , (AutofitTextView) bindings[6]
            );
        // Links the child to this binding so its rebind requests are routed through this one.
        setContainedBinding(this.frBaggageOptionCvBuyExtraBaggage);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags on slots 0 and 1 removes the markers mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only flag 1 and clears flag 0, replacing the all-ones start value; the
                // child is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        frBaggageOptionCvBuyExtraBaggage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, even when this mask is 0.
        if (frBaggageOptionCvBuyExtraBaggage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frBaggageOptionCvBuyExtraBaggage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the buy-baggage child, is observed; any other id returns false and
                // marks nothing.
                return onChangeFrBaggageOptionCvBuyExtraBaggage((com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrBaggageOptionCvBuyExtraBaggage(com.weltatix.mobile.databinding.ItemActionBuyBaggageBinding FrBaggageOptionCvBuyExtraBaggage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets flag 0 (0x1), so hasPendingBindings returns true until
                        // executeBindings resets the mask.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(frBaggageOptionCvBuyExtraBaggage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frBaggageOptionCvBuyExtraBaggage
        flag 1 (0x2L): null
    flag mapping end*/
}
