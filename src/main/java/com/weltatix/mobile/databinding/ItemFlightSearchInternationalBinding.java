/*
 * Declares the data-binding class for the item_flight_search_international layout. Its fields
 * expose a card, containers, a brand-list RecyclerView, a show-all button, a flight-codes text and
 * the binding of an included layout. The static inflate and bind overloads only choose a binding
 * component, using DataBindingUtil's default when none is given. They then hand the layout id to
 * ViewDataBinding, which creates the concrete instance and fills these fields through the
 * constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFlightSearchInternationalBinding extends ViewDataBinding {
  @NonNull
  public final TButton itemBrandListBtShowAllBusiness;

  @NonNull
  public final ConstraintLayout itemFlightSearchParentClRoot;

  @NonNull
  public final CardView itemFlightSearchParentCvRoot;

  @NonNull
  public final RecyclerView itemFlightSearchParentInternationalRvBrandList;

  @NonNull
  public final ExpandableNonHeightLayout itemFlightSearchParentLlRoot;

  /**
   * This field is a nested binding rather than a View; the included layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final ItemBookingFlightSearchFlightDetailCommonBindingBinding itemFlightSearchParentRlRoot;

  @NonNull
  public final TTextView itemFlightSearchParentTvFlightCodes;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The subclass
   * passes 1, for the included binding.
   */
  public ItemFlightSearchInternationalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton itemBrandListBtShowAllBusiness,
      ConstraintLayout itemFlightSearchParentClRoot, CardView itemFlightSearchParentCvRoot,
      RecyclerView itemFlightSearchParentInternationalRvBrandList,
      ExpandableNonHeightLayout itemFlightSearchParentLlRoot,
      ItemBookingFlightSearchFlightDetailCommonBindingBinding itemFlightSearchParentRlRoot,
      TTextView itemFlightSearchParentTvFlightCodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrandListBtShowAllBusiness = itemBrandListBtShowAllBusiness;
    this.itemFlightSearchParentClRoot = itemFlightSearchParentClRoot;
    this.itemFlightSearchParentCvRoot = itemFlightSearchParentCvRoot;
    this.itemFlightSearchParentInternationalRvBrandList = itemFlightSearchParentInternationalRvBrandList;
    this.itemFlightSearchParentLlRoot = itemFlightSearchParentLlRoot;
    this.itemFlightSearchParentRlRoot = itemFlightSearchParentRlRoot;
    this.itemFlightSearchParentTvFlightCodes = itemFlightSearchParentTvFlightCodes;
  }

  @NonNull
  public static ItemFlightSearchInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null; the
    // deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlightSearchInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root and attachToRoot as given and builds the
    // binding for this layout id. The concrete class returned is the one that exists for that
    // layout.
    return ViewDataBinding.<ItemFlightSearchInternationalBinding>inflateInternal(inflater, R.layout.item_flight_search_international, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlightSearchInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlightSearchInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and no attaching, so the caller must
    // add the root to a container itself.
    return ViewDataBinding.<ItemFlightSearchInternationalBinding>inflateInternal(inflater, R.layout.item_flight_search_international, null, false, component);
  }

  public static ItemFlightSearchInternationalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlightSearchInternationalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly and the base-type result is cast, so view must be the
    // root of item_flight_search_international.
    return (ItemFlightSearchInternationalBinding)bind(component, view, R.layout.item_flight_search_international);
  }
}
