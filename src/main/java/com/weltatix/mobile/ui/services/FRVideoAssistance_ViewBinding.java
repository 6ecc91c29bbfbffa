/*
 * Links FRVideoAssistance's wvRoot to the layout's WebView on top of the base dialog binding and
 * clears it again on unbind. findRequiredViewAsType fails when the view is missing or is not a
 * WebView.
 */
package com.weltatix.mobile.ui.services;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment_ViewBinding;

public class FRVideoAssistance_ViewBinding extends BaseDialogFragment_ViewBinding {
  private FRVideoAssistance target;

  public FRVideoAssistance_ViewBinding(FRVideoAssistance target, View source) {
    super(target, source);

    this.target = target;

    target.wvRoot = Utils.findRequiredViewAsType(source, R.id.frVideoAssistance_wvRoot, "field 'wvRoot'", WebView.class);
  }

  @Override
  public void unbind() {
    FRVideoAssistance target = this.target;
    // Unbind may run only once, because target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvRoot = null;

    // The base bindings are released after this class's own field.
    super.unbind();
  }
}
