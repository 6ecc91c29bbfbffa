/*
 * Declares the typed view fields of the face-scan layout and the static entry points that build or
 * find a binding for it. The constructor only stores the views that a concrete subclass pulls out
 * of the inflated tree, and it passes the observed-field count on to ViewDataBinding. Each inflate
 * or bind overload without a component argument reads DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload calls the library with
 * R.layout.fr_face_scan.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldarex.arkface.UIFaceCapture;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrFaceScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frFaceScanClDetail;

  @NonNull
  public final ConstraintLayout frFaceScanClWarnings;

  @NonNull
  public final View frFaceScanDivider;

  @NonNull
  public final View frFaceScanDivider2;

  @NonNull
  public final UIFaceCapture frFaceScanFaceScanner;

  @NonNull
  public final ImageView frFaceScanIvBarcodeBorderImage;

  @NonNull
  public final LinearLayout frFaceScanLlLoading;

  @NonNull
  public final TTextView frFaceScanTvDetail;

  @NonNull
  public final TTextView frFaceScanTvDirection;

  @NonNull
  public final TTextView frFaceScanTvTitle;

  @NonNull
  public final TTextView frFaceScanTvVerifying;

  @NonNull
  public final TTextView frFaceScanTvWarning1;

  @NonNull
  public final TTextView frFaceScanTvWarning2;

  @NonNull
  public final ConstraintLayout mainLayout;

  public FrFaceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frFaceScanClDetail, ConstraintLayout frFaceScanClWarnings,
      View frFaceScanDivider, View frFaceScanDivider2, UIFaceCapture frFaceScanFaceScanner,
      ImageView frFaceScanIvBarcodeBorderImage, LinearLayout frFaceScanLlLoading,
      TTextView frFaceScanTvDetail, TTextView frFaceScanTvDirection, TTextView frFaceScanTvTitle,
      TTextView frFaceScanTvVerifying, TTextView frFaceScanTvWarning1,
      TTextView frFaceScanTvWarning2, ConstraintLayout mainLayout) {
    // _localFieldCount sizes the library's table of observed fields; FrFaceScanBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frFaceScanClDetail = frFaceScanClDetail;
    this.frFaceScanClWarnings = frFaceScanClWarnings;
    this.frFaceScanDivider = frFaceScanDivider;
    this.frFaceScanDivider2 = frFaceScanDivider2;
    this.frFaceScanFaceScanner = frFaceScanFaceScanner;
    this.frFaceScanIvBarcodeBorderImage = frFaceScanIvBarcodeBorderImage;
    this.frFaceScanLlLoading = frFaceScanLlLoading;
    this.frFaceScanTvDetail = frFaceScanTvDetail;
    this.frFaceScanTvDirection = frFaceScanTvDirection;
    this.frFaceScanTvTitle = frFaceScanTvTitle;
    this.frFaceScanTvVerifying = frFaceScanTvVerifying;
    this.frFaceScanTvWarning1 = frFaceScanTvWarning1;
    this.frFaceScanTvWarning2 = frFaceScanTvWarning2;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static FrFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the new view is added to root; when false,
    // root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_face_scan and returns the binding the library builds
    // for it, cast to this type.
    return ViewDataBinding.<FrFaceScanBinding>inflateInternal(inflater, R.layout.fr_face_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FrFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves out the parent, so the view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view.
    return ViewDataBinding.<FrFaceScanBinding>inflateInternal(inflater, R.layout.fr_face_scan, null, false, component);
  }

  @NonNull
  public static FrFaceScanBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout; the default component is looked up as in
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrFaceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create or return for view, and the result
    // is cast to this type.
    return (FrFaceScanBinding)bind(component, view, R.layout.fr_face_scan);
  }
}
