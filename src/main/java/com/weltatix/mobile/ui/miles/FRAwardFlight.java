/*
 * Runs the award-ticket search form: the user picks origin and destination ports, one-way or round
 * trip, dates in a calendar panel and passenger counts in a sliding panel, and the form then
 * chains server requests. A search click sends a passenger validation request, and its response
 * triggers `sendAvailabilityRequest`. That request is a matrix request only if a multicities
 * response has set `matrixPending` and the flex-search row was clicked; otherwise it is a plain
 * availability request. The plain response is written into the shared page data and opens cabin
 * selection, and the matrix response opens the flight matrix. Port and trip-type changes pass
 * through `updateDateRestrictions`, which moves dates out of a matching route-restriction window
 * and inside the calendar's 354-day range, then re-initialises the picker. Whether `rlPassenger`
 * is visible or gone decides which of the two panels is showing.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetMemberDetailRequest;
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailResponse;
import com.weltatix.mobile.network.responses.GetPassengerTypeResponse;
import com.weltatix.mobile.network.responses.GetValidatePassengerResponse;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYPassengerType;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYRouteRestriction;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.util.enums.TransactionType;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import d.g.a.k;
import core.app.mobile.base.BaseFragment;
import core.app.mobile.base.page.ModuleType;
import core.app.mobile.ui.booking.passenger.PassengerCounter;
import core.app.mobile.ui.booking.view.PassengerTypeView;
import core.app.mobile.ui.route.util.RouteRestrictionUtil;
import core.app.mobile.ui.miles.RestrictionDateFilter;
import core.app.mobile.ui.miles.RestrictionInvalidDateListener;
import core.app.mobile.ui.miles.FromPortAnimationListener;
import core.app.mobile.ui.miles.ToPortAnimationListener;
import core.app.mobile.ui.miles.PassengerCountListener;
import core.app.mobile.ui.miles.CalculatorPageData;
import core.app.mobile.ui.miles.AwardFlightInitTask;
import core.app.mobile.ui.miles.AwardDateSelectedListener;
import core.app.mobile.util.AlertUtils;
import core.app.mobile.util.DateUtil;
import core.app.mobile.util.FontSpanProvider;
import core.app.mobile.util.font.FontWeight;
import core.app.mobile.util.MilesFormatter;
import core.app.mobile.util.toolbar.ToolbarProperties;
import core.app.mobile.util.CommonUtil;
import core.app.mobile.util.RequestUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Lays out the form from fr_miles_award_ticket. The public view fields below are assigned and
 * later nulled by the companion ViewBinder, so they are usable only while the view exists.
 */
public class FRAwardFlight extends BaseFragment {

    /**
     * Shown together with ivImage only when the passenger type response carries a non-empty type
     * list.
     */
    @Bind(R.id.frAwardTicket_tvInformation)
    public AutofitTextView ivInfo;
    @Bind(R.id.frAwardTicket_tvInfoImage)
    public ImageView ivImage;

    @Bind(R.id.frAwardTicket_tvOneWay)
    public TTextView tvOneWay;
    @Bind(R.id.frAwardTicket_tvRoundTrip)
    public TTextView tvRoundTrip;
    @Bind(R.id.frAwardTicket_tvFrom)
    public TTextView tvFrom;
    @Bind(R.id.frAwardTicket_tvFromCode)
    public AutofitTextView tvFromCode;
    @Bind(R.id.frAwardTicket_tvTo)
    public TTextView tvTo;
    @Bind(R.id.frAwardTicket_tvToCode)
    public AutofitTextView tvToCode;
    @Bind(R.id.frAwardTicket_tvFromAirport)
    public AutofitTextView tvFromAirport;
    @Bind(R.id.frAwardTicket_tvToAirport)
    public AutofitTextView tvToAirport;
    /**
     * Underline views that onViewCreated starts at scaleX 0. A tap on the from or to container
     * grows the matching one to full width.
     */
    @Bind(R.id.frAwardTicket_viDeparture)
    public View viDeparture;
    @Bind(R.id.frAwardTicket_viReturn)
    public View viReturn;

    @Bind(R.id.frAwardTicket_llDates)
    public LinearLayout llDates;
    @Bind(R.id.frAwardTicket_llFlexSearch)
    public LinearLayout llFlexSearch;
    @Bind(R.id.frAwardTicket_fdvDeparture)
    public TFlightDateView fdvDeparture;
    @Bind(R.id.frAwardTicket_fdvReturn)
    public TFlightDateView fdvReturn;
    /**
     * Faded out for one-way trips and back in for round trips, together with rlReturn and
     * imArrival.
     */
    @Bind(R.id.frAwardTicket_viDateLine)
    public View viDateLine;
    /**
     * Markers under the two date views. hidePassengerPanel grows only the departure marker, and
     * showPassengerPanel shrinks both.
     */
    @Bind(R.id.frAwardTicket_viDateDeparture)
    public View viDateDeparture;
    @Bind(R.id.frAwardTicket_viDateReturn)
    public View viDateReturn;

    /**
     * Made unclickable and fully transparent in one-way mode, so the return date cannot be chosen
     * then.
     */
    @Bind(R.id.frAwardTicket_rlReturn)
    public RelativeLayout rlReturn;
    @Bind(R.id.frAwardTicket_tvPassengerCount)
    public TTextView tvPassengerCount;
    @Bind(R.id.frAwardTicket_imPassenger)
    public ImageView imPassenger;
    @Bind(R.id.frAwardTicket_btnSearch)
    public TButton btnSearch;

    /**
     * Re-initialised whenever the trip type, ports or dates change. Its range always runs from
     * today to 354 days ahead.
     */
    @Bind(R.id.frAwardTicket_calendarPickerView)
    public CalendarPickerView calendarPickerView;

    /**
     * Its visibility is the panel state: VISIBLE means the passenger panel is showing, and GONE
     * means the date calendar with btnDone is showing.
     */
    @Bind(R.id.frAwardTicket_rlPassenger)
    public RelativeLayout rlPassenger;
    @Bind(R.id.frAwardTicket_llPassengerContainer)
    public LinearLayout llPassengerContainer;
    @Bind(R.id.frAwardTicket_svPassengerContainer)
    public ScrollView svPassengerContainer;
    @Bind(R.id.frAwardTicket_btnDone)
    public TButton btnDone;

    @Bind(R.id.frAwardTicket_imDeparture)
    public ImageView imDeparture;
    @Bind(R.id.frAwardTicket_imArrival)
    public ImageView imArrival;

    /**
     * Set by the multicities response. sendAvailabilityRequest reads its fare family code in the
     * matrix branch, so it must be non-null before a flex search reaches that branch.
     */
    public THYInternationalMulticities internationalMulticities;
    /**
     * Drives the calendar's selection mode and whether a return leg is requested. It is kept when
     * the fragment outlives its view, and is otherwise taken from page data in onViewCreated.
     */
    public TripType tripType;
    /**
     * Holds the departure day. It is created as tomorrow by setupCalendar when absent, and can be
     * moved by updateDateRestrictions.
     */
    public Calendar departureCalendar;
    public THYPort fromPort, toPort;
    public CalculatorPageData pageData;

    /**
     * Used only for round trips. setupCalendar always replaces it with a new instance.
     */
    public Calendar returnCalendar;

    /**
     * Set by the from and to clicks before the picker opens, so onCitySelected knows which port
     * the chosen city fills.
     */
    public boolean selectingFrom = false;

    /**
     * Replaced with an empty counter on each passenger type response. onViewCreated rebuilds the
     * passenger rows from it when the view is recreated.
     */
    public PassengerCounter passengerCounter;

    public GetPassengerTypeResponse passengerTypeResponse;

    public GetAvailabilityResponse availabilityResponse;

    /**
     * True only when the search came from the flex-search row. Both trip toggles reset it, and the
     * search click sets it again.
     */
    public boolean flexSearch = false;

    /**
     * Duration in milliseconds of the passenger panel's slide in and out.
     */
    private static final int PANEL_SWIPE_DURATION = 300;

    /**
     * Set by the multicities response and cleared after every availability request, so one
     * multicities response allows at most one matrix request.
     */
    public boolean matrixPending = false;


    /**
     * The arguments bundle is empty, so all form state comes from the page data and the fields set
     * later.
     */
    public static FRAwardFlight newInstance() {
        FRAwardFlight fr = new FRAwardFlight();
        Bundle args = new Bundle();

        fr.setArguments(args);

        return fr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_award_ticket;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ACMiles) getBaseActivity()).onFragmentViewCreated();

        pageData = (CalculatorPageData) getPageData();

        // 354 days ahead is the picker's upper bound here and in setupCalendar and
        // updateDateRestrictions, so the three must stay equal.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, 354);
        Calendar todayDate = Calendar.getInstance();

        // A bare single-selection init so the picker can be drawn before setupCalendar sets the
        // real mode and selected dates.
        calendarPickerView.init(todayDate.getTime(), maxDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);

        MilesFormatter.setTint(getResources().getColor(R.color.gray), imDeparture);
        MilesFormatter.setTint(getResources().getColor(R.color.gray), imArrival);

        // The underlines and date markers start collapsed and are grown by later click and panel
        // animations.
        viDeparture.setScaleX(0);
        viReturn.setScaleX(0);
        viDateDeparture.setScaleX(0);
        viDateReturn.setScaleX(0);

        // Both chosen legs are cleared every time the form view is created, before the page data
        // is read for ports and dates.
        if(pageData != null) {
            pageData.setDepartureOriginDestination((THYOriginDestinationInformation) null);
            pageData.setReturnOriginDestination((THYOriginDestinationInformation) null);
        }

        // Ports and dates are restored from page data only when earlier flights were selected.
        // Otherwise the fields keep whatever the fragment instance already held.
        if (pageData.getSelectedFlights() != null && !pageData.getSelectedFlights().isEmpty()) {
            fromPort = pageData.getSelectedFrom();
            toPort = pageData.getSelectedTo();
            departureCalendar = pageData.getDepartureDate() != null ? DateUtil.toCalendar(pageData.getDepartureDate()) : null;
            returnCalendar = pageData.getReturnDate() != null ? DateUtil.toCalendar(pageData.getReturnDate()) : null;
        }

        if(tripType == null) {
            tripType = pageData.getTripType();
        }

        // post defers the init task until after this method has returned and the current message
        // has been handled.
        tvOneWay.post(new AwardFlightInitTask(this));

        // Both buttons start disabled. The restore branch below, or updateSearchButtonState,
        // enables search once ports and passengers are present.
        btnSearch.setClickable(false);
        btnDone.setClickable(false);

        if(fromPort != null) {
            updateFromPortView();
        }

        if(toPort != null) {
            updateToPortView();
        }


        // When passenger types were already loaded, the entries are read before clear() and one
        // new row is built per entry against the same counter, because the recreated container has
        // no rows.
        if(passengerTypeResponse != null && passengerCounter != null) {
            ArrayList<PassengerCounter.Entry> passengerList = passengerCounter.getEntries();

            passengerCounter.clear();
            for(PassengerCounter.Entry passengerType : passengerList) {
                PassengerTypeView view1 = new PassengerTypeView(getContext(), passengerType, passengerCounter);
                llPassengerContainer.addView(view1);
            }

            updatePassengerCount(passengerCounter.getTotalCount());
            btnSearch.setClickable(true);

        } else {
            // Without loaded passenger types but with both ports known, toggleDatePanel(true) is
            // posted, which goes straight to requestAvailability.
            if(fromPort != null && toPort != null) {
                calendarPickerView.post(new Runnable() {
                    @Override
                    public void run() {

                        toggleDatePanel(true);
                    }
                });
            }
        }

        if(passengerCounter != null) {
            updatePassengerCount(passengerCounter.getTotalCount());
        }

        // Member details come from the logged-in member when there is one. Otherwise a request is
        // sent, and its response is stored by onResponse(GetMemberDetailResponse).
        if (pageData.getMemberDetail() == null){
            if(THYApp.getInstance().getLoggedInMember() == null){
                GetMemberDetailRequest getMemberDetailRequest = new GetMemberDetailRequest();
                sendRequest(getMemberDetailRequest);
            }
            else{
                pageData.setMemberDetail(THYApp.getInstance().getLoggedInMember());
                pageData.setPersonalInfo(THYApp.getInstance().getLoggedInMember().getPersonalInfo());
            }
        }
    }

    /**
     * Called by both trip toggles after tripType is set. Departure defaults to tomorrow, and
     * return to departure plus three days unless page data holds a return date. For example,
     * departure on day 10 gives return on day 13. updateDateRestrictions runs last and may move
     * both dates and init the picker again.
     */
    public final void setupCalendar() {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, 354);
        // Start of today is the picker's lower bound, so today itself stays selectable even after
        // midnight's time has passed.
        Date todayDate = DateUtil.getStartOfDay(new Date());

        if (departureCalendar == null) {
            departureCalendar = Calendar.getInstance();
            departureCalendar.add(Calendar.DATE, 1);
        } else if(pageData != null && pageData.getDepartureDate() != null) {
            departureCalendar.setTime(pageData.getDepartureDate());
        }

        returnCalendar = Calendar.getInstance();

        if(pageData != null && pageData.getReturnDate() != null) {
            returnCalendar.setTime(pageData.getReturnDate());
        } else {
            returnCalendar.setTime(departureCalendar.getTime());
            returnCalendar.add(Calendar.DATE, 3);
        }

        // Times are cleared so the picker and the range list compare whole days.
        DateUtil.clearTime(departureCalendar);
        DateUtil.clearTime(returnCalendar);

        fdvDeparture.setCalendar(departureCalendar);
        fdvReturn.setCalendar(returnCalendar);

        if (tripType == TripType.ONEWAY) {
            CalendarPickerView.FluentInitializer selection =
                    calendarPickerView.init(todayDate, maxDate.getTime());
            selection.inMode(CalendarPickerView.SelectionMode.SINGLE);
            // ONEWAY selects one day. The ROUNDTRIP branch selects a range, and any other tripType
            // leaves the picker without a selection.
            selection.withSelectedDate(departureCalendar.getTime());
        } else if (tripType == TripType.ROUNDTRIP) {
            ArrayList<Date> selectedDates = new ArrayList<>();
            selectedDates.add(departureCalendar.getTime());
            selectedDates.add(returnCalendar.getTime());
            CalendarPickerView.FluentInitializer selection = calendarPickerView.init(todayDate, maxDate.getTime());
            selection.inMode(CalendarPickerView.SelectionMode.RANGE);
            selection.withSelectedDates(selectedDates);
        }

        calendarPickerView.setOnDateSelectedListener(new AwardDateSelectedListener(this));

        calendarPickerView.setTypeface(FontSpanProvider.getTypeface(getContext(), FontWeight.NORMAL));

        updateDateRestrictions();
    }

    /**
     * Does nothing unless both ports and the departure are set. A restriction matching the ports
     * and trip type blocks an inclusive window of days. A departure on day 5 inside a window of
     * days 1 to 10 moves to day 11, and a round-trip return moves to day 14.
     */
    public void updateDateRestrictions() {
        if(fromPort != null && toPort != null && departureCalendar != null) {
            THYRouteRestriction restriction = RouteRestrictionUtil.findRestriction(fromPort, toPort, tripType, THYApp.getInstance().getRouteRestrictions());

            if(restriction != null) {
                if(departureCalendar.getTime().compareTo(restriction.getStartDate()) >= 0 &&
                        departureCalendar.getTime().compareTo(restriction.getEndDate()) <= 0) {
                    AlertUtils.showAlert(getContext(), restriction.getDescription());
                    departureCalendar.setTime(restriction.getEndDate());
                    departureCalendar.add(Calendar.DATE, 1);

                    if(tripType == TripType.ROUNDTRIP) {
                        if (returnCalendar == null) {
                            returnCalendar = Calendar.getInstance();
                        }

                        returnCalendar.setTime(departureCalendar.getTime());
                        returnCalendar.add(Calendar.DATE, 3);
                    }
                } else if(tripType == TripType.ROUNDTRIP &&
                        returnCalendar.getTime().compareTo(restriction.getStartDate()) >= 0 &&
                        returnCalendar.getTime().compareTo(restriction.getEndDate()) <= 0) {
                    // Reached only when the departure is outside the window but a round-trip
                    // return falls inside it. The return is reset to departure plus three days,
                    // and the check further down tests it again.
                    AlertUtils.showAlert(getContext(), restriction.getDescription());
                    if (returnCalendar == null) {
                        returnCalendar = Calendar.getInstance();
                    }

                    returnCalendar.setTime(departureCalendar.getTime());
                    returnCalendar.add(Calendar.DATE, 3);
                }

                // The picker receives the restriction through its selectable filter and
                // invalid-date listener. When no restriction matches, both are cleared so one from
                // a previous route does not stay active.
                calendarPickerView.setDateSelectableFilter(new RestrictionDateFilter(this, restriction));
                calendarPickerView.setOnInvalidDateSelectedListener(new RestrictionInvalidDateListener(this, restriction));
            }
            else {
                calendarPickerView.setDateSelectableFilter(null);
                calendarPickerView.setOnInvalidDateSelectedListener(null);
            }

            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_YEAR, 354);
            Calendar todayDate = Calendar.getInstance();

            // A departure on or after the 354-day limit falls back to the current moment. Its time
            // is not cleared here.
            if(departureCalendar.getTime().compareTo(maxDate.getTime()) >= 0) {
                departureCalendar.setTime(todayDate.getTime());

                if(tripType == TripType.ROUNDTRIP) {
                    if (returnCalendar == null) {
                        returnCalendar = Calendar.getInstance();
                    }

                    returnCalendar.setTime(departureCalendar.getTime());
                    returnCalendar.add(Calendar.DATE, 3);
                }
            }

            fdvDeparture.setCalendar(departureCalendar);
            if(tripType == TripType.ROUNDTRIP) {
                if(returnCalendar == null) {
                    returnCalendar = Calendar.getInstance();
                    returnCalendar.setTime(departureCalendar.getTime());
                    returnCalendar.add(Calendar.DATE, 3);
                }
                // Java groups this as (restriction matches and return is inside its window) or
                // (return is at or past the limit). Either case collapses the return onto the
                // departure day, so a departure on day 11 gives a return on day 11.
                if(restriction != null &&  (returnCalendar.getTime().compareTo(restriction.getStartDate()) >= 0 &&
                        returnCalendar.getTime().compareTo(restriction.getEndDate()) <= 0) ||
                        returnCalendar.getTime().compareTo(maxDate.getTime()) >= 0) {
                    returnCalendar.setTime(departureCalendar.getTime());
                }
            }

            // The picker is initialised again so its selection shows the adjusted dates. Only
            // round trips push the return date to fdvReturn.
            if (tripType == TripType.ONEWAY) {
                CalendarPickerView.FluentInitializer selection =
                        calendarPickerView.init(todayDate.getTime(), maxDate.getTime());
                selection.inMode(CalendarPickerView.SelectionMode.SINGLE);
                selection.withSelectedDate(departureCalendar.getTime());
            } else if (tripType == TripType.ROUNDTRIP) {
                ArrayList<Date> selectedDates = new ArrayList<>();
                selectedDates.add(departureCalendar.getTime());
                selectedDates.add(returnCalendar.getTime());
                CalendarPickerView.FluentInitializer selection = calendarPickerView.init(todayDate.getTime(), maxDate.getTime());
                selection.inMode(CalendarPickerView.SelectionMode.RANGE);
                selection.withSelectedDates(selectedDates);

                fdvReturn.setCalendar(returnCalendar);
            }
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();

        toolbarProperties.setShadowEnabled(false);
        toolbarProperties.setButtonType(ToolbarProperties.ToolbarButtonType.BACK);
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK);
        toolbarProperties.setTitle(getLocalizedString(R.string.BookAwardFlight));

        return toolbarProperties;
    }

    /**
     * With both ports known and true passed, this delegates to requestAvailability, which also
     * reveals the passenger panel. Otherwise it flips between the passenger panel and the date
     * panel based on rlPassenger's visibility. onClickedDates always passes false, so it only
     * flips.
     */
    public final void toggleDatePanel(boolean shouldTriggerServiceCall) {
        if(fromPort != null && toPort != null && shouldTriggerServiceCall) {
            requestAvailability();
        } else {
            if(rlPassenger.getVisibility() == View.VISIBLE) {
                hidePassengerPanel();
            } else {
                showPassengerPanel();
            }
        }
    }

    /**
     * Count 0 shows black text and the navy icon. Counts 1, 2 and 3 each have their own blue icon,
     * and any other value, including 4 or more, shows the plus icon. The 42sp size is applied
     * after setStyle so it is the size that remains.
     */
    public final void updatePassengerCount(int count) {
        tvPassengerCount.setText(count + "");

        if(count == 0) {
            tvPassengerCount.setStyle(R.style.TextXXXLarge_Black, FontWeight.EXTRA_BOLD);
        } else {
            tvPassengerCount.setStyle(R.style.TextXXXLarge_Blue, FontWeight.EXTRA_BOLD);
        }

        tvPassengerCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);

        if(count == 0) {
            imPassenger.setImageResource(R.drawable.ic_man_navy);
        } else if(count == 1) {
            imPassenger.setImageResource(R.drawable.ic_man_blue);
        } else if(count == 2) {
            imPassenger.setImageResource(R.drawable.ic_man_blue_2);
        } else if(count == 3) {
            imPassenger.setImageResource(R.drawable.ic_man_blue_3);
        } else {
            imPassenger.setImageResource(R.drawable.ic_man_blue_plus);
        }

        updateSearchButtonState();
    }

    /**
     * selectingFrom picks which port is replaced. Restrictions are re-checked for the new route,
     * and once the other port is also known, availability is requested at once.
     */
    @k
    public void onCitySelected(THYPort selectedPort) {
        if(selectingFrom) {
            fromPort = selectedPort;
            updateFromPortView();
            updateDateRestrictions();

            if(toPort != null) {
                toggleDatePanel(true);
            }
        } else {
            toPort = selectedPort;

            updateToPortView();
            updateDateRestrictions();

            if (fromPort != null) {
                toggleDatePanel(true);
            }
        }
    }

    /**
     * tripType must be set before setupCalendar, which branches on it. One-way hides the
     * flex-search row and fades the return controls. Round trip shows and restores them. Both
     * reset flexSearch.
     */
    @OnClick({R.id.frAwardTicket_tvOneWay, R.id.frAwardTicket_tvRoundTrip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frAwardTicket_tvOneWay:

                llFlexSearch.setVisibility(View.GONE);

                flexSearch = false;

                tvOneWay.setStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                tvRoundTrip.setStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                rlReturn.setClickable(false);
                rlReturn.animate().alpha(0).start();
                imArrival.animate().alpha(0).start();
                viDateLine.animate().alpha(0).start();
                tripType = TripType.ONEWAY;

                setupCalendar();
                break;
            case R.id.frAwardTicket_tvRoundTrip:
                llFlexSearch.setVisibility(View.VISIBLE);

                flexSearch = false;

                tvOneWay.setStyle(R.style.TextNormal_ExtraBold_Gray, FontWeight.EXTRA_BOLD);
                tvRoundTrip.setStyle(R.style.TextNormal_ExtraBold_Blue, FontWeight.EXTRA_BOLD);
                rlReturn.setClickable(true);
                rlReturn.animate().alpha(1).start();
                imArrival.animate().alpha(1).start();
                viDateLine.animate().alpha(1).start();
                tripType = TripType.ROUNDTRIP;

                setupCalendar();
                break;
        }
    }

    /**
     * The clicked id decides flexSearch, which sendAvailabilityRequest reads later through the
     * validation response. With no counter nothing happens. A zero total shows an alert instead of
     * validating.
     */
    @OnClick({R.id.frAwardTicket_btnSearch, R.id.frAwardTicket_llFlexSearch})
    public void onClickedSearch(View view) {
        if(view.getId() == R.id.frAwardTicket_btnSearch) {
            flexSearch = false;
        } else {
            flexSearch = true;
        }

        if(passengerCounter != null) {
            if(passengerCounter.getTotalCount() > 0) {

                validatePassengers();

            } else {
                AlertUtils.showAlert(getContext(), getLocalizedString(R.string.PassengerAlert));
            }
        }
    }

    /**
     * selectingFrom is set before the underline animation starts, so the port chosen afterwards
     * goes to the origin.
     */
    @OnClick(R.id.frAwardTicket_llFrom)
    public void onClickedFrom() {
        selectingFrom = true;

        MilesFormatter.setTint(getResources().getColor(R.color.blue), imDeparture);

        viDeparture.animate().scaleX(1).setDuration(200).setListener(new FromPortAnimationListener(this));
    }

    @OnClick(R.id.frAwardTicket_llTo)
    public void onClickedTo() {

        // Cleared so the next city chosen fills the destination.
        selectingFrom = false;

        MilesFormatter.setTint(getResources().getColor(R.color.blue), imArrival);

        viReturn.animate().scaleX(1).setDuration(200).setListener(new ToPortAnimationListener(this));
    }

    @OnClick(R.id.frAwardTicket_llDates)
    public void onClickedDates() {
        toggleDatePanel(false);
    }

    /**
     * Each missing port gets its own alert. Only with both set does it request availability.
     */
    @OnClick(R.id.frAwardTicket_btnDone)
    public void onClickedDateDone() {
        if(fromPort == null) {
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.FlightStatusAlertFromCityNotSelected));
        } else if(toPort == null){
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.FlightStatusAlertToCityNotSelected));
        } else {
            requestAvailability();
        }

    }

    /**
     * Works only when both ports are set. The ports are swapped through copies, so each field ends
     * up holding a new object. The views are refreshed and restrictions re-checked for the
     * reversed route, then availability is requested.
     */
    @OnClick(R.id.frAwardTicket_llPortChange)
    public void onClickedPortChange() {
        if(fromPort != null && toPort != null) {
            THYPort portToPass = MilesFormatter.copyPort(fromPort);
            fromPort = MilesFormatter.copyPort(toPort);
            if (portToPass != null) {
                toPort = MilesFormatter.copyPort(portToPass);
            } else {
                toPort = null;
            }

            updateFromPortView();
            updateToPortView();
            updateDateRestrictions();
            requestAvailability();
        }
    }

    /**
     * A port marked multiple shows its city code, and a single airport shows its own code. Only
     * the filled branch calls updateSearchButtonState, so clearing a port leaves btnSearch as it
     * was.
     */
    public final void updateFromPortView() {
        if(fromPort != null) {
            tvFromCode.setText(fromPort.isMultiple() ? fromPort.getCity().getCityCode() : fromPort.getCode());
            tvFromAirport.setText(fromPort.getName());
            tvFrom.setStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvFromCode.setTextStyle(R.style.TextXXLarge, FontWeight.EXTRA_BOLD);
            tvFromAirport.setTextStyle(R.style.TextSmall, FontWeight.EXTRA_BOLD);

            MilesFormatter.setTint(getResources().getColor(R.color.white), imDeparture);

            updateSearchButtonState();
        } else {
            tvFromCode.setText(getLocalizedString(R.string.Select));
            tvFromAirport.setText(null);
            tvFrom.setText(getLocalizedString(R.string.From));
            tvFrom.setStyle(R.style.TextXXSmall, FontWeight.NORMAL);
            tvFromCode.setTextStyle(R.style.TextXXLarge, FontWeight.NORMAL);
            tvFromAirport.setTextStyle(R.style.TextXXSmall, FontWeight.NORMAL);

            tvFrom.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvFromCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));

            MilesFormatter.setTint(getResources().getColor(R.color.gray), imDeparture);
        }
    }

    /**
     * Mirrors updateFromPortView for the destination port, its views and the arrival icon.
     */
    public final void updateToPortView() {
        if(toPort != null) {
            tvToCode.setText(toPort.isMultiple() ? toPort.getCity().getCityCode() : toPort.getCode());
            tvToAirport.setText(toPort.getName());
            tvTo.setStyle(R.style.TextNormal, FontWeight.NORMAL);
            tvToCode.setTextStyle(R.style.TextXXLarge, FontWeight.EXTRA_BOLD);
            tvToAirport.setTextStyle(R.style.TextSmall, FontWeight.EXTRA_BOLD);

            MilesFormatter.setTint(getResources().getColor(R.color.white), imArrival);

            updateSearchButtonState();
        } else {
            tvToCode.setText(getLocalizedString(R.string.Select));
            tvToAirport.setText(null);
            tvTo.setText(getLocalizedString(R.string.To));
            tvTo.setStyle(R.style.TextXXSmall, FontWeight.NORMAL);
            tvToCode.setTextStyle(R.style.TextXXLarge, FontWeight.NORMAL);
            tvToAirport.setTextStyle(R.style.TextXXSmall, FontWeight.NORMAL);

            tvTo.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));
            tvToCode.setTextColor(getResources().getColorStateList(R.color.selector_button_gray_text_color));

            MilesFormatter.setTint(getResources().getColor(R.color.gray), imArrival);
        }
    }

    /**
     * Only enables and styles btnSearch, and only when both ports are set and at least one
     * passenger is counted. The disabled gray style is applied by showPassengerPanel.
     */
    public final void updateSearchButtonState() {
        if(fromPort != null && toPort != null) {
            if(passengerCounter != null) {
                if (passengerCounter.getTotalCount() > 0) {
                    btnSearch.setClickable(true);
                    btnSearch.setButtonStyle(R.style.TextNormal, FontWeight.BOLD);
                    btnSearch.setBackgroundResource(R.drawable.button_red);
                }
            }
        }
    }

    /**
     * A matrix request is built only when flexSearch and matrixPending are both true. tripType and
     * passengerCounter must be non-null. Spa is false only in the REISSUE module. matrixPending is
     * cleared after sending, so a repeat search sends a plain request.
     */
    public final void sendAvailabilityRequest() {
        GetAvailabilityBaseRequest getAvailabilityRequest;

        boolean isMatrix = false;

        if(flexSearch && matrixPending) {
            getAvailabilityRequest = new GetAvailabilityMatrixRequest();
            ((GetAvailabilityMatrixRequest) getAvailabilityRequest).setFareFamily(internationalMulticities.getFareFamilyCode());
            isMatrix = true;
        } else {
            getAvailabilityRequest = new GetAvailabilityRequest();
        }

        getAvailabilityRequest.setSpa(getModuleType() != ModuleType.REISSUE);
        getAvailabilityRequest.setTripType(tripType.getValue());
        getAvailabilityRequest.setPassengerTypeList(passengerCounter.getPassengerTypeList());
        getAvailabilityRequest.setOriginDestinationInformationList(buildOriginDestinations(isMatrix));

        getAvailabilityRequest.setTransactionType(TransactionType.AWARD_TICKET);
        getAvailabilityRequest.setDomestic(pageData.isDomestic());

        sendRequest(getAvailabilityRequest);

        matrixPending = false;
    }

    /**
     * Callers must have both ports, the departure and the counter set. The departure window is two
     * days on each side. Airport codes are always sent, and each country code only when the port's
     * city and country are present.
     */
    public final void validatePassengers() {
        THYDepartureDateTimeReq departureDateTime = new THYDepartureDateTimeReq();
        departureDateTime.setWindowAfter(2);
        departureDateTime.setWindowBefore(2);
        departureDateTime.setDepartureDate(departureCalendar.getTime());

        THYOriginDestinationInformationReq destinationInformation = new THYOriginDestinationInformationReq();
        destinationInformation.setDepartureAirportCode(fromPort.getCode());
        destinationInformation.setArrivalAirportCode(toPort.getCode());

        GetValidatePassengerRequest getValidatePassengerRequest = new GetValidatePassengerRequest();
        getValidatePassengerRequest.setPassengerTypeList(passengerCounter.getPassengerTypeList());

        if (fromPort.getCity() != null && fromPort.getCity().getCountry() != null) {
            destinationInformation.setOriginCountryCode(fromPort.getCity().getCountry().getCode());
        }

        if (toPort.getCity() != null && toPort.getCity().getCountry() != null) {
            destinationInformation.setDestinationCountryCode(toPort.getCity().getCountry().getCode());
        }

        destinationInformation.setDepartureDateTime(departureDateTime);
        getValidatePassengerRequest.setOriginDestinationInformation(destinationInformation);

        sendRequest(getValidatePassengerRequest);
    }

    /**
     * Returns one entry for one-way and two for round trip. Search windows are set only for matrix
     * requests: two days each side on the outbound leg and one day on the return leg. The return
     * leg is built with the flag true and the same port order.
     */
    public final ArrayList<THYOriginDestinationInformationReq> buildOriginDestinations(boolean isMatrix) {
        THYDepartureDateTimeReq departureDateTime = new THYDepartureDateTimeReq(departureCalendar.getTime());
        if(isMatrix) {
            departureDateTime.setWindowAfter(2);
            departureDateTime.setWindowBefore(2);
        }
        THYOriginDestinationInformationReq originDestinationInformationRequest = RequestUtil.createOriginDestination(false, fromPort, toPort);
        originDestinationInformationRequest.setDepartureDateTime(departureDateTime);

        THYOriginDestinationInformationReq returnOriginDestinationRequest;

        // The return leg depends on the tripType field, which the one-way and round-trip toggles
        // change; pageData gets it in the availability response handler, and onViewCreated reads
        // from it.
        if (tripType == TripType.ROUNDTRIP) {
            THYDepartureDateTimeReq returnDateTime = new THYDepartureDateTimeReq(returnCalendar.getTime());
            if(isMatrix) {
                returnDateTime.setWindowAfter(1);
                returnDateTime.setWindowBefore(1);
            }
            returnOriginDestinationRequest = RequestUtil.createOriginDestination(true, fromPort, toPort);
            returnOriginDestinationRequest.setDepartureDateTime(returnDateTime);
        } else {
            returnOriginDestinationRequest = null;
        }

        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList<>();
        originDestinationInformationList.add(originDestinationInformationRequest);

        if (returnOriginDestinationRequest != null) {
            originDestinationInformationList.add(returnOriginDestinationRequest);
        }
        return originDestinationInformationList;
    }

    /**
     * Slides the panel up from its own height. setFillAfter keeps it at the end position once the
     * animation finishes. Search is shown red and clickable with a non-zero count, and gray and
     * unclickable otherwise. btnDone is hidden, and both date markers collapse.
     */
    public final void showPassengerPanel() {
        TranslateAnimation animate = new TranslateAnimation(0, 0, rlPassenger.getHeight(), 0);
        animate.setDuration(PANEL_SWIPE_DURATION);
        animate.setFillAfter(true);
        rlPassenger.startAnimation(animate);

        svPassengerContainer.setClickable(true);
        svPassengerContainer.setVisibility(View.VISIBLE);
        rlPassenger.setClickable(true);
        rlPassenger.setVisibility(View.VISIBLE);

        btnDone.setClickable(false);
        btnDone.setVisibility(View.GONE);

        if(passengerCounter != null && passengerCounter.getTotalCount() != 0) {
            btnSearch.setClickable(true);
            btnSearch.setVisibility(View.VISIBLE);
            btnSearch.setButtonStyle(R.style.TextNormal, FontWeight.BOLD);
            btnSearch.setBackgroundResource(R.drawable.button_red);
        } else {
            btnSearch.setClickable(false);
            btnSearch.setVisibility(View.VISIBLE);
            btnSearch.setButtonStyle(R.style.TextNormal_Gray, FontWeight.BOLD);
            btnSearch.setBackgroundResource(R.drawable.button_gray);
        }

        // Elevation exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llDates.setElevation(0);
        }

        fdvDeparture.setTextColor(getResources().getColor(R.color.text_black));
        fdvReturn.setTextColor(getResources().getColor(R.color.text_black));

        viDateDeparture.animate().scaleX(0).setDuration(200);
        viDateReturn.animate().scaleX(0).setDuration(200);
    }

    /**
     * Slides the panel down and hides it at once, then shows btnDone for the date panel. The
     * departure date is shown blue with its marker grown, since it is the date being edited.
     */
    public final void hidePassengerPanel() {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, rlPassenger.getHeight());
        animate.setDuration(PANEL_SWIPE_DURATION);
        animate.setFillAfter(true);
        rlPassenger.startAnimation(animate);

        svPassengerContainer.setClickable(false);
        svPassengerContainer.setVisibility(View.GONE);
        rlPassenger.setClickable(false);
        rlPassenger.setVisibility(View.GONE);

        btnSearch.setClickable(false);
        btnSearch.setVisibility(View.GONE);
        btnDone.setClickable(true);
        btnDone.setVisibility(View.VISIBLE);

        calendarPickerView.c(departureCalendar.getTime());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llDates.setElevation(getResources().getDimensionPixelSize(R.dimen.unit12));
        }

        fdvDeparture.setTextColor(getResources().getColor(R.color.text_blue));
        fdvReturn.setTextColor(getResources().getColor(R.color.text_black));

        viDateDeparture.animate().scaleX(1).setDuration(200);
        viDateReturn.animate().scaleX(0).setDuration(200);
    }

    /**
     * The award-history flag is read from the logged-in member's miles record, and is false when
     * no member is logged in. It also reveals the passenger panel if it is hidden.
     */
    public final void requestAvailability(){
        // Only the departure date is passed, not returnCalendar. The last argument is true only
        // with a logged-in member whose miles record has the award-ticket-before flag set.
        openScreen(CommonUtil.createAwardScreen(departureCalendar.getTime(), fromPort, toPort,
                tripType, TransactionType.AWARD_TICKET, THYApp.getInstance().getLoggedInMember() != null
                        && THYApp.getInstance().getLoggedInMember().getMyMiles().isHasAwardTicketBefore()));

        // The panel is shown only from GONE, so an already visible panel is not animated again.
        if(rlPassenger.getVisibility() == View.GONE) {
            showPassengerPanel();
        }
    }

    /**
     * A new counter replaces the old one, so all counts restart and the rows are rebuilt from this
     * response's type list. The info text and image are hidden when that list is empty.
     */
    @k
    public void onResponse(GetPassengerTypeResponse response) {
        passengerTypeResponse = response;
        llPassengerContainer.removeAllViews();
        passengerCounter = new PassengerCounter(new PassengerCountListener(this));

        addPassengerViews();

        if (CommonUtil.isEmpty(response.getPassengerTypeInfo().getPassengerTypeList())) {
            ivInfo.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
        }
        else{
            ivInfo.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
        }

        updatePassengerCount(passengerCounter.getTotalCount());
    }

    public final void addPassengerViews() {
        for(THYPassengerType passengerType : passengerTypeResponse.getPassengerTypeInfo().getPassengerTypeList()) {
            // Rows built from a fresh response pass true as the last argument, unlike the rows
            // restored in onViewCreated.
            PassengerTypeView view = new PassengerTypeView(getContext(), passengerType, passengerCounter, true);
            llPassengerContainer.addView(view);
        }
    }

    @k
    public void onResponse(GetMemberDetailResponse getMemberDetailResponse) {
        // Nothing is stored when the response or its detail is null, so page data keeps whatever
        // member it had.
        if (getMemberDetailResponse != null && getMemberDetailResponse.getMemberDetailInfo() != null) {
            pageData.setMemberDetail(getMemberDetailResponse.getMemberDetailInfo());
            pageData.setPersonalInfo(getMemberDetailResponse.getMemberDetailInfo().getPersonalInfo());
        }
    }

    /**
     * The response content is not examined. Any validation response moves the chain on to the
     * availability request.
     */
    @k
    public void onResponse(GetValidatePassengerResponse response) {
        sendAvailabilityRequest();
    }

    /**
     * Stores the chosen ports, dates, passengers and trip type in the shared page data before
     * opening cabin selection. A one-way trip stores a null return date.
     */
    @k
    public void onResponse(GetAvailabilityResponse response) {
        availabilityResponse = response;

        FlightItem flightItem = new FlightItem();
        flightItem.setSelectedFrom(fromPort);
        flightItem.setSelectedTo(toPort);
        flightItem.setDepartureDate(departureCalendar.getTime());
        if(tripType == TripType.ROUNDTRIP) {
            flightItem.setReturnDate(returnCalendar.getTime());
        } else {
            flightItem.setReturnDate(null);
        }

        pageData.setFlightItem(flightItem);
        pageData.setAwardTicket(true);
        pageData.setPassengerTypeList(passengerCounter.getPassengerTypeList());
        pageData.setTripType(tripType);
        openScreen(FRCabinSelection.newInstance(availabilityResponse));
    }

    @k
    public void onResponse(GetAvailabilityMatrixResponse matrixResponse) {
        // The matrix screen opens only when the response carries flight matrix info. It receives
        // the departure and arrival date lists, daily offers, true and the stored multicities.
        if(matrixResponse != null && matrixResponse.getFlightMatrixInfo() != null) {
            openScreen(FRFlightMatrix.newInstance(matrixResponse.getFlightMatrixInfo().getDepartureDateList(),
                    matrixResponse.getFlightMatrixInfo().getArrivalDateList(),
                    matrixResponse.getFlightMatrixInfo().getDailyOfferList(), true,
                    internationalMulticities));
        }
    }

    /**
     * matrixPending is set before the branch, so the flex path sends a matrix request. The plain
     * path opens flight search and leaves the flag set for a later flex search.
     */
    @k
    public void onResponse(THYInternationalMulticities multicities) {
        matrixPending = true;
        internationalMulticities = multicities;

        if(flexSearch) {
            sendAvailabilityRequest();
        } else {
            openScreen(FRFlightSearch.newInstance(false, null, null, multicities));
        }
    }
}
