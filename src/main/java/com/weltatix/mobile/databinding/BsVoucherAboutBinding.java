/*
 * Gives typed access to the buttons, texts, image and containers of the bs_voucher_about layout.
 * It also offers the factories that inflate that layout or bind an existing view of it. No field
 * holds the layout's root; only its eight inner views are stored. Factories without a component
 * delegate using DataBindingUtil.getDefaultComponent().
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

/**
 * The constructor takes views that were already found. It stores them and reads nothing from the
 * layout itself.
 */
public abstract class BsVoucherAboutBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsVoucherAboutBtnNegative;

  @NonNull
  public final TButton bsVoucherAboutBtnPositive;

  @NonNull
  public final ConstraintLayout bsVoucherAboutClDescription;

  @NonNull
  public final ConstraintLayout bsVoucherAboutClTitle;

  @NonNull
  public final AppCompatImageView bsVoucherAboutIvInfo;

  @NonNull
  public final AutofitTextView bsVoucherAboutTvDescription;

  @NonNull
  public final TTextView bsVoucherAboutTvTitle;

  /**
   * Its name and id use the bsVoucherError prefix, yet it is a view of bs_voucher_about, mapped
   * from R.id.bsVoucherError_llButtons.
   */
  @NonNull
  public final LinearLayout bsVoucherErrorLlButtons;

  /**
   * _localFieldCount is passed straight to the base class; the eight views follow, one per field.
   */
  public BsVoucherAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsVoucherAboutBtnNegative, TButton bsVoucherAboutBtnPositive,
      ConstraintLayout bsVoucherAboutClDescription, ConstraintLayout bsVoucherAboutClTitle,
      AppCompatImageView bsVoucherAboutIvInfo, AutofitTextView bsVoucherAboutTvDescription,
      TTextView bsVoucherAboutTvTitle, LinearLayout bsVoucherErrorLlButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsVoucherAboutBtnNegative = bsVoucherAboutBtnNegative;
    this.bsVoucherAboutBtnPositive = bsVoucherAboutBtnPositive;
    this.bsVoucherAboutClDescription = bsVoucherAboutClDescription;
    this.bsVoucherAboutClTitle = bsVoucherAboutClTitle;
    this.bsVoucherAboutIvInfo = bsVoucherAboutIvInfo;
    this.bsVoucherAboutTvDescription = bsVoucherAboutTvDescription;
    this.bsVoucherAboutTvTitle = bsVoucherAboutTvTitle;
    this.bsVoucherErrorLlButtons = bsVoucherErrorLlButtons;
  }

  @NonNull
  public static BsVoucherAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bs_voucher_about and returns the typed binding for it.
    return ViewDataBinding.<BsVoucherAboutBinding>inflateInternal(inflater, R.layout.bs_voucher_about, root, attachToRoot, component);
  }

  @NonNull
  public static BsVoucherAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, leaving the caller to attach the returned root.
    return ViewDataBinding.<BsVoucherAboutBinding>inflateInternal(inflater, R.layout.bs_voucher_about, null, false, component);
  }

  public static BsVoucherAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsVoucherAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the base bind and narrows its ViewDataBinding result with a cast.
    return (BsVoucherAboutBinding)bind(component, view, R.layout.bs_voucher_about);
  }
}
