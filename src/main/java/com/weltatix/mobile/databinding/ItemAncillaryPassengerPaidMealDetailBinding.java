/*
 * Typed handle over the passenger paid-meal row layout: it exposes the layout's two guidelines and
 * five text views and holds the PassengerPaidMealItemViewModel that drives them. inflate and bind
 * resolve the layout resource through the data binding runtime. The setter is left to a subclass,
 * which decides how the view model reaches the views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryPassengerPaidMealDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from the inflated hierarchy, and is
   * never reassigned.
   */
  @NonNull
  public final Guideline itemAncillaryPassengerBaggageGlForName;

  @NonNull
  public final Guideline itemAncillaryPassengerBaggageGlForPrice;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvBaggagePrice;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvInitials;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvPassengerFullName;

  @NonNull
  public final TTextView itemAncillaryPassengerBaggageTvRequestBaggageAmount;

  @NonNull
  public final AutofitTextView itemAncillaryPassengerBaggageTvStandardBaggage;

  /**
   * Null until the subclass setter stores a view model; the getter returns it as is.
   */
  @Bindable
  public PassengerPaidMealItemViewModel mPassengerPaidMealItemViewModel;

  /**
   * The subclass passes the views in field declaration order after resolving them from the
   * inflated layout, so a swapped argument would go into the wrong field unnoticed.
   */
  public ItemAncillaryPassengerPaidMealDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline itemAncillaryPassengerBaggageGlForName,
      Guideline itemAncillaryPassengerBaggageGlForPrice,
      AutofitTextView itemAncillaryPassengerBaggageTvBaggagePrice,
      TTextView itemAncillaryPassengerBaggageTvInitials,
      AutofitTextView itemAncillaryPassengerBaggageTvPassengerFullName,
      TTextView itemAncillaryPassengerBaggageTvRequestBaggageAmount,
      AutofitTextView itemAncillaryPassengerBaggageTvStandardBaggage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAncillaryPassengerBaggageGlForName = itemAncillaryPassengerBaggageGlForName;
    this.itemAncillaryPassengerBaggageGlForPrice = itemAncillaryPassengerBaggageGlForPrice;
    this.itemAncillaryPassengerBaggageTvBaggagePrice = itemAncillaryPassengerBaggageTvBaggagePrice;
    this.itemAncillaryPassengerBaggageTvInitials = itemAncillaryPassengerBaggageTvInitials;
    this.itemAncillaryPassengerBaggageTvPassengerFullName = itemAncillaryPassengerBaggageTvPassengerFullName;
    this.itemAncillaryPassengerBaggageTvRequestBaggageAmount = itemAncillaryPassengerBaggageTvRequestBaggageAmount;
    this.itemAncillaryPassengerBaggageTvStandardBaggage = itemAncillaryPassengerBaggageTvStandardBaggage;
  }

  /**
   * Abstract here: the concrete binding decides how the value is stored and when the views
   * refresh.
   */
  public abstract void setPassengerPaidMealItemViewModel(
      @Nullable PassengerPaidMealItemViewModel PassengerPaidMealItemViewModel);

  @Nullable
  public PassengerPaidMealItemViewModel getPassengerPaidMealItemViewModel() {
    return mPassengerPaidMealItemViewModel;
  }

  /**
   * Delegates with the default binding component. attachToRoot follows LayoutInflater rules,
   * adding the row to root only when it is true.
   */
  @NonNull
  public static ItemAncillaryPassengerPaidMealDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerPaidMealDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is deprecated, so new code should call the three-argument form.
    return ViewDataBinding.<ItemAncillaryPassengerPaidMealDetailBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_paid_meal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryPassengerPaidMealDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation: the form below fixes root to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerPaidMealDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAncillaryPassengerPaidMealDetailBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_paid_meal_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemAncillaryPassengerPaidMealDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryPassengerPaidMealDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding class registered for this layout id.
    return (ItemAncillaryPassengerPaidMealDetailBinding)bind(component, view, R.layout.item_ancillary_passenger_paid_meal_detail);
  }
}
