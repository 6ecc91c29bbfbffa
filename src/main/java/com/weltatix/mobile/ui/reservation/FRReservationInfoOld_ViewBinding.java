/*
 * Connects FRReservationInfoOld's continue button to onClickContinue through a debouncing click
 * listener, which drops rapid repeat taps. unbind detaches that listener and clears the target.
 */
package com.weltatix.mobile.ui.reservation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRReservationInfoOld_ViewBinding implements Unbinder {
  private FRReservationInfoOld target;

  private View view7f0a0bef;

  @UiThread
  public FRReservationInfoOld_ViewBinding(final FRReservationInfoOld target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such button; the quoted text only names the handler in the error
    // message.
    view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickContinue'");
    view7f0a0bef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0bef.setOnClickListener(null);
    view7f0a0bef = null;
  }
}
