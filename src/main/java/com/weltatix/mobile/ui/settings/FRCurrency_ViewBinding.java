/*
 * Binds cvsCurrency and routes the save button's clicks to onClickedSave through a debouncing
 * listener. The button is kept so unbind can detach the listener.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;

public class FRCurrency_ViewBinding implements Unbinder {
  private FRCurrency target;

  private View btnSave;

  public FRCurrency_ViewBinding(final FRCurrency target, View source) {
    this.target = target;

    target.cvsCurrency = Utils.findRequiredViewAsType(source, R.id.frCurrency_cvsCurrency, "field 'cvsCurrency'", CVSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frCurrency_btnSave, "method 'onClickedSave'");
    btnSave = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession, so one burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSave();
      }
    });
  }

  @Override
  public void unbind() {
    FRCurrency target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvsCurrency = null;

    // Removing the listener drops the button's reference to the fragment.
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
