/*
 * Wires FRHomeAirport's views. The port label is bound as a field and also made clickable to open
 * editing. The save button has no field and is looked up only to route its clicks to
 * onClickedSave. Both views are kept so that unbind can detach their listeners.
 */
package com.weltatix.mobile.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public class FRHomeAirport_ViewBinding implements Unbinder {
  private FRHomeAirport target;

  private View tvPortView;

  private View btnSaveView;

  @UiThread
  public FRHomeAirport_ViewBinding(final FRHomeAirport target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.frHomeAirport_tvPort, "field 'tvPort' and method 'onClickedEdit'");
    target.tvPort = Utils.castView(view, R.id.frHomeAirport_tvPort, "field 'tvPort'", AutofitTextView.class);
    tvPortView = view;
    // The debouncing listener ignores a second click that follows too quickly, so one tap opens
    // one selection screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.frHomeAirport_btnSave, "method 'onClickedSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FRHomeAirport target = this.target;
    // A second unbind throws. Removing the listeners drops the anonymous click handlers, which
    // hold a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPort = null;

    tvPortView.setOnClickListener(null);
    tvPortView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
