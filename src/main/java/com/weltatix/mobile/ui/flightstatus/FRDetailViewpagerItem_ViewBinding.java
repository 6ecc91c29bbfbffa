/*
 * Connects FRDetailViewpagerItem to its inflated layout. The constructor looks up each annotated
 * field's view by id in source, casts it to the declared type and assigns it to the target. It
 * also routes clicks on the gate image and the gate text to target.onClick through debouncing
 * listeners. unbind reverses all of this once, nulling the fields and detaching the listeners; a
 * second call throws.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class FRDetailViewpagerItem_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a repeated unbind is detected.
   */
  private FRDetailViewpagerItem target;

  /**
   * The click-bound views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View imFlightGateView;

  private View tvFlightGateView;

  public FRDetailViewpagerItem_ViewBinding(final FRDetailViewpagerItem target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
    // type; the quoted field name is only used to describe that failure.
    target.tvDepartureAirportCode = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDepartureAirportCode, "field 'tvDepartureAirportCode'", TextView.class);
    target.tvArrivalAirportCode = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvArrivalAirportCode, "field 'tvArrivalAirportCode'", TextView.class);
    target.tvDepartureAirportName = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDepartureAirportName, "field 'tvDepartureAirportName'", AutofitTextView.class);
    target.tvArrivalAirportName = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvArrivalAirportName, "field 'tvArrivalAirportName'", AutofitTextView.class);
    target.tvDepartureTimeTop = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDepartureTimeTop, "field 'tvDepartureTimeTop'", TextView.class);
    target.tvDepartureTimeSub = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDepartureTimeSub, "field 'tvDepartureTimeSub'", TextView.class);
    target.tvArrivalTimeTop = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvArrivalTimeTop, "field 'tvArrivalTimeTop'", TextView.class);
    target.tvArrivalTimeSub = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvArrivalTimeSub, "field 'tvArrivalTimeSub'", TextView.class);
    target.tvFlightDuration = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvFlightDuration, "field 'tvFlightDuration'", TextView.class);
    target.tvFlightDistance = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvFlightDistance, "field 'tvFlightDistance'", TextView.class);
    target.tvDepartureAirportTerminal = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDepartureAirportTerminal, "field 'tvDepartureAirportTerminal'", TextView.class);
    target.tvArrivalAirportTerminal = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvArrivalAirportTerminal, "field 'tvArrivalAirportTerminal'", TextView.class);
    target.tvFlightOperator = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvFlightOperator, "field 'tvFlightOperator'", TextView.class);
    target.tvPlusDay = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvPlusDay, "field 'tvPlusDay'", TTextView.class);
    target.tvDivertedDescription = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvDivertedDescription, "field 'tvDivertedDescription'", AutofitTextView.class);
    target.prgFlightStatus = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_prgFlightStatus, "field 'prgFlightStatus'", ProgressBar.class);
    target.imFlightGate = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_imFlightGate, "field 'imFlightGate'", AppCompatImageView.class);
    target.tvFlightGate = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvFlightGate, "field 'tvFlightGate'", TTextView.class);
    target.clFlightGateWarning = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_clFlightGateWarning, "field 'clFlightGateWarning'", ConstraintLayout.class);
    target.tvAircraftType = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvAircraftType, "field 'tvAircraftType'", TTextView.class);
    target.tvAircraftTypeLabel = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvAircraftTypeLabel, "field 'tvAircraftTypeLabel'", TTextView.class);
    target.tvBaggageClaim = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvBaggageClaim, "field 'tvBaggageClaim'", TTextView.class);
    target.tvBaggageClaimLabel = Utils.findRequiredViewAsType(source, R.id.frFlightDetailPage_tvBaggageClaimLabel, "field 'tvBaggageClaimLabel'", TTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vp_flightdetail_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The same view as imFlightGate is fetched again as a plain View, only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.frFlightDetailPage_imFlightGate, "method 'onClick'");
    imFlightGateView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap cannot open the
    // terminal map twice before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The gate text gets the same handler as the image, so both call the same onClick, which does
    // not check which view was tapped.
    view = Utils.findRequiredView(source, R.id.frFlightDetailPage_tvFlightGate, "method 'onClick'");
    tvFlightGateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; afterwards the target's view fields are null and must
   * not be used.
   */
  @Override
  public void unbind() {
    FRDetailViewpagerItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so the
    // views can be collected after the layout is destroyed.
    target.tvDepartureAirportCode = null;
    target.tvArrivalAirportCode = null;
    target.tvDepartureAirportName = null;
    target.tvArrivalAirportName = null;
    target.tvDepartureTimeTop = null;
    target.tvDepartureTimeSub = null;
    target.tvArrivalTimeTop = null;
    target.tvArrivalTimeSub = null;
    target.tvFlightDuration = null;
    target.tvFlightDistance = null;
    target.tvDepartureAirportTerminal = null;
    target.tvArrivalAirportTerminal = null;
    target.tvFlightOperator = null;
    target.tvPlusDay = null;
    target.tvDivertedDescription = null;
    target.prgFlightStatus = null;
    target.imFlightGate = null;
    target.tvFlightGate = null;
    target.clFlightGateWarning = null;
    target.tvAircraftType = null;
    target.tvAircraftTypeLabel = null;
    target.tvBaggageClaim = null;
    target.tvBaggageClaimLabel = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which keep a
    // reference to the fragment.
    imFlightGateView.setOnClickListener(null);
    imFlightGateView = null;
    tvFlightGateView.setOnClickListener(null);
    tvFlightGateView = null;
  }
}
