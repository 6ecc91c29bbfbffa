/*
 * Binds a card item layout whose one required child is an image, through view binding. inflate
 * builds the item without attaching it, optionally adds it to the parent, then passes it to bind.
 * bind finds the image by id among the root's children and casts the root to CardView. It throws a
 * NullPointerException with the id's resource name when the image is missing.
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

public final class ItemActionTrackBaggageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView frBaggageOptionIvTrackBaggage;

  private ItemActionTrackBaggageBinding(@NonNull CardView rootView,
      @NonNull ImageView frBaggageOptionIvTrackBaggage) {
    this.rootView = rootView;
    this.frBaggageOptionIvTrackBaggage = frBaggageOptionIvTrackBaggage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTrackBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTrackBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item view, not the parent, which bind requires;
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.item_action_track_baggage, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTrackBaggageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to the error path with id still pointing at it.
    missingId: {
      id = R.id.frBaggageOption_ivTrackBaggage;
      ImageView frBaggageOptionIvTrackBaggage = ViewBindings.findChildViewById(rootView, id);
      if (frBaggageOptionIvTrackBaggage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemActionTrackBaggageBinding((CardView) rootView, frBaggageOptionIvTrackBaggage);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
