/*
 * Typed handle over the inflated passenger baggage row: it exposes the row's fourteen views as
 * final fields and holds the PassengerBaggageItemViewModel that fills them. Callers get an
 * instance through inflate or bind, both of which resolve the layout resource through the data
 * binding runtime. The caller then passes a view model to setPassengerBaggageViewModel. Its
 * implementation lives in the subclass, which stores the value and schedules the views to be
 * refreshed from it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryPassengerBaggageDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from views already located in the
   * inflated hierarchy, and is never reassigned.
   */
  @NonNull
  public final ConstraintLayout itemAncillaryPassengerBaggageClLeft;

  @NonNull
  public final ConstraintLayout itemAncillaryPassengerBaggageClMain;

  @NonNull
  public final ConstraintLayout itemAncillaryPassengerBaggageClOverWeight;

  @NonNull
  public final ConstraintLayout itemAncillaryPassengerBaggageClRight;

  @NonNull
  public final AppCompatImageView itemAncillaryPassengerBaggageIvBaggage;

  @NonNull
  public final AppCompatImageView itemAncillaryPassengerBaggageIvOverWeight;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvBaggagePrice;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvBundleBaggageQuantity;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvExtraBaggageQuantity;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvInitials;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvPassengerFullName;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvRequestBaggageAmount;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvStandardBaggageQuantity;

  /**
   * Holds the view model last given to the setter. It stays null until then, and the getter
   * returns it unchanged.
   */
  @Bindable
  public PassengerBaggageItemViewModel mPassengerBaggageViewModel;

  /**
   * The subclass calls this with views it has already cast from the inflated layout. They arrive
   * in the same order as the fields are declared, so a swapped argument would put a view in the
   * wrong field without any error.
   */
  public ItemAncillaryPassengerBaggageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemAncillaryPassengerBaggageClLeft,
      ConstraintLayout itemAncillaryPassengerBaggageClMain,
      ConstraintLayout itemAncillaryPassengerBaggageClOverWeight,
      ConstraintLayout itemAncillaryPassengerBaggageClRight,
      AppCompatImageView itemAncillaryPassengerBaggageIvBaggage,
      AppCompatImageView itemAncillaryPassengerBaggageIvOverWeight,
      AutofitTextView itemAncillaryPassengerBaggageTvBaggagePrice,
      TTextView itemAncillaryPassengerBaggageTvBundleBaggageQuantity,
      TTextView itemAncillaryPassengerBaggageTvExtraBaggageQuantity,
      TTextView itemAncillaryPassengerBaggageTvInitials,
      AutofitTextView itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity,
      AutofitTextView itemAncillaryPassengerBaggageTvPassengerFullName,
      AutofitTextView itemAncillaryPassengerBaggageTvRequestBaggageAmount,
      TTextView itemAncillaryPassengerBaggageTvStandardBaggageQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAncillaryPassengerBaggageClLeft = itemAncillaryPassengerBaggageClLeft;
    this.itemAncillaryPassengerBaggageClMain = itemAncillaryPassengerBaggageClMain;
    this.itemAncillaryPassengerBaggageClOverWeight = itemAncillaryPassengerBaggageClOverWeight;
    this.itemAncillaryPassengerBaggageClRight = itemAncillaryPassengerBaggageClRight;
    this.itemAncillaryPassengerBaggageIvBaggage = itemAncillaryPassengerBaggageIvBaggage;
    this.itemAncillaryPassengerBaggageIvOverWeight = itemAncillaryPassengerBaggageIvOverWeight;
    this.itemAncillaryPassengerBaggageTvBaggagePrice = itemAncillaryPassengerBaggageTvBaggagePrice;
    this.itemAncillaryPassengerBaggageTvBundleBaggageQuantity = itemAncillaryPassengerBaggageTvBundleBaggageQuantity;
    this.itemAncillaryPassengerBaggageTvExtraBaggageQuantity = itemAncillaryPassengerBaggageTvExtraBaggageQuantity;
    this.itemAncillaryPassengerBaggageTvInitials = itemAncillaryPassengerBaggageTvInitials;
    this.itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity = itemAncillaryPassengerBaggageTvOverWeightBaggageQuantity;
    this.itemAncillaryPassengerBaggageTvPassengerFullName = itemAncillaryPassengerBaggageTvPassengerFullName;
    this.itemAncillaryPassengerBaggageTvRequestBaggageAmount = itemAncillaryPassengerBaggageTvRequestBaggageAmount;
    this.itemAncillaryPassengerBaggageTvStandardBaggageQuantity = itemAncillaryPassengerBaggageTvStandardBaggageQuantity;
  }

  /**
   * The subclass implements this by storing the value, marking the binding dirty and requesting a
   * rebind. Passing null later renders every view with its default values.
   */
  public abstract void setPassengerBaggageViewModel(@Nullable
      PassengerBaggageItemViewModel PassengerBaggageViewModel);

  @Nullable
  public PassengerBaggageItemViewModel getPassengerBaggageViewModel() {
    return mPassengerBaggageViewModel;
  }

  /**
   * Preferred entry point: it delegates to the four-argument form with the app-wide default
   * binding component.
   */
  @NonNull
  public static ItemAncillaryPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new row is added to root; otherwise root only supplies layout
   * parameters. Both follow LayoutInflater rules.
   */
  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAncillaryPassengerBaggageDetailBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_baggage_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ItemAncillaryPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerBaggageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, which is the parentless form of the call
    // above.
    return ViewDataBinding.<ItemAncillaryPassengerBaggageDetailBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_baggage_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ItemAncillaryPassengerBaggageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryPassengerBaggageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding class registered for this layout id.
    return (ItemAncillaryPassengerBaggageDetailBinding)bind(component, view, R.layout.item_ancillary_passenger_baggage_detail);
  }
}
