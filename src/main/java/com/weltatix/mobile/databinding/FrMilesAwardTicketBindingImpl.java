/*
 * Builds the award-ticket binding from an inflated tree. A static table gives each view with an id
 * a slot, mapBindings fills a 43-slot array from the tree, and the private constructor casts each
 * slot to its field type and hands them to the parent. Slot 0 holds the LinearLayout root. The
 * layout declares no variables and observes no fields, so the dirty flag only records that a
 * rebind is pending, and executeBindings just clears it.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMilesAwardTicketBindingImpl extends FrMilesAwardTicketBinding  {

    /**
     * Null, so mapBindings tracks no included layouts for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 42, each used once. Index 0 is reserved for the root, which has no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frAwardTicket_tvOneWay, 1);
        sViewsWithIds.put(R.id.frAwardTicket_tvRoundTrip, 2);
        sViewsWithIds.put(R.id.frAwardTicket_llFrom, 3);
        sViewsWithIds.put(R.id.frAwardTicket_tvFrom, 4);
        sViewsWithIds.put(R.id.frAwardTicket_tvFromCode, 5);
        sViewsWithIds.put(R.id.frAwardTicket_tvFromAirport, 6);
        sViewsWithIds.put(R.id.frAwardTicket_llPortChange, 7);
        sViewsWithIds.put(R.id.frAwardTicket_imDeparture, 8);
        sViewsWithIds.put(R.id.frAwardTicket_imArrival, 9);
        sViewsWithIds.put(R.id.frAwardTicket_llTo, 10);
        sViewsWithIds.put(R.id.frAwardTicket_tvTo, 11);
        sViewsWithIds.put(R.id.frAwardTicket_tvToCode, 12);
        sViewsWithIds.put(R.id.frAwardTicket_tvToAirport, 13);
        sViewsWithIds.put(R.id.frAwardTicket_viDeparture, 14);
        sViewsWithIds.put(R.id.frAwardTicket_viReturn, 15);
        sViewsWithIds.put(R.id.frAwardTicket_llDates, 16);
        sViewsWithIds.put(R.id.frAwardTicket_tvDepartureTitle, 17);
        sViewsWithIds.put(R.id.frAwardTicket_fdvDeparture, 18);
        sViewsWithIds.put(R.id.frAwardTicket_viDateDeparture, 19);
        sViewsWithIds.put(R.id.frAwardTicket_viDateLine, 20);
        sViewsWithIds.put(R.id.frAwardTicket_rlReturn, 21);
        sViewsWithIds.put(R.id.frAwardTicket_tvReturnTitle, 22);
        sViewsWithIds.put(R.id.frAwardTicket_fdvReturn, 23);
        sViewsWithIds.put(R.id.frAwardTicket_viDateReturn, 24);
        sViewsWithIds.put(R.id.frAwardTicket_btnDone, 25);
        sViewsWithIds.put(R.id.frAwardTicket_calendarPickerView, 26);
        sViewsWithIds.put(R.id.frAwardTicket_rlPassenger, 27);
        sViewsWithIds.put(R.id.frAwardTicket_rlPassengerImage, 28);
        sViewsWithIds.put(R.id.linearLayout9, 29);
        sViewsWithIds.put(R.id.frAwardTicket_tvPassengerTitle, 30);
        sViewsWithIds.put(R.id.frAwardTicket_llPassengerCount, 31);
        sViewsWithIds.put(R.id.frAwardTicket_tvPassengerCount, 32);
        sViewsWithIds.put(R.id.frAwardTicket_imPassenger, 33);
        sViewsWithIds.put(R.id.frAwardTicket_llInfo, 34);
        sViewsWithIds.put(R.id.frAwardTicket_tvInfoImage, 35);
        sViewsWithIds.put(R.id.frAwardTicket_tvInformation, 36);
        sViewsWithIds.put(R.id.frAwardTicket_svPassengerContainer, 37);
        sViewsWithIds.put(R.id.frAwardTicket_llPassengerContainer, 38);
        sViewsWithIds.put(R.id.frAwardTicket_llAction, 39);
        sViewsWithIds.put(R.id.frAwardTicket_llFlexSearch, 40);
        sViewsWithIds.put(R.id.frAwardTicket_btnSearch, 41);
        // The highest index is 42. A new view would take index 43, and the array size passed in
        // the public constructor would have to rise to 44.
        sViewsWithIds.put(R.id.rv_restrictions_popups_award, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrMilesAwardTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover root slot 0 plus the 42 ids in the table. A size below the largest index
        // plus one would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FrMilesAwardTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first is
        // bindings[25], which the table fills from frAwardTicket_btnDone, and the second is
        // bindings[41] from frAwardTicket_btnSearch. Each cast must match both the view's type in
        // the layout and the parent's parameter type.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[25]
            , (com.weltatix.mobile.widget.TButton) bindings[41]
            , (com.squareup.timessquare.CalendarPickerView) bindings[26]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[18]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ScrollView) bindings[37]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[36]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[32]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            );
        // The root is read from slot 0 and kept here because no parent field holds it. Its tag is
        // cleared, then setRootTag records this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a rebind at once, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses. The
                // lock keeps this write in step with hasPendingBindings and executeBindings, and
                // requestRebind is called after the lock is released.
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
        // Returns true for any id without storing anything, since the layout has no variables to
        // receive.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent was given 0), so every change report is
        // ignored, and false means no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
