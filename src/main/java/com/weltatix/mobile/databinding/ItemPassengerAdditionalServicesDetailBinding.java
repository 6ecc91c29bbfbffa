/*
 * Binds a PassengerEmdListDetailInfo model to a row inflated from
 * item_passenger_additional_services_detail, exposing final references to five of its views.
 * Callers set the model through the abstract setter, whose concrete implementation records the
 * change and schedules a rebind that copies the model's text into the views. The getter only reads
 * the field back. Static inflate and bind factories obtain an instance through the data binding
 * library, each component-less overload using DataBindingUtil's default component and forwarding
 * to a deprecated Object-typed twin.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.PassengerEmdListDetailInfo;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPassengerAdditionalServicesDetailBinding extends ViewDataBinding {
  @Bindable
  public PassengerEmdListDetailInfo mPassengerEmdListModel;

  @NonNull
  public final AppCompatImageView itemPassengerAdditionalDetailIvService;

  @NonNull
  public final View itemPassengerAdditionalDetailSeparator;

  @NonNull
  public final TTextView itemPassengerAdditionalDetailTvServiceDetail;

  @NonNull
  public final TTextView itemPassengerAdditionalDetailTvServiceName;

  @NonNull
  public final TTextView itemPassengerAdditionalDetailTvServiceNumber;

  /**
   * _localFieldCount is passed on unchanged; the view fields are final, so these are the views for
   * the binding's whole life.
   */
  public ItemPassengerAdditionalServicesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemPassengerAdditionalDetailIvService,
      View itemPassengerAdditionalDetailSeparator,
      TTextView itemPassengerAdditionalDetailTvServiceDetail,
      TTextView itemPassengerAdditionalDetailTvServiceName,
      TTextView itemPassengerAdditionalDetailTvServiceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerAdditionalDetailIvService = itemPassengerAdditionalDetailIvService;
    this.itemPassengerAdditionalDetailSeparator = itemPassengerAdditionalDetailSeparator;
    this.itemPassengerAdditionalDetailTvServiceDetail = itemPassengerAdditionalDetailTvServiceDetail;
    this.itemPassengerAdditionalDetailTvServiceName = itemPassengerAdditionalDetailTvServiceName;
    this.itemPassengerAdditionalDetailTvServiceNumber = itemPassengerAdditionalDetailTvServiceNumber;
  }

  /**
   * Implemented by the concrete binding; a null model is accepted and leaves the three bound text
   * views receiving null on the next pass.
   */
  public abstract void setPassengerEmdListModel(
      @Nullable PassengerEmdListDetailInfo passengerEmdListModel);

  /**
   * Returns the last model passed to the setter, or null if none has been set.
   */
  @Nullable
  public PassengerEmdListDetailInfo getPassengerEmdListModel() {
    return mPassengerEmdListModel;
  }

  /**
   * A non-null root provides layout parameters, and attachToRoot true also adds the inflated tree
   * to it.
   */
  @NonNull
  public static ItemPassengerAdditionalServicesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemPassengerAdditionalServicesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPassengerAdditionalServicesDetailBinding>inflateInternal(inflater, R.layout.item_passenger_additional_services_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassengerAdditionalServicesDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemPassengerAdditionalServicesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree lacking layout parameters from a parent.
    return ViewDataBinding.<ItemPassengerAdditionalServicesDetailBinding>inflateInternal(inflater, R.layout.item_passenger_additional_services_detail, null, false, component);
  }

  public static ItemPassengerAdditionalServicesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPassengerAdditionalServicesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from
    // item_passenger_additional_services_detail.
    return (ItemPassengerAdditionalServicesDetailBinding)bind(component, view, R.layout.item_passenger_additional_services_detail);
  }
}
