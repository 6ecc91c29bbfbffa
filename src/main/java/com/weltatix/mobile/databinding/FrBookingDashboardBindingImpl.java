/*
 * Binds the booking dashboard layout to typed view references. A static table gives each
 * identified view a slot index. The public constructor has the inflated tree under root mapped
 * into a 65-slot array, and the private constructor hands those views, cast to their widget types,
 * to the superclass. The root LinearLayout in slot 0 is kept here separately. No variables or
 * observable fields are bound, so the dirty-flag cycle only records that a rebind was asked for
 * and clears that record when bindings run.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingDashboardBindingImpl extends FrBookingDashboardBinding  {

    /**
     * Set to null in the static block because this layout has no included sub-layouts to map into
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 64; slot 0
        // is not listed because it holds the root view, which the constructor reads as
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 1);
        sViewsWithIds.put(R.id.frDashboard_flOneWay, 2);
        sViewsWithIds.put(R.id.frDashboard_tvOneWay, 3);
        sViewsWithIds.put(R.id.frDashboard_viOneWay, 4);
        sViewsWithIds.put(R.id.frDashboard_flRoundTrip, 5);
        sViewsWithIds.put(R.id.frDashboard_tvRoundTrip, 6);
        sViewsWithIds.put(R.id.frDashboard_viRoundTrip, 7);
        sViewsWithIds.put(R.id.frDashboard_flMulticity, 8);
        sViewsWithIds.put(R.id.frDashboard_tvMultiCity, 9);
        sViewsWithIds.put(R.id.frDashboard_viMultiCity, 10);
        sViewsWithIds.put(R.id.frDashboard_flStopOver, 11);
        sViewsWithIds.put(R.id.frDashboard_tvStopover, 12);
        sViewsWithIds.put(R.id.frDashboard_viStopover, 13);
        sViewsWithIds.put(R.id.frDashboard_llFrom, 14);
        sViewsWithIds.put(R.id.frDashboard_tvFrom, 15);
        sViewsWithIds.put(R.id.frDashboard_tvFromCode, 16);
        sViewsWithIds.put(R.id.frDashboard_tvFromAirport, 17);
        sViewsWithIds.put(R.id.frDashboard_llPortChange, 18);
        sViewsWithIds.put(R.id.frDashboard_imDeparture, 19);
        sViewsWithIds.put(R.id.frDashboard_imArrival, 20);
        sViewsWithIds.put(R.id.frDashboard_llTo, 21);
        sViewsWithIds.put(R.id.frDashboard_tvTo, 22);
        sViewsWithIds.put(R.id.frDashboard_tvToCode, 23);
        sViewsWithIds.put(R.id.frDashboard_tvToAirport, 24);
        sViewsWithIds.put(R.id.frDashboard_viDeparture, 25);
        sViewsWithIds.put(R.id.frDashboard_viReturn, 26);
        sViewsWithIds.put(R.id.frDashboard_llDates, 27);
        sViewsWithIds.put(R.id.frDashboard_rlDeparture, 28);
        sViewsWithIds.put(R.id.frDashboard_tvDepartureTitle, 29);
        sViewsWithIds.put(R.id.frDashboard_fdvDeparture, 30);
        sViewsWithIds.put(R.id.frDashboard_tvDepartureSelectText, 31);
        sViewsWithIds.put(R.id.frDashboard_viDateDeparture, 32);
        sViewsWithIds.put(R.id.frDashboard_viDateLine, 33);
        sViewsWithIds.put(R.id.frDashboard_rlReturn, 34);
        sViewsWithIds.put(R.id.frDashboard_tvReturnTitle, 35);
        sViewsWithIds.put(R.id.frDashboard_fdvReturn, 36);
        sViewsWithIds.put(R.id.frDashboard_tvReturnSelectText, 37);
        sViewsWithIds.put(R.id.frDashboard_viDateReturn, 38);
        sViewsWithIds.put(R.id.frDashboard_btnClearDates, 39);
        sViewsWithIds.put(R.id.frDashboard_btnDone, 40);
        sViewsWithIds.put(R.id.frDashboard_llTripFare, 41);
        sViewsWithIds.put(R.id.frDashboard_tvTripFare, 42);
        sViewsWithIds.put(R.id.frDashboard_tvConditions, 43);
        sViewsWithIds.put(R.id.frDashboard_llConditionsContent, 44);
        sViewsWithIds.put(R.id.frDashboard_tvConditionsContent, 45);
        sViewsWithIds.put(R.id.frDashBoard_tkCalendarView, 46);
        sViewsWithIds.put(R.id.frDashboard_rlPassenger, 47);
        sViewsWithIds.put(R.id.frDashboard_llPassengerCabin, 48);
        sViewsWithIds.put(R.id.frDashboard_rlPassengerImage, 49);
        sViewsWithIds.put(R.id.frDashboard_tvPassengerTitle, 50);
        sViewsWithIds.put(R.id.frDashboard_tvPassengerCount, 51);
        sViewsWithIds.put(R.id.frDashboard_imPassenger, 52);
        sViewsWithIds.put(R.id.frDashboard_viPassengerLine, 53);
        sViewsWithIds.put(R.id.frDashboard_rlCabinSelection, 54);
        sViewsWithIds.put(R.id.frDashboard_tvCabinType, 55);
        sViewsWithIds.put(R.id.frDashboard_viCabinType, 56);
        sViewsWithIds.put(R.id.frDashboard_svPassengerContainer, 57);
        sViewsWithIds.put(R.id.frDashboard_llPassengerContainer, 58);
        sViewsWithIds.put(R.id.frDashboard_clExtraSeatContainer, 59);
        sViewsWithIds.put(R.id.frDashboard_cbExtraSeat, 60);
        sViewsWithIds.put(R.id.frDashboard_llButtons, 61);
        sViewsWithIds.put(R.id.frDashboard_llFlexSearch, 62);
        sViewsWithIds.put(R.id.frDashboard_btnSearch, 63);
        // Slot 64 is the highest index in the table, so the array built by mapBindings needs 64 +
        // 1 = 65 entries.
        sViewsWithIds.put(R.id.rv_restrictions_popups, 64);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and fills an Object array of 65 slots (indexes 0
     * to 64) using sViewsWithIds, and the private constructor then unpacks that array.
     */
    public FrBookingDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads one fixed slot; for example bindings[46] becomes the calendar view and
     * bindings[1] the horizontal scroll view. If the view in a slot is not of the cast type, the
     * cast throws ClassCastException and construction fails. The 0 is the count of observed local
     * fields, which is why onFieldChange never has anything to react to.
     */
    private FrBookingDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.calendarview.TKCalendarView) bindings[46]
            , (com.weltatix.mobile.widget.TButton) bindings[39]
            , (com.weltatix.mobile.widget.TButton) bindings[40]
            , (com.weltatix.mobile.widget.TButton) bindings[63]
            , (com.weltatix.mobile.widget.TCheckBox) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[30]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[36]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ScrollView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[55]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[17]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[50]
            , (com.weltatix.mobile.widget.TTextView) bindings[37]
            , (com.weltatix.mobile.widget.TTextView) bindings[35]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[24]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            );
        // Slot 0 is the root of the inflated layout, kept as the only view this class holds
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag first; setRootTag then attaches this binding to root so the
        // view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it overwrites the all-ones starting value of
        // mDirtyFlags with 1 and schedules the first rebind of every new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag used. Writes and reads of mDirtyFlags happen under this object's
        // lock, so hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flag, and again after
        // each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the argument is ignored, and true is returned for any variableId,
        // including unknown ones.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and no
        // change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the dirty flags.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
