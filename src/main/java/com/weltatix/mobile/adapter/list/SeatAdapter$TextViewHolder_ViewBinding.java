/*
 * Binds the row-number holder's single text view from its layout and clears it in unbind; the
 * constructor fails if the id is missing, and unbind throws on a second call.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class SeatAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.TextViewHolder target;

  public SeatAdapter$TextViewHolder_ViewBinding(SeatAdapter.TextViewHolder target, View source) {
    this.target = target;

    // The same holder serves both corridor and seat-letter cells, so this one text view carries
    // either label.
    target.tvRowNumber = Utils.findRequiredViewAsType(source, R.id.itemSeatRowNumber_tvRoot, "field 'tvRowNumber'", TTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRowNumber = null;
  }
}
