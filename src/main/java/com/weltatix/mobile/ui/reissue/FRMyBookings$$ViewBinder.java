/*
 * Binds the bookings screen's flight list, missing-booking panel and message text into the target,
 * and attaches a click listener to the panel. unbind clears the same three fields.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.main.core.ui.reissue.MissingPnrClickListener;

public class FRMyBookings$$ViewBinder<T extends FRMyBookings> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.frMyBookings_lvFlights, "field 'lvFlights'");
    target.lvFlights = finder.castView(view, R.id.frMyBookings_lvFlights, "field 'lvFlights'");
    // The panel is both stored in a field and given a click listener built from this binder and
    // the target.
    view = finder.findRequiredView(source, R.id.frMyBookings_rvMissingPnr, "field 'rlMissingPnr' and method 'onClickedNoFlights'");
    target.rlMissingPnr = finder.castView(view, R.id.frMyBookings_rvMissingPnr, "field 'rlMissingPnr'");
    view.setOnClickListener(new MissingPnrClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frMyBookings_tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.frMyBookings_tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    // The panel's listener stays on the view; only the target's references are cleared.
    target.lvFlights = null;
    target.rlMissingPnr = null;
    target.tvContent = null;
  }
}
