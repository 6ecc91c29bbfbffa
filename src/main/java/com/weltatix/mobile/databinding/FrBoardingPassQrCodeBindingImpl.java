/*
 * Binds the boarding pass QR layout to typed view references; there are no data variables or
 * expressions. The public constructor maps the inflated tree into a 20-slot array using the static
 * id-to-slot table. It then hands the typed entries to the superclass and marks the binding dirty.
 * Since nothing is bound, executeBindings only clears that flag, so the flag matters only to
 * hasPendingBindings.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class FrBoardingPassQrCodeBindingImpl extends FrBoardingPassQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is left for the
     * root ConstraintLayout, so ids use slots 1 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frBoardingPassQR_clTitle, 1);
        sViewsWithIds.put(R.id.frBoardingPassQR_ivBack, 2);
        sViewsWithIds.put(R.id.frBoardingPassQR_ivClose, 3);
        sViewsWithIds.put(R.id.frBoardingPassQR_ivLogoTHY, 4);
        sViewsWithIds.put(R.id.frBoardingPassQR_clFlightDateDetail, 5);
        sViewsWithIds.put(R.id.frBoardingPassQR_clDepAirport, 6);
        sViewsWithIds.put(R.id.frBoardingPassQR_tvDepAirPortCode, 7);
        sViewsWithIds.put(R.id.frBoardingPassQR_clCenterAirport, 8);
        sViewsWithIds.put(R.id.frBoardingPassQR_vwCircleLeft, 9);
        sViewsWithIds.put(R.id.frBoardingPassQR_vwLineLeft, 10);
        sViewsWithIds.put(R.id.frBoardingPassQR_ivFlightIcon, 11);
        sViewsWithIds.put(R.id.frBoardingPassQR_vwLineRight, 12);
        sViewsWithIds.put(R.id.frBoardingPassQR_vwCircleRight, 13);
        sViewsWithIds.put(R.id.frBoardingPassQR_clArrivalAirport, 14);
        sViewsWithIds.put(R.id.frBoardingPassQR_tvArrivalAirPortCode, 15);
        sViewsWithIds.put(R.id.frBoardingPassQR_ivBarcode, 16);
        sViewsWithIds.put(R.id.frBoardingPassQR_clPassenger, 17);
        sViewsWithIds.put(R.id.frBoardingPassQR_tvName, 18);
        sViewsWithIds.put(R.id.frBoardingPassQR_tvFrequentFlyer, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set counts as pending before the first invalidateAll; after that the value is only
     * 1 (pending) or 0 (bound).
     */
    private long mDirtyFlags = -1L;

    public FrBoardingPassQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 covers slots 0 through 19, so giving a view slot 20 or higher would need
        // this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FrBoardingPassQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first view
        // passed is bindings[14], the arrival airport container; 0 observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (AutofitTextView) bindings[15]
            , (AutofitTextView) bindings[7]
            , (TTextView) bindings[19]
            , (TTextView) bindings[18]
            , (View) bindings[9]
            , (View) bindings[13]
            , (View) bindings[10]
            , (View) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps the flag consistent with hasPendingBindings and
            // executeBindings when called from other threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so the id and value are ignored and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so binding only marks the state clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
