/*
 * Binds the payment method layout: a root ConstraintLayout, eighteen id-mapped views and one
 * included bottom price and continue layout. The constructor resolves them once into a 20-slot
 * array and passes them to FrBookingPickPaymentMethodBinding in that class's parameter order.
 * Since no variables exist, invalidation, pending checks, lifecycle handling and binding passes
 * only concern this object's mDirtyFlags and the included frManageBookingClBottom. Each change to
 * mDirtyFlags is made while synchronized on this binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FrBookingPickPaymentMethodBindingImpl extends FrBookingPickPaymentMethodBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;


    static {
        // The 20 slots are the root at 0, the include at 1 and the ids at 2 to 19.
        sIncludes = new IncludedLayouts(20);
        // The include is a direct child of the root, slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_bottom_price_and_continue"},
                new int[]{1}, new int[]{R.layout.layout_bottom_price_and_continue});
        // Each id gets a slot. For example, frPickPaymentMethod_rvMethod maps to 14, and the
        // constructor reads bindings[14] as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPickPaymentMethod_llPayWithMile, 2);
        sViewsWithIds.put(R.id.frPickPaymentMethod_clPayWithMile, 3);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvMileHeader, 4);
        sViewsWithIds.put(R.id.frPickPaymentMethod_switchMile, 5);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvMileDescripton, 6);
        sViewsWithIds.put(R.id.frPickPaymentMethod_scrollView, 7);
        sViewsWithIds.put(R.id.frPickPaymentMethod_cvWarning, 8);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvWarning, 9);
        sViewsWithIds.put(R.id.frPickPaymentMethod_rlCMInfo, 10);
        sViewsWithIds.put(R.id.frPickPaymentMethod_ivCMInfo, 11);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvDesc, 12);
        sViewsWithIds.put(R.id.frPickPaymentMethod_llCMInfo, 13);
        sViewsWithIds.put(R.id.frPickPaymentMethod_rvMethod, 14);
        sViewsWithIds.put(R.id.frPickPaymentMethod_rlSignInMSLogo, 15);
        sViewsWithIds.put(R.id.frPickPaymentMethod_imSignInMSLogo, 16);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvTitle, 17);
        sViewsWithIds.put(R.id.frPickPaymentMethod_tvContent, 18);
        sViewsWithIds.put(R.id.guideline, 19);
    }

    public FrBookingPickPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings visits the tree once and fills each slot listed above. A view that is not
        // found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FrBookingPickPaymentMethodBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The casts follow the parent's parameter order, not the slot order. For example, the
        // second argument is bindings[3], the ConstraintLayout for clPayWithMile.
        super(bindingComponent, root, 1
                , (LayoutBottomPriceAndContinueBinding) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (CardView) bindings[8]
                , (ImageView) bindings[16]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[10]
                , (ConstraintLayout) bindings[15]
                , (RecyclerView) bindings[14]
                , (NestedScrollView) bindings[7]
                , (SwitchCompat) bindings[5]
                , (TTextView) bindings[18]
                , (TTextView) bindings[12]
                , (TTextView) bindings[6]
                , (TTextView) bindings[4]
                , (TTextView) bindings[17]
                , (TextView) bindings[9]
                , (Guideline) bindings[19]
        );
        // This links the include to this binding, so that its changes arrive through
        // onFieldChange.
        setContainedBinding(this.frManageBookingClBottom);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag the layout placed on the root view, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup from that view returns it.
        setRootTag(root);
        // Ends construction by scheduling the first pass for both this binding and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means invalidate everything. Assigning it discards any pending 0x1 bit, which
            // the full pass covers.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own views refresh in the same pass.
        frManageBookingClBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the include still has work, even if this binding is clean.
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that LiveData or observers in the include follow the same
        // lifecycle.
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the include, is observed. Any other id returns false.
                return onChangeFrManageBookingClBottom((LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrManageBookingClBottom(LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 sets bit 0x1 and returns true to request a rebind. Other ids
                    // change nothing.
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
            // The flags are reset under the lock before the work runs. A change arriving during
            // the pass then sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // No views of this layout are set from data, so the pass only runs the include's pending
        // bindings.
        executeBindingsOn(frManageBookingClBottom);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so nothing is stored and every id reports success.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): frManageBookingClBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
