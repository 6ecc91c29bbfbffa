/*
 * Holds fixed references to the views of the card-selection row layout
 * item_wallet_card_load_balance so callers avoid repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind finds each required child by id and passes them
 * all to the private constructor, and the root layout itself doubles as itemWalletCardLoadClMain.
 * The field references never change once built. A missing child, or a root that is not a
 * ConstraintLayout, stops construction with an exception.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Implements ViewBinding, so getRoot returns the view a screen or adapter attaches, and every
 * public field points into the tree under that root.
 */
public final class ItemWalletCardLoadBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton itemWalletCardLoadBtChangeCardSelection;

  @NonNull
  public final RadioButton itemWalletCardLoadCbCardSelection;

  @NonNull
  public final ConstraintLayout itemWalletCardLoadClDateAndCVC;

  @NonNull
  public final ConstraintLayout itemWalletCardLoadClLayout;

  @NonNull
  public final ConstraintLayout itemWalletCardLoadClMain;

  @NonNull
  public final View itemWalletCardLoadDivider;

  @NonNull
  public final TEdittext itemWalletCardLoadEtAddCvc;

  @NonNull
  public final TEdittext itemWalletCardLoadEtExpiryDate;

  @NonNull
  public final AppCompatImageView itemWalletCardLoadIvCvc;

  @NonNull
  public final TTextInput itemWalletCardLoadTiCvc;

  @NonNull
  public final TTextInput itemWalletCardLoadTiExpiryDate;

  @NonNull
  public final TTextView itemWalletCardLoadTvBankAndCardNumber;

  @NonNull
  public final TTextView itemWalletCardLoadTvMaskedNameSurname;

  @NonNull
  public final TTextView itemWalletCardLoadTvSelectCardTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemWalletCardLoadBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton itemWalletCardLoadBtChangeCardSelection,
      @NonNull RadioButton itemWalletCardLoadCbCardSelection,
      @NonNull ConstraintLayout itemWalletCardLoadClDateAndCVC,
      @NonNull ConstraintLayout itemWalletCardLoadClLayout,
      @NonNull ConstraintLayout itemWalletCardLoadClMain, @NonNull View itemWalletCardLoadDivider,
      @NonNull TEdittext itemWalletCardLoadEtAddCvc,
      @NonNull TEdittext itemWalletCardLoadEtExpiryDate,
      @NonNull AppCompatImageView itemWalletCardLoadIvCvc,
      @NonNull TTextInput itemWalletCardLoadTiCvc,
      @NonNull TTextInput itemWalletCardLoadTiExpiryDate,
      @NonNull TTextView itemWalletCardLoadTvBankAndCardNumber,
      @NonNull TTextView itemWalletCardLoadTvMaskedNameSurname,
      @NonNull TTextView itemWalletCardLoadTvSelectCardTitle) {
    this.rootView = rootView;
    this.itemWalletCardLoadBtChangeCardSelection = itemWalletCardLoadBtChangeCardSelection;
    this.itemWalletCardLoadCbCardSelection = itemWalletCardLoadCbCardSelection;
    this.itemWalletCardLoadClDateAndCVC = itemWalletCardLoadClDateAndCVC;
    this.itemWalletCardLoadClLayout = itemWalletCardLoadClLayout;
    this.itemWalletCardLoadClMain = itemWalletCardLoadClMain;
    this.itemWalletCardLoadDivider = itemWalletCardLoadDivider;
    this.itemWalletCardLoadEtAddCvc = itemWalletCardLoadEtAddCvc;
    this.itemWalletCardLoadEtExpiryDate = itemWalletCardLoadEtExpiryDate;
    this.itemWalletCardLoadIvCvc = itemWalletCardLoadIvCvc;
    this.itemWalletCardLoadTiCvc = itemWalletCardLoadTiCvc;
    this.itemWalletCardLoadTiExpiryDate = itemWalletCardLoadTiExpiryDate;
    this.itemWalletCardLoadTvBankAndCardNumber = itemWalletCardLoadTvBankAndCardNumber;
    this.itemWalletCardLoadTvMaskedNameSurname = itemWalletCardLoadTvMaskedNameSurname;
    this.itemWalletCardLoadTvSelectCardTitle = itemWalletCardLoadTvSelectCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCardLoadBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCardLoadBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: the parent, when given, only supplies layout params
    // for the root. Attaching is done separately below because an attaching inflate returns the
    // parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.item_wallet_card_load_balance, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCardLoadBalanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.itemWalletCardLoadBtChangeCardSelection;
      // The generic result is cast on assignment, so a view of another class carrying this id
      // throws ClassCastException here.
      TButton itemWalletCardLoadBtChangeCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadBtChangeCardSelection == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadCbCardSelection;
      RadioButton itemWalletCardLoadCbCardSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadCbCardSelection == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadClDateAndCVC;
      ConstraintLayout itemWalletCardLoadClDateAndCVC = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadClDateAndCVC == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadClLayout;
      ConstraintLayout itemWalletCardLoadClLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadClLayout == null) {
        break missingId;
      }

      // The main container is the root itself, so it is cast rather than searched for among the
      // children; the cast throws ClassCastException if the layout's root is another type.
      ConstraintLayout itemWalletCardLoadClMain = (ConstraintLayout) rootView;

      id = R.id.itemWalletCardLoadDivider;
      View itemWalletCardLoadDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadDivider == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadEtAddCvc;
      TEdittext itemWalletCardLoadEtAddCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadEtAddCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadEtExpiryDate;
      TEdittext itemWalletCardLoadEtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadEtExpiryDate == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadIvCvc;
      AppCompatImageView itemWalletCardLoadIvCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadIvCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadTiCvc;
      TTextInput itemWalletCardLoadTiCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadTiCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadTiExpiryDate;
      TTextInput itemWalletCardLoadTiExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadTiExpiryDate == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadTvBankAndCardNumber;
      TTextView itemWalletCardLoadTvBankAndCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadTvBankAndCardNumber == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadTvMaskedNameSurname;
      TTextView itemWalletCardLoadTvMaskedNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadTvMaskedNameSurname == null) {
        break missingId;
      }

      id = R.id.itemWalletCardLoadTvSelectCardTitle;
      TTextView itemWalletCardLoadTvSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletCardLoadTvSelectCardTitle == null) {
        break missingId;
      }

      return new ItemWalletCardLoadBalanceBinding((ConstraintLayout) rootView,
          itemWalletCardLoadBtChangeCardSelection, itemWalletCardLoadCbCardSelection,
          itemWalletCardLoadClDateAndCVC, itemWalletCardLoadClLayout, itemWalletCardLoadClMain,
          itemWalletCardLoadDivider, itemWalletCardLoadEtAddCvc, itemWalletCardLoadEtExpiryDate,
          itemWalletCardLoadIvCvc, itemWalletCardLoadTiCvc, itemWalletCardLoadTiExpiryDate,
          itemWalletCardLoadTvBankAndCardNumber, itemWalletCardLoadTvMaskedNameSurname,
          itemWalletCardLoadTvSelectCardTitle);
    }
    // Example: if the divider is absent, id still equals R.id.itemWalletCardLoadDivider at this
    // point, and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate. A layout missing any
    // listed child fails here rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
