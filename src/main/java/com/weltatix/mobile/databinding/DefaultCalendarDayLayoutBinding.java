/*
 * Holds typed references to the eight views of the default_calendar_day_layout layout: two image
 * views, two text views, two Lottie animation views and two plain views. The static inflate and
 * bind methods route through the data binding library, which creates the concrete subclass, finds
 * each view and passes it to the constructor. Callers use only the public final fields and the
 * usual ViewDataBinding methods.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;

public abstract class DefaultCalendarDayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView calendarDayCheapestPrice;

  @NonNull
  public final AppCompatImageView calendarDayMark;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final LottieAnimationView calendarPriceLoading;

  @NonNull
  public final TextView calendarPriceText;

  @NonNull
  public final LottieAnimationView calendarSelectedDayPriceLoading;

  @NonNull
  public final View continuousBackgroundView;

  @NonNull
  public final View roundBackgroundView;

  /**
   * Parameters are in alphabetical order of field name, not in layout order; a subclass must pass
   * the views in exactly this sequence, or two views of the same type would swap silently.
   */
  public DefaultCalendarDayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView calendarDayCheapestPrice, AppCompatImageView calendarDayMark,
      TextView calendarDayText, LottieAnimationView calendarPriceLoading, TextView calendarPriceText,
      LottieAnimationView calendarSelectedDayPriceLoading, View continuousBackgroundView,
      View roundBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayCheapestPrice = calendarDayCheapestPrice;
    this.calendarDayMark = calendarDayMark;
    this.calendarDayText = calendarDayText;
    this.calendarPriceLoading = calendarPriceLoading;
    this.calendarPriceText = calendarPriceText;
    this.calendarSelectedDayPriceLoading = calendarSelectedDayPriceLoading;
    this.continuousBackgroundView = continuousBackgroundView;
    this.roundBackgroundView = roundBackgroundView;
  }

  @NonNull
  public static DefaultCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null until the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates default_calendar_day_layout and returns its binding; with
    // attachToRoot false and a non-null root, root supplies only layout params.
    return ViewDataBinding.<DefaultCalendarDayLayoutBinding>inflateInternal(inflater, R.layout.default_calendar_day_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<DefaultCalendarDayLayoutBinding>inflateInternal(inflater, R.layout.default_calendar_day_layout, null, false, component);
  }

  public static DefaultCalendarDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultCalendarDayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view already inflated from default_calendar_day_layout; the result of the
    // library lookup is cast to this type.
    return (DefaultCalendarDayLayoutBinding)bind(component, view, R.layout.default_calendar_day_layout);
  }
}
