/*
 * Gives typed access to the views of the bs_voucher_error layout: a title row with an info icon
 * and title text, a description block with two auto-fitting texts, and a row with negative and
 * positive buttons. The static inflate and bind methods pass the layout id to the ViewDataBinding
 * base, which creates a subclass instance; that instance's constructor passes each view, already
 * found, to the constructor here. Callers then read the public final fields directly. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsVoucherErrorBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsVoucherErrorBtnNegative;

  @NonNull
  public final TButton bsVoucherErrorBtnPositive;

  @NonNull
  public final ConstraintLayout bsVoucherErrorClDescription;

  @NonNull
  public final ConstraintLayout bsVoucherErrorClTitle;

  @NonNull
  public final AppCompatImageView bsVoucherErrorIvInfo;

  @NonNull
  public final LinearLayout bsVoucherErrorLlButtons;

  @NonNull
  public final AutofitTextView bsVoucherErrorTvDescription;

  @NonNull
  public final AutofitTextView bsVoucherErrorTvDescription2;

  @NonNull
  public final TTextView bsVoucherErrorTvTitle;

  /**
   * Only a subclass can call this because the class is abstract. The view parameters come in
   * alphabetical order of field name, and each view is stored exactly once, so the fields stay
   * fixed for the binding's life. The local field count goes to the base class for observable
   * tracking.
   */
  public BsVoucherErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsVoucherErrorBtnNegative, TButton bsVoucherErrorBtnPositive,
      ConstraintLayout bsVoucherErrorClDescription, ConstraintLayout bsVoucherErrorClTitle,
      AppCompatImageView bsVoucherErrorIvInfo, LinearLayout bsVoucherErrorLlButtons,
      AutofitTextView bsVoucherErrorTvDescription, AutofitTextView bsVoucherErrorTvDescription2,
      TTextView bsVoucherErrorTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsVoucherErrorBtnNegative = bsVoucherErrorBtnNegative;
    this.bsVoucherErrorBtnPositive = bsVoucherErrorBtnPositive;
    this.bsVoucherErrorClDescription = bsVoucherErrorClDescription;
    this.bsVoucherErrorClTitle = bsVoucherErrorClTitle;
    this.bsVoucherErrorIvInfo = bsVoucherErrorIvInfo;
    this.bsVoucherErrorLlButtons = bsVoucherErrorLlButtons;
    this.bsVoucherErrorTvDescription = bsVoucherErrorTvDescription;
    this.bsVoucherErrorTvDescription2 = bsVoucherErrorTvDescription2;
    this.bsVoucherErrorTvTitle = bsVoucherErrorTvTitle;
  }

  @NonNull
  public static BsVoucherErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsVoucherErrorBinding>inflateInternal(inflater, R.layout.bs_voucher_error, null, false, component);
  }

  @NonNull
  public static BsVoucherErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the returned root stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsVoucherErrorBinding>inflateInternal(inflater, R.layout.bs_voucher_error, root, attachToRoot, component);
  }

  @NonNull
  public static BsVoucherErrorBinding bind(@NonNull View view) {
    // Expects the root view of a bs_voucher_error layout, because the overload below casts the
    // base result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsVoucherErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsVoucherErrorBinding)bind(component, view, R.layout.bs_voucher_error);
  }
}
