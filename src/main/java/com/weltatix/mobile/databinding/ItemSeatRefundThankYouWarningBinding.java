/*
 * Binds the refund thank-you warning card the same way as the status card, with two required
 * children: the status container and the warning image. Every inflate path ends in bind. bind
 * either returns a binding holding both views or throws, naming the first ID it could not find.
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

public final class ItemSeatRefundThankYouWarningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout itemSeatRefundThankYouClStatus;

  @NonNull
  public final AppCompatImageView itemSeatRefundThankYouWarningIv;

  private ItemSeatRefundThankYouWarningBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemSeatRefundThankYouClStatus,
      @NonNull AppCompatImageView itemSeatRefundThankYouWarningIv) {
    this.rootView = rootView;
    this.itemSeatRefundThankYouClStatus = itemSeatRefundThankYouClStatus;
    this.itemSeatRefundThankYouWarningIv = itemSeatRefundThankYouWarningIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatRefundThankYouWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatRefundThankYouWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent by hand, so the returned root is the
    // card itself. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_seat_refund_thank_you_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatRefundThankYouWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view; the container
    // is checked before the image.
    missingId: {
      id = R.id.itemSeatRefundThankYou_clStatus;
      ConstraintLayout itemSeatRefundThankYouClStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatRefundThankYouClStatus == null) {
        break missingId;
      }

      id = R.id.itemSeatRefundThankYouWarning_iv;
      AppCompatImageView itemSeatRefundThankYouWarningIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSeatRefundThankYouWarningIv == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemSeatRefundThankYouWarningBinding((MaterialCardView) rootView,
          itemSeatRefundThankYouClStatus, itemSeatRefundThankYouWarningIv);
    }
    // The failing ID's resource name, not its number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
