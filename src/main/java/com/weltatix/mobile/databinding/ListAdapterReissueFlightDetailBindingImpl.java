/*
 * Fills the 29 view handles of the reissue flight-detail row binding from the inflated tree. The
 * layout has no variables or expressions, so a rebind changes no view. The public constructor asks
 * mapBindings for 29 slots using the id table. The private one passes the slots to the base
 * constructor in field-name order, then clears the root's tag, registers the binding and marks it
 * dirty.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class ListAdapterReissueFlightDetailBindingImpl extends ListAdapterReissueFlightDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table holds 28 ids numbered 1 to 28. Slot 0 always belongs to the root, so the table
        // and the root together make the 29 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listManageBooking_rlTopRoot, 1);
        sViewsWithIds.put(R.id.listManageBooking_tvFlightDetails, 2);
        sViewsWithIds.put(R.id.listManageBooking_llStatus, 3);
        sViewsWithIds.put(R.id.listManageBooking_tvStatus, 4);
        sViewsWithIds.put(R.id.listManageBooking_ivStatusArrow, 5);
        sViewsWithIds.put(R.id.listManageBooking_rlFlightDetails, 6);
        sViewsWithIds.put(R.id.clDateRoot, 7);
        sViewsWithIds.put(R.id.listManageBooking_fDate, 8);
        sViewsWithIds.put(R.id.listManageBooking_tvFareNotes, 9);
        sViewsWithIds.put(R.id.listManageBooking_clFlightRoot, 10);
        sViewsWithIds.put(R.id.listManageBooking_llDepartureAirportRoot, 11);
        sViewsWithIds.put(R.id.listManageBooking_tvDepartureAirportCode, 12);
        sViewsWithIds.put(R.id.listManageBooking_tvDepartureTime, 13);
        sViewsWithIds.put(R.id.listManageBooking_tvDepartureAirportCity, 14);
        sViewsWithIds.put(R.id.listManageBooking_viLine, 15);
        sViewsWithIds.put(R.id.ivDEP, 16);
        sViewsWithIds.put(R.id.ivARR, 17);
        sViewsWithIds.put(R.id.listManageBooking_ivStop, 18);
        sViewsWithIds.put(R.id.listManageBooking_tvStopPort, 19);
        sViewsWithIds.put(R.id.listManageBooking_llArrivalAirportRoot, 20);
        sViewsWithIds.put(R.id.listManageBooking_tvArrivalAirportCode, 21);
        sViewsWithIds.put(R.id.listManageBooking_tvArrivalTime, 22);
        sViewsWithIds.put(R.id.listManageBooking_tvArrivalAirportCity, 23);
        sViewsWithIds.put(R.id.listManageBooking_tvDays, 24);
        sViewsWithIds.put(R.id.listManageBooking_tvCabinType, 25);
        sViewsWithIds.put(R.id.listManageBooking_tvFareClass, 26);
        sViewsWithIds.put(R.id.listManageBooking_ivLine, 27);
        sViewsWithIds.put(R.id.listManageBooking_ivFlightDetails, 28);
    }

    public ListAdapterReissueFlightDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ListAdapterReissueFlightDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as listManageBookingRlRoot, so the root is reached through
        // that base-class field and no separate private root field is kept. Arguments follow
        // field-name order, not slot order; for example, slot 17 (ivARR) is passed before slot 16
        // (ivDEP).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[16]
            , (ConstraintLayout) bindings[10]
            , (TFlightDateView) bindings[8]
            , (ImageView) bindings[28]
            , (View) bindings[27]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[18]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TTextView) bindings[23]
            , (TTextView) bindings[21]
            , (TTextView) bindings[22]
            , (AutofitTextView) bindings[25]
            , (AutofitTextView) bindings[24]
            , (TTextView) bindings[14]
            , (TTextView) bindings[12]
            , (TTextView) bindings[13]
            , (AutofitTextView) bindings[26]
            , (TTextView) bindings[9]
            , (TTextView) bindings[2]
            , (TTextView) bindings[4]
            , (TTextView) bindings[19]
            , (View) bindings[15]
            );
        // Clears the root's tag through the base field before setRootTag records this binding on
        // the root view.
        this.listManageBookingRlRoot.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned. It sets the flag to 1 and requests a rebind,
        // which here only clears the flag.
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
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so this always reports that nothing changed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps every
        // read and write of the flag consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
