/*
 * Binds a card item layout through view binding, holding the root CardView and one required image.
 * inflate creates the item unattached, adds it to the parent only on request, then calls bind.
 * bind searches the root's children for the image id and throws a NullPointerException naming that
 * id's resource when the image is absent, so a returned binding never has a null field.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class ItemActionBuySpeqBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView frBaggageOptionIvPurchaseExtraBaggage;

  private ItemActionBuySpeqBinding(@NonNull CardView rootView,
      @NonNull ImageView frBaggageOptionIvPurchaseExtraBaggage) {
    this.rootView = rootView;
    this.frBaggageOptionIvPurchaseExtraBaggage = frBaggageOptionIvPurchaseExtraBaggage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBuySpeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBuySpeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the item itself, which bind needs as its root;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_action_buy_speq, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBuySpeqBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label straight to the exception, skipping construction.
    missingId: {
      id = R.id.frBaggageOption_ivPurchaseExtraBaggage;
      ImageView frBaggageOptionIvPurchaseExtraBaggage = ViewBindings.findChildViewById(rootView, id);
      if (frBaggageOptionIvPurchaseExtraBaggage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemActionBuySpeqBinding((CardView) rootView, frBaggageOptionIvPurchaseExtraBaggage);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
