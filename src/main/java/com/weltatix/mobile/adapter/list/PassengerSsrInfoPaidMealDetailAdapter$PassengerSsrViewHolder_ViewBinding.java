/*
 * Connects the six view fields of the paid-meal detail row holder to views in the inflated row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus the _ViewBinding suffix, so both names have to change together.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PassengerSsrInfoPaidMealDetailAdapter.PassengerSsrViewHolder;
import com.weltatix.mobile.widget.TTextView;

public class PassengerSsrInfoPaidMealDetailAdapter$PassengerSsrViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private PassengerSsrViewHolder target;

  @UiThread
  public PassengerSsrInfoPaidMealDetailAdapter$PassengerSsrViewHolder_ViewBinding(PassengerSsrViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from the row, or bound to a view that is not of the given type, makes the
    // lookup throw with the quoted field name in the message.
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_tvPassengerName, "field 'tvPassengerName'", TTextView.class);
    target.tvNameInitials = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_tvNameInitials, "field 'tvNameInitials'", TTextView.class);
    target.clSelectedPaidMeal = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_clSelectedPaidMeal, "field 'clSelectedPaidMeal'", ConstraintLayout.class);
    target.tvPaidMealTitle = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_tvPaidMealTitle, "field 'tvPaidMealTitle'", TTextView.class);
    target.tvPaidMealPrice = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_tvPaidMealPrice, "field 'tvPaidMealPrice'", TTextView.class);
    target.tvPaidMealDescription = Utils.findRequiredViewAsType(source, R.id.itemPaidMealDetailPassenger_tvPaidMealDescription, "field 'tvPaidMealDescription'", TTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerSsrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw through the check above.
    this.target = null;

    target.tvPassengerName = null;
    target.tvNameInitials = null;
    target.clSelectedPaidMeal = null;
    target.tvPaidMealTitle = null;
    target.tvPaidMealPrice = null;
    target.tvPaidMealDescription = null;
  }
}
