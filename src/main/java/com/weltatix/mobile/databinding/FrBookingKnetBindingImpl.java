/*
 * Binds the KNET booking layout's views into its base binding's fields and relays rebinds to the
 * single included bottom-bar binding. A static include table and id table place the root in slot
 * 0, the include in slot 1 and the eight id'd views in slots 2 to 9. mapBindings fills a 10-slot
 * array from them, and the private constructor casts the slots in superclass parameter order.
 * Because the layout binds no expressions, the dirty-flag word only tracks a change in the include
 * or a full invalidation, and executeBindings just clears it and runs the include.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingKnetBindingImpl extends FrBookingKnetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 slots cover the root, the include and eight id'd views, and this count must equal
        // the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are read back by the casts in the private constructor, so the two
        // must change together.
        sViewsWithIds.put(R.id.frKnet_llFreePromo, 2);
        sViewsWithIds.put(R.id.frKnet_btnFreePromo, 3);
        sViewsWithIds.put(R.id.frKnet_imLogo, 4);
        sViewsWithIds.put(R.id.frKnet_imInfo, 5);
        sViewsWithIds.put(R.id.frKnet_tvInfo, 6);
        sViewsWithIds.put(R.id.frKnet_llAttention, 7);
        sViewsWithIds.put(R.id.frKnet_imAttention, 8);
        sViewsWithIds.put(R.id.frKnet_tvAttention, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrBookingKnetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk yields the array of views and the include binding, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrBookingKnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is that of the superclass parameters: slot 8 (frKnet_imAttention) comes before
        // slot 5 because its parameter is declared earlier.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // Makes the included binding send its rebind requests through this binding.
        setContainedBinding(this.FRKnetLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookups from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty and supersedes the single-field bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidation does not cascade by itself, so the include is invalidated explicitly.
        FRKnetLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the include counts as well, which is why it is checked after the
            // local flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (FRKnetLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set; any id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        FRKnetLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFRKnetLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFRKnetLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FRKnetLlBottom, int fieldId) {
        // Field id 0 of the include sets bit 0x1, and any other id is ignored.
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
            // The flags reset without being read because no local expressions depend on them; the
            // include then executes its own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(FRKnetLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FRKnet_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
