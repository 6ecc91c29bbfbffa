/*
 * Exposes the single custom item view of the list_adapter_reissue_flight_selection layout as a
 * typed field on a ViewDataBinding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in ViewDataBinding.bind, each with this layout's resource id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The library call
 * produces the binding instance, whose constructor stores the item view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.view.CVCancelFlightListItem;

@SuppressWarnings("unchecked")
public abstract class ListAdapterReissueFlightSelectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the Impl class fills it from bindings[0], which is the
   * layout's root view.
   */
  @NonNull
  public final CVCancelFlightListItem cVCancelFlightListItem;

  public ListAdapterReissueFlightSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CVCancelFlightListItem cVCancelFlightListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cVCancelFlightListItem = cVCancelFlightListItem;
  }

  @NonNull
  public static ListAdapterReissueFlightSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterReissueFlightSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterReissueFlightSelectionBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_flight_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterReissueFlightSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterReissueFlightSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the view
    // itself.
    return ViewDataBinding.<ListAdapterReissueFlightSelectionBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_flight_selection, null, false, component);
  }

  public static ListAdapterReissueFlightSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterReissueFlightSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ListAdapterReissueFlightSelectionBinding)bind(component, view, R.layout.list_adapter_reissue_flight_selection);
  }
}
