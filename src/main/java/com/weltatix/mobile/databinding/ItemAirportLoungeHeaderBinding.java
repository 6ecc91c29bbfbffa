/*
 * Binds the airport lounge header item layout to a nullable lounge header view model and exposes
 * its departure port text view. Every inflate and bind factory resolves to the
 * item_airport_lounge_header layout: the plain overloads only fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the work. The getter returns the
 * view model field as it is, while the setter is abstract, so writing the model through the setter
 * is what schedules the views to refresh.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAirportLoungeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TTextView itemDeparturePortNameTt;

  /**
   * The getter reads this field; assigning it directly skips the rebind request that
   * ItemAirportLoungeHeaderBindingImpl's setter makes, so the views keep their old text until
   * something else triggers a rebind.
   */
  @Bindable
  public OrderedCipAirportLoungeHeaderViewModel mPassengerCipAirportLoungeHeaderViewModel;

  public ItemAirportLoungeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemDeparturePortNameTt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDeparturePortNameTt = itemDeparturePortNameTt;
  }

  public abstract void setPassengerCipAirportLoungeHeaderViewModel(
      @Nullable OrderedCipAirportLoungeHeaderViewModel PassengerCipAirportLoungeHeaderViewModel);

  @Nullable
  public OrderedCipAirportLoungeHeaderViewModel getPassengerCipAirportLoungeHeaderViewModel() {
    return mPassengerCipAirportLoungeHeaderViewModel;
  }

  @NonNull
  public static ItemAirportLoungeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAirportLoungeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAirportLoungeHeaderBinding>inflateInternal(inflater, R.layout.item_airport_lounge_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAirportLoungeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root gets no layout params from a
    // parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAirportLoungeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAirportLoungeHeaderBinding>inflateInternal(inflater, R.layout.item_airport_lounge_header, null, false, component);
  }

  public static ItemAirportLoungeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAirportLoungeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_airport_lounge_header layout.
    return (ItemAirportLoungeHeaderBinding)bind(component, view, R.layout.item_airport_lounge_header);
  }
}
