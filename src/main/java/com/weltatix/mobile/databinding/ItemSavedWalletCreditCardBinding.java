/*
 * Binds the views of the item_saved_wallet_credit_card layout to typed, non-null fields, so
 * callers reach each child view without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child id under the root in a fixed order and hands all thirteen views plus the
 * root to the private constructor. If any id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming that resource, so a binding that is returned never holds a
 * null view. getRoot returns the RelativeLayout that the lookups were made under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * A view binding class for the item_saved_wallet_credit_card layout file.
 */
public final class ItemSavedWalletCreditCardBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts the given view to RelativeLayout, and it is also the view
   * that every child lookup starts from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemWalletSavedCreditCardClCreditCard;

  @NonNull
  public final TCheckBox itemWalletSavedCreditCardCvCreditCard;

  @NonNull
  public final TEdittext itemWalletSavedCreditCardEtAddCvc;

  @NonNull
  public final TEdittext itemWalletSavedCreditCardEtExpiryDate;

  @NonNull
  public final AppCompatImageView itemWalletSavedCreditCardIvCvc;

  @NonNull
  public final LinearLayout itemWalletSavedCreditCardLlCreditCardDetail;

  @NonNull
  public final LinearLayout itemWalletSavedCreditCardLlCvc;

  @NonNull
  public final RelativeLayout itemWalletSavedCreditCardLlDetails;

  @NonNull
  public final TTextInput itemWalletSavedCreditCardTiCvc;

  @NonNull
  public final TTextInput itemWalletSavedCreditCardTiExpiryDate;

  @NonNull
  public final TTextView itemWalletSavedCreditCardTvCreditCardBank;

  @NonNull
  public final TTextView itemWalletSavedCreditCardTvCreditCardName;

  @NonNull
  public final TTextView itemWalletSavedCreditCardTvDefaultCreditCard;

  private ItemSavedWalletCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemWalletSavedCreditCardClCreditCard,
      @NonNull TCheckBox itemWalletSavedCreditCardCvCreditCard,
      @NonNull TEdittext itemWalletSavedCreditCardEtAddCvc,
      @NonNull TEdittext itemWalletSavedCreditCardEtExpiryDate,
      @NonNull AppCompatImageView itemWalletSavedCreditCardIvCvc,
      @NonNull LinearLayout itemWalletSavedCreditCardLlCreditCardDetail,
      @NonNull LinearLayout itemWalletSavedCreditCardLlCvc,
      @NonNull RelativeLayout itemWalletSavedCreditCardLlDetails,
      @NonNull TTextInput itemWalletSavedCreditCardTiCvc,
      @NonNull TTextInput itemWalletSavedCreditCardTiExpiryDate,
      @NonNull TTextView itemWalletSavedCreditCardTvCreditCardBank,
      @NonNull TTextView itemWalletSavedCreditCardTvCreditCardName,
      @NonNull TTextView itemWalletSavedCreditCardTvDefaultCreditCard) {
    this.rootView = rootView;
    this.itemWalletSavedCreditCardClCreditCard = itemWalletSavedCreditCardClCreditCard;
    this.itemWalletSavedCreditCardCvCreditCard = itemWalletSavedCreditCardCvCreditCard;
    this.itemWalletSavedCreditCardEtAddCvc = itemWalletSavedCreditCardEtAddCvc;
    this.itemWalletSavedCreditCardEtExpiryDate = itemWalletSavedCreditCardEtExpiryDate;
    this.itemWalletSavedCreditCardIvCvc = itemWalletSavedCreditCardIvCvc;
    this.itemWalletSavedCreditCardLlCreditCardDetail = itemWalletSavedCreditCardLlCreditCardDetail;
    this.itemWalletSavedCreditCardLlCvc = itemWalletSavedCreditCardLlCvc;
    this.itemWalletSavedCreditCardLlDetails = itemWalletSavedCreditCardLlDetails;
    this.itemWalletSavedCreditCardTiCvc = itemWalletSavedCreditCardTiCvc;
    this.itemWalletSavedCreditCardTiExpiryDate = itemWalletSavedCreditCardTiExpiryDate;
    this.itemWalletSavedCreditCardTvCreditCardBank = itemWalletSavedCreditCardTvCreditCardBank;
    this.itemWalletSavedCreditCardTvCreditCardName = itemWalletSavedCreditCardTvCreditCardName;
    this.itemWalletSavedCreditCardTvDefaultCreditCard = itemWalletSavedCreditCardTvDefaultCreditCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent, when given, only supplies layout
    // parameters, and attaching is done separately below, so root stays the layout's own root view
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_saved_wallet_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates every view lookup to bind, so inflating and binding share one failure path.
    return bind(root);
  }

  @NonNull
  public static ItemSavedWalletCreditCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the search, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error after the
    // block, so only the success path returns from inside it.
    missingId: {
      id = R.id.itemWalletSavedCreditCardClCreditCard;
      // findChildViewById searches the descendants of rootView for this id, not rootView itself; a
      // null result means the layout lacks the view.
      ConstraintLayout itemWalletSavedCreditCardClCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardClCreditCard == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardCvCreditCard;
      TCheckBox itemWalletSavedCreditCardCvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardCvCreditCard == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardEtAddCvc;
      TEdittext itemWalletSavedCreditCardEtAddCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardEtAddCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardEtExpiryDate;
      TEdittext itemWalletSavedCreditCardEtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardEtExpiryDate == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardIvCvc;
      AppCompatImageView itemWalletSavedCreditCardIvCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardIvCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardLlCreditCardDetail;
      LinearLayout itemWalletSavedCreditCardLlCreditCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardLlCreditCardDetail == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardLlCvc;
      LinearLayout itemWalletSavedCreditCardLlCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardLlCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardLlDetails;
      RelativeLayout itemWalletSavedCreditCardLlDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardLlDetails == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardTiCvc;
      TTextInput itemWalletSavedCreditCardTiCvc = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardTiCvc == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardTiExpiryDate;
      TTextInput itemWalletSavedCreditCardTiExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardTiExpiryDate == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardTvCreditCardBank;
      TTextView itemWalletSavedCreditCardTvCreditCardBank = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardTvCreditCardBank == null) {
        break missingId;
      }

      id = R.id.itemWalletSavedCreditCardTvCreditCardName;
      TTextView itemWalletSavedCreditCardTvCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardTvCreditCardName == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all thirteen views were found.
      id = R.id.itemWalletSavedCreditCardTvDefaultCreditCard;
      TTextView itemWalletSavedCreditCardTvDefaultCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletSavedCreditCardTvDefaultCreditCard == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemSavedWalletCreditCardBinding((RelativeLayout) rootView,
          itemWalletSavedCreditCardClCreditCard, itemWalletSavedCreditCardCvCreditCard,
          itemWalletSavedCreditCardEtAddCvc, itemWalletSavedCreditCardEtExpiryDate,
          itemWalletSavedCreditCardIvCvc, itemWalletSavedCreditCardLlCreditCardDetail,
          itemWalletSavedCreditCardLlCvc, itemWalletSavedCreditCardLlDetails,
          itemWalletSavedCreditCardTiCvc, itemWalletSavedCreditCardTiExpiryDate,
          itemWalletSavedCreditCardTvCreditCardBank, itemWalletSavedCreditCardTvCreditCardName,
          itemWalletSavedCreditCardTvDefaultCreditCard);
    }
    // Turns the numeric id left by the failed lookup into its full resource name of the form
    // package:id/entry, for example ending in id/itemWalletSavedCreditCardIvCvc when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. The message names only
    // the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
