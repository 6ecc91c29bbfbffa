/*
 * Binds the two views of the level-benefits screen into the fields of FRLevelBenefits. bind looks
 * up each required view by its id, casts it to the field's type and stores it on the target, and
 * unbind sets both fields back to null.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltatix.mobile.R;

public class FRLevelBenefits$$ViewBinder<T extends FRLevelBenefits> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is the text used if the lookup fails, so a missing view is reported
    // under the field name 'tlMyInfos'.
    view = finder.findRequiredView(source, R.id.frLevelBenefits_tlLevelBenefits, "field 'tlMyInfos'");
    target.tlMyInfos = finder.castView(view, R.id.frLevelBenefits_tlLevelBenefits, "field 'tlMyInfos'");
    view = finder.findRequiredView(source, R.id.frLevelBenefits_vpTabContent, "field 'vpTabContent'");
    target.vpTabContent = finder.castView(view, R.id.frLevelBenefits_vpTabContent, "field 'vpTabContent'");
  }

  @Override
  public void unbind(T target) {
    target.tlMyInfos = null;
    target.vpTabContent = null;
  }
}
