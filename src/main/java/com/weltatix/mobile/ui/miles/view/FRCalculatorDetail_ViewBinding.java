/*
 * Connects the business and economy check boxes of an FRCalculatorDetail layout to that target:
 * the constructor finds each view and forwards every checked-state change, on or off, to
 * onCheckedBusiness or onCheckedEconomy without passing the new state. unbind reverses this once,
 * clearing the target and both listeners.
 */
package com.weltatix.mobile.ui.miles.view;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public final class FRCalculatorDetail_ViewBinding implements Unbinder {
  private FRCalculatorDetail target;

  private View cbBusiness;

  private View cbEconomy;

  public FRCalculatorDetail_ViewBinding(final FRCalculatorDetail target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout; the quoted text names the
    // handler for that error message.
    cbBusiness = Utils.findRequiredView(source, R.id.frCalculatorDetail_cbBusiness, "method 'onCheckedBusiness'");
    ((CompoundButton) cbBusiness).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedBusiness();
      }
    });
    cbEconomy = Utils.findRequiredView(source, R.id.frCalculatorDetail_cbEconomy, "method 'onCheckedEconomy'");
    ((CompoundButton) cbEconomy).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedEconomy();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) cbBusiness).setOnCheckedChangeListener(null);
    cbBusiness = null;
    ((CompoundButton) cbEconomy).setOnCheckedChangeListener(null);
    cbEconomy = null;
  }
}
