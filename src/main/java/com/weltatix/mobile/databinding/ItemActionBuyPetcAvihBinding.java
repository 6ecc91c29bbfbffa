/*
 * Binds a card item layout through view binding. bind uses the root CardView itself as one field
 * and looks up a required image child by id. A missing child makes bind jump out of the labeled
 * block and throw a NullPointerException carrying the id's resource name. inflate always creates
 * the tree unattached and adds it to the parent itself only when asked.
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

public final class ItemActionBuyPetcAvihBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CardView frPetcAvihOptionCvPetcAvih;

  @NonNull
  public final ImageView frPetcAvihOptionIvPurchasePetcAvih;

  private ItemActionBuyPetcAvihBinding(@NonNull CardView rootView,
      @NonNull CardView frPetcAvihOptionCvPetcAvih,
      @NonNull ImageView frPetcAvihOptionIvPurchasePetcAvih) {
    this.rootView = rootView;
    this.frPetcAvihOptionCvPetcAvih = frPetcAvihOptionCvPetcAvih;
    this.frPetcAvihOptionIvPurchasePetcAvih = frPetcAvihOptionIvPurchasePetcAvih;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBuyPetcAvihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBuyPetcAvihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps parent's layout params while returning the item view rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_action_buy_petc_avih, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBuyPetcAvihBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a non-CardView root throws ClassCastException, not the
      // missing-id error.
      CardView frPetcAvihOptionCvPetcAvih = (CardView) rootView;

      // id is set before the lookup so the error path below can report which view was absent.
      id = R.id.frPetcAvihOption_ivPurchasePetcAvih;
      ImageView frPetcAvihOptionIvPurchasePetcAvih = ViewBindings.findChildViewById(rootView, id);
      if (frPetcAvihOptionIvPurchasePetcAvih == null) {
        break missingId;
      }

      return new ItemActionBuyPetcAvihBinding((CardView) rootView, frPetcAvihOptionCvPetcAvih,
          frPetcAvihOptionIvPurchasePetcAvih);
    }
    // Reached only through the break above; the resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
