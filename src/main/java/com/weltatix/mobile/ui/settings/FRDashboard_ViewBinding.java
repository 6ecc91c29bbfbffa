/*
 * Binds the dashboard's option list from the root view in the constructor and clears it again in
 * unbind. The required-view lookup fails at bind time if the layout lacks the id.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class FRDashboard_ViewBinding implements Unbinder {
  private FRDashboard target;

  @UiThread
  public FRDashboard_ViewBinding(FRDashboard target, View source) {
    this.target = target;

    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.frdashboard_rvOptions, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRDashboard target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOptions = null;
  }
}
