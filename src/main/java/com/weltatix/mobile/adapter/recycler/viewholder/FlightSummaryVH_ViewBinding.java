/*
 * Butter Knife binding for FlightSummaryVH: the constructor fills every @BindView field from the
 * item view and routes taps on the price area and info icon to onClickPrice and onClickInfo. It
 * keeps its own references to those two clickable views, so unbind can detach their listeners
 * after clearing the holder's fields. unbind may run only once.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.TTextView;

public class FlightSummaryVH_ViewBinding implements Unbinder {
  private FlightSummaryVH target;

  /**
   * Kept only so unbind can remove the click listener after the holder's field has been set to
   * null.
   */
  private View llSummaryPriceView;

  private View imInfoView;

  @UiThread
  public FlightSummaryVH_ViewBinding(final FlightSummaryVH target, View source) {
    this.target = target;

    View view;
    target.llFlightDirectionView = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_llFlightDirectionView, "field 'llFlightDirectionView'", TFlightDirectionView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_tvPrice, "field 'tvPrice'", TTextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_tvPriceType, "field 'tvPriceType'", TTextView.class);
    // findRequiredView followed by castView is used for views that also get a listener, which
    // keeps the untyped reference for unbinding. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.itemBookingSummary_llPrice, "field 'llSummaryPrice' and method 'onClickPrice'");
    target.llSummaryPrice = Utils.castView(view, R.id.itemBookingSummary_llPrice, "field 'llSummaryPrice'", ConstraintLayout.class);
    llSummaryPriceView = view;
    // DebouncingOnClickListener drops a tap that follows too quickly after another, so a double
    // tap calls onClickPrice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemBookingSummary_imInfo, "field 'imInfo' and method 'onClickInfo'");
    target.imInfo = Utils.castView(view, R.id.itemBookingSummary_imInfo, "field 'imInfo'", ImageView.class);
    imInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    target.ivPlaneLogo1 = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_imLogo1, "field 'ivPlaneLogo1'", ImageView.class);
    target.ivPlaneLogo2 = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_imLogo2, "field 'ivPlaneLogo2'", ImageView.class);
    target.ivPlaneLogo3 = Utils.findRequiredViewAsType(source, R.id.itemBookingSummary_imLogo3, "field 'ivPlaneLogo3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSummaryVH target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFlightDirectionView = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.llSummaryPrice = null;
    target.imInfo = null;
    target.ivPlaneLogo1 = null;
    target.ivPlaneLogo2 = null;
    target.ivPlaneLogo3 = null;

    // Removing the listeners drops the anonymous classes' references to the holder.
    llSummaryPriceView.setOnClickListener(null);
    llSummaryPriceView = null;
    imInfoView.setOnClickListener(null);
    imInfoView = null;
  }
}
