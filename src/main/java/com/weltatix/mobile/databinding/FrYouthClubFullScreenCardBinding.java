/*
 * Plain view binding for the fr_youth_club_full_screen_card layout. inflate builds the view tree,
 * and bind resolves its two required children by id, wrapping the card child in its own
 * ItemMsCardBinding. A missing child stops construction with an exception that names the absent
 * id, so no partly filled object is ever returned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;

public final class FrYouthClubFullScreenCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemMsCardBinding youthCardFrCard;

  @NonNull
  public final AppCompatImageView youthCardIvClose;

  private FrYouthClubFullScreenCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemMsCardBinding youthCardFrCard,
      @NonNull AppCompatImageView youthCardIvClose) {
    this.rootView = rootView;
    this.youthCardFrCard = youthCardFrCard;
    this.youthCardIvClose = youthCardIvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrYouthClubFullScreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrYouthClubFullScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The attach step below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fr_youth_club_full_screen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrYouthClubFullScreenCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    // Each lookup sets id before it can break out, so the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.youthCard_frCard;
      View youthCardFrCard = ViewBindings.findChildViewById(rootView, id);
      if (youthCardFrCard == null) {
        break missingId;
      }
      // The card child is bound as a layout of its own, and its inner views are reached through
      // this nested binding.
      ItemMsCardBinding binding_youthCardFrCard = ItemMsCardBinding.bind(youthCardFrCard);

      id = R.id.youthCard_ivClose;
      AppCompatImageView youthCardIvClose = ViewBindings.findChildViewById(rootView, id);
      if (youthCardIvClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new FrYouthClubFullScreenCardBinding((RelativeLayout) rootView, binding_youthCardFrCard,
          youthCardIvClose);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
