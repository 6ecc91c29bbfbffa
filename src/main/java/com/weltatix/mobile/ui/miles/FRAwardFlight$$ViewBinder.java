/*
 * Binds the award-ticket fragment's layout views to its public fields and sends their clicks to
 * its handler methods. `bind` works through the views one by one. For each it looks the view up by
 * resource id in `source` through the Finder, casts it to the field's declared type with
 * `castView` where the field is narrower than View, and for clickable views attaches a listener
 * that calls back into the target. `unbind` nulls each field that `bind` assigned, so the fragment
 * holds no view references once its view is gone. The fragment's handlers and fields may only be
 * used between these two calls.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

/**
 * The generic bound lets one binder serve the fragment or any subclass, because each field and
 * handler it touches is declared public on the fragment.
 */
public class FRAwardFlight$$ViewBinder<T extends FRAwardFlight> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to assign
    // its field and, for clickable ones, to attach a listener.
    View view;
    // The field named ivInfo is bound to the id frAwardTicket_tvInformation and is declared as
    // AutofitTextView, so the view under that id must be of that type or the cast fails. The
    // quoted description only names the member in the failure message raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvInformation, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.frAwardTicket_tvInformation, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvInfoImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.frAwardTicket_tvInfoImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvOneWay, "field 'tvOneWay' and method 'onClick'");
    target.tvOneWay = finder.castView(view, R.id.frAwardTicket_tvOneWay, "field 'tvOneWay'");
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // finished with the previous one, so a double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvRoundTrip, "field 'tvRoundTrip' and method 'onClick'");
    target.tvRoundTrip = finder.castView(view, R.id.frAwardTicket_tvRoundTrip, "field 'tvRoundTrip'");
    // Both trip-type toggles forward to the same onClick, which tells them apart by view id, so
    // each must keep its own distinct id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvFrom, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.frAwardTicket_tvFrom, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvFromCode, "field 'tvFromCode'");
    target.tvFromCode = finder.castView(view, R.id.frAwardTicket_tvFromCode, "field 'tvFromCode'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvTo, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.frAwardTicket_tvTo, "field 'tvTo'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvToCode, "field 'tvToCode'");
    target.tvToCode = finder.castView(view, R.id.frAwardTicket_tvToCode, "field 'tvToCode'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvFromAirport, "field 'tvFromAirport'");
    target.tvFromAirport = finder.castView(view, R.id.frAwardTicket_tvFromAirport, "field 'tvFromAirport'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvToAirport, "field 'tvToAirport'");
    target.tvToAirport = finder.castView(view, R.id.frAwardTicket_tvToAirport, "field 'tvToAirport'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_viDeparture, "field 'viDeparture'");
    // No cast is needed here because the field is declared as plain View.
    target.viDeparture = view;
    view = finder.findRequiredView(source, R.id.frAwardTicket_viReturn, "field 'viReturn'");
    target.viReturn = view;
    view = finder.findRequiredView(source, R.id.frAwardTicket_llDates, "field 'llDates' and method 'onClickedDates'");
    target.llDates = finder.castView(view, R.id.frAwardTicket_llDates, "field 'llDates'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClickedDates takes no argument, so the clicked view is dropped. The search handlers
          // below take it because they branch on its id.
          target.onClickedDates();
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_llFlexSearch, "field 'llFlexSearch' and method 'onClickedSearch'");
    target.llFlexSearch = finder.castView(view, R.id.frAwardTicket_llFlexSearch, "field 'llFlexSearch'");
    // llFlexSearch and btnSearch both reach onClickedSearch. That method sets the fragment's
    // flexSearch flag from which of the two ids was clicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_fdvDeparture, "field 'fdvDeparture'");
    target.fdvDeparture = finder.castView(view, R.id.frAwardTicket_fdvDeparture, "field 'fdvDeparture'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_fdvReturn, "field 'fdvReturn'");
    target.fdvReturn = finder.castView(view, R.id.frAwardTicket_fdvReturn, "field 'fdvReturn'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_viDateLine, "field 'viDateLine'");
    target.viDateLine = view;
    view = finder.findRequiredView(source, R.id.frAwardTicket_viDateDeparture, "field 'viDateDeparture'");
    target.viDateDeparture = view;
    view = finder.findRequiredView(source, R.id.frAwardTicket_viDateReturn, "field 'viDateReturn'");
    target.viDateReturn = view;
    view = finder.findRequiredView(source, R.id.frAwardTicket_rlReturn, "field 'rlReturn'");
    target.rlReturn = finder.castView(view, R.id.frAwardTicket_rlReturn, "field 'rlReturn'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_tvPassengerCount, "field 'tvPassengerCount'");
    target.tvPassengerCount = finder.castView(view, R.id.frAwardTicket_tvPassengerCount, "field 'tvPassengerCount'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_imPassenger, "field 'imPassenger'");
    target.imPassenger = finder.castView(view, R.id.frAwardTicket_imPassenger, "field 'imPassenger'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_btnSearch, "field 'btnSearch' and method 'onClickedSearch'");
    target.btnSearch = finder.castView(view, R.id.frAwardTicket_btnSearch, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_calendarPickerView, "field 'calendarPickerView'");
    target.calendarPickerView = finder.castView(view, R.id.frAwardTicket_calendarPickerView, "field 'calendarPickerView'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_rlPassenger, "field 'rlPassenger'");
    target.rlPassenger = finder.castView(view, R.id.frAwardTicket_rlPassenger, "field 'rlPassenger'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_llPassengerContainer, "field 'llPassengerContainer'");
    target.llPassengerContainer = finder.castView(view, R.id.frAwardTicket_llPassengerContainer, "field 'llPassengerContainer'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_svPassengerContainer, "field 'svPassengerContainer'");
    target.svPassengerContainer = finder.castView(view, R.id.frAwardTicket_svPassengerContainer, "field 'svPassengerContainer'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_btnDone, "field 'btnDone' and method 'onClickedDateDone'");
    target.btnDone = finder.castView(view, R.id.frAwardTicket_btnDone, "field 'btnDone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedDateDone();
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_imDeparture, "field 'imDeparture'");
    target.imDeparture = finder.castView(view, R.id.frAwardTicket_imDeparture, "field 'imDeparture'");
    view = finder.findRequiredView(source, R.id.frAwardTicket_imArrival, "field 'imArrival'");
    target.imArrival = finder.castView(view, R.id.frAwardTicket_imArrival, "field 'imArrival'");
    // These three containers have no fields and are looked up only to attach listeners, which is
    // why unbind does not mention them.
    view = finder.findRequiredView(source, R.id.frAwardTicket_llFrom, "method 'onClickedFrom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedFrom();
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_llPortChange, "method 'onClickedPortChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedPortChange();
        }
      });
    view = finder.findRequiredView(source, R.id.frAwardTicket_llTo, "method 'onClickedTo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickedTo();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivInfo = null;
    target.ivImage = null;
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
    target.llFlexSearch = null;
    target.fdvDeparture = null;
    target.fdvReturn = null;
    target.viDateLine = null;
    target.viDateDeparture = null;
    target.viDateReturn = null;
    target.rlReturn = null;
    target.tvPassengerCount = null;
    target.imPassenger = null;
    target.btnSearch = null;
    target.calendarPickerView = null;
    target.rlPassenger = null;
    target.llPassengerContainer = null;
    target.svPassengerContainer = null;
    target.btnDone = null;
    target.imDeparture = null;
    target.imArrival = null;
  }
}
