/*
 * Binds the your-flights fragment's flight list, missing-booking panel and footer line view by id
 * onto the target and attaches a click listener to the panel. unbind nulls all three fields.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.mobile.core.ui.reissue.YourFlightsNoFlightsClickListener;

public class FRYourFlights$$ViewBinder<T extends com.weltatix.mobile.ui.reissue.FRYourFlights> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frYourFlights_lvFlights, "field 'lvFlights'");
    target.lvFlights =  (RecyclerView) finder.castView(view, R.id.frYourFlights_lvFlights, "field 'lvFlights'");

    // The panel is cast to RelativeLayout, matching the field type on the target.
    view = (View) finder.findRequiredView(source, R.id.frYourFlights_rvMissingPnr, "field 'rlMissingPnr' and method 'onClickedNoFlights'");
    target.rlMissingPnr =  (RelativeLayout) finder.castView(view, R.id.frYourFlights_rvMissingPnr, "field 'rlMissingPnr'");
    view.setOnClickListener(new YourFlightsNoFlightsClickListener(this, target));

    // The footer line is stored as a plain View, so it is assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.frYourFlights_vFooterLine, "field 'footerLine'");
    target.footerLine =  view;
  }

  @Override
  public void unbind(T target) {
    target.lvFlights = null;
    target.rlMissingPnr = null;
    target.footerLine = null;
  }
}
