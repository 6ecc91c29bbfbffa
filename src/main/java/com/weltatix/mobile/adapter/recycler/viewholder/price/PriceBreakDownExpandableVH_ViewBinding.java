/*
 * Copies the expand animation duration integer resource into the holder's expandAnimDuration
 * field. It binds no views, so unbind has nothing to clear.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.price;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.weltatix.mobile.R;

public class PriceBreakDownExpandableVH_ViewBinding implements Unbinder {
  @Deprecated
  public PriceBreakDownExpandableVH_ViewBinding(PriceBreakDownExpandableVH target, View source) {
    this(target, source.getContext());
  }

  public PriceBreakDownExpandableVH_ViewBinding(PriceBreakDownExpandableVH target,
      Context context) {
    target.expandAnimDuration = context.getResources().getInteger(R.integer.bup_view_expand_duration);
  }

  @Override
  public void unbind() {
  }
}
