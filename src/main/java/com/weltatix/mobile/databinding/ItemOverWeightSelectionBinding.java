/*
 * Declares the typed view holder for the over-weight selection item. It exposes a content
 * ConstraintLayout, a nested header binding, an arrow image, an amount spinner and a title text
 * view as final fields. There is no bindable variable, so callers fill the views themselves.
 * Static inflate overloads build from R.layout.item_over_weight_selection with or without a
 * parent, and bind overloads wrap an existing view. Overloads without a component delegate to
 * DataBindingUtil's default one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemOverWeightSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemOverWeightClContent;

  @NonNull
  public final ItemExtraBaggageInfoHeaderBinding itemOverWeightClHeader;

  @NonNull
  public final ImageView itemOverWeightIvArrow;

  @NonNull
  public final TSpinner itemOverWeightSpnAmount;

  @NonNull
  public final TTextView itemOverWeightTvTitle;

  /**
   * Receives views already resolved by the subclass, which passes 0 observed fields because
   * nothing is bound to a variable.
   */
  public ItemOverWeightSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemOverWeightClContent,
      ItemExtraBaggageInfoHeaderBinding itemOverWeightClHeader, ImageView itemOverWeightIvArrow,
      TSpinner itemOverWeightSpnAmount, TTextView itemOverWeightTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOverWeightClContent = itemOverWeightClContent;
    this.itemOverWeightClHeader = itemOverWeightClHeader;
    this.itemOverWeightIvArrow = itemOverWeightIvArrow;
    this.itemOverWeightSpnAmount = itemOverWeightSpnAmount;
    this.itemOverWeightTvTitle = itemOverWeightTvTitle;
  }

  @NonNull
  public static ItemOverWeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemOverWeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the item is not added to it.
    return ViewDataBinding.<ItemOverWeightSelectionBinding>inflateInternal(inflater, R.layout.item_over_weight_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverWeightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for use when the caller adds the view to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOverWeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the root gets no container layout parameters until it is added.
    return ViewDataBinding.<ItemOverWeightSelectionBinding>inflateInternal(inflater, R.layout.item_over_weight_selection, null, false, component);
  }

  public static ItemOverWeightSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOverWeightSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class bind builds, so the view must come from
    // item_over_weight_selection.
    return (ItemOverWeightSelectionBinding)bind(component, view, R.layout.item_over_weight_selection);
  }
}
