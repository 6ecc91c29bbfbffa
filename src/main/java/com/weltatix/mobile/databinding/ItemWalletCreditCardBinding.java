/*
 * Declares the typed view references for the credit-card list item layout item_wallet_credit_card
 * on top of the data-binding runtime. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The runtime then
 * returns ItemWalletCreditCardBindingImpl, which fills these fields from its mapped view array.
 * The non-deprecated overloads differ from the deprecated ones only in supplying
 * DataBindingUtil.getDefaultComponent() as the binding component.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract because construction and the rebinding cycle live in ItemWalletCreditCardBindingImpl;
 * callers hold this type.
 */
public abstract class ItemWalletCreditCardBinding extends ViewDataBinding {

  public final ConstraintLayout itemWalletCreditCardClCreditCard;

  public final TCheckBox itemWalletCreditCardCvCreditCard;

  public final ExpandableLayout itemWalletCreditCardElDetails;

  public final TEdittext itemWalletCreditCardEtAddCvc;

  public final TEdittext itemWalletCreditCardEtExpiryDate;

  /**
   * A nested binding for the included installment layout rather than a view. It is null when that
   * included view was not found, so check it before use.
   */
  public final LayoutInstallmentBinding itemWalletCreditCardInstallment;

  public final LinearLayout itemWalletCreditCardLlCvc;

  public final LinearLayout itemWalletCreditCardLlDetails;

  public final TTextInput itemWalletCreditCardTiCvc;

  public final TTextInput itemWalletCreditCardTiExpiryDate;

  public final TTextView itemWalletCreditCardTvCreditCardBank;

  public final TTextView itemWalletCreditCardTvCreditCardName;

  public final TTextView itemWalletCreditCardTvDefaultCreditCard;

  /**
   * _localFieldCount tells the runtime how many observable fields to track, and
   * ItemWalletCreditCardBindingImpl passes 0. The view arguments arrive in the order that subclass
   * reads them from its bindings array.
   */
  public ItemWalletCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemWalletCreditCardClCreditCard,
      TCheckBox itemWalletCreditCardCvCreditCard, ExpandableLayout itemWalletCreditCardElDetails,
      TEdittext itemWalletCreditCardEtAddCvc, TEdittext itemWalletCreditCardEtExpiryDate,
      LayoutInstallmentBinding itemWalletCreditCardInstallment,
      LinearLayout itemWalletCreditCardLlCvc, LinearLayout itemWalletCreditCardLlDetails,
      TTextInput itemWalletCreditCardTiCvc, TTextInput itemWalletCreditCardTiExpiryDate,
      TTextView itemWalletCreditCardTvCreditCardBank,
      TTextView itemWalletCreditCardTvCreditCardName,
      TTextView itemWalletCreditCardTvDefaultCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWalletCreditCardClCreditCard = itemWalletCreditCardClCreditCard;
    this.itemWalletCreditCardCvCreditCard = itemWalletCreditCardCvCreditCard;
    this.itemWalletCreditCardElDetails = itemWalletCreditCardElDetails;
    this.itemWalletCreditCardEtAddCvc = itemWalletCreditCardEtAddCvc;
    this.itemWalletCreditCardEtExpiryDate = itemWalletCreditCardEtExpiryDate;
    this.itemWalletCreditCardInstallment = itemWalletCreditCardInstallment;
    this.itemWalletCreditCardLlCvc = itemWalletCreditCardLlCvc;
    this.itemWalletCreditCardLlDetails = itemWalletCreditCardLlDetails;
    this.itemWalletCreditCardTiCvc = itemWalletCreditCardTiCvc;
    this.itemWalletCreditCardTiExpiryDate = itemWalletCreditCardTiExpiryDate;
    this.itemWalletCreditCardTvCreditCardBank = itemWalletCreditCardTvCreditCardBank;
    this.itemWalletCreditCardTvCreditCardName = itemWalletCreditCardTvCreditCardName;
    this.itemWalletCreditCardTvDefaultCreditCard = itemWalletCreditCardTvDefaultCreditCard;
  }

  @NonNull
  public static ItemWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params for the item's root view; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one used by the bind paths, since the runtime chooses the
    // binding class from it.
    return ViewDataBinding.<ItemWalletCreditCardBinding>inflateInternal(inflater, R.layout.item_wallet_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletCreditCardBinding>inflateInternal(inflater, R.layout.item_wallet_credit_card, null, false, component);
  }

  public static ItemWalletCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding class for item_wallet_credit_card and builds it over view;
    // the cast narrows the general ViewDataBinding result to this type.
    return (ItemWalletCreditCardBinding)bind(component, view, R.layout.item_wallet_credit_card);
  }
}
