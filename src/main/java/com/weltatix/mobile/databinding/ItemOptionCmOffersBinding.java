/*
 * Declares the typed view holder for the offer item layout, exposing its card container, radio
 * button and title text view as final fields. It has no bindable variable, so it only gives
 * callers direct access to the views. Static inflate overloads build the views from
 * R.layout.item_option_cm_offers, either under a parent or detached. bind overloads wrap a view
 * already inflated from that layout, and overloads without a component use DataBindingUtil's
 * default one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TRadioButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemOptionCmOffersBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCmCvContainer;

  @NonNull
  public final TRadioButton itemCmRbSelect;

  @NonNull
  public final TTextView itemCmTvTitle;

  /**
   * Stores views resolved by the subclass, which passes 0 as the local field count because nothing
   * in this layout is observed.
   */
  public ItemOptionCmOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCmCvContainer, TRadioButton itemCmRbSelect, TTextView itemCmTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCmCvContainer = itemCmCvContainer;
    this.itemCmRbSelect = itemCmRbSelect;
    this.itemCmTvTitle = itemCmTvTitle;
  }

  @NonNull
  public static ItemOptionCmOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOptionCmOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is not added to
    // it.
    return ViewDataBinding.<ItemOptionCmOffersBinding>inflateInternal(inflater, R.layout.item_option_cm_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionCmOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOptionCmOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is added.
    return ViewDataBinding.<ItemOptionCmOffersBinding>inflateInternal(inflater, R.layout.item_option_cm_offers, null, false, component);
  }

  public static ItemOptionCmOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOptionCmOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from item_option_cm_offers
    // for the cast to hold.
    return (ItemOptionCmOffersBinding)bind(component, view, R.layout.item_option_cm_offers);
  }
}
