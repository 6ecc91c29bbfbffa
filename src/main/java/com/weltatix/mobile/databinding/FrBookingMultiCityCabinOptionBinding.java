/*
 * Declares typed handles for the nine views of the cabin option layout, plus static ways to obtain
 * them. Each inflate overload ends in inflateInternal with
 * R.layout.fr_booking_multi_city_cabin_option, and each bind overload ends in the base bind with
 * the same layout id. The result is cast to this type. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). The constructor only stores what it receives, so the
 * subclass decides which inflated view lands in which field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingMultiCityCabinOptionBinding extends ViewDataBinding {
  /**
   * Every view field is final and NonNull, and is assigned once in the constructor, so callers can
   * read the fields without null checks once a binding exists.
   */
  @NonNull
  public final TButton frBookingMultiCityBtnSearch;

  @NonNull
  public final ImageView frBookingMultiCityIvClose;

  @NonNull
  public final ImageView frBookingMultiCityIvDescription;

  @NonNull
  public final LinearLayout frBookingMultiCityLlFareRules;

  @NonNull
  public final ListView frBookingMultiCityLvFlight;

  @NonNull
  public final RelativeLayout frBookingMultiCityRlDescription;

  @NonNull
  public final TTextView frBookingMultiCityTvDescription;

  @NonNull
  public final TTextView frBookingMultiCityTvFareRules;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * _localFieldCount goes to ViewDataBinding to size observable tracking; the implementation class
   * passes 0 because the layout has none.
   */
  public FrBookingMultiCityCabinOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frBookingMultiCityBtnSearch, ImageView frBookingMultiCityIvClose,
      ImageView frBookingMultiCityIvDescription, LinearLayout frBookingMultiCityLlFareRules,
      ListView frBookingMultiCityLvFlight, RelativeLayout frBookingMultiCityRlDescription,
      TTextView frBookingMultiCityTvDescription, TTextView frBookingMultiCityTvFareRules,
      RelativeLayout relativeLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBookingMultiCityBtnSearch = frBookingMultiCityBtnSearch;
    this.frBookingMultiCityIvClose = frBookingMultiCityIvClose;
    this.frBookingMultiCityIvDescription = frBookingMultiCityIvDescription;
    this.frBookingMultiCityLlFareRules = frBookingMultiCityLlFareRules;
    this.frBookingMultiCityLvFlight = frBookingMultiCityLvFlight;
    this.frBookingMultiCityRlDescription = frBookingMultiCityRlDescription;
    this.frBookingMultiCityTvDescription = frBookingMultiCityTvDescription;
    this.frBookingMultiCityTvFareRules = frBookingMultiCityTvFareRules;
    this.relativeLayout3 = relativeLayout3;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FrBookingMultiCityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FrBookingMultiCityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is this class or its
    // implementation.
    return (FrBookingMultiCityCabinOptionBinding)inflateInternal(inflater, R.layout.fr_booking_multi_city_cabin_option, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the new root view has no container until the caller
   * adds it.
   */
  @NonNull
  public static FrBookingMultiCityCabinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FrBookingMultiCityCabinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrBookingMultiCityCabinOptionBinding)inflateInternal(inflater, R.layout.fr_booking_multi_city_cabin_option, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created, only the existing tree
   * is wrapped.
   */
  public static FrBookingMultiCityCabinOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FrBookingMultiCityCabinOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Same layout id as inflate, so bind and inflate yield the same binding type for this layout.
    return (FrBookingMultiCityCabinOptionBinding)bind(component, view, R.layout.fr_booking_multi_city_cabin_option);
  }
}
