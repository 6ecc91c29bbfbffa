/*
 * Declares the data binding type for the item_reservation_option_detail layout, exposing its icon
 * image and description text view as public fields. Every inflate and bind overload resolves to a
 * ViewDataBinding helper with this layout's resource ID. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The instance returned is the one the data
 * binding framework creates for that layout ID, cast to this type.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemReservationOptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemReservationOptionDetailIvIcon;

  @NonNull
  public final TTextView itemReservationOptionDetailTvDesc;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
   * fields the concrete binding tracks.
   */
  public ItemReservationOptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemReservationOptionDetailIvIcon,
      TTextView itemReservationOptionDetailTvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemReservationOptionDetailIvIcon = itemReservationOptionDetailIvIcon;
    this.itemReservationOptionDetailTvDesc = itemReservationOptionDetailTvDesc;
  }

  @NonNull
  public static ItemReservationOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemReservationOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the inflated view.
    return ViewDataBinding.<ItemReservationOptionDetailBinding>inflateInternal(inflater, R.layout.item_reservation_option_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReservationOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemReservationOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view comes back detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemReservationOptionDetailBinding>inflateInternal(inflater, R.layout.item_reservation_option_detail, null, false, component);
  }

  @NonNull
  public static ItemReservationOptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unused")
  public static ItemReservationOptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view using this layout's ID. Unlike the one-argument bind that
    // delegates here, this one is declared nullable.
    return (ItemReservationOptionDetailBinding)bind(component, view, R.layout.item_reservation_option_detail);
  }
}
