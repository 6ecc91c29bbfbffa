/*
 * Holds the views of the wallet total-balance foreground layout item_wallet_info_foreground.
 * inflate builds the tree, and bind looks up the four required children under the root in order.
 * bind then passes them, with the root, to the private constructor. If any child is absent, bind
 * throws with that view's resource name.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public final class ItemWalletInfoForegroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCardArrow;

  @NonNull
  public final AutofitTextView tvDetailTotalBalance;

  @NonNull
  public final AutofitTextView tvTotalBalance;

  @NonNull
  public final AutofitTextView tvTotalBalanceText;

  private ItemWalletInfoForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddCardArrow, @NonNull AutofitTextView tvDetailTotalBalance,
      @NonNull AutofitTextView tvTotalBalance, @NonNull AutofitTextView tvTotalBalanceText) {
    this.rootView = rootView;
    this.ivAddCardArrow = ivAddCardArrow;
    this.tvDetailTotalBalance = tvDetailTotalBalance;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalBalanceText = tvTotalBalanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletInfoForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletInfoForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so that bind receives the
    // inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_info_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletInfoForegroundBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves this block with id still set to that view's id,
    // skipping the later lookups and the constructor.
    missingId: {
      id = R.id.ivAddCardArrow;
      // The generic result is cast on assignment, so a view of another class with this id throws
      // ClassCastException.
      ImageView ivAddCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCardArrow == null) {
        break missingId;
      }

      id = R.id.tvDetailTotalBalance;
      AutofitTextView tvDetailTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      AutofitTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceText;
      AutofitTextView tvTotalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalanceText == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new ItemWalletInfoForegroundBinding((ConstraintLayout) rootView, ivAddCardArrow,
          tvDetailTotalBalance, tvTotalBalance, tvTotalBalanceText);
    }
    // Example: with tvTotalBalance missing, id equals R.id.tvTotalBalance here, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
