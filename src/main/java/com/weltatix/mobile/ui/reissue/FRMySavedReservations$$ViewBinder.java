/*
 * Connects the saved-reservations fragment to its layout. bind finds the reservations list and the
 * empty-state panel by id, casts them and stores them on the target. It makes the panel clickable
 * through a listener built from this binder and the target. unbind nulls both fields.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.mobile.core.ui.reissue.EmptyReservationsClickListener;

public class FRMySavedReservations$$ViewBinder<T extends com.weltatix.mobile.ui.reissue.FRMySavedReservations> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frMySavedReservations_rvFlights, "field 'reservations'");
    target.reservations =  (RecyclerView) finder.castView(view, R.id.frMySavedReservations_rvFlights, "field 'reservations'");

    // The panel is both a bound field and a click source, hence the combined description in this
    // lookup.
    view = (View) finder.findRequiredView(source, R.id.frMySavedReservations_llEmpty, "field 'empty' and method 'onGoToReservationsClicked'");
    target.empty =  (LinearLayout) finder.castView(view, R.id.frMySavedReservations_llEmpty, "field 'empty'");
    view.setOnClickListener(new EmptyReservationsClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.reservations = null;
    target.empty = null;
  }
}
