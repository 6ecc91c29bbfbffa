/*
 * Declares the typed view fields of the fr_create_wallet layout and the static ways to obtain
 * them. Every field is final and set once, in parameter order, by the constructor, which a
 * concrete subclass calls with views already located in the inflated tree. Callers either inflate
 * the layout fresh through an inflate overload or wrap an already inflated root with bind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads, which do the work.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so the inflate and bind methods below are the way to get an instance.
 */
public abstract class FrCreateWalletBinding extends ViewDataBinding {
  /**
   * Not a View: this is the binding object of an included layout, so its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding btnCreateWallet;

  @NonNull
  public final TCheckBox cbTerms;

  @NonNull
  public final ConstraintLayout frCreateWalletClBottom;

  @NonNull
  public final LinearLayout frCreateWalletClInfo;

  @NonNull
  public final ConstraintLayout frCreateWalletClMain;

  @NonNull
  public final ConstraintLayout frCreateWalletClTop;

  /**
   * Custom spinner type; this class only holds the reference and does not configure it.
   */
  @NonNull
  public final CVSpinner frCreateWalletCvsCurrencies;

  /**
   * These three are typed only as View, so callers get no narrower API from them.
   */
  @NonNull
  public final View frCreateWalletDivider;

  @NonNull
  public final View frCreateWalletDivider2;

  @NonNull
  public final View frCreateWalletDivider3;

  @NonNull
  public final TTextView frCreateWalletEtPhone;

  @NonNull
  public final TTextView frCreateWalletEtPhoneCode;

  @NonNull
  public final AppCompatImageView frCreateWalletIvFlag;

  @NonNull
  public final AppCompatImageView frCreateWalletIvIcon;

  @NonNull
  public final LinearLayout frCreateWalletLlCurrency;

  @NonNull
  public final NestedScrollView frCreateWalletNsvRoot;

  @NonNull
  public final RelativeLayout frCreateWalletRlInfo1;

  @NonNull
  public final RelativeLayout frCreateWalletRlInfo2;

  @NonNull
  public final RelativeLayout frCreateWalletRlInfo3;

  @NonNull
  public final TTextView frCreateWalletTvCurrency;

  @NonNull
  public final TTextView frCreateWalletTvDesc;

  @NonNull
  public final TTextView frCreateWalletTvFullName;

  @NonNull
  public final TTextView frCreateWalletTvMobileNo;

  @NonNull
  public final TTextView frCreateWalletTvShortName;

  @NonNull
  public final TTextView frCreateWalletTvTitle;

  @NonNull
  public final TTextView frCreateWalletTvTkNo;

  @NonNull
  public final AppCompatImageView frCreateWalletVInfo1;

  @NonNull
  public final AppCompatImageView frCreateWalletVInfo2;

  @NonNull
  public final AppCompatImageView frCreateWalletVInfo3;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TTextView tvTerms;

  /**
   * Parameters follow the field declarations in alphabetical order. A subclass must pass views in
   * exactly this order; because many share a type, a swapped pair of TTextView arguments would
   * still compile but would bind the wrong view.
   */
  public FrCreateWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding btnCreateWallet, TCheckBox cbTerms,
      ConstraintLayout frCreateWalletClBottom, LinearLayout frCreateWalletClInfo,
      ConstraintLayout frCreateWalletClMain, ConstraintLayout frCreateWalletClTop,
      CVSpinner frCreateWalletCvsCurrencies, View frCreateWalletDivider, View frCreateWalletDivider2,
      View frCreateWalletDivider3, TTextView frCreateWalletEtPhone, TTextView frCreateWalletEtPhoneCode,
      AppCompatImageView frCreateWalletIvFlag, AppCompatImageView frCreateWalletIvIcon,
      LinearLayout frCreateWalletLlCurrency, NestedScrollView frCreateWalletNsvRoot,
      RelativeLayout frCreateWalletRlInfo1, RelativeLayout frCreateWalletRlInfo2,
      RelativeLayout frCreateWalletRlInfo3, TTextView frCreateWalletTvCurrency,
      TTextView frCreateWalletTvDesc, TTextView frCreateWalletTvFullName,
      TTextView frCreateWalletTvMobileNo, TTextView frCreateWalletTvShortName,
      TTextView frCreateWalletTvTitle, TTextView frCreateWalletTvTkNo,
      AppCompatImageView frCreateWalletVInfo1, AppCompatImageView frCreateWalletVInfo2,
      AppCompatImageView frCreateWalletVInfo3, LinearLayout terms, TTextView tvTerms) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateWallet = btnCreateWallet;
    this.cbTerms = cbTerms;
    this.frCreateWalletClBottom = frCreateWalletClBottom;
    this.frCreateWalletClInfo = frCreateWalletClInfo;
    this.frCreateWalletClMain = frCreateWalletClMain;
    this.frCreateWalletClTop = frCreateWalletClTop;
    this.frCreateWalletCvsCurrencies = frCreateWalletCvsCurrencies;
    this.frCreateWalletDivider = frCreateWalletDivider;
    this.frCreateWalletDivider2 = frCreateWalletDivider2;
    this.frCreateWalletDivider3 = frCreateWalletDivider3;
    this.frCreateWalletEtPhone = frCreateWalletEtPhone;
    this.frCreateWalletEtPhoneCode = frCreateWalletEtPhoneCode;
    this.frCreateWalletIvFlag = frCreateWalletIvFlag;
    this.frCreateWalletIvIcon = frCreateWalletIvIcon;
    this.frCreateWalletLlCurrency = frCreateWalletLlCurrency;
    this.frCreateWalletNsvRoot = frCreateWalletNsvRoot;
    this.frCreateWalletRlInfo1 = frCreateWalletRlInfo1;
    this.frCreateWalletRlInfo2 = frCreateWalletRlInfo2;
    this.frCreateWalletRlInfo3 = frCreateWalletRlInfo3;
    this.frCreateWalletTvCurrency = frCreateWalletTvCurrency;
    this.frCreateWalletTvDesc = frCreateWalletTvDesc;
    this.frCreateWalletTvFullName = frCreateWalletTvFullName;
    this.frCreateWalletTvMobileNo = frCreateWalletTvMobileNo;
    this.frCreateWalletTvShortName = frCreateWalletTvShortName;
    this.frCreateWalletTvTitle = frCreateWalletTvTitle;
    this.frCreateWalletTvTkNo = frCreateWalletTvTkNo;
    this.frCreateWalletVInfo1 = frCreateWalletVInfo1;
    this.frCreateWalletVInfo2 = frCreateWalletVInfo2;
    this.frCreateWalletVInfo3 = frCreateWalletVInfo3;
    this.terms = terms;
    this.tvTerms = tvTerms;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FrCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_create_wallet and returns the binding for its root,
    // cast to this type.
    return ViewDataBinding.<FrCreateWalletBinding>inflateInternal(inflater, R.layout.fr_create_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and carries no parent layout parameters.
   */
  @NonNull
  public static FrCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the two-argument inflate produce a detached tree.
    return ViewDataBinding.<FrCreateWalletBinding>inflateInternal(inflater, R.layout.fr_create_wallet, null, false, component);
  }

  /**
   * For a view tree that is already inflated; view should be the root of fr_create_wallet.
   */
  @NonNull
  public static FrCreateWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrCreateWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching the layout the view came from.
    return (FrCreateWalletBinding)bind(component, view, R.layout.fr_create_wallet);
  }
}
