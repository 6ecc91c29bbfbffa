/*
 * Binds four views of the insurance consent sheet into the target's fields and attaches two click
 * listeners. The agree button is both stored in btnAgree and given a listener; the close icon only
 * gets a listener and is not stored. Each lookup passes a string naming the field or method it
 * serves. unbind nulls the four stored fields and leaves the listeners on their views.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import lib.mobile.core.ui.common.InsuranceAgreeClickListener;
import lib.mobile.core.ui.common.InsuranceCloseClickListener;

public class BSInsuranceConsentFormDetail$$ViewBinder<T extends BSInsuranceConsentFormDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bsInsuranceDetail_clRoot, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.bsInsuranceDetail_clRoot, "field 'clRoot'");
    view = finder.findRequiredView(source, R.id.bsInsuranceDetail_clTitle, "field 'clTitle'");
    target.clTitle = finder.castView(view, R.id.bsInsuranceDetail_clTitle, "field 'clTitle'");
    view = finder.findRequiredView(source, R.id.bsInsuranceDetail_tvInsuranceConsentDetail, "field 'tvConsentDetail'");
    target.tvConsentDetail = finder.castView(view, R.id.bsInsuranceDetail_tvInsuranceConsentDetail, "field 'tvConsentDetail'");
    view = finder.findRequiredView(source, R.id.bsInsuranceDetail_btnAgree, "field 'btnAgree' and method 'onClickAgree'");
    target.btnAgree = finder.castView(view, R.id.bsInsuranceDetail_btnAgree, "field 'btnAgree'");
    // view still points to the agree button here, so this listener goes on that button before view
    // is reassigned to the close icon.
    view.setOnClickListener(new InsuranceAgreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bsInsuranceDetail_ivClose, "method 'onClickClose'");
    view.setOnClickListener(new InsuranceCloseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.clRoot = null;
    target.clTitle = null;
    target.tvConsentDetail = null;
    target.btnAgree = null;
  }
}
