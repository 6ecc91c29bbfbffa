/*
 * Binds the flight detail dialog layout to typed view references without binding any data. The
 * static table maps nine view ids to slot indexes 1 to 9, mapBindings fills a ten-slot array whose
 * slot 0 is the root, and the private constructor casts each slot into the view fields held by the
 * parent type. The dirty flag word is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrFlightDetailDialogBindingImpl extends FrFlightDetailDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot indexes here must match the casts in the private constructor; for example
        // frFlightDetail_btnDoCheckIn lands in slot 9, which is cast to TButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frFlightDetail_rlTop, 1);
        sViewsWithIds.put(R.id.frFlightDetail_ivClose, 2);
        sViewsWithIds.put(R.id.frFlightDetail_rlDirection, 3);
        sViewsWithIds.put(R.id.frFlightDetail_fdvDetail, 4);
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.frFlightDetail_llFlightDirectionRoot, 6);
        sViewsWithIds.put(R.id.frFlightDetail_vpFlightPager, 7);
        sViewsWithIds.put(R.id.frFlightDetail_cpiFlightPager, 8);
        sViewsWithIds.put(R.id.frFlightDetail_btnDoCheckIn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrFlightDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root in slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrFlightDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[9]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[8]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.weltatix.mobile.widget.TFlightDirectionView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag lets the root view be mapped
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to the views here; the only effect is clearing the pending state, so
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
