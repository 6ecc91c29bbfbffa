/*
 * Binds the paid-meal fragment's passenger list by id onto the target, through ButterKnife's
 * required-view lookup, and clears it on unbind.
 */
package com.weltatix.mobile.ui.reissue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

public class FRPaidMealOption$$ViewBinder<T extends com.weltatix.mobile.ui.reissue.FRPaidMealOption> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frPaidMealOption_rvPassenger, "field 'rvPassenger'");
    target.rvPassenger =  (RecyclerView) finder.castView(view, R.id.frPaidMealOption_rvPassenger, "field 'rvPassenger'");
  }

  @Override
  public void unbind(T target) {
    target.rvPassenger = null;
  }
}
