/*
 * Exposes the fr_othello_meal layout as three typed fields: a nested binding for the included
 * cv_hotel_right layout, a CirclePageIndicator and a ViewPager. The static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fr_othello_meal, and use DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass calls the constructor with objects it has already located, and the
 * constructor stores them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public abstract class FrOthelloMealBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding object rather than a view, so that layout's views are
   * reached through this object's fields.
   */
  @NonNull
  public final CvHotelRightBinding frOthelloMealCvHotelRight;

  @NonNull
  public final CirclePageIndicator frOthelloMealIndicator;

  @NonNull
  public final ViewPager frOthelloMealVpPager;

  /**
   * Assigns each argument once; the subclass supplies the included binding and the views already
   * cast from its bindings array.
   */
  public FrOthelloMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CvHotelRightBinding frOthelloMealCvHotelRight, CirclePageIndicator frOthelloMealIndicator,
      ViewPager frOthelloMealVpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOthelloMealCvHotelRight = frOthelloMealCvHotelRight;
    this.frOthelloMealIndicator = frOthelloMealIndicator;
    this.frOthelloMealVpPager = frOthelloMealVpPager;
  }

  @NonNull
  public static FrOthelloMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so adapters registered through DataBindingUtil still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_othello_meal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FrOthelloMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<FrOthelloMealBinding>inflateInternal(inflater, R.layout.fr_othello_meal, root, attachToRoot, component);
  }

  @NonNull
  public static FrOthelloMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_othello_meal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FrOthelloMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<FrOthelloMealBinding>inflateInternal(inflater, R.layout.fr_othello_meal, null, false, component);
  }

  public static FrOthelloMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FrOthelloMealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fr_othello_meal.
    return (FrOthelloMealBinding)bind(component, view, R.layout.fr_othello_meal);
  }
}
