/*
 * Declares the view fields of the NFC scan welcome screen and the static entry points that create
 * a binding for layout fr_kyc_scan_nfc_welcome. Each inflate overload either inflates the layout
 * or binds an existing view, and it all ends in ViewDataBinding's inflateInternal or bind using
 * that layout id. The constructor only stores the views it is given, and a subclass must find them
 * and pass them in.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrKycScanNfcWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TButton frKycScanNfcWelcomeBtnStartScan;

  @NonNull
  public final ConstraintLayout frKycScanNfcWelcomeClAll;

  @NonNull
  public final ConstraintLayout frKycScanNfcWelcomeClInfo;

  @NonNull
  public final ConstraintLayout frKycScanNfcWelcomeClTop;

  @NonNull
  public final View frKycScanNfcWelcomeDivider;

  /**
   * Lottie animation view, whose playback is controlled by whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView frKycScanNfcWelcomeLavNfc;

  @NonNull
  public final TTextView frKycScanNfcWelcomeTvWelcome;

  @NonNull
  public final TTextView frKycScanNfcWelcomeTvWelcomeDetail;

  /**
   * Stores each view in its final field. The caller must pass non-null views in this exact order,
   * because several parameters share a type and a mix-up would not be caught by the compiler.
   */
  public FrKycScanNfcWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frKycScanNfcWelcomeBtnStartScan, ConstraintLayout frKycScanNfcWelcomeClAll,
      ConstraintLayout frKycScanNfcWelcomeClInfo, ConstraintLayout frKycScanNfcWelcomeClTop,
      View frKycScanNfcWelcomeDivider, LottieAnimationView frKycScanNfcWelcomeLavNfc,
      TTextView frKycScanNfcWelcomeTvWelcome, TTextView frKycScanNfcWelcomeTvWelcomeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frKycScanNfcWelcomeBtnStartScan = frKycScanNfcWelcomeBtnStartScan;
    this.frKycScanNfcWelcomeClAll = frKycScanNfcWelcomeClAll;
    this.frKycScanNfcWelcomeClInfo = frKycScanNfcWelcomeClInfo;
    this.frKycScanNfcWelcomeClTop = frKycScanNfcWelcomeClTop;
    this.frKycScanNfcWelcomeDivider = frKycScanNfcWelcomeDivider;
    this.frKycScanNfcWelcomeLavNfc = frKycScanNfcWelcomeLavNfc;
    this.frKycScanNfcWelcomeTvWelcome = frKycScanNfcWelcomeTvWelcome;
    this.frKycScanNfcWelcomeTvWelcomeDetail = frKycScanNfcWelcomeTvWelcomeDetail;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static FrKycScanNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under the given component and casts the result. The cast holds only
   * because the layout id maps to this binding type.
   */
  @NonNull
  @Deprecated
  public static FrKycScanNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrKycScanNfcWelcomeBinding)ViewDataBinding.<FrKycScanNfcWelcomeBinding>inflateInternal(inflater, R.layout.fr_kyc_scan_nfc_welcome, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent, so layout params from a parent are not applied and the
   * view is not attached.
   */
  @NonNull
  public static FrKycScanNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrKycScanNfcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrKycScanNfcWelcomeBinding)ViewDataBinding.<FrKycScanNfcWelcomeBinding>inflateInternal(inflater, R.layout.fr_kyc_scan_nfc_welcome, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fr_kyc_scan_nfc_welcome, using the default
   * component.
   */
  public static FrKycScanNfcWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id along with the view, so binding a view from a different layout
   * gives no binding of this type.
   */
  @Deprecated
  public static FrKycScanNfcWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrKycScanNfcWelcomeBinding)bind(component, view, R.layout.fr_kyc_scan_nfc_welcome);
  }
}
