/*
 * Exposes the views of the offer description layout as final fields: title and description texts,
 * a hotel banner card with its image and inner layout, a book-a-hotel layout, and a LinearLayout.
 * Static methods either inflate fr_offers_description or wrap a view that is already inflated. The
 * overloads without a component argument read DataBindingUtil's default component and forward to
 * deprecated overloads that do the work through ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrOffersDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView frOffersDescriptionCvHotelBanner;

  @NonNull
  public final ImageView frOffersDescriptionImHotelBanner;

  @NonNull
  public final RelativeLayout frOffersDescriptionRlBookAHotel;

  @NonNull
  public final RelativeLayout frOffersDescriptionRlHotelBanner;

  @NonNull
  public final TTextView frOffersDescriptionTvDescription;

  @NonNull
  public final TTextView frOffersDescriptionTvtitle;

  /**
   * Matches the resource ID fr_offers_escription_llRoot in the implementing class's table. This
   * LinearLayout is slot 1, inside the root view returned by getRoot().
   */
  @NonNull
  public final LinearLayout frOffersEscriptionLlRoot;

  /**
   * The implementing class passes its slots in this parameter order, so the seven arguments must
   * stay aligned with the casts there.
   */
  public FrOffersDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frOffersDescriptionCvHotelBanner, ImageView frOffersDescriptionImHotelBanner,
      RelativeLayout frOffersDescriptionRlBookAHotel,
      RelativeLayout frOffersDescriptionRlHotelBanner,
      TTextView frOffersDescriptionTvDescription, TTextView frOffersDescriptionTvtitle,
      LinearLayout frOffersEscriptionLlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frOffersDescriptionCvHotelBanner = frOffersDescriptionCvHotelBanner;
    this.frOffersDescriptionImHotelBanner = frOffersDescriptionImHotelBanner;
    this.frOffersDescriptionRlBookAHotel = frOffersDescriptionRlBookAHotel;
    this.frOffersDescriptionRlHotelBanner = frOffersDescriptionRlHotelBanner;
    this.frOffersDescriptionTvDescription = frOffersDescriptionTvDescription;
    this.frOffersDescriptionTvtitle = frOffersDescriptionTvtitle;
    this.frOffersEscriptionLlRoot = frOffersEscriptionLlRoot;
  }

  @NonNull
  public static FrOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only provides layout parameters, and the caller adds
    // the returned view where it is needed.
    return ViewDataBinding.<FrOffersDescriptionBinding>inflateInternal(inflater, R.layout.fr_offers_description, root, attachToRoot, component);
  }

  @NonNull
  public static FrOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrOffersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form always inflates detached, with attachToRoot false.
    return ViewDataBinding.<FrOffersDescriptionBinding>inflateInternal(inflater, R.layout.fr_offers_description, null, false, component);
  }

  @NonNull
  public static FrOffersDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrOffersDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fr_offers_description, the layout ID passed alongside it.
    return (FrOffersDescriptionBinding)bind(component, view, R.layout.fr_offers_description);
  }
}
