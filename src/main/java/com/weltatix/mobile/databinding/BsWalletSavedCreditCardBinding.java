/*
 * Holds typed references to the views of the saved-credit-card sheet layout so callers need not
 * look them up one by one. Either inflate overload inflates R.layout.bs_wallet_saved_credit_card
 * and passes the result to bind. bind finds each child by id and builds the instance through the
 * private constructor; it can also be called on a view inflated elsewhere. The root view must be a
 * RelativeLayout and every listed child must exist below it, or bind throws. All fields are final,
 * so the references stay fixed for the life of the binding.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class BsWalletSavedCreditCardBinding implements ViewBinding {
  /**
   * The same object as bsWalletSavedCreditCardRlRoot, because bind passes the root cast to
   * RelativeLayout into both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TButton bsWalletSavedCreditCardBtnContinue;

  @NonNull
  public final ConstraintLayout bsWalletSavedCreditCardClTitle;

  @NonNull
  public final AppCompatImageView bsWalletSavedCreditCardIvClose;

  @NonNull
  public final LinearLayout bsWalletSavedCreditCardLlNewCreditCard;

  @NonNull
  public final RelativeLayout bsWalletSavedCreditCardRlRoot;

  @NonNull
  public final RecyclerView bsWalletSavedCreditCardRvItems;

  @NonNull
  public final TTextView bsWalletSavedCreditCardTvDescription;

  @NonNull
  public final TTextView bsWalletSavedCreditCardTvTitle;

  @NonNull
  public final LinearLayout bsWalletSavedCreditCardllClose;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private BsWalletSavedCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TButton bsWalletSavedCreditCardBtnContinue,
      @NonNull ConstraintLayout bsWalletSavedCreditCardClTitle,
      @NonNull AppCompatImageView bsWalletSavedCreditCardIvClose,
      @NonNull LinearLayout bsWalletSavedCreditCardLlNewCreditCard,
      @NonNull RelativeLayout bsWalletSavedCreditCardRlRoot,
      @NonNull RecyclerView bsWalletSavedCreditCardRvItems,
      @NonNull TTextView bsWalletSavedCreditCardTvDescription,
      @NonNull TTextView bsWalletSavedCreditCardTvTitle,
      @NonNull LinearLayout bsWalletSavedCreditCardllClose) {
    this.rootView = rootView;
    this.bsWalletSavedCreditCardBtnContinue = bsWalletSavedCreditCardBtnContinue;
    this.bsWalletSavedCreditCardClTitle = bsWalletSavedCreditCardClTitle;
    this.bsWalletSavedCreditCardIvClose = bsWalletSavedCreditCardIvClose;
    this.bsWalletSavedCreditCardLlNewCreditCard = bsWalletSavedCreditCardLlNewCreditCard;
    this.bsWalletSavedCreditCardRlRoot = bsWalletSavedCreditCardRlRoot;
    this.bsWalletSavedCreditCardRvItems = bsWalletSavedCreditCardRvItems;
    this.bsWalletSavedCreditCardTvDescription = bsWalletSavedCreditCardTvDescription;
    this.bsWalletSavedCreditCardTvTitle = bsWalletSavedCreditCardTvTitle;
    this.bsWalletSavedCreditCardllClose = bsWalletSavedCreditCardllClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsWalletSavedCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsWalletSavedCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is inflated against parent only for
    // layout params and added by hand below, so bind always receives the inflated root and never
    // parent.
    View root = inflater.inflate(R.layout.bs_wallet_saved_credit_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsWalletSavedCreditCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // With both the continue button and the title layout absent, id still holds
    // R.id.bsWalletSavedCreditCardBtnContinue when the block is left.
    missingId: {
      id = R.id.bsWalletSavedCreditCardBtnContinue;
      // ViewBindings.findChildViewById searches below rootView, so a view with this id must sit
      // inside the root rather than be the root itself.
      TButton bsWalletSavedCreditCardBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardBtnContinue == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardClTitle;
      ConstraintLayout bsWalletSavedCreditCardClTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardClTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardIvClose;
      AppCompatImageView bsWalletSavedCreditCardIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardIvClose == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardLlNewCreditCard;
      LinearLayout bsWalletSavedCreditCardLlNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardLlNewCreditCard == null) {
        break missingId;
      }

      // This field is not looked up by id; the root view itself is cast. A root that is not a
      // RelativeLayout therefore fails here with a ClassCastException rather than through the
      // missing-view path.
      RelativeLayout bsWalletSavedCreditCardRlRoot = (RelativeLayout) rootView;

      id = R.id.bsWalletSavedCreditCardRvItems;
      RecyclerView bsWalletSavedCreditCardRvItems = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardRvItems == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardTvDescription;
      TTextView bsWalletSavedCreditCardTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardTvDescription == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardTvTitle;
      TTextView bsWalletSavedCreditCardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardTvTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletSavedCreditCardllClose;
      LinearLayout bsWalletSavedCreditCardllClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletSavedCreditCardllClose == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field is filled.
      return new BsWalletSavedCreditCardBinding((RelativeLayout) rootView,
          bsWalletSavedCreditCardBtnContinue, bsWalletSavedCreditCardClTitle,
          bsWalletSavedCreditCardIvClose, bsWalletSavedCreditCardLlNewCreditCard,
          bsWalletSavedCreditCardRlRoot, bsWalletSavedCreditCardRvItems,
          bsWalletSavedCreditCardTvDescription, bsWalletSavedCreditCardTvTitle,
          bsWalletSavedCreditCardllClose);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so the caller sees which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
