/*
 * Binds the line holder's root LinearLayout and its line view from the inflated edge layout, and
 * fails if either id is absent; unbind nulls both references and may run only once.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class SeatAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.LineViewHolder target;

  public SeatAdapter$LineViewHolder_ViewBinding(SeatAdapter.LineViewHolder target, View source) {
    this.target = target;

    // The root is looked up and cast to LinearLayout, while the line stays a plain View because
    // the adapter only sets its background and rotation.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.itemSeatEdge_llRoot, "field 'llRoot'", LinearLayout.class);
    target.viLine = Utils.findRequiredView(source, R.id.itemSeatEdge_viLine, "field 'viLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.LineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.viLine = null;
  }
}
