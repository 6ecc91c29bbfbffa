/*
 * Gives typed references to the nine views of the fr_scan_passport layout, among them a
 * KycCameraOverlay and a UIPassportFrontSideReader. It also offers static factories that inflate
 * the layout or attach to an existing view. The constructor passes the binding component, root and
 * local field count to ViewDataBinding before storing each view. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins, which call
 * ViewDataBinding with R.layout.fr_scan_passport.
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

import com.aldarex.arkpassport.frontside.UIPassportFrontSideReader;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so a subclass supplies the binding logic; each field is final and set once in the
 * constructor.
 */
public abstract class FrScanPassportBinding extends ViewDataBinding {
  @NonNull
  public final KycCameraOverlay frScanPassportCameraOverlay;

  @NonNull
  public final ConstraintLayout frScanPassportClDetail;

  @NonNull
  public final View frScanPassportDivider;

  @NonNull
  public final LinearLayout frScanPassportLlLoading;

  @NonNull
  public final TTextView frScanPassportTvDetail;

  @NonNull
  public final TTextView frScanPassportTvTitle;

  @NonNull
  public final AutofitTextView frScanPassportTvVerifying;

  /**
   * Typed as the reader widget itself, so callers can use its own methods through this field
   * without a cast.
   */
  @NonNull
  public final UIPassportFrontSideReader frScanPassportUiPassportFrontSideReader;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Parameter order must match field order; the two TTextView arguments sit side by side, so
   * swapping them would still compile but bind the wrong views.
   */
  public FrScanPassportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KycCameraOverlay frScanPassportCameraOverlay, ConstraintLayout frScanPassportClDetail,
      View frScanPassportDivider, LinearLayout frScanPassportLlLoading,
      TTextView frScanPassportTvDetail, TTextView frScanPassportTvTitle,
      AutofitTextView frScanPassportTvVerifying,
      UIPassportFrontSideReader frScanPassportUiPassportFrontSideReader,
      ConstraintLayout mainLayout) {
    // Java requires this call first; the base class keeps the component and root and sizes its
    // field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.frScanPassportCameraOverlay = frScanPassportCameraOverlay;
    this.frScanPassportClDetail = frScanPassportClDetail;
    this.frScanPassportDivider = frScanPassportDivider;
    this.frScanPassportLlLoading = frScanPassportLlLoading;
    this.frScanPassportTvDetail = frScanPassportTvDetail;
    this.frScanPassportTvTitle = frScanPassportTvTitle;
    this.frScanPassportTvVerifying = frScanPassportTvVerifying;
    this.frScanPassportUiPassportFrontSideReader = frScanPassportUiPassportFrontSideReader;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FrScanPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, root, attachToRoot)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrScanPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false or a null root, the result is detached and the caller adds getRoot()
    // itself.
    return ViewDataBinding.<FrScanPassportBinding>inflateInternal(inflater, R.layout.fr_scan_passport, root, attachToRoot, component);
  }

  @NonNull
  public static FrScanPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is placed in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.component_name, null, false)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrScanPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrScanPassportBinding>inflateInternal(inflater, R.layout.fr_scan_passport, null, false, component);
  }

  @NonNull
  public static FrScanPassportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  @NonNull
  public static FrScanPassportBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup relies on the view's layout tag, so the view must be a root inflated from
    // fr_scan_passport.
    return (FrScanPassportBinding)bind(component, view, R.layout.fr_scan_passport);
  }
}
