/*
 * Connects the passenger selection card and the continue button of the FRSeatSelection screen to
 * onClickPassengerSelection and onClickContinue through debouncing click listeners; unbind undoes
 * both.
 */
package com.weltatix.mobile.ui.seat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public final class FRSeatSelection_ViewBinding implements Unbinder
{
  private FRSeatSelection target;

  private View view7f0a0319;

  private View view7f0a09af;

  /**
   * Throws if either view is absent from source, since both lookups are required.
   */
  public FRSeatSelection_ViewBinding(final FRSeatSelection target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frDomesticBaggageQuestions_cvPassenger, "method 'onClickPassengerSelection'");
    view7f0a0319 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickPassengerSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickContinue'");
    view7f0a09af = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind()
  {
    // Calling unbind twice throws IllegalStateException, since target is cleared on the first
    // call. Both listeners are removed and the view fields released.
    FRSeatSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a09af.setOnClickListener(null);
    view7f0a09af = null;
  }
}
