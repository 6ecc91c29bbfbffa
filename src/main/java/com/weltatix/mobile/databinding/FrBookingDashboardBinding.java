/*
 * Holds a typed reference to each id-tagged view of the fr_booking_dashboard layout and provides
 * the factory methods that create such a holder. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Either way, a concrete subclass built for this layout pulls each view out of the tree
 * and passes it into the constructor, which stores it in a final field. Callers then reach views
 * through these fields instead of looking them up by id. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated ones take an explicit one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.calendarview.TKCalendarView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrBookingDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TKCalendarView frDashBoardTkCalendarView;

  /**
   * Three TButton handles. Being typed as TButton rather than View, they expose that widget's own
   * methods without a cast.
   */
  @NonNull
  public final TButton frDashboardBtnClearDates;

  @NonNull
  public final TButton frDashboardBtnDone;

  @NonNull
  public final TButton frDashboardBtnSearch;

  /**
   * A TCheckBox, together with the ConstraintLayout declared next that shares its ExtraSeat name.
   */
  @NonNull
  public final TCheckBox frDashboardCbExtraSeat;

  @NonNull
  public final ConstraintLayout frDashboardClExtraSeatContainer;

  /**
   * TFlightDateView handles for departure and return. The constructor receives them in the same
   * relative order as these declarations.
   */
  @NonNull
  public final TFlightDateView frDashboardFdvDeparture;

  @NonNull
  public final TFlightDateView frDashboardFdvReturn;

  /**
   * Four FrameLayouts: MultiCity, OneWay, RoundTrip and StopOver. Each name matches a TTextView
   * and a plain View declared further down, making four sets of three fields.
   */
  @NonNull
  public final FrameLayout frDashboardFlMulticity;

  @NonNull
  public final FrameLayout frDashboardFlOneWay;

  @NonNull
  public final FrameLayout frDashboardFlRoundTrip;

  @NonNull
  public final FrameLayout frDashboardFlStopOver;

  /**
   * Three ImageViews, stored by reference only; this class sets no image on them.
   */
  @NonNull
  public final ImageView frDashboardImArrival;

  @NonNull
  public final ImageView frDashboardImDeparture;

  @NonNull
  public final ImageView frDashboardImPassenger;

  /**
   * Ten LinearLayout handles. Because the field types are fixed here, an XML tag must match them
   * for the subclass's casts to succeed.
   */
  @NonNull
  public final LinearLayout frDashboardLlButtons;

  @NonNull
  public final LinearLayout frDashboardLlConditionsContent;

  @NonNull
  public final LinearLayout frDashboardLlDates;

  @NonNull
  public final LinearLayout frDashboardLlFlexSearch;

  @NonNull
  public final LinearLayout frDashboardLlFrom;

  @NonNull
  public final LinearLayout frDashboardLlPassengerCabin;

  @NonNull
  public final LinearLayout frDashboardLlPassengerContainer;

  @NonNull
  public final LinearLayout frDashboardLlPortChange;

  @NonNull
  public final LinearLayout frDashboardLlTo;

  @NonNull
  public final LinearLayout frDashboardLlTripFare;

  /**
   * The Rl-named fields mix RelativeLayout and ConstraintLayout types, so each one's declared
   * type, not its name, decides which layout-param API applies.
   */
  @NonNull
  public final RelativeLayout frDashboardRlCabinSelection;

  @NonNull
  public final ConstraintLayout frDashboardRlDeparture;

  @NonNull
  public final RelativeLayout frDashboardRlPassenger;

  @NonNull
  public final RelativeLayout frDashboardRlPassengerImage;

  @NonNull
  public final ConstraintLayout frDashboardRlReturn;

  /**
   * A ScrollView handle stored alongside the LinearLayout named PassengerContainer above.
   */
  @NonNull
  public final ScrollView frDashboardSvPassengerContainer;

  @NonNull
  public final TTextView frDashboardTvCabinType;

  @NonNull
  public final TTextView frDashboardTvConditions;

  @NonNull
  public final TTextView frDashboardTvConditionsContent;

  @NonNull
  public final TTextView frDashboardTvDepartureSelectText;

  @NonNull
  public final TTextView frDashboardTvDepartureTitle;

  @NonNull
  public final TTextView frDashboardTvFrom;

  /**
   * The airport and code fields at both ends are AutofitTextView, while the other labels here are
   * TTextView.
   */
  @NonNull
  public final AutofitTextView frDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frDashboardTvFromCode;

  @NonNull
  public final TTextView frDashboardTvMultiCity;

  @NonNull
  public final TTextView frDashboardTvOneWay;

  @NonNull
  public final TTextView frDashboardTvPassengerCount;

  @NonNull
  public final TTextView frDashboardTvPassengerTitle;

  @NonNull
  public final TTextView frDashboardTvReturnSelectText;

  @NonNull
  public final TTextView frDashboardTvReturnTitle;

  @NonNull
  public final TTextView frDashboardTvRoundTrip;

  @NonNull
  public final TTextView frDashboardTvStopover;

  @NonNull
  public final TTextView frDashboardTvTo;

  @NonNull
  public final AutofitTextView frDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frDashboardTvToCode;

  @NonNull
  public final TTextView frDashboardTvTripFare;

  /**
   * Eleven fields typed only as View. Without a cast, callers get just the base View API on them,
   * such as visibility and background.
   */
  @NonNull
  public final View frDashboardViCabinType;

  @NonNull
  public final View frDashboardViDateDeparture;

  @NonNull
  public final View frDashboardViDateLine;

  @NonNull
  public final View frDashboardViDateReturn;

  @NonNull
  public final View frDashboardViDeparture;

  @NonNull
  public final View frDashboardViMultiCity;

  @NonNull
  public final View frDashboardViOneWay;

  @NonNull
  public final View frDashboardViPassengerLine;

  @NonNull
  public final View frDashboardViReturn;

  @NonNull
  public final View frDashboardViRoundTrip;

  @NonNull
  public final View frDashboardViStopover;

  /**
   * Unlike the rest, these two names carry no frDashboard prefix, so callers must use them exactly
   * as written.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView rvRestrictionsPopups;

  /**
   * The parameters are positional, and the subclass passes its casts in this exact order.
   * Reordering or retyping a parameter here without matching that call would put a view in the
   * wrong field or fail a cast.
   */
  public FrBookingDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TKCalendarView frDashBoardTkCalendarView, TButton frDashboardBtnClearDates,
      TButton frDashboardBtnDone, TButton frDashboardBtnSearch, TCheckBox frDashboardCbExtraSeat,
      ConstraintLayout frDashboardClExtraSeatContainer, TFlightDateView frDashboardFdvDeparture,
      TFlightDateView frDashboardFdvReturn, FrameLayout frDashboardFlMulticity,
      FrameLayout frDashboardFlOneWay, FrameLayout frDashboardFlRoundTrip,
      FrameLayout frDashboardFlStopOver, ImageView frDashboardImArrival,
      ImageView frDashboardImDeparture, ImageView frDashboardImPassenger,
      LinearLayout frDashboardLlButtons, LinearLayout frDashboardLlConditionsContent,
      LinearLayout frDashboardLlDates, LinearLayout frDashboardLlFlexSearch,
      LinearLayout frDashboardLlFrom, LinearLayout frDashboardLlPassengerCabin,
      LinearLayout frDashboardLlPassengerContainer, LinearLayout frDashboardLlPortChange,
      LinearLayout frDashboardLlTo, LinearLayout frDashboardLlTripFare,
      RelativeLayout frDashboardRlCabinSelection, ConstraintLayout frDashboardRlDeparture,
      RelativeLayout frDashboardRlPassenger, RelativeLayout frDashboardRlPassengerImage,
      ConstraintLayout frDashboardRlReturn, ScrollView frDashboardSvPassengerContainer,
      TTextView frDashboardTvCabinType, TTextView frDashboardTvConditions,
      TTextView frDashboardTvConditionsContent, TTextView frDashboardTvDepartureSelectText,
      TTextView frDashboardTvDepartureTitle, TTextView frDashboardTvFrom,
      AutofitTextView frDashboardTvFromAirport, AutofitTextView frDashboardTvFromCode,
      TTextView frDashboardTvMultiCity, TTextView frDashboardTvOneWay,
      TTextView frDashboardTvPassengerCount, TTextView frDashboardTvPassengerTitle,
      TTextView frDashboardTvReturnSelectText, TTextView frDashboardTvReturnTitle,
      TTextView frDashboardTvRoundTrip, TTextView frDashboardTvStopover, TTextView frDashboardTvTo,
      AutofitTextView frDashboardTvToAirport, AutofitTextView frDashboardTvToCode,
      TTextView frDashboardTvTripFare, View frDashboardViCabinType, View frDashboardViDateDeparture,
      View frDashboardViDateLine, View frDashboardViDateReturn, View frDashboardViDeparture,
      View frDashboardViMultiCity, View frDashboardViOneWay, View frDashboardViPassengerLine,
      View frDashboardViReturn, View frDashboardViRoundTrip, View frDashboardViStopover,
      HorizontalScrollView horizontalScrollView, RecyclerView rvRestrictionsPopups) {
    // Hands the local-field count to the base class, which uses it to size its table of observed
    // fields before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only copies a reference, so no view is created or changed here and the
    // constructor does no layout work.
    this.frDashBoardTkCalendarView = frDashBoardTkCalendarView;
    this.frDashboardBtnClearDates = frDashboardBtnClearDates;
    this.frDashboardBtnDone = frDashboardBtnDone;
    this.frDashboardBtnSearch = frDashboardBtnSearch;
    this.frDashboardCbExtraSeat = frDashboardCbExtraSeat;
    this.frDashboardClExtraSeatContainer = frDashboardClExtraSeatContainer;
    this.frDashboardFdvDeparture = frDashboardFdvDeparture;
    this.frDashboardFdvReturn = frDashboardFdvReturn;
    this.frDashboardFlMulticity = frDashboardFlMulticity;
    this.frDashboardFlOneWay = frDashboardFlOneWay;
    this.frDashboardFlRoundTrip = frDashboardFlRoundTrip;
    this.frDashboardFlStopOver = frDashboardFlStopOver;
    this.frDashboardImArrival = frDashboardImArrival;
    this.frDashboardImDeparture = frDashboardImDeparture;
    this.frDashboardImPassenger = frDashboardImPassenger;
    this.frDashboardLlButtons = frDashboardLlButtons;
    this.frDashboardLlConditionsContent = frDashboardLlConditionsContent;
    this.frDashboardLlDates = frDashboardLlDates;
    this.frDashboardLlFlexSearch = frDashboardLlFlexSearch;
    this.frDashboardLlFrom = frDashboardLlFrom;
    this.frDashboardLlPassengerCabin = frDashboardLlPassengerCabin;
    this.frDashboardLlPassengerContainer = frDashboardLlPassengerContainer;
    this.frDashboardLlPortChange = frDashboardLlPortChange;
    this.frDashboardLlTo = frDashboardLlTo;
    this.frDashboardLlTripFare = frDashboardLlTripFare;
    this.frDashboardRlCabinSelection = frDashboardRlCabinSelection;
    this.frDashboardRlDeparture = frDashboardRlDeparture;
    this.frDashboardRlPassenger = frDashboardRlPassenger;
    this.frDashboardRlPassengerImage = frDashboardRlPassengerImage;
    this.frDashboardRlReturn = frDashboardRlReturn;
    this.frDashboardSvPassengerContainer = frDashboardSvPassengerContainer;
    this.frDashboardTvCabinType = frDashboardTvCabinType;
    this.frDashboardTvConditions = frDashboardTvConditions;
    this.frDashboardTvConditionsContent = frDashboardTvConditionsContent;
    this.frDashboardTvDepartureSelectText = frDashboardTvDepartureSelectText;
    this.frDashboardTvDepartureTitle = frDashboardTvDepartureTitle;
    this.frDashboardTvFrom = frDashboardTvFrom;
    this.frDashboardTvFromAirport = frDashboardTvFromAirport;
    this.frDashboardTvFromCode = frDashboardTvFromCode;
    this.frDashboardTvMultiCity = frDashboardTvMultiCity;
    this.frDashboardTvOneWay = frDashboardTvOneWay;
    this.frDashboardTvPassengerCount = frDashboardTvPassengerCount;
    this.frDashboardTvPassengerTitle = frDashboardTvPassengerTitle;
    this.frDashboardTvReturnSelectText = frDashboardTvReturnSelectText;
    this.frDashboardTvReturnTitle = frDashboardTvReturnTitle;
    this.frDashboardTvRoundTrip = frDashboardTvRoundTrip;
    this.frDashboardTvStopover = frDashboardTvStopover;
    this.frDashboardTvTo = frDashboardTvTo;
    this.frDashboardTvToAirport = frDashboardTvToAirport;
    this.frDashboardTvToCode = frDashboardTvToCode;
    this.frDashboardTvTripFare = frDashboardTvTripFare;
    this.frDashboardViCabinType = frDashboardViCabinType;
    this.frDashboardViDateDeparture = frDashboardViDateDeparture;
    this.frDashboardViDateLine = frDashboardViDateLine;
    this.frDashboardViDateReturn = frDashboardViDateReturn;
    this.frDashboardViDeparture = frDashboardViDeparture;
    this.frDashboardViMultiCity = frDashboardViMultiCity;
    this.frDashboardViOneWay = frDashboardViOneWay;
    this.frDashboardViPassengerLine = frDashboardViPassengerLine;
    this.frDashboardViReturn = frDashboardViReturn;
    this.frDashboardViRoundTrip = frDashboardViRoundTrip;
    this.frDashboardViStopover = frDashboardViStopover;
    this.horizontalScrollView = horizontalScrollView;
    this.rvRestrictionsPopups = rvRestrictionsPopups;
  }

  /**
   * Uses DataBindingUtil's default component by delegating to the deprecated four-argument form.
   * As with LayoutInflater, root supplies layout params, and attachToRoot decides whether the view
   * is added to it.
   */
  @NonNull
  public static FrBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fr_booking_dashboard and returns the binding made for it, cast through the
    // generic type parameter.
    return ViewDataBinding.<FrBookingDashboardBinding>inflateInternal(inflater, R.layout.fr_booking_dashboard, root, attachToRoot, component);
  }

  /**
   * The parent-less form: the result is never attached and gets no layout params from a parent.
   */
  @NonNull
  public static FrBookingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached tree; the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FrBookingDashboardBinding>inflateInternal(inflater, R.layout.fr_booking_dashboard, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, using the default component instead of
   * inflating anew.
   */
  public static FrBookingDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of layout R.layout.fr_booking_dashboard on this view,
    // then narrows the result to this type.
    return (FrBookingDashboardBinding)bind(component, view, R.layout.fr_booking_dashboard);
  }
}
