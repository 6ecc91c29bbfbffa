/*
 * Connects an exit-blank row holder to its inflated layout: the constructor looks up the required
 * root ConstraintLayout by id and stores it on the holder, and unbind clears that reference.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;

public class SeatAdapter$ExitBlankViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.ExitBlankViewHolder target;

  public SeatAdapter$ExitBlankViewHolder_ViewBinding(SeatAdapter.ExitBlankViewHolder target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.itemSeatExitBlank_clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.ExitBlankViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
  }
}
