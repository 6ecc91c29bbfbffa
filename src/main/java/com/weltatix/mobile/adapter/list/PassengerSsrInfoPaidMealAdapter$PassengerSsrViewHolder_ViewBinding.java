/*
 * Connects each view field of the paid-meal summary row holder to its view in the inflated row,
 * and later releases those references. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus the _ViewBinding suffix and runs this constructor once
 * per holder. unbind clears every reference and may run only once. The holder's fields must stay
 * non-private because this class writes them directly.
 */
package com.weltatix.mobile.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PassengerSsrInfoPaidMealAdapter.PassengerSsrViewHolder;
import com.weltatix.mobile.widget.TTextView;

public class PassengerSsrInfoPaidMealAdapter$PassengerSsrViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings were already cleared.
   */
  private PassengerSsrViewHolder target;

  @UiThread
  public PassengerSsrInfoPaidMealAdapter$PassengerSsrViewHolder_ViewBinding(PassengerSsrViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given type. A missing id
    // or a view of another type makes the call throw, with the quoted field name in the error
    // message, so every id listed here has to exist in the inflated row layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummary_mainLayout, "field 'mainLayout'", CardView.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummary_rlSelection, "field 'rlSelection'", RelativeLayout.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummary_tvPassengerName, "field 'tvPassengerName'", TTextView.class);
    target.tvNameInitials = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummary_tvNameInitials, "field 'tvNameInitials'", TTextView.class);
    target.tvGotoPaidMealSelection = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_tvGotoPaidMealSelection, "field 'tvGotoPaidMealSelection'", TTextView.class);
    target.clSelectedPaidMeal = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_clSelectedPaidMeal, "field 'clSelectedPaidMeal'", ConstraintLayout.class);
    target.ivPaidMeal = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_ivPaidMeal, "field 'ivPaidMeal'", ImageView.class);
    target.tvPaidMealTitle = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_tvPaidMealTitle, "field 'tvPaidMealTitle'", TTextView.class);
    target.tvPaidMealPrice = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_tvPaidMealPrice, "field 'tvPaidMealPrice'", TTextView.class);
    target.tvPaidMealDescription = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_tvPaidMealDescription, "field 'tvPaidMealDescription'", TTextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.itemPaidMealSummarySelection_ivCancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerSsrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above rather than silently
    // passing.
    this.target = null;

    target.mainLayout = null;
    target.rlSelection = null;
    target.tvPassengerName = null;
    target.tvNameInitials = null;
    target.tvGotoPaidMealSelection = null;
    target.clSelectedPaidMeal = null;
    target.ivPaidMeal = null;
    target.tvPaidMealTitle = null;
    target.tvPaidMealPrice = null;
    target.tvPaidMealDescription = null;
    target.ivCancel = null;
  }
}
