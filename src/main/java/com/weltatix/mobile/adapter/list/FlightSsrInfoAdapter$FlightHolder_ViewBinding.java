/*
 * Binds the seventeen view fields of FlightSsrInfoAdapter.FlightHolder to views looked up by id
 * under a given root view, and clears them again on unbind. The constructor fills every field in
 * one pass. unbind nulls the same fields and drops the target, so a binding is used once, from
 * construction to unbind.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class FlightSsrInfoAdapter$FlightHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as spent.
   */
  private FlightSsrInfoAdapter.FlightHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field when
   * the id is absent under source or the view has another type. A layout missing any of these ids
   * therefore fails at bind time instead of leaving a field null for later code to trip over.
   */
  @UiThread
  public FlightSsrInfoAdapter$FlightHolder_ViewBinding(FlightSsrInfoAdapter.FlightHolder target,
      View source) {
    this.target = target;

    target.flightDateView = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tfDvFlightDate, "field 'flightDateView'", TFlightDateView.class);
    target.tvFromCode = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvFromCode, "field 'tvFromCode'", TTextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvFromName, "field 'tvFromName'", AutofitTextView.class);
    target.tvToCode = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvToCode, "field 'tvToCode'", TTextView.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvToName, "field 'tvToName'", AutofitTextView.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_llWarning, "field 'llWarning'", LinearLayout.class);
    target.rvPassengers = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_rvPassengers, "field 'rvPassengers'", RecyclerView.class);
    target.cvFlightContainer = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_cvFlightContainer, "field 'cvFlightContainer'", CardView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_ivInfo, "field 'ivInfo'", ImageView.class);
    target.flDescription = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_flDescription, "field 'flDescription'", FrameLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_tvDescription, "field 'tvDescription'", AutofitTextView.class);
    target.tvWarning1 = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_tvWarning1, "field 'tvWarning1'", TTextView.class);
    target.tvWarning2 = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_tvWarning2, "field 'tvWarning2'", TTextView.class);
    target.ivWarningIcon1 = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_warningIcon1, "field 'ivWarningIcon1'", ImageView.class);
    target.ivWarningIcon2 = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_warningIcon2, "field 'ivWarningIcon2'", ImageView.class);
    target.clSpecialOffer = Utils.findRequiredViewAsType(source, R.id.itemFlightSsr_layoutSpecialOffer, "field 'clSpecialOffer'", ConstraintLayout.class);
    target.tvSpecialOfferTitle = Utils.findRequiredViewAsType(source, R.id.layoutSpecialOffer_tvTitle, "field 'tvSpecialOfferTitle'", TTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSsrInfoAdapter.FlightHolder target = this.target;
    // A second call throws instead of doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call reaches the check above.
    this.target = null;

    // Nulling each field lets the holder drop its references to the views; this list must match
    // the constructor's assignments field for field.
    target.flightDateView = null;
    target.tvFromCode = null;
    target.tvFromName = null;
    target.tvToCode = null;
    target.tvToName = null;
    target.llWarning = null;
    target.rvPassengers = null;
    target.cvFlightContainer = null;
    target.ivInfo = null;
    target.flDescription = null;
    target.tvDescription = null;
    target.tvWarning1 = null;
    target.tvWarning2 = null;
    target.ivWarningIcon1 = null;
    target.ivWarningIcon2 = null;
    target.clSpecialOffer = null;
    target.tvSpecialOfferTitle = null;
  }
}
