/*
 * Looks up the title container, the title text and the item list in source and assigns them to the
 * target sheet's fields. It then attaches a click listener, built from this binder and the target,
 * to the close icon. Each lookup passes a string naming the field or method it serves, which the
 * finder uses in its error message. unbind clears only the three fields and leaves the close
 * listener on its view.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

import lib.mobile.core.ui.common.AncillaryCloseClickListener;

public class BSAncillaryDetail$$ViewBinder<T extends BSAncillaryDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bsAncillaryDetail_clTitle, "field 'clTitle'");
    target.clTitle = finder.castView(view, R.id.bsAncillaryDetail_clTitle, "field 'clTitle'");
    view = finder.findRequiredView(source, R.id.bsAncillaryDetail_tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.bsAncillaryDetail_tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bsAncillaryDetail_rvItems, "field 'rvItems'");
    target.rvItems = finder.castView(view, R.id.bsAncillaryDetail_rvItems, "field 'rvItems'");
    view = finder.findRequiredView(source, R.id.bsAncillaryDetail_ivClose, "method 'onClickClose'");
    view.setOnClickListener(new AncillaryCloseClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.clTitle = null;
    target.tvTitle = null;
    target.rvItems = null;
  }
}
