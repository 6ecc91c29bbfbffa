/*
 * Binding for the ac_companion_onboarding layout, holding final references to its view pager,
 * circle page indicator, back and next controls, skip text, navigation and indicator rows and an
 * extra ImageView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.ac_companion_onboarding, and bind attaches to an existing view. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the
 * constructor, and each field is annotated @NonNull.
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

public abstract class AcCompanionOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicatorViewPager2 acCompanionOnBoardingIndicator;

  @NonNull
  public final ImageView acCompanionOnboardingIvBack;

  @NonNull
  public final ImageView acCompanionOnboardingIvFlowHalfShape;

  @NonNull
  public final LinearLayout acCompanionOnboardingLlBack;

  @NonNull
  public final LinearLayout acCompanionOnboardingLlIndicator;

  @NonNull
  public final LinearLayout acCompanionOnboardingLlNavigation;

  @NonNull
  public final LinearLayout acCompanionOnboardingLlNext;

  @NonNull
  public final TTextView acCompanionOnboardingTopTtSkip;

  @NonNull
  public final TTextView acCompanionOnboardingTtNext;

  @NonNull
  public final ViewPager2 acCompanionOnboardingViewPager;

  /**
   * Parameters run in the same order as the fields, and the subclass fills each one from its slot
   * in the view array. Reordering parameters here means reordering the casts there.
   */
  public AcCompanionOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicatorViewPager2 acCompanionOnBoardingIndicator, ImageView acCompanionOnboardingIvBack,
      ImageView acCompanionOnboardingIvFlowHalfShape, LinearLayout acCompanionOnboardingLlBack,
      LinearLayout acCompanionOnboardingLlIndicator, LinearLayout acCompanionOnboardingLlNavigation,
      LinearLayout acCompanionOnboardingLlNext, TTextView acCompanionOnboardingTopTtSkip,
      TTextView acCompanionOnboardingTtNext, ViewPager2 acCompanionOnboardingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acCompanionOnBoardingIndicator = acCompanionOnBoardingIndicator;
    this.acCompanionOnboardingIvBack = acCompanionOnboardingIvBack;
    this.acCompanionOnboardingIvFlowHalfShape = acCompanionOnboardingIvFlowHalfShape;
    this.acCompanionOnboardingLlBack = acCompanionOnboardingLlBack;
    this.acCompanionOnboardingLlIndicator = acCompanionOnboardingLlIndicator;
    this.acCompanionOnboardingLlNavigation = acCompanionOnboardingLlNavigation;
    this.acCompanionOnboardingLlNext = acCompanionOnboardingLlNext;
    this.acCompanionOnboardingTopTtSkip = acCompanionOnboardingTopTtSkip;
    this.acCompanionOnboardingTtNext = acCompanionOnboardingTtNext;
    this.acCompanionOnboardingViewPager = acCompanionOnboardingViewPager;
  }

  /**
   * Adds the inflated layout to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static AcCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument goes straight to inflateInternal, and null is
   * allowed.
   */
  @NonNull
  @Deprecated
  public static AcCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCompanionOnboardingBinding>inflateInternal(inflater, R.layout.ac_companion_onboarding, root, attachToRoot, component);
  }

  /**
   * Same as the component form with the default component, inflating without a parent.
   */
  @NonNull
  public static AcCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCompanionOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot mean the returned view has no parent.
    return ViewDataBinding.<AcCompanionOnboardingBinding>inflateInternal(inflater, R.layout.ac_companion_onboarding, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere instead of inflating a new one.
   */
  public static AcCompanionOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCompanionOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_companion_onboarding layout, because the result is cast
    // to this type.
    return (AcCompanionOnboardingBinding)bind(component, view, R.layout.ac_companion_onboarding);
  }
}
