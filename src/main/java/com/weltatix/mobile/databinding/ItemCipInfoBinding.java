/*
 * Abstract data binding for the item_cip_info layout. It exposes a checkbox, two card views and
 * seven text views. Each inflate and bind overload passes the item_cip_info layout id to
 * ViewDataBinding.inflateInternal or bind, which create the concrete binding for that id; the
 * result is cast to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent, so every entry point goes through the same base-class path.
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
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemCipInfoBinding extends ViewDataBinding {
  /**
   * Selection checkbox; this binding only holds the reference and sets no listener or checked
   * state.
   */
  @NonNull
  public final TCheckBox itemCipCbSelect;

  @NonNull
  public final CardView itemCipCvHeader;

  @NonNull
  public final CardView itemCipCvPassengerSelection;

  /**
   * itemCipTvCipPrice and itemCipTvCipPriceFree are separate views, so code that fills one must
   * manage the visibility of the other itself.
   */
  @NonNull
  public final TTextView itemCipTvCipPrice;

  @NonNull
  public final TTextView itemCipTvCipPriceFree;

  @NonNull
  public final TTextView itemCipTvLoungeName;

  @NonNull
  public final TTextView itemCipTvNameInitials;

  @NonNull
  public final TTextView itemCipTvPackageIncluded;

  @NonNull
  public final TTextView itemCipTvPassengerName;

  @NonNull
  public final TTextView itemCipTvPriceInitial;

  /**
   * Stores views already located in the tree; _localFieldCount goes to the base class to size its
   * table of observed fields.
   */
  public ItemCipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox itemCipCbSelect, CardView itemCipCvHeader, CardView itemCipCvPassengerSelection,
      TTextView itemCipTvCipPrice, TTextView itemCipTvCipPriceFree, TTextView itemCipTvLoungeName,
      TTextView itemCipTvNameInitials, TTextView itemCipTvPackageIncluded,
      TTextView itemCipTvPassengerName, TTextView itemCipTvPriceInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCipCbSelect = itemCipCbSelect;
    this.itemCipCvHeader = itemCipCvHeader;
    this.itemCipCvPassengerSelection = itemCipCvPassengerSelection;
    this.itemCipTvCipPrice = itemCipTvCipPrice;
    this.itemCipTvCipPriceFree = itemCipTvCipPriceFree;
    this.itemCipTvLoungeName = itemCipTvLoungeName;
    this.itemCipTvNameInitials = itemCipTvNameInitials;
    this.itemCipTvPackageIncluded = itemCipTvPackageIncluded;
    this.itemCipTvPassengerName = itemCipTvPassengerName;
    this.itemCipTvPriceInitial = itemCipTvPriceInitial;
  }

  @NonNull
  public static ItemCipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cip_info and returns its binding, added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemCipInfoBinding>inflateInternal(inflater, R.layout.item_cip_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCipInfoBinding>inflateInternal(inflater, R.layout.item_cip_info, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_cip_info, because the layout id passed on
   * is fixed.
   */
  public static ItemCipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCipInfoBinding)bind(component, view, R.layout.item_cip_info);
  }
}
