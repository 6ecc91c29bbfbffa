/*
 * Maps the fr_booking_sadad view tree onto the fields of FrBookingSadadBinding and keeps the
 * included bottom binding in step with this one. Two static tables tell mapBindings which slot of
 * a 12-entry array each view or include lands in, and the private constructor casts those slots
 * into the parent's fields. No views of this layout are set here. The only tracked state is
 * mDirtyFlags: bit 0 is set when the included binding reports a change, and bit 1 is set by
 * invalidateAll. executeBindings clears the flags and forwards to the included binding, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach that binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingSadadBindingImpl extends FrBookingSadadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, 1 the include and 2 to 11 the views with ids; the count must
        // equal the 12 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include found directly under the root (index 0) goes into slot 1 and is bound as
        // layout_bottom_price_and_continue.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // The constructor reads each view from these exact indices; for example, frSadad_etSadadId
        // maps to 8 and becomes frSadadEtSadadId through bindings[8], so changing a number here
        // means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_btnFreePromo, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_imLogo, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_imInfo, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_tvInfo, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_etId, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_etSadadId, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_llAttention, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_imAttention, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frSadad_tvAttention, 11);
    }
    /**
     * Slot 0, the layout's root ConstraintLayout, which has no field in the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FrBookingSadadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrBookingSadadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the included binding, the id that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        // Registers the included binding as a child of this one, so its rebinds are driven through
        // this binding.
        setContainedBinding(this.FRSadadLlBottom);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, and setRootTag then stores
        // this binding on the root view so a later bind on it can find it.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only bit 1, the catch-all flag, is left set, so any
                // earlier bit 0 is dropped.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views are refreshed in the same pass.
        FRSadadLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks the included
            // binding, so either source of pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (FRSadadLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        FRSadadLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, since no value here is bound to a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFRSadadLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFRSadadLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FRSadadLlBottom, int fieldId) {
        // fieldId 0 is the all-properties id, so only a whole-object change sets bit 0 and returns
        // true to ask for a rebind.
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
            // Flags are cleared under the lock before the forwarded work, so a change raised
            // during it sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(FRSadadLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FRSadad_llBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
