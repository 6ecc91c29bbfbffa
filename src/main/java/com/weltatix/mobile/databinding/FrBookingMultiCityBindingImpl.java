/*
 * Binds the multi-city booking layout. A static table gives each of 31 id-bearing views a slot
 * from 1 to 31, and the public constructor has mapBindings walk the inflated tree into a 32-slot
 * array with the root at slot 0. The private constructor then passes those views to the
 * superclass. The layout declares no variables, so invalidateAll sets one dirty bit and requests a
 * rebind, hasPendingBindings reports that bit, and executeBindings only clears it, each under this
 * instance's monitor.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrBookingMultiCityBindingImpl extends FrBookingMultiCityBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives one id-bearing view its slot in the array that mapBindings fills; slot 0
        // is kept for the root, so the count passed at construction must stay at the highest slot
        // plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 1);
        sViewsWithIds.put(R.id.frBookingMulti_lnrTripTypes, 2);
        sViewsWithIds.put(R.id.frDashboard_flOneWay, 3);
        sViewsWithIds.put(R.id.frDashboard_tvOneWay, 4);
        sViewsWithIds.put(R.id.frDashboard_viOneWay, 5);
        sViewsWithIds.put(R.id.frDashboard_flRoundTrip, 6);
        sViewsWithIds.put(R.id.frDashboard_tvRoundTrip, 7);
        sViewsWithIds.put(R.id.frDashboard_viRoundTrip, 8);
        sViewsWithIds.put(R.id.frDashboard_flMulticity, 9);
        sViewsWithIds.put(R.id.frDashboard_tvMultiCity, 10);
        sViewsWithIds.put(R.id.frDashboard_viMultiCity, 11);
        sViewsWithIds.put(R.id.frDashboard_flStopOver, 12);
        sViewsWithIds.put(R.id.frDashboard_tvStopover, 13);
        sViewsWithIds.put(R.id.frDashboard_viStopover, 14);
        sViewsWithIds.put(R.id.frDashboard_vpPortSelection, 15);
        sViewsWithIds.put(R.id.frDashboard_indicator, 16);
        sViewsWithIds.put(R.id.linearLayout8, 17);
        sViewsWithIds.put(R.id.frMulticity_ivStopOver, 18);
        sViewsWithIds.put(R.id.lnrSeeMoreDetail, 19);
        sViewsWithIds.put(R.id.frStopOver_detailIcon, 20);
        sViewsWithIds.put(R.id.frDashboard_llDates, 21);
        sViewsWithIds.put(R.id.frDashboard_rlDeparture, 22);
        sViewsWithIds.put(R.id.frDashboard_tvDepartureTitle, 23);
        sViewsWithIds.put(R.id.frDashboard_fdvDeparture, 24);
        sViewsWithIds.put(R.id.frDashboard_viDateDeparture, 25);
        sViewsWithIds.put(R.id.frDashboard_tvDeleteFlight, 26);
        sViewsWithIds.put(R.id.frDashboard_calendarPickerView, 27);
        sViewsWithIds.put(R.id.frDashboard_llButtons, 28);
        sViewsWithIds.put(R.id.frDashboard_btnAddFlight, 29);
        sViewsWithIds.put(R.id.frDashboard_btnDone, 30);
        sViewsWithIds.put(R.id.rv_restrictions_popups_multi, 31);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FrBookingMultiCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the 31 mapped views plus the root; a view added to the table as slot 32 would need
        // this count raised to 33, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FrBookingMultiCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 2, then 29 and 30. The 0 means no observable fields are tracked. Each cast
        // throws ClassCastException if the view at that id changes type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.weltatix.mobile.widget.TButton) bindings[29]
            , (com.weltatix.mobile.widget.TButton) bindings[30]
            , (com.squareup.timessquare.CalendarPickerView) bindings[27]
            , (com.weltatix.mobile.widget.flightdate.TFlightDateView) bindings[24]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view so it can be looked up from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // the single bit, so the first rebind is scheduled.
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
        // Ignores both arguments and stores nothing, yet reports true for every variableId.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so clearing the flags is the whole
            // pass; hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
