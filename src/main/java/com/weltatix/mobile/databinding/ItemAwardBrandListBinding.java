/*
 * Exposes typed references to nine views of the item_award_brand_list layout, covering the brand
 * row, cabin type, price, tags and a package list. It declares no bindable variables, so callers
 * fill these views themselves. The static inflate and bind factories build an instance through
 * ViewDataBinding, using either the default component or a caller-supplied one, and a subclass
 * supplies the views to the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.RotateLayout;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAwardBrandListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brandItem;

  @NonNull
  public final RotateLayout itemBrandListRotateCabinType;

  @NonNull
  public final TTextView itemBrandListTvAdviceTag;

  @NonNull
  public final TTextView itemBrandListTvBrandClass;

  @NonNull
  public final TTextView itemBrandListTvBrandName;

  @NonNull
  public final AutofitTextView itemBrandListTvCabinType;

  @NonNull
  public final TTextView itemBrandListTvLastSeatText;

  @NonNull
  public final TTextView itemBrandListTvPrice;

  @NonNull
  public final RecyclerView rvItemBrandPackage;

  /**
   * Stores each view exactly as passed in; the subclass chooses which bindings slot feeds each
   * parameter, so the parameter order here and the order of its casts must match.
   */
  public ItemAwardBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout brandItem, RotateLayout itemBrandListRotateCabinType,
      TTextView itemBrandListTvAdviceTag, TTextView itemBrandListTvBrandClass,
      TTextView itemBrandListTvBrandName, AutofitTextView itemBrandListTvCabinType,
      TTextView itemBrandListTvLastSeatText, TTextView itemBrandListTvPrice,
      RecyclerView rvItemBrandPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandItem = brandItem;
    this.itemBrandListRotateCabinType = itemBrandListRotateCabinType;
    this.itemBrandListTvAdviceTag = itemBrandListTvAdviceTag;
    this.itemBrandListTvBrandClass = itemBrandListTvBrandClass;
    this.itemBrandListTvBrandName = itemBrandListTvBrandName;
    this.itemBrandListTvCabinType = itemBrandListTvCabinType;
    this.itemBrandListTvLastSeatText = itemBrandListTvLastSeatText;
    this.itemBrandListTvPrice = itemBrandListTvPrice;
    this.rvItemBrandPackage = rvItemBrandPackage;
  }

  @NonNull
  public static ItemAwardBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_award_brand_list under the given parent; attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.<ItemAwardBrandListBinding>inflateInternal(inflater, R.layout.item_award_brand_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAwardBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root layout parameters are applied
    // only once the view is added somewhere.
    return ViewDataBinding.<ItemAwardBrandListBinding>inflateInternal(inflater, R.layout.item_award_brand_list, null, false, component);
  }

  public static ItemAwardBrandListBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAwardBrandListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_award_brand_list and casts the result to this type.
    return (ItemAwardBrandListBinding)bind(component, view, R.layout.item_award_brand_list);
  }
}
