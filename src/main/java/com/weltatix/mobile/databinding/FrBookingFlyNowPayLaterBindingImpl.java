/*
 * Concrete binding for the same layout. It locates nine objects in the view tree, hands them to
 * the abstract parent, and keeps a flag word that records whether a rebind is owed. The only bound
 * content is the included bottom bar, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it after handling their own flags. A change reported for local
 * field 0 sets bit 0, and executeBindings clears all flags before running the included binding's
 * pending work. The static tables are built once per class load and are shared by every instance.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingFlyNowPayLaterBindingImpl extends FrBookingFlyNowPayLaterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root RelativeLayout, index 1 the included bottom bar, and
        // indexes 2 to 8 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at index 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Maps each view id to the slot where mapBindings places that view; the private
        // constructor reads the views back by these same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 3);
        sViewsWithIds.put(R.id.frFlyNowPayLater_imLogo, 4);
        sViewsWithIds.put(R.id.frFlyNowPayLater_line, 5);
        sViewsWithIds.put(R.id.frFlyNowPayLater_llCountry, 6);
        sViewsWithIds.put(R.id.frFlyNowPayLater_spnCountry, 7);
        sViewsWithIds.put(R.id.frAddAddressDetails_tvCountryError, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0: included bottom layout changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public FrBookingFlyNowPayLaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root using the two tables and returns an Object[9], which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrBookingFlyNowPayLaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, slot 0, which onFieldChange treats as the included bottom bar.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.weltatix.mobile.widget.TSpinner) bindings[7]
            , (com.weltatix.mobile.widget.TButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Links the included binding to this one so that changes inside it reach this binding's
        // rebind logic.
        setContainedBinding(this.frFlyNowPayLaterLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to find the root view during mapping.
        this.mboundView0.setTag(null);
        // Tags root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is folded into the full-rebind
                // state.
                mDirtyFlags = 0x2L;
        }
        frFlyNowPayLaterLlBottom.invalidateAll();
        // Schedules executeBindings to run later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear at this point, so any pending work can come only from the included
        // binding.
        if (frFlyNowPayLaterLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes with the same lifecycle.
        frFlyNowPayLaterLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrFlyNowPayLaterLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrFlyNowPayLaterLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrFlyNowPayLaterLlBottom, int fieldId) {
        // Field id 0 stands for a change to the whole included object. Returning true tells the
        // caller a rebind is needed; any other id is ignored.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Asks the included binding to run its own pending bindings now, within this pass.
        executeBindingsOn(frFlyNowPayLaterLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
