/*
 * Holds typed references to the views of the R.layout.fr_hotel_dashboard layout: a calendar
 * picker, two date views, from/to texts, a search button and controls for two rooms with up to
 * four child-age slots each. The static inflate and bind methods give the layout id and a binding
 * component to ViewDataBinding, which returns an instance of a concrete subclass, since this class
 * is abstract. That subclass must call the single constructor, which stores each supplied view in
 * a public final field. Inflate or bind first, then read fields; they never change for the
 * binding's lifetime, so callers may cache them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract because ViewDataBinding leaves its binding logic, such as executeBindings and
 * setVariable, to subclasses. Every instance is therefore a subclass object, and this level only
 * adds the view fields and the factory methods.
 */
public abstract class FrHotelDashboardBinding extends ViewDataBinding {
  /**
   * Three fields have nearly the same name: clRooms is a LinearLayout, frHotelDashboardRlRooms a
   * RelativeLayout and frHotelDashboardTvRooms a TTextView. Check the declared type before
   * changing one, because a wrong pick usually still compiles through the View methods they share.
   */
  @NonNull
  public final LinearLayout clRooms;

  /**
   * Four fields (Advertisement, AdvertisementDesc, Img, SearchHotelButton) use the frDashboard
   * prefix without Hotel, unlike the rest. Searches on frHotelDashboard will not find them.
   */
  @NonNull
  public final AutofitTextView frDashboardAdvertisement;

  @NonNull
  public final TTextView frDashboardAdvertisementDesc;

  @NonNull
  public final ImageView frDashboardImg;

  /**
   * This is the only button field in the binding. Its type is the project's TButton rather than a
   * platform Button.
   */
  @NonNull
  public final TButton frDashboardSearchHotelButton;

  @NonNull
  public final RelativeLayout frHotelBookingDashboard;

  /**
   * The timessquare CalendarPickerView is kept apart from the FrameLayout
   * frHotelDashboardFlCalendarPickerView declared below. The two names differ only by the Fl
   * marker, so keep them distinct when wiring date selection.
   */
  @NonNull
  public final CalendarPickerView frHotelDashboardCalendarPickerView;

  /**
   * An ExpandableLayout from net.cachapa.expandablelayout. Callers show or hide its content with
   * that library's expand, collapse or toggle calls, not by setting the visibility of individual
   * children.
   */
  @NonNull
  public final ExpandableLayout frHotelDashboardElPassengerRoom;

  /**
   * Departure and return each have three fields: a TFlightDateView (FdvDeparture, FdvReturn), a
   * TTextView (TvDepartureDate, TvReturnDate) and a container (LlDepartureDate, LlReturnDate). A
   * change to one side usually needs the matching change on the other.
   */
  @NonNull
  public final TFlightDateView frHotelDashboardFdvDeparture;

  @NonNull
  public final TFlightDateView frHotelDashboardFdvReturn;

  @NonNull
  public final FrameLayout frHotelDashboardFlCalendarPickerView;

  @NonNull
  public final AppCompatImageView frHotelDashboardImArrival;

  @NonNull
  public final AppCompatImageView frHotelDashboardImDeparture;

  /**
   * The AddRoom name is shared by three fields of different types: this image, the LinearLayout
   * frHotelDashboardLlAddRoom and the TTextView frHotelDashboardTvAddRoom.
   */
  @NonNull
  public final AppCompatImageView frHotelDashboardIvAddRoom;

  /**
   * There are eight icons, one Minus and one Plus for each of Adult and Child in Room1 and Room2.
   * Each pair frames a quantity text named TvQuantity plus the same person kind and room. For
   * example, Minus/PlusChildRoom2 pair with frHotelDashboardTvQuantityChildRoom2.
   */
  @NonNull
  public final AppCompatImageView frHotelDashboardIvMinusAdultRoom1;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvMinusAdultRoom2;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvMinusChildRoom1;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvMinusChildRoom2;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvPlusAdultRoom1;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvPlusAdultRoom2;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvPlusChildRoom1;

  @NonNull
  public final AppCompatImageView frHotelDashboardIvPlusChildRoom2;

  @NonNull
  public final View frHotelDashboardLine4;

  @NonNull
  public final LinearLayout frHotelDashboardLlAddRoom;

  @NonNull
  public final LinearLayout frHotelDashboardLlDates;

  /**
   * LlDepartureDate and LlReturnDate are declared RelativeLayout. Most other fields carrying the
   * Ll marker are LinearLayout, so casts or LinearLayout-specific calls written for those fields
   * will not carry over.
   */
  @NonNull
  public final RelativeLayout frHotelDashboardLlDepartureDate;

  @NonNull
  public final LinearLayout frHotelDashboardLlFrom;

  @NonNull
  public final LinearLayout frHotelDashboardLlPassenger;

  @NonNull
  public final LinearLayout frHotelDashboardLlPassengerCount;

  @NonNull
  public final LinearLayout frHotelDashboardLlPassengerCountChild;

  @NonNull
  public final LinearLayout frHotelDashboardLlPortChange;

  @NonNull
  public final RelativeLayout frHotelDashboardLlReturnDate;

  /**
   * Each child slot k of room r owns five fields named with RoomrChildk: an Arrow LinearLayout, an
   * Age RelativeLayout, an Items TSpinner, an AgeDesc TTextView and a SelectedAge TTextView. For
   * example, slot Room2Child3 is LlRoom2Child3Arrow, RlRoom2Child3Age, SpnRoom2Child3Items,
   * TvRoom2Child3AgeDesc and TvRoom2Child3SelectedAge. No array groups them, so code that loops
   * over a child index has to map each index to these fields by hand.
   */
  @NonNull
  public final LinearLayout frHotelDashboardLlRoom1Child1Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom1Child2Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom1Child3Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom1Child4Arrow;

  /**
   * Room2 is the only room with its own LinearLayout container field here. It is also the only
   * room with a Delete text, frHotelDashboardTvRoom2Delete.
   */
  @NonNull
  public final LinearLayout frHotelDashboardLlRoom2;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom2Child1Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom2Child2Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom2Child3Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlRoom2Child4Arrow;

  @NonNull
  public final LinearLayout frHotelDashboardLlTo;

  /**
   * These eight RelativeLayouts are the Age containers of the child slots, one for each of four
   * slots in Room1 and Room2.
   */
  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom1Child1Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom1Child2Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom1Child3Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom1Child4Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom2Child1Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom2Child2Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom2Child3Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRoom2Child4Age;

  @NonNull
  public final RelativeLayout frHotelDashboardRlRooms;

  /**
   * Eight TSpinner fields give one selector per child slot. Each has a matching SelectedAge
   * TTextView in the same slot, which code reading or showing a chosen age would likely keep in
   * step with it.
   */
  @NonNull
  public final TSpinner frHotelDashboardSpnRoom1Child1Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom1Child2Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom1Child3Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom1Child4Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom2Child1Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom2Child2Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom2Child3Items;

  @NonNull
  public final TSpinner frHotelDashboardSpnRoom2Child4Items;

  @NonNull
  public final TTextView frHotelDashboardTvAddRoom;

  /**
   * Room1 puts the room last in its adult text names (TvAdultDescRoom1, TvAdultRoom1), while Room2
   * puts it first (TvRoom2AdultDesc, TvRoom2Adult). Search for both patterns when changing adult
   * counts.
   */
  @NonNull
  public final TTextView frHotelDashboardTvAdultDescRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvAdultRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvChildDescRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvChildDescRoom2;

  @NonNull
  public final TTextView frHotelDashboardTvChildRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvChildRoom2;

  @NonNull
  public final TTextView frHotelDashboardTvDepartureDate;

  /**
   * The from side has three AutofitTextViews (TvFrom, TvFromAirport, TvFromCode), mirrored by
   * TvTo, TvToAirport and TvToCode further down.
   */
  @NonNull
  public final AutofitTextView frHotelDashboardTvFrom;

  @NonNull
  public final AutofitTextView frHotelDashboardTvFromAirport;

  @NonNull
  public final AutofitTextView frHotelDashboardTvFromCode;

  /**
   * Five fields share the Passenger name: four TTextViews for Adult, Child, Count and CountChild,
   * and the AutofitTextView TvPassengerTitle.
   */
  @NonNull
  public final TTextView frHotelDashboardTvPassengerAdult;

  @NonNull
  public final TTextView frHotelDashboardTvPassengerChild;

  @NonNull
  public final TTextView frHotelDashboardTvPassengerCount;

  @NonNull
  public final TTextView frHotelDashboardTvPassengerCountChild;

  @NonNull
  public final AutofitTextView frHotelDashboardTvPassengerTitle;

  @NonNull
  public final TTextView frHotelDashboardTvQuantityAdultRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvQuantityAdultRoom2;

  @NonNull
  public final TTextView frHotelDashboardTvQuantityChildRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvQuantityChildRoom2;

  @NonNull
  public final TTextView frHotelDashboardTvReturnDate;

  /**
   * Five TTextViews differ only slightly in name: TvRoom, TvRoom1, TvRoom2, TvRooms and
   * TvRoomsCount. Match the exact name before editing.
   */
  @NonNull
  public final TTextView frHotelDashboardTvRoom;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child1AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child1SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child2AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child2SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child3AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child3SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child4AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom1Child4SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Adult;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2AdultDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child1AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child1SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child2AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child2SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child3AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child3SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child4AgeDesc;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Child4SelectedAge;

  @NonNull
  public final TTextView frHotelDashboardTvRoom2Delete;

  @NonNull
  public final TTextView frHotelDashboardTvRooms;

  @NonNull
  public final TTextView frHotelDashboardTvRoomsCount;

  @NonNull
  public final AutofitTextView frHotelDashboardTvTo;

  @NonNull
  public final AutofitTextView frHotelDashboardTvToAirport;

  @NonNull
  public final AutofitTextView frHotelDashboardTvToCode;

  /**
   * The six Vi fields, together with frHotelDashboardLine4, are typed as plain View. Only View
   * methods such as visibility, background or click listeners are available on them without a
   * cast.
   */
  @NonNull
  public final View frHotelDashboardViDateDeparture;

  @NonNull
  public final View frHotelDashboardViDateLine;

  @NonNull
  public final View frHotelDashboardViDateReturn;

  @NonNull
  public final View frHotelDashboardViDeparture;

  @NonNull
  public final View frHotelDashboardViPassengers;

  @NonNull
  public final View frHotelDashboardViReturn;

  /**
   * Parameters are matched by position, and long runs share one type, such as the eight TSpinners
   * or dozens of TTextViews. Swapping SpnRoom1Child1Items with SpnRoom1Child2Items therefore still
   * compiles but binds each slot to the other's spinner. Any subclass call must keep this exact
   * order.
   */
  public FrHotelDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRooms, AutofitTextView frDashboardAdvertisement,
      TTextView frDashboardAdvertisementDesc, ImageView frDashboardImg,
      TButton frDashboardSearchHotelButton, RelativeLayout frHotelBookingDashboard,
      CalendarPickerView frHotelDashboardCalendarPickerView,
      ExpandableLayout frHotelDashboardElPassengerRoom, TFlightDateView frHotelDashboardFdvDeparture,
      TFlightDateView frHotelDashboardFdvReturn, FrameLayout frHotelDashboardFlCalendarPickerView,
      AppCompatImageView frHotelDashboardImArrival, AppCompatImageView frHotelDashboardImDeparture,
      AppCompatImageView frHotelDashboardIvAddRoom,
      AppCompatImageView frHotelDashboardIvMinusAdultRoom1,
      AppCompatImageView frHotelDashboardIvMinusAdultRoom2,
      AppCompatImageView frHotelDashboardIvMinusChildRoom1,
      AppCompatImageView frHotelDashboardIvMinusChildRoom2,
      AppCompatImageView frHotelDashboardIvPlusAdultRoom1,
      AppCompatImageView frHotelDashboardIvPlusAdultRoom2,
      AppCompatImageView frHotelDashboardIvPlusChildRoom1,
      AppCompatImageView frHotelDashboardIvPlusChildRoom2, View frHotelDashboardLine4,
      LinearLayout frHotelDashboardLlAddRoom, LinearLayout frHotelDashboardLlDates,
      RelativeLayout frHotelDashboardLlDepartureDate, LinearLayout frHotelDashboardLlFrom,
      LinearLayout frHotelDashboardLlPassenger, LinearLayout frHotelDashboardLlPassengerCount,
      LinearLayout frHotelDashboardLlPassengerCountChild, LinearLayout frHotelDashboardLlPortChange,
      RelativeLayout frHotelDashboardLlReturnDate,
      LinearLayout frHotelDashboardLlRoom1Child1Arrow,
      LinearLayout frHotelDashboardLlRoom1Child2Arrow,
      LinearLayout frHotelDashboardLlRoom1Child3Arrow,
      LinearLayout frHotelDashboardLlRoom1Child4Arrow, LinearLayout frHotelDashboardLlRoom2,
      LinearLayout frHotelDashboardLlRoom2Child1Arrow,
      LinearLayout frHotelDashboardLlRoom2Child2Arrow,
      LinearLayout frHotelDashboardLlRoom2Child3Arrow,
      LinearLayout frHotelDashboardLlRoom2Child4Arrow, LinearLayout frHotelDashboardLlTo,
      RelativeLayout frHotelDashboardRlRoom1Child1Age,
      RelativeLayout frHotelDashboardRlRoom1Child2Age,
      RelativeLayout frHotelDashboardRlRoom1Child3Age,
      RelativeLayout frHotelDashboardRlRoom1Child4Age,
      RelativeLayout frHotelDashboardRlRoom2Child1Age,
      RelativeLayout frHotelDashboardRlRoom2Child2Age,
      RelativeLayout frHotelDashboardRlRoom2Child3Age,
      RelativeLayout frHotelDashboardRlRoom2Child4Age, RelativeLayout frHotelDashboardRlRooms,
      TSpinner frHotelDashboardSpnRoom1Child1Items,
      TSpinner frHotelDashboardSpnRoom1Child2Items,
      TSpinner frHotelDashboardSpnRoom1Child3Items,
      TSpinner frHotelDashboardSpnRoom1Child4Items,
      TSpinner frHotelDashboardSpnRoom2Child1Items,
      TSpinner frHotelDashboardSpnRoom2Child2Items,
      TSpinner frHotelDashboardSpnRoom2Child3Items,
      TSpinner frHotelDashboardSpnRoom2Child4Items, TTextView frHotelDashboardTvAddRoom,
      TTextView frHotelDashboardTvAdultDescRoom1, TTextView frHotelDashboardTvAdultRoom1,
      TTextView frHotelDashboardTvChildDescRoom1, TTextView frHotelDashboardTvChildDescRoom2,
      TTextView frHotelDashboardTvChildRoom1, TTextView frHotelDashboardTvChildRoom2,
      TTextView frHotelDashboardTvDepartureDate, AutofitTextView frHotelDashboardTvFrom,
      AutofitTextView frHotelDashboardTvFromAirport, AutofitTextView frHotelDashboardTvFromCode,
      TTextView frHotelDashboardTvPassengerAdult, TTextView frHotelDashboardTvPassengerChild,
      TTextView frHotelDashboardTvPassengerCount, TTextView frHotelDashboardTvPassengerCountChild,
      AutofitTextView frHotelDashboardTvPassengerTitle,
      TTextView frHotelDashboardTvQuantityAdultRoom1,
      TTextView frHotelDashboardTvQuantityAdultRoom2,
      TTextView frHotelDashboardTvQuantityChildRoom1,
      TTextView frHotelDashboardTvQuantityChildRoom2, TTextView frHotelDashboardTvReturnDate,
      TTextView frHotelDashboardTvRoom, TTextView frHotelDashboardTvRoom1,
      TTextView frHotelDashboardTvRoom1Child1AgeDesc,
      TTextView frHotelDashboardTvRoom1Child1SelectedAge,
      TTextView frHotelDashboardTvRoom1Child2AgeDesc,
      TTextView frHotelDashboardTvRoom1Child2SelectedAge,
      TTextView frHotelDashboardTvRoom1Child3AgeDesc,
      TTextView frHotelDashboardTvRoom1Child3SelectedAge,
      TTextView frHotelDashboardTvRoom1Child4AgeDesc,
      TTextView frHotelDashboardTvRoom1Child4SelectedAge, TTextView frHotelDashboardTvRoom2,
      TTextView frHotelDashboardTvRoom2Adult, TTextView frHotelDashboardTvRoom2AdultDesc,
      TTextView frHotelDashboardTvRoom2Child1AgeDesc,
      TTextView frHotelDashboardTvRoom2Child1SelectedAge,
      TTextView frHotelDashboardTvRoom2Child2AgeDesc,
      TTextView frHotelDashboardTvRoom2Child2SelectedAge,
      TTextView frHotelDashboardTvRoom2Child3AgeDesc,
      TTextView frHotelDashboardTvRoom2Child3SelectedAge,
      TTextView frHotelDashboardTvRoom2Child4AgeDesc,
      TTextView frHotelDashboardTvRoom2Child4SelectedAge, TTextView frHotelDashboardTvRoom2Delete,
      TTextView frHotelDashboardTvRooms, TTextView frHotelDashboardTvRoomsCount,
      AutofitTextView frHotelDashboardTvTo, AutofitTextView frHotelDashboardTvToAirport,
      AutofitTextView frHotelDashboardTvToCode, View frHotelDashboardViDateDeparture,
      View frHotelDashboardViDateLine, View frHotelDashboardViDateReturn,
      View frHotelDashboardViDeparture, View frHotelDashboardViPassengers,
      View frHotelDashboardViReturn) {
    // _bindingComponent and _localFieldCount go unchanged to ViewDataBinding, which sets up its
    // binding state from them and records _root for getRoot(). Java requires this call to come
    // before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once here. A new field needs a
    // parameter, an assignment in this list and a matching argument from the subclass, or the
    // compiler rejects it.
    this.clRooms = clRooms;
    this.frDashboardAdvertisement = frDashboardAdvertisement;
    this.frDashboardAdvertisementDesc = frDashboardAdvertisementDesc;
    this.frDashboardImg = frDashboardImg;
    this.frDashboardSearchHotelButton = frDashboardSearchHotelButton;
    this.frHotelBookingDashboard = frHotelBookingDashboard;
    this.frHotelDashboardCalendarPickerView = frHotelDashboardCalendarPickerView;
    this.frHotelDashboardElPassengerRoom = frHotelDashboardElPassengerRoom;
    this.frHotelDashboardFdvDeparture = frHotelDashboardFdvDeparture;
    this.frHotelDashboardFdvReturn = frHotelDashboardFdvReturn;
    this.frHotelDashboardFlCalendarPickerView = frHotelDashboardFlCalendarPickerView;
    this.frHotelDashboardImArrival = frHotelDashboardImArrival;
    this.frHotelDashboardImDeparture = frHotelDashboardImDeparture;
    this.frHotelDashboardIvAddRoom = frHotelDashboardIvAddRoom;
    this.frHotelDashboardIvMinusAdultRoom1 = frHotelDashboardIvMinusAdultRoom1;
    this.frHotelDashboardIvMinusAdultRoom2 = frHotelDashboardIvMinusAdultRoom2;
    this.frHotelDashboardIvMinusChildRoom1 = frHotelDashboardIvMinusChildRoom1;
    this.frHotelDashboardIvMinusChildRoom2 = frHotelDashboardIvMinusChildRoom2;
    this.frHotelDashboardIvPlusAdultRoom1 = frHotelDashboardIvPlusAdultRoom1;
    this.frHotelDashboardIvPlusAdultRoom2 = frHotelDashboardIvPlusAdultRoom2;
    this.frHotelDashboardIvPlusChildRoom1 = frHotelDashboardIvPlusChildRoom1;
    this.frHotelDashboardIvPlusChildRoom2 = frHotelDashboardIvPlusChildRoom2;
    this.frHotelDashboardLine4 = frHotelDashboardLine4;
    this.frHotelDashboardLlAddRoom = frHotelDashboardLlAddRoom;
    this.frHotelDashboardLlDates = frHotelDashboardLlDates;
    this.frHotelDashboardLlDepartureDate = frHotelDashboardLlDepartureDate;
    this.frHotelDashboardLlFrom = frHotelDashboardLlFrom;
    this.frHotelDashboardLlPassenger = frHotelDashboardLlPassenger;
    this.frHotelDashboardLlPassengerCount = frHotelDashboardLlPassengerCount;
    this.frHotelDashboardLlPassengerCountChild = frHotelDashboardLlPassengerCountChild;
    this.frHotelDashboardLlPortChange = frHotelDashboardLlPortChange;
    this.frHotelDashboardLlReturnDate = frHotelDashboardLlReturnDate;
    this.frHotelDashboardLlRoom1Child1Arrow = frHotelDashboardLlRoom1Child1Arrow;
    this.frHotelDashboardLlRoom1Child2Arrow = frHotelDashboardLlRoom1Child2Arrow;
    this.frHotelDashboardLlRoom1Child3Arrow = frHotelDashboardLlRoom1Child3Arrow;
    this.frHotelDashboardLlRoom1Child4Arrow = frHotelDashboardLlRoom1Child4Arrow;
    this.frHotelDashboardLlRoom2 = frHotelDashboardLlRoom2;
    this.frHotelDashboardLlRoom2Child1Arrow = frHotelDashboardLlRoom2Child1Arrow;
    this.frHotelDashboardLlRoom2Child2Arrow = frHotelDashboardLlRoom2Child2Arrow;
    this.frHotelDashboardLlRoom2Child3Arrow = frHotelDashboardLlRoom2Child3Arrow;
    this.frHotelDashboardLlRoom2Child4Arrow = frHotelDashboardLlRoom2Child4Arrow;
    this.frHotelDashboardLlTo = frHotelDashboardLlTo;
    this.frHotelDashboardRlRoom1Child1Age = frHotelDashboardRlRoom1Child1Age;
    this.frHotelDashboardRlRoom1Child2Age = frHotelDashboardRlRoom1Child2Age;
    this.frHotelDashboardRlRoom1Child3Age = frHotelDashboardRlRoom1Child3Age;
    this.frHotelDashboardRlRoom1Child4Age = frHotelDashboardRlRoom1Child4Age;
    this.frHotelDashboardRlRoom2Child1Age = frHotelDashboardRlRoom2Child1Age;
    this.frHotelDashboardRlRoom2Child2Age = frHotelDashboardRlRoom2Child2Age;
    this.frHotelDashboardRlRoom2Child3Age = frHotelDashboardRlRoom2Child3Age;
    this.frHotelDashboardRlRoom2Child4Age = frHotelDashboardRlRoom2Child4Age;
    this.frHotelDashboardRlRooms = frHotelDashboardRlRooms;
    this.frHotelDashboardSpnRoom1Child1Items = frHotelDashboardSpnRoom1Child1Items;
    this.frHotelDashboardSpnRoom1Child2Items = frHotelDashboardSpnRoom1Child2Items;
    this.frHotelDashboardSpnRoom1Child3Items = frHotelDashboardSpnRoom1Child3Items;
    this.frHotelDashboardSpnRoom1Child4Items = frHotelDashboardSpnRoom1Child4Items;
    this.frHotelDashboardSpnRoom2Child1Items = frHotelDashboardSpnRoom2Child1Items;
    this.frHotelDashboardSpnRoom2Child2Items = frHotelDashboardSpnRoom2Child2Items;
    this.frHotelDashboardSpnRoom2Child3Items = frHotelDashboardSpnRoom2Child3Items;
    this.frHotelDashboardSpnRoom2Child4Items = frHotelDashboardSpnRoom2Child4Items;
    this.frHotelDashboardTvAddRoom = frHotelDashboardTvAddRoom;
    this.frHotelDashboardTvAdultDescRoom1 = frHotelDashboardTvAdultDescRoom1;
    this.frHotelDashboardTvAdultRoom1 = frHotelDashboardTvAdultRoom1;
    this.frHotelDashboardTvChildDescRoom1 = frHotelDashboardTvChildDescRoom1;
    this.frHotelDashboardTvChildDescRoom2 = frHotelDashboardTvChildDescRoom2;
    this.frHotelDashboardTvChildRoom1 = frHotelDashboardTvChildRoom1;
    this.frHotelDashboardTvChildRoom2 = frHotelDashboardTvChildRoom2;
    this.frHotelDashboardTvDepartureDate = frHotelDashboardTvDepartureDate;
    this.frHotelDashboardTvFrom = frHotelDashboardTvFrom;
    this.frHotelDashboardTvFromAirport = frHotelDashboardTvFromAirport;
    this.frHotelDashboardTvFromCode = frHotelDashboardTvFromCode;
    this.frHotelDashboardTvPassengerAdult = frHotelDashboardTvPassengerAdult;
    this.frHotelDashboardTvPassengerChild = frHotelDashboardTvPassengerChild;
    this.frHotelDashboardTvPassengerCount = frHotelDashboardTvPassengerCount;
    this.frHotelDashboardTvPassengerCountChild = frHotelDashboardTvPassengerCountChild;
    this.frHotelDashboardTvPassengerTitle = frHotelDashboardTvPassengerTitle;
    this.frHotelDashboardTvQuantityAdultRoom1 = frHotelDashboardTvQuantityAdultRoom1;
    this.frHotelDashboardTvQuantityAdultRoom2 = frHotelDashboardTvQuantityAdultRoom2;
    this.frHotelDashboardTvQuantityChildRoom1 = frHotelDashboardTvQuantityChildRoom1;
    this.frHotelDashboardTvQuantityChildRoom2 = frHotelDashboardTvQuantityChildRoom2;
    this.frHotelDashboardTvReturnDate = frHotelDashboardTvReturnDate;
    this.frHotelDashboardTvRoom = frHotelDashboardTvRoom;
    this.frHotelDashboardTvRoom1 = frHotelDashboardTvRoom1;
    this.frHotelDashboardTvRoom1Child1AgeDesc = frHotelDashboardTvRoom1Child1AgeDesc;
    this.frHotelDashboardTvRoom1Child1SelectedAge = frHotelDashboardTvRoom1Child1SelectedAge;
    this.frHotelDashboardTvRoom1Child2AgeDesc = frHotelDashboardTvRoom1Child2AgeDesc;
    this.frHotelDashboardTvRoom1Child2SelectedAge = frHotelDashboardTvRoom1Child2SelectedAge;
    this.frHotelDashboardTvRoom1Child3AgeDesc = frHotelDashboardTvRoom1Child3AgeDesc;
    this.frHotelDashboardTvRoom1Child3SelectedAge = frHotelDashboardTvRoom1Child3SelectedAge;
    this.frHotelDashboardTvRoom1Child4AgeDesc = frHotelDashboardTvRoom1Child4AgeDesc;
    this.frHotelDashboardTvRoom1Child4SelectedAge = frHotelDashboardTvRoom1Child4SelectedAge;
    this.frHotelDashboardTvRoom2 = frHotelDashboardTvRoom2;
    this.frHotelDashboardTvRoom2Adult = frHotelDashboardTvRoom2Adult;
    this.frHotelDashboardTvRoom2AdultDesc = frHotelDashboardTvRoom2AdultDesc;
    this.frHotelDashboardTvRoom2Child1AgeDesc = frHotelDashboardTvRoom2Child1AgeDesc;
    this.frHotelDashboardTvRoom2Child1SelectedAge = frHotelDashboardTvRoom2Child1SelectedAge;
    this.frHotelDashboardTvRoom2Child2AgeDesc = frHotelDashboardTvRoom2Child2AgeDesc;
    this.frHotelDashboardTvRoom2Child2SelectedAge = frHotelDashboardTvRoom2Child2SelectedAge;
    this.frHotelDashboardTvRoom2Child3AgeDesc = frHotelDashboardTvRoom2Child3AgeDesc;
    this.frHotelDashboardTvRoom2Child3SelectedAge = frHotelDashboardTvRoom2Child3SelectedAge;
    this.frHotelDashboardTvRoom2Child4AgeDesc = frHotelDashboardTvRoom2Child4AgeDesc;
    this.frHotelDashboardTvRoom2Child4SelectedAge = frHotelDashboardTvRoom2Child4SelectedAge;
    this.frHotelDashboardTvRoom2Delete = frHotelDashboardTvRoom2Delete;
    this.frHotelDashboardTvRooms = frHotelDashboardTvRooms;
    this.frHotelDashboardTvRoomsCount = frHotelDashboardTvRoomsCount;
    this.frHotelDashboardTvTo = frHotelDashboardTvTo;
    this.frHotelDashboardTvToAirport = frHotelDashboardTvToAirport;
    this.frHotelDashboardTvToCode = frHotelDashboardTvToCode;
    this.frHotelDashboardViDateDeparture = frHotelDashboardViDateDeparture;
    this.frHotelDashboardViDateLine = frHotelDashboardViDateLine;
    this.frHotelDashboardViDateReturn = frHotelDashboardViDateReturn;
    this.frHotelDashboardViDeparture = frHotelDashboardViDeparture;
    this.frHotelDashboardViPassengers = frHotelDashboardViPassengers;
    this.frHotelDashboardViReturn = frHotelDashboardViReturn;
  }

  /**
   * Inflates a fresh copy of the layout. When root is non-null, its layout params are applied to
   * the new top view, and with attachToRoot true that view is also added to root.
   */
  @NonNull
  public static FrHotelDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, so a component set through
    // DataBindingUtil.setDefaultComponent affects every binding made through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHotelDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the generic inflateInternal. The layout
    // id ties the inflated view tree to this class, so the layout and this binding must change
    // together.
    return ViewDataBinding.<FrHotelDashboardBinding>inflateInternal(inflater, R.layout.fr_hotel_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FrHotelDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component, and so ends
    // up with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrHotelDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout_ attributes on the layout's top element
    // have no parent to apply to. The caller must place getRoot() into a container itself.
    return ViewDataBinding.<FrHotelDashboardBinding>inflateInternal(inflater, R.layout.fr_hotel_dashboard, null, false, component);
  }

  @NonNull
  public static FrHotelDashboardBinding bind(@NonNull View view) {
    // Like the inflate overloads, this uses the default component, so only the deprecated form
    // lets a caller pass a specific one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrHotelDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up a binding for this view and layout id. The cast
    // throws ClassCastException if the binding returned is some other ViewDataBinding type.
    return (FrHotelDashboardBinding)bind(component, view, R.layout.fr_hotel_dashboard);
  }
}
