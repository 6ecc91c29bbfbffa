/*
 * Exposes the views of the fr_onboarding layout as final public fields, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fr_onboarding, and both
 * bind overloads end in ViewDataBinding.bind with the same layout id. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates the views and passes them to the constructor, which assigns the fields once, so callers
 * reach each view directly instead of searching by id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

/**
 * Abstract, so the view types are declared here while locating views and tracking rebinds is left
 * to a subclass; instances come from the static factories rather than from new.
 */
public abstract class FrOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicatorViewPager2 frOnBoardingIndicator;

  @NonNull
  public final ImageView frOnboardingIvBack;

  @NonNull
  public final ImageView frOnboardingIvFlowHalfShape;

  @NonNull
  public final LinearLayout frOnboardingLlBack;

  @NonNull
  public final LinearLayout frOnboardingLlIndicator;

  @NonNull
  public final LinearLayout frOnboardingLlNavigation;

  @NonNull
  public final LinearLayout frOnboardingLlNext;

  @NonNull
  public final ImageView frOnboardingTopIvBack;

  @NonNull
  public final LinearLayout frOnboardingTopLlBack;

  @NonNull
  public final TTextView frOnboardingTopTtSkip;

  @NonNull
  public final TTextView frOnboardingTtNext;

  @NonNull
  public final ViewPager2 frOnboardingViewPager;

  /**
   * Stores each view as received; the binding component, root view and number of observed local
   * fields go to the base class, and the subclass decides their values.
   */
  public FrOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicatorViewPager2 frOnBoardingIndicator, ImageView frOnboardingIvBack,
      ImageView frOnboardingIvFlowHalfShape, LinearLayout frOnboardingLlBack,
      LinearLayout frOnboardingLlIndicator, LinearLayout frOnboardingLlNavigation,
      LinearLayout frOnboardingLlNext, ImageView frOnboardingTopIvBack,
      LinearLayout frOnboardingTopLlBack, TTextView frOnboardingTopTtSkip,
      TTextView frOnboardingTtNext, ViewPager2 frOnboardingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOnBoardingIndicator = frOnBoardingIndicator;
    this.frOnboardingIvBack = frOnboardingIvBack;
    this.frOnboardingIvFlowHalfShape = frOnboardingIvFlowHalfShape;
    this.frOnboardingLlBack = frOnboardingLlBack;
    this.frOnboardingLlIndicator = frOnboardingLlIndicator;
    this.frOnboardingLlNavigation = frOnboardingLlNavigation;
    this.frOnboardingLlNext = frOnboardingLlNext;
    this.frOnboardingTopIvBack = frOnboardingTopIvBack;
    this.frOnboardingTopLlBack = frOnboardingTopLlBack;
    this.frOnboardingTopTtSkip = frOnboardingTopTtSkip;
    this.frOnboardingTtNext = frOnboardingTtNext;
    this.frOnboardingViewPager = frOnboardingViewPager;
  }

  /**
   * Uses the app-wide default binding component, so adapters registered through DataBindingUtil
   * apply without the caller passing one.
   */
  @NonNull
  public static FrOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_onboarding, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<FrOnboardingBinding>inflateInternal(inflater, R.layout.fr_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FrOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_onboarding, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FrOnboardingBinding>inflateInternal(inflater, R.layout.fr_onboarding, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_onboarding in a binding without inflating it again.
   */
  public static FrOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fr_onboarding, since that layout id
    // selects which binding class is built.
    return (FrOnboardingBinding)bind(component, view, R.layout.fr_onboarding);
  }
}
