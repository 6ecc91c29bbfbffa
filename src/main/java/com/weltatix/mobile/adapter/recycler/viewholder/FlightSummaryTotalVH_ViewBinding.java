/*
 * Butter Knife binding for FlightSummaryTotalVH: the constructor writes the price view into the
 * holder's field, and unbind clears it.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class FlightSummaryTotalVH_ViewBinding implements Unbinder {
  private FlightSummaryTotalVH target;

  @UiThread
  public FlightSummaryTotalVH_ViewBinding(FlightSummaryTotalVH target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TTextView, so a layout mismatch
    // fails when the holder is created.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemFlightPrice_tvTotal, "field 'tvPrice'", TTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSummaryTotalVH target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
