/*
 * Binds the hotel search dashboard layout to typed view references; it has no data variables. The
 * static table gives each view id a slot number. mapBindings uses that table to fill a 113-element
 * array from the inflated view tree, and the private constructor passes each slot, cast to its
 * widget type, to the superclass. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty-flag state under a lock on this object. With no variables or observable fields, a rebind
 * only clears the flags.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrHotelDashboardBindingImpl extends FrHotelDashboardBinding  {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is missing here is not
     * captured and cannot be handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set at construction so that a binding exists as pending even before invalidateAll
     * narrows it to a single bit; any nonzero value means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;
    static {
        // No include entries exist, so only the id table below drives the view lookup.
        sIncludes = null;
        // Slot 0 is not listed because it is reserved for the root view, which the library finds
        // by its layout tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered in sequence from 1; the same number must appear as the index in the
        // constructor's cast list, so renumbering one entry means updating both places.
        sViewsWithIds.put(R.id.frHotelDashboard_llFrom, 1);
        sViewsWithIds.put(R.id.frHotelDashboard_tvFrom, 2);
        sViewsWithIds.put(R.id.frHotelDashboard_tvFromCode, 3);
        sViewsWithIds.put(R.id.frHotelDashboard_tvFromAirport, 4);
        sViewsWithIds.put(R.id.frHotelDashboard_llPortChange, 5);
        sViewsWithIds.put(R.id.frHotelDashboard_imDeparture, 6);
        sViewsWithIds.put(R.id.frHotelDashboard_imArrival, 7);
        sViewsWithIds.put(R.id.frHotelDashboard_llTo, 8);
        sViewsWithIds.put(R.id.frHotelDashboard_tvTo, 9);
        sViewsWithIds.put(R.id.frHotelDashboard_tvToCode, 10);
        sViewsWithIds.put(R.id.frHotelDashboard_tvToAirport, 11);
        sViewsWithIds.put(R.id.frHotelDashboard_viDeparture, 12);
        sViewsWithIds.put(R.id.frHotelDashboard_viReturn, 13);
        sViewsWithIds.put(R.id.frHotelDashboard_line4, 14);
        sViewsWithIds.put(R.id.frHotelDashboard_llDates, 15);
        sViewsWithIds.put(R.id.frHotelDashboard_llDepartureDate, 16);
        sViewsWithIds.put(R.id.frHotelDashboard_tvDepartureDate, 17);
        sViewsWithIds.put(R.id.frHotelDashboard_fdvDeparture, 18);
        sViewsWithIds.put(R.id.frHotelDashboard_viDateDeparture, 19);
        sViewsWithIds.put(R.id.frHotelDashboard_viDateLine, 20);
        sViewsWithIds.put(R.id.frHotelDashboard_llReturnDate, 21);
        sViewsWithIds.put(R.id.frHotelDashboard_tvReturnDate, 22);
        sViewsWithIds.put(R.id.frHotelDashboard_fdvReturn, 23);
        sViewsWithIds.put(R.id.frHotelDashboard_viDateReturn, 24);
        sViewsWithIds.put(R.id.frHotelDashboard_flCalendarPickerView, 25);
        // For example, the calendar picker id goes to slot 26, and the constructor later reads
        // bindings[26] and casts it to CalendarPickerView.
        sViewsWithIds.put(R.id.frHotelDashboard_calendarPickerView, 26);
        sViewsWithIds.put(R.id.frHotelDashboard_llPassenger, 27);
        sViewsWithIds.put(R.id.frHotelDashboard_tvPassengerTitle, 28);
        sViewsWithIds.put(R.id.frHotelDashboard_llPassengerCount, 29);
        sViewsWithIds.put(R.id.frHotelDashboard_tvPassengerCount, 30);
        sViewsWithIds.put(R.id.frHotelDashboard_tvPassengerAdult, 31);
        sViewsWithIds.put(R.id.frHotelDashboard_llPassengerCountChild, 32);
        sViewsWithIds.put(R.id.frHotelDashboard_tvPassengerCountChild, 33);
        sViewsWithIds.put(R.id.frHotelDashboard_tvPassengerChild, 34);
        sViewsWithIds.put(R.id.frHotelDashboard_viPassengers, 35);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRooms, 36);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRooms, 37);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoomsCount, 38);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom, 39);
        sViewsWithIds.put(R.id.frHotelDashboard_elPassengerRoom, 40);
        // This id lacks the frHotelDashboard_ prefix but is mapped the same way; its slot 41 is
        // the first argument the constructor hands to the superclass.
        sViewsWithIds.put(R.id.clRooms, 41);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1, 42);
        sViewsWithIds.put(R.id.frHotelDashboard_tvAdultRoom1, 43);
        sViewsWithIds.put(R.id.frHotelDashboard_tvAdultDescRoom1, 44);
        sViewsWithIds.put(R.id.frHotelDashboard_ivMinusAdultRoom1, 45);
        sViewsWithIds.put(R.id.frHotelDashboard_tvQuantityAdultRoom1, 46);
        sViewsWithIds.put(R.id.frHotelDashboard_ivPlusAdultRoom1, 47);
        sViewsWithIds.put(R.id.frHotelDashboard_tvChildRoom1, 48);
        sViewsWithIds.put(R.id.frHotelDashboard_tvChildDescRoom1, 49);
        sViewsWithIds.put(R.id.frHotelDashboard_ivMinusChildRoom1, 50);
        sViewsWithIds.put(R.id.frHotelDashboard_tvQuantityChildRoom1, 51);
        sViewsWithIds.put(R.id.frHotelDashboard_ivPlusChildRoom1, 52);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom1Child1Age, 53);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom1Child1Arrow, 54);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child1SelectedAge, 55);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom1Child1Items, 56);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child1AgeDesc, 57);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom1Child2Age, 58);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom1Child2Arrow, 59);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child2SelectedAge, 60);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom1Child2Items, 61);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child2AgeDesc, 62);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom1Child3Age, 63);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom1Child3Arrow, 64);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child3SelectedAge, 65);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom1Child3Items, 66);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child3AgeDesc, 67);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom1Child4Age, 68);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom1Child4Arrow, 69);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child4SelectedAge, 70);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom1Child4Items, 71);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom1Child4AgeDesc, 72);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom2, 73);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2, 74);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Delete, 75);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Adult, 76);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2AdultDesc, 77);
        sViewsWithIds.put(R.id.frHotelDashboard_ivMinusAdultRoom2, 78);
        sViewsWithIds.put(R.id.frHotelDashboard_tvQuantityAdultRoom2, 79);
        sViewsWithIds.put(R.id.frHotelDashboard_ivPlusAdultRoom2, 80);
        sViewsWithIds.put(R.id.frHotelDashboard_tvChildRoom2, 81);
        sViewsWithIds.put(R.id.frHotelDashboard_tvChildDescRoom2, 82);
        sViewsWithIds.put(R.id.frHotelDashboard_ivMinusChildRoom2, 83);
        sViewsWithIds.put(R.id.frHotelDashboard_tvQuantityChildRoom2, 84);
        sViewsWithIds.put(R.id.frHotelDashboard_ivPlusChildRoom2, 85);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom2Child1Age, 86);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom2Child1Arrow, 87);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child1SelectedAge, 88);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom2Child1Items, 89);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child1AgeDesc, 90);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom2Child2Age, 91);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom2Child2Arrow, 92);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child2SelectedAge, 93);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom2Child2Items, 94);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child2AgeDesc, 95);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom2Child3Age, 96);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom2Child3Arrow, 97);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child3SelectedAge, 98);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom2Child3Items, 99);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child3AgeDesc, 100);
        sViewsWithIds.put(R.id.frHotelDashboard_rlRoom2Child4Age, 101);
        sViewsWithIds.put(R.id.frHotelDashboard_llRoom2Child4Arrow, 102);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child4SelectedAge, 103);
        sViewsWithIds.put(R.id.frHotelDashboard_spnRoom2Child4Items, 104);
        sViewsWithIds.put(R.id.frHotelDashboard_tvRoom2Child4AgeDesc, 105);
        sViewsWithIds.put(R.id.frHotelDashboard_llAddRoom, 106);
        sViewsWithIds.put(R.id.frHotelDashboard_ivAddRoom, 107);
        sViewsWithIds.put(R.id.frHotelDashboard_tvAddRoom, 108);
        // These four ids use the frDashboard_ prefix, yet they are looked up in this same layout
        // tree and fill slots 109 to 112.
        sViewsWithIds.put(R.id.frDashboard_Advertisement, 109);
        sViewsWithIds.put(R.id.frDashboard_img, 110);
        sViewsWithIds.put(R.id.frDashboard_AdvertisementDesc, 111);
        // 112 is the highest slot, so the array needs 113 entries (slots 0 to 112), matching the
        // size passed to mapBindings.
        sViewsWithIds.put(R.id.frDashboard_SearchHotelButton, 112);
    }

    /**
     * Public entry point: builds the slot array from the root view and delegates to the private
     * constructor, which needs the array to be complete before casting.
     */
    public FrHotelDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 113 is the array size: one root slot plus the 112 id slots from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and wires it into the superclass; the array is not kept after
     * construction.
     */
    private FrHotelDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no change listeners are registered.
        // The casts follow the superclass constructor's parameter order, not slot order, and each
        // cast type must match the widget actually in that slot or construction fails with a
        // ClassCastException. A slot whose view was not found stays null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[41]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[109]
            , (com.weltatix.mobile.widget.TTextView) bindings[111]
            , (android.widget.ImageView) bindings[110]
            , (com.weltatix.mobile.widget.TButton) bindings[112]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.squareup.timessquare.CalendarPickerView) bindings[26]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[40]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[18]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[107]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[78]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[83]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[80]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[96]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.weltatix.mobile.widget.TSpinner) bindings[56]
            , (com.weltatix.mobile.widget.TSpinner) bindings[61]
            , (com.weltatix.mobile.widget.TSpinner) bindings[66]
            , (com.weltatix.mobile.widget.TSpinner) bindings[71]
            , (com.weltatix.mobile.widget.TSpinner) bindings[89]
            , (com.weltatix.mobile.widget.TSpinner) bindings[94]
            , (com.weltatix.mobile.widget.TSpinner) bindings[99]
            , (com.weltatix.mobile.widget.TSpinner) bindings[104]
            , (com.weltatix.mobile.widget.TTextView) bindings[108]
            , (com.weltatix.mobile.widget.TTextView) bindings[44]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[82]
            , (com.weltatix.mobile.widget.TTextView) bindings[48]
            , (com.weltatix.mobile.widget.TTextView) bindings[81]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[34]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[28]
            , (com.weltatix.mobile.widget.TTextView) bindings[46]
            , (com.weltatix.mobile.widget.TTextView) bindings[79]
            , (com.weltatix.mobile.widget.TTextView) bindings[51]
            , (com.weltatix.mobile.widget.TTextView) bindings[84]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[39]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (com.weltatix.mobile.widget.TTextView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[55]
            , (com.weltatix.mobile.widget.TTextView) bindings[62]
            , (com.weltatix.mobile.widget.TTextView) bindings[60]
            , (com.weltatix.mobile.widget.TTextView) bindings[67]
            , (com.weltatix.mobile.widget.TTextView) bindings[65]
            , (com.weltatix.mobile.widget.TTextView) bindings[72]
            , (com.weltatix.mobile.widget.TTextView) bindings[70]
            , (com.weltatix.mobile.widget.TTextView) bindings[74]
            , (com.weltatix.mobile.widget.TTextView) bindings[76]
            , (com.weltatix.mobile.widget.TTextView) bindings[77]
            , (com.weltatix.mobile.widget.TTextView) bindings[90]
            , (com.weltatix.mobile.widget.TTextView) bindings[88]
            , (com.weltatix.mobile.widget.TTextView) bindings[95]
            , (com.weltatix.mobile.widget.TTextView) bindings[93]
            , (com.weltatix.mobile.widget.TTextView) bindings[100]
            , (com.weltatix.mobile.widget.TTextView) bindings[98]
            , (com.weltatix.mobile.widget.TTextView) bindings[105]
            , (com.weltatix.mobile.widget.TTextView) bindings[103]
            , (com.weltatix.mobile.widget.TTextView) bindings[75]
            , (com.weltatix.mobile.widget.TTextView) bindings[37]
            , (com.weltatix.mobile.widget.TTextView) bindings[38]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[13]
            );
        // Clears the tag on frHotelBookingDashboard so the view's tag is free again after lookup.
        this.frHotelBookingDashboard.setTag(null);
        // Records this binding on the root view so the library can later map the view back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets the flags to the single "everything" bit and asks the library to schedule
     * executeBindings rather than binding right away.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings may touch from
        // other calls at the same time.
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, since it has no variables that need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling never runs while the flags are held.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed; it checks only this binding's flags, as there are no
     * child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false because no observable fields were registered, so no field change can
     * require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variable id and stores nothing, because the layout declares no
     * variables to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With nothing to bind, a pass only clears the flags, which makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so a concurrent invalidation is
            // either seen before this or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
    }
}
