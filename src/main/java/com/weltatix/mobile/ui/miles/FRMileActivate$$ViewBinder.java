/*
 * Binds the five views of the miles activation screen into FRMileActivate and sends pay-button
 * clicks to onPayClicked through a debouncing listener. Each view is looked up with
 * findRequiredView, so bind fails with the given description if the layout lacks one of the ids.
 * The total view is found by an id from the frPurchasing_ group, so the activation layout must
 * contain a view with that id. unbind clears all five fields.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

public class FRMileActivate$$ViewBinder<T extends FRMileActivate> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frActivate_etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.frActivate_etAmount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.frActivate_etYourMiles, "field 'etYourMiles'");
    target.etYourMiles = finder.castView(view, R.id.frActivate_etYourMiles, "field 'etYourMiles'");
    view = finder.findRequiredView(source, R.id.frActivate_tilAmount, "field 'tilAmount'");
    target.tilAmount = finder.castView(view, R.id.frActivate_tilAmount, "field 'tilAmount'");
    // The same view is stored as btnPay and given the click listener, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.frActivate_btnPay, "field 'btnPay' and method 'onPayClicked'");
    target.btnPay = finder.castView(view, R.id.frActivate_btnPay, "field 'btnPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPayClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.frPurchasing_tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.frPurchasing_tvTotal, "field 'tvTotal'");
  }

  @Override
  public void unbind(T target) {
    target.etAmount = null;
    target.etYourMiles = null;
    target.tilAmount = null;
    target.btnPay = null;
    target.tvTotal = null;
  }
}
