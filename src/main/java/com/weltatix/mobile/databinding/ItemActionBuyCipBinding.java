/*
 * Binds a card item layout without data binding. inflate builds the view tree, then bind finds the
 * single required image by id and casts the root to CardView. If the image is absent, bind leaves
 * its labeled block and throws a NullPointerException naming the missing id, so any returned
 * instance has both views set.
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

public final class ItemActionBuyCipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView frBaggageOptionIvPurchaseExtraBaggage;

  private ItemActionBuyCipBinding(@NonNull CardView rootView,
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
  public static ItemActionBuyCipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBuyCipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the item itself is returned for bind; parent still
    // supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_action_buy_cip, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBuyCipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and reaches the error path, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.frBaggageOption_ivPurchaseExtraBaggage;
      ImageView frBaggageOptionIvPurchaseExtraBaggage = ViewBindings.findChildViewById(rootView, id);
      if (frBaggageOptionIvPurchaseExtraBaggage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new ItemActionBuyCipBinding((CardView) rootView, frBaggageOptionIvPurchaseExtraBaggage);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
