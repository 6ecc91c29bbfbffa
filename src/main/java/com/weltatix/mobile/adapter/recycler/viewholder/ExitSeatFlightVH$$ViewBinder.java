/*
 * Wires the views of one flight row to the fields of an ExitSeatFlightVH and drops those
 * references again. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. Two of the views, the row container and the info icon, also get click listeners built
 * from this binder and the target. unbind nulls every field that bind set, so the holder keeps no
 * views after release, and bind must run before the holder reads any of these fields.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import common.mobile.app.adapter.recycler.binding.FlightDetailClickListener;
import common.mobile.app.adapter.recycler.binding.InfoClickListener;

public class ExitSeatFlightVH$$ViewBinder<T extends ExitSeatFlightVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these thirteen views stops binding at that view instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.listManageBooking_fDate, "field 'flightDateView'");
    target.flightDateView = finder.castView(view, R.id.listManageBooking_fDate, "field 'flightDateView'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvFromTitle, "field 'tvFromTitle'");
    target.tvFromTitle = finder.castView(view, R.id.listManageBooking_tvFromTitle, "field 'tvFromTitle'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvDepartureAirportName, "field 'tvDepartureName'");
    target.tvDepartureName = finder.castView(view, R.id.listManageBooking_tvDepartureAirportName, "field 'tvDepartureName'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvToTitle, "field 'tvToTitle'");
    target.tvToTitle = finder.castView(view, R.id.listManageBooking_tvToTitle, "field 'tvToTitle'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvArrivalAirportCode, "field 'tvArrivalCode'");
    target.tvArrivalCode = finder.castView(view, R.id.listManageBooking_tvArrivalAirportCode, "field 'tvArrivalCode'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvArrivalAirportName, "field 'tvArrivalName'");
    target.tvArrivalName = finder.castView(view, R.id.listManageBooking_tvArrivalAirportName, "field 'tvArrivalName'");
    view = finder.findRequiredView(source, R.id.listManageBooking_ivFlightDetails, "field 'ivFlightDetails'");
    target.ivFlightDetails = finder.castView(view, R.id.listManageBooking_ivFlightDetails, "field 'ivFlightDetails'");
    // The description names both the field and the click method because this one lookup serves
    // both; the listener goes on the looked-up view, which is the same object stored in clItem.
    view = finder.findRequiredView(source, R.id.listManageBooking_clItem, "field 'clItem' and method 'onClickFlightDetail'");
    target.clItem = finder.castView(view, R.id.listManageBooking_clItem, "field 'clItem'");
    view.setOnClickListener(
      new FlightDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.listManageBooking_imPlane, "field 'imPlane'");
    target.imPlane = finder.castView(view, R.id.listManageBooking_imPlane, "field 'imPlane'");
    // Same pattern for the info icon: it is stored in imInfo and gets its own listener, and the
    // description names onClickItem.
    view = finder.findRequiredView(source, R.id.listManageBooking_imInfo, "field 'imInfo' and method 'onClickItem'");
    target.imInfo = finder.castView(view, R.id.listManageBooking_imInfo, "field 'imInfo'");
    view.setOnClickListener(
      new InfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.listManageBooking_tvDepartureAirportCode, "field 'tvDepartureCode'");
    target.tvDepartureCode = finder.castView(view, R.id.listManageBooking_tvDepartureAirportCode, "field 'tvDepartureCode'");
    view = finder.findRequiredView(source, R.id.listManageBooking_tvFree, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.listManageBooking_tvFree, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.listManageBooking_grFreeSeat, "field 'grFreeSeat'");
    target.grFreeSeat = finder.castView(view, R.id.listManageBooking_grFreeSeat, "field 'grFreeSeat'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same thirteen fields that bind assigned, one for one.
    target.flightDateView = null;
    target.tvFromTitle = null;
    target.tvDepartureName = null;
    target.tvToTitle = null;
    target.tvArrivalCode = null;
    target.tvArrivalName = null;
    target.ivFlightDetails = null;
    target.clItem = null;
    target.imPlane = null;
    target.imInfo = null;
    target.tvDepartureCode = null;
    target.tvFree = null;
    target.grFreeSeat = null;
  }
}
