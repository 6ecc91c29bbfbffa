/*
 * Puts the summary screen's views into FRSummaryBase fields and sets them back to null on unbind.
 * The luggage text and the additional-services views are required, so binding throws if the layout
 * lacks them. The passenger count, flights list, passenger section and arrow are optional and stay
 * null when their ids are absent. Screens built on this base may leave those optional views out,
 * so code that reads them must handle null. No click handlers are attached here, so unbind only
 * clears fields.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TTextView;

public class FRSummaryBase_ViewBinding implements Unbinder {
  private FRSummaryBase target;

  public FRSummaryBase_ViewBinding(FRSummaryBase target, View source) {
    this.target = target;

    target.tvLugageRules = Utils.findRequiredViewAsType(source, R.id.frSummary_tvLugage, "field 'tvLugageRules'", TTextView.class);
    // An absent id gives null here, but a view that exists with the wrong type still throws.
    target.tvPassengerCount = Utils.findOptionalViewAsType(source, R.id.frSummary_tvPassengerCount, "field 'tvPassengerCount'", TTextView.class);
    target.rvFlights = Utils.findOptionalViewAsType(source, R.id.frSummary_rvFlights, "field 'rvFlights'", RecyclerView.class);
    target.llPassengerCount = Utils.findOptionalViewAsType(source, R.id.frSummary_rlPassengerCount, "field 'llPassengerCount'", RelativeLayout.class);
    target.llTravelerPassenger = Utils.findOptionalViewAsType(source, R.id.frSummary_llTravelerPassenger, "field 'llTravelerPassenger'", ExpandableLayout.class);
    target.imArrow = Utils.findOptionalViewAsType(source, R.id.frSummary_imArrow, "field 'imArrow'", ImageView.class);
    target.tvAdditionalServicesToPurchase = Utils.findRequiredViewAsType(source, R.id.frSummary_tvAdditionalServicesToPurchase, "field 'tvAdditionalServicesToPurchase'", TTextView.class);
    target.rvAdditionalServices = Utils.findRequiredViewAsType(source, R.id.frSummary_rvAdditionalServices, "field 'rvAdditionalServices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FRSummaryBase target = this.target;
    // As in the other binding, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLugageRules = null;
    target.tvPassengerCount = null;
    target.rvFlights = null;
    target.llPassengerCount = null;
    target.llTravelerPassenger = null;
    target.imArrow = null;
    target.tvAdditionalServicesToPurchase = null;
    target.rvAdditionalServices = null;
  }
}
