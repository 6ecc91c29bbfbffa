/*
 * Binds the fr_booking_ideal_bank layout. mapBindings fills a six-slot array from the include and
 * id tables, and the private constructor passes those slots to the parent in its parameter order.
 * The included price-and-continue binding is the single observed field, so invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to it after this binding updates
 * mDirtyFlags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingIdealBankBindingImpl extends FrBookingIdealBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 the include, and slots 2 to 5 the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frIdealBank_svScroll, 2);
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 3);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 4);
        sViewsWithIds.put(R.id.frIdealBank_llBankList, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FrBookingIdealBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Parent order differs from slot order: slot 5 (frIdealBank_llBankList) goes first and slot 1
     * second, so each cast must keep its slot.
     */
    private FrBookingIdealBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (com.weltatix.mobile.widget.TButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through here.
        setContainedBinding(this.frIdealBankLlBottom);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) marks the whole binding stale and overwrites any earlier bits.
                mDirtyFlags = 0x2L;
        }
        frIdealBankLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has unexecuted changes.
        if (frIdealBankLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true and nothing is stored, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frIdealBankLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrIdealBankLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrIdealBankLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrIdealBankLlBottom, int fieldId) {
        // fieldId 0 ORs in 0x1, so flags of 0 become 0x1 and hasPendingBindings turns true; any
        // other id is ignored.
        if (fieldId == 0) {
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
            // Reset under the same lock the setters use, and before the child runs, so changes
            // made during execution stay pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frIdealBankLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frIdealBankLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
