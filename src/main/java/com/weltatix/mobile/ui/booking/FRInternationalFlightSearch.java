/*
 * Shows the flight list for one leg of a one-way or round-trip search, with a horizontal
 * date/price strip above it, and moves the user from choosing a flight and brand through to fares,
 * validation and passenger selection. The newInstance overloads pack the arguments, and onCreate
 * and readBundleData read them back. onViewCreated picks the date to show, asks for cheapest
 * prices, and either renders availability already in the bundle or sends a new availability
 * request. Otto @Subscribe handlers receive network responses and click events. Pressing continue
 * runs onProcessContinue, then checkEcoExtraCompare and an optional upgrade sheet, then
 * continueWithUserDecision, which either opens a return-leg instance or sends a fares request
 * whose response leads to validation. Miles-per-brand results are cached in extraMileHash by
 * option id, and optionIdForCalculateService tracks the requests still waiting for an answer.
 */
package com.weltatix.mobile.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.InternationalFlightAdapter;
import com.weltatix.mobile.application.BaseTimeoutActivity;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.TimeoutManager;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrBookingInternationalFlightSearchBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetFaresRequest;
import com.weltatix.mobile.network.requests.ValidatePortsRequest;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandMap;
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResponse;
import com.weltatix.mobile.network.responses.CalculateFlightMilesForBrandsResultInfo;
import com.weltatix.mobile.network.responses.GetAvailabilityMatrixResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse;
import com.weltatix.mobile.network.responses.GetFaresOfAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.ValidateFlightResponse;
import com.weltatix.mobile.network.responses.ValidatePortsResponse;
import com.weltatix.mobile.network.responses.model.THYArrivalInformation;
import com.weltatix.mobile.network.responses.model.THYAvailabilityInfo;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.network.responses.model.THYDepartureInformation;
import com.weltatix.mobile.network.responses.model.THYFlightDetailInfo;
import com.weltatix.mobile.network.responses.model.THYMatrixInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.UpdatedAvailability;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.ComparingMapListItem;
import com.weltatix.mobile.ui.booking.util.model.EventInfoOnClick;
import com.weltatix.mobile.ui.booking.util.model.EventOnClick;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.booking.view.HistogramRecyclerViewAdapter;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.yus.FRDomesticBaseFlightSearch;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.ACMiles;
import com.weltatix.mobile.ui.miles.model.PageDataMiles;
import com.weltatix.mobile.util.BookingPriceInfoUtil;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.busevent.TapToCancelEvent;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.extensions.CollectionExtKt;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.fbcapi.CApiUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/**
 * The date strip calls back into onDateSelected through HistogramRecyclerViewAdapterListener. Most
 * state, such as pageData, selectedFlight, rvFlight, isPremium and availabilityResponse, is
 * inherited from the base search class and shared with it.
 */
public class FRInternationalFlightSearch extends FRDomesticBaseFlightSearch<FrBookingInternationalFlightSearchBinding> implements HistogramRecyclerViewAdapter.HistogramRecyclerViewAdapterListener {

    /**
     * Public page key. The fares handler returns to this page with goToPage when a round trip
     * lacks an option for either direction.
     */
    public static final String KEY_FLIGHT_SEARCH = "FRFlightSearch";
    /**
     * These keys name values that onSaveInstanceState stores and readBundleData reads back, both
     * for restored state and for arguments.
     */
    private static final String BUNDLE_TAG_FLIGHT_ITEM = "tagFlightItem";
    private static final String BUNDLE_TAG_SELECTED_CURRENCY = "tagSelectedCurrency";
    private static final String KEY_PASSENGER_TYPE_FARE_MESSAGE = "passengerTypeFareMessage";
    private static final String KEY_IS_CLEAR_BACK_STACK = "isClearBackStack";
    /**
     * Static, so all instances share it and it outlives any single fragment.
     * continueWithUserDecision seeds it with two zeros. Index 0 receives the grand total captured
     * on the outbound leg of a round trip, and index 1 receives the price difference computed when
     * the last leg continues.
     */
    private static List<Double> priceList = new ArrayList<>();
    /**
     * Created once in setFlightAdapter and reused afterwards. Click, brand and miles handlers
     * dereference it, so they depend on a list having been rendered first.
     */
    private InternationalFlightAdapter adapter;
    /**
     * The departure/return date pair that the date strip edits. onViewCreated replaces any
     * restored value with the first flight item in pageData whenever that list is non-empty.
     */
    private FlightItem flightItem;
    /**
     * Pending callbacks and messages are removed in onDestroyView, so nothing posted here runs
     * after the view is gone.
     */
    public Handler handler = new Handler();
    /**
     * Read from arguments in onCreate. It is returned by isBackEnable, and when set it makes
     * onBackPressed pop the whole back stack.
     */
    public boolean isClearBackStack;
    /**
     * Set only in onPriceSelected for domestic prices that carry currency info. sendFaresRequest
     * uses it only when the total shows the sold-out character.
     */
    private String selectedCurrency;
    public BrandSelectedChange brandNewSelected;
    /**
     * Miles-per-brand results keyed by option id string, so a card that is expanded again reuses
     * the result instead of requesting it again. It is cleared when a new availability response
     * replaces a list that is already shown.
     */
    private HashMap<String, CalculateFlightMilesForBrandsResultInfo> extraMileHash = new HashMap<>();

    /**
     * Option ids whose miles request has been sent but not answered. A response removes its id,
     * and an error replays every id with a null result and then clears the list.
     */
    private ArrayList<String> optionIdForCalculateService = new ArrayList<>();

    /**
     * Convenience overload with no return information; it delegates down to the five-argument
     * version.
     */
    public static FRInternationalFlightSearch newInstance(GetAvailabilityResponse availabilityResponse, boolean isReturnFlight, THYOriginDestinationInformation departureInformation) {
        return newInstance(availabilityResponse, isReturnFlight, departureInformation, null);
    }

    /**
     * Same as above with isClearBackStack false, so back navigation keeps the stack.
     */
    public static FRInternationalFlightSearch newInstance(GetAvailabilityResponse availabilityResponse, boolean isReturnFlight, THYOriginDestinationInformation departureInformation, THYOriginDestinationInformation returnInformation) {
        return newInstance(availabilityResponse, isReturnFlight, departureInformation, returnInformation, false);
    }

    /**
     * When availabilityResponse is null, no premium flags and no response are stored.
     * readBundleData then falls back to isPremium false and a premium limit of 0, and
     * onViewCreated sends its own availability request or renders nothing from the bundle.
     */
    public static FRInternationalFlightSearch newInstance(GetAvailabilityResponse availabilityResponse, boolean isReturnFlight, THYOriginDestinationInformation departureInformation, THYOriginDestinationInformation returnInformation, boolean isClearBackStack) {
        FRInternationalFlightSearch fr = new FRInternationalFlightSearch();
        Bundle bun = FRBaseAvailability.arguments(isReturnFlight, departureInformation, returnInformation);

        if (availabilityResponse != null) {
            if (availabilityResponse.getAvailabilityInfo() != null) {
                bun.putBoolean("tagIsPremium", availabilityResponse.getAvailabilityInfo().isPremium());
                bun.putInt("tagPremiumLimit", availabilityResponse.getAvailabilityInfo().getPremiumFlightListLimit());
                bun.putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, availabilityResponse.getAvailabilityInfo().getPassengerTypeFareMessage());
            }

            // The whole response is stored as a Serializable under "tagAvailabilityInfo".
            // readBundleData restores availabilityResponse only when this key is present.
            bun.putSerializable("tagAvailabilityInfo", availabilityResponse);
        }

        bun.putBoolean(KEY_IS_CLEAR_BACK_STACK, isClearBackStack);

        fr.setArguments(bun);
        return fr;
    }

    /**
     * Overloads for callers that have no response object. The premium flags, error message and
     * fare message are passed explicitly, and the return information is null.
     */
    public static FRInternationalFlightSearch newInstance(boolean isReturnFlight, int premiumLimit, boolean isPremium, THYOriginDestinationInformation departureInformation, String errorMessage, String passengerTypeFareMessage, boolean isClearBackStack) {
        return newInstance(isReturnFlight, premiumLimit, isPremium, departureInformation, null, errorMessage, passengerTypeFareMessage, isClearBackStack);
    }

    public static FRInternationalFlightSearch newInstance(boolean isReturnFlight, int premiumLimit, boolean isPremium, THYOriginDestinationInformation departureInformation, String errorMessage, String passengerTypeFareMessage) {
        return newInstance(isReturnFlight, premiumLimit, isPremium, departureInformation, null, errorMessage, passengerTypeFareMessage, false);
    }

    /**
     * The error message goes under "tagErrorMessage", which readBundleData copies into
     * errorMessage for the error layout.
     */
    public static FRInternationalFlightSearch newInstance(boolean isReturnFlight, int premiumLimit, boolean isPremium, THYOriginDestinationInformation departureInformation, THYOriginDestinationInformation returnInformation, String errorMessage, String passengerTypeFareMessage, boolean isClearBackStack) {
        FRInternationalFlightSearch fr = new FRInternationalFlightSearch();
        Bundle bun = FRBaseAvailability.arguments(isReturnFlight, departureInformation, returnInformation);
        bun.putBoolean("tagIsPremium", isPremium);
        bun.putInt("tagPremiumLimit", premiumLimit);
        bun.putString("tagErrorMessage", errorMessage);
        bun.putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, passengerTypeFareMessage);
        bun.putBoolean(KEY_IS_CLEAR_BACK_STACK, isClearBackStack);

        fr.setArguments(bun);
        return fr;
    }

    /**
     * Error variant: the base arguments builder receives the error message. Only the
     * passenger-type fare message is taken from the response, so availabilityResponse stays unset
     * on the new instance.
     */
    public static FRInternationalFlightSearch newErrorInstance(GetAvailabilityResponse availabilityResponse, boolean isReturnFlight, THYOriginDestinationInformation departureInformation, THYOriginDestinationInformation returnInformation, String errorMessage) {
        return newErrorInstance(availabilityResponse, isReturnFlight, departureInformation, returnInformation, errorMessage, false);
    }

    public static FRInternationalFlightSearch newErrorInstance(GetAvailabilityResponse availabilityResponse, boolean isReturnFlight, THYOriginDestinationInformation departureInformation, THYOriginDestinationInformation returnInformation, String errorMessage, boolean isClearBackStack) {
        FRInternationalFlightSearch fr = new FRInternationalFlightSearch();
        Bundle bun = FRBaseAvailability.arguments(isReturnFlight, departureInformation, returnInformation, errorMessage);

        if (availabilityResponse != null && availabilityResponse.getAvailabilityInfo() != null)
            bun.putString(KEY_PASSENGER_TYPE_FARE_MESSAGE, availabilityResponse.getAvailabilityInfo().getPassengerTypeFareMessage());

        bun.putBoolean(KEY_IS_CLEAR_BACK_STACK, isClearBackStack);

        fr.setArguments(bun);
        return fr;
    }

    /**
     * Back icon, white cancel colour, the black booking toolbar layout, extended height and no
     * elevation, applied on top of the base properties.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setToolbarLayoutId(R.layout.toolbar_booking_general_black);
        toolbarProperties.setToolbarSizeExtended(true);
        toolbarProperties.setUseToolbarElevation(false);
        return toolbarProperties;
    }

    /**
     * Screen name for analytics: one-way gives a single name, and a round trip splits into
     * departure and arrival by leg. Any other trip type leaves the result null.
     */
    @Override
    public String getGAScreenName() {
        String screenName = null;
        switch (pageData.getTripType()) {
            case ONEWAY:
                screenName = "OB-Availability_OW";
                break;
            case ROUNDTRIP:
                screenName = isReturnFlight() ? "OB-Availability_RT_Arrival"
                        : "OB-Availability_RT_Departure";
                break;
        }
        return screenName;
    }

    /**
     * Centres the tapped cell: the offset is half the screen width minus half the cell width. For
     * example, on a 1080 px screen with a 200 px cell, the offset is 540 − 100 = 440. The new date
     * is then written into the leg's slot of flightItem.
     */
    @Override
    public void onDateSelected(Date date, int position, int measuredWidth) {
        int horizontalCenterOfScreen = DeviceUtil.getScreenSize(getContext())[0] / 2;
        int leftOffset = horizontalCenterOfScreen - measuredWidth / 2;

        LinearLayoutManager layoutManager = (LinearLayoutManager) getBinding().frFlightSearchRvHistogram.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, leftOffset);

        if (isReturnFlight())
            flightItem.setReturnDate(date);
        else
            flightItem.setDepartureDate(date);

        // When comparing departure with return gives a negative result, the return date is reset
        // to a copy of the departure date, so the pair sent in the price request stays consistent.
        if (flightItem.getReturnDate() != null) {
            if (DateUtil.getCompareDates(flightItem.getDepartureDate(), flightItem.getReturnDate()) < 0) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(flightItem.getDepartureDate());
                flightItem.setReturnDate(instance.getTime());
            }
        }

        // For premium lists, the flag is cleared so the show-more button works again, and
        // setFlightAdapter clears the selection for the list of the new date.
        if (isPremium)
            showMoreClicked = false;

        // Both the price strip and the flight list are refreshed. getAvailableRequest(true) takes
        // the edited flightItem date for this leg instead of the pageData date.
        getPriceRateForDateRequest();
        sendAvailabilityRequest(getAvailableRequest(true));
    }

    /**
     * The date argument is not used. With a stopover, the second flight item's departure date
     * serves as the return date; otherwise pageData's return date is used. The request matches the
     * one built in showFlightMatrix.
     */
    @Override
    public void onTabDisabled(Date date) {
        if (pageData.getStopOverNumberOfDays() != null) {
            enqueue(BookingUtil.getAvailabilityRequest(false, pageData.getDeparturePort(), pageData.getArrivalPort(),
                    pageData.getDepartureDate(), pageData.getFlightItems().get(1).getDepartureDate(), true, getModuleType(), pageData.getTripType(),
                    pageData.isDomesticFlight(), pageData.isBusinessSelected(), pageData.getPassengerTypes(), pageData.isExtraSeatSelected(), true));
        } else
            enqueue(BookingUtil.getAvailabilityRequest(false, pageData.getDeparturePort(), pageData.getArrivalPort(), pageData.getDepartureDate(), pageData.getReturnDate(), true, getModuleType(), pageData.getTripType(),
                pageData.isDomesticFlight(), pageData.isBusinessSelected(), pageData.getPassengerTypes(), pageData.isExtraSeatSelected(), true));
    }

    /**
     * Domestic prices are repriced through a fares-of-availability request. International prices
     * carry their total directly, so onPriceInfoReceived runs at once and the price's own
     * origin-destination information becomes the return information.
     */
    @Override
    public void onPriceSelected(BookingSelectedFlightEvent bookingSelectedFlight) {
        super.onPriceSelected(bookingSelectedFlight);

        if (pageData.isDomesticFlight()) {
            // setContinueState receives false when the price info carries a currency, which is
            // then kept in selectedCurrency, and true when it does not.
            if (BookingPriceInfoUtil.hasCurrencyInfo(bookingSelectedFlight.getBookingPriceInfo())) {
                selectedCurrency = BookingPriceInfoUtil.getCurrencyCode(bookingSelectedFlight.getBookingPriceInfo());
                setContinueState(false);
            } else {
                setContinueState(true);
            }

            ArrayList<THYBookingFlightSegment> flightSegments = new ArrayList<>();
            // On the return leg of a round trip, the outbound option's segments are put first, so
            // the fare query prices the whole journey and not just this leg.
            if (pageData.getTripType().isRoundTrip() && isReturnFlight()) {
                flightSegments.addAll(pageData.getDepartureInformation().getOriginDestinationOptions().get(0).getFlightSegments());
            }

            flightSegments.addAll(bookingSelectedFlight.getOriginDestinationOption().getFlightSegments());
            sendFaresOfAvailabilityRequest(flightSegments);
        } else {
            onPriceInfoReceived(BookingPriceInfoUtil.getTotalFare(bookingSelectedFlight.getBookingPriceInfo()), true);
            setReturnInformation(BookingPriceInfoUtil.getOriginDestinationInformation(bookingSelectedFlight.getBookingPriceInfo()));
        }

        // The chosen price info is marked selected after the base handling and the repricing have
        // been started.
        if (bookingSelectedFlight.getBookingPriceInfo() != null) {
            bookingSelectedFlight.getBookingPriceInfo().setSelectedPrice(true);
        }
    }

    /**
     * Premium return legs build the updated-availability payload from the session id, the outbound
     * information and the page ticket. Every other case defers to the base class.
     */
    @Override
    public UpdatedAvailability getUpdatedAvailability() {
        if (isPremium && isReturnFlight()) {
            return BookingUtil.getUpdatedAvailability(pageData.getJsessionId(), pageData.getDepartureInformation(), pageData.getPageTicket());
        } else
            return super.getUpdatedAvailability();
    }


    /**
     * Base error handling always runs first. A failed miles-for-brands call then resolves every
     * pending option so their cards do not wait for a result.
     */
    @Subscribe
    @Override
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
        if (errorModel != null && errorModel.getServiceMethod() == ServiceMethod.CALCULATE_FLIGHT_MILES_FOR_BRANDS.getMethodId()) {
            handleCalculateFlightMilesForBrandsError();
        }
    }

    /**
     * Each pending option still in the list is refreshed with a null result. The list is then
     * cleared so a later error does not replay the same ids.
     */
    private void handleCalculateFlightMilesForBrandsError() {
        if (CollectionExtKt.isNotNullAndEmpty(optionIdForCalculateService)) {
            for (String optionId : optionIdForCalculateService) {
                Pair<Integer, FlightSearchViewModel> indexAndOptionPair = getOptionWithOptionId(optionId);
                if (indexAndOptionPair != null && indexAndOptionPair.getFirst() != null && indexAndOptionPair.getSecond() != null) {
                    handleCalculateFlightMilesForBrandsResponse(indexAndOptionPair.getSecond(), indexAndOptionPair.getFirst(), null);
                }
            }
            optionIdForCalculateService.clear();
        }
    }

    /**
     * The state goes through LocalPersistence instead of directly into outState. readBundleData
     * reads it back with LocalPersistence.get(savedInstanceState) in onViewCreated. The super call
     * comes after the put.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder()
                .putBoolean("tagIsPremium", isPremium)
                .putInt("tagPremiumLimit", premiumFlightListLimit)
                .putBoolean("tagShowMoreClicked", showMoreClicked)
                .putSerializable(BUNDLE_TAG_FLIGHT_ITEM, flightItem)
                .putString(BUNDLE_TAG_SELECTED_CURRENCY, selectedCurrency);

        LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the fare message and the back-stack flag are read here. The remaining arguments are
     * read in onViewCreated through readBundleData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            passengerTypeFareMessage = arguments.getString(KEY_PASSENGER_TYPE_FARE_MESSAGE);
            isClearBackStack = arguments.getBoolean(KEY_IS_CLEAR_BACK_STACK);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation savedInstanceState is null, and readBundleData then reads the fragment
        // arguments instead.
        readBundleData(LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState));

        // pageData is cast to the page-data type of the hosting activity, miles or booking. Later
        // code treats it as that type.
        if (this.getActivity() instanceof ACMiles) {
            pageData = (PageDataMiles) getPageData();
        } else {
            pageData = (PageDataBooking) getPageData();
        }

        if (getBaseActivity() instanceof BaseTimeoutActivity)
            ((BaseTimeoutActivity) getBaseActivity()).stopTimeOut();

        // In the booking module, the host is cast to ACBooking to drop its timeout and send a
        // clear-token request before a new search is shown.
        if (getModuleType() == ModuleType.BOOKING) {
            ((ACBooking) getBaseActivity()).deleteTimeOut();
            ((ACBooking) getBaseActivity()).sendClearTokenRequest();
        }

        // The chart icon stays hidden until a ValidatePortsResponse reports a valid route. That
        // request is sent only when the price calendar is active.
        getBinding().frFlightSearchImHistogram.setVisibility(View.GONE);

        Date dateForUI;
        // Stopover searches take the date from flight item 1 on the return leg and flight item 0
        // on the outbound leg. Other searches use pageData's return or departure date, and a null
        // list or date is reported through nullCheckAndCrashlyticsLog.
        if (pageData.getStopOverNumberOfDays() != null && isReturnFlight()) {
            dateForUI = pageData.getFlightItems().get(1).getDepartureDate();
        } else if (pageData.getStopOverNumberOfDays() != null && !isReturnFlight()) {
            dateForUI = pageData.getFlightItems().get(0).getDepartureDate();
        } else {
            Utils.nullCheckAndCrashlyticsLog("International - flightItems", pageData.getFlightItems());

            if (isReturnFlight()) {
                Utils.nullCheckAndCrashlyticsLog("International - getReturnDate", pageData.getReturnDate());
                dateForUI = pageData.getReturnDate();
            } else {
                Utils.nullCheckAndCrashlyticsLog("International - getDepartureDate", pageData.getDepartureDate());
                dateForUI = pageData.getDepartureDate();
            }
        }

        // If the information held for the return leg departs on a different day from the one
        // shown, both information slots are replaced with pageData's return information.
        if (isReturnFlight() && getInformation() != null
                && DateUtil.getCompareDates(dateForUI, getInformation().getDepartureDateTime()) != 0) {
            setInformation(pageData.getReturnInformation());
            setReturnInformation(pageData.getReturnInformation());
        }

        createDateViewsForSelectedDate(dateForUI);
        pageData.setComparePopupShowed(false);

        // This overrides any flightItem restored by readBundleData whenever pageData has at least
        // one flight item.
        if (pageData.getFlightItems() != null && !pageData.getFlightItems().isEmpty())
            flightItem = pageData.getFlightItems().get(0);

        setToolbarTextViews();

        // Stopover searches show a fixed date box instead of the price strip, so no cheapest-price
        // request is sent for them.
        if (pageData.getStopOverNumberOfDays() == null)
            getPriceRateForDateRequest();

        THYOriginDestinationInformation departureInformation = getOriginDestinationInformation();
        // Premium handling in order: a round-trip return leg with no outbound information, or with
        // a stopover, asks for updated availability built from the outbound segments and the
        // stopover-marked requests. No options shows the error layout. A date mismatch requests
        // availability again. Otherwise the stored response is rendered.
        if (isPremium) {
            if (availabilityResponse != null) {
                if (pageData.getTripType().isRoundTrip() && isReturnFlight() && (departureInformation == null || pageData.getStopOverNumberOfDays() != null))
                    sendUpdatedAvailabilityRequest(BookingUtil.getUpdatedAvailabilityRequest(getUpdatedAvailability(), pageData.getNonInfantPassengerCount(), pageData.getDuTaxBean(),
                            pageData.getTripType(), pageData.isDomesticFlight(), pageData.isBusinessSelected(),
                            pageData.getPassengerTypes(), pageData.isExtraSeatSelected(),
                            BookingUtil.getFlightSegments(pageData.getDepartureInformation()), getTHYOriginDestinationInformationReq()));
                else if (departureInformation == null ||
                        (departureInformation.getOriginDestinationOptions() == null || departureInformation.getOriginDestinationOptions().size() == 0)) {
                    errorMessage = availabilityResponse.getAvailabilityInfo().getFlightNotFoundMessage();
                    showErrorLayout();
                } else {
                    if (selectedDateAndFlightDateDoesNotMatch(departureInformation)) {
                        // getAvailableRequest(false) uses the pageData dates, not the edited
                        // flightItem dates.
                        sendAvailabilityRequest(getAvailableRequest(false));
                    } else {
                        // The return leg prefers the updated-availability response when one
                        // exists. Otherwise the original response stored in the bundle is
                        // rendered.
                        if (isReturnFlight() && updatedAvailabilityResponse != null)
                            onResponse(updatedAvailabilityResponse);
                        else
                            onResponse(availabilityResponse);

                        // After view recreation the adapter survives in the field, so it is only
                        // reattached. A fresh adapter also restores the list scroll position from
                        // savedInstanceState.
                        if (adapter == null) {
                            setFlightAdapter(departureInformation.getOriginDestinationOptions());
                            setListSavedState(savedInstanceState);
                        } else {
                            RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, null, true);
                        }
                        setLastSelectedFlight();
                    }
                }
            } else {
                // Premium without a stored response fetches availability here. Non-premium lists
                // are rendered later by checkOndResponse.
                sendAvailabilityRequest(BookingUtil.getAvailabilityRequest(isReturnFlight(), getUpdatedAvailability(),
                        getModuleType(), pageData.getTripType(), false, pageData.isBusinessSelected(),
                        pageData.getPassengerTypes(), pageData.getDeparturePort(), pageData.getArrivalPort(),
                        pageData.getDepartureDate(), pageData.getReturnDate(), pageData.isExtraSeatSelected(), true));
            }
        }

        btnContinue.setOnClickListener(v -> {
            if (selectedFlight != null) {
                // For stopover searches, a deep copy of the current information is stripped of its
                // options, refilled with the current city item's date and ports, given only the
                // selected option, and stored on that city item. The selected brand code is
                // recorded as the multi-city price type.
                if (pageData.getStopOverNumberOfDays() != null) {
                    THYOriginDestinationInformation thyOriginDestinationInformationTemp = Utils.deepClone(getOriginDestinationInformation());
                    thyOriginDestinationInformationTemp.setOriginDestinationOptions(null);
                    FlightItem currentCityItem = getBookingPageData().getCurrentCityItem();

                    thyOriginDestinationInformationTemp.setDepartureDateTime(currentCityItem.getDepartureDate());
                    thyOriginDestinationInformationTemp.setOriginLocation(currentCityItem.getSelectedFrom().getCode());
                    thyOriginDestinationInformationTemp.setDestinationLocation(currentCityItem.getSelectedTo().getCode());

                    thyOriginDestinationInformationTemp.addOriginDestinationOption(selectedFlight.getOriginDestinationOption());
                    currentCityItem.setSelectedInformation(thyOriginDestinationInformationTemp);
                    
                    pageData.setSelectedMultiCityPriceType(BookingPriceType.parse(selectedFlight.getBrandCode()));
                }
                // An option with a deeplink URL opens the redirect sheet instead of continuing the
                // booking flow.
                if (selectedFlight.getOriginDestinationOption() != null && !TextUtils.isEmpty(selectedFlight.getOriginDestinationOption().getAjetDeeplinkUrl()))
                    showBSAjetFlight(selectedFlight.getOriginDestinationOption().getAjetDeeplinkUrl());
                else
                    super.onClickedContinue(selectedFlight);
            }
        });

        getBinding().frFlightSearchImHistogram.setOnClickListener(v -> {
            // Round trips enqueue the request built in showFlightMatrix. One-way trips open the
            // price bar chart, which has its own guard.
            if (pageData.getTripType().isRoundTrip()) {
                showFlightMatrix();
            } else if (pageData.getTripType().isOneWay()) {
                showHistogramPriceChart();
            }
        });

        btnShowMore.setOnClickListener(v -> {
            // A one-shot guard: after the first tap, further taps do nothing until onDateSelected
            // clears the flag for a premium list.
            if (showMoreClicked)
                return;

            showMoreClicked = true;
            showMoreFlights();
        });

        tvSortAndFilter.setOnClickListener(v -> {
            showFilterDialog(pageData.getArrivalPort(), pageData.getDeparturePort());
            sendGTMFilterEvent();
        });

        // Stopover searches swap the scrolling price strip for a fixed day/month box taken from
        // flight item 1 on the return leg and flight item 0 on the outbound leg. The stop-info row
        // is shown only when the stopover is selected for this leg.
        if (pageData.getStopOverNumberOfDays() != null) {
            getBinding().frFlightSearchRvHistogram.setVisibility(View.GONE);
            llDates.setVisibility(View.VISIBLE);

            if (selectedStopOver())
                llStopInfo.setVisibility(View.VISIBLE);
            else
                llStopInfo.setVisibility(View.GONE);

            if (isReturnFlight()) {
                getBinding().frMulticityFlightSearchTvDay.setText(DateUtil.getDay(DateUtil.getDateToCalender(pageData.getFlightItems().get(1).getDepartureDate())));
                getBinding().frMulticityFlightSearchTvMonth.setText(DateUtil.getMonth(pageData.getFlightItems().get(1).getDepartureDate()).toUpperCase());
                getBinding().frMulticityFlightSearchTvDayText.setText(DateUtil.getDay(pageData.getFlightItems().get(1).getDepartureDate()).toUpperCase());
                ((BaseTimeoutActivity) getBaseActivity()).startTimeOutForAvailability(pageData.getPnr(), pageData.getDeparturePort(), pageData.getArrivalPort());
            } else {
                getBinding().frMulticityFlightSearchTvDay.setText(DateUtil.getDay(DateUtil.getDateToCalender(pageData.getFlightItems().get(0).getDepartureDate())));
                getBinding().frMulticityFlightSearchTvMonth.setText(DateUtil.getMonth(pageData.getFlightItems().get(0).getDepartureDate()).toUpperCase());
                getBinding().frMulticityFlightSearchTvDayText.setText(DateUtil.getDay(pageData.getFlightItems().get(0).getDepartureDate()).toUpperCase());
            }
        } else {
            getBinding().frFlightSearchRvHistogram.setVisibility(View.VISIBLE);
            llDates.setVisibility(View.GONE);
        }

        // The availability timeout starts on a one-way list and on the round-trip return list, not
        // on the round-trip outbound list.
        if (pageData.getTripType() == TripType.ONEWAY) {
            ((BaseTimeoutActivity) getBaseActivity()).startTimeOutForAvailability(pageData.getPnr(), pageData.getDeparturePort(), pageData.getArrivalPort());
        }

        if (pageData.getTripType() == TripType.ROUNDTRIP && isReturnFlight()) {
            ((BaseTimeoutActivity) getBaseActivity()).startTimeOutForAvailability(pageData.getPnr(), pageData.getDeparturePort(), pageData.getArrivalPort());
        }

        setVisiblePassengerTypeFareMessage(true);

        // checkOndResponse renders non-premium lists. The free-cancellation banner and the route
        // check follow.
        checkOndResponse();
        checkFreeCancellation();
        if (THYApp.getInstance().isPriceCalendarActive())
            validatePorts();
    }

    /**
     * The banner and its info-icon listener are set only when page data flags the 24-hour
     * cancellation popup as active. Otherwise the banner is hidden.
     */
    private void checkFreeCancellation() {
        if (pageData.isCancellationWithin24HoursPopupActive()) {
            getBinding().frFlightSearchRlFreeCancellation.setVisibility(View.VISIBLE);
            getBinding().frFlightSearchFreeCancellationInfoIcon.setOnClickListener(view1 -> {
                showFreeCancellationDialog();
            });
        } else {
            getBinding().frFlightSearchRlFreeCancellation.setVisibility(View.GONE);
        }
    }

    /**
     * Enqueues a round-trip availability request using the pageData departure and return dates,
     * regardless of which leg is shown.
     */
    private void showFlightMatrix() {
        enqueue(BookingUtil.getAvailabilityRequest(false, pageData.getDeparturePort(), pageData.getArrivalPort(), pageData.getDepartureDate(), pageData.getReturnDate(), true, getModuleType(),
                pageData.getTripType(), pageData.isDomesticFlight(),
                pageData.isBusinessSelected(), pageData.getPassengerTypes(), pageData.isExtraSeatSelected(), true));
    }

    /**
     * Does nothing when the price calendar is off or the flight is domestic.
     */
    private void showHistogramPriceChart() {

        if (!THYApp.getInstance().isPriceCalendarActive() || pageData.isDomesticFlight()) {
            return;
        }

        FRPriceBarChart fragment = FRPriceBarChart.Companion.newInstance();

        showFragment(
                new FragmentFactory.Builder(fragment)
                        .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                        .build()
        );
    }

    /**
     * Runs only when origin-destination information exists. An ond-conversioned response is
     * rendered, and the screen is then locked: the date box replaces the strip, and sort/filter,
     * modify search and the tappable title are disabled. Otherwise only non-premium lists are
     * rendered here, because onViewCreated already handled premium ones.
     */
    private void checkOndResponse() {
        if (getOriginDestinationInformation() != null) {
            if (availabilityResponse != null
                    && availabilityResponse.getAvailabilityInfo() != null
                    && availabilityResponse.getAvailabilityInfo().isOndConversionedResponse()) {
                super.onAvailabilityResponse(availabilityResponse);

                pageData.setOndConversionedResponse(availabilityResponse.getAvailabilityInfo().isOndConversionedResponse());
                setFlightAdapter(getOriginDestinationInformation().getOriginDestinationOptions(), false);
                getBinding().frFlightSearchRvHistogram.setVisibility(View.GONE);
                llDates.setVisibility(View.VISIBLE);

                if (rlSortAndFilter != null) rlSortAndFilter.setVisibility(View.GONE);
                modifySearch.setVisibility(View.GONE);
                toolbarTitle.setBackground(null);
                toolbarTitle.setClickable(false);
                toolbarTitle.setEnabled(false);
            } else if (!isPremium) {
                super.onAvailabilityResponse(availabilityResponse);
                setFlightAdapter(getOriginDestinationInformation().getOriginDestinationOptions(), false);
            }
        }
    }

    /**
     * Position 0 of the stopover view models belongs to the outbound leg and position 1 to the
     * return leg. A selected entry for the current leg returns true.
     */
    private boolean selectedStopOver() {
        for (StopOverAdapterViewModel stopOverAdapterViewModel : pageData.getStopOverAdapterViewModels()) {
            if (stopOverAdapterViewModel.getPosition() == 0 && !isReturnFlight() && stopOverAdapterViewModel.getSelected()) {
                return true;
            }

            if (stopOverAdapterViewModel.getPosition() == 1 && isReturnFlight() && stopOverAdapterViewModel.getSelected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The view models keep the previously selected option when an adapter exists. There are three
     * paths: the first call creates and attaches the adapter; a live adapter with no RecyclerView
     * adapter means the view was recreated, so the adapter is reattached and its selection and
     * total restored; otherwise the items are replaced in place.
     */
    @Override
    public void setFlightAdapter(ArrayList<THYOriginDestinationOption> availableFlights, boolean isPremiumFlight) {
        super.setFlightAdapter(availableFlights, isPremiumFlight);

        List<FlightSearchViewModel> internationalFlightSearchList =
                BookingViewModelCreator.getInternationalFlightSearchList(availableFlights,
                        adapter != null ? adapter.getSelectedOption() : null,
                        BookingUtil.getFlightListType(pageData), pageData.getBrandInfoList(), pageData.getTripType(),
                        false, justFlexibleBrands);

        FlightListType listType = BookingUtil.getFlightListType(pageData);
        if (adapter == null) {
            adapter = new InternationalFlightAdapter(isPremium, listType, internationalFlightSearchList);
            RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, true);
        } else if (rvFlight.getAdapter() == null) {
            RecyclerAdapterUtil.setAdapter(rvFlight, adapter, null, true);
            if (adapter.getSelectedOption() != null) {
                scrollFlightPosition(adapter.getSelectedOptionIndex());
                setSelectedFlightTotal(adapter.getSelectedOptionIndex());
            }
        } else {
            adapter.setItems(internationalFlightSearchList);
            // The selection is cleared unless show-more was used, so a new date or filter does not
            // keep a card selected that may no longer be in the list.
            if (!showMoreClicked)
                adapter.clearSelectedOption();

            adapter.notifyDataSetChanged();
            scrollFlightPosition(0);
        }

        // Posted to the RecyclerView so the analytics read the rows only after layout has placed
        // them.
        rvFlight.post(this::sendShownFlightsToAnalytics);
    }

    /**
     * The local adapter shadows the flight-list field. On the first call, the layout manager is
     * set and the new adapter is attached after a 300 ms delay. Later calls update prices and the
     * selected date in place.
     */
    @Override
    public void setCheapestPriceAdapter(Date selectedDate, ArrayList<THYDailyPrice> dailyPrices) {
        HistogramRecyclerViewAdapter adapter = (HistogramRecyclerViewAdapter) getBinding().frFlightSearchRvHistogram.getAdapter();

        if (adapter == null) {
            LinearLayoutManager layoutManagerHorizontal = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            getBinding().frFlightSearchRvHistogram.setLayoutManager(layoutManagerHorizontal);
            adapter = new HistogramRecyclerViewAdapter(getContext(), dailyPrices, selectedDate);
            setHistogramAdapter(getBinding().frFlightSearchRvHistogram, adapter);
        } else {
            adapter.setPrices(dailyPrices);
            if(selectedDate != null) adapter.setSelectedDate(selectedDate);
            adapter.notifyDataSetChanged();
        }

        // On the international return leg, the date strip is disabled, so the return date cannot
        // be changed from it.
        if (isReturnFlight() && !pageData.isDomesticFlight())
            adapter.setDisabled(true);

        adapter.setListener(this);
        // The centring scroll is delayed by 400 ms, later than the 300 ms attach in
        // setHistogramAdapter, so it runs after the adapter is in place.
        selectDataInHistogram(getBinding().frFlightSearchRvHistogram, adapter);
    }

    /**
     * Reads the brand chosen on the selected card, stores its brand info in pageData and logs a
     * viewed-content event. It then runs the upgrade comparison with the option id, which
     * checkEcoExtraCompare needs for cached miles. Nothing happens without an adapter or a chosen
     * brand.
     */
    @Override
    public void onProcessContinue() {
        if(this.adapter != null){
            FlightSearchViewModel option = this.adapter.getItem(this.adapter.getSelectedOptionIndex());
            BrandViewModel getSelectedBrand = null;
            if(option != null){
                getSelectedBrand = option.getSelectedBrand();
                CApiUtil.Factory.logViewedContentEvent(option, pageData, requireContext());
            }
            if(getSelectedBrand != null){
                pageData.setSelectedBrandInfo(getSelectedBrand.getBrandInfo());
                String optionId = null;
                if (option != null && (option.getOption() != null && option.getOption().getOptionId() != null)) {
                    optionId = option.getOption().getOptionId();
                }
                checkEcoExtraCompare(getSelectedBrand, optionId);
            }
        }
    }

    /**
     * With no comparison entry for the brand, the popup flag is reset and the flow continues.
     * One-way trips show the upgrade sheet every time. Round trips show it only on the outbound
     * leg and only once: the flag is set before showing, and the return leg continues directly.
     */
    private void checkEcoExtraCompare(BrandViewModel getSelectedBrand, String optionId) {
        ComparingMapListItem comparingMapListItem = getComparingMapListItem(getSelectedBrand);
        if (comparingMapListItem == null) {
            //continue
            pageData.setComparePopupShowed(false);
            continueWithUserDecision();
        } else {
            if (pageData.getTripType() == TripType.ONEWAY) {
                //show popup
                showUpgradeBottomSheetPage(getSelectedBrand, comparingMapListItem, optionId);
            } else if (pageData.getTripType() == TripType.ROUNDTRIP) {
                if (isReturnFlight() || pageData.isComparePopupShowed()) {
                    //continue
                    continueWithUserDecision();
                } else {
                    pageData.setComparePopupShowed(true);
                    //show popup
                    showUpgradeBottomSheetPage(getSelectedBrand, comparingMapListItem, optionId);
                }
            }
        }
    }

    /**
     * The sheet needs both a comparison map and an upgrade brand on the selected card; otherwise
     * the flow continues without it. The upgrade price is the upgrade fare minus the selected
     * fare, formatted in the upgrade currency. For example, 250.00 − 200.00 gives 50.00.
     */
    private void showUpgradeBottomSheetPage(BrandViewModel getSelectedBrand, ComparingMapListItem comparingMapListItem, String optionId) {
        BrandViewModel brandViewModelToBeUpgraded = getBrandViewModelToBeUpgraded(comparingMapListItem.getSuperBrandCode());
        if (comparingMapListItem.getComparingMap() == null || brandViewModelToBeUpgraded == null) {
            continueWithUserDecision();
        } else {
            final double getSelectedBrandAmount = getSelectedBrand.getFare().getAmount();
            final double brandViewModelToBeUpgradedAmount = brandViewModelToBeUpgraded.getFare().getAmount();
            final String brandViewModelToBeUpgradedCurrency = brandViewModelToBeUpgraded.getFare().getCurrencyCode();

            String warningMessage = "";
            if (getSelectedBrand.getBrandInfo() != null && getSelectedBrand.getBrandInfo().getName() != null) {
                // Without baggage info for the comparison popup, the upgrade warning text is used;
                // otherwise the included text is used. In both, "<option.upgrade.brand>" is
                // replaced by the selected brand name.
                warningMessage = getSelectedBrand.getBaggageInfoForComparingPopup() == null ? Strings.getString(R.string.EcoExtraUpgradeWarningText, true) : Strings.getString(R.string.EcoExtraIncludedText, true);
                warningMessage = warningMessage.replace("<option.upgrade.brand>", getSelectedBrand.getBrandInfo().getName());
            }
            String upgradePrice = PriceUtil.getPriceAsString2Digit(brandViewModelToBeUpgradedAmount - getSelectedBrandAmount, brandViewModelToBeUpgradedCurrency);
            String title = String.format(Strings.getString(R.string.UpgradeOfferText, true), brandViewModelToBeUpgraded.getBrandInfo().getName());
            Pair<String, String> extraMiles = null;
            // When miles were cached for this option, the pair holds the cached values for the
            // selected and the upgrade brand codes, either of which may be null. Otherwise the
            // pair comes from the brand info list in the availability response.
            if(StringExtKt.isNotNullAndBlank(optionId) && (extraMileHash.get(optionId) != null && extraMileHash.get(optionId).getBrandMap() != null && !extraMileHash.get(optionId).getBrandMap().isEmpty())){
                CalculateFlightMilesForBrandMap selectedBrandRights = extraMileHash.get(optionId).getBrandMap().get(getSelectedBrand.getBrandInfo().getCode());
                String selectedBrandExtraMiles = null;
                if(selectedBrandRights != null){
                    selectedBrandExtraMiles = selectedBrandRights.getValue();
                }
                CalculateFlightMilesForBrandMap brandViewModelToBeUpgradedRights = extraMileHash.get(optionId).getBrandMap().get(brandViewModelToBeUpgraded.getBrandInfo().getCode());
                String brandViewModelToBeUpgradedExtraMiles = null;
                if(brandViewModelToBeUpgradedRights != null){
                    brandViewModelToBeUpgradedExtraMiles = brandViewModelToBeUpgradedRights.getValue();
                }
                extraMiles = new Pair<>(selectedBrandExtraMiles, brandViewModelToBeUpgradedExtraMiles);
            } else {
                extraMiles = BookingUtil.getBrandsExtraMilesPair(availabilityResponse.getAvailabilityInfo().getBrandInfoList(),
                        getSelectedBrand.getBrandInfo().getCode(), brandViewModelToBeUpgraded.getBrandInfo().getCode());
            }

            BSEcoUpgrade bsEcoUpgrade = new BSEcoUpgrade(requireContext(),
                    brandViewModelToBeUpgraded.getBaggageInfoForEcoFlyExtraFlyComparingPopup(),
                    warningMessage,
                    title,
                    null,
                    false,
                    getSelectedBrand, brandViewModelToBeUpgraded,
                    information.getComparingPopupRightsOrderMap(),
                    upgradePrice,
                    comparingMapListItem.getComparingMap(),
                    true,
                    extraMiles);
            // Declining keeps the current brand, continues, and reports an extra price of 0.
            // Accepting switches to the upgrade brand through setSelectedFlightChanging and
            // reports the fare difference.
            bsEcoUpgrade.setOnBottomSheetDialogListener(new BSEcoUpgrade.OnBottomSheetDialogListener() {
                @Override
                public void onNegativeClicked() {
                    super.onNegativeClicked();

                    continueWithUserDecision();

                    final String buttonText = GA4Util.getExtraPopUpClickButtonName(getContext(), false, BookingPriceType.valueOf(StringExtKt.orEmpty(comparingMapListItem.getBaseBrandCode())));
                    GA4Util.sendExtraPopUpSelectedEvent(getContext(), selectedFlight.getOriginDestinationOption(), pageData, 0.0, buttonText);
                }

                @Override
                public void onPositiveClicked() {
                    super.onPositiveClicked();

                    setSelectedFlightChanging(comparingMapListItem.getSuperBrandCode());
                    final String buttonText = GA4Util.getExtraPopUpClickButtonName(getContext(), true, BookingPriceType.valueOf(StringExtKt.orEmpty(comparingMapListItem.getSuperBrandCode())));
                    GA4Util.sendExtraPopUpSelectedEvent(getContext(), selectedFlight.getOriginDestinationOption(),
                            pageData, brandViewModelToBeUpgradedAmount - getSelectedBrandAmount, buttonText);
                }
            });
            // The sheet cannot be dragged, opens fully expanded and keeps an 80 px peek height.
            // The view analytics event is sent after show with the same fare difference.
            bsEcoUpgrade.getBehavior().setDraggable(false);
            bsEcoUpgrade.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            DialogUtils.onShowBsDialog(bsEcoUpgrade);
            bsEcoUpgrade.getBehavior().setPeekHeight(80);
            bsEcoUpgrade.show();

            final double analyticsExtraPrice = brandViewModelToBeUpgradedAmount - getSelectedBrandAmount;
            GA4Util.sendExtraPopUpViewEvent(getContext(), selectedFlight.getOriginDestinationOption(), pageData, analyticsExtraPrice);
        }
    }

    /**
     * Returns the first comparison entry whose base brand code matches the selected brand's code,
     * ignoring case. It returns null when the brand, its code or the comparison list is missing.
     */
    private ComparingMapListItem getComparingMapListItem(BrandViewModel selectedBrandViewModel) {
        if (selectedBrandViewModel == null || selectedBrandViewModel.getBrandInfo() == null || !StringExtKt.isNotNullAndBlank(selectedBrandViewModel.getBrandInfo().getCode()) || !CollectionExtKt.isNotNullAndEmpty(availabilityResponse.getAvailabilityInfo().getComparingInfo()))
            return null;

        for (ComparingMapListItem comparingMapListItem : availabilityResponse.getAvailabilityInfo().getComparingInfo())
            if (comparingMapListItem != null && StringExtKt.isNotNullAndBlank(comparingMapListItem.getBaseBrandCode()) && comparingMapListItem.getBaseBrandCode().equalsIgnoreCase(selectedBrandViewModel.getBrandInfo().getCode()))
                return comparingMapListItem;

        return null;
    }

    /**
     * Posts a BrandSelectedChange for the upgrade brand on the selected card. This class's
     * onEventBookingPriceSelected subscribes to that event type. The flow then continues, but only
     * when a matching brand exists; otherwise neither step runs.
     */
    private void setSelectedFlightChanging(String superBrandCode) {
        BrandViewModel brandViewModel = getBrandViewModelToBeUpgraded(superBrandCode);
        if (brandViewModel != null) {
            brandNewSelected = new BrandSelectedChange(brandViewModel.getBrandInfo(), brandViewModel.getBookingPriceInfo(),
                    adapter.getSelectedOptionIndex(), brandViewModel.getIndex());
            BusProvider.post(brandNewSelected);
            continueWithUserDecision();
        }
    }

    /**
     * Searches only the brands of the currently selected card and compares brand codes ignoring
     * case. It returns null without an adapter or a code.
     */
    private BrandViewModel getBrandViewModelToBeUpgraded(String superBrandCode) {
        if (adapter == null || !StringExtKt.isNotNullAndBlank(superBrandCode)) return null;

        FlightSearchViewModel selectedOption = adapter.getItem(adapter.getSelectedOptionIndex());
        for (BrandViewModel brandViewModel : selectedOption.getBrandViewModels()) {
            if (brandViewModel.getBrandInfo() != null && brandViewModel.getBrandInfo().getCode().equalsIgnoreCase(superBrandCode))
                return brandViewModel;
        }

        return null;
    }

    /**
     * First writes the selected option into pageData as departure or return information. The
     * outbound leg of a round trip records the grand total and opens the return-leg instance. Any
     * other leg stores the price difference and sends the fares request only while the
     * availability timer has not run out.
     */
    private void continueWithUserDecision() {
        setSelectedInformation(pageData.getTripType().isRoundTrip() && isReturnFlight());

        if (priceList.isEmpty()) {
            priceList.add(0.0);
            priceList.add(0.0);
        }

        // The grand total is taken from the first selected flight only. Later legs keep the value
        // already set.
        if (pageData.getGrandTotal() == null)
            pageData.setGrandTotal(selectedFlight.getBookingPriceInfo().getPassengerFare().getGrandTotalFare());

        if (pageData.getTripType().isRoundTrip() && !isReturnFlight()) {
            priceList.set(0, pageData.getGrandTotal().getAmount());
            double grandTotalFareAmount = selectedFlight.getBookingPriceInfo().getPassengerFare().getTotalFare().getAmount();
            GA4Util.sendAddtoCartLegsItems(getContext(), pageData, null,
                    false, pageData.getCurrencyCode(), 0, grandTotalFareAmount, selectedFlight.getFareBasisCodeList(), selectedFlight);
            proceedToNextFlightSelection(newInstance(availabilityResponse, true, getReturnInformation()));
        } else {
            double priceDifference = Utils.getPriceDifference(pageData.getGrandTotal().getAmount(), priceList.get(0));
            priceList.set(1, priceDifference);
            if (checkTimerProcessKilled()) {
                sendFaresRequest();
            } else {
                // When the timer has run out, confirming the dialog clears both timeout counters,
                // stops the timer and restarts the booking flow with a cleared back stack.
                DialogUtils.showMessageDialogWithOKButton(getContext(), Strings.getString(R.string.Warning), Strings.getString(R.string.TimeOutAlertMessage1), Strings.getString(R.string.Ok),
                        new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                resetTimeOutCountForAvailability();
                                navigateBookingStart();
                                super.onPositiveClicked();
                            }
                        });
            }
        }
    }

    /**
     * The local pageData shadows the field so the reset can use the BasePage setters.
     */
    public void resetTimeOutCountForAvailability() {
        BasePage pageData = (BasePage) getPageData();
        pageData.setAvailabilityTimeOutCount(0);
        pageData.setTimeOutCount(0);
        TimeoutManager.getInstance().stopTimeOut();
    }


    /**
     * Only when the fragment is still attached, because the intent needs a context.
     */
    public void navigateBookingStart() {
        if (isAdded())
            startActivity(ACBooking.newClearBackStackIntent(getContext()));
    }

    /**
     * Reads a Gson-serialised Date from the private preferences file named and keyed
     * "AVAILABILITY_TIME_OUT_TIME". It returns true only when that date exists and fewer seconds
     * than the availability timer have passed since it. For example, with a 900 s timer, 600 s
     * elapsed gives true and 950 s gives false. A missing entry gives false.
     */
    public boolean checkTimerProcessKilled() {
        boolean isSuccess = false;
        String KEY = "AVAILABILITY_TIME_OUT_TIME";
        Type typeDate = new TypeToken<Date>() {
        }.getType();
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String duedate = sharedPreferences.getString(KEY, null);
        Date date = (Date) THYApp.getInstance().getGson().fromJson(duedate, typeDate);
        if (date != null) {
            Date endDate = Calendar.getInstance().getTime();
            int availabilityTime = TimeoutManager.getInstance().getAvailabilityTimer();
            long diff = DateUtil.getDateDifferenceInSeconds(date, endDate);
            isSuccess = diff < availabilityTime;
        }
        return isSuccess;
    }

    /**
     * Builds the daily cells around the date from DateUtil and hands them to the strip adapter.
     */
    private void createDateViewsForSelectedDate(final Date selectedDate) {
        ArrayList<THYDailyPrice> dailyPriceArrayList = DateUtil.getCheapestPriceDates(selectedDate);
        setCheapestPriceAdapter(selectedDate, dailyPriceArrayList);
    }

    /**
     * Without isPrice, the pageData dates are used, and a stopover takes its return date from
     * flight item 1. With isPrice, the current leg's date comes from the edited flightItem, except
     * that a stopover return leg keeps flight item 1's date.
     */
    private ArrayList<THYOriginDestinationInformationReq> getAvailableRequest(boolean isPrice) {
        Date returnDate = pageData.getStopOverNumberOfDays() != null ? pageData.getFlightItems().get(1).getDepartureDate() : pageData.getReturnDate();
        Date departureDate = pageData.getDepartureDate();

        if (isPrice) {
            if (isReturnFlight()) {
                returnDate = flightItem.getReturnDate();
                if (pageData.getStopOverNumberOfDays() != null)
                    returnDate = pageData.getFlightItems().get(1).getDepartureDate();
            } else
                departureDate = flightItem.getDepartureDate();
        }

        return BookingUtil.getOptionListRequest(isReturnFlight(), pageData.getDeparturePort(), pageData.getArrivalPort(),
                pageData.getTripType(), departureDate, returnDate, false);
    }

    /**
     * Builds outbound-first requests from the pageData dates. A stopover view model at position 0
     * marks the first request, and one at position 1 marks the second, only when a second request
     * exists.
     */
    private ArrayList<THYOriginDestinationInformationReq> getTHYOriginDestinationInformationReq() {
        ArrayList<THYOriginDestinationInformationReq> thyOriginDestinationInformationReqArrayList = BookingUtil.getOptionListRequest(false, pageData.getDeparturePort(), pageData.getArrivalPort(),
                pageData.getTripType(), pageData.getDepartureDate(), pageData.getReturnDate(), false);

        if (!CollectionUtil.isNullOrEmpty(pageData.getStopOverAdapterViewModels())) {
            for (StopOverAdapterViewModel stopOverAdapterViewModel : pageData.getStopOverAdapterViewModels()) {
                if (stopOverAdapterViewModel.getPosition() != null && !CollectionUtil.isNullOrEmpty(thyOriginDestinationInformationReqArrayList)) {
                    if (stopOverAdapterViewModel.getPosition() == 0 && thyOriginDestinationInformationReqArrayList.get(0) != null) {
                        thyOriginDestinationInformationReqArrayList.get(0).setSelectedForStopOver(true);
                    } else if (stopOverAdapterViewModel.getPosition() == 1 && thyOriginDestinationInformationReqArrayList.size() > 1 && thyOriginDestinationInformationReqArrayList.get(1) != null) {
                        thyOriginDestinationInformationReqArrayList.get(1).setSelectedForStopOver(true);
                    }
                }
            }
        }

        return thyOriginDestinationInformationReqArrayList;
    }

    /**
     * Cheapest prices are requested without a date or range, so the base class decides what is
     * fetched.
     */
    private void getPriceRateForDateRequest() {
        sendCheapestPriceRequest(false, null, null);
    }

    /**
     * The scroll runs 400 ms later and is skipped once the fragment has lost its context.
     */
    private void selectDataInHistogram(final RecyclerView mRecyclerView, final HistogramRecyclerViewAdapter histogramRecyclerViewAdapter) {
        mRecyclerView.postDelayed(() -> {
            if (getContext() != null) {
                int horizontalCenterOfScreen = DeviceUtil.getHorizontalCenterOfScreen(getContext());
                LinearLayoutManager layoutManagerHorizontal = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManagerHorizontal.scrollToPositionWithOffset(histogramRecyclerViewAdapter.getSelectedDateIndex(), horizontalCenterOfScreen);
            }
        }, 400);
    }

    /**
     * The connection-time flag is true only on the outbound leg of a round trip; one-way trips and
     * the return leg send false.
     */
    private void sendFaresOfAvailabilityRequest(ArrayList<THYBookingFlightSegment> flightSegmentList) {
        boolean isConnectionTime = false;

        if (pageData.getTripType() == TripType.ROUNDTRIP)
            isConnectionTime = !isReturnFlight();

        enqueue(PriceUtil.createFaresOfAvailabilityRequest(flightSegmentList, pageData.getPassengerTypes(), isConnectionTime, true, true, pageData.isExtraSeatSelected()));
    }

    /**
     * Prices the journey from every information block with its selected price infos. The request
     * currency is pageData's currency unless the total shows the sold-out character, in which case
     * the domestic selectedCurrency is used.
     */
    private void sendFaresRequest() {
        GetFaresRequest getFaresRequest = new GetFaresRequest();
        getFaresRequest.setTapToCancelEnable(true);
        getFaresRequest.setPassengerTypeList(pageData.getPassengerTypes());
        getFaresRequest.setResStatus(BookingResStatus.Book.name());
        getFaresRequest.addOriginDestinationInformation(PriceUtil.getInformationsWithSelectedBookingPriceInfos(pageData.getAllInformation()));
        getFaresRequest.setValidateExtraSeat(pageData.isExtraSeatSelected());
        getFaresRequest.setExtraSeatSelected(pageData.isExtraSeatSelected());
        getFaresRequest.setOriginalCurrency(pageData.getStarterCurrency());
        double totalFare = selectedFlight.getBookingPriceInfo().getPassengerFare().getTotalFare().getAmount();
        GA4Util.sendAddToCartItem(getContext(), pageData, true, pageData.getCurrencyCode(), totalFare, selectedFlight.getFareBasisCodeList(), selectedFlight);

        if (!TextUtils.equals(tvTotal.getText(), Strings.getString(R.string.SoldOutChar))) {
            getFaresRequest.setCurrency(pageData.getCurrencyCode());
        } else {
            getFaresRequest.setCurrency(selectedCurrency);
        }

        enqueue(getFaresRequest);
    }

    /**
     * Attaching is delayed by 300 ms; selectDataInHistogram waits 400 ms so it scrolls after this.
     */
    private void setHistogramAdapter(final RecyclerView mRecyclerView, final HistogramRecyclerViewAdapter histogramRecyclerViewAdapter) {
        mRecyclerView.postDelayed(() -> mRecyclerView.setAdapter(histogramRecyclerViewAdapter), 300);
    }

    /**
     * Builds a fresh information block holding only the selected option. The return direction
     * swaps the ports and uses the return date, and the result is stored as return or departure
     * information. validateFlights later reads option 0 of each block.
     */
    private void setSelectedInformation(boolean isComingFromReturnFlight) {

        THYOriginDestinationInformation originDestinationInformation = new THYOriginDestinationInformation();
        selectedFlight.getOriginDestinationOption().setReturnFlight(isComingFromReturnFlight);
        if (isComingFromReturnFlight) {
            originDestinationInformation.setDepartureDateTime(pageData.getReturnDate());
            originDestinationInformation.setOriginLocation(pageData.getArrivalPort().getCode());
            originDestinationInformation.setDestinationLocation(pageData.getDeparturePort().getCode());
            originDestinationInformation.setInternationalSeatFree(pageData.isInternationalSeatFree());
            originDestinationInformation.addOriginDestinationOption(selectedFlight.getOriginDestinationOption());
            pageData.setReturnInformation(originDestinationInformation);
        } else {
            originDestinationInformation.setDepartureDateTime(pageData.getDepartureDate());
            originDestinationInformation.setOriginLocation(pageData.getDeparturePort().getCode());
            originDestinationInformation.setDestinationLocation(pageData.getArrivalPort().getCode());
            originDestinationInformation.setInternationalSeatFree(pageData.isInternationalSeatFree());
            originDestinationInformation.addOriginDestinationOption(selectedFlight.getOriginDestinationOption());
            pageData.setDepartureInformation(originDestinationInformation);
        }
    }

    /**
     * On the outbound leg, setToolbar's first argument is pageData's departure port. On the return
     * leg it is pageData's arrival port, or flight item 1's from and to ports with a stopover. An
     * ond-conversioned response then overrides this.
     */
    private void setToolbarTextViews() {
        THYPort departurePort;
        THYPort arrivalPort;

        if (isReturnFlight()) {
            arrivalPort = pageData.getArrivalPort();
            departurePort = pageData.getDeparturePort();

            if (pageData.getStopOverNumberOfDays() != null) {
                arrivalPort = pageData.getFlightItems().get(1).getSelectedFrom();
                departurePort = pageData.getFlightItems().get(1).getSelectedTo();
            }

        } else {
            arrivalPort = pageData.getDeparturePort();
            departurePort = pageData.getArrivalPort();
        }

        setToolbar(arrivalPort, departurePort);

        setOndConversionedResponseToolbar();
    }

    /**
     * For ond-conversioned responses, the toolbar spans from the first flight item's origin to the
     * last item's destination, and the date box shows the current city item's date.
     */
    private void setOndConversionedResponseToolbar() {
        if (pageData.isOndConversionedResponse()) {
            THYPort arrivalPort = pageData.getFlightItems().get(0).getSelectedFrom();
            THYPort departurePort = pageData.getFlightItems().get(pageData.getFlightItems().size() - 1).getSelectedTo();
            FlightItem currentCityItem = getBookingPageData().getCurrentCityItem();
            setToolbar(arrivalPort, departurePort);
            getBinding().frMulticityFlightSearchOndLlDate.setVisibility(View.VISIBLE);
            getBinding().frMulticityFlightSearchTvDay.setText(DateUtil.getDay(DateUtil.getDateToCalender(currentCityItem.getDepartureDate())));
            getBinding().frMulticityFlightSearchTvMonth.setText(DateUtil.getMonth(currentCityItem.getDepartureDate()).toUpperCase());
            getBinding().frMulticityFlightSearchTvDayText.setText(DateUtil.getDay(currentCityItem.getDepartureDate()).toUpperCase());
        }
    }

    /**
     * Without an attached adapter, nothing happens. Active filters are applied again through
     * filterFlights; otherwise the full option list for this leg is rendered and the button is
     * hidden.
     */
    private void showMoreFlights() {
        if (rvFlight.getAdapter() == null)
            return;

        if (filterOptions != null)
            filterFlights(filterOptions, false);
        else {
            if (isReturnFlight())
                setFlightAdapter(pageData.getReturnInformation().getOriginDestinationOptions());
            else
                setFlightAdapter(pageData.getDepartureInformation().getOriginDestinationOptions());

            Utils.setViewVisibility(btnShowMore, false);
        }
    }

    /**
     * Validates exactly one option per direction, the first option of each information block,
     * which setSelectedInformation filled with the chosen flight.
     */
    private void validateFlights() {
        ArrayList<THYOriginDestinationOption> selectedOptionList = new ArrayList<>();
        THYOriginDestinationOption departureOption = pageData.getDepartureInformation().getOriginDestinationOptions().get(0);
        selectedOptionList.add(departureOption);

        THYOriginDestinationOption returnOption = pageData.getReturnInformation().getOriginDestinationOptions().get(0);
        selectedOptionList.add(returnOption);

        sendValidateRequest(selectedOptionList);
    }

    private void sendGTMFilterEvent() {
        switch (pageData.getTripType()) {
            case ONEWAY:
                sendGTMEvent("OB-Availability_OW_SortAndFilter");
                break;
            case ROUNDTRIP:
                if (isReturnFlight())
                    sendGTMEvent("OB-Availability_RT_Arrival_SortAndFilter");
                else
                    sendGTMEvent("OB-Availability_RT_Departure_SortAndFilter");
                break;
        }
    }

    /**
     * The response toggles the chart icon on this screen.
     */
    private void validatePorts() {
        ValidatePortsRequest validatePortsRequest = new ValidatePortsRequest();
        validatePortsRequest.setArrivalAirportCode(pageData.getArrivalPort().getCode());
        validatePortsRequest.setDepartureAirportCode(pageData.getDeparturePort().getCode());
        enqueue(validatePortsRequest);
    }

    private void sendCalculateFlightMilesForBrandsRequest(THYOriginDestinationOption option, HashMap<String, Integer> brandPercentageMap) {
        enqueue(Utils.calculateFlightMilesForBrandsRequest(option, brandPercentageMap));
    }


    /**
     * Options with a deeplink URL that is not interline are selected directly: the first price's
     * grand total fills the total, and selectedFlight holds only the option, with no price info.
     * Other taps toggle the card and scroll to it, and an expanded card is reported to analytics.
     */
    @Subscribe
    public void onEventOnClick(final EventOnClick event) {
        FlightSearchViewModel option = adapter.getItem(event.getIndex());
        if (option != null && option.getOption() != null && !TextUtils.isEmpty(option.getOption().getAjetDeeplinkUrl()) && !option.getOption().isAjetDeeplinkInterline()) {
            adapter.onEventOnClick(event);
            adapter.clearBookingPriceSelected();
            option.setSelected(true);
            adapter.notifyItemChanged(event.getIndex(), RecyclerItemState.SELECT);

            if (tvTotal != null && option.getOption().getBookingPriceInfos() != null && !option.getOption().getBookingPriceInfos().isEmpty() && option.getOption().getBookingPriceInfos().get(0) != null && option.getOption().getBookingPriceInfos().get(0).getPassengerFare() != null)
                tvTotal.setText(PriceUtil.getSpannableAmount(option.getOption().getBookingPriceInfos().get(0).getPassengerFare().getGrandTotalFare()));

            selectedFlight = new BookingSelectedFlightEvent();
            selectedFlight.setOriginDestinationOption(option.getOption());
            setContinueState(false);
        } else {
            adapter.onEventOnClick(event);
            scrollFlightPosition(event.getIndex());
            if (!adapter.getItem(event.getIndex()).isCollapsed()) {
                GA4Util.onItemViewed(getContext(), this.adapter.getItem(event.getIndex()), pageData, isReturnFlight(), event.getIndex());
            }
        }
        // For an expanded card with an option id, cached miles are applied at once. Otherwise a
        // request is sent if the brand list yields a percentage map, and the id is added once to
        // the pending list before the fare basis checks.
        if (option != null && !option.isCollapsed() && option.getOption() != null && StringExtKt.isNotNullAndBlank(option.getOption().getOptionId())) {
            if (extraMileHash.containsKey(option.getOption().getOptionId())) {
                handleCalculateFlightMilesForBrandsResponse(option, event.getIndex(), extraMileHash.get(option.getOption().getOptionId()));
            } else {
                HashMap<String, Integer> brandPercentageMap = new HashMap<>();
                if(availabilityResponse != null && availabilityResponse.getAvailabilityInfo() != null && availabilityResponse.getAvailabilityInfo().getBrandInfoList() != null){
                    brandPercentageMap = BookingUtil.getBrandPercentageMap(availabilityResponse.getAvailabilityInfo().getBrandInfoList());
                }
                if (brandPercentageMap != null && !brandPercentageMap.isEmpty()) {
                    if (!optionIdForCalculateService.contains(option.getOption().getOptionId())) {
                        optionIdForCalculateService.add(option.getOption().getOptionId());
                    }
                    int index = event.getIndex();
                    List<BrandViewModel> brandViewModel = option.getBrandViewModels();

                    if (brandViewModel == null || brandViewModel.isEmpty() || index < 0) {
                        return;
                    }

                    // The first brand's fare basis is split on spaces, and at least two parts are
                    // required. The first part is written into the first segment before the
                    // request. For example, "AB1 CD2" puts "AB1" on the segment.
                    String selectedFareBasis = brandViewModel.get(0).getFareBasisCode();

                    if(selectedFareBasis == null) {
                        return;
                    }

                    String[] selectedFbParts = selectedFareBasis.split(" ");

                    if (selectedFbParts.length <= 1) {
                        return;
                    }

                    String selectedFb = selectedFbParts[0];
                    option.getOption().getFlightSegments().get(0).setFareBasisCode(selectedFb);

                    sendCalculateFlightMilesForBrandsRequest(option.getOption(), brandPercentageMap);
                }
            }
        }

    }

    /**
     * Linear scan over the adapter items that returns the first index and view model whose option
     * id equals the given id, or null when none does.
     */
    private Pair<Integer, FlightSearchViewModel> getOptionWithOptionId(String optionId) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            FlightSearchViewModel option = (FlightSearchViewModel) adapter.getItems().get(i);
            if (option != null && (option.getOption() != null && StringExtKt.isNotNullAndBlank(option.getOption().getOptionId())) && option.getOption().getOptionId().equals(optionId)) {
                return new Pair<>(i, option);
            }
        }

        return null;
    }

    /**
     * The sheet cannot be dragged, cancelled or dismissed by an outside touch, so its button is
     * the only way out. The button opens the URL with ACTION_VIEW, and any exception, such as no
     * app to handle the link, is logged instead of thrown.
     */
    private void showBSAjetFlight(String ajetDeeplinkUrl) {
        if (isAdded()) {

            BSAjetFlight bsAjetFlight = new BSAjetFlight(this, () -> {
                if (isAdded() && !TextUtils.isEmpty(ajetDeeplinkUrl)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ajetDeeplinkUrl));
                        getBaseActivity().startActivity(intent);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                return null;
            });
            bsAjetFlight.getBehavior().setDraggable(false);
            bsAjetFlight.setCancelable(false);
            DialogUtils.onShowBsDialog(bsAjetFlight);
            bsAjetFlight.setCanceledOnTouchOutside(false);
            bsAjetFlight.show();
        }
    }

    @Subscribe
    public void onResponse(SortAndFilterSelectionEvent event) {
        super.filterFlights(event);
    }

    /**
     * The miles cache and pending ids are dropped only when a list is already shown, because their
     * option ids belong to the list being replaced. The base handler renders the list, and the
     * session data, fare message and stopover selection are then updated from the response.
     */
    @Subscribe
    public void onResponse(GetAvailabilityResponse response) {
        if (rvFlight != null && rvFlight.getAdapter() != null) {
            extraMileHash.clear();
            optionIdForCalculateService.clear();
        }
        super.onAvailabilityResponseInternationalRt(response);

        if (response != null && response.getAvailabilityInfo() != null) {
            setPageDataAttributes(response.getAvailabilityInfo());
            passengerTypeFareMessage = response.getAvailabilityInfo().getPassengerTypeFareMessage();
            setVisiblePassengerTypeFareMessage(true);
            handleStopOverResponse();
        }

        checkFreeCancellation();
    }

    /**
     * For a round-trip return leg with a stopover, the first information block of the response is
     * rendered, and the previously chosen flight and brand are selected again.
     */
    private void handleStopOverResponse() {
        if (pageData.getTripType().isRoundTrip() && isReturnFlight() && pageData.getStopOverNumberOfDays() != null
                && CollectionExtKt.isNotNullAndEmpty(availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations())) {
            THYOriginDestinationInformation firstInformation = availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations().get(0);
            setFlightAdapter(firstInformation.getOriginDestinationOptions());
            selectFlightBrand();
        }
    }

    /**
     * Finds the card whose option id matches selectedFlight. A brand on that card matches when its
     * price type, list sizes, first brand code and first fare basis code all agree. The click and
     * the brand selection are then replayed so the card opens with that brand chosen.
     */
    private void selectFlightBrand() {
        if (selectedFlight != null && selectedFlight.getOriginDestinationOption() != null) {
            FlightSearchViewModel selectedViewModel = null;
            BrandViewModel brandViewModel = null;
            for (int index = 0; index < adapter.getItems().size(); index++) {
                selectedViewModel = (FlightSearchViewModel) adapter.getItems().get(index);
                if (selectedViewModel.getOption().getOptionId().equals(selectedFlight.getOriginDestinationOption().getOptionId())) {
                    for (int brandIndex = 0; brandIndex < selectedViewModel.getBrandViewModels().size(); brandIndex++) {
                        BrandViewModel candidate = selectedViewModel.getBrandViewModels().get(brandIndex);
                        if (candidate.getBookingPriceInfo().getBookingPriceType() == selectedFlight.getBookingPriceInfo().getBookingPriceType()
                                && CollectionExtKt.isNotNullAndEmpty(candidate.getBookingPriceInfo().getBrandCodeList())
                                && CollectionExtKt.isNotNullAndEmpty(candidate.getBookingPriceInfo().getFareBasisCodeList())
                                && candidate.getBookingPriceInfo().getBrandCodeList().size() == selectedFlight.getBookingPriceInfo().getBrandCodeList().size()
                                && candidate.getBookingPriceInfo().getBrandCodeList().get(0).equals(selectedFlight.getBookingPriceInfo().getBrandCodeList().get(0))
                                && candidate.getBookingPriceInfo().getFareBasisCodeList().size() == selectedFlight.getBookingPriceInfo().getFareBasisCodeList().size()
                                && candidate.getBookingPriceInfo().getFareBasisCodeList().get(0).equals(selectedFlight.getBookingPriceInfo().getFareBasisCodeList().get(0))) {
                            brandViewModel = candidate;
                            break;
                        }
                    }

                    break;
                }
            }

            if (selectedViewModel != null && brandViewModel != null) {
                BrandSelectedChange brandSelectedChange = new BrandSelectedChange(brandViewModel.getBrandInfo(),
                        brandViewModel.getBookingPriceInfo(), selectedViewModel.getIndex(),
                        brandViewModel.getIndex());
                onEventOnClick(new EventOnClick(selectedViewModel.getIndex()));
                onEventBookingPriceSelected(brandSelectedChange);
            }
        }
    }

    /**
     * Page ticket and session id are replaced only when the new values are non-empty. The outbound
     * flight id comes from the stored availabilityResponse, and the first information block's id
     * overrides it when that block exists.
     */
    private void setPageDataAttributes(THYAvailabilityInfo availabilityInfo) {
        if (!TextUtils.isEmpty(availabilityInfo.getPageTicket()))
            pageData.setPageTicket(availabilityInfo.getPageTicket());

        if (!TextUtils.isEmpty(availabilityInfo.getjSessionId()))
            pageData.setJsessionId(availabilityInfo.getjSessionId());

        ((PageDataBooking) pageData).setOutboundFlightId(String.valueOf(availabilityResponse.getAvailabilityInfo().getOutboundFlightId()));
        if (!CollectionUtil.isNullOrEmpty(availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations())) {
            ((PageDataBooking) pageData).setOutboundFlightId(String.valueOf(availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations().get(0).getOutboundFlightId()));
        }

        pageData.setDomesticFlight(availabilityInfo.isDomestic());
        pageData.setPassengerTypeStudent(availabilityInfo.isPassengerTypeStudent());
        pageData.setNonInfantPassengerCount(availabilityInfo.getNonInfantPassengerCount());
        pageData.setCancellationWithin24HoursPopupActive(availabilityInfo.isCancellationWithin24HoursPopupActive());

        if (availabilityInfo.getDuTaxBean() != null)
            pageData.setDuTaxBean(availabilityInfo.getDuTaxBean());
    }

    /**
     * The price is applied only when the response carries fares info with a price.
     */
    @Subscribe
    public void onResponse(GetFaresOfAvailabilityResponse response) {
        if (response.getFaresOfAvailabilityInfo() != null && response.getFaresOfAvailabilityInfo().getPrice() != null)
            onPriceInfoReceived(response.getFaresOfAvailabilityInfo().getPrice(), true);
    }

    /**
     * After the base handling, round trips need an option in both directions. With both present,
     * the flights are validated; with either missing, an error is shown and the search page opens.
     * One-way trips go straight to passenger selection.
     */
    @Subscribe
    public void onResponse(GetFaresResponse response) {
        super.onFaresResponse(response);
        if (StringsUtil.isNotEmpty(response.getFaresInfo().getTimeCalledFares())) {
            pageData.setTimeCalledFares(response.getFaresInfo().getTimeCalledFares());
        }

        if (pageData.getTripType().isRoundTrip()) {
            if (pageData.getDepartureInformation().getOriginDestinationOptions() == null || pageData.getDepartureInformation().getOriginDestinationOptions().isEmpty()
                    || pageData.getReturnInformation().getOriginDestinationOptions() == null || pageData.getReturnInformation().getOriginDestinationOptions().isEmpty()) {
                DialogUtils.showMessageDialog(getContext(), Strings.getString(R.string.error_something_wrong));
                goToPage(KEY_FLIGHT_SEARCH);
            } else {
                validateFlights();
            }
        } else {
            proceedToPassengerSelection();
        }
    }

    /**
     * Leaves the chart icon unchanged when the result or its route flag is missing.
     */
    @Subscribe
    public void onResponse(ValidatePortsResponse response) {
        if (response.getResultInfo() != null && response.getResultInfo().getValidRoute() != null) {
            if (response.getResultInfo().getValidRoute())
                getBinding().frFlightSearchImHistogram.setVisibility(View.VISIBLE);
            else
                getBinding().frFlightSearchImHistogram.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onResponse(ValidateFlightResponse response) {
        proceedToPassengerSelection();
    }

    @Subscribe
    public void onResponse(GetCheapestPricesResponse response) {
        super.onCheapestPriceResponse(response);
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        showFlightDetail(response.getFlightDetailInfo());
    }

    @Subscribe
    public void onResponse(TapToCancelEvent response) {
        getBaseActivity().onBackPressed();
    }

    /**
     * Opens the histogram page only when the departure dates, arrival dates and daily offers are
     * all present.
     */
    @Subscribe
    public void onResponse(GetAvailabilityMatrixResponse response) {
        if (response != null) {
            THYMatrixInfo thyMatrixInfo = response.getFlightMatrixInfo();

            if (thyMatrixInfo != null && thyMatrixInfo.getDailyOfferList() != null && thyMatrixInfo.getDepartureDateList() != null && thyMatrixInfo.getArrivalDateList() != null) {
                showFragment(new FragmentFactory.Builder(FRHistogram.Companion.newInstance(thyMatrixInfo.getDepartureDateList(),
                        thyMatrixInfo.getArrivalDateList(), thyMatrixInfo.getDailyOfferList(), true))
                        .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                        .build());
            }
        }
    }

    /**
     * A non-empty rate list is shared with the three analytics helpers for their currency
     * conversions.
     */
    @Override
    @Subscribe
    public void onResponse(GetCurrencyRateListResponse getCurrencyRateListResponse) {

        if (getCurrencyRateListResponse != null &&
                getCurrencyRateListResponse.getCurrencyConversion() != null &&
                getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList() != null &&
                !getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList().isEmpty()) {
            GA4Util.currencyConversionRateList = getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList();
            CApiUtil.Factory.setCurrencyConversionRateList(getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList());
            AdjustUtil.INSTANCE.setCurrencyConversionRateList(getCurrencyRateListResponse.getCurrencyConversion().getCurrencyConversionRateList());
        }
    }

    /**
     * Options with a deeplink URL get a detail view built locally from their segments. Other
     * options are fetched with getFlightDetail, and the answer arrives in the
     * GetFlightDetailResponse handler.
     */
    @Subscribe
    public void onEventInfoOnClick(EventInfoOnClick event) {
        if (event.getOption() != null) {
            if (!TextUtils.isEmpty(event.getOption().getAjetDeeplinkUrl())) {
                showFlightDetail(getTHYFlightDetailInfo(event.getOption()));
            } else {
                getFlightDetail(event.getOption());
            }
        }
    }

    /**
     * Copies airport codes, dates, flight code and stand-by time for each segment. Times are
     * formatted as zero-padded hours and minutes from the segment dates, so 7:05 becomes "07:05",
     * and operated-by comes from a fixed string resource.
     */
    private THYFlightDetailInfo getTHYFlightDetailInfo(THYOriginDestinationOption option) {
        THYFlightDetailInfo thyFlightDetailInfo = new THYFlightDetailInfo();
        thyFlightDetailInfo.setSegments(new ArrayList<>());

        if (option.getFlightSegments() != null) {
            for (int i = 0; i < option.getFlightSegments().size(); i++) {
                THYBookingFlightSegment segment = option.getFlightSegments().get(i);
                THYSegment thySegment = new THYSegment();

                THYDepartureInformation thyDepartureInformation = new THYDepartureInformation();
                thyDepartureInformation.setAirportCode(segment.getDepartureAirportCode());
                thyDepartureInformation.setDepartureDate(segment.getDepartureDateTime());
                Calendar calendar = DateUtil.getCalendarFromDate(segment.getDepartureDateTime());

                if (calendar != null) thyDepartureInformation.setDepartureTime(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
                thySegment.setDepartureInformation(thyDepartureInformation);

                THYArrivalInformation thyArrivalInformation = new THYArrivalInformation();
                thyArrivalInformation.setAirportCode(segment.getArrivalAirportCode());
                thyArrivalInformation.setArrivalDate(segment.getArrivalDateTime());
                calendar = DateUtil.getCalendarFromDate(segment.getArrivalDateTime());

                if (calendar != null) thyArrivalInformation.setArrivalTime(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
                thySegment.setArrivalInformation(thyArrivalInformation);

                thySegment.setFlightCode(segment.getFlightCode());
                thySegment.setStandByTime(segment.getStandByTime());
                thySegment.setOperatedBy(Strings.getString(R.string.AJet));

                thyFlightDetailInfo.getSegments().add(thySegment);
            }
        }

        return thyFlightDetailInfo;
    }

    /**
     * Seat-selection availability follows the chosen brand. The adapter marks the brand, and the
     * selected flight event for that option is passed through onPriceSelected.
     */
    @Subscribe
    public void onEventBookingPriceSelected(BrandSelectedChange bookingPriceSelected) {
        pageData.setInternationalSeatFree(bookingPriceSelected.getBrandInfo().isSeatSelection());
        adapter.onEventBookingPriceSelected(bookingPriceSelected);

        if (adapter != null && !CollectionUtil.isNullOrEmpty(adapter.getItems()) && adapter.getItems().size() >= bookingPriceSelected.getOptionPosition()) {
            onPriceSelected(BookingViewModelCreator.getSelectedFlightEvent(adapter.getItem(bookingPriceSelected.getOptionPosition()).getOption(), bookingPriceSelected, true));
        }
    }

    /**
     * A response with an option id removes it from the pending list, caches the result and
     * refreshes the matching card if it is still listed. A response without an id is treated like
     * an error for all pending ids.
     */
    @Subscribe
    public void onResponse(CalculateFlightMilesForBrandsResponse response) {
        if (response.getResultInfo() != null && response.getResultInfo().getOptionId() != null) {
            optionIdForCalculateService.remove(String.valueOf(response.getResultInfo().getOptionId()));
            extraMileHash.put(String.valueOf(response.getResultInfo().getOptionId()), response.getResultInfo());

            Pair<Integer, FlightSearchViewModel> indexAndOptionPair = getOptionWithOptionId(String.valueOf(response.getResultInfo().getOptionId()));

            if (indexAndOptionPair != null && indexAndOptionPair.getFirst() != null
                    && indexAndOptionPair.getSecond() != null) {
                handleCalculateFlightMilesForBrandsResponse(indexAndOptionPair.getSecond(),
                        indexAndOptionPair.getFirst(), response.getResultInfo());
            }
        } else {
            handleCalculateFlightMilesForBrandsError();
        }
    }

    /**
     * Reprices the card at the given position with its stored selected price; the index of -1
     * exits early.
     */
    private void setSelectedFlightTotal(int position) {
        // -1 means no option is selected
        if (position == -1)
            return;

        FlightSearchViewModel option = adapter.getItem(position);
        onPriceSelected(BookingViewModelCreator.getSelectedFlightEvent(option.getOption(), option.getSelectedPrice(), option.getIndex()));
    }

    /**
     * Restored state takes priority. Without it, arguments are used, so keys missing from them
     * fall back to defaults: false, 0, or null. showMoreClicked is never turned back off here.
     */
    public void readBundleData(Bundle savedInstanceState) {
        Bundle bun = savedInstanceState;
        if (bun == null)
            bun = getArguments();

        isPremium = bun.getBoolean("tagIsPremium", false);
        premiumFlightListLimit = bun.getInt("tagPremiumLimit");
        errorMessage = bun.getString("tagErrorMessage");
        flightItem = (FlightItem) bun.getSerializable(BUNDLE_TAG_FLIGHT_ITEM);
        selectedCurrency = bun.getString(BUNDLE_TAG_SELECTED_CURRENCY);

        if (bun.containsKey("tagAvailabilityInfo"))
            availabilityResponse = (GetAvailabilityResponse) bun.getSerializable("tagAvailabilityInfo");

        if (!showMoreClicked)
            showMoreClicked = bun.getBoolean("tagShowMoreClicked", false);
    }

    /**
     * The back stack is popped first when isClearBackStack is set, and the base back handling runs
     * after.
     */
    @Override
    public void onBackPressed() {
        backDashboard();
        super.onBackPressed();
    }

    @Override
    public boolean isBackEnable() {
        return isClearBackStack;
    }

    /**
     * Pops every entry, including the root, only when the fragment manager has not saved its
     * state, since popping after that point throws an IllegalStateException.
     */
    private void backDashboard() {
        if (isClearBackStack && getBaseActivity() != null) {
            FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();

            if (!fragmentManager.isStateSaved())
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * Drops pending handler work before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_international_flight_search;
    }
}
