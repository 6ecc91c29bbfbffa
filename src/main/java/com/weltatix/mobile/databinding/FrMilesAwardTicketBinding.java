/*
 * Holds typed references to every view of the award-ticket search layout. Screen code can reach
 * the trip-type toggles, origin and destination blocks, departure and return date views, a
 * calendar, the passenger area, the info row, the action buttons and a restrictions list without
 * looking up ids. The static inflate and bind methods turn a layout resource or an existing view
 * into a concrete subclass. That subclass pulls the views out of the tree and passes them to the
 * constructor here in a fixed parameter order. Every field is final and set once, so a binding
 * describes one inflated tree for its whole life.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

/**
 * Abstract because the view lookup and rebinding live in the subclass. Instances come from inflate
 * or bind, which build the subclass matching R.layout.fr_miles_award_ticket.
 */
public abstract class FrMilesAwardTicketBinding extends ViewDataBinding {
  @NonNull
  public final TButton frAwardTicketBtnDone;
  @NonNull
  public final TButton frAwardTicketBtnSearch;
  /**
   * Calendar view from the timessquare library. This binding sets no mode or dates on it, so
   * screen code configures it.
   */
  @NonNull
  public final CalendarPickerView frAwardTicketCalendarPickerView;
  @NonNull
  public final TFlightDateView frAwardTicketFdvDeparture;
  @NonNull
  public final TFlightDateView frAwardTicketFdvReturn;
  @NonNull
  public final ImageView frAwardTicketImArrival;
  @NonNull
  public final ImageView frAwardTicketImDeparture;
  @NonNull
  public final ImageView frAwardTicketImPassenger;
  @NonNull
  public final LinearLayout frAwardTicketLlAction;
  @NonNull
  public final LinearLayout frAwardTicketLlDates;
  @NonNull
  public final LinearLayout frAwardTicketLlFlexSearch;
  @NonNull
  public final LinearLayout frAwardTicketLlFrom;
  @NonNull
  public final LinearLayout frAwardTicketLlInfo;
  @NonNull
  public final LinearLayout frAwardTicketLlPassengerContainer;
  @NonNull
  public final LinearLayout frAwardTicketLlPassengerCount;
  @NonNull
  public final LinearLayout frAwardTicketLlPortChange;
  @NonNull
  public final LinearLayout frAwardTicketLlTo;
  @NonNull
  public final RelativeLayout frAwardTicketRlPassenger;
  /**
   * Typed LinearLayout. The view with this id in the layout must stay a LinearLayout, or the cast
   * in the subclass constructor throws ClassCastException when the layout is inflated.
   */
  @NonNull
  public final LinearLayout frAwardTicketRlPassengerImage;
  @NonNull
  public final RelativeLayout frAwardTicketRlReturn;
  @NonNull
  public final ScrollView frAwardTicketSvPassengerContainer;
  @NonNull
  public final TTextView frAwardTicketTvDepartureTitle;
  @NonNull
  public final TTextView frAwardTicketTvFrom;
  @NonNull
  public final AutofitTextView frAwardTicketTvFromAirport;
  @NonNull
  public final AutofitTextView frAwardTicketTvFromCode;
  /**
   * Typed ImageView, not a text view. The same casting rule applies: the view with this id in the
   * layout has to be an ImageView.
   */
  @NonNull
  public final ImageView frAwardTicketTvInfoImage;
  @NonNull
  public final AutofitTextView frAwardTicketTvInformation;
  @NonNull
  public final TTextView frAwardTicketTvOneWay;
  @NonNull
  public final TTextView frAwardTicketTvPassengerCount;
  @NonNull
  public final TTextView frAwardTicketTvPassengerTitle;
  @NonNull
  public final TTextView frAwardTicketTvReturnTitle;
  @NonNull
  public final TTextView frAwardTicketTvRoundTrip;
  @NonNull
  public final TTextView frAwardTicketTvTo;
  @NonNull
  public final AutofitTextView frAwardTicketTvToAirport;
  @NonNull
  public final AutofitTextView frAwardTicketTvToCode;
  @NonNull
  public final View frAwardTicketViDateDeparture;
  @NonNull
  public final View frAwardTicketViDateLine;
  @NonNull
  public final View frAwardTicketViDateReturn;
  @NonNull
  public final View frAwardTicketViDeparture;
  @NonNull
  public final View frAwardTicketViReturn;
  @NonNull
  public final LinearLayout linearLayout9;
  /**
   * Restrictions list. This binding attaches no adapter or layout manager, so screen code must
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvRestrictionsPopupsAward;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of slots in the
   * subclass. Callers must pass arguments in exactly this sequence. Swapping two parameters of the
   * same type, such as the two TButton ones, still compiles but binds each field to the other
   * view.
   */
  public FrMilesAwardTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAwardTicketBtnDone, TButton frAwardTicketBtnSearch,
      CalendarPickerView frAwardTicketCalendarPickerView,
      TFlightDateView frAwardTicketFdvDeparture, TFlightDateView frAwardTicketFdvReturn,
      ImageView frAwardTicketImArrival, ImageView frAwardTicketImDeparture,
      ImageView frAwardTicketImPassenger, LinearLayout frAwardTicketLlAction,
      LinearLayout frAwardTicketLlDates, LinearLayout frAwardTicketLlFlexSearch,
      LinearLayout frAwardTicketLlFrom, LinearLayout frAwardTicketLlInfo,
      LinearLayout frAwardTicketLlPassengerContainer, LinearLayout frAwardTicketLlPassengerCount,
      LinearLayout frAwardTicketLlPortChange, LinearLayout frAwardTicketLlTo,
      RelativeLayout frAwardTicketRlPassenger, LinearLayout frAwardTicketRlPassengerImage,
      RelativeLayout frAwardTicketRlReturn, ScrollView frAwardTicketSvPassengerContainer,
      TTextView frAwardTicketTvDepartureTitle, TTextView frAwardTicketTvFrom,
      AutofitTextView frAwardTicketTvFromAirport, AutofitTextView frAwardTicketTvFromCode,
      ImageView frAwardTicketTvInfoImage, AutofitTextView frAwardTicketTvInformation,
      TTextView frAwardTicketTvOneWay, TTextView frAwardTicketTvPassengerCount,
      TTextView frAwardTicketTvPassengerTitle, TTextView frAwardTicketTvReturnTitle,
      TTextView frAwardTicketTvRoundTrip, TTextView frAwardTicketTvTo,
      AutofitTextView frAwardTicketTvToAirport, AutofitTextView frAwardTicketTvToCode,
      View frAwardTicketViDateDeparture, View frAwardTicketViDateLine,
      View frAwardTicketViDateReturn, View frAwardTicketViDeparture, View frAwardTicketViReturn,
      LinearLayout linearLayout9, RecyclerView rvRestrictionsPopupsAward) {
    // _localFieldCount tells the parent how many observable fields this binding tracks. The
    // subclass passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks. The @NonNull promise holds only if the subclass finds
    // every view, so a view missing from the layout would surface here as a null field.
    this.frAwardTicketBtnDone = frAwardTicketBtnDone;
    this.frAwardTicketBtnSearch = frAwardTicketBtnSearch;
    this.frAwardTicketCalendarPickerView = frAwardTicketCalendarPickerView;
    this.frAwardTicketFdvDeparture = frAwardTicketFdvDeparture;
    this.frAwardTicketFdvReturn = frAwardTicketFdvReturn;
    this.frAwardTicketImArrival = frAwardTicketImArrival;
    this.frAwardTicketImDeparture = frAwardTicketImDeparture;
    this.frAwardTicketImPassenger = frAwardTicketImPassenger;
    this.frAwardTicketLlAction = frAwardTicketLlAction;
    this.frAwardTicketLlDates = frAwardTicketLlDates;
    this.frAwardTicketLlFlexSearch = frAwardTicketLlFlexSearch;
    this.frAwardTicketLlFrom = frAwardTicketLlFrom;
    this.frAwardTicketLlInfo = frAwardTicketLlInfo;
    this.frAwardTicketLlPassengerContainer = frAwardTicketLlPassengerContainer;
    this.frAwardTicketLlPassengerCount = frAwardTicketLlPassengerCount;
    this.frAwardTicketLlPortChange = frAwardTicketLlPortChange;
    this.frAwardTicketLlTo = frAwardTicketLlTo;
    this.frAwardTicketRlPassenger = frAwardTicketRlPassenger;
    this.frAwardTicketRlPassengerImage = frAwardTicketRlPassengerImage;
    this.frAwardTicketRlReturn = frAwardTicketRlReturn;
    this.frAwardTicketSvPassengerContainer = frAwardTicketSvPassengerContainer;
    this.frAwardTicketTvDepartureTitle = frAwardTicketTvDepartureTitle;
    this.frAwardTicketTvFrom = frAwardTicketTvFrom;
    this.frAwardTicketTvFromAirport = frAwardTicketTvFromAirport;
    this.frAwardTicketTvFromCode = frAwardTicketTvFromCode;
    this.frAwardTicketTvInfoImage = frAwardTicketTvInfoImage;
    this.frAwardTicketTvInformation = frAwardTicketTvInformation;
    this.frAwardTicketTvOneWay = frAwardTicketTvOneWay;
    this.frAwardTicketTvPassengerCount = frAwardTicketTvPassengerCount;
    this.frAwardTicketTvPassengerTitle = frAwardTicketTvPassengerTitle;
    this.frAwardTicketTvReturnTitle = frAwardTicketTvReturnTitle;
    this.frAwardTicketTvRoundTrip = frAwardTicketTvRoundTrip;
    this.frAwardTicketTvTo = frAwardTicketTvTo;
    this.frAwardTicketTvToAirport = frAwardTicketTvToAirport;
    this.frAwardTicketTvToCode = frAwardTicketTvToCode;
    this.frAwardTicketViDateDeparture = frAwardTicketViDateDeparture;
    this.frAwardTicketViDateLine = frAwardTicketViDateLine;
    this.frAwardTicketViDateReturn = frAwardTicketViDateReturn;
    this.frAwardTicketViDeparture = frAwardTicketViDeparture;
    this.frAwardTicketViReturn = frAwardTicketViReturn;
    this.linearLayout9 = linearLayout9;
    this.rvRestrictionsPopupsAward = rvRestrictionsPopupsAward;
  }

  /**
   * Inflates a fresh tree with the default DataBindingComponent. When attachToRoot is false, root
   * only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static FrMilesAwardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesAwardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells inflateInternal which binding to build. The component is passed
    // along for any binding adapters the layout uses.
    return ViewDataBinding.<FrMilesAwardTicketBinding>inflateInternal(inflater, R.layout.fr_miles_award_ticket, root, attachToRoot, component);
  }

  /**
   * Variant with no parent container, so no layout parameters come from a parent and nothing is
   * attached.
   */
  @NonNull
  public static FrMilesAwardTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesAwardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false makes this the same as the three-argument form called
    // without a parent.
    return ViewDataBinding.<FrMilesAwardTicketBinding>inflateInternal(inflater, R.layout.fr_miles_award_ticket, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree.
   */
  public static FrMilesAwardTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesAwardTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type. The layout id
    // tells the base which binding to build for view.
    return (FrMilesAwardTicketBinding)bind(component, view, R.layout.fr_miles_award_ticket);
  }
}
