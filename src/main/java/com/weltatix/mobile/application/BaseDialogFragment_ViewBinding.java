/*
 * Binds the optional toolbar field of BaseDialogFragment from the source view and clears it again.
 * A missing toolbar view leaves the field null.
 */
package com.weltatix.mobile.application;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TToolbar;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.frBase_toolbar, "field 'toolbar'", TToolbar.class);
  }

  @Override
  public void unbind() {
    BaseDialogFragment target = this.target;
    // Only one unbind is allowed: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
