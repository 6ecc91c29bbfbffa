/*
 * Wraps the trip-fare day selection spinner layout: a RelativeLayout root holding a cancel image,
 * ok and title text views, and a WheelView. inflate produces the tree and hands it to bind. bind
 * resolves the four children by id in a fixed order and returns a binding only when every one is
 * found; otherwise it throws with the missing id's resource name.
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
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.expriedate.WheelView;

public final class LayoutTripFareDaySelectionSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView layoutCustomSpinnerImCancel;

  @NonNull
  public final TTextView layoutCustomSpinnerTvOk;

  @NonNull
  public final TTextView layoutCustomSpinnerTvTitle;

  @NonNull
  public final WheelView layoutCustomSpinnerWvDay;

  private LayoutTripFareDaySelectionSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView layoutCustomSpinnerImCancel,
      @NonNull TTextView layoutCustomSpinnerTvOk, @NonNull TTextView layoutCustomSpinnerTvTitle,
      @NonNull WheelView layoutCustomSpinnerWvDay) {
    this.rootView = rootView;
    this.layoutCustomSpinnerImCancel = layoutCustomSpinnerImCancel;
    this.layoutCustomSpinnerTvOk = layoutCustomSpinnerTvOk;
    this.layoutCustomSpinnerTvTitle = layoutCustomSpinnerTvTitle;
    this.layoutCustomSpinnerWvDay = layoutCustomSpinnerWvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripFareDaySelectionSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripFareDaySelectionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the parent's layout params on the root; the explicit addView follows
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trip_fare_day_selection_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripFareDaySelectionSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, ok, title, wheel, and the first null breaks out with id naming it. If
    // both the ok view and the wheel are absent, the message names only layoutCustomSpinner_tvOk,
    // since the search stops there.
    missingId: {
      id = R.id.layoutCustomSpinner_imCancel;
      AppCompatImageView layoutCustomSpinnerImCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSpinnerImCancel == null) {
        break missingId;
      }

      id = R.id.layoutCustomSpinner_tvOk;
      TTextView layoutCustomSpinnerTvOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSpinnerTvOk == null) {
        break missingId;
      }

      id = R.id.layoutCustomSpinner_tvTitle;
      TTextView layoutCustomSpinnerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSpinnerTvTitle == null) {
        break missingId;
      }

      id = R.id.layoutCustomSpinner_wvDay;
      // The lookup's generic type is inferred from this variable, so a view under this id that is
      // not a WheelView throws ClassCastException here.
      WheelView layoutCustomSpinnerWvDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomSpinnerWvDay == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root throws ClassCastException.
      return new LayoutTripFareDaySelectionSpinnerBinding((RelativeLayout) rootView,
          layoutCustomSpinnerImCancel, layoutCustomSpinnerTvOk, layoutCustomSpinnerTvTitle,
          layoutCustomSpinnerWvDay);
    }
    // Reached only by a break, so id holds the failing id, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
