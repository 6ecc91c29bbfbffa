/*
 * Binds the fr_reissue_payment_detail_flight_item layout to a typed holder whose only view field
 * is the root CVPaymentDetailFlightListItem. Each inflate or bind overload that takes no component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its component-taking twin. That
 * twin hands this layout id to ViewDataBinding's inflateInternal or bind, which return the
 * implementation subclass, so callers only ever work through this abstract type.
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
import com.weltatix.mobile.ui.reissue.view.CVPaymentDetailFlightListItem;

public abstract class FrReissuePaymentDetailFlightItemBinding extends ViewDataBinding {
  /**
   * Same view as the binding's root: the implementation fills it from slot 0 of the mapped views,
   * which is where the root lands.
   */
  @NonNull
  public final CVPaymentDetailFlightListItem cvPaymentDetailsRoot;

  public FrReissuePaymentDetailFlightItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CVPaymentDetailFlightListItem cvPaymentDetailsRoot) {
    // The superclass keeps the root and the component, and uses the field count to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPaymentDetailsRoot = cvPaymentDetailsRoot;
  }

  @NonNull
  public static FrReissuePaymentDetailFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<FrReissuePaymentDetailFlightItemBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_detail_flight_item, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissuePaymentDetailFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached, and its XML layout params are not
    // applied until it is added to a container.
    return ViewDataBinding.<FrReissuePaymentDetailFlightItemBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_detail_flight_item, null, false, component);
  }

  public static FrReissuePaymentDetailFlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissuePaymentDetailFlightItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from this layout that still carries its layout tag,
    // because the lookup is keyed by this layout id.
    return (FrReissuePaymentDetailFlightItemBinding)bind(component, view, R.layout.fr_reissue_payment_detail_flight_item);
  }
}
