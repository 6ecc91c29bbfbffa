/*
 * Extends the base dialog fragment binder and calls its bind and unbind first, so the base fields
 * are handled before this class's own. It then binds rvFlights and attaches a listener, built from
 * this binder and the target, to the close icon. Beyond what the base clears, unbind clears only
 * rvFlights.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;

import lib.mobile.core.ui.common.ExitSeatCloseClickListener;

public class FRAdditionalExitSeatDetail$$ViewBinder<T extends FRAdditionalExitSeatDetail> extends BaseDialogFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.frAdditional_rvFlights, "field 'rvFlights'");
    target.rvFlights = finder.castView(view, R.id.frAdditional_rvFlights, "field 'rvFlights'");
    view = finder.findRequiredView(source, R.id.frAdditionalExitSeatDetail_ivClose, "method 'onClickedClose'");
    view.setOnClickListener(new ExitSeatCloseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rvFlights = null;
  }
}
