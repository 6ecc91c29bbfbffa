/*
 * Binds the dashboard's tab strip and container views onto the fragment's fields, and clears them
 * again on unbind.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

public class FRBaseDashboard_ViewBinding implements Unbinder {
  private FRBaseDashboard target;

  public FRBaseDashboard_ViewBinding(FRBaseDashboard target, View source) {
    this.target = target;

    // Both views are required; a missing or wrongly typed view fails here, with the quoted field
    // name in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frDashboard_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.frDashboard_flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FRBaseDashboard target = this.target;
    // A second unbind is rejected because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.flContainer = null;
  }
}
