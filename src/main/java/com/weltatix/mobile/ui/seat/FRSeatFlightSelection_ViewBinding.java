/*
 * Connects five views of the FRSeatFlightSelection screen to its click methods: continue, see
 * packages, change offer, flight details and exit seat rules. Each view is looked up with
 * Utils.findRequiredView, which throws if the view is missing, and gets a
 * DebouncingOnClickListener that ignores rapid repeat clicks. The views are kept in fields so
 * unbind can detach the listeners later.
 */
package com.weltatix.mobile.ui.seat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public final class FRSeatFlightSelection_ViewBinding implements Unbinder
{
  private FRSeatFlightSelection target;

  private View view7f0a09af;

  private View view7f0a02c4;

  private View view7f0a017e;

  private View view7f0a0c11;

  private View view7f0a0c8e;

  /**
   * The target is held until unbind. The text passed to each lookup names the target method in the
   * error raised when that view is absent.
   */
  public FRSeatFlightSelection_ViewBinding(final FRSeatFlightSelection target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
    view7f0a09af = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickedContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.clPackageOffers_btnSeePackages, "method 'onSeePackagesClick'");
    view7f0a02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onSeePackagesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clChangeOfferLayout, "method 'changeOfferSelection'");
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.changeOfferSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.frFlightSelection_tvDetails, "method 'onClickedDetail'");
    view7f0a0c11 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickedDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.frSummary_tvExitSeatRules, "method 'onClickExitRules'");
    view7f0a0c8e = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickExitRules();
      }
    });
  }

  @Override
  public void unbind()
  {
    // A second unbind throws IllegalStateException because target is nulled on the first call.
    // Each stored view then has its listener removed and its field cleared, so no view stays
    // referenced.
    FRSeatFlightSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a09af.setOnClickListener(null);
    view7f0a09af = null;
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0c11.setOnClickListener(null);
    view7f0a0c11 = null;
    view7f0a0c8e.setOnClickListener(null);
    view7f0a0c8e = null;
  }
}
