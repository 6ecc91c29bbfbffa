/*
 * Declares the abstract data binding for the partnership offers layout. It exposes a WebView, two
 * container boxes, a ViewPager2 with its circle indicator, and a RecyclerView of other offers with
 * a title. The search area is held as its own FrProgramPartnershipSearchBinding rather than as a
 * plain view, so its children are reached through that nested binding. Every inflate overload ends
 * in inflateInternal with fr_program_partnership_offers_layout, and the bind overloads do the same
 * for a view that was already inflated.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

public abstract class FrProgramPartnershipOffersLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView frOffersWebView;

  @NonNull
  public final ConstraintLayout frProgramPartnerShipClOtherOffersBox;

  @NonNull
  public final ConstraintLayout frProgramPartnerShipClPagerBox;

  /**
   * A nested binding whose children are the search area's views. The subclass passes null here
   * when the search view is absent, despite the NonNull mark.
   */
  @NonNull
  public final FrProgramPartnershipSearchBinding frProgramPartnerShipClSearchOffers;

  /**
   * The indicator sits beside frProgramPartnerShipVpPager and is paired with it by code outside
   * this class.
   */
  @NonNull
  public final CirclePageIndicatorViewPager2 frProgramPartnerShipIndicator;

  @NonNull
  public final RecyclerView frProgramPartnerShipRvOtherOffers;

  @NonNull
  public final TTextView frProgramPartnerShipTvOtherOffersTitle;

  /**
   * The pager whose pages frProgramPartnerShipIndicator tracks.
   */
  @NonNull
  public final ViewPager2 frProgramPartnerShipVpPager;

  /**
   * The parameters come in alphabetical order by field name. A subclass must pass its views in
   * this same order, or a cast in it will fail.
   */
  public FrProgramPartnershipOffersLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView frOffersWebView,
      ConstraintLayout frProgramPartnerShipClOtherOffersBox,
      ConstraintLayout frProgramPartnerShipClPagerBox,
      FrProgramPartnershipSearchBinding frProgramPartnerShipClSearchOffers,
      CirclePageIndicatorViewPager2 frProgramPartnerShipIndicator,
      RecyclerView frProgramPartnerShipRvOtherOffers,
      TTextView frProgramPartnerShipTvOtherOffersTitle, ViewPager2 frProgramPartnerShipVpPager) {
    // Registers how many observable fields the base class watches before the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersWebView = frOffersWebView;
    this.frProgramPartnerShipClOtherOffersBox = frProgramPartnerShipClOtherOffersBox;
    this.frProgramPartnerShipClPagerBox = frProgramPartnerShipClPagerBox;
    // The nested binding is stored as received, with no null check.
    this.frProgramPartnerShipClSearchOffers = frProgramPartnerShipClSearchOffers;
    this.frProgramPartnerShipIndicator = frProgramPartnerShipIndicator;
    this.frProgramPartnerShipRvOtherOffers = frProgramPartnerShipRvOtherOffers;
    this.frProgramPartnerShipTvOtherOffersTitle = frProgramPartnerShipTvOtherOffersTitle;
    this.frProgramPartnerShipVpPager = frProgramPartnerShipVpPager;
  }

  @NonNull
  public static FrProgramPartnershipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing the default component keeps the component argument optional for callers.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the result is detached, and its layout params come only from the layout
    // itself.
    return ViewDataBinding.<FrProgramPartnershipOffersLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_offers_layout, null, false, component);
  }

  @NonNull
  public static FrProgramPartnershipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the shared end point of both non-deprecated inflate overloads.
    return ViewDataBinding.<FrProgramPartnershipOffersLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_offers_layout, root, attachToRoot, component);
  }

  public static FrProgramPartnershipOffersLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProgramPartnershipOffersLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fr_program_partnership_offers_layout; a root from another
    // layout fails the cast.
    return (FrProgramPartnershipOffersLayoutBinding)bind(component, view, R.layout.fr_program_partnership_offers_layout);
  }
}
