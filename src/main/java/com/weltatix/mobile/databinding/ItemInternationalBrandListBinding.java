package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Data binding for item_international_brand_list. It exposes a brand container, a line group,
 * three AutofitTextViews for advice tag, brand name and price, a last-seat text and a package
 * RecyclerView.
 */
public abstract class ItemInternationalBrandListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brandItem;

  @NonNull
  public final LinearLayout brandItemLine;

  @NonNull
  public final AutofitTextView itemBrandListTvAdviceTag;

  @NonNull
  public final AutofitTextView itemBrandListTvBrandName;

  @NonNull
  public final TTextView itemBrandListTvLastSeatText;

  @NonNull
  public final AutofitTextView itemBrandListTvPrice;

  @NonNull
  public final RecyclerView rvItemBrandPackage;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the layout. A
   * subclass must pass each view by name. Swapping two AutofitTextView arguments still compiles
   * but binds the wrong views.
   */
  public ItemInternationalBrandListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout brandItem, LinearLayout brandItemLine,
      AutofitTextView itemBrandListTvAdviceTag, AutofitTextView itemBrandListTvBrandName,
      TTextView itemBrandListTvLastSeatText, AutofitTextView itemBrandListTvPrice,
      RecyclerView rvItemBrandPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandItem = brandItem;
    this.brandItemLine = brandItemLine;
    this.itemBrandListTvAdviceTag = itemBrandListTvAdviceTag;
    this.itemBrandListTvBrandName = itemBrandListTvBrandName;
    this.itemBrandListTvLastSeatText = itemBrandListTvLastSeatText;
    this.itemBrandListTvPrice = itemBrandListTvPrice;
    this.rvItemBrandPackage = rvItemBrandPackage;
  }

  @NonNull
  public static ItemInternationalBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or 
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} 
   * for custom component
   */
  @Deprecated
  @NonNull
  public static ItemInternationalBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the inflater, so parent must not be null.
    return ViewDataBinding.<ItemInternationalBrandListBinding>inflateInternal(inflater, R.layout.item_international_brand_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemInternationalBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes take effect only once it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or {@link
   * DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} for
   * custom component
   */
  @Deprecated
  @NonNull
  public static ItemInternationalBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInternationalBrandListBinding>inflateInternal(inflater, R.layout.item_international_brand_list, null, false, component);
  }

  public static ItemInternationalBrandListBinding bind(@NonNull View view) {
    // Reuses the binding if the view already has one. Otherwise the view is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #bind(View)} for default component or {@link DataBindingUtil#bind(Object,
   * View, int)} for custom component
   */
  @Deprecated
  public static ItemInternationalBrandListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast without a check, so the view must come from
    // item_international_brand_list.
    return (ItemInternationalBrandListBinding)bind(component, view, R.layout.item_international_brand_list);
  }
}
