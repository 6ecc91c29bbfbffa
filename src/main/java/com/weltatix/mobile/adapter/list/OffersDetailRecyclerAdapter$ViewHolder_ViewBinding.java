/*
 * Wires the twelve view fields of OffersDetailRecyclerAdapter.ViewHolder to the views of one
 * inflated offer row, and lets them be released again. The constructor resolves every field by
 * resource id from the source view before the holder uses any of them. unbind then clears the same
 * fields once, and the stored target reference is the only state the two calls share.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class OffersDetailRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, which marks the binding as cleared.
   */
  private OffersDetailRecyclerAdapter.ViewHolder target;

  public OffersDetailRecyclerAdapter$ViewHolder_ViewBinding(OffersDetailRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type, and
    // the quoted field name goes into that error message.
    target.tvFlightWay = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvFlightWay, "field 'tvFlightWay'", TTextView.class);
    target.tvFlightEndDate = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvFlightEndDate, "field 'tvFlightEndDate'", TTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvPrice, "field 'tvPrice'", TTextView.class);
    target.tvDeparturePort = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvDeparturePort, "field 'tvDeparturePort'", TTextView.class);
    target.tvArrivalPort = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvArrivalPort, "field 'tvArrivalPort'", TTextView.class);
    target.tvCabinType = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvCabinType, "field 'tvCabinType'", TTextView.class);
    // Field and id names differ here and for btBuyPromotion below, so match them by the id, not by
    // the field name.
    target.tvDeparturePeriodInterval = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvDepartureDateInterval, "field 'tvDeparturePeriodInterval'", TTextView.class);
    target.tvTicketPeriodInterval = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvTicketPeriodInterval, "field 'tvTicketPeriodInterval'", TTextView.class);
    target.tvFlightDays = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_tvFlightDays, "field 'tvFlightDays'", TTextView.class);
    target.btBuyPromotion = Utils.findRequiredViewAsType(source, R.id.itemOffersDetail_btBuyTicket, "field 'btBuyPromotion'", TButton.class);
    target.portBarrier = Utils.findRequiredViewAsType(source, R.id.portBarrier, "field 'portBarrier'", Barrier.class);
    target.detailBarrier = Utils.findRequiredViewAsType(source, R.id.detailBarrier, "field 'detailBarrier'", Barrier.class);
  }

  @Override
  public void unbind() {
    OffersDetailRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.tvFlightWay = null;
    target.tvFlightEndDate = null;
    target.tvPrice = null;
    target.tvDeparturePort = null;
    target.tvArrivalPort = null;
    target.tvCabinType = null;
    target.tvDeparturePeriodInterval = null;
    target.tvTicketPeriodInterval = null;
    target.tvFlightDays = null;
    target.btBuyPromotion = null;
    target.portBarrier = null;
    target.detailBarrier = null;
  }
}
