/*
 * Assigns the title and two term views of ProtectStatusPagerAdapter from a page layout, and clears
 * them on unbind. Each lookup throws if its id is missing or the view type differs, and the quoted
 * name labels the field in that error.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CVInfoItem;
import com.weltatix.mobile.widget.TTextView;

public class ProtectStatusPagerAdapter_ViewBinding implements Unbinder {
  private ProtectStatusPagerAdapter target;

  @UiThread
  public ProtectStatusPagerAdapter_ViewBinding(ProtectStatusPagerAdapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemProtectStatus_tvTitle, "field 'tvTitle'", TTextView.class);
    target.cviiFirstTerm = Utils.findRequiredViewAsType(source, R.id.itemProtectStatus_cviiFirstTerm, "field 'cviiFirstTerm'", CVInfoItem.class);
    target.cviiSecondTerm = Utils.findRequiredViewAsType(source, R.id.itemProtectStatus_cviiSecondTerm, "field 'cviiSecondTerm'", CVInfoItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectStatusPagerAdapter target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cviiFirstTerm = null;
    target.cviiSecondTerm = null;
  }
}
