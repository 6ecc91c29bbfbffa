/*
 * Wires the seat icon holder to its layout: it finds the image and text views, stores them on the
 * holder, and sends taps on the icon to the holder's onClickSeat. The icon view is kept in a field
 * so that unbind can remove the listener after it clears the holder's references.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class SeatAdapter$SeatViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.SeatViewHolder target;

  private View seatIconView;

  public SeatAdapter$SeatViewHolder_ViewBinding(final SeatAdapter.SeatViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemSeatIcon_ivSeat, "field 'ivSeatIcon' and method 'onClickSeat'");
    target.ivSeatIcon = Utils.castView(view, R.id.itemSeatIcon_ivSeat, "field 'ivSeatIcon'", AppCompatImageView.class);
    // Kept so that unbind can detach the click listener; the holder's own field is set to null
    // before that happens.
    seatIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap posts
    // one selection event rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeat();
      }
    });
    target.tvSeatText = Utils.findRequiredViewAsType(source, R.id.itemSeatIcon_tvSeatText, "field 'tvSeatText'", TTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.SeatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeatIcon = null;
    target.tvSeatText = null;

    seatIconView.setOnClickListener(null);
    seatIconView = null;
  }
}
