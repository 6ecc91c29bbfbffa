/*
 * Connects FRFlightMatrix's view fields to the inflated layout and detaches them again. bind looks
 * up each id with findRequiredView, casts it to the field's type with castView and stores it on
 * the target. The four arrow containers also receive a click listener built from this binder and
 * the target. unbind clears the same twelve fields, so it is meant to follow bind, and after it
 * the target's view fields are null until the next bind.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.thy.mobile.ui.miles.ArrivalNextClickListener;
import app.thy.mobile.ui.miles.ArrivalPrevClickListener;
import app.thy.mobile.ui.miles.DepartureNextClickListener;
import app.thy.mobile.ui.miles.DeparturePrevClickListener;

/**
 * The type parameter lets the same binder fill any FRFlightMatrix subclass, since only fields
 * declared on FRFlightMatrix are touched.
 */
public class FRFlightMatrix$$ViewBinder<T extends FRFlightMatrix> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each listener line below must stay directly
        // after its own lookup: it attaches to whatever view the local holds at that point.
        View view;
        // The description strings appear only in the error ButterKnife raises when a required id
        // is missing from source, so they should name the field being bound.
        view = finder.findRequiredView(source, R.id.rvMatrix, "field 'rvMatrix'");
        target.rvMatrix = finder.castView(view, R.id.rvMatrix, "field 'rvMatrix'");
        view = finder.findRequiredView(source, R.id.llArrivalPrev, "field 'llArrivalPrev' and method 'onClickedArrivalPrev'");
        target.llArrivalPrev = finder.castView(view, R.id.llArrivalPrev, "field 'llArrivalPrev'");
        // The listener is set on the raw view, not the cast field; the description above names
        // onClickedArrivalPrev as the handler tied to this id.
        view.setOnClickListener(new ArrivalPrevClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llArrivalNext, "field 'llArrivalNext' and method 'onClickedArrivalNext'");
        target.llArrivalNext = finder.castView(view, R.id.llArrivalNext, "field 'llArrivalNext'");
        view.setOnClickListener(new ArrivalNextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llDeparturePrev, "field 'llDeparturePrev' and method 'onClickedDeparturePrev'");
        target.llDeparturePrev = finder.castView(view, R.id.llDeparturePrev, "field 'llDeparturePrev'");
        view.setOnClickListener(new DeparturePrevClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llDepartureNext, "field 'llDepartureNext' and method 'onClickedDepartureNext'");
        target.llDepartureNext = finder.castView(view, R.id.llDepartureNext, "field 'llDepartureNext'");
        view.setOnClickListener(new DepartureNextClickListener(this, target));
        // From here on the views are only stored and get no listeners; their arrow icons and label
        // styles are changed by the fragment's navigation methods.
        view = finder.findRequiredView(source, R.id.imArrivalPrev, "field 'imArrivalPrev'");
        target.imArrivalPrev = finder.castView(view, R.id.imArrivalPrev, "field 'imArrivalPrev'");
        view = finder.findRequiredView(source, R.id.tvArrivalPrev, "field 'tvArrivalPrev'");
        target.tvArrivalPrev = finder.castView(view, R.id.tvArrivalPrev, "field 'tvArrivalPrev'");
        view = finder.findRequiredView(source, R.id.imDeparturePrev, "field 'imDeparturePrev'");
        target.imDeparturePrev = finder.castView(view, R.id.imDeparturePrev, "field 'imDeparturePrev'");
        view = finder.findRequiredView(source, R.id.tvDeparturePrev, "field 'tvDeparturePrev'");
        target.tvDeparturePrev = finder.castView(view, R.id.tvDeparturePrev, "field 'tvDeparturePrev'");
        view = finder.findRequiredView(source, R.id.imDescription, "field 'imDescription'");
        target.imDescription = finder.castView(view, R.id.imDescription, "field 'imDescription'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tvWeaklyFlightTable, "field 'tvWeaklyFlightTable'");
        target.tvWeaklyFlightTable = finder.castView(view, R.id.tvWeaklyFlightTable, "field 'tvWeaklyFlightTable'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling the fields drops the fragment's references to views of the old layout; any
        // fragment code reading them after this point sees null.
        target.rvMatrix = null;
        target.llArrivalPrev = null;
        target.llArrivalNext = null;
        target.llDeparturePrev = null;
        target.llDepartureNext = null;
        target.imArrivalPrev = null;
        target.tvArrivalPrev = null;
        target.imDeparturePrev = null;
        target.tvDeparturePrev = null;
        target.imDescription = null;
        target.tvDescription = null;
        target.tvWeaklyFlightTable = null;
    }
}
