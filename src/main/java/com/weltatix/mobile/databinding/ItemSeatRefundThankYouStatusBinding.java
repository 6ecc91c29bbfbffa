/*
 * Binds the refund thank-you status card. It inflates the card's layout, looks up its three
 * required child views and keeps them in public final fields next to the card root. Both inflate
 * overloads end in bind, so each instance comes from bind's lookup. bind either returns a binding
 * with every view filled in or throws with the ID of the view it could not find.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemSeatRefundThankYouStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TTextView frSeatRefundThankYouTvSuccess;

  @NonNull
  public final ConstraintLayout itemSeatRefundThankYouClStatus;

  @NonNull
  public final AppCompatImageView itemSeatRefundThankYouIvStatus;

  private ItemSeatRefundThankYouStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull TTextView frSeatRefundThankYouTvSuccess,
      @NonNull ConstraintLayout itemSeatRefundThankYouClStatus,
      @NonNull AppCompatImageView itemSeatRefundThankYouIvStatus) {
    this.rootView = rootView;
    this.frSeatRefundThankYouTvSuccess = frSeatRefundThankYouTvSuccess;
    this.itemSeatRefundThankYouClStatus = itemSeatRefundThankYouClStatus;
    this.itemSeatRefundThankYouIvStatus = itemSeatRefundThankYouIvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatRefundThankYouStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatRefundThankYouStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false, and the view is attached by hand afterwards, so root
    // stays the inflated card rather than becoming the parent. parent is still passed so the
    // card's layout params are built from it. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_seat_refund_thank_you_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatRefundThankYouStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first view
    // that was not found, checked in the order text, container, image.
    missingId: {
      id = R.id.frSeatRefundThankYou_tvSuccess;
      TTextView frSeatRefundThankYouTvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (frSeatRefundThankYouTvSuccess == null) {
        break missingId;
      }

      id = R.id.itemSeatRefundThankYou_clStatus;
      ConstraintLayout itemSeatRefundThankYouClStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatRefundThankYouClStatus == null) {
        break missingId;
      }

      id = R.id.itemSeatRefundThankYou_ivStatus;
      AppCompatImageView itemSeatRefundThankYouIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatRefundThankYouIvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root throws
      // ClassCastException here.
      return new ItemSeatRefundThankYouStatusBinding((MaterialCardView) rootView,
          frSeatRefundThankYouTvSuccess, itemSeatRefundThankYouClStatus,
          itemSeatRefundThankYouIvStatus);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
