/*
 * Declares typed references to the id'd views of the fr_my_flights layout, plus the static entry
 * points that produce a binding for it. The inflate overloads inflate R.layout.fr_my_flights, and
 * the bind overloads attach to a root that already exists. Each call goes through ViewDataBinding
 * with either a supplied component or DataBindingUtil's default one. The constructor only stores
 * the views it is handed; FrMyFlightsBindingImpl finds them in the view tree and passes them in
 * parameter order. Callers reach each widget through the public final fields once inflate or bind
 * returns.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class FrMyFlightsBinding extends ViewDataBinding {
  /**
   * Filled from the view with id frLoginMyTrips_btnOther, which sits in slot 27 of the subclass's
   * table. The field name keeps that id's prefix.
   */
  @NonNull
  public final MMaterialButton frLoginMyTripsBtnOther;

  /**
   * The capital L matches the id frMyFLights_nscMyFlights. Renaming the field changes the name
   * every caller uses.
   */
  @NonNull
  public final NestedScrollView frMyFLightsNscMyFlights;

  @NonNull
  public final ConstraintLayout frMyFlightsClFlightList;

  @NonNull
  public final ConstraintLayout frMyFlightsClMyBookings;

  @NonNull
  public final ConstraintLayout frMyFlightsClMyReservations;

  @NonNull
  public final ConstraintLayout frMyFlightsClMySavedBookings;

  @NonNull
  public final ConstraintLayout frMyFlightsClNoFlightsAvailable;

  @NonNull
  public final ImageView frMyFlightsIvCircle;

  @NonNull
  public final ImageView frMyFlightsIvIcon;

  /**
   * The three RecyclerViews sit in slots 16, 11 and 25. Each has its own title, header separator
   * and view-more text, but the fields are ordered alphabetically by name, not grouped by section.
   */
  @NonNull
  public final RecyclerView frMyFlightsRvMyBookings;

  @NonNull
  public final RecyclerView frMyFlightsRvMyReservations;

  @NonNull
  public final RecyclerView frMyFlightsRvMySavedBookings;

  @NonNull
  public final TTextView frMyFlightsTvBookingsViewMoreAndLess;

  @NonNull
  public final TTextView frMyFlightsTvDesc;

  @NonNull
  public final TTextView frMyFlightsTvMyReservationsViewMoreAndLess;

  @NonNull
  public final TTextView frMyFlightsTvMySavedReservationsViewMoreAndLess;

  @NonNull
  public final TTextView frMyFlightsTvNoFlightsTitle;

  /**
   * Of the four separators, three follow a section title in the subclass's table (slots 10, 15 and
   * 20). This one is slot 24.
   */
  @NonNull
  public final View frMyFlightsViewSeperator;

  @NonNull
  public final View frMyFlightsViewSeperatorMyBookingsHeader;

  @NonNull
  public final View frMyFlightsViewSeperatorMyReservationsHeader;

  @NonNull
  public final View frMyFlightsViewSeperatorSavedReservationsHeader;

  /**
   * These five fields carry the frMyPastFlights prefix of their view ids, although they are views
   * of fr_my_flights.
   */
  @NonNull
  public final ConstraintLayout frMyPastFlightsClMySavedBookingsWarning;

  @NonNull
  public final TTextView frMyPastFlightsRvMyBookingsTitle;

  @NonNull
  public final TTextView frMyPastFlightsRvMyReservationsTitle;

  @NonNull
  public final TTextView frMyPastFlightsRvMySavedBookingsTitle;

  @NonNull
  public final TTextView frMyPastFlightsRvMySavedBookingsWarning;

  @NonNull
  public final ImageView imageView5;

  /**
   * Parameters come in the same alphabetical order as the fields, and the subclass's super call
   * casts its slots in that order. Swapping two arguments of the same type, such as two
   * RecyclerViews or two TTextViews, would still compile but would point fields at the wrong
   * widgets.
   */
  public FrMyFlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MMaterialButton frLoginMyTripsBtnOther, NestedScrollView frMyFLightsNscMyFlights,
      ConstraintLayout frMyFlightsClFlightList, ConstraintLayout frMyFlightsClMyBookings,
      ConstraintLayout frMyFlightsClMyReservations, ConstraintLayout frMyFlightsClMySavedBookings,
      ConstraintLayout frMyFlightsClNoFlightsAvailable, ImageView frMyFlightsIvCircle,
      ImageView frMyFlightsIvIcon, RecyclerView frMyFlightsRvMyBookings,
      RecyclerView frMyFlightsRvMyReservations, RecyclerView frMyFlightsRvMySavedBookings,
      TTextView frMyFlightsTvBookingsViewMoreAndLess, TTextView frMyFlightsTvDesc,
      TTextView frMyFlightsTvMyReservationsViewMoreAndLess,
      TTextView frMyFlightsTvMySavedReservationsViewMoreAndLess, TTextView frMyFlightsTvNoFlightsTitle,
      View frMyFlightsViewSeperator, View frMyFlightsViewSeperatorMyBookingsHeader,
      View frMyFlightsViewSeperatorMyReservationsHeader,
      View frMyFlightsViewSeperatorSavedReservationsHeader,
      ConstraintLayout frMyPastFlightsClMySavedBookingsWarning,
      TTextView frMyPastFlightsRvMyBookingsTitle, TTextView frMyPastFlightsRvMyReservationsTitle,
      TTextView frMyPastFlightsRvMySavedBookingsTitle, TTextView frMyPastFlightsRvMySavedBookingsWarning,
      ImageView imageView5) {
    // The local field count is passed on to ViewDataBinding, which uses it for the number of
    // observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frLoginMyTripsBtnOther = frLoginMyTripsBtnOther;
    this.frMyFLightsNscMyFlights = frMyFLightsNscMyFlights;
    this.frMyFlightsClFlightList = frMyFlightsClFlightList;
    this.frMyFlightsClMyBookings = frMyFlightsClMyBookings;
    this.frMyFlightsClMyReservations = frMyFlightsClMyReservations;
    this.frMyFlightsClMySavedBookings = frMyFlightsClMySavedBookings;
    this.frMyFlightsClNoFlightsAvailable = frMyFlightsClNoFlightsAvailable;
    this.frMyFlightsIvCircle = frMyFlightsIvCircle;
    this.frMyFlightsIvIcon = frMyFlightsIvIcon;
    this.frMyFlightsRvMyBookings = frMyFlightsRvMyBookings;
    this.frMyFlightsRvMyReservations = frMyFlightsRvMyReservations;
    this.frMyFlightsRvMySavedBookings = frMyFlightsRvMySavedBookings;
    this.frMyFlightsTvBookingsViewMoreAndLess = frMyFlightsTvBookingsViewMoreAndLess;
    this.frMyFlightsTvDesc = frMyFlightsTvDesc;
    this.frMyFlightsTvMyReservationsViewMoreAndLess = frMyFlightsTvMyReservationsViewMoreAndLess;
    this.frMyFlightsTvMySavedReservationsViewMoreAndLess = frMyFlightsTvMySavedReservationsViewMoreAndLess;
    this.frMyFlightsTvNoFlightsTitle = frMyFlightsTvNoFlightsTitle;
    this.frMyFlightsViewSeperator = frMyFlightsViewSeperator;
    this.frMyFlightsViewSeperatorMyBookingsHeader = frMyFlightsViewSeperatorMyBookingsHeader;
    this.frMyFlightsViewSeperatorMyReservationsHeader = frMyFlightsViewSeperatorMyReservationsHeader;
    this.frMyFlightsViewSeperatorSavedReservationsHeader = frMyFlightsViewSeperatorSavedReservationsHeader;
    this.frMyPastFlightsClMySavedBookingsWarning = frMyPastFlightsClMySavedBookingsWarning;
    this.frMyPastFlightsRvMyBookingsTitle = frMyPastFlightsRvMyBookingsTitle;
    this.frMyPastFlightsRvMyReservationsTitle = frMyPastFlightsRvMyReservationsTitle;
    this.frMyPastFlightsRvMySavedBookingsTitle = frMyPastFlightsRvMySavedBookingsTitle;
    this.frMyPastFlightsRvMySavedBookingsWarning = frMyPastFlightsRvMySavedBookingsWarning;
    this.imageView5 = imageView5;
  }

  /**
   * Uses the process-wide default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FrMyFlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_my_flights, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static FrMyFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_my_flights and returns the binding made for it. When
    // root is given, it supplies layout params, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<FrMyFlightsBinding>inflateInternal(inflater, R.layout.fr_my_flights, root, attachToRoot, component);
  }

  @NonNull
  public static FrMyFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr_my_flights, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static FrMyFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root gets no layout params from a container.
    // The caller must add it to a parent itself.
    return ViewDataBinding.<FrMyFlightsBinding>inflateInternal(inflater, R.layout.fr_my_flights, null, false, component);
  }

  @NonNull
  public static FrMyFlightsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fr_my_flights layout, since the binding is looked
    // up or created for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static FrMyFlightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here. Binding a view from another layout does not
    // yield this type.
    return (FrMyFlightsBinding)bind(component, view, R.layout.fr_my_flights);
  }
}
