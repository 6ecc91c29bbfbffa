/*
 * Holds direct references to the four child views of the airport map item layout, with no
 * variables or data binding involved. inflate creates the layout and hands its root to bind, which
 * looks up each child by id in a fixed order and builds the holder only when all of them are
 * found. The root is cast to ConstraintLayout and returned by getRoot.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemAirportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TTextView airportCode;

  @NonNull
  public final AppCompatImageView airportImage;

  @NonNull
  public final TTextView airportTitle;

  @NonNull
  public final AppCompatImageView arrowIcon;

  private ItemAirportMapBinding(@NonNull ConstraintLayout rootView, @NonNull TTextView airportCode,
      @NonNull AppCompatImageView airportImage, @NonNull TTextView airportTitle,
      @NonNull AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.airportCode = airportCode;
    this.airportImage = airportImage;
    this.airportTitle = airportTitle;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root; when
    // attachToParent is true the root is then added to parent, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_airport_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirportMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id of the view that
    // was not found; when several are missing, the first one in this order is reported.
    missingId: {
      id = R.id.airportCode;
      TTextView airportCode = ViewBindings.findChildViewById(rootView, id);
      if (airportCode == null) {
        break missingId;
      }

      id = R.id.airportImage;
      AppCompatImageView airportImage = ViewBindings.findChildViewById(rootView, id);
      if (airportImage == null) {
        break missingId;
      }

      id = R.id.airportTitle;
      TTextView airportTitle = ViewBindings.findChildViewById(rootView, id);
      if (airportTitle == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast assumes rootView is the root ConstraintLayout of item_airport_map; any other root
      // type throws ClassCastException.
      return new ItemAirportMapBinding((ConstraintLayout) rootView, airportCode, airportImage,
          airportTitle, arrowIcon);
    }
    // Turns the id into its resource name for the message, e.g.
    // "com.weltatix.mobile:id/airportCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
