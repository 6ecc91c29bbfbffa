/*
 * Binds a FlightViewHolder's view fields to views found by id in an inflated row, and forwards
 * clicks on the info icon to the holder's onClickFlightInfo. The constructor looks up each view as
 * required and typed, so a row layout that lacks one of these ids or uses another view type fails
 * right away. unbind reverses the work: it nulls the holder's fields, detaches the click listener
 * and then forbids a second call.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class CheckInFlightListAdapter$FlightViewHolder_ViewBinding implements Unbinder {
  private CheckInFlightListAdapter.FlightViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the info icon.
   */
  private View view7f0a0339;

  public CheckInFlightListAdapter$FlightViewHolder_ViewBinding(final CheckInFlightListAdapter.FlightViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tfvdFlightDate = Utils.findRequiredViewAsType(source, R.id.itemCheckInFlight_tfdvFlightDate, "field 'tfvdFlightDate'", TFlightDateView.class);
    target.tdfRoute = Utils.findRequiredViewAsType(source, R.id.itemCheckInFlight_tfdRoute, "field 'tdfRoute'", TFlightDirectionView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.itemCheckInFlight_cbBlueCheck, "field 'cbCheck'", CheckBox.class);
    target.clPrevention = Utils.findRequiredViewAsType(source, R.id.itemCheckInPrevention_clPrevention, "field 'clPrevention'", ConstraintLayout.class);
    target.tvPrevention = Utils.findRequiredViewAsType(source, R.id.itemCheckInPrevention_tvPrevention, "field 'tvPrevention'", TTextView.class);
    view = Utils.findRequiredView(source, R.id.itemCheckInFlight_ivInfo, "method 'onClickFlightInfo'");
    view7f0a0339 = view;
    // The debouncing listener runs the holder's handler through doClick, so rapid repeat taps on
    // the icon are filtered before they reach onClickFlightInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlightInfo();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInFlightListAdapter.FlightViewHolder target = this.target;
    // Clearing target before anything else means a second unbind throws here instead of working on
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfvdFlightDate = null;
    target.tdfRoute = null;
    target.cbCheck = null;
    target.clPrevention = null;
    target.tvPrevention = null;

    // Detaching the listener stops the icon view from keeping a reference to the holder once the
    // binding is released.
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
  }
}
