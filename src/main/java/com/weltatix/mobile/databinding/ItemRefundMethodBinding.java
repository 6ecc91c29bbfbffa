/*
 * Wraps the item_refund_method layout with one final field per view, so a refund-method row can
 * fill its checkbox, price, method header and detail texts, and wallet warning and banner
 * directly. inflate inflates the layout detached, adds it to the parent if asked, and then passes
 * the root to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root ConstraintLayout is held
 * twice, as rootView for getRoot and as frRefundMethodClMain.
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
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public final class ItemRefundMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as frRefundMethodClMain because bind uses the root
   * itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frRefundMethodClMain;

  @NonNull
  public final ConstraintLayout frRefundMethodClWalletWarning;

  @NonNull
  public final TTextView frRefundMethodTvWalletBanner;

  @NonNull
  public final TCheckBox itemRefundMethodCbMethod;

  @NonNull
  public final ConstraintLayout itemRefundMethodClMethodDetail;

  @NonNull
  public final ImageView itemRefundMethodIvWalletWarning;

  @NonNull
  public final TTextView itemRefundMethodTvMethodDetail;

  @NonNull
  public final TTextView itemRefundMethodTvMethodHeader;

  @NonNull
  public final TTextView itemRefundMethodTvPrice;

  @NonNull
  public final TTextView itemRefundMethodTvWalletWarning;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private ItemRefundMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frRefundMethodClMain,
      @NonNull ConstraintLayout frRefundMethodClWalletWarning,
      @NonNull TTextView frRefundMethodTvWalletBanner, @NonNull TCheckBox itemRefundMethodCbMethod,
      @NonNull ConstraintLayout itemRefundMethodClMethodDetail,
      @NonNull ImageView itemRefundMethodIvWalletWarning,
      @NonNull TTextView itemRefundMethodTvMethodDetail,
      @NonNull TTextView itemRefundMethodTvMethodHeader, @NonNull TTextView itemRefundMethodTvPrice,
      @NonNull TTextView itemRefundMethodTvWalletWarning) {
    this.rootView = rootView;
    this.frRefundMethodClMain = frRefundMethodClMain;
    this.frRefundMethodClWalletWarning = frRefundMethodClWalletWarning;
    this.frRefundMethodTvWalletBanner = frRefundMethodTvWalletBanner;
    this.itemRefundMethodCbMethod = itemRefundMethodCbMethod;
    this.itemRefundMethodClMethodDetail = itemRefundMethodClMethodDetail;
    this.itemRefundMethodIvWalletWarning = itemRefundMethodIvWalletWarning;
    this.itemRefundMethodTvMethodDetail = itemRefundMethodTvMethodDetail;
    this.itemRefundMethodTvMethodHeader = itemRefundMethodTvMethodHeader;
    this.itemRefundMethodTvPrice = itemRefundMethodTvPrice;
    this.itemRefundMethodTvWalletWarning = itemRefundMethodTvWalletWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so that bind always runs
    // on the root row itself before addView adds it to the parent.
    View root = inflater.inflate(R.layout.item_refund_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below can name the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception; the return at its end
    // is the only successful exit.
    missingId: {
      // The cast assumes the inflated root is a ConstraintLayout; any other root throws
      // ClassCastException before any lookup runs.
      ConstraintLayout frRefundMethodClMain = (ConstraintLayout) rootView;

      id = R.id.frRefundMethod_clWalletWarning;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which the check that follows turns into a break.
      ConstraintLayout frRefundMethodClWalletWarning = ViewBindings.findChildViewById(rootView, id);
      if (frRefundMethodClWalletWarning == null) {
        break missingId;
      }

      id = R.id.frRefundMethod_tvWalletBanner;
      TTextView frRefundMethodTvWalletBanner = ViewBindings.findChildViewById(rootView, id);
      if (frRefundMethodTvWalletBanner == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_cbMethod;
      TCheckBox itemRefundMethodCbMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodCbMethod == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_clMethodDetail;
      ConstraintLayout itemRefundMethodClMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodClMethodDetail == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_ivWalletWarning;
      ImageView itemRefundMethodIvWalletWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodIvWalletWarning == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_tvMethodDetail;
      TTextView itemRefundMethodTvMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodTvMethodDetail == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_tvMethodHeader;
      TTextView itemRefundMethodTvMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodTvMethodHeader == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_tvPrice;
      TTextView itemRefundMethodTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodTvPrice == null) {
        break missingId;
      }

      id = R.id.itemRefundMethod_tvWalletWarning;
      TTextView itemRefundMethodTvWalletWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundMethodTvWalletWarning == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. rootView is cast again because the
      // constructor's first parameter has that type.
      return new ItemRefundMethodBinding((ConstraintLayout) rootView, frRefundMethodClMain,
          frRefundMethodClWalletWarning, frRefundMethodTvWalletBanner, itemRefundMethodCbMethod,
          itemRefundMethodClMethodDetail, itemRefundMethodIvWalletWarning,
          itemRefundMethodTvMethodDetail, itemRefundMethodTvMethodHeader, itemRefundMethodTvPrice,
          itemRefundMethodTvWalletWarning);
    }
    // getResourceName turns the numeric id into its resource name; if the price text is missing,
    // for example, the message names itemRefundMethod_tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
