/*
 * Declares the binding type for a domestic flight result card. It exposes nine parts of that
 * layout as final fields, among them a nested binding for a shared detail section, a recycler for
 * brand rows, and an award warning block with an info icon. It declares no bindable variables, so
 * callers fill these views directly through the fields. Instances come from the inflate and bind
 * factories, which tie the class to the domestic result layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemBookingFlightSearchDomesticBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemFlightSearchParentClAwardWarning;

  @NonNull
  public final ConstraintLayout itemFlightSearchParentClRoot;

  @NonNull
  public final CardView itemFlightSearchParentCvRoot;

  @NonNull
  public final ImageView itemFlightSearchParentImInfo;

  @NonNull
  public final ExpandableNonHeightLayout itemFlightSearchParentLlRoot;

  /**
   * Holds the binding of a nested layout rather than a view, so the detail section's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemBookingDomesticFlightSearchDetailCommonBinding itemFlightSearchParentRlRoot;

  @NonNull
  public final RecyclerView itemFlightSearchParentRvBrandList;

  @NonNull
  public final TTextView itemFlightSearchParentTvAwardWarning;

  @NonNull
  public final TTextView itemFlightSearchParentTvFlightCodes;

  /**
   * Views arrive already located and cast by the subclass, so the parameter order here must match
   * the order in which the subclass passes them.
   */
  public ItemBookingFlightSearchDomesticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemFlightSearchParentClAwardWarning,
      ConstraintLayout itemFlightSearchParentClRoot, CardView itemFlightSearchParentCvRoot,
      ImageView itemFlightSearchParentImInfo,
      ExpandableNonHeightLayout itemFlightSearchParentLlRoot,
      ItemBookingDomesticFlightSearchDetailCommonBinding itemFlightSearchParentRlRoot,
      RecyclerView itemFlightSearchParentRvBrandList,
      TTextView itemFlightSearchParentTvAwardWarning, TTextView itemFlightSearchParentTvFlightCodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFlightSearchParentClAwardWarning = itemFlightSearchParentClAwardWarning;
    this.itemFlightSearchParentClRoot = itemFlightSearchParentClRoot;
    this.itemFlightSearchParentCvRoot = itemFlightSearchParentCvRoot;
    this.itemFlightSearchParentImInfo = itemFlightSearchParentImInfo;
    this.itemFlightSearchParentLlRoot = itemFlightSearchParentLlRoot;
    this.itemFlightSearchParentRlRoot = itemFlightSearchParentRlRoot;
    this.itemFlightSearchParentRvBrandList = itemFlightSearchParentRvBrandList;
    this.itemFlightSearchParentTvAwardWarning = itemFlightSearchParentTvAwardWarning;
    this.itemFlightSearchParentTvFlightCodes = itemFlightSearchParentTvFlightCodes;
  }

  @NonNull
  public static ItemBookingFlightSearchDomesticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component. With attachToRoot false, the caller must add
    // the returned root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchDomesticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFlightSearchDomesticBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_domestic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingFlightSearchDomesticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere and its layout parameters
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingFlightSearchDomesticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookingFlightSearchDomesticBinding>inflateInternal(inflater, R.layout.item_booking_flight_search_domestic, null, false, component);
  }

  public static ItemBookingFlightSearchDomesticBinding bind(@NonNull View view) {
    // Looks up the binding using the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingFlightSearchDomesticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the domestic layout id, so the view must come from that layout for
    // the cast to hold.
    return (ItemBookingFlightSearchDomesticBinding)bind(component, view, R.layout.item_booking_flight_search_domestic);
  }
}
