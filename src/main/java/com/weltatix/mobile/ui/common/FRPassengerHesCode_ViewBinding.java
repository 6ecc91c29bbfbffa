/*
 * Puts the HES code screen's views into the fragment's public fields and sends continue-button
 * taps to onClickContinue; unbind reverses both. The constructor finds each view in source by id
 * and throws if a view is missing or has another type. After one unbind call, the fragment's view
 * fields are null.
 */
package com.weltatix.mobile.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class FRPassengerHesCode_ViewBinding implements Unbinder {
  private FRPassengerHesCode target;

  /**
   * Holds the button apart from target.btnContinue so unbind can still remove its click listener
   * after that field has been set to null.
   */
  private View btnContinueView;

  public FRPassengerHesCode_ViewBinding(final FRPassengerHesCode target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_tvInfo, "field 'tvInfo'", TTextView.class);
    target.rvPassengers = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_rvPassengers, "field 'rvPassengers'", RecyclerView.class);
    View view;
    // One lookup fills both the field and the click handler, so the description names both and an
    // error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.frPassengerHesCode_btnContinue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.frPassengerHesCode_btnContinue, "field 'btnContinue'", TButton.class);
    btnContinueView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap does not run onClickContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    target.iconExpand = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_iconExpand, "field 'iconExpand'", ImageView.class);
    target.clHesInfo = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_clInfo, "field 'clHesInfo'", ConstraintLayout.class);
    target.tvSaveHesCode = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_tvSaveHesCode, "field 'tvSaveHesCode'", TTextView.class);
    target.cbHesCode = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_clCheckBox, "field 'cbHesCode'", RelativeLayout.class);
    target.tCheckBoForSaveHesCode = Utils.findRequiredViewAsType(source, R.id.frPassengerHesCode_cbSaveHesCode, "field 'tCheckBoForSaveHesCode'", TCheckBox.class);
  }

  @Override
  public void unbind() {
    FRPassengerHesCode target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.rvPassengers = null;
    target.btnContinue = null;
    target.iconExpand = null;
    target.clHesInfo = null;
    target.tvSaveHesCode = null;
    target.cbHesCode = null;
    target.tCheckBoForSaveHesCode = null;

    // Without this, a late tap would call onClickContinue on a fragment whose btnContinue is
    // already null.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
