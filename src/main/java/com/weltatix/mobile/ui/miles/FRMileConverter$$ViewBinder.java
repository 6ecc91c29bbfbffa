/*
 * Binds the converter's two input layouts, two edit fields and convert button into
 * FRMileConverter, and attaches debouncing click listeners. The convert button calls
 * onClickedConvert and the terms text calls onClickedTerms. Each lookup uses findRequiredView, so
 * a missing id fails bind with the given description. unbind clears the five stored fields.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

public class FRMileConverter$$ViewBinder<T extends FRMileConverter> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frMilesConverter_tiStatus, "field 'tiStatus'");
    target.tiStatus = finder.castView(view, R.id.frMilesConverter_tiStatus, "field 'tiStatus'");
    view = finder.findRequiredView(source, R.id.frMilesConverter_etStatus, "field 'etStatus'");
    target.etStatus = finder.castView(view, R.id.frMilesConverter_etStatus, "field 'etStatus'");
    view = finder.findRequiredView(source, R.id.frMilesConverter_tiBonus, "field 'tiBonus'");
    target.tiBonus = finder.castView(view, R.id.frMilesConverter_tiBonus, "field 'tiBonus'");
    view = finder.findRequiredView(source, R.id.frMilesConverter_etBonus, "field 'etBonus'");
    target.etBonus = finder.castView(view, R.id.frMilesConverter_etBonus, "field 'etBonus'");
    view = finder.findRequiredView(source, R.id.frMilesConverter_btnConvert, "field 'btnConvert' and method 'onClickedConvert'");
    target.btnConvert = finder.castView(view, R.id.frMilesConverter_btnConvert, "field 'btnConvert'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers one onClickedConvert.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickedConvert();
        }
      });
    // The terms text is looked up only to attach its listener, so no field is set for it and
    // unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.frMilesConverter_tvTermsConditions, "method 'onClickedTerms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickedTerms();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tiStatus = null;
    target.etStatus = null;
    target.tiBonus = null;
    target.etBonus = null;
    target.btnConvert = null;
  }
}
