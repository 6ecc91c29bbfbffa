/*
 * Gives typed access to the ten views that carry an id in the brand list item layout, including a
 * nested RecyclerView, and declares no data variable. The inflate overloads build the views from
 * the layout resource, and the bind overloads wrap a view already inflated from it. Both return
 * the concrete binding subclass. Every view is assigned once in the constructor, by parameter
 * position, and never changes.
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

public abstract class ItemBrandListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brandItem;

  @NonNull
  public final RotateLayout itemBrandListRotateCabinType;

  @NonNull
  public final TTextView itemBrandListTvAdviceTag;

  @NonNull
  public final TTextView itemBrandListTvBrandList;

  @NonNull
  public final TTextView itemBrandListTvBrandName;

  @NonNull
  public final AutofitTextView itemBrandListTvCabinType;

  @NonNull
  public final TTextView itemBrandListTvLastSeatText;

  @NonNull
  public final TTextView itemBrandListTvPrice;

  @NonNull
  public final TTextView itemBrandListTvRefundAmount;

  /**
   * A nested list inside each item; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItemBrandPackage;

  /**
   * Arguments are matched to fields by position, so a subclass must pass the views in exactly this
   * order. brandItem is a child ConstraintLayout, not the layout's root.
   */
  public ItemBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout brandItem, RotateLayout itemBrandListRotateCabinType,
      TTextView itemBrandListTvAdviceTag, TTextView itemBrandListTvBrandList,
      TTextView itemBrandListTvBrandName, AutofitTextView itemBrandListTvCabinType,
      TTextView itemBrandListTvLastSeatText, TTextView itemBrandListTvPrice,
      TTextView itemBrandListTvRefundAmount, RecyclerView rvItemBrandPackage) {
    // The base state is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandItem = brandItem;
    this.itemBrandListRotateCabinType = itemBrandListRotateCabinType;
    this.itemBrandListTvAdviceTag = itemBrandListTvAdviceTag;
    this.itemBrandListTvBrandList = itemBrandListTvBrandList;
    this.itemBrandListTvBrandName = itemBrandListTvBrandName;
    this.itemBrandListTvCabinType = itemBrandListTvCabinType;
    this.itemBrandListTvLastSeatText = itemBrandListTvLastSeatText;
    this.itemBrandListTvPrice = itemBrandListTvPrice;
    this.itemBrandListTvRefundAmount = itemBrandListTvRefundAmount;
    this.rvItemBrandPackage = rvItemBrandPackage;
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_brand_list under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing root null and attachToRoot false.
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, null, false, component);
  }

  public static ItemBrandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_brand_list and casts the base result to this class.
    return (ItemBrandListBinding)bind(component, view, R.layout.item_brand_list);
  }
}
