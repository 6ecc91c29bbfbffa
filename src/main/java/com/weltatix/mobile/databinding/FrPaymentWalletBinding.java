/*
 * Holds direct references to each view with an id in the fr_payment_wallet layout, plus the
 * binding of the included price-and-continue layout, so callers reach them without findViewById.
 * The static inflate overloads build the view tree through ViewDataBinding.inflateInternal and
 * return a subclass instance. The bind overloads wrap a view tree that already exists. Each
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, so both paths end in the same base call. The constructor only stores
 * references, and every field is final, so the set of views is fixed for the binding's life.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract so that callers depend on this type, while the subclass made for the layout supplies
 * dirty tracking and the binding pass.
 */
public abstract class FrPaymentWalletBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the included layout's views are reached through its own
   * fields, and its name does not share the wallet prefix the other members use.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frPaymentMethodInfoLlTaxLayout;

  @NonNull
  public final ConstraintLayout frPaymentWalletClWallet;

  @NonNull
  public final RelativeLayout frPaymentWalletLlPayWithWallet;

  @NonNull
  public final LinearLayout frPaymentWalletLlPayWithWalletDetail;

  @NonNull
  public final RelativeLayout frPaymentWalletRlCard;

  @NonNull
  public final RelativeLayout frPaymentWalletRlTK;

  @NonNull
  public final TTextView frPaymentWalletTvCard;

  @NonNull
  public final TTextView frPaymentWalletTvCardTitle;

  @NonNull
  public final TTextView frPaymentWalletTvCurrentBalance;

  @NonNull
  public final TTextView frPaymentWalletTvPayWithWalletTitle;

  @NonNull
  public final TTextView frPaymentWalletTvTK;

  @NonNull
  public final TTextView frPaymentWalletTvTKTitle;

  @NonNull
  public final TTextView frPaymentWalletTvTotal;

  @NonNull
  public final TTextView frPaymentWalletTvWallet;

  /**
   * Plain View references, so callers get only generic View methods such as visibility and layout,
   * with no widget-specific API.
   */
  @NonNull
  public final View frPaymentWalletVwTK;

  @NonNull
  public final View frPaymentWalletVwWallet;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. Many
   * arguments share TTextView or RelativeLayout, so passing two of them in swapped order would
   * still compile and put the wrong views in these fields.
   */
  public FrPaymentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomPriceAndContinueBinding frPaymentMethodInfoLlTaxLayout,
      ConstraintLayout frPaymentWalletClWallet, RelativeLayout frPaymentWalletLlPayWithWallet,
      LinearLayout frPaymentWalletLlPayWithWalletDetail, RelativeLayout frPaymentWalletRlCard,
      RelativeLayout frPaymentWalletRlTK, TTextView frPaymentWalletTvCard,
      TTextView frPaymentWalletTvCardTitle, TTextView frPaymentWalletTvCurrentBalance,
      TTextView frPaymentWalletTvPayWithWalletTitle, TTextView frPaymentWalletTvTK,
      TTextView frPaymentWalletTvTKTitle, TTextView frPaymentWalletTvTotal,
      TTextView frPaymentWalletTvWallet, View frPaymentWalletVwTK, View frPaymentWalletVwWallet) {
    // Java requires this call first; the base class sizes its listener slots from _localFieldCount
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.frPaymentMethodInfoLlTaxLayout = frPaymentMethodInfoLlTaxLayout;
    this.frPaymentWalletClWallet = frPaymentWalletClWallet;
    this.frPaymentWalletLlPayWithWallet = frPaymentWalletLlPayWithWallet;
    this.frPaymentWalletLlPayWithWalletDetail = frPaymentWalletLlPayWithWalletDetail;
    this.frPaymentWalletRlCard = frPaymentWalletRlCard;
    this.frPaymentWalletRlTK = frPaymentWalletRlTK;
    this.frPaymentWalletTvCard = frPaymentWalletTvCard;
    this.frPaymentWalletTvCardTitle = frPaymentWalletTvCardTitle;
    this.frPaymentWalletTvCurrentBalance = frPaymentWalletTvCurrentBalance;
    this.frPaymentWalletTvPayWithWalletTitle = frPaymentWalletTvPayWithWalletTitle;
    this.frPaymentWalletTvTK = frPaymentWalletTvTK;
    this.frPaymentWalletTvTKTitle = frPaymentWalletTvTKTitle;
    this.frPaymentWalletTvTotal = frPaymentWalletTvTotal;
    this.frPaymentWalletTvWallet = frPaymentWalletTvWallet;
    this.frPaymentWalletVwTK = frPaymentWalletVwTK;
    this.frPaymentWalletVwWallet = frPaymentWalletVwWallet;
  }

  @NonNull
  public static FrPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_payment_wallet and returns the binding made for it,
    // cast to this type; the component may be null.
    return ViewDataBinding.<FrPaymentWalletBinding>inflateInternal(inflater, R.layout.fr_payment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FrPaymentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrPaymentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrPaymentWalletBinding>inflateInternal(inflater, R.layout.fr_payment_wallet, null, false, component);
  }

  public static FrPaymentWalletBinding bind(@NonNull View view) {
    // For a view tree already inflated from fr_payment_wallet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaymentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind produced a binding for R.layout.fr_payment_wallet.
    return (FrPaymentWalletBinding)bind(component, view, R.layout.fr_payment_wallet);
  }
}
