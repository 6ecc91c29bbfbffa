/*
 * Builds the concrete binding for fr_reservation_info: static tables tell mapBindings which slot
 * of a six-entry array each view lands in, and the constructor casts those slots into the
 * base-class fields. The only observed field is the included bottom binding, at local field 0, and
 * a whole-binding change from it sets bit 0x1 of mDirtyFlags while invalidateAll sets 0x2.
 * executeBindings clears the flags and only forwards to the included binding, as nothing else here
 * has values to set. Every access to mDirtyFlags locks this.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrReservationInfoBindingImpl extends FrReservationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included layout and 2 to 5 the views with ids. The
        // include entry places layout_bottom_price_and_continue under the root (slot 0) and stores
        // its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {1},
            new int[] {R.layout.layout_bottom_price_and_continue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frReservationInfo_ivInfo, 2);
        sViewsWithIds.put(R.id.frReservationInfo_tvInfoTitle, 3);
        sViewsWithIds.put(R.id.frReservationInfo_ivAttention, 4);
        sViewsWithIds.put(R.id.frReservationInfo_tvAttentionTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrReservationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrReservationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 is the attention icon, 2 the info icon,
        // 1 the bottom binding, 5 the attention title and 3 the info title, so each index must
        // match the table above.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.frReservationInfoLlBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 0x2, so a new binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        frReservationInfoLlBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frReservationInfoLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frReservationInfoLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrReservationInfoLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true reports the change as relevant; any other fieldId leaves the flags unchanged
     * and returns false.
     */
    private boolean onChangeFrReservationInfoLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrReservationInfoLlBottom, int fieldId) {
        // field id 0 means the whole included binding changed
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
            // Flags are cleared before forwarding, so a change flagged while the child executes
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(frReservationInfoLlBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frReservationInfoLlBottom
    flag mapping end*/
}
