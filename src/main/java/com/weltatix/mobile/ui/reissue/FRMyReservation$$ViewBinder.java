/*
 * Connects the reservation fragment to its inflated layout. bind finds the flight list and the
 * missing-booking panel by id, casts each to its widget type, stores it on the target and gives
 * the panel a click listener built from this binder and the target. unbind sets both fields back
 * to null.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.mobile.core.ui.reissue.MyReservationNoFlightsClickListener;

public class FRMyReservation$$ViewBinder<T extends com.weltatix.mobile.ui.reissue.FRMyReservation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frMyBookings_lvFlights, "field 'lvFlights'");
    target.lvFlights =  (RecyclerView) finder.castView(view, R.id.frMyBookings_lvFlights, "field 'lvFlights'");

    // The panel is both a bound field and a click source, so its lookup description names the
    // field and the method.
    view = (View) finder.findRequiredView(source, R.id.frMyBookings_rvMissingPnr, "field 'rlMissingPnr' and method 'onClickedNoFlights'");
    target.rlMissingPnr =  (LinearLayout) finder.castView(view, R.id.frMyBookings_rvMissingPnr, "field 'rlMissingPnr'");
    view.setOnClickListener(new MyReservationNoFlightsClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.lvFlights = null;
    target.rlMissingPnr = null;
  }
}
