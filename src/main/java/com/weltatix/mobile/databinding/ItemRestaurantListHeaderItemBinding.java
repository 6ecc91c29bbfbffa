/*
 * Declares the data binding type for the item_restaurant_list_header_item layout, exposing six
 * views: a header ConstraintLayout with title text and image, a brand view, an ExpandableLayout
 * and an inner RecyclerView. Every inflate and bind overload forwards to the ViewDataBinding
 * helpers with this layout's ID. When no component is passed, they supply
 * DataBindingUtil.getDefaultComponent(). ItemRestaurantListHeaderItemBindingImpl fills these
 * fields from its mapped views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ItemRestaurantListHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRestaurantListClHeader;

  /**
   * Comes from the net.cachapa expandablelayout library; nothing in this binding expands or
   * collapses it.
   */
  @NonNull
  public final ExpandableLayout itemRestaurantListElAllCategories;

  @NonNull
  public final View itemRestaurantListIvBrandName;

  @NonNull
  public final ImageView itemRestaurantListIvHeader;

  /**
   * Only the RecyclerView is exposed here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemRestaurantListRvInnerList;

  @NonNull
  public final TextView itemRestaurantListTvHeader;

  /**
   * The Impl passes arguments matched by type and name, not by layout order. For example, slot 1
   * becomes the header and slot 5 the expandable layout.
   */
  public ItemRestaurantListHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemRestaurantListClHeader,
      ExpandableLayout itemRestaurantListElAllCategories, View itemRestaurantListIvBrandName,
      ImageView itemRestaurantListIvHeader, RecyclerView itemRestaurantListRvInnerList,
      TextView itemRestaurantListTvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRestaurantListClHeader = itemRestaurantListClHeader;
    this.itemRestaurantListElAllCategories = itemRestaurantListElAllCategories;
    this.itemRestaurantListIvBrandName = itemRestaurantListIvBrandName;
    this.itemRestaurantListIvHeader = itemRestaurantListIvHeader;
    this.itemRestaurantListRvInnerList = itemRestaurantListRvInnerList;
    this.itemRestaurantListTvHeader = itemRestaurantListTvHeader;
  }

  @NonNull
  public static ItemRestaurantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument form it calls
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemRestaurantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantListHeaderItemBinding>inflateInternal(inflater, R.layout.item_restaurant_list_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemRestaurantListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantListHeaderItemBinding>inflateInternal(inflater, R.layout.item_restaurant_list_header_item, null, false, component);
  }

  @NonNull
  public static ItemRestaurantListHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unused")
  public static ItemRestaurantListHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Declared nullable, unlike the one-argument bind that delegates here and is declared
    // non-null.
    return (ItemRestaurantListHeaderItemBinding)bind(component, view, R.layout.item_restaurant_list_header_item);
  }
}
