/*
 * Gives typed access to the views of the ac_custom_scanner layout: a barcode scanner view, a scan
 * animation, a border image, a divider, a loading LinearLayout and four text views. It also
 * provides the entry points that turn that layout into a binding. The inflate overloads build the
 * view tree and the binding together through ViewDataBinding.inflateInternal, while bind attaches
 * a binding to a tree that already exists. A subclass such as AcCustomScannerBindingImpl fills the
 * final fields through the constructor, so each one points at the same view for the binding's
 * whole life.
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

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class AcCustomScannerBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView acQrScannerBarcodeScanner;

  @NonNull
  public final View acQrScannerDivider;

  @NonNull
  public final ImageView acQrScannerIvBarcodeBorderImage;

  @NonNull
  public final LottieAnimationView acQrScannerLavScan;

  @NonNull
  public final LinearLayout acQrScannerLlLoading;

  @NonNull
  public final TTextView acQrScannerTvDetail;

  @NonNull
  public final TTextView acQrScannerTvPassCode;

  @NonNull
  public final TTextView acQrScannerTvTitle;

  @NonNull
  public final TTextView acQrScannerTvVerifying;

  /**
   * Called by a subclass once it has located each view. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it. The views are stored as given without
   * checks, so callers must pass the views that belong to this layout.
   */
  public AcCustomScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView acQrScannerBarcodeScanner, View acQrScannerDivider,
      ImageView acQrScannerIvBarcodeBorderImage, LottieAnimationView acQrScannerLavScan,
      LinearLayout acQrScannerLlLoading, TTextView acQrScannerTvDetail,
      TTextView acQrScannerTvPassCode, TTextView acQrScannerTvTitle,
      TTextView acQrScannerTvVerifying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acQrScannerBarcodeScanner = acQrScannerBarcodeScanner;
    this.acQrScannerDivider = acQrScannerDivider;
    this.acQrScannerIvBarcodeBorderImage = acQrScannerIvBarcodeBorderImage;
    this.acQrScannerLavScan = acQrScannerLavScan;
    this.acQrScannerLlLoading = acQrScannerLlLoading;
    this.acQrScannerTvDetail = acQrScannerTvDetail;
    this.acQrScannerTvPassCode = acQrScannerTvPassCode;
    this.acQrScannerTvTitle = acQrScannerTvTitle;
    this.acQrScannerTvVerifying = acQrScannerTvVerifying;
  }

  @NonNull
  public static AcCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set. With attachToRoot true the inflated tree is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AcCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.ac_custom_scanner and creates the binding in one step. The component
    // passed here is the one handed to any binding adapters that need it.
    return ViewDataBinding.<AcCustomScannerBinding>inflateInternal(inflater, R.layout.ac_custom_scanner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCustomScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AcCustomScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root view is detached and the caller has to
    // add it to a hierarchy.
    return ViewDataBinding.<AcCustomScannerBinding>inflateInternal(inflater, R.layout.ac_custom_scanner, null, false, bindingComponent);
  }

  @NonNull
  public static AcCustomScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static AcCustomScannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view tree that is already inflated instead of inflating a new one. The view must be
    // the root of an ac_custom_scanner layout, and the result is cast to this type.
    return (AcCustomScannerBinding)bind(bindingComponent, view, R.layout.ac_custom_scanner);
  }
}
