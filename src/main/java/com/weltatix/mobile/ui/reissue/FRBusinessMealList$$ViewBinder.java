/*
 * Connects the business-meal dialog's layout to its fields. bind runs the parent binding first,
 * then looks up the title, the container and the two buttons by id and assigns them to the target.
 * It also attaches listener objects, built from this binder and the target, to the close and save
 * buttons. unbind calls the parent's unbind and then clears the same four fields.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment$$ViewBinder;

import app.main.core.ui.reissue.CloseClickListener;
import app.main.core.ui.reissue.SaveClickListener;

public class FRBusinessMealList$$ViewBinder<T extends FRBusinessMealList> extends BaseDialogFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView uses the description string to name the field in its failure message, so
    // every id looked up here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.frReissueBusinessMeal_tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.frReissueBusinessMeal_tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.frReissueBusinessMeal_llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.frReissueBusinessMeal_llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.frReissueBusinessMeal_btnClose, "field 'btnClose' and method 'onClickedClose'");
    target.btnClose = finder.castView(view, R.id.frReissueBusinessMeal_btnClose, "field 'btnClose'");
    // Each button's listener gets both this binder and the target, and is set on the same view
    // that was just stored in the field.
    view.setOnClickListener(new CloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frReissueBusinessMeal_btnSave, "field 'btnSave' and method 'onClickedSave'");
    target.btnSave = finder.castView(view, R.id.frReissueBusinessMeal_btnSave, "field 'btnSave'");
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing these references after the parent's unbind means no field still points at the old
    // views.
    target.tvTitle = null;
    target.llContainer = null;
    target.btnClose = null;
    target.btnSave = null;
  }

}
