/*
 * Gives typed, final references to the fourteen id-bearing views of the fr_booking_flight_matrix
 * layout: image views, linear containers, a RecyclerView and text labels. The static inflate
 * overloads inflate that layout and return the binding, and bind wraps a view already inflated
 * from it. Overloads without a component pass DataBindingUtil's default component on to the
 * component-taking form, which does the work. A subclass looks up the views and hands them to the
 * constructor, which stores them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrBookingFlightMatrixBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a held reference stays the same
   * view for the binding's life.
   */
  @NonNull
  public final ImageView imArrivalPrev;

  @NonNull
  public final ImageView imDeparturePrev;

  @NonNull
  public final ImageView imDescription;

  @NonNull
  public final LinearLayout llArrivalNext;

  @NonNull
  public final LinearLayout llArrivalPrev;

  @NonNull
  public final LinearLayout llDepartureNext;

  @NonNull
  public final LinearLayout llDeparturePrev;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * Nothing in this binding sets an adapter on the list; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvMatrix;

  @NonNull
  public final TTextView tvArrivalNext;

  @NonNull
  public final TTextView tvArrivalPrev;

  @NonNull
  public final TTextView tvDeparturePrev;

  @NonNull
  public final TTextView tvDescription;

  @NonNull
  public final TTextView tvWeaklyFlightTable;

  /**
   * View parameters follow the field names alphabetically, so arguments must be matched by name;
   * two views of the same type passed in swapped order compile but land in the wrong fields.
   */
  public FrBookingFlightMatrixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imArrivalPrev, ImageView imDeparturePrev, ImageView imDescription,
      LinearLayout llArrivalNext, LinearLayout llArrivalPrev, LinearLayout llDepartureNext,
      LinearLayout llDeparturePrev, LinearLayout llDescription, RecyclerView rvMatrix,
      TTextView tvArrivalNext, TTextView tvArrivalPrev, TTextView tvDeparturePrev,
      TTextView tvDescription, TTextView tvWeaklyFlightTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imArrivalPrev = imArrivalPrev;
    this.imDeparturePrev = imDeparturePrev;
    this.imDescription = imDescription;
    this.llArrivalNext = llArrivalNext;
    this.llArrivalPrev = llArrivalPrev;
    this.llDepartureNext = llDepartureNext;
    this.llDeparturePrev = llDeparturePrev;
    this.llDescription = llDescription;
    this.rvMatrix = rvMatrix;
    this.tvArrivalNext = tvArrivalNext;
    this.tvArrivalPrev = tvArrivalPrev;
    this.tvDeparturePrev = tvDeparturePrev;
    this.tvDescription = tvDescription;
    this.tvWeaklyFlightTable = tvWeaklyFlightTable;
  }

  /**
   * Inflates under root, attaching when attachToRoot is true; a null root attaches nothing.
   */
  @NonNull
  public static FrBookingFlightMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The working inflate: inflateInternal inflates the resource by id and returns the binding class
   * matched to it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FrBookingFlightMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingFlightMatrixBinding>inflateInternal(inflater, R.layout.fr_booking_flight_matrix, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to add the root view.
   */
  @NonNull
  public static FrBookingFlightMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FrBookingFlightMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrBookingFlightMatrixBinding>inflateInternal(inflater, R.layout.fr_booking_flight_matrix, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component.
   */
  @NonNull
  public static FrBookingFlightMatrixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingFlightMatrixBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by this layout id, which is why the cast to this type
    // holds; the view is expected to be the root inflated from fr_booking_flight_matrix.
    return (FrBookingFlightMatrixBinding)bind(component, view, R.layout.fr_booking_flight_matrix);
  }
}
