/*
 * Holds direct references to the views of the item_flight_progress layout: two guidelines, two
 * images, a progress bar, a TSeekBar and two TTextViews under a ConstraintLayout root. Both
 * inflate overloads end in bind, and callers can also call bind on a view they already have. bind
 * looks up each child by id once and throws if any child is absent. After that, the public final
 * fields give access to the views without any further lookups.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TSeekBar;
import com.weltatix.mobile.widget.TTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class.
 */
public final class ItemFlightProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline frMilesGEnd;

  @NonNull
  public final Guideline frMilesGStart;

  @NonNull
  public final AppCompatImageView frMilesIvFlightCountProgress;

  @NonNull
  public final ImageView frMilesIvShadow;

  @NonNull
  public final ProgressBar frMilesPbFlightCount;

  @NonNull
  public final TSeekBar frMilesSbFlightCount;

  @NonNull
  public final TTextView frMilesTvFlightCount;

  @NonNull
  public final TTextView frMilesTvFlightLimit;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view exists.
   */
  private ItemFlightProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline frMilesGEnd, @NonNull Guideline frMilesGStart,
      @NonNull AppCompatImageView frMilesIvFlightCountProgress, @NonNull ImageView frMilesIvShadow,
      @NonNull ProgressBar frMilesPbFlightCount, @NonNull TSeekBar frMilesSbFlightCount,
      @NonNull TTextView frMilesTvFlightCount, @NonNull TTextView frMilesTvFlightLimit) {
    this.rootView = rootView;
    this.frMilesGEnd = frMilesGEnd;
    this.frMilesGStart = frMilesGStart;
    this.frMilesIvFlightCountProgress = frMilesIvFlightCountProgress;
    this.frMilesIvShadow = frMilesIvShadow;
    this.frMilesPbFlightCount = frMilesPbFlightCount;
    this.frMilesSbFlightCount = frMilesSbFlightCount;
    this.frMilesTvFlightCount = frMilesTvFlightCount;
    this.frMilesTvFlightLimit = frMilesTvFlightLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes have no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root and not parent. parent is still passed so that the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.item_flight_progress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightProgressBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup returns null and the block is left, id
    // still holds the view that was missing.
    int id;
    missingId: {
      id = R.id.frMiles_gEnd;
      Guideline frMilesGEnd = ViewBindings.findChildViewById(rootView, id);
      if (frMilesGEnd == null) {
        break missingId;
      }

      id = R.id.frMiles_gStart;
      Guideline frMilesGStart = ViewBindings.findChildViewById(rootView, id);
      if (frMilesGStart == null) {
        break missingId;
      }

      id = R.id.frMiles_ivFlightCountProgress;
      AppCompatImageView frMilesIvFlightCountProgress = ViewBindings.findChildViewById(rootView, id);
      if (frMilesIvFlightCountProgress == null) {
        break missingId;
      }

      id = R.id.frMiles_ivShadow;
      ImageView frMilesIvShadow = ViewBindings.findChildViewById(rootView, id);
      if (frMilesIvShadow == null) {
        break missingId;
      }

      id = R.id.frMiles_pbFlightCount;
      ProgressBar frMilesPbFlightCount = ViewBindings.findChildViewById(rootView, id);
      if (frMilesPbFlightCount == null) {
        break missingId;
      }

      id = R.id.frMiles_sbFlightCount;
      TSeekBar frMilesSbFlightCount = ViewBindings.findChildViewById(rootView, id);
      if (frMilesSbFlightCount == null) {
        break missingId;
      }

      id = R.id.frMiles_tvFlightCount;
      TTextView frMilesTvFlightCount = ViewBindings.findChildViewById(rootView, id);
      if (frMilesTvFlightCount == null) {
        break missingId;
      }

      id = R.id.frMiles_tvFlightLimit;
      TTextView frMilesTvFlightLimit = ViewBindings.findChildViewById(rootView, id);
      if (frMilesTvFlightLimit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFlightProgressBinding((ConstraintLayout) rootView, frMilesGEnd, frMilesGStart,
          frMilesIvFlightCountProgress, frMilesIvShadow, frMilesPbFlightCount, frMilesSbFlightCount,
          frMilesTvFlightCount, frMilesTvFlightLimit);
    }
    // This line is reached only through a break. Example: a layout that lacks
    // frMiles_tvFlightLimit passes the first seven checks, and getResourceName turns that id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
