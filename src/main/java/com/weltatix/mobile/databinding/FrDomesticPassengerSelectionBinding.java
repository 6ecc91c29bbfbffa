/*
 * Exposes the 21 views of the fr_domestic_passenger_selection layout as public final fields. They
 * include a PNR row, a flight block holding a TFlightRouteView and a TFlightDateView, a baggage
 * row, a passengers RecyclerView, a CardView with icon and text views under the frCheckInSummary
 * prefix, and a continue TButton. A subclass locates the views and passes them through the
 * constructor, and callers obtain instances only through the static inflate or bind methods. Each
 * of these routes to ViewDataBinding with this layout's resource id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrDomesticPassengerSelectionBinding extends ViewDataBinding {
  /**
   * The frCheckInSummary and itemCheckInFlight fields are reached through this binding directly,
   * alongside the frDomesticPassengerSelection views, not through a binding of their own.
   */
  @NonNull
  public final ConstraintLayout frCheckInSummaryClContactInfo;

  @NonNull
  public final CardView frCheckInSummaryCvContact;

  @NonNull
  public final AppCompatImageView frCheckInSummaryIvContact;

  @NonNull
  public final AppCompatImageView frCheckInSummaryIvInfo;

  @NonNull
  public final AppCompatImageView frCheckInSummaryIvMail;

  @NonNull
  public final TTextView frCheckInSummaryTvContactEdit;

  @NonNull
  public final TTextView frCheckInSummaryTvContactTitle;

  @NonNull
  public final TTextView frCheckInSummaryTvInfo;

  @NonNull
  public final TTextView frCheckInSummaryTvMail;

  @NonNull
  public final TTextView frCheckInSummaryTvPhone;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View frCheckInSummaryViAttentionLine;

  @NonNull
  public final TButton frDomesticPassengerSelectionBtnContinue;

  @NonNull
  public final ConstraintLayout frDomesticPassengerSelectionClFlight;

  @NonNull
  public final ImageView frDomesticPassengerSelectionIvBaggage;

  /**
   * The field's type is ConstraintLayout, and code using it must treat it as one, whatever its
   * name suggests.
   */
  @NonNull
  public final ConstraintLayout frDomesticPassengerSelectionLlBaggage;

  @NonNull
  public final LinearLayout frDomesticPassengerSelectionLlPnr;

  @NonNull
  public final RecyclerView frDomesticPassengerSelectionRvPassengers;

  @NonNull
  public final TTextView frDomesticPassengerSelectionTvPnr;

  @NonNull
  public final TFlightRouteView itemCheckInFlightTfdRoute;

  @NonNull
  public final TFlightDateView itemCheckInFlightTfdvFlightDate;

  @NonNull
  public final View itemCheckInFlightViLine;

  /**
   * Twenty-one view arguments follow the three base-class ones, ordered by field name rather than
   * by position in the layout. Many share a type: six TTextViews, three AppCompatImageViews, three
   * ConstraintLayouts and two plain Views. A mismatched order therefore compiles but puts the
   * wrong view in a field.
   */
  public FrDomesticPassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frCheckInSummaryClContactInfo, CardView frCheckInSummaryCvContact,
      AppCompatImageView frCheckInSummaryIvContact, AppCompatImageView frCheckInSummaryIvInfo,
      AppCompatImageView frCheckInSummaryIvMail, TTextView frCheckInSummaryTvContactEdit,
      TTextView frCheckInSummaryTvContactTitle, TTextView frCheckInSummaryTvInfo,
      TTextView frCheckInSummaryTvMail, TTextView frCheckInSummaryTvPhone,
      View frCheckInSummaryViAttentionLine, TButton frDomesticPassengerSelectionBtnContinue,
      ConstraintLayout frDomesticPassengerSelectionClFlight, ImageView frDomesticPassengerSelectionIvBaggage,
      ConstraintLayout frDomesticPassengerSelectionLlBaggage, LinearLayout frDomesticPassengerSelectionLlPnr,
      RecyclerView frDomesticPassengerSelectionRvPassengers, TTextView frDomesticPassengerSelectionTvPnr,
      TFlightRouteView itemCheckInFlightTfdRoute, TFlightDateView itemCheckInFlightTfdvFlightDate,
      View itemCheckInFlightViLine) {
    // The base class uses _localFieldCount for its observer bookkeeping; the views need nothing
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.frCheckInSummaryClContactInfo = frCheckInSummaryClContactInfo;
    this.frCheckInSummaryCvContact = frCheckInSummaryCvContact;
    this.frCheckInSummaryIvContact = frCheckInSummaryIvContact;
    this.frCheckInSummaryIvInfo = frCheckInSummaryIvInfo;
    this.frCheckInSummaryIvMail = frCheckInSummaryIvMail;
    this.frCheckInSummaryTvContactEdit = frCheckInSummaryTvContactEdit;
    this.frCheckInSummaryTvContactTitle = frCheckInSummaryTvContactTitle;
    this.frCheckInSummaryTvInfo = frCheckInSummaryTvInfo;
    this.frCheckInSummaryTvMail = frCheckInSummaryTvMail;
    this.frCheckInSummaryTvPhone = frCheckInSummaryTvPhone;
    this.frCheckInSummaryViAttentionLine = frCheckInSummaryViAttentionLine;
    this.frDomesticPassengerSelectionBtnContinue = frDomesticPassengerSelectionBtnContinue;
    this.frDomesticPassengerSelectionClFlight = frDomesticPassengerSelectionClFlight;
    this.frDomesticPassengerSelectionIvBaggage = frDomesticPassengerSelectionIvBaggage;
    this.frDomesticPassengerSelectionLlBaggage = frDomesticPassengerSelectionLlBaggage;
    this.frDomesticPassengerSelectionLlPnr = frDomesticPassengerSelectionLlPnr;
    this.frDomesticPassengerSelectionRvPassengers = frDomesticPassengerSelectionRvPassengers;
    this.frDomesticPassengerSelectionTvPnr = frDomesticPassengerSelectionTvPnr;
    this.itemCheckInFlightTfdRoute = itemCheckInFlightTfdRoute;
    this.itemCheckInFlightTfdvFlightDate = itemCheckInFlightTfdvFlightDate;
    this.itemCheckInFlightViLine = itemCheckInFlightViLine;
  }

  @NonNull
  public static FrDomesticPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that pass a parent need not use the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FrDomesticPassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_passenger_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrDomesticPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component, which
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrDomesticPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no container layout params until it is added to
    // one.
    return ViewDataBinding.<FrDomesticPassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_domestic_passenger_selection, null, false, component);
  }

  public static FrDomesticPassengerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrDomesticPassengerSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view having been inflated from fr_domestic_passenger_selection, since the base
    // bind is keyed on that layout id before the cast.
    return (FrDomesticPassengerSelectionBinding)bind(component, view, R.layout.fr_domestic_passenger_selection);
  }
}
