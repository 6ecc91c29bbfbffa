/*
 * ButterKnife binding for DGRootedDeviceWarning. It finds the checkbox by id under the dialog's
 * decor view and assigns it to cbDoNotShow, failing if the view is missing or of the wrong type.
 * unbind then clears it.
 */
package com.weltatix.mobile.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class DGRootedDeviceWarning_ViewBinding implements Unbinder {
  private DGRootedDeviceWarning target;

  public DGRootedDeviceWarning_ViewBinding(DGRootedDeviceWarning target) {
    // Uses the window's decor view as the root, so the whole dialog hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DGRootedDeviceWarning_ViewBinding(DGRootedDeviceWarning target, View source) {
    this.target = target;

    target.cbDoNotShow = Utils.findRequiredViewAsType(source, R.id.dgRootedDeviceWarning_cbDoNotShowWarning, "field 'cbDoNotShow'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DGRootedDeviceWarning target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDoNotShow = null;
  }
}
