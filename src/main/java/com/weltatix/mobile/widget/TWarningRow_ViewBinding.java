package com.weltatix.mobile.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

/**
 * Assigns TWarningRow's icon and description fields from views found by id, and clears them on
 * unbind. The one-argument constructor searches the row itself. findRequiredViewAsType fails when
 * a view is missing or has the wrong class, and its message names the quoted field.
 */
public class TWarningRow_ViewBinding implements Unbinder {
  private TWarningRow target;

  @UiThread
  public TWarningRow_ViewBinding(TWarningRow target) {
    this(target, target);
  }

  @UiThread
  public TWarningRow_ViewBinding(TWarningRow target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.layoutWarning_ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.layoutWarning_tvDesc, "field 'tvDesc'", TTextView.class);
  }

  @Override
  public void unbind() {
    TWarningRow target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDesc = null;
  }
}
