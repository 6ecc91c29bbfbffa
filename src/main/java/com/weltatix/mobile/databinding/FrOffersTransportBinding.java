/*
 * Holds typed references to the views of the fr_offers_transport layout: text views for titles and
 * for average time, distance and price, plus layout containers and a banner. Callers get an
 * instance by inflating the layout or by binding a view already inflated from it. Both routes go
 * through ViewDataBinding, which constructs the concrete subclass with the views it located.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * An instance is created only through a subclass that passes the views. The final fields cannot be
 * swapped after construction.
 */
public abstract class FrOffersTransportBinding extends ViewDataBinding {
  @NonNull
  public final TTextView frOffersAvgDistance;

  @NonNull
  public final TTextView frOffersAvgDistanceTitle;

  @NonNull
  public final TTextView frOffersAvgPrice;

  @NonNull
  public final TTextView frOffersAvgPriceTitle;

  @NonNull
  public final TTextView frOffersAvgTime;

  @NonNull
  public final TTextView frOffersAvgTimeTitle;

  @NonNull
  public final LinearLayout frOffersLlContent;

  @NonNull
  public final LinearLayout frOffersLlRoot;

  @NonNull
  public final LinearLayout frOffersLlTransportGuideContainer;

  /**
   * This scroll view is the layout's root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final NestedScrollView frOffersSvRoot;

  @NonNull
  public final TTextView frOffersTransportContext;

  @NonNull
  public final TTextView frOffersTransportTaxi;

  @NonNull
  public final TTextView frOffersTransportTitle;

  @NonNull
  public final CardView frTransportCvRentACarBanner;

  @NonNull
  public final ImageView frTransportIvRentACarBanner;

  @NonNull
  public final RelativeLayout frTransportRlRentACar;

  @NonNull
  public final RelativeLayout frTransportRlRentACarBanner;

  /**
   * The parameter order is the contract the subclass follows when it casts its array slots.
   * _localFieldCount sizes ViewDataBinding's observer slots.
   */
  public FrOffersTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView frOffersAvgDistance, TTextView frOffersAvgDistanceTitle, TTextView frOffersAvgPrice,
      TTextView frOffersAvgPriceTitle, TTextView frOffersAvgTime, TTextView frOffersAvgTimeTitle,
      LinearLayout frOffersLlContent, LinearLayout frOffersLlRoot,
      LinearLayout frOffersLlTransportGuideContainer, NestedScrollView frOffersSvRoot,
      TTextView frOffersTransportContext, TTextView frOffersTransportTaxi,
      TTextView frOffersTransportTitle, CardView frTransportCvRentACarBanner,
      ImageView frTransportIvRentACarBanner, RelativeLayout frTransportRlRentACar,
      RelativeLayout frTransportRlRentACarBanner) {
    // The superclass must be set up before the references are copied; no lookups happen after this
    // point.
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersAvgDistance = frOffersAvgDistance;
    this.frOffersAvgDistanceTitle = frOffersAvgDistanceTitle;
    this.frOffersAvgPrice = frOffersAvgPrice;
    this.frOffersAvgPriceTitle = frOffersAvgPriceTitle;
    this.frOffersAvgTime = frOffersAvgTime;
    this.frOffersAvgTimeTitle = frOffersAvgTimeTitle;
    this.frOffersLlContent = frOffersLlContent;
    this.frOffersLlRoot = frOffersLlRoot;
    this.frOffersLlTransportGuideContainer = frOffersLlTransportGuideContainer;
    this.frOffersSvRoot = frOffersSvRoot;
    this.frOffersTransportContext = frOffersTransportContext;
    this.frOffersTransportTaxi = frOffersTransportTaxi;
    this.frOffersTransportTitle = frOffersTransportTitle;
    this.frTransportCvRentACarBanner = frTransportCvRentACarBanner;
    this.frTransportIvRentACarBanner = frTransportIvRentACarBanner;
    this.frTransportRlRentACar = frTransportRlRentACar;
    this.frTransportRlRentACarBanner = frTransportRlRentACarBanner;
  }

  /**
   * Inflates fr_offers_transport using root for layout params. attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static FrOffersTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload. inflateInternal inflates the layout and returns the bound, typed
   * result.
   */
  @Deprecated
  @NonNull
  public static FrOffersTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrOffersTransportBinding>inflateInternal(inflater, R.layout.fr_offers_transport, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the root are not applied until the view is placed
   * in a container.
   */
  @NonNull
  public static FrOffersTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrOffersTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrOffersTransportBinding>inflateInternal(inflater, R.layout.fr_offers_transport, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FrOffersTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersTransportBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from fr_offers_transport; for any other view this cast does not hold.
    return (FrOffersTransportBinding)bind(component, view, R.layout.fr_offers_transport);
  }
}
