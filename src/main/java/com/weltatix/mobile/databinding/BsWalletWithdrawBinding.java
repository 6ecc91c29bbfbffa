/*
 * Binds the views of the wallet withdraw layout to typed final fields. The inflate overloads
 * inflate R.layout.bs_wallet_withdraw and hand the root to bind. bind finds each child by id in
 * field order, stops at the first one it cannot find, and reports that id by resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor,
 * which copies the views into the fields. The root must be a RelativeLayout, and it is exposed
 * twice: through getRoot and through bsWalletSavedCreditCardRlRoot.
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
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class BsWalletWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.bsEcoExtra_tvTitle rather than by an id with the bsWalletWithdraw prefix.
   * Renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TTextView bsEcoExtraTvTitle;

  /**
   * Not found by id: bind fills it with the root view cast to RelativeLayout, so it shares the
   * object held in rootView.
   */
  @NonNull
  public final RelativeLayout bsWalletSavedCreditCardRlRoot;

  @NonNull
  public final TButton bsWalletWithdrawBtnContinue;

  @NonNull
  public final ConstraintLayout bsWalletWithdrawClCard;

  @NonNull
  public final ConstraintLayout bsWalletWithdrawClInfo;

  @NonNull
  public final ConstraintLayout bsWalletWithdrawClInfoWarn;

  @NonNull
  public final ConstraintLayout bsWalletWithdrawClTitle;

  @NonNull
  public final AppCompatImageView bsWalletWithdrawClTitleIvClose;

  @NonNull
  public final LinearLayout bsWalletWithdrawClTitleLlClose;

  @NonNull
  public final AppCompatImageView bsWalletWithdrawIvBottomWarningInfo;

  @NonNull
  public final AppCompatImageView bsWalletWithdrawIvCard;

  @NonNull
  public final AppCompatImageView bsWalletWithdrawIvTkWarningInfo;

  @NonNull
  public final RelativeLayout bsWalletWithdrawRlWithdrawTitle;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvBottomWarning;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvTkWarning;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvTotalBalance;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvTotalBalanceText;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvWithdrawTitle;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvWithdrawTotal;

  @NonNull
  public final AutofitTextView bsWalletWithdrawTvWithdrawTotalBalance;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries
   * R.id.bsWalletWithdrawView.
   */
  @NonNull
  public final View bsWalletWithdrawView;

  /**
   * Private, so instances come only from bind after each lookup has returned a non-null view. The
   * parameter order must match the argument order of the call in bind. Several neighbouring
   * parameters share a type, such as the AutofitTextView run, so a swap would still compile and
   * silently cross the fields.
   */
  private BsWalletWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TTextView bsEcoExtraTvTitle,
      @NonNull RelativeLayout bsWalletSavedCreditCardRlRoot,
      @NonNull TButton bsWalletWithdrawBtnContinue,
      @NonNull ConstraintLayout bsWalletWithdrawClCard,
      @NonNull ConstraintLayout bsWalletWithdrawClInfo,
      @NonNull ConstraintLayout bsWalletWithdrawClInfoWarn,
      @NonNull ConstraintLayout bsWalletWithdrawClTitle,
      @NonNull AppCompatImageView bsWalletWithdrawClTitleIvClose,
      @NonNull LinearLayout bsWalletWithdrawClTitleLlClose,
      @NonNull AppCompatImageView bsWalletWithdrawIvBottomWarningInfo,
      @NonNull AppCompatImageView bsWalletWithdrawIvCard,
      @NonNull AppCompatImageView bsWalletWithdrawIvTkWarningInfo,
      @NonNull RelativeLayout bsWalletWithdrawRlWithdrawTitle,
      @NonNull AutofitTextView bsWalletWithdrawTvBottomWarning,
      @NonNull AutofitTextView bsWalletWithdrawTvTkWarning,
      @NonNull AutofitTextView bsWalletWithdrawTvTotalBalance,
      @NonNull AutofitTextView bsWalletWithdrawTvTotalBalanceText,
      @NonNull AutofitTextView bsWalletWithdrawTvWithdrawTitle,
      @NonNull AutofitTextView bsWalletWithdrawTvWithdrawTotal,
      @NonNull AutofitTextView bsWalletWithdrawTvWithdrawTotalBalance,
      @NonNull View bsWalletWithdrawView) {
    this.rootView = rootView;
    this.bsEcoExtraTvTitle = bsEcoExtraTvTitle;
    this.bsWalletSavedCreditCardRlRoot = bsWalletSavedCreditCardRlRoot;
    this.bsWalletWithdrawBtnContinue = bsWalletWithdrawBtnContinue;
    this.bsWalletWithdrawClCard = bsWalletWithdrawClCard;
    this.bsWalletWithdrawClInfo = bsWalletWithdrawClInfo;
    this.bsWalletWithdrawClInfoWarn = bsWalletWithdrawClInfoWarn;
    this.bsWalletWithdrawClTitle = bsWalletWithdrawClTitle;
    this.bsWalletWithdrawClTitleIvClose = bsWalletWithdrawClTitleIvClose;
    this.bsWalletWithdrawClTitleLlClose = bsWalletWithdrawClTitleLlClose;
    this.bsWalletWithdrawIvBottomWarningInfo = bsWalletWithdrawIvBottomWarningInfo;
    this.bsWalletWithdrawIvCard = bsWalletWithdrawIvCard;
    this.bsWalletWithdrawIvTkWarningInfo = bsWalletWithdrawIvTkWarningInfo;
    this.bsWalletWithdrawRlWithdrawTitle = bsWalletWithdrawRlWithdrawTitle;
    this.bsWalletWithdrawTvBottomWarning = bsWalletWithdrawTvBottomWarning;
    this.bsWalletWithdrawTvTkWarning = bsWalletWithdrawTvTkWarning;
    this.bsWalletWithdrawTvTotalBalance = bsWalletWithdrawTvTotalBalance;
    this.bsWalletWithdrawTvTotalBalanceText = bsWalletWithdrawTvTotalBalanceText;
    this.bsWalletWithdrawTvWithdrawTitle = bsWalletWithdrawTvWithdrawTitle;
    this.bsWalletWithdrawTvWithdrawTotal = bsWalletWithdrawTvWithdrawTotal;
    this.bsWalletWithdrawTvWithdrawTotalBalance = bsWalletWithdrawTvWithdrawTotalBalance;
    this.bsWalletWithdrawView = bsWalletWithdrawView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind. When inflate was called with attachToParent true, this is
    // the child added to parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static BsWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself. Attaching is done
    // separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.bs_wallet_withdraw, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the views it expects.
    return bind(root);
  }

  @NonNull
  public static BsWalletWithdrawBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup writes its id before searching, so on a break id names the view just tried.
    // Order decides which view is reported when several are missing. With both the close icon and
    // the card image absent, the message names R.id.bsWalletWithdrawClTitleIvClose, because it is
    // checked first.
    missingId: {
      id = R.id.bsEcoExtra_tvTitle;
      // findChildViewById searches below rootView. A root that is not a ViewGroup, or an id absent
      // from the layout, gives null and ends the block.
      TTextView bsEcoExtraTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsEcoExtraTvTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field is the root itself. A root of another class
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout bsWalletSavedCreditCardRlRoot = (RelativeLayout) rootView;

      id = R.id.bsWalletWithdrawBtnContinue;
      TButton bsWalletWithdrawBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawBtnContinue == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClCard;
      ConstraintLayout bsWalletWithdrawClCard = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClCard == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClInfo;
      ConstraintLayout bsWalletWithdrawClInfo = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClInfo == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClInfoWarn;
      ConstraintLayout bsWalletWithdrawClInfoWarn = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClInfoWarn == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClTitle;
      ConstraintLayout bsWalletWithdrawClTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClTitleIvClose;
      AppCompatImageView bsWalletWithdrawClTitleIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClTitleIvClose == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawClTitleLlClose;
      LinearLayout bsWalletWithdrawClTitleLlClose = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawClTitleLlClose == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawIvBottomWarningInfo;
      AppCompatImageView bsWalletWithdrawIvBottomWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawIvBottomWarningInfo == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawIvCard;
      AppCompatImageView bsWalletWithdrawIvCard = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawIvCard == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawIvTkWarningInfo;
      AppCompatImageView bsWalletWithdrawIvTkWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawIvTkWarningInfo == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawRlWithdrawTitle;
      // A RelativeLayout inside the root, found by id like the other children and distinct from
      // the root cast above.
      RelativeLayout bsWalletWithdrawRlWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawRlWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvBottomWarning;
      AutofitTextView bsWalletWithdrawTvBottomWarning = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvBottomWarning == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvTkWarning;
      AutofitTextView bsWalletWithdrawTvTkWarning = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvTkWarning == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvTotalBalance;
      AutofitTextView bsWalletWithdrawTvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvTotalBalance == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvTotalBalanceText;
      AutofitTextView bsWalletWithdrawTvTotalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvTotalBalanceText == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvWithdrawTitle;
      AutofitTextView bsWalletWithdrawTvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvWithdrawTotal;
      AutofitTextView bsWalletWithdrawTvWithdrawTotal = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvWithdrawTotal == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawTvWithdrawTotalBalance;
      AutofitTextView bsWalletWithdrawTvWithdrawTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawTvWithdrawTotalBalance == null) {
        break missingId;
      }

      id = R.id.bsWalletWithdrawView;
      // Last lookup. Passing it means the layout holds every view the fields need.
      View bsWalletWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (bsWalletWithdrawView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. The same cast has already succeeded above,
      // so this one cannot fail.
      return new BsWalletWithdrawBinding((RelativeLayout) rootView, bsEcoExtraTvTitle,
          bsWalletSavedCreditCardRlRoot, bsWalletWithdrawBtnContinue, bsWalletWithdrawClCard,
          bsWalletWithdrawClInfo, bsWalletWithdrawClInfoWarn, bsWalletWithdrawClTitle,
          bsWalletWithdrawClTitleIvClose, bsWalletWithdrawClTitleLlClose,
          bsWalletWithdrawIvBottomWarningInfo, bsWalletWithdrawIvCard,
          bsWalletWithdrawIvTkWarningInfo, bsWalletWithdrawRlWithdrawTitle,
          bsWalletWithdrawTvBottomWarning, bsWalletWithdrawTvTkWarning, bsWalletWithdrawTvTotalBalance,
          bsWalletWithdrawTvTotalBalanceText, bsWalletWithdrawTvWithdrawTitle,
          bsWalletWithdrawTvWithdrawTotal, bsWalletWithdrawTvWithdrawTotalBalance,
          bsWalletWithdrawView);
    }
    // Runs only after a break. It resolves the last id written into id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name. For example, a layout lacking the continue button
    // yields a name ending in id/bsWalletWithdrawBtnContinue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
