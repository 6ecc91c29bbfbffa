/*
 * Binds the history list into FRLevelHistory.lvList and sends clicks on the claim button to
 * onClickedClaim. unbind clears only lvList, because the button is looked up just to attach its
 * listener and is never stored in a field.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.weltatix.mobile.R;

public class FRLevelHistory$$ViewBinder<T extends FRLevelHistory> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frLevelHistory_lvList, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.frLevelHistory_lvList, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.frLevelHistory_btnClaim, "method 'onClickedClaim'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens one
    // claim screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickedClaim();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvList = null;
  }
}
