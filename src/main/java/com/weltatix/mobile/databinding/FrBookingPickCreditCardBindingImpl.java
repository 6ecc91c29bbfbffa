/*
 * Binds a credit card selection screen whose root holds an included bottom price and continue
 * layout. The class exposes the inner views and forwards every binding pass to that included
 * binding. The constructor locates the views once through mapBindings and then marks everything
 * dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * object first and then on the included binding. The shared mDirtyFlags bitmask records whether a
 * pass is due.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableLayout;

public class FrBookingPickCreditCardBindingImpl extends FrBookingPickCreditCardBinding {
    /**
     * Says the root view, slot 0, holds one include whose binding is stored in slot 1 of the
     * mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. The expandable card container goes to 2, the card list to 3
     * and the add-new row to 4, which the private constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a change in the included binding and bit 0x2 a full invalidation. Starting at
     * -1 sets every bit, so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;


    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_bottom_price_and_continue"},
                new int[]{1}, new int[]{R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPickCreditCard_llCreditCard, 2);
        sViewsWithIds.put(R.id.frPickCreditCard_rvCardSelection, 3);
        sViewsWithIds.put(R.id.itemAddCreditCard_llAddNew, 4);
    }

    public FrBookingPickCreditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 5 is the root, the include and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FrBookingPickCreditCardBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the number of observed local fields; the included binding is field 0.
        super(bindingComponent, root, 1
                , (LayoutBottomPriceAndContinueBinding) bindings[1]
                , (ExpandableLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[4]
        );
        // Links the child binding to this one so that its changes reach onFieldChange here.
        setContainedBinding(this.frPickCreditCardLlBottom);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, so a pending 0x1 bit is absorbed into
            // the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        frPickCreditCardLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts, even when this object's own flags are clear.
        if (frPickCreditCardLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frPickCreditCardLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFrPickCreditCardLlBottom((LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrPickCreditCardLlBottom(LayoutBottomPriceAndContinueBinding FrPickCreditCardLlBottom, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the work, under the same lock the setters use. A change
            // that arrives during the pass then sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass only runs the include's pending
        // bindings.
        executeBindingsOn(frPickCreditCardLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so nothing is stored and every id reports success.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): frPickCreditCardLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
