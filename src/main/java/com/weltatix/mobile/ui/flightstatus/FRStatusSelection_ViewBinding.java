/*
 * Connects FRStatusSelection's annotated fields to layout views looked up by id, and sends clicks
 * on the three tab labels, the search button and the observed button to target.onClicked. The
 * constructor does all lookups and listener setup at bind time. unbind reverses this by clearing
 * the fields and detaching the listeners. A second unbind throws IllegalStateException.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class FRStatusSelection_ViewBinding implements Unbinder {
  private FRStatusSelection target;

  /**
   * The view fields hold the clickable views so unbind can detach their listeners later.
   */
  private View view2131367281;

  private View view2131367282;

  private View view2131367280;

  private View view2131367275;

  private View view2131367276;

  public FRStatusSelection_ViewBinding(final FRStatusSelection target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // layout and field ids must stay in step.
    target.viFlightNumber = Utils.findRequiredView(source, R.id.frStatusSelection_viFlightNumber, "field 'viFlightNumber'");
    target.viRoute = Utils.findRequiredView(source, R.id.frStatusSelection_viRoute, "field 'viRoute'");
    target.viAirport = Utils.findRequiredView(source, R.id.frStatusSelection_viAirport, "field 'viAirport'");
    target.tvFlightNumber = Utils.findRequiredViewAsType(source, R.id.frStatusSelection_tvFlightNumber, "field 'tvFlightNumber'", TTextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.frStatusSelection_tvRoute, "field 'tvRoute'", TTextView.class);
    target.tvAirport = Utils.findRequiredViewAsType(source, R.id.frStatusSelection_tvAirport, "field 'tvAirport'", TTextView.class);
    target.frContainer = Utils.findRequiredViewAsType(source, R.id.frStatusSelection_frContainer, "field 'frContainer'", FrameLayout.class);
    target.btnObserved = Utils.findRequiredViewAsType(source, R.id.frStatusSelection_btnObserved, "field 'btnObserved'", TButton.class);
    // The flight number label is looked up again for its listener; it is the same view as the
    // field set above.
    view = Utils.findRequiredView(source, R.id.frStatusSelection_tvFlightNumber, "method 'onClicked'");
    view2131367281 = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still being
    // handled, so rapid double taps do not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frStatusSelection_tvRoute, "method 'onClicked'");
    view2131367282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frStatusSelection_tvAirport, "method 'onClicked'");
    view2131367280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The search button has no field in the target; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.frStatusSelection_btnSearch, "method 'onClicked'");
    view2131367276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frStatusSelection_btnObserved, "method 'onClicked'");
    view2131367275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FRStatusSelection target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viFlightNumber = null;
    target.viRoute = null;
    target.viAirport = null;
    target.tvFlightNumber = null;
    target.tvRoute = null;
    target.tvAirport = null;
    target.frContainer = null;
    target.btnObserved = null;

    // Detaching listeners stops the views from holding the anonymous listeners, which reference
    // the target fragment.
    view2131367281.setOnClickListener(null);
    view2131367281 = null;
    view2131367282.setOnClickListener(null);
    view2131367282 = null;
    view2131367280.setOnClickListener(null);
    view2131367280 = null;
    view2131367276.setOnClickListener(null);
    view2131367276 = null;
    view2131367275.setOnClickListener(null);
    view2131367275 = null;
  }
}
