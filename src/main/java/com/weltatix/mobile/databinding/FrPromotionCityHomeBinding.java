/*
 * Declares the typed view fields for the fr_promotion_city_home data binding layout and the static
 * entry points that create it. Inflation and binding are handed to ViewDataBinding, which builds
 * the concrete subclass (FrPromotionCityHomeBindingImpl in this document) and passes each found
 * view into the constructor here. Every public overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching component overload. As a result, both
 * routes end in the same library call with the same layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TToolbar;

/**
 * Abstract because only the views are assigned here; rebind bookkeeping such as invalidateAll and
 * executeBindings comes from the subclass.
 */
public abstract class FrPromotionCityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frOffersLlLikeTab;

  @NonNull
  public final RelativeLayout frOffersRlLike;

  @NonNull
  public final RelativeLayout frOffersRlShare;

  @NonNull
  public final AppBarLayout frPromotionCityHomeAppbar;

  @NonNull
  public final TButton frPromotionCityHomeBtnBook;

  @NonNull
  public final ImageView frPromotionCityHomeImImage;

  @NonNull
  public final ImageView frPromotionCityHomeImLike;

  @NonNull
  public final ImageView frPromotionCityHomeImShare;

  @NonNull
  public final ImageView frPromotionCityHomeIvWorld;

  @NonNull
  public final TTextView frPromotionCityHomePvPrice;

  @NonNull
  public final RelativeLayout frPromotionCityHomeRlBooking;

  @NonNull
  public final RelativeLayout frPromotionCityHomeRlDescription;

  @NonNull
  public final TabLayout frPromotionCityHomeTlMyInfos;

  @NonNull
  public final TToolbar frPromotionCityHomeToolbar;

  @NonNull
  public final TTextView frPromotionCityHomeTvCity;

  @NonNull
  public final TTextView frPromotionCityHomeTvClass;

  @NonNull
  public final AutofitTextView frPromotionCityHomeTvDetail;

  @NonNull
  public final ViewPager frPromotionCityHomeVpTabContent;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TTextView tvBestOffer;

  /**
   * Subclasses supply every view already cast to its declared type. _localFieldCount is the number
   * of observable fields to watch, and FrPromotionCityHomeBindingImpl passes 0.
   */
  public FrPromotionCityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frOffersLlLikeTab, RelativeLayout frOffersRlLike, RelativeLayout frOffersRlShare,
      AppBarLayout frPromotionCityHomeAppbar, TButton frPromotionCityHomeBtnBook,
      ImageView frPromotionCityHomeImImage, ImageView frPromotionCityHomeImLike,
      ImageView frPromotionCityHomeImShare, ImageView frPromotionCityHomeIvWorld,
      TTextView frPromotionCityHomePvPrice, RelativeLayout frPromotionCityHomeRlBooking,
      RelativeLayout frPromotionCityHomeRlDescription, TabLayout frPromotionCityHomeTlMyInfos,
      TToolbar frPromotionCityHomeToolbar, TTextView frPromotionCityHomeTvCity,
      TTextView frPromotionCityHomeTvClass, AutofitTextView frPromotionCityHomeTvDetail,
      ViewPager frPromotionCityHomeVpTabContent, ImageView ivStar, TTextView tvBestOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersLlLikeTab = frOffersLlLikeTab;
    this.frOffersRlLike = frOffersRlLike;
    this.frOffersRlShare = frOffersRlShare;
    this.frPromotionCityHomeAppbar = frPromotionCityHomeAppbar;
    this.frPromotionCityHomeBtnBook = frPromotionCityHomeBtnBook;
    this.frPromotionCityHomeImImage = frPromotionCityHomeImImage;
    this.frPromotionCityHomeImLike = frPromotionCityHomeImLike;
    this.frPromotionCityHomeImShare = frPromotionCityHomeImShare;
    this.frPromotionCityHomeIvWorld = frPromotionCityHomeIvWorld;
    this.frPromotionCityHomePvPrice = frPromotionCityHomePvPrice;
    this.frPromotionCityHomeRlBooking = frPromotionCityHomeRlBooking;
    this.frPromotionCityHomeRlDescription = frPromotionCityHomeRlDescription;
    this.frPromotionCityHomeTlMyInfos = frPromotionCityHomeTlMyInfos;
    this.frPromotionCityHomeToolbar = frPromotionCityHomeToolbar;
    this.frPromotionCityHomeTvCity = frPromotionCityHomeTvCity;
    this.frPromotionCityHomeTvClass = frPromotionCityHomeTvClass;
    this.frPromotionCityHomeTvDetail = frPromotionCityHomeTvDetail;
    this.frPromotionCityHomeVpTabContent = frPromotionCityHomeVpTabContent;
    this.ivStar = ivStar;
    this.tvBestOffer = tvBestOffer;
  }

  @NonNull
  public static FrPromotionCityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component route for callers that inflate into a container; attachToRoot decides
    // whether the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPromotionCityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_promotion_city_home and returns the binding created for
    // it; the explicit type argument lets the result be returned without a cast.
    return ViewDataBinding.<FrPromotionCityHomeBinding>inflateInternal(inflater, R.layout.fr_promotion_city_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrPromotionCityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root stays detached and has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPromotionCityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FrPromotionCityHomeBinding>inflateInternal(inflater, R.layout.fr_promotion_city_home, null, false, component);
  }

  public static FrPromotionCityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPromotionCityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view from this layout id; its result is typed as
    // ViewDataBinding, so it is cast back to this class.
    return (FrPromotionCityHomeBinding)bind(component, view, R.layout.fr_promotion_city_home);
  }
}
