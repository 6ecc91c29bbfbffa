/*
 * Binds the flight list and bottom bar onto the fragment's fields, and clears them again on
 * unbind.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRBaseFlightSearch_ViewBinding implements Unbinder {
  private FRBaseFlightSearch target;

  public FRBaseFlightSearch_ViewBinding(FRBaseFlightSearch target, View source) {
    this.target = target;

    // Both views are required; a missing or wrongly typed view fails here, with the quoted field
    // name in the error.
    target.lvFlight = Utils.findRequiredViewAsType(source, R.id.frFlightSearch_lvFlight, "field 'lvFlight'", ListView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.frFlightSearch_llBottom, "field 'clBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FRBaseFlightSearch target = this.target;
    // A second unbind is rejected because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlight = null;
    target.clBottom = null;
  }
}
