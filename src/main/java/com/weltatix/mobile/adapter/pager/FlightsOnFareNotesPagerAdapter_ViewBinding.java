/*
 * Binds FlightsOnFareNotesPagerAdapter's public view fields to views found by id under a source
 * view, and clears them again on unbind. The constructor does all lookups at once.
 * Utils.findRequiredViewAsType fails if an id is missing or has another type, and uses the quoted
 * field name in its message. unbind may run only once per binding.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class FlightsOnFareNotesPagerAdapter_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the binding as cleared.
     */
    private FlightsOnFareNotesPagerAdapter target;

    public FlightsOnFareNotesPagerAdapter_ViewBinding(FlightsOnFareNotesPagerAdapter target, View source) {
        this.target = target;

        target.flightDateView = Utils.findRequiredViewAsType(source, R.id.itemFlightSearchParent_fDate, "field 'flightDateView'", TFlightDateView.class);
        target.tvFromCode = Utils.findRequiredViewAsType(source, R.id.frDashboard_tvFromCode, "field 'tvFromCode'", TTextView.class);
        target.tvToCode = Utils.findRequiredViewAsType(source, R.id.frDashboard_tvToCode, "field 'tvToCode'", AutofitTextView.class);
        target.tvFromAirport = Utils.findRequiredViewAsType(source, R.id.frDashboard_tvFromAirport, "field 'tvFromAirport'", AutofitTextView.class);
        target.tvToAirport = Utils.findRequiredViewAsType(source, R.id.frDashboard_tvToAirport, "field 'tvToAirport'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
        FlightsOnFareNotesPagerAdapter target = this.target;
        // A second unbind finds target null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the adapter's references to the page views.
        target.flightDateView = null;
        target.tvFromCode = null;
        target.tvToCode = null;
        target.tvFromAirport = null;
        target.tvToAirport = null;
    }
}
