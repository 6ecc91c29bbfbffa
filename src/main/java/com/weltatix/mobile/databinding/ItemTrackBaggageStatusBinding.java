/*
 * Holds typed references to the views of the baggage-status list item layout. inflate creates
 * R.layout.item_track_baggage_status and passes the root to bind. bind looks up each required view
 * by id, and either builds the binding from all of them or throws, naming the first id it could
 * not find. The fields are final and set once by the private constructor, so a binding always
 * points at the views of the root it was built from.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public final class ItemTrackBaggageStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBaggageStatusClBox;

  @NonNull
  public final LinearLayout itemBaggageStatusLlBaggages;

  @NonNull
  public final TTextView itemBaggageStatusTvChecked;

  @NonNull
  public final TTextView itemBaggageStatusTvName;

  @NonNull
  public final TTextView itemBaggageStatusTvNameInitials;

  @NonNull
  public final TTextView itemBaggageStatusTvPiece;

  @NonNull
  public final View itemBaggageStatusVSeparator;

  @NonNull
  public final View itemBaggageStatusVShadow;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ItemTrackBaggageStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBaggageStatusClBox,
      @NonNull LinearLayout itemBaggageStatusLlBaggages,
      @NonNull TTextView itemBaggageStatusTvChecked, @NonNull TTextView itemBaggageStatusTvName,
      @NonNull TTextView itemBaggageStatusTvNameInitials, @NonNull TTextView itemBaggageStatusTvPiece,
      @NonNull View itemBaggageStatusVSeparator, @NonNull View itemBaggageStatusVShadow) {
    this.rootView = rootView;
    this.itemBaggageStatusClBox = itemBaggageStatusClBox;
    this.itemBaggageStatusLlBaggages = itemBaggageStatusLlBaggages;
    this.itemBaggageStatusTvChecked = itemBaggageStatusTvChecked;
    this.itemBaggageStatusTvName = itemBaggageStatusTvName;
    this.itemBaggageStatusTvNameInitials = itemBaggageStatusTvNameInitials;
    this.itemBaggageStatusTvPiece = itemBaggageStatusTvPiece;
    this.itemBaggageStatusVSeparator = itemBaggageStatusVSeparator;
    this.itemBaggageStatusVShadow = itemBaggageStatusVShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBaggageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the layout's root that need a parent's
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBaggageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attachToRoot is
    // false, so the view joins parent only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_track_baggage_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root was already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTrackBaggageStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: every missing view breaks out to the throw after it, with id still holding
    // the id that failed; reaching the return means all were found.
    missingId: {
      id = R.id.itemBaggageStatus_clBox;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // id.
      ConstraintLayout itemBaggageStatusClBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusClBox == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_llBaggages;
      LinearLayout itemBaggageStatusLlBaggages = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusLlBaggages == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_tvChecked;
      TTextView itemBaggageStatusTvChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusTvChecked == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_tvName;
      TTextView itemBaggageStatusTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusTvName == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_tvNameInitials;
      TTextView itemBaggageStatusTvNameInitials = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusTvNameInitials == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_tvPiece;
      TTextView itemBaggageStatusTvPiece = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusTvPiece == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_vSeparator;
      View itemBaggageStatusVSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusVSeparator == null) {
        break missingId;
      }

      id = R.id.itemBaggageStatus_vShadow;
      View itemBaggageStatusVShadow = ViewBindings.findChildViewById(rootView, id);
      if (itemBaggageStatusVShadow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTrackBaggageStatusBinding((ConstraintLayout) rootView, itemBaggageStatusClBox,
          itemBaggageStatusLlBaggages, itemBaggageStatusTvChecked, itemBaggageStatusTvName,
          itemBaggageStatusTvNameInitials, itemBaggageStatusTvPiece, itemBaggageStatusVSeparator,
          itemBaggageStatusVShadow);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, e.g. one ending in
    // id/itemBaggageStatus_tvPiece when the piece view is missing, so the message names the layout
    // entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
