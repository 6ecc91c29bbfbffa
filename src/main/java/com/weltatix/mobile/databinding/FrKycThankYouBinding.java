/*
 * Holds final typed references to the eight named views of the KYC thank-you layout and offers
 * static factories that either inflate R.layout.fr_kyc_thank_you or attach to a view that is
 * already inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work through
 * ViewDataBinding. Subclasses supply the views through the constructor, so every field is set once
 * and never reassigned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrKycThankYouBinding extends ViewDataBinding {
  @NonNull
  public final TButton frKycThankYouBtnCancel;

  @NonNull
  public final ConstraintLayout frKycThankYouClInfo;

  @NonNull
  public final View frKycThankYouDivider;

  @NonNull
  public final AppCompatImageView frKycThankYouIvIcon;

  @NonNull
  public final AppCompatImageButton frKycThankYouIvReturnBack;

  @NonNull
  public final TTextView frKycThankYouTvCompleted;

  @NonNull
  public final TTextView frKycThankYouTvDearName;

  @NonNull
  public final TTextView frKycThankYouTvReturnJourney;

  /**
   * Arguments are stored as given, so callers must pass views of the declared types.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public FrKycThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frKycThankYouBtnCancel, ConstraintLayout frKycThankYouClInfo, View frKycThankYouDivider,
      AppCompatImageView frKycThankYouIvIcon, AppCompatImageButton frKycThankYouIvReturnBack,
      TTextView frKycThankYouTvCompleted, TTextView frKycThankYouTvDearName,
      TTextView frKycThankYouTvReturnJourney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frKycThankYouBtnCancel = frKycThankYouBtnCancel;
    this.frKycThankYouClInfo = frKycThankYouClInfo;
    this.frKycThankYouDivider = frKycThankYouDivider;
    this.frKycThankYouIvIcon = frKycThankYouIvIcon;
    this.frKycThankYouIvReturnBack = frKycThankYouIvReturnBack;
    this.frKycThankYouTvCompleted = frKycThankYouTvCompleted;
    this.frKycThankYouTvDearName = frKycThankYouTvDearName;
    this.frKycThankYouTvReturnJourney = frKycThankYouTvReturnJourney;
  }

  @NonNull
  public static FrKycThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrKycThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // root parent only supplies layout parameters for the new view.
    return ViewDataBinding.<FrKycThankYouBinding>inflateInternal(inflater, R.layout.fr_kyc_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FrKycThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrKycThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FrKycThankYouBinding>inflateInternal(inflater, R.layout.fr_kyc_thank_you, null, false, component);
  }

  public static FrKycThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrKycThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fr_kyc_thank_you.
    return (FrKycThankYouBinding)bind(component, view, R.layout.fr_kyc_thank_you);
  }
}
