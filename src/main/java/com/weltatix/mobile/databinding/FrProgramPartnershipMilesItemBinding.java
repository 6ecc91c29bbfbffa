/*
 * Binds a miles item, a LinearLayout holding an icon and a TTextView, to typed fields. inflate
 * creates the view from fr_program_partnership_miles_item and passes it to bind. bind looks up
 * each child by id and throws when either is missing.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class FrProgramPartnershipMilesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frProgramPartnerShipIvMiles;

  @NonNull
  public final TTextView frProgramPartnerShipTvMiles;

  private FrProgramPartnershipMilesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frProgramPartnerShipIvMiles,
      @NonNull TTextView frProgramPartnerShipTvMiles) {
    this.rootView = rootView;
    this.frProgramPartnerShipIvMiles = frProgramPartnerShipIvMiles;
    this.frProgramPartnerShipTvMiles = frProgramPartnerShipTvMiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramPartnershipMilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProgramPartnershipMilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the flag checked below is the
    // only way the view is added.
    View root = inflater.inflate(R.layout.fr_program_partnership_miles_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProgramPartnershipMilesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so when both views are missing the error names the icon's id.
      id = R.id.frProgramPartnerShip_ivMiles;
      ImageView frProgramPartnerShipIvMiles = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipIvMiles == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the error always names the view that failed.
      id = R.id.frProgramPartnerShip_tvMiles;
      TTextView frProgramPartnerShipTvMiles = ViewBindings.findChildViewById(rootView, id);
      if (frProgramPartnerShipTvMiles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FrProgramPartnershipMilesItemBinding((LinearLayout) rootView,
          frProgramPartnerShipIvMiles, frProgramPartnerShipTvMiles);
    }
    // For example, a missing text view produces a message ending in the resource name of
    // frProgramPartnerShip_tvMiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
