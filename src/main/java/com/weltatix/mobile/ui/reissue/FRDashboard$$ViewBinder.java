/*
 * Binds the reservation lookup screen. It finds the booking-reference and surname inputs, their
 * wrappers and the save checkbox by id and stores them in the target. It attaches focus listeners
 * to both text fields and a click listener to the confirm button. The confirm button is found only
 * so its listener can be attached and is never stored, so unbind clears just the five stored
 * fields. There is no parent binding to call in either direction.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import app.main.core.ui.reissue.ConfirmClickListener;
import app.main.core.ui.reissue.PnrFocusChangeListener;
import app.main.core.ui.reissue.SurnameFocusChangeListener;

public class FRDashboard$$ViewBinder<T extends FRDashboard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.frDashboard_tiPnr, "field 'tiPnr'");
    target.tiPnr = finder.castView(view, R.id.frDashboard_tiPnr, "field 'tiPnr'");
    view = finder.findRequiredView(source, R.id.frDashboard_etPnr, "field 'etPnr' and method 'onFocusChangedPnr'");
    target.etPnr = finder.castView(view, R.id.frDashboard_etPnr, "field 'etPnr'");
    // The focus listener goes on the edit text itself, not on its wrapper, and gets this binder
    // and the target. The surname field below is handled the same way.
    view.setOnFocusChangeListener(new PnrFocusChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.frDashboard_tiSurname, "field 'tiSurname'");
    target.tiSurname = finder.castView(view, R.id.frDashboard_tiSurname, "field 'tiSurname'");
    view = finder.findRequiredView(source, R.id.frDashboard_etSurname, "field 'etSurname' and method 'onFocusChangedSurname'");
    target.etSurname = finder.castView(view, R.id.frDashboard_etSurname, "field 'etSurname'");
    view.setOnFocusChangeListener(new SurnameFocusChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.frDashboard_cbSaveOnDevice, "field 'cbSaveOnDevice'");
    target.cbSaveOnDevice = finder.castView(view, R.id.frDashboard_cbSaveOnDevice, "field 'cbSaveOnDevice'");
    // The description names only the method because no field receives this view.
    view = finder.findRequiredView(source, R.id.frDashboard_btnConfirm, "method 'onClickedConfirm'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The confirm button needs no clearing here because no field ever held it.
    target.tiPnr = null;
    target.etPnr = null;
    target.tiSurname = null;
    target.etSurname = null;
    target.cbSaveOnDevice = null;
  }
}
