/*
 * Declares typed handles for 19 views of the fr_boarding_pass_qr_code layout: six constraint
 * containers, five image views, two autofit text views, two text views and four plain views.
 * Callers obtain an instance through inflate or bind, which route through ViewDataBinding helpers
 * keyed by the layout id. Those helpers build the matching concrete subclass, which passes the
 * mapped views into this constructor. The variants without a component fill in the process-wide
 * default, and those that accept one are deprecated.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds references only, so showing anything in these views, such as an image in the barcode view,
 * is done by the code that owns the binding.
 */
public abstract class FrBoardingPassQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frBoardingPassQRClArrivalAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassQRClCenterAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassQRClDepAirport;

  @NonNull
  public final ConstraintLayout frBoardingPassQRClFlightDateDetail;

  @NonNull
  public final ConstraintLayout frBoardingPassQRClPassenger;

  @NonNull
  public final ConstraintLayout frBoardingPassQRClTitle;

  @NonNull
  public final AppCompatImageView frBoardingPassQRIvBack;

  /**
   * A plain image view; this class does not produce the image it displays.
   */
  @NonNull
  public final AppCompatImageView frBoardingPassQRIvBarcode;

  @NonNull
  public final AppCompatImageView frBoardingPassQRIvClose;

  @NonNull
  public final AppCompatImageView frBoardingPassQRIvFlightIcon;

  @NonNull
  public final AppCompatImageView frBoardingPassQRIvLogoTHY;

  /**
   * AutofitTextView comes from the app's widget package; the two airport code fields use it while
   * the name and frequent-flyer fields use TTextView.
   */
  @NonNull
  public final AutofitTextView frBoardingPassQRTvArrivalAirPortCode;

  @NonNull
  public final AutofitTextView frBoardingPassQRTvDepAirPortCode;

  @NonNull
  public final TTextView frBoardingPassQRTvFrequentFlyer;

  @NonNull
  public final TTextView frBoardingPassQRTvName;

  /**
   * These four are typed as the base View, so callers get no widget-specific setters on them.
   */
  @NonNull
  public final View frBoardingPassQRVwCircleLeft;

  @NonNull
  public final View frBoardingPassQRVwCircleRight;

  @NonNull
  public final View frBoardingPassQRVwLineLeft;

  @NonNull
  public final View frBoardingPassQRVwLineRight;

  /**
   * Argument order must match the order in which the concrete subclass passes views. Swapping two
   * arguments of the same type, such as the two airport code views, would still compile but wire
   * the wrong view.
   */
  public FrBoardingPassQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frBoardingPassQRClArrivalAirport,
      ConstraintLayout frBoardingPassQRClCenterAirport,
      ConstraintLayout frBoardingPassQRClDepAirport,
      ConstraintLayout frBoardingPassQRClFlightDateDetail,
      ConstraintLayout frBoardingPassQRClPassenger, ConstraintLayout frBoardingPassQRClTitle,
      AppCompatImageView frBoardingPassQRIvBack, AppCompatImageView frBoardingPassQRIvBarcode,
      AppCompatImageView frBoardingPassQRIvClose, AppCompatImageView frBoardingPassQRIvFlightIcon,
      AppCompatImageView frBoardingPassQRIvLogoTHY,
      AutofitTextView frBoardingPassQRTvArrivalAirPortCode,
      AutofitTextView frBoardingPassQRTvDepAirPortCode,
      TTextView frBoardingPassQRTvFrequentFlyer, TTextView frBoardingPassQRTvName,
      View frBoardingPassQRVwCircleLeft, View frBoardingPassQRVwCircleRight,
      View frBoardingPassQRVwLineLeft, View frBoardingPassQRVwLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBoardingPassQRClArrivalAirport = frBoardingPassQRClArrivalAirport;
    this.frBoardingPassQRClCenterAirport = frBoardingPassQRClCenterAirport;
    this.frBoardingPassQRClDepAirport = frBoardingPassQRClDepAirport;
    this.frBoardingPassQRClFlightDateDetail = frBoardingPassQRClFlightDateDetail;
    this.frBoardingPassQRClPassenger = frBoardingPassQRClPassenger;
    this.frBoardingPassQRClTitle = frBoardingPassQRClTitle;
    this.frBoardingPassQRIvBack = frBoardingPassQRIvBack;
    this.frBoardingPassQRIvBarcode = frBoardingPassQRIvBarcode;
    this.frBoardingPassQRIvClose = frBoardingPassQRIvClose;
    this.frBoardingPassQRIvFlightIcon = frBoardingPassQRIvFlightIcon;
    this.frBoardingPassQRIvLogoTHY = frBoardingPassQRIvLogoTHY;
    this.frBoardingPassQRTvArrivalAirPortCode = frBoardingPassQRTvArrivalAirPortCode;
    this.frBoardingPassQRTvDepAirPortCode = frBoardingPassQRTvDepAirPortCode;
    this.frBoardingPassQRTvFrequentFlyer = frBoardingPassQRTvFrequentFlyer;
    this.frBoardingPassQRTvName = frBoardingPassQRTvName;
    this.frBoardingPassQRVwCircleLeft = frBoardingPassQRVwCircleLeft;
    this.frBoardingPassQRVwCircleRight = frBoardingPassQRVwCircleRight;
    this.frBoardingPassQRVwLineLeft = frBoardingPassQRVwLineLeft;
    this.frBoardingPassQRVwLineRight = frBoardingPassQRVwLineRight;
  }

  @NonNull
  public static FrBoardingPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBoardingPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and returns its binding; attachToRoot decides whether the new
    // view is also added to root.
    return ViewDataBinding.<FrBoardingPassQrCodeBinding>inflateInternal(inflater, R.layout.fr_boarding_pass_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FrBoardingPassQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller adds the binding's root view to the
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBoardingPassQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are generated for the root view.
    return ViewDataBinding.<FrBoardingPassQrCodeBinding>inflateInternal(inflater, R.layout.fr_boarding_pass_qr_code, null, false, component);
  }

  @NonNull
  public static FrBoardingPassQrCodeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBoardingPassQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the binding registered for this layout id, and the cast narrows it to
    // this type.
    return (FrBoardingPassQrCodeBinding)bind(component, view, R.layout.fr_boarding_pass_qr_code);
  }
}
