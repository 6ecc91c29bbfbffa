/*
 * Exposes each view with an id in the bs_wallet_create layout as a final, typed field, and
 * provides the static inflate and bind entry points callers use to get an instance. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal, or the base bind, with
 * R.layout.bs_wallet_create. The class is abstract: a concrete subclass such as
 * BsWalletCreateBindingImpl locates the views and passes them all to the constructor, so the
 * fields are set once and never change afterwards.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Fields are filled only through the constructor and hold the views found in the inflated layout,
 * so callers read them directly instead of searching the hierarchy.
 */
public abstract class BsWalletCreateBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsWalletCreateBtnCancel;

  @NonNull
  public final TButton bsWalletCreateBtnContinue;

  @NonNull
  public final TCheckBox bsWalletCreateCbTerms;

  @NonNull
  public final ConstraintLayout bsWalletCreateClBottom;

  /**
   * Holds the layout's root view: BsWalletCreateBindingImpl passes slot 0 of its view array here,
   * the one slot with no id entry, and clears this view's tag after construction.
   */
  @NonNull
  public final ConstraintLayout bsWalletCreateClBox;

  @NonNull
  public final ConstraintLayout bsWalletCreateClButtons;

  @NonNull
  public final ConstraintLayout bsWalletCreateClCurrency;

  @NonNull
  public final ConstraintLayout bsWalletCreateClInfo;

  @NonNull
  public final ConstraintLayout bsWalletCreateClInfo1;

  @NonNull
  public final ConstraintLayout bsWalletCreateClInfo2;

  @NonNull
  public final ConstraintLayout bsWalletCreateClInfo3;

  @NonNull
  public final ConstraintLayout bsWalletCreateClMain;

  @NonNull
  public final ConstraintLayout bsWalletCreateClPhone;

  @NonNull
  public final ConstraintLayout bsWalletCreateClPhoneCode;

  @NonNull
  public final ConstraintLayout bsWalletCreateClTerms;

  @NonNull
  public final ConstraintLayout bsWalletCreateClTitle;

  @NonNull
  public final ConstraintLayout bsWalletCreateClTop;

  @NonNull
  public final CVSpinner bsWalletCreateCvsCurrencies;

  @NonNull
  public final View bsWalletCreateDivider;

  @NonNull
  public final View bsWalletCreateDivider2;

  @NonNull
  public final View bsWalletCreateDivider3;

  @NonNull
  public final TTextView bsWalletCreateEtPhone;

  @NonNull
  public final TTextView bsWalletCreateEtPhoneCode;

  @NonNull
  public final AppCompatImageView bsWalletCreateIvFlag;

  @NonNull
  public final ImageView bsWalletCreateIvHandle;

  @NonNull
  public final AppCompatImageView bsWalletCreateIvInfo1;

  @NonNull
  public final AppCompatImageView bsWalletCreateIvInfo2;

  @NonNull
  public final AppCompatImageView bsWalletCreateIvInfo3;

  @NonNull
  public final AppCompatImageView bsWalletCreateIvWalletInfo;

  /**
   * Not the layout root: BsWalletCreateBindingImpl fills this from slot 4, while the root goes to
   * bsWalletCreateClBox.
   */
  @NonNull
  public final NestedScrollView bsWalletCreateNsvRoot;

  @NonNull
  public final TTextView bsWalletCreateTvCurrency;

  @NonNull
  public final TTextView bsWalletCreateTvFullName;

  @NonNull
  public final TTextView bsWalletCreateTvMobileNo;

  @NonNull
  public final TTextView bsWalletCreateTvShortName;

  @NonNull
  public final TTextView bsWalletCreateTvTerms;

  @NonNull
  public final TTextView bsWalletCreateTvTitle;

  @NonNull
  public final TTextView bsWalletCreateTvTkNo;

  @NonNull
  public final TTextView bsWalletCreateTvWalletInfo;

  @NonNull
  public final TTextView bsWalletCreateTvWalletInfoTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * notification, and BsWalletCreateBindingImpl passes 0. The view arguments are matched by
   * position, so they must keep this exact order: the three View dividers or the many
   * ConstraintLayouts would swap without any compile error if reordered.
   */
  public BsWalletCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsWalletCreateBtnCancel, TButton bsWalletCreateBtnContinue,
      TCheckBox bsWalletCreateCbTerms, ConstraintLayout bsWalletCreateClBottom,
      ConstraintLayout bsWalletCreateClBox, ConstraintLayout bsWalletCreateClButtons,
      ConstraintLayout bsWalletCreateClCurrency, ConstraintLayout bsWalletCreateClInfo,
      ConstraintLayout bsWalletCreateClInfo1, ConstraintLayout bsWalletCreateClInfo2,
      ConstraintLayout bsWalletCreateClInfo3, ConstraintLayout bsWalletCreateClMain,
      ConstraintLayout bsWalletCreateClPhone, ConstraintLayout bsWalletCreateClPhoneCode,
      ConstraintLayout bsWalletCreateClTerms, ConstraintLayout bsWalletCreateClTitle,
      ConstraintLayout bsWalletCreateClTop, CVSpinner bsWalletCreateCvsCurrencies,
      View bsWalletCreateDivider, View bsWalletCreateDivider2, View bsWalletCreateDivider3,
      TTextView bsWalletCreateEtPhone, TTextView bsWalletCreateEtPhoneCode,
      AppCompatImageView bsWalletCreateIvFlag, ImageView bsWalletCreateIvHandle,
      AppCompatImageView bsWalletCreateIvInfo1, AppCompatImageView bsWalletCreateIvInfo2,
      AppCompatImageView bsWalletCreateIvInfo3, AppCompatImageView bsWalletCreateIvWalletInfo,
      NestedScrollView bsWalletCreateNsvRoot, TTextView bsWalletCreateTvCurrency,
      TTextView bsWalletCreateTvFullName, TTextView bsWalletCreateTvMobileNo,
      TTextView bsWalletCreateTvShortName, TTextView bsWalletCreateTvTerms,
      TTextView bsWalletCreateTvTitle, TTextView bsWalletCreateTvTkNo,
      TTextView bsWalletCreateTvWalletInfo, TTextView bsWalletCreateTvWalletInfoTitle) {
    // Java requires the superclass call first; it records the root view and binding component that
    // later rebinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsWalletCreateBtnCancel = bsWalletCreateBtnCancel;
    this.bsWalletCreateBtnContinue = bsWalletCreateBtnContinue;
    this.bsWalletCreateCbTerms = bsWalletCreateCbTerms;
    this.bsWalletCreateClBottom = bsWalletCreateClBottom;
    this.bsWalletCreateClBox = bsWalletCreateClBox;
    this.bsWalletCreateClButtons = bsWalletCreateClButtons;
    this.bsWalletCreateClCurrency = bsWalletCreateClCurrency;
    this.bsWalletCreateClInfo = bsWalletCreateClInfo;
    this.bsWalletCreateClInfo1 = bsWalletCreateClInfo1;
    this.bsWalletCreateClInfo2 = bsWalletCreateClInfo2;
    this.bsWalletCreateClInfo3 = bsWalletCreateClInfo3;
    this.bsWalletCreateClMain = bsWalletCreateClMain;
    this.bsWalletCreateClPhone = bsWalletCreateClPhone;
    this.bsWalletCreateClPhoneCode = bsWalletCreateClPhoneCode;
    this.bsWalletCreateClTerms = bsWalletCreateClTerms;
    this.bsWalletCreateClTitle = bsWalletCreateClTitle;
    this.bsWalletCreateClTop = bsWalletCreateClTop;
    this.bsWalletCreateCvsCurrencies = bsWalletCreateCvsCurrencies;
    this.bsWalletCreateDivider = bsWalletCreateDivider;
    this.bsWalletCreateDivider2 = bsWalletCreateDivider2;
    this.bsWalletCreateDivider3 = bsWalletCreateDivider3;
    this.bsWalletCreateEtPhone = bsWalletCreateEtPhone;
    this.bsWalletCreateEtPhoneCode = bsWalletCreateEtPhoneCode;
    this.bsWalletCreateIvFlag = bsWalletCreateIvFlag;
    this.bsWalletCreateIvHandle = bsWalletCreateIvHandle;
    this.bsWalletCreateIvInfo1 = bsWalletCreateIvInfo1;
    this.bsWalletCreateIvInfo2 = bsWalletCreateIvInfo2;
    this.bsWalletCreateIvInfo3 = bsWalletCreateIvInfo3;
    this.bsWalletCreateIvWalletInfo = bsWalletCreateIvWalletInfo;
    this.bsWalletCreateNsvRoot = bsWalletCreateNsvRoot;
    this.bsWalletCreateTvCurrency = bsWalletCreateTvCurrency;
    this.bsWalletCreateTvFullName = bsWalletCreateTvFullName;
    this.bsWalletCreateTvMobileNo = bsWalletCreateTvMobileNo;
    this.bsWalletCreateTvShortName = bsWalletCreateTvShortName;
    this.bsWalletCreateTvTerms = bsWalletCreateTvTerms;
    this.bsWalletCreateTvTitle = bsWalletCreateTvTitle;
    this.bsWalletCreateTvTkNo = bsWalletCreateTvTkNo;
    this.bsWalletCreateTvWalletInfo = bsWalletCreateTvWalletInfo;
    this.bsWalletCreateTvWalletInfoTitle = bsWalletCreateTvWalletInfoTitle;
  }

  /**
   * Inflates and binds in one step using whichever DataBindingComponent is registered as the
   * default. With attachToRoot true the new hierarchy is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static BsWalletCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static BsWalletCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bs_wallet_create and turns the result into a binding; the
    // explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<BsWalletCreateBinding>inflateInternal(inflater, R.layout.bs_wallet_create, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no layout params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static BsWalletCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static BsWalletCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the single-argument overload: nothing is attached and no
    // parent supplies layout params.
    return ViewDataBinding.<BsWalletCreateBinding>inflateInternal(inflater, R.layout.bs_wallet_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from bs_wallet_create; the view must be that layout's root,
   * because the lookup is keyed on R.layout.bs_wallet_create.
   */
  public static BsWalletCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static BsWalletCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast back to this type.
    return (BsWalletCreateBinding)bind(component, view, R.layout.bs_wallet_create);
  }
}
