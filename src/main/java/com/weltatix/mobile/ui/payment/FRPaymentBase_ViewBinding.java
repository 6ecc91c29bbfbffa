/*
 * Binds the optional free-promo container of the payment screen to FRPaymentBase.llFreePromo and
 * clears that field again on unbind.
 */
package com.weltatix.mobile.ui.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRPaymentBase_ViewBinding implements Unbinder {
  private FRPaymentBase target;

  public FRPaymentBase_ViewBinding(FRPaymentBase target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves llFreePromo null instead of failing, so
    // code reading it must null-check.
    target.llFreePromo = Utils.findOptionalViewAsType(source, R.id.frPayment_llFreePromo, "field 'llFreePromo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FRPaymentBase target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFreePromo = null;
  }
}
