/*
 * Binds the miles calculator detail layout's views to the fields of its abstract base: the public
 * constructor has the root tree scanned into an 18-slot array, the private one casts each slot
 * into the base constructor, and then the root's tag is cleared and this binding attached. Its one
 * piece of state is a dirty flag under this object's lock. invalidateAll sets it and
 * executeBindings clears it without writing any view, while setVariable and onFieldChange change
 * nothing.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesCalculatorDetailBindingImpl extends FrMilesCalculatorDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot, from 1 for the departure date view through 17 for the second
     * info image; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frCalculatorDetail_fdvDeparture, 1);
        sViewsWithIds.put(R.id.frCalculatorDetail_tvDepartureAirportCode, 2);
        sViewsWithIds.put(R.id.frCalculatorDetail_tvDepartureAirportName, 3);
        sViewsWithIds.put(R.id.frCalculatorDetail_imPlane, 4);
        sViewsWithIds.put(R.id.frCalculatorDetail_tvArrivalAirportCode, 5);
        sViewsWithIds.put(R.id.frCalculatorDetail_tvArrivalAirportName, 6);
        sViewsWithIds.put(R.id.frCalculatorDetail_fdvReturn, 7);
        sViewsWithIds.put(R.id.frCalculatorDetail_ivLine, 8);
        // Same id name as the passenger image row in the calculator layout; here it fills slot 9
        // and is read last, as frMilesCalculatorLlPassengerImage.
        sViewsWithIds.put(R.id.frMilesCalculator_llPassengerImage, 9);
        sViewsWithIds.put(R.id.frCalculatorDetail_cbEconomy, 10);
        sViewsWithIds.put(R.id.frCalculatorDetail_cbBusiness, 11);
        sViewsWithIds.put(R.id.frCalculatorDetail_lvList, 12);
        sViewsWithIds.put(R.id.frCalculatorDetail_clInfo, 13);
        sViewsWithIds.put(R.id.frCalculatorDetail_imInfo, 14);
        sViewsWithIds.put(R.id.frCalculatorDetail_tvMayVary, 15);
        sViewsWithIds.put(R.id.frCalculatorDetail_clInfo2, 16);
        sViewsWithIds.put(R.id.frCalculatorDetail_imInfo2, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrMilesCalculatorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus the 17 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrMilesCalculatorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Views follow the
        // base constructor's parameter order, not slot order: cbBusiness comes first and is read
        // from bindings[11] because its id was put in slot 11.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TCheckBox) bindings[11]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[1]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.ListView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that the mapping used, then setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; requestRebind schedules the pass that
                // ends in executeBindings.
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
        // Accepts every variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only, so hasPendingBindings turns false without any view being
            // changed.
            mDirtyFlags = 0;
        }
    }
}
