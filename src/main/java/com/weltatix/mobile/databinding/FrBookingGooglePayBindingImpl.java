/*
 * Binds the Google Pay booking layout. The static tables tell mapBindings where the root, the one
 * included price-and-continue layout and the eleven id-carrying views sit, and the constructor
 * hands the resulting views to the parent class. The included binding is the only observed field
 * (local field 0), so its changes and pending work reach this binding through onFieldChange,
 * hasPendingBindings, invalidateAll and executeBindings. mDirtyFlags is the shared state:
 * invalidation and child changes set bits in it, and executeBindings clears it before delegating
 * to the child.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingGooglePayBindingImpl extends FrBookingGooglePayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root, index 1 the included layout, and indices 2 to 12
        // the views listed below; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at index 0, and its binding lands in slot 1, which the
        // constructor casts to LayoutBottomPriceAndContinueBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frGooglePay_btnFreePromo, 3);
        sViewsWithIds.put(R.id.layoutGooglePlay, 4);
        sViewsWithIds.put(R.id.frGooglePay_imLogo, 5);
        sViewsWithIds.put(R.id.frGooglePay_llAttentionDesc, 6);
        sViewsWithIds.put(R.id.frGooglePay_imInfo, 7);
        sViewsWithIds.put(R.id.frGooglePay_tvInfo, 8);
        sViewsWithIds.put(R.id.frGooglePay_llAttention, 9);
        sViewsWithIds.put(R.id.frGooglePay_imAttention, 10);
        sViewsWithIds.put(R.id.frGooglePay_tvAttention, 11);
        sViewsWithIds.put(R.id.frGooglePay_paymentButton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FrBookingGooglePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order while each cast reads the slot
     * given in sViewsWithIds, so slot 3 (frGooglePay_btnFreePromo) is the second view argument;
     * the 1 is the count of observed local fields.
     */
    private FrBookingGooglePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through here.
        setContainedBinding(this.FRGooglePayLlBottom);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; setRootTag then ties this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding bit; it overwrites earlier bits, so 0x3 becomes
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, because its bindings run only through
        // executeBindingsOn below.
        FRGooglePayLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the child keeps its own flags; a clean parent still
        // reports work the child has pending.
        if (FRGooglePayLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and every id, known or not, is
        // reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        FRGooglePayLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFRGooglePayLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFRGooglePayLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FRGooglePayLlBottom, int fieldId) {
        // Only fieldId 0 sets bit 0x1; with flags at 0x2 this gives 0x3. Any other id returns
        // false and triggers no rebind.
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
            // Flags are cleared before the child runs, so a change arriving during execution sets
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // The included layout's bindings are the only work done here.
        executeBindingsOn(FRGooglePayLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FRGooglePayLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
