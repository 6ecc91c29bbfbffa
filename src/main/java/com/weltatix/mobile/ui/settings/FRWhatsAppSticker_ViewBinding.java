/*
 * Binds the views, click handler and pixel sizes of a FRWhatsAppSticker target from an inflated
 * view tree, and unbind reverses the binding. The constructor looks up each required view by id
 * under source and wires the add button to onClickAddToWhatsApp. It then reads two dimension
 * resources into int fields. unbind nulls the target's view fields and detaches the listener, and
 * it can succeed only once per binding.
 */
package com.weltatix.mobile.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class FRWhatsAppSticker_ViewBinding implements Unbinder {
  private FRWhatsAppSticker target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target's btnAdd
   * field is nulled.
   */
  private View btnAddClickView;

  public FRWhatsAppSticker_ViewBinding(final FRWhatsAppSticker target, View source) {
    this.target = target;

    target.rvStickers = Utils.findRequiredViewAsType(source, R.id.frWhatsAppSticker_rvStickers, "field 'rvStickers'", RecyclerView.class);
    // A single lookup serves both the btnAdd field and the click listener. The description string
    // only appears in the failure raised when the id is missing from source.
    View view = Utils.findRequiredView(source, R.id.frWhatsAppSticker_btnAdd, "field 'btnAdd' and method 'onClickAddToWhatsApp'");
    target.btnAdd = Utils.castView(view, R.id.frWhatsAppSticker_btnAdd, "field 'btnAdd'", TButton.class);
    btnAddClickView = view;
    // The debouncing listener collapses rapid repeat taps into one doClick, so
    // onClickAddToWhatsApp is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddToWhatsApp();
      }
    });
    target.tvAdded = Utils.findRequiredViewAsType(source, R.id.frWhatsAppSticker_tvAdded, "field 'tvAdded'", TTextView.class);

    // Sizes are resolved once, from the resources of source's context, into pixels for the current
    // display density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.eightyDp = res.getDimensionPixelSize(R.dimen.unit160);
    target.eightDp = res.getDimensionPixelSize(R.dimen.unit16);
  }

  @Override
  public void unbind() {
    FRWhatsAppSticker target = this.target;
    // A second unbind call fails here instead of touching an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStickers = null;
    target.btnAdd = null;
    target.tvAdded = null;

    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
