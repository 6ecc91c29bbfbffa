/*
 * Exposes the views of the fr_seat_refund_summary layout together with a bindable
 * PriceBreakDownViewModel variable called flightDetail. The bottom bar is an included layout, so
 * its field is a nested LayoutBottomPriceAndContinueBinding instead of a view. Instances come from
 * inflate or bind, as in the other binding classes. setFlightDetail is left to the implementation,
 * and getFlightDetail reads back whatever that implementation stored in mFlightDetail.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrSeatRefundSummaryBinding extends ViewDataBinding {
  /**
   * This is the nested binding for the included bottom layout, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frSeatRefundSummaryClBottom;

  @NonNull
  public final RecyclerView frSeatRefundSummaryRvRefundPassengers;

  @NonNull
  public final TTextView frSeatRefundSummaryTvHeader;

  @NonNull
  public final View frSeatRefundSummaryVSeperator;

  @Bindable
  public PriceBreakDownViewModel mFlightDetail;

  /**
   * The frSeatRefundSummaryClBottom argument is a binding object, not a view, so the
   * implementation must build it before calling this constructor.
   */
  public FrSeatRefundSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frSeatRefundSummaryClBottom,
      RecyclerView frSeatRefundSummaryRvRefundPassengers, TTextView frSeatRefundSummaryTvHeader,
      View frSeatRefundSummaryVSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSeatRefundSummaryClBottom = frSeatRefundSummaryClBottom;
    this.frSeatRefundSummaryRvRefundPassengers = frSeatRefundSummaryRvRefundPassengers;
    this.frSeatRefundSummaryTvHeader = frSeatRefundSummaryTvHeader;
    this.frSeatRefundSummaryVSeperator = frSeatRefundSummaryVSeperator;
  }

  /**
   * The implementation decides how the model is stored; the getter below only reads the field.
   */
  public abstract void setFlightDetail(@Nullable PriceBreakDownViewModel flightDetail);

  @Nullable
  public PriceBreakDownViewModel getFlightDetail() {
    // Returns null until a model has been set.
    return mFlightDetail;
  }

  @NonNull
  public static FrSeatRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout id, already holding the
    // nested bottom binding.
    return ViewDataBinding.<FrSeatRefundSummaryBinding>inflateInternal(inflater, R.layout.fr_seat_refund_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FrSeatRefundSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrSeatRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrSeatRefundSummaryBinding>inflateInternal(inflater, R.layout.fr_seat_refund_summary, null, false, component);
  }

  public static FrSeatRefundSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrSeatRefundSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast result will not match.
    return (FrSeatRefundSummaryBinding)bind(component, view, R.layout.fr_seat_refund_summary);
  }
}
