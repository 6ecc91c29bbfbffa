/*
 * Gives typed access to the six text views of the item_thank_you layout and holds two bindable
 * variables, a thank-you model and a Utils instance, which implementations of the abstract setters
 * receive. Instances come from the static inflate methods, which inflate the item_thank_you
 * resource, or from bind on a view that already holds that layout. Both paths go through
 * ViewDataBinding with the default binding component unless a component is passed.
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

import com.weltatix.mobile.ui.seat.viewmodel.ThankYouViewModel;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemThankYouBinding extends ViewDataBinding {
  @NonNull
  public final TTextView frThankYouTvPaymentDesc;

  @NonNull
  public final TTextView frThankYouTvPaymentTitle;

  @NonNull
  public final TTextView frThankYouTvPnr;

  @NonNull
  public final TTextView frThankYouTvReferenceTitle;

  @NonNull
  public final TTextView frThankYouTvSeatSuccess;

  @NonNull
  public final TTextView frThankYouTvTitle;

  /**
   * Starts null; assigning it directly schedules no binding work, only the abstract setter gives
   * an implementation the chance to do so.
   */
  @Bindable
  public ThankYouViewModel mThankYouModel;

  /**
   * A second binding variable kept separately from the model; each is set and read on its own and
   * either may be null.
   */
  @Bindable
  public Utils mUtils;

  /**
   * The six text views are stored unchanged in their final fields, so arguments must come in
   * exactly this order.
   */
  public ItemThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView frThankYouTvPaymentDesc, TTextView frThankYouTvPaymentTitle,
      TTextView frThankYouTvPnr, TTextView frThankYouTvReferenceTitle,
      TTextView frThankYouTvSeatSuccess, TTextView frThankYouTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frThankYouTvPaymentDesc = frThankYouTvPaymentDesc;
    this.frThankYouTvPaymentTitle = frThankYouTvPaymentTitle;
    this.frThankYouTvPnr = frThankYouTvPnr;
    this.frThankYouTvReferenceTitle = frThankYouTvReferenceTitle;
    this.frThankYouTvSeatSuccess = frThankYouTvSeatSuccess;
    this.frThankYouTvTitle = frThankYouTvTitle;
  }

  /**
   * Accepts null, so implementations must handle a missing model when they bind.
   */
  public abstract void setThankYouModel(@Nullable ThankYouViewModel thankYouModel);

  @Nullable
  public ThankYouViewModel getThankYouModel() {
    return mThankYouModel;
  }

  /**
   * Independent of setThankYouModel; calling one does not change the other's stored value.
   */
  public abstract void setUtils(@Nullable Utils utils);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ItemThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThankYouBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_thank_you, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ItemThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThankYouBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_thank_you, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated item_thank_you hierarchy; the overload
   * below casts the result to this type.
   */
  public static ItemThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThankYouBinding)bind(component, view, com.weltatix.mobile.R.layout.item_thank_you);
  }
}
