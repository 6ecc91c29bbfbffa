/*
 * Binds the transactions screen's list view: bind finds the required view by its id, casts it and
 * stores it in the target's rv field, and unbind releases it.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;

public class FRMileTransactions$$ViewBinder<T extends com.weltatix.mobile.ui.miles.FRMileTransactions> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frMileTransactions_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.frMileTransactions_rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Setting rv to null drops the view reference that bind stored on the target.
    target.rv = null;
  }
}
