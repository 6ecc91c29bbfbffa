/*
 * Holds final references to thirteen views of fr_miles_card_detail: five TEdittext fields, two
 * TTextInput widgets, an image, a bottom LinearLayout, two total text views, a CVTaxLayout and a
 * continue button. The concrete subclass fills them once through the constructor. The inflate and
 * bind factories all end in ViewDataBinding calls keyed by the same layout id, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrMilesCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TButton frCardDetailBtnContinue;

  @NonNull
  public final TEdittext frCardDetailEtAddCardNumber;

  @NonNull
  public final TEdittext frCardDetailEtAddName;

  @NonNull
  public final TEdittext frCardDetailEtCardType;

  @NonNull
  public final TEdittext frCardDetailEtCvv;

  @NonNull
  public final TEdittext frCardDetailEtExpiryDate;

  /**
   * A plain platform ImageView, unlike the custom widgets around it.
   */
  @NonNull
  public final ImageView frCardDetailImDefaultPayment;

  @NonNull
  public final LinearLayout frCardDetailLlBottom;

  /**
   * Only two TTextInput fields exist, against five TEdittext fields, so not every text entry has a
   * counterpart of this type.
   */
  @NonNull
  public final TTextInput frCardDetailTiCvv;

  @NonNull
  public final TTextInput frCardDetailTiExpiryDate;

  @NonNull
  public final TTextView frCardDetailTvTotal;

  @NonNull
  public final TTextView frCardDetailTvTotalTitle;

  /**
   * Prefixed frPaymentBase unlike the other fields, yet bound from the same fr_miles_card_detail
   * layout.
   */
  @NonNull
  public final CVTaxLayout frPaymentBaseLlTaxLayout;

  /**
   * Called only by the subclass with views cast from its mapped array; _localFieldCount goes to
   * the base class and every view is stored once into a final field.
   */
  public FrMilesCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frCardDetailBtnContinue, TEdittext frCardDetailEtAddCardNumber,
      TEdittext frCardDetailEtAddName, TEdittext frCardDetailEtCardType,
      TEdittext frCardDetailEtCvv, TEdittext frCardDetailEtExpiryDate,
      ImageView frCardDetailImDefaultPayment, LinearLayout frCardDetailLlBottom,
      TTextInput frCardDetailTiCvv, TTextInput frCardDetailTiExpiryDate,
      TTextView frCardDetailTvTotal, TTextView frCardDetailTvTotalTitle,
      CVTaxLayout frPaymentBaseLlTaxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCardDetailBtnContinue = frCardDetailBtnContinue;
    this.frCardDetailEtAddCardNumber = frCardDetailEtAddCardNumber;
    this.frCardDetailEtAddName = frCardDetailEtAddName;
    this.frCardDetailEtCardType = frCardDetailEtCardType;
    this.frCardDetailEtCvv = frCardDetailEtCvv;
    this.frCardDetailEtExpiryDate = frCardDetailEtExpiryDate;
    this.frCardDetailImDefaultPayment = frCardDetailImDefaultPayment;
    this.frCardDetailLlBottom = frCardDetailLlBottom;
    this.frCardDetailTiCvv = frCardDetailTiCvv;
    this.frCardDetailTiExpiryDate = frCardDetailTiExpiryDate;
    this.frCardDetailTvTotal = frCardDetailTvTotal;
    this.frCardDetailTvTotalTitle = frCardDetailTvTotalTitle;
    this.frPaymentBaseLlTaxLayout = frPaymentBaseLlTaxLayout;
  }

  @NonNull
  public static FrMilesCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<FrMilesCardDetailBinding>inflateInternal(inflater, R.layout.fr_miles_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root carries no container layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FrMilesCardDetailBinding>inflateInternal(inflater, R.layout.fr_miles_card_detail, null, false, component);
  }

  public static FrMilesCardDetailBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fr_miles_card_detail; the base bind resolves the binding for
    // that layout id and the cast narrows it to this type.
    return (FrMilesCardDetailBinding)bind(component, view, R.layout.fr_miles_card_detail);
  }
}
