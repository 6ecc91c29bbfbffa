/*
 * Assigns the seven view fields of PaidMealDetailPagerAdapter from a page layout and clears them
 * on unbind. Each lookup throws if the id is missing or the view has a different type, and the
 * quoted field name labels that error. unbind nulls the target first, so a second call throws
 * instead of clearing again.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class PaidMealDetailPagerAdapter_ViewBinding implements Unbinder {
  private PaidMealDetailPagerAdapter target;

  @UiThread
  public PaidMealDetailPagerAdapter_ViewBinding(PaidMealDetailPagerAdapter target, View source) {
    this.target = target;

    target.rvSelection = Utils.findRequiredViewAsType(source, R.id.frPaidMealDetailDialogViewPagerLayout_rvSelection, "field 'rvSelection'", RecyclerView.class);
    target.flightDateView = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tfDvFlightDate, "field 'flightDateView'", TFlightDateView.class);
    target.tvFromCode = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvFromCode, "field 'tvFromCode'", TTextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvFromName, "field 'tvFromName'", AutofitTextView.class);
    target.tvToCode = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvToCode, "field 'tvToCode'", TTextView.class);
    target.tvToName = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_tvToName, "field 'tvToName'", AutofitTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.itemReservedFlight_ivInfo, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidMealDetailPagerAdapter target = this.target;
    // Guards against a repeated unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the page's views be released while the adapter itself stays
    // alive.
    target.rvSelection = null;
    target.flightDateView = null;
    target.tvFromCode = null;
    target.tvFromName = null;
    target.tvToCode = null;
    target.tvToName = null;
    target.ivInfo = null;
  }
}
