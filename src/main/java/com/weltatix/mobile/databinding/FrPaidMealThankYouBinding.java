/*
 * Declares the typed view fields for the paid-meal thank-you screen and the static factories that
 * create them. The factories inflate or bind the thank-you layout resource. The two inflate
 * overloads without a component fill in the library's default component. They then delegate to the
 * deprecated overloads, which call inflateInternal, so each inflate path ends at the same layout
 * resource. The bind overloads work the same way for a view that has already been inflated, and a
 * subclass supplies the actual view lookup.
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
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.BannerCardView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrPaidMealThankYouBinding extends ViewDataBinding {
  /**
   * Two banner cards, one for exit seats and one for extra baggage, sit in the banner container
   * held in frPaidMealThankYouClBanners.
   */
  @NonNull
  public final BannerCardView frPaidMealThankYouBvExitSeat;

  @NonNull
  public final BannerCardView frPaidMealThankYouBvExtraBaggage;

  @NonNull
  public final ConstraintLayout frPaidMealThankYouClBanners;

  @NonNull
  public final ConstraintLayout frPaidMealThankYouClPaidMealPagerParent;

  @NonNull
  public final ConstraintLayout frPaidMealThankYouClRoot;

  /**
   * Page indicator meant to track frPaidMealThankYouVpPaidMealDetail.
   */
  @NonNull
  public final CirclePageIndicator frPaidMealThankYouCpiPaidMealDetail;

  /**
   * These two fields are bindings for included layouts rather than views, so callers reach the
   * inner views through the nested binding objects.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frPaidMealThankYouLlBottom;

  @NonNull
  public final LayoutThankYouHeaderBinding frPaidMealThankYouLlTitle;

  @NonNull
  public final RecyclerView frPaidMealThankYouRvCheckin;

  @NonNull
  public final ViewPager frPaidMealThankYouVpPaidMealDetail;

  /**
   * Subclasses must pass views in this exact parameter order; each argument is stored unchanged in
   * the matching final field, and the local field count goes to the superclass for change
   * tracking.
   */
  public FrPaidMealThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerCardView frPaidMealThankYouBvExitSeat, BannerCardView frPaidMealThankYouBvExtraBaggage,
      ConstraintLayout frPaidMealThankYouClBanners,
      ConstraintLayout frPaidMealThankYouClPaidMealPagerParent,
      ConstraintLayout frPaidMealThankYouClRoot,
      CirclePageIndicator frPaidMealThankYouCpiPaidMealDetail,
      LayoutBottomPriceAndContinueBinding frPaidMealThankYouLlBottom,
      LayoutThankYouHeaderBinding frPaidMealThankYouLlTitle, RecyclerView frPaidMealThankYouRvCheckin,
      ViewPager frPaidMealThankYouVpPaidMealDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaidMealThankYouBvExitSeat = frPaidMealThankYouBvExitSeat;
    this.frPaidMealThankYouBvExtraBaggage = frPaidMealThankYouBvExtraBaggage;
    this.frPaidMealThankYouClBanners = frPaidMealThankYouClBanners;
    this.frPaidMealThankYouClPaidMealPagerParent = frPaidMealThankYouClPaidMealPagerParent;
    this.frPaidMealThankYouClRoot = frPaidMealThankYouClRoot;
    this.frPaidMealThankYouCpiPaidMealDetail = frPaidMealThankYouCpiPaidMealDetail;
    this.frPaidMealThankYouLlBottom = frPaidMealThankYouLlBottom;
    this.frPaidMealThankYouLlTitle = frPaidMealThankYouLlTitle;
    this.frPaidMealThankYouRvCheckin = frPaidMealThankYouRvCheckin;
    this.frPaidMealThankYouVpPaidMealDetail = frPaidMealThankYouVpPaidMealDetail;
  }

  @NonNull
  public static FrPaidMealThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrPaidMealThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters; attachToRoot decides whether the inflated tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaidMealThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it, cast to this type.
    return ViewDataBinding.<FrPaidMealThankYouBinding>inflateInternal(inflater, R.layout.fr_paid_meal_thank_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrPaidMealThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrPaidMealThankYouBinding>inflateInternal(inflater, R.layout.fr_paid_meal_thank_you, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FrPaidMealThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaidMealThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can create the binding that matches this layout for
    // the given view.
    return (FrPaidMealThankYouBinding)bind(component, view, R.layout.fr_paid_meal_thank_you);
  }
}
