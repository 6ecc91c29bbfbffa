/*
 * Binds an airport list sheet. Its ConstraintLayout root holds a cancel button, a close icon, a
 * RecyclerView of airports, a header text and a plain view. The inflate overloads lead into bind,
 * which finds the five children by id in a fixed order. It builds the binding only if all are
 * present, and otherwise throws with the name of the first missing id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandedTouchAreaImageView;
import com.weltatix.mobile.widget.TButton;

public final class BsAirportMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton BSAirportBtnCancel;

  @NonNull
  public final ExpandedTouchAreaImageView BSAirportIvClose;

  @NonNull
  public final RecyclerView BSAirportRvAirports;

  @NonNull
  public final AutofitTextView BSAirportTvPageHeader;

  /**
   * Kept as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewBS;

  private BsAirportMapBinding(@NonNull ConstraintLayout rootView, @NonNull TButton BSAirportBtnCancel,
      @NonNull ExpandedTouchAreaImageView BSAirportIvClose,
      @NonNull RecyclerView BSAirportRvAirports, @NonNull AutofitTextView BSAirportTvPageHeader,
      @NonNull View viewBS) {
    this.rootView = rootView;
    this.BSAirportBtnCancel = BSAirportBtnCancel;
    this.BSAirportIvClose = BSAirportIvClose;
    this.BSAirportRvAirports = BSAirportRvAirports;
    this.BSAirportTvPageHeader = BSAirportTvPageHeader;
    this.viewBS = viewBS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsAirportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsAirportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent set to true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.bs_airport_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsAirportMapBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the view not found. For
    // example, if the RecyclerView is missing, the cancel button and close icon were already found
    // and the message names BSAirport_rvAirports.
    missingId: {
      id = R.id.BSAirport_btnCancel;
      TButton BSAirportBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (BSAirportBtnCancel == null) {
        break missingId;
      }

      id = R.id.BSAirport_ivClose;
      ExpandedTouchAreaImageView BSAirportIvClose = ViewBindings.findChildViewById(rootView, id);
      if (BSAirportIvClose == null) {
        break missingId;
      }

      id = R.id.BSAirport_rvAirports;
      RecyclerView BSAirportRvAirports = ViewBindings.findChildViewById(rootView, id);
      if (BSAirportRvAirports == null) {
        break missingId;
      }

      id = R.id.BSAirport_tvPageHeader;
      AutofitTextView BSAirportTvPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (BSAirportTvPageHeader == null) {
        break missingId;
      }

      id = R.id.viewBS;
      // The last check; only after it passes is the binding built.
      View viewBS = ViewBindings.findChildViewById(rootView, id);
      if (viewBS == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast even though every child was
      // found.
      return new BsAirportMapBinding((ConstraintLayout) rootView, BSAirportBtnCancel,
          BSAirportIvClose, BSAirportRvAirports, BSAirportTvPageHeader, viewBS);
    }
    // Converts the numeric id into its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
