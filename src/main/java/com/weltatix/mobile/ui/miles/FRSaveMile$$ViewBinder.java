/*
 * Connects FRSaveMile's six annotated view fields to their layout ids and sends pay-button taps to
 * onClickedTransfer through a debouncing listener. bind must run before the fragment reads these
 * fields, and unbind clears exactly the fields that bind set.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

public class FRSaveMile$$ViewBinder<T extends com.weltatix.mobile.ui.miles.FRSaveMile> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so a layout without one of
    // these views breaks binding immediately.
    view = finder.findRequiredView(source, R.id.frSaveMile_tvMile, "field 'tvMiles'");
    target.tvMiles = finder.castView(view, R.id.frSaveMile_tvMile, "field 'tvMiles'");
    view = finder.findRequiredView(source, R.id.frSaveMile_tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.frSaveMile_tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.frMilesSave_tiAmount, "field 'tilAmount'");
    target.tilAmount = finder.castView(view, R.id.frMilesSave_tiAmount, "field 'tilAmount'");
    view = finder.findRequiredView(source, R.id.frMilesSave_etMilesSave, "field 'etMilesSave'");
    target.etMilesSave = finder.castView(view, R.id.frMilesSave_etMilesSave, "field 'etMilesSave'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.frMilesSave_btnPay, "field 'btnPay' and method 'onClickedTransfer'");
    target.btnPay = finder.castView(view, R.id.frMilesSave_btnPay, "field 'btnPay'");
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, which keeps a double tap from reaching onClickedTransfer twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedTransfer();
      }
    });
    view = finder.findRequiredView(source, R.id.frMilesSave_tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.frMilesSave_tvTotal, "field 'tvTotal'");
  }

  /**
   * Nulling the fields stops the fragment from holding the old views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.tvMiles = null;
    target.tvDate = null;
    target.tilAmount = null;
    target.etMilesSave = null;
    target.btnPay = null;
    target.tvTotal = null;
  }
}
