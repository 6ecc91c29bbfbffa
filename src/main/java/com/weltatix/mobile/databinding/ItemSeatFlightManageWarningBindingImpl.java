/*
 * Connects the warning layout's views to its binding and keeps the dirty-flag bookkeeping, but
 * binds no data. setFlightDetail only stores the item. executeBindings clears the pending bits
 * without writing to any view, so the card shows only what the layout itself defines.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.RoundedDashView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class ItemSeatFlightManageWarningBindingImpl extends ItemSeatFlightManageWarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views looked up by id; slot 0 is the root card, the only view
        // carrying a binding tag.
        sViewsWithIds.put(R.id.itemAccessibilityFlightWarning_icExclamation, 1);
        sViewsWithIds.put(R.id.itemAccessibilityFlightWarning_tvWarning, 2);
        sViewsWithIds.put(R.id.itemAccessibilityFlightWarning_btnRefund, 3);
        sViewsWithIds.put(R.id.roundedDashView, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSeatFlightManageWarningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSeatFlightManageWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TButton) bindings[3]
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TTextView) bindings[2]
            , (RoundedDashView) bindings[4]
            );
        this.itemAccessibilityFlightWarningCvWarning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Even though no view reads the item, this sets bit 0x2 and requests a rebind, so
                // hasPendingBindings is true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: flightDetail variable id
        if (8 == variableId) {
            setFlightDetail((FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetail(@Nullable FlightDetailSeatItem FlightDetail) {
        // Sets no dirty bit, sends no notification and requests no rebind, so storing an item
        // alone changes nothing on screen.
        this.mFlightDetail = FlightDetail;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits ends the pending state; no views have to be updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }
}
