/*
 * Gives typed, final references to five views of the item_package_offers_detail_list_item layout,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and delegates to its deprecated Object-typed twin. That twin passes the layout
 * resource id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the data binding
 * library picks the concrete binding for that id. No binding variables are declared, so callers
 * only read the view fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemPackageOffersDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIvFlightImage;

  @NonNull
  public final TTextView itemPackageOffersDetailListItemTvOriginAirport;

  @NonNull
  public final LinearLayout itemPackageOffersInnerListFlightContainer;

  @NonNull
  public final RecyclerView itemPackageOffersInnerListRvPacketView;

  @NonNull
  public final TTextView itemPackageOffersInnerListTvDestinationAirport;

  /**
   * Stores views already resolved from the inflated hierarchy; the fields are final, so only this
   * constructor can set them, and _localFieldCount is handed unchanged to ViewDataBinding for its
   * observable-field bookkeeping.
   */
  public ItemPackageOffersDetailListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIvFlightImage,
      TTextView itemPackageOffersDetailListItemTvOriginAirport,
      LinearLayout itemPackageOffersInnerListFlightContainer,
      RecyclerView itemPackageOffersInnerListRvPacketView,
      TTextView itemPackageOffersInnerListTvDestinationAirport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvFlightImage = itemIvFlightImage;
    this.itemPackageOffersDetailListItemTvOriginAirport = itemPackageOffersDetailListItemTvOriginAirport;
    this.itemPackageOffersInnerListFlightContainer = itemPackageOffersInnerListFlightContainer;
    this.itemPackageOffersInnerListRvPacketView = itemPackageOffersInnerListRvPacketView;
    this.itemPackageOffersInnerListTvDestinationAirport = itemPackageOffersInnerListTvDestinationAirport;
  }

  /**
   * A non-null root supplies layout parameters for the inflated tree, and attachToRoot decides
   * whether the tree is also added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ItemPackageOffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemPackageOffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what links this call to this binding type; the generic cast relies on the
    // library returning a binding for exactly that layout.
    return ViewDataBinding.<ItemPackageOffersDetailListItemBinding>inflateInternal(inflater, R.layout.item_package_offers_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageOffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemPackageOffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false yields a detached tree with no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemPackageOffersDetailListItemBinding>inflateInternal(inflater, R.layout.item_package_offers_detail_list_item, null, false, component);
  }

  public static ItemPackageOffersDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * androidx.databinding.DataBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPackageOffersDetailListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a tree inflated from
    // item_package_offers_detail_list_item.
    return (ItemPackageOffersDetailListItemBinding)bind(component, view, R.layout.item_package_offers_detail_list_item);
  }
}
