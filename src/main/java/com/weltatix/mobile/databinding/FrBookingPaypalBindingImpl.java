/*
 * Binds the PayPal layout to FrBookingPaypalBinding. Static tables assign the included bottom
 * layout to slot 1 and seven views with ids to slots 2 to 8 of a 9-slot array, and the private
 * constructor casts each slot into the parent's fields. There are no variables or expressions, so
 * the overrides only keep a two-bit dirty mask and forward invalidation, the lifecycle owner and
 * rebinds to the included binding. Bit 1 marks a full invalidation and bit 0 a whole change of the
 * include; executeBindings clears both, then runs the include's bindings.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.BR;

public class FrBookingPaypalBindingImpl extends FrBookingPaypalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine entries, the same count passed to mapBindings. The include sits directly under the
        // root (entry 0), and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {com.weltatix.mobile.R.layout.layout_bottom_price_and_continue});
        // Maps view ids to slots, and each number must match a cast in the private constructor.
        // For example, frPaypal_spnCountry maps to 7, and bindings[7] is cast to TSpinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPayment_btnFreePromo, 3);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaypal_imLogo, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaypal_line, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaypal_llCountry, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frPaypal_spnCountry, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frAddAddressDetails_tvCountryError, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrBookingPaypalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine slots in one walk of the view tree, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrBookingPaypalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, index 0, which onFieldChange routes to the include.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.weltatix.mobile.widget.TSpinner) bindings[7]
            );
        // Links the include, so rebind requests from it are routed through this binding.
        setContainedBinding(this.frPaypalLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 1; the include's own flags are reset by the
                // next line.
                mDirtyFlags = 0x2L;
        }
        frPaypalLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (frPaypalLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        frPaypalLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrPaypalLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrPaypalLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrPaypalLlBottom, int fieldId) {
        // Only BR._all sets bit 0; other field ids return false and leave the flags as they are.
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
            // The flags are cleared under the lock before the include runs, so an invalidation
            // during the pass sets new bits.
            mDirtyFlags = 0;
        }
        // There are no own expressions, so running the include's pending bindings completes the
        // pass.
        executeBindingsOn(frPaypalLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frPaypalLlBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
