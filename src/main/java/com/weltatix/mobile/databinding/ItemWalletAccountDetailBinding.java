/*
 * View binding for the wallet account detail item. It inflates the layout and looks up thirteen
 * child views by id, keeping them as final fields next to the root ConstraintLayout. inflate
 * always inflates unattached, adds the view to the parent itself when asked, and then calls bind.
 * Because the constructor is private, bind is the only way an instance is created. bind stops at
 * the first view it cannot find and throws a NullPointerException that names that id. Nothing is
 * observed or rebound: the fields are fixed once the instance is built.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public final class ItemWalletAccountDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). bind casts the bound view to ConstraintLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemWalletAccountDetailClDate;

  @NonNull
  public final View itemWalletAccountDetailDivider1;

  @NonNull
  public final View itemWalletAccountDetailDivider2;

  @NonNull
  public final AppCompatImageView itemWalletAccountDetailIvInfo;

  @NonNull
  public final LinearLayout itemWalletAccountDetailLlDate;

  @NonNull
  public final AutofitTextView itemWalletAccountDetailTvActivityLastTimeUse;

  @NonNull
  public final TTextView itemWalletAccountDetailTvActivityName;

  @NonNull
  public final AppCompatImageView itemWalletAccountDetailTvActivityNameIcon;

  @NonNull
  public final AutofitTextView itemWalletAccountDetailTvActivityPending;

  @NonNull
  public final AutofitTextView itemWalletAccountDetailTvActivityPrice;

  @NonNull
  public final TTextView itemWalletAccountDetailTvDateDay;

  @NonNull
  public final TTextView itemWalletAccountDetailTvDateMonth;

  @NonNull
  public final TTextView itemWalletAccountDetailTvDateYear;

  /**
   * Called only from bind, after every lookup has succeeded, so each field holds a non-null view.
   */
  private ItemWalletAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemWalletAccountDetailClDate,
      @NonNull View itemWalletAccountDetailDivider1, @NonNull View itemWalletAccountDetailDivider2,
      @NonNull AppCompatImageView itemWalletAccountDetailIvInfo,
      @NonNull LinearLayout itemWalletAccountDetailLlDate,
      @NonNull AutofitTextView itemWalletAccountDetailTvActivityLastTimeUse,
      @NonNull TTextView itemWalletAccountDetailTvActivityName,
      @NonNull AppCompatImageView itemWalletAccountDetailTvActivityNameIcon,
      @NonNull AutofitTextView itemWalletAccountDetailTvActivityPending,
      @NonNull AutofitTextView itemWalletAccountDetailTvActivityPrice,
      @NonNull TTextView itemWalletAccountDetailTvDateDay,
      @NonNull TTextView itemWalletAccountDetailTvDateMonth,
      @NonNull TTextView itemWalletAccountDetailTvDateYear) {
    this.rootView = rootView;
    this.itemWalletAccountDetailClDate = itemWalletAccountDetailClDate;
    this.itemWalletAccountDetailDivider1 = itemWalletAccountDetailDivider1;
    this.itemWalletAccountDetailDivider2 = itemWalletAccountDetailDivider2;
    this.itemWalletAccountDetailIvInfo = itemWalletAccountDetailIvInfo;
    this.itemWalletAccountDetailLlDate = itemWalletAccountDetailLlDate;
    this.itemWalletAccountDetailTvActivityLastTimeUse = itemWalletAccountDetailTvActivityLastTimeUse;
    this.itemWalletAccountDetailTvActivityName = itemWalletAccountDetailTvActivityName;
    this.itemWalletAccountDetailTvActivityNameIcon = itemWalletAccountDetailTvActivityNameIcon;
    this.itemWalletAccountDetailTvActivityPending = itemWalletAccountDetailTvActivityPending;
    this.itemWalletAccountDetailTvActivityPrice = itemWalletAccountDetailTvActivityPrice;
    this.itemWalletAccountDetailTvDateDay = itemWalletAccountDetailTvDateDay;
    this.itemWalletAccountDetailTvDateMonth = itemWalletAccountDetailTvDateMonth;
    this.itemWalletAccountDetailTvDateYear = itemWalletAccountDetailTvDateYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemWalletAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent supplies layout parameters, and the caller must add
    // getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root. With true it
    // would return the parent, and bind would then cast and search the wrong view. The parent is
    // still passed so its layout parameters are used.
    View root = inflater.inflate(R.layout.item_wallet_account_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAccountDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names the
    // view that failed.
    int id;
    // A labelled block. Any failed lookup breaks out past the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.itemWalletAccountDetailClDate;
      // findChildViewById searches the views beneath the root. Its generic return type means that
      // a view with this id but the wrong class fails with a ClassCastException here instead of
      // returning null.
      ConstraintLayout itemWalletAccountDetailClDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailClDate == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailDivider1;
      View itemWalletAccountDetailDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailDivider1 == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailDivider2;
      View itemWalletAccountDetailDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailDivider2 == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailIvInfo;
      AppCompatImageView itemWalletAccountDetailIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailIvInfo == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailLlDate;
      LinearLayout itemWalletAccountDetailLlDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailLlDate == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if several views are missing, the error names the
      // first one.
      id = R.id.itemWalletAccountDetailTvActivityLastTimeUse;
      AutofitTextView itemWalletAccountDetailTvActivityLastTimeUse = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvActivityLastTimeUse == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvActivityName;
      TTextView itemWalletAccountDetailTvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvActivityName == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvActivityNameIcon;
      AppCompatImageView itemWalletAccountDetailTvActivityNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvActivityNameIcon == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvActivityPending;
      AutofitTextView itemWalletAccountDetailTvActivityPending = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvActivityPending == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvActivityPrice;
      AutofitTextView itemWalletAccountDetailTvActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvActivityPrice == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvDateDay;
      TTextView itemWalletAccountDetailTvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvDateDay == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvDateMonth;
      TTextView itemWalletAccountDetailTvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvDateMonth == null) {
        break missingId;
      }

      id = R.id.itemWalletAccountDetailTvDateYear;
      TTextView itemWalletAccountDetailTvDateYear = ViewBindings.findChildViewById(rootView, id);
      if (itemWalletAccountDetailTvDateYear == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast fails if the bound view is
      // not a ConstraintLayout.
      return new ItemWalletAccountDetailBinding((ConstraintLayout) rootView,
          itemWalletAccountDetailClDate, itemWalletAccountDetailDivider1,
          itemWalletAccountDetailDivider2, itemWalletAccountDetailIvInfo,
          itemWalletAccountDetailLlDate, itemWalletAccountDetailTvActivityLastTimeUse,
          itemWalletAccountDetailTvActivityName, itemWalletAccountDetailTvActivityNameIcon,
          itemWalletAccountDetailTvActivityPending, itemWalletAccountDetailTvActivityPrice,
          itemWalletAccountDetailTvDateDay, itemWalletAccountDetailTvDateMonth,
          itemWalletAccountDetailTvDateYear);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, a missing
    // day view gives "Missing required view with ID:
    // <package>:id/itemWalletAccountDetailTvDateDay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
