/*
 * Gives typed, final handles on the nine views of the TCKK front-side scan layout, together with
 * static factories that inflate that layout or attach a binding to an existing view. Every factory
 * ends in a ViewDataBinding helper called with R.layout.fr_scan_tckk_frontside. The overloads that
 * take no component use DataBindingUtil.getDefaultComponent(). The constructor simply records the
 * views it receives, so the fields are fixed for the life of the binding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldarex.arktckk.layout.frontside.UITCKKFrontSideReader;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrScanTckkFrontsideBinding extends ViewDataBinding {
  @NonNull
  public final KycCameraOverlay frScanTckkFrontSideCameraOverlay;

  @NonNull
  public final ConstraintLayout frScanTckkFrontSideClDetail;

  @NonNull
  public final View frScanTckkFrontSideDivider;

  @NonNull
  public final LinearLayout frScanTckkFrontSideLlLoading;

  @NonNull
  public final TTextView frScanTckkFrontSideTvDetail;

  @NonNull
  public final TTextView frScanTckkFrontSideTvTitle;

  @NonNull
  public final AutofitTextView frScanTckkFrontSideTvVerifying;

  /**
   * Front-side reader view; the subclass in this document fills it from slot 1 of its mapped
   * array.
   */
  @NonNull
  public final UITCKKFrontSideReader frScanTckkFrontSideUiFrontSideReader;

  /**
   * Root ConstraintLayout of the front-side layout, filled from slot 0.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0. Every view argument is assigned unchanged to its field.
   */
  public FrScanTckkFrontsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KycCameraOverlay frScanTckkFrontSideCameraOverlay,
      ConstraintLayout frScanTckkFrontSideClDetail, View frScanTckkFrontSideDivider,
      LinearLayout frScanTckkFrontSideLlLoading, TTextView frScanTckkFrontSideTvDetail,
      TTextView frScanTckkFrontSideTvTitle, AutofitTextView frScanTckkFrontSideTvVerifying,
      UITCKKFrontSideReader frScanTckkFrontSideUiFrontSideReader, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frScanTckkFrontSideCameraOverlay = frScanTckkFrontSideCameraOverlay;
    this.frScanTckkFrontSideClDetail = frScanTckkFrontSideClDetail;
    this.frScanTckkFrontSideDivider = frScanTckkFrontSideDivider;
    this.frScanTckkFrontSideLlLoading = frScanTckkFrontSideLlLoading;
    this.frScanTckkFrontSideTvDetail = frScanTckkFrontSideTvDetail;
    this.frScanTckkFrontSideTvTitle = frScanTckkFrontSideTvTitle;
    this.frScanTckkFrontSideTvVerifying = frScanTckkFrontSideTvVerifying;
    this.frScanTckkFrontSideUiFrontSideReader = frScanTckkFrontSideUiFrontSideReader;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FrScanTckkFrontsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScanTckkFrontsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the front-side layout under root and adds it to root only if attachToRoot is true;
    // the type argument selects the binding type returned.
    return ViewDataBinding.<FrScanTckkFrontsideBinding>inflateInternal(inflater, R.layout.fr_scan_tckk_frontside, root, attachToRoot, component);
  }

  @NonNull
  public static FrScanTckkFrontsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument variant, which passes a null parent and attachToRoot false,
    // leaving the new root view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScanTckkFrontsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, container layout parameters are not applied while inflating.
    return ViewDataBinding.<FrScanTckkFrontsideBinding>inflateInternal(inflater, R.layout.fr_scan_tckk_frontside, null, false, component);
  }

  public static FrScanTckkFrontsideBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrScanTckkFrontsideBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the view and casts it to the front-side binding
    // type.
    return (FrScanTckkFrontsideBinding)bind(component, view, R.layout.fr_scan_tckk_frontside);
  }
}
