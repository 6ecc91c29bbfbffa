/*
 * Declares the typed view holder for an inner list row of the package offers detail, exposing a
 * service image and a service text view as final fields. No variable is bindable, so callers set
 * the image and the text directly. Static inflate overloads create the row from
 * R.layout.item_package_offers_detail_list_inner_item, either under a parent or detached. bind
 * overloads wrap a view already inflated from that layout, and overloads without a component fall
 * through to DataBindingUtil's default one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPackageOffersDetailListInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPackageOffersDetailsInnerListIvServiceImage;

  @NonNull
  public final TTextView itemPackageOffersDetailsInnerListTvServiceItem;

  /**
   * Stores the two views located by the subclass; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public ItemPackageOffersDetailListInnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemPackageOffersDetailsInnerListIvServiceImage,
      TTextView itemPackageOffersDetailsInnerListTvServiceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPackageOffersDetailsInnerListIvServiceImage = itemPackageOffersDetailsInnerListIvServiceImage;
    this.itemPackageOffersDetailsInnerListTvServiceItem = itemPackageOffersDetailsInnerListTvServiceItem;
  }

  @NonNull
  public static ItemPackageOffersDetailListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemPackageOffersDetailListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it, leaving the container to add it.
    return ViewDataBinding.<ItemPackageOffersDetailListInnerItemBinding>inflateInternal(inflater, R.layout.item_package_offers_detail_list_inner_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageOffersDetailListInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for callers that attach the row themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPackageOffersDetailListInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout parameters until it is added.
    return ViewDataBinding.<ItemPackageOffersDetailListInnerItemBinding>inflateInternal(inflater, R.layout.item_package_offers_detail_list_inner_item, null, false, component);
  }

  public static ItemPackageOffersDetailListInnerItemBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPackageOffersDetailListInnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class bind builds, so the view must come from
    // item_package_offers_detail_list_inner_item for the cast to hold.
    return (ItemPackageOffersDetailListInnerItemBinding)bind(component, view, R.layout.item_package_offers_detail_list_inner_item);
  }
}
