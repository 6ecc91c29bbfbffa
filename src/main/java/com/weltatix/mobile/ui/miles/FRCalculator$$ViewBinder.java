/*
 * Wires the views of the calculator layout into an FRCalculator instance. bind looks up each
 * required view by id in the source and casts it to the type of its field, unless the field is a
 * plain View. It stores the view on the target and, for tappable views, attaches a listener object
 * built from this binder and the target. unbind later nulls every field that bind assigned. So
 * bind must run before any of those fields is read, and unbind only after the views are no longer
 * used.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.airline.mobile.ui.miles.CalculateClickListener;
import app.airline.mobile.ui.miles.DateDoneClickListener;
import app.airline.mobile.ui.miles.DatesClickListener;
import app.airline.mobile.ui.miles.EarnClickListener;
import app.airline.mobile.ui.miles.FromClickListener;
import app.airline.mobile.ui.miles.OneWayClickListener;
import app.airline.mobile.ui.miles.PortChangeClickListener;
import app.airline.mobile.ui.miles.RoundTripClickListener;
import app.airline.mobile.ui.miles.SpendClickListener;
import app.airline.mobile.ui.miles.ToClickListener;

/**
 * Generic over T, so the same binder serves FRCalculator and any subclass; it writes the target's
 * fields directly rather than through setters.
 */
public class FRCalculator$$ViewBinder<T extends FRCalculator> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's Finder throws when an id is missing from the source or the view has the wrong
     * type, and the description string, naming the field and handler method, goes into that error
     * message. A layout change that drops or retypes one of these ids therefore fails at bind time
     * instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each step finds a view, then casts and stores it,
        // attaches a listener, or both, before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.frCalculator_tvOneWay, "field 'tvOneWay' and method 'onClick'");
        // castView checks the found view against the field's declared type, here TTextView, before
        // the assignment.
        target.tvOneWay = finder.castView(view, R.id.frCalculator_tvOneWay, "field 'tvOneWay'");
        // The listener goes on the looked-up view itself; each tappable view gets its own listener
        // class, even though four descriptions name the same handler method 'onClick'.
        view.setOnClickListener(new OneWayClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frCalculator_tvRoundTrip, "field 'tvRoundTrip' and method 'onClick'");
        target.tvRoundTrip = finder.castView(view, R.id.frCalculator_tvRoundTrip, "field 'tvRoundTrip'");
        view.setOnClickListener(new RoundTripClickListener(this,target));
        // From here through the airport labels the views only back fields and receive no listener.
        view = finder.findRequiredView(source, R.id.frCalculator_tvFrom, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.frCalculator_tvFrom, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvFromCode, "field 'tvFromCode'");
        target.tvFromCode = finder.castView(view, R.id.frCalculator_tvFromCode, "field 'tvFromCode'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvTo, "field 'tvTo'");
        target.tvTo = finder.castView(view, R.id.frCalculator_tvTo, "field 'tvTo'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvToCode, "field 'tvToCode'");
        target.tvToCode = finder.castView(view, R.id.frCalculator_tvToCode, "field 'tvToCode'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvFromAirport, "field 'tvFromAirport'");
        target.tvFromAirport = finder.castView(view, R.id.frCalculator_tvFromAirport, "field 'tvFromAirport'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvToAirport, "field 'tvToAirport'");
        target.tvToAirport = finder.castView(view, R.id.frCalculator_tvToAirport, "field 'tvToAirport'");
        // viDeparture and the other underline and divider views are declared as plain View, so the
        // found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.frCalculator_viDeparture, "field 'viDeparture'");
        target.viDeparture = view;
        view = finder.findRequiredView(source, R.id.frCalculator_viReturn, "field 'viReturn'");
        target.viReturn = view;
        // The whole dates row gets the listener, not only the date views inside it.
        view = finder.findRequiredView(source, R.id.frCalculator_llDates, "field 'llDates' and method 'onClickedDates'");
        target.llDates = finder.castView(view, R.id.frCalculator_llDates, "field 'llDates'");
        view.setOnClickListener(new DatesClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frCalculator_fdvDeparture, "field 'fdvDeparture'");
        target.fdvDeparture = finder.castView(view, R.id.frCalculator_fdvDeparture, "field 'fdvDeparture'");
        view = finder.findRequiredView(source, R.id.frCalculator_fdvReturn, "field 'fdvReturn'");
        target.fdvReturn = finder.castView(view, R.id.frCalculator_fdvReturn, "field 'fdvReturn'");
        view = finder.findRequiredView(source, R.id.frCalculator_viDateLine, "field 'viDateLine'");
        target.viDateLine = view;
        view = finder.findRequiredView(source, R.id.frCalculator_viDateDeparture, "field 'viDateDeparture'");
        target.viDateDeparture = view;
        view = finder.findRequiredView(source, R.id.frCalculator_viDateReturn, "field 'viDateReturn'");
        target.viDateReturn = view;
        view = finder.findRequiredView(source, R.id.frCalculator_rlReturn, "field 'rlReturn'");
        target.rlReturn = finder.castView(view, R.id.frCalculator_rlReturn, "field 'rlReturn'");
        // The button gets its listener here, but FRCalculator.onViewCreated later turns its
        // clickability off until both ports are known.
        view = finder.findRequiredView(source, R.id.frCalculator_btnCalculate, "field 'btnCalculate' and method 'onClickedCalculate'");
        target.btnCalculate = finder.castView(view, R.id.frCalculator_btnCalculate, "field 'btnCalculate'");
        view.setOnClickListener(new CalculateClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frCalculator_calendarPickerView, "field 'calendarPickerView'");
        target.calendarPickerView = finder.castView(view, R.id.frCalculator_calendarPickerView, "field 'calendarPickerView'");
        view = finder.findRequiredView(source, R.id.frCalculator_imDeparture, "field 'imDeparture'");
        target.imDeparture = finder.castView(view, R.id.frCalculator_imDeparture, "field 'imDeparture'");
        view = finder.findRequiredView(source, R.id.frCalculator_imArrival, "field 'imArrival'");
        target.imArrival = finder.castView(view, R.id.frCalculator_imArrival, "field 'imArrival'");
        view = finder.findRequiredView(source, R.id.frCalculator_btnDone, "field 'btnDone' and method 'onClickedDateDone'");
        target.btnDone = finder.castView(view, R.id.frCalculator_btnDone, "field 'btnDone'");
        view.setOnClickListener(new DateDoneClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frCalculator_rlSpinner, "field 'rlSpinner'");
        target.rlSpinner = finder.castView(view, R.id.frCalculator_rlSpinner, "field 'rlSpinner'");
        view = finder.findRequiredView(source, R.id.frCalculator_cvsCardType, "field 'cvsCardType'");
        target.cvsCardType = finder.castView(view, R.id.frCalculator_cvsCardType, "field 'cvsCardType'");
        view = finder.findRequiredView(source, R.id.frCalculator_tvEarnMiles, "field 'tvEarnMiles' and method 'onClick'");
        target.tvEarnMiles = finder.castView(view, R.id.frCalculator_tvEarnMiles, "field 'tvEarnMiles'");
        view.setOnClickListener(new EarnClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frCalculator_tvSpendMiles, "field 'tvSpendMiles' and method 'onClick'");
        target.tvSpendMiles = finder.castView(view, R.id.frCalculator_tvSpendMiles, "field 'tvSpendMiles'");
        view.setOnClickListener(new SpendClickListener(this,target));
        // These three ids use a different prefix and have no matching field: they are looked up
        // only to attach the origin, swap and destination listeners, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.frMilesCalculator_llFrom, "method 'onClickedFrom'");
        view.setOnClickListener(new FromClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frMilesCalculator_llPortChange, "method 'onClickedPortChange'");
        view.setOnClickListener(new PortChangeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.frMilesCalculator_llTo, "method 'onClickedTo'");
        view.setOnClickListener(new ToClickListener(this,target));
    }

    /**
     * Sets all 26 fields that bind assigned back to null, in the same order, dropping the
     * fragment's references to the view hierarchy; any later read of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.tvOneWay = null;
        target.tvRoundTrip = null;
        target.tvFrom = null;
        target.tvFromCode = null;
        target.tvTo = null;
        target.tvToCode = null;
        target.tvFromAirport = null;
        target.tvToAirport = null;
        target.viDeparture = null;
        target.viReturn = null;
        target.llDates = null;
        target.fdvDeparture = null;
        target.fdvReturn = null;
        target.viDateLine = null;
        target.viDateDeparture = null;
        target.viDateReturn = null;
        target.rlReturn = null;
        target.btnCalculate = null;
        target.calendarPickerView = null;
        target.imDeparture = null;
        target.imArrival = null;
        target.btnDone = null;
        target.rlSpinner = null;
        target.cvsCardType = null;
        target.tvEarnMiles = null;
        target.tvSpendMiles = null;
    }
}
