/*
 * Connects the reservation screen's continue button to FRReservation.onClickedContinue and removes
 * that listener again on unbind.
 */
package com.weltatix.mobile.ui.payment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRReservation_ViewBinding implements Unbinder {
  private FRReservation target;

  /**
   * Kept so that unbind can detach the listener; once it does, the button no longer refers to the
   * fragment.
   */
  private View view37bf;

  public FRReservation_ViewBinding(final FRReservation target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this id throws here instead of returning null.
    view = Utils.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
    view37bf = view;
    // The debouncing listener ignores a rapid repeat tap, so the fare-rules dialog is not opened
    // twice by one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedContinue();
      }
    });
  }

  @Override
  public void unbind() {
    FRReservation target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view37bf.setOnClickListener(null);
    view37bf = null;
  }
}
