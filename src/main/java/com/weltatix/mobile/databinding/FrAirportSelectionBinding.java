/*
 * Exposes the six id-tagged views of the fr_airport_selection layout as final fields: an
 * ImageView, a TEdittext, a LinearLayout, a ListView and two TTextViews. It also offers static
 * factories. Inflate overloads reach ViewDataBinding.inflateInternal with that layout, bind
 * overloads cast the result of ViewDataBinding.bind, and forms without a component use
 * DataBindingUtil.getDefaultComponent(). The root view has no field in this class.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * A subclass supplies the views; this class holds no state beyond them and what the base class
 * keeps.
 */
public abstract class FrAirportSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dgBookingAirportSelectionIvClose;

  @NonNull
  public final TEdittext frAirportSelectionEtSearch;

  @NonNull
  public final LinearLayout frAirportSelectionLlIRRInfo;

  @NonNull
  public final ListView frAirportSelectionLvList;

  @NonNull
  public final TTextView frAirportSelectionTvNoAirport;

  @NonNull
  public final TTextView frAirportSelectionTvTitle;

  /**
   * Parameters follow field order, not layout order, and each is stored as given.
   */
  public FrAirportSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dgBookingAirportSelectionIvClose, TEdittext frAirportSelectionEtSearch,
      LinearLayout frAirportSelectionLlIRRInfo, ListView frAirportSelectionLvList,
      TTextView frAirportSelectionTvNoAirport, TTextView frAirportSelectionTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgBookingAirportSelectionIvClose = dgBookingAirportSelectionIvClose;
    this.frAirportSelectionEtSearch = frAirportSelectionEtSearch;
    this.frAirportSelectionLlIRRInfo = frAirportSelectionLlIRRInfo;
    this.frAirportSelectionLvList = frAirportSelectionLvList;
    this.frAirportSelectionTvNoAirport = frAirportSelectionTvNoAirport;
    this.frAirportSelectionTvTitle = frAirportSelectionTvTitle;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static FrAirportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree joins root, or whether root only provides
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FrAirportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrAirportSelectionBinding>inflateInternal(inflater, R.layout.fr_airport_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrAirportSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static FrAirportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrAirportSelectionBinding>inflateInternal(inflater, R.layout.fr_airport_selection, null, false, component);
  }

  public static FrAirportSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an existing tree from this layout and casts the base class result.
   */
  @Deprecated
  public static FrAirportSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrAirportSelectionBinding)bind(component, view, R.layout.fr_airport_selection);
  }
}
