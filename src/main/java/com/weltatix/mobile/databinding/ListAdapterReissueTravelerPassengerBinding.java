/*
 * Abstract data-binding base that exposes the three views of the
 * list_adapter_reissue_traveler_passenger layout as public final fields. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * ListAdapterReissueTravelerPassengerBindingImpl supplies the concrete views through the
 * constructor, so each field is set once and cannot change afterward.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterReissueTravelerPassengerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemPassengerSelectionRoot;

  @NonNull
  public final AutofitTextView itemPassengerSelectionTvFullName;

  @NonNull
  public final TTextView itemPassengerSelectionTvShortName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0,
   * and the view arguments arrive already cast from its bindings array.
   */
  public ListAdapterReissueTravelerPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemPassengerSelectionRoot,
      AutofitTextView itemPassengerSelectionTvFullName, TTextView itemPassengerSelectionTvShortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPassengerSelectionRoot = itemPassengerSelectionRoot;
    this.itemPassengerSelectionTvFullName = itemPassengerSelectionTvFullName;
    this.itemPassengerSelectionTvShortName = itemPassengerSelectionTvShortName;
  }

  @NonNull
  public static ListAdapterReissueTravelerPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAdapterReissueTravelerPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the inflated view is added
    // to root before the binding is returned.
    return ViewDataBinding.<ListAdapterReissueTravelerPassengerBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_traveler_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterReissueTravelerPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAdapterReissueTravelerPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself, and no parent layout params are applied to the root.
    return ViewDataBinding.<ListAdapterReissueTravelerPassengerBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_traveler_passenger, null, false, component);
  }

  public static ListAdapterReissueTravelerPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterReissueTravelerPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind resolves the binding by
    // that layout id.
    return (ListAdapterReissueTravelerPassengerBinding)bind(component, view, R.layout.list_adapter_reissue_traveler_passenger);
  }
}
