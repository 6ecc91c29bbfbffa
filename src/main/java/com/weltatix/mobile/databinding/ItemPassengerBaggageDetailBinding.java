/*
 * Holds typed references to the views of the passenger baggage detail layout and one bindable
 * BaggageDetailViewModel, and offers static factories that either inflate
 * R.layout.item_passenger_baggage_detail or attach to a root that is already inflated. The
 * constructor receives every view already resolved, so each view field is final and set exactly
 * once. The subclass that implements setBaggageDetail decides how the model reaches the views.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the actual work.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerBaggageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemExtraBaggageTvBaggageIcon;

  @NonNull
  public final TTextView itemExtraBaggageTvNameInitials;

  @NonNull
  public final TTextView itemExtraBaggageTvPurchasedBaggage;

  @NonNull
  public final TTextView itemExtraBaggageTvPurchasedBaggageTitle;

  @NonNull
  public final TTextView itemExtraBaggageTvStandard;

  @NonNull
  public final TTextView itemExtraBaggageTvStandardTitle;

  @NonNull
  public final View itemExtraBaggageViLine;

  @NonNull
  public final Space leftspace;

  @NonNull
  public final Space rightspace;

  /**
   * Last model handed to setBaggageDetail, returned as is by getBaggageDetail; it is null until a
   * model is set.
   */
  @Bindable
  public BaggageDetailViewModel mBaggageDetail;

  /**
   * _localFieldCount tells the base class how many observable fields it will listen to, and the
   * view arguments must come in the same order as the fields they fill.
   */
  public ItemPassengerBaggageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView itemExtraBaggageTvBaggageIcon, TTextView itemExtraBaggageTvNameInitials,
      TTextView itemExtraBaggageTvPurchasedBaggage, TTextView itemExtraBaggageTvPurchasedBaggageTitle,
      TTextView itemExtraBaggageTvStandard, TTextView itemExtraBaggageTvStandardTitle,
      View itemExtraBaggageViLine, Space leftspace, Space rightspace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemExtraBaggageTvBaggageIcon = itemExtraBaggageTvBaggageIcon;
    this.itemExtraBaggageTvNameInitials = itemExtraBaggageTvNameInitials;
    this.itemExtraBaggageTvPurchasedBaggage = itemExtraBaggageTvPurchasedBaggage;
    this.itemExtraBaggageTvPurchasedBaggageTitle = itemExtraBaggageTvPurchasedBaggageTitle;
    this.itemExtraBaggageTvStandard = itemExtraBaggageTvStandard;
    this.itemExtraBaggageTvStandardTitle = itemExtraBaggageTvStandardTitle;
    this.itemExtraBaggageViLine = itemExtraBaggageViLine;
    this.leftspace = leftspace;
    this.rightspace = rightspace;
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing the views at once;
   * passing null clears the row.
   */
  public abstract void setBaggageDetail(@Nullable BaggageDetailViewModel baggageDetail);

  @Nullable
  public BaggageDetailViewModel getBaggageDetail() {
    return mBaggageDetail;
  }

  /**
   * For list rows, pass the parent with attachToRoot false so the root's layout parameters are
   * read against the parent without adding the view to it.
   */
  @NonNull
  public static ItemPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerBaggageDetailBinding>inflateInternal(inflater, R.layout.item_passenger_baggage_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * be resolved against.
   */
  @NonNull
  public static ItemPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerBaggageDetailBinding>inflateInternal(inflater, R.layout.item_passenger_baggage_detail, null, false, component);
  }

  /**
   * The view must be the root of a view tree inflated from item_passenger_baggage_detail; the
   * result is cast to this type.
   */
  public static ItemPassengerBaggageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassengerBaggageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPassengerBaggageDetailBinding)bind(component, view, R.layout.item_passenger_baggage_detail);
  }
}
