/*
 * Wraps the views of the layout_date_and_flight layout so callers reach its containers, flight
 * date view, airport code and name texts and image through fields instead of id lookups. Both
 * inflate overloads inflate the layout unattached, add it to the parent only on request, and hand
 * the root to bind. bind looks up nine required children in a fixed order. It either builds the
 * immutable holder or throws, naming the first id it failed to find. The holder keeps no state
 * beyond these final references, which point at views inside the inflated hierarchy.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public final class LayoutDateAndFlightBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frFlightDetailArrivalAirportContainer;

  @NonNull
  public final ConstraintLayout frFlightDetailClContainer;

  @NonNull
  public final ConstraintLayout frFlightDetailDepartureAirportContainer;

  @NonNull
  public final TFlightDateView frFlightDetailFDate;

  @NonNull
  public final AutofitTextView frFlightDetailTvArrivalAirportCode;

  @NonNull
  public final AutofitTextView frFlightDetailTvArrivalAirportName;

  @NonNull
  public final AutofitTextView frFlightDetailTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView frFlightDetailTvDepartureAirportName;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private so instances come only from bind, after every child has been found non-null; the
   * fields therefore never hold null.
   */
  private LayoutDateAndFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frFlightDetailArrivalAirportContainer,
      @NonNull ConstraintLayout frFlightDetailClContainer,
      @NonNull ConstraintLayout frFlightDetailDepartureAirportContainer,
      @NonNull TFlightDateView frFlightDetailFDate,
      @NonNull AutofitTextView frFlightDetailTvArrivalAirportCode,
      @NonNull AutofitTextView frFlightDetailTvArrivalAirportName,
      @NonNull AutofitTextView frFlightDetailTvDepartureAirportCode,
      @NonNull AutofitTextView frFlightDetailTvDepartureAirportName, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.frFlightDetailArrivalAirportContainer = frFlightDetailArrivalAirportContainer;
    this.frFlightDetailClContainer = frFlightDetailClContainer;
    this.frFlightDetailDepartureAirportContainer = frFlightDetailDepartureAirportContainer;
    this.frFlightDetailFDate = frFlightDetailFDate;
    this.frFlightDetailTvArrivalAirportCode = frFlightDetailTvArrivalAirportCode;
    this.frFlightDetailTvArrivalAirportName = frFlightDetailTvArrivalAirportName;
    this.frFlightDetailTvDepartureAirportCode = frFlightDetailTvDepartureAirportCode;
    this.frFlightDetailTvDepartureAirportName = frFlightDetailTvDepartureAirportName;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateAndFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build params from, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateAndFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent type
    // while leaving attachment to the next step, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_date_and_flight, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateAndFlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left at the first null lookup, and falling out of it reaches the throw
    // below with id still holding that view's id. For example, if frFlightDetail_fDate is absent,
    // the three containers are found, the fourth lookup returns null, and the message names
    // frFlightDetail_fDate; the later ids are never checked.
    missingId: {
      id = R.id.frFlightDetail_arrivalAirportContainer;
      // findChildViewById searches the children of rootView and their subtrees, not the rest of
      // the window.
      ConstraintLayout frFlightDetailArrivalAirportContainer = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailArrivalAirportContainer == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_clContainer;
      ConstraintLayout frFlightDetailClContainer = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailClContainer == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_departureAirportContainer;
      ConstraintLayout frFlightDetailDepartureAirportContainer = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailDepartureAirportContainer == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_fDate;
      TFlightDateView frFlightDetailFDate = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailFDate == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_tvArrivalAirportCode;
      AutofitTextView frFlightDetailTvArrivalAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailTvArrivalAirportCode == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_tvArrivalAirportName;
      AutofitTextView frFlightDetailTvArrivalAirportName = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailTvArrivalAirportName == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_tvDepartureAirportCode;
      AutofitTextView frFlightDetailTvDepartureAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailTvDepartureAirportCode == null) {
        break missingId;
      }

      id = R.id.frFlightDetail_tvDepartureAirportName;
      AutofitTextView frFlightDetailTvDepartureAirportName = ViewBindings.findChildViewById(rootView, id);
      if (frFlightDetailTvDepartureAirportName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDateAndFlightBinding((ConstraintLayout) rootView,
          frFlightDetailArrivalAirportContainer, frFlightDetailClContainer,
          frFlightDetailDepartureAirportContainer, frFlightDetailFDate,
          frFlightDetailTvArrivalAirportCode, frFlightDetailTvArrivalAirportName,
          frFlightDetailTvDepartureAirportCode, frFlightDetailTvDepartureAirportName, imageView2);
    }
    // getResourceName turns the numeric id into the package:id/entry form, so the message reads
    // like "Missing required view with ID: package:id/imageView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
