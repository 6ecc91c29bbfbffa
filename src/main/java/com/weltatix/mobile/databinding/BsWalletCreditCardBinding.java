/*
 * Gives typed access to the views of the bs_wallet_credit_card layout, whose root must be a
 * RelativeLayout. inflate creates the hierarchy and hands it to bind. bind looks up each required
 * view under the root in turn, and reaches the included layout through a
 * LayoutBottomPriceAndContinueBinding. The first lookup that fails ends the search and raises an
 * exception naming that id. An instance is built only when every lookup succeeds, so each field
 * holds a non-null value.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class BsWalletCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bsWalletCreditCardClTitle;

  @NonNull
  public final AppCompatImageView bsWalletCreditCardIvClose;

  @NonNull
  public final LinearLayout bsWalletCreditCardLlClose;

  @NonNull
  public final LinearLayout bsWalletCreditCardLlNewCreditCard;

  /**
   * Binding for the included layout, built by LayoutBottomPriceAndContinueBinding.bind from the
   * view found under bsWalletCreditCard_llTaxLayout.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding bsWalletCreditCardLlTaxLayout;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout bsWalletCreditCardRoot;

  @NonNull
  public final RecyclerView bsWalletCreditCardRvItems;

  @NonNull
  public final TTextView bsWalletCreditCardTvDescription;

  @NonNull
  public final TTextView bsWalletCreditCardTvTitle;

  @NonNull
  public final View line;

  private BsWalletCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bsWalletCreditCardClTitle,
      @NonNull AppCompatImageView bsWalletCreditCardIvClose,
      @NonNull LinearLayout bsWalletCreditCardLlClose,
      @NonNull LinearLayout bsWalletCreditCardLlNewCreditCard,
      @NonNull LayoutBottomPriceAndContinueBinding bsWalletCreditCardLlTaxLayout,
      @NonNull RelativeLayout bsWalletCreditCardRoot, @NonNull RecyclerView bsWalletCreditCardRvItems,
      @NonNull TTextView bsWalletCreditCardTvDescription,
      @NonNull TTextView bsWalletCreditCardTvTitle, @NonNull View line) {
    this.rootView = rootView;
    this.bsWalletCreditCardClTitle = bsWalletCreditCardClTitle;
    this.bsWalletCreditCardIvClose = bsWalletCreditCardIvClose;
    this.bsWalletCreditCardLlClose = bsWalletCreditCardLlClose;
    this.bsWalletCreditCardLlNewCreditCard = bsWalletCreditCardLlNewCreditCard;
    this.bsWalletCreditCardLlTaxLayout = bsWalletCreditCardLlTaxLayout;
    this.bsWalletCreditCardRoot = bsWalletCreditCardRoot;
    this.bsWalletCreditCardRvItems = bsWalletCreditCardRvItems;
    this.bsWalletCreditCardTvDescription = bsWalletCreditCardTvDescription;
    this.bsWalletCreditCardTvTitle = bsWalletCreditCardTvTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsWalletCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return parent
    // instead of the new root, and bind would search the wrong view; parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bs_wallet_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsWalletCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the first view not found. For example, a layout lacking bsWalletCreditCard_rvItems
    // reaches the throw with that id.
    missingId: {
      id = R.id.bsWalletCreditCard_clTitle;
      ConstraintLayout bsWalletCreditCardClTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardClTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_ivClose;
      AppCompatImageView bsWalletCreditCardIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardIvClose == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_llClose;
      LinearLayout bsWalletCreditCardLlClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardLlClose == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_llNewCreditCard;
      LinearLayout bsWalletCreditCardLlNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardLlNewCreditCard == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_llTaxLayout;
      View bsWalletCreditCardLlTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardLlTaxLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are resolved by
      // LayoutBottomPriceAndContinueBinding.bind.
      LayoutBottomPriceAndContinueBinding bsWalletCreditCardLlTaxLayoutBinding = LayoutBottomPriceAndContinueBinding.bind(bsWalletCreditCardLlTaxLayout);

      // Throws ClassCastException if rootView is not a RelativeLayout; no id lookup is needed
      // because this is the root itself.
      RelativeLayout bsWalletCreditCardRoot = (RelativeLayout) rootView;

      id = R.id.bsWalletCreditCard_rvItems;
      RecyclerView bsWalletCreditCardRvItems = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardRvItems == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_tvDescription;
      TTextView bsWalletCreditCardTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardTvDescription == null) {
        break missingId;
      }

      id = R.id.bsWalletCreditCard_tvTitle;
      TTextView bsWalletCreditCardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletCreditCardTvTitle == null) {
        break missingId;
      }

      // R.id.line carries no layout prefix, so any view with that id under the root satisfies this
      // lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new BsWalletCreditCardBinding((RelativeLayout) rootView, bsWalletCreditCardClTitle,
          bsWalletCreditCardIvClose, bsWalletCreditCardLlClose, bsWalletCreditCardLlNewCreditCard,
          bsWalletCreditCardLlTaxLayoutBinding, bsWalletCreditCardRoot, bsWalletCreditCardRvItems,
          bsWalletCreditCardTvDescription, bsWalletCreditCardTvTitle, line);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // point is reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
