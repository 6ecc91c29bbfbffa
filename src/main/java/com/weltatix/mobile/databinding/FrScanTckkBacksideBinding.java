/*
 * Gives typed, final references to the nine views of the TCKK back-side scan layout, plus static
 * entry points that create or attach a binding for that layout. Both inflate paths and the bind
 * path end in ViewDataBinding helpers keyed by R.layout.fr_scan_tckk_backside. The overloads
 * without a component argument pass DataBindingUtil's default component instead. The constructor
 * only stores the views it is handed, so each field is set once and never reassigned.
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

import com.aldarex.arktckk.layout.backside.UITCKKBackSideReader;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.kyc.util.model.KycCameraOverlay;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrScanTckkBacksideBinding extends ViewDataBinding {
  @NonNull
  public final KycCameraOverlay frScanTckkBackSideCameraOverlay;

  @NonNull
  public final ConstraintLayout frScanTckkBackSideClDetail;

  @NonNull
  public final View frScanTckkBackSideDivider;

  @NonNull
  public final LinearLayout frScanTckkBackSideLlLoading;

  @NonNull
  public final TTextView frScanTckkBackSideTvDetail;

  @NonNull
  public final TTextView frScanTckkBackSideTvTitle;

  @NonNull
  public final AutofitTextView frScanTckkBackSideTvVerifying;

  /**
   * In the subclass in this document this reader is taken from slot 1 of the mapped view array.
   */
  @NonNull
  public final UITCKKBackSideReader frScanTckkBackSideUiBackSideReader;

  /**
   * Root ConstraintLayout of the layout, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0. The view arguments are stored as given, with no checks.
   */
  public FrScanTckkBacksideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KycCameraOverlay frScanTckkBackSideCameraOverlay,
      ConstraintLayout frScanTckkBackSideClDetail, View frScanTckkBackSideDivider,
      LinearLayout frScanTckkBackSideLlLoading, TTextView frScanTckkBackSideTvDetail,
      TTextView frScanTckkBackSideTvTitle, AutofitTextView frScanTckkBackSideTvVerifying,
      UITCKKBackSideReader frScanTckkBackSideUiBackSideReader, ConstraintLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frScanTckkBackSideCameraOverlay = frScanTckkBackSideCameraOverlay;
    this.frScanTckkBackSideClDetail = frScanTckkBackSideClDetail;
    this.frScanTckkBackSideDivider = frScanTckkBackSideDivider;
    this.frScanTckkBackSideLlLoading = frScanTckkBackSideLlLoading;
    this.frScanTckkBackSideTvDetail = frScanTckkBackSideTvDetail;
    this.frScanTckkBackSideTvTitle = frScanTckkBackSideTvTitle;
    this.frScanTckkBackSideTvVerifying = frScanTckkBackSideTvVerifying;
    this.frScanTckkBackSideUiBackSideReader = frScanTckkBackSideUiBackSideReader;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FrScanTckkBacksideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScanTckkBacksideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the back-side layout into root, attaching it only when attachToRoot is true; the
    // type argument fixes the returned binding type.
    return ViewDataBinding.<FrScanTckkBacksideBinding>inflateInternal(inflater, R.layout.fr_scan_tckk_backside, root, attachToRoot, component);
  }

  @NonNull
  public static FrScanTckkBacksideBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with a null parent and attachToRoot
    // false, so the returned root view is attached to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrScanTckkBacksideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout parameters from a container are not applied during
    // inflation.
    return ViewDataBinding.<FrScanTckkBacksideBinding>inflateInternal(inflater, R.layout.fr_scan_tckk_backside, null, false, component);
  }

  public static FrScanTckkBacksideBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrScanTckkBacksideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FrScanTckkBacksideBinding)bind(component, view, R.layout.fr_scan_tckk_backside);
  }
}
