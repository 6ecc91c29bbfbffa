/*
 * Binds the flight list, the missing-booking panel and the footer line of the flights screen to
 * the target's fields, and attaches a click listener to the missing-booking panel. unbind clears
 * the same three fields.
 */
package com.weltatix.mobile.ui.checkin;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.mobile.core.screen.checkin.NoFlightsClickListener;

public class FRYourFlights$$ViewBinder<T extends FRYourFlights> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lvFlights = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.frYourFlights_lvFlights, "field 'lvFlights'"), R.id.frYourFlights_lvFlights, "field 'lvFlights'");
    // One lookup serves two purposes: the view is stored in rlMissingPnr and also receives the
    // click listener, so the id must resolve to a RelativeLayout.
    View view = (View) finder.findRequiredView(source, R.id.frYourFlights_rvMissingPnr,
        "field 'rlMissingPnr' and method 'onClickedNoFlights'");
    target.rlMissingPnr = (RelativeLayout) finder.castView(view, R.id.frYourFlights_rvMissingPnr,
        "field 'rlMissingPnr'");
    // The listener is given both this binder and the target fragment.
    view.setOnClickListener(new NoFlightsClickListener(this, target));
    target.footerLine = (View) finder.findRequiredView(source, R.id.frYourFlights_vFooterLine, "field 'footerLine'");
  }

  /**
   * Nulling the fields keeps the fragment from holding views after unbinding; any use of them
   * before the next bind would throw.
   */
  @Override public void unbind(T target) {
    target.lvFlights = null;
    target.rlMissingPnr = null;
    target.footerLine = null;
  }
}
