/*
 * Base fragment for flight availability screens: it builds and enqueues availability,
 * cheapest-price, currency-rate, flight-detail and validate requests, then turns their answers
 * into the flight list, the sort and filter bar, the total price and the error layouts. Response
 * handlers such as onAvailabilityResponse, onCheapestPriceResponse, onFaresResponse, onError and
 * the bus-subscribed onResponse write shared fields (information, availabilityResponse,
 * selectedFlight) and the shared pageData that later calls read. showRecommendationError acts only
 * after both availabilityCompleted and cheapestPricesCompleted are true, so either response may
 * arrive first. On recreation, onSaveInstanceState stores these values through LocalPersistence
 * and onCreate reads them back, otherwise it falls back to the arguments built by the static
 * helpers. Subclasses supply the error layouts and the continue action, and the view fields are
 * filled only in onViewCreated.
 */
package com.weltatix.mobile.ui.booking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.BSDashboard;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetCheapestPricesRequest;
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.GetUpdatedAvailabilityRequest;
import com.weltatix.mobile.network.requests.ValidateFlightRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.AvailabilityReissueDetails;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.GetCheapestPricesResponse;
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFaresResponse;
import com.weltatix.mobile.network.responses.model.THYFlightDetailInfo;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.UpdatedAvailability;
import com.weltatix.mobile.ui.booking.util.BookingFilterController;
import com.weltatix.mobile.ui.booking.util.enums.SortListType;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.common.FRFlightDetailDialogNew;
import com.weltatix.mobile.ui.common.FRFlightSearchFareRules;
import com.weltatix.mobile.ui.common.FRPickPassenger;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.FareFamilyType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DBUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.UIUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.fbcapi.CApiUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Generic over the subclass's data binding; onViewCreated looks up views in that binding's root by
 * shared ids, so every subclass layout is expected to use the frFlightSearch ids that the
 * non-null-checked methods touch.
 */
public abstract class FRBaseAvailability<T extends ViewDataBinding> extends BindableBaseFragment<T> {
    /**
     * Read back by isReturnFlight straight from the fragment arguments; the depart, return and
     * cabin keys hold strings produced by DBUtil, which readValuesFromBundle resolves back into
     * objects.
     */
    public static final String BUNDLE_TAG_RETURN_FLIGHT = "tagReturnFlight";
    public static final String BUNDLE_TAG_DEPART_INFO = "tagDepartInfo";
    public static final String BUNDLE_TAG_RETURN_INFO = "tagReturnInfo";
    public static final String BUNDLE_TAG_CABIN_OPTION = "tagCabinOption";
    public static final String BUNDLE_TAG_ERROR_MESSAGE = "tagErrorMessage";
    public static final String BUNDLE_TAG_AVAILABILITY_RESPONSE = "tagAvailabilityInfo";
    public static final String BUNDLE_TAG_FILTER_OPTIONS = "tagFilterOptions";
    public static final String BUNDLE_TAG_SELECTED_FLIGHT = "tagSelectedFlight";
    public static final String BUNDLE_TAG_SHOW_MORE_CLICKED = "tagShowMoreClicked";
    public static final String TAG_PAGE_INDEX = "tagPageIndex";
    public static final String BUNDLE_TAG_IS_PREMIUM = "tagIsPremium";
    public static final String BUNDLE_TAG_PREMIUM_LIMIT = "tagPremiumLimit";
    public static final String BUNDLE_TAG_LIST_STATE = "tagListState";

    public static final int SET_ADAPTER_DELAY = 300;
    /**
     * Static, so the value outlives this fragment instance; returnToDashboard sets it to true
     * right before clearing the back stack.
     */
    public static boolean isReturnToDashboard;

    /**
     * The leg whose options are listed and filtered; filterFlights and showFilterDialog read it
     * through getOriginDestinationInformation, and the response handlers replace it.
     */
    public THYOriginDestinationInformation information;
    public THYOriginDestinationInformation returnInformation;
    /**
     * Must be set before setReturnInformation runs, because that method reads brand info and
     * comparing maps from this field rather than from its argument.
     */
    public GetAvailabilityResponse availabilityResponse;
    /**
     * Both setAvailabilityResponse and setUpdatedAvailabilityResponse overwrite it with the same
     * response they store.
     */
    public GetAvailabilityResponse recommendedOrderResponse;
    public GetAvailabilityResponse updatedAvailabilityResponse;
    /**
     * Kept so the next cheapest-price request can cancel this one's call before replacing it.
     */
    public GetCheapestPricesRequest pricesRequest;
    public GetCheapestPricesResponse pricesResponse;
    public BasePage pageData;
    public THYInternationalMulticities cabinOption;
    public SortAndFilterSelectionEvent filterOptions;
    public String errorMessage;

    public ConstraintLayout clTotal;
    public TTextView tvTitle;
    public TTextView tvTotal;
    public RelativeLayout rlSortAndFilter;
    public LinearLayout llSortAndFilter, modifySearch, toolbarTitle;
    public AppCompatImageView imFreeCancellationInfo;
    public TTextView tvSortAndFilter;
    public TTextView tvFilterCount;
    public ProgressBar pbTotal;
    public TButton btnContinue;
    public LinearLayout llNoflight;
    public NestedScrollView layoutFlights;
    public TTextView tvNoflightDesc;
    public TTextView btnShowMore;
    public RecyclerView rvHistogram;
    public RecyclerView rvFlight;
    public ConstraintLayout clReshopWarning;
    public LinearLayout llDates;
    public LinearLayout llStopInfo;
    public ConstraintLayout clPassengerTypeFareMessageContainer;
    public String passengerTypeFareMessage;
    public ConstraintLayout llBottom;
    public TTextView passengerTypeFareMessageText;

    /**
     * Together with availabilityCompleted, gates showRecommendationError; both are reset to false
     * when their request is sent and set to true by the response handlers.
     */
    public boolean cheapestPricesCompleted = false;
    public boolean availabilityCompleted = false;
    public BookingSelectedFlightEvent selectedFlight;
    /**
     * Set by filterFlights to true whenever the chosen filter contains at least one brand type.
     */
    public boolean justFlexibleBrands = false;
    /**
     * When premium on an international search, the list is cut to premiumFlightListLimit until
     * showMoreClicked becomes true.
     */
    public boolean isPremium;
    public int premiumFlightListLimit;
    public boolean showMoreClicked;

    public FRBaseAvailability() {
    }

    public static Bundle arguments(boolean isReturnFlight, THYOriginDestinationInformation departOD,
                                   THYOriginDestinationInformation returnOD, String errorMessage) {
        return arguments(isReturnFlight, departOD, returnOD, null, errorMessage);
    }

    public static Bundle arguments(boolean isReturnFlight, THYOriginDestinationInformation departOD,
                                   THYOriginDestinationInformation returnOD) {
        return arguments(isReturnFlight, departOD, returnOD, null, null);
    }

    /**
     * The full form behind every other overload; null inputs leave their key out, and
     * readValuesFromBundle then reads that key back as null.
     */
    public static Bundle arguments(boolean isReturnFlight, THYOriginDestinationInformation departOD,
                                   THYOriginDestinationInformation returnOD, THYInternationalMulticities cabinOption,
                                   String errorMessage) {
        // Starts from a new empty Bundle through the no-argument overload.
        Bundle bundle = arguments();

        bundle.putBoolean(BUNDLE_TAG_RETURN_FLIGHT, isReturnFlight);

        if (departOD != null) {
            // Stores a DBUtil string rather than the object; readValuesFromBundle turns it back
            // with getSavedInfoById.
            bundle.putString(BUNDLE_TAG_DEPART_INFO, DBUtil.saveOriginDestinationInfo(departOD));
        }

        if (returnOD != null) {
            bundle.putString(BUNDLE_TAG_RETURN_INFO, DBUtil.saveOriginDestinationInfo(returnOD));
        }

        if (cabinOption != null) {
            bundle.putString(BUNDLE_TAG_CABIN_OPTION, DBUtil.saveCabinOption(cabinOption));
        }

        if (errorMessage != null) {
            bundle.putString(BUNDLE_TAG_ERROR_MESSAGE, errorMessage);
        }

        return bundle;
    }

    public static Bundle arguments(THYOriginDestinationInformation departOD) {
        return arguments(false, departOD, null, null, null);
    }

    public static Bundle arguments(THYOriginDestinationInformation departOD, THYInternationalMulticities cabinOption) {
        return arguments(false, departOD, null, cabinOption, null);
    }

    public static Bundle arguments(boolean isReturnFlight, THYOriginDestinationInformation departOD) {
        return arguments(isReturnFlight, departOD, null, null, null);
    }

    /**
     * Fresh, empty Bundle; the other overloads add their keys to it.
     */
    public static Bundle arguments() {
        return new Bundle();
    }


    public THYOriginDestinationInformation getInformation() {
        return information;
    }

    public void setInformation(THYOriginDestinationInformation information) {
        this.information = information;
    }

    public THYOriginDestinationInformation getReturnInformation() {
        return returnInformation;
    }

    public void setReturnInformation(THYOriginDestinationInformation returnInformation) {
        this.returnInformation = returnInformation;
    }

    public THYOriginDestinationInformation getOriginDestinationInformation() {
        return information;
    }

    /**
     * Multicity uses the current city item's departure date; otherwise a return-leg screen takes
     * the return date when one is set, and any other case takes the departure date, which may
     * itself be null. Example: return screen with no return date yields the departure date.
     */
    public Date getSelectedDate() {
        if (pageData.getTripType() == TripType.MULTICITY) {
            return getBookingPageData().getCurrentCityItem().getDepartureDate();
        }
        return isReturnFlight() && pageData.getReturnDate() != null ?
                pageData.getReturnDate() : pageData.getDepartureDate() != null ?
                pageData.getDepartureDate() : null;
    }

    /**
     * Derived by BookingUtil from trip type, domestic flag and business selection; an empty result
     * makes sendCheapestPriceRequest fall back to the caller's fare family types.
     */
    public String getSelectedFareFamilyType() {
        return BookingUtil.getSelectedFareFamilyType(pageData.getTripType(), pageData.isDomesticFlight(), pageData.isBusinessSelected());
    }

    /**
     * Builds the price calendar request from pageData's ports and dates, flagging SPA segments
     * found in pageData's option list.
     */
    public void sendCheapestPriceRequest(boolean isMiles, String allFareFamilyTypes, String textCode) {
        ArrayList<THYOriginDestinationInformationReq> infoList = BookingUtil.getOptionListRequest(isReturnFlight(),
                pageData.getDeparturePort(),
                pageData.getArrivalPort(), pageData.getTripType(), pageData.getDepartureDate(),
                pageData.getReturnDate(), true);

        // For miles searches whose fare family matches either business type (case ignored),
        // business is marked selected first, so getSelectedFareFamilyType below already sees it.
        if (isMiles && (FareFamilyType.BUSINESS_LIMITED.getType().equalsIgnoreCase(allFareFamilyTypes) ||
                FareFamilyType.BUSINESS_SEAT_GUARANTEED.getType().equalsIgnoreCase(allFareFamilyTypes))) {
            pageData.setBusinessSelected(true);
        }


        // Prefers the type derived from pageData; only when that is empty does allFareFamilyTypes
        // go into the request.
        String fareFamilyType = !TextUtils.isEmpty(getSelectedFareFamilyType()) ? getSelectedFareFamilyType() : allFareFamilyTypes;
        GetCheapestPricesRequest getCheapestPricesRequest = FlightUtil.createCheapestPricesRequest(infoList,
                pageData.getPassengerTypes(), "O",
                fareFamilyType, FlightUtil.hasSpaSegment(pageData.getOptionList()),
                isMiles, pageData.isDomesticFlight(), true);
        // A ticket designator is attached only for a non-empty text code; otherwise the request
        // keeps its default.
        if (StringsUtil.isNotEmpty(textCode)) {
            getCheapestPricesRequest.setTicketDesignatorCode(textCode);
        }

        sendCheapestPriceRequest(getCheapestPricesRequest);
    }

    /**
     * Clears the old response and completion flag first, so showRecommendationError cannot act on
     * a stale result while the new request is pending.
     */
    public void sendCheapestPriceRequest(GetCheapestPricesRequest request) {
        pricesResponse = null;
        cheapestPricesCompleted = false;

        // Cancels the previous call, if one was made, so only the newest request stays pending.
        if (pricesRequest != null && pricesRequest.getCall() != null) {
            pricesRequest.getCall().cancel();
        }

        pricesRequest = request;
        pricesRequest.setAsync(true);
        enqueue(pricesRequest);
    }

    /**
     * Variant for a tapped FlightItem: ports, dates and SPA check come from the item, the trip
     * type is sent by its enum name, and miles is always false here.
     */
    public void sendCheapestPriceRequest(FlightItem flightItem) {
        ArrayList<THYOriginDestinationInformationReq> infoList = BookingUtil.getOptionListRequest(isReturnFlight(),
                flightItem.getSelectedFrom(),
                flightItem.getSelectedTo(), pageData.getTripType(), flightItem.getDepartureDate(),
                flightItem.getReturnDate(), true);
        GetCheapestPricesRequest getCheapestPricesRequest = FlightUtil.createCheapestPricesRequest(infoList, pageData.getPassengerTypes(),
                pageData.getTripType().name(), getSelectedFareFamilyType(), FlightUtil.hasSpaSegment(flightItem.getSelectedInformation()),
                false, pageData.isDomesticFlight(), false);

        sendCheapestPriceRequest(getCheapestPricesRequest);
    }

    /**
     * Stores the choice, then writes booking codes, fare basis, brand, seat and cabin data into
     * every flight segment of the chosen option, in segment order.
     */
    public void onPriceSelected(BookingSelectedFlightEvent selectedFlight) {
        this.selectedFlight = selectedFlight;

        // Asks for currency rates only while none are cached and the booking is not an award; the
        // currency comes from the total fare if present, otherwise from the option.
        if (GA4Util.currencyConversionRateList == null
                && !pageData.isAward()) {
            if (selectedFlight.getBookingPriceInfo() != null
                    && selectedFlight.getBookingPriceInfo().getPassengerFare() != null
                    && selectedFlight.getBookingPriceInfo().getPassengerFare().getTotalFare() != null
                    && selectedFlight.getBookingPriceInfo().getPassengerFare().getTotalFare().getCurrencyCode() != null) {
                sendCurrencyRateListRequest(selectedFlight.getBookingPriceInfo().getPassengerFare().getTotalFare().getCurrencyCode());
            } else if (selectedFlight.getOriginDestinationOption() != null
                    && selectedFlight.getOriginDestinationOption().getCurrencyCode() != null)
                sendCurrencyRateListRequest(selectedFlight.getOriginDestinationOption().getCurrencyCode());

        }
        // Starts at 1 and reads position index - 1, so segment k (0-based) gets entry k of each
        // list; with 3 segments and 2 booking codes, the third segment gets no code and no fare
        // basis.
        int index = 1;
        for (THYBookingFlightSegment thyBookingFlightSegment : selectedFlight.getOriginDestinationOption().getFlightSegments()) {

            if (!CollectionUtil.isNullOrEmpty(selectedFlight.getResBookDesigCodeList()) && index - 1 < selectedFlight.getResBookDesigCodeList().size()) {
                thyBookingFlightSegment.setResBookDesigCode(selectedFlight.getResBookDesigCodeList().get(index - 1));

                //InDomestic - Fare Basic Code Info
                if (pageData.isDomesticFlight() || (pageData instanceof PageDataReissue && pageData.isAward())) {
                    if (selectedFlight.getBookingPriceInfo().getFareClassList() != null)
                        thyBookingFlightSegment.setFareBasisCode(selectedFlight.getBookingPriceInfo().getFareClassList().get(index - 1));
                } else if (selectedFlight.getFareBasisCodeList() != null) {
                    thyBookingFlightSegment.setFareBasisCode(selectedFlight.getFareBasisCodeList().get(index - 1));
                }
            }
            thyBookingFlightSegment.setPassengerTypeQuantity(pageData.getTotalPassengerCount());
            // The single brand code is copied only when the price info has no per-segment brand
            // list.
            if (!TextUtils.isEmpty(selectedFlight.getBrandCode())
                    && (selectedFlight.getBookingPriceInfo().getBrandCodeListBySegment() == null)) {

                thyBookingFlightSegment.setBrandCode(selectedFlight.getBrandCode());
            }

            if (!TextUtils.isEmpty(selectedFlight.getBrandKey())) {
                thyBookingFlightSegment.setBrandKey(selectedFlight.getBrandKey());
            }

            // Each segment gets the same seat flag, computed from the selected brand code and the
            // option's mini rules map.
            thyBookingFlightSegment.setSeatSelection(SeatUtil.INSTANCE.isSeatSelectionFreeForMiniRules(
                    selectedFlight.getBrandCode(),
                    selectedFlight.getOriginDestinationOption().getMiniRulesInfoMap()
            ));

            thyBookingFlightSegment.setCabinType(selectedFlight.getCabinType());

            index++;
        }

        // The total shows placeholder dashes until onPriceInfoReceived fills in the new amount.
        if (tvTotal != null)
            tvTotal.setText("---");

        // The total area is shown only on the last page of a multicity booking flow.
        if ((pageData instanceof PageDataBooking && ((PageDataBooking) pageData).isLastMultiCityPage())
                && pageData.getTripType() == TripType.MULTICITY) {
            Utils.setViewVisibility(clTotal, true);
        }

        // The analytics selection event fires only when the choice carries price info.
        if(selectedFlight.getBookingPriceInfo() != null){
            GA4Util.onFlightSelected(getContext(), selectedFlight.getOriginDestinationOption(), pageData, isReturnFlight(), selectedFlight.getPosition());
        }
    }

    /**
     * Asks for conversion rates from the given currency into GA4Util's target list; the answer
     * arrives through the bus subscriber onResponse.
     */
    public void sendCurrencyRateListRequest(String sourceCurrencyCode) {
        GetCurrencyRateRequest currencyRateRequest = new GetCurrencyRateRequest();
        currencyRateRequest.setSourceCurrencyCode(sourceCurrencyCode);
        currencyRateRequest.setTargetCurrencyCodeList(GA4Util.targetCurrencyCodeList);
        currencyRateRequest.setAsync(true);
        enqueue(currencyRateRequest);
    }

    /**
     * Fills the toolbar's departure and arrival city names and codes, then decides whether the
     * title opens the modify-search sheet.
     */
    public void setToolbar(THYPort departurePort, THYPort arrivalPort) {
        ((TextView) findInToolbar(R.id.toolbarBooking_tvDepartureAirportName))
                .setText(AirportUtil.getPortCityName(departurePort));
        ((TextView) findInToolbar(R.id.toolbarBooking_tvDepartureAirportCode))
                .setText(AirportUtil.getPortCode(departurePort));
        ((TextView) findInToolbar(R.id.toolbarBooking_tvArrivalAirportName))
                .setText(AirportUtil.getPortCityName(arrivalPort));
        ((TextView) findInToolbar(R.id.toolbarBooking_tvArrivalAirportCode))
                .setText(AirportUtil.getPortCode(arrivalPort));
        toolbarTitle = (LinearLayout) findInToolbar(R.id.toolbarTitle);
        boolean isAddFlight = false;

        if (pageData.getPnrActions() != null) {
            isAddFlight = pageData.getPnrActions().isAddFlight();
        }
        // Modify search is enabled only outside multicity, while the app flag is on, outside the
        // add-flight action and without stopover days.
        if (pageData.getTripType() != TripType.MULTICITY &&
                THYApp.getInstance().isModifySearchActive() &&
                !isAddFlight
                && pageData.getStopOverNumberOfDays() == null) {
            if (toolbarTitle != null) {
                toolbarTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // requireContext throws once the fragment is detached, so the click is
                        // ignored then.
                        if(isAdded()) {
                            new BSDashboard(requireContext(), pageData, getBaseActivity()).show();
                        }
                    }
                });
            }
        }

        modifySearch = (LinearLayout) findInToolbar(R.id.modifySearch);
        // Exact opposite of the condition above, so each call takes exactly one of the two
        // branches: modify-search gets a click listener or its button is hidden and the title
        // loses its background.
        if (pageData.getTripType() == TripType.MULTICITY ||
                !THYApp.getInstance().isModifySearchActive() ||
                isAddFlight
                || pageData.getStopOverNumberOfDays() != null) {
            if (modifySearch != null) {
                modifySearch.setVisibility(View.GONE);
            }
            if (toolbarTitle != null) {
                toolbarTitle.setBackground(null);
            }
        }
    }

    /**
     * Hides the spinner, shows the amount and stores it as pageData's grand total.
     */
    public void onPriceInfoReceived(THYFare totalPrice, boolean isMiles) {
        Utils.setViewVisibility(pbTotal, false);
        if (tvTotal != null) {
            tvTotal.setText(PriceUtil.getSpannableAmount(totalPrice));
        }

        // Reissue screens label the amount Total for miles and Refund otherwise.
        if (pageData instanceof PageDataReissue && tvTitle != null) {
            if (isMiles)
                tvTitle.setText(getStrings(R.string.Total));
            else
                tvTitle.setText(getStrings(R.string.Refund));
        }
        pageData.setGrandTotal(totalPrice);

        // Passes true when nothing is selected, which greys out continue and puts the dashes back
        // into the total.
        setContinueState(selectedFlight == null);
    }

    /**
     * Marks the request complete even for a null or empty answer, so the recommendation check can
     * still run.
     */
    public void onCheapestPriceResponse(GetCheapestPricesResponse response) {
        cheapestPricesCompleted = true;
        pricesResponse = response;

        if (response == null
                || response.getCheapestPricesInfo() == null
                || response.getCheapestPricesInfo().getDailyPriceList() == null
                || response.getCheapestPricesInfo().getDailyPriceList().size() == 0) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }

        // Covers the case where the availability response finished first.
        showRecommendationError();
    }

    /**
     * Shows the service's status text; Change Flight returns to the dashboard, Continue re-posts
     * the same fares response on the bus for its subscribers.
     */
    public void businessClassUnavailable(final GetFaresResponse response) {
        DGBase base = DialogUtils.getMessageDialog(getBaseActivity(), response.getStatusDesc());
        base.setPositiveButtonText(getStrings(R.string.Continue));
        base.setNegativeButtonText(getStrings(R.string.ChangeFlight));
        base.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onNegativeClicked() {
                returnToDashboard();
            }

            @Override
            public void onPositiveClicked() {
                BusProvider.post(response);
            }
        });
        base.show();
    }

    public void filterFlights(SortAndFilterSelectionEvent filterResult) {
        filterFlights(filterResult, false);
    }

    /**
     * Applies the filter to this.information's options; with no information it returns before
     * storing filterResult.
     */
    public void filterFlights(SortAndFilterSelectionEvent filterResult, boolean isRestored) {
        THYOriginDestinationInformation information = getOriginDestinationInformation();
        if (information == null || information.getOriginDestinationOptions() == null) {
            return;
        }

        filterOptions = filterResult;

        ArrayList<THYOriginDestinationOption> originDestinationOptions = information.getOriginDestinationOptions();

        BookingFilterController controller = new BookingFilterController(filterOptions, originDestinationOptions);
        ArrayList<THYOriginDestinationOption> resultList = controller.getResultList();
        // The badge count is the sum of four controller counts; one sort plus one direction filter
        // shows "(2)".
        int totalFilterApplied = controller.getDynamicSortCount()
                + controller.getDynamicFilterByDirection()
                + controller.getDynamicFilterByTime()
                + controller.getDynamicFilterAirplaneType();

        // A fresh filter drops the current selection; a restored one, as from setFlightAdapter,
        // keeps it.
        if (!isRestored) {
            selectedFlight = null;
        }
        if (filterResult.getBrandListTypes().size() > 0) {
            justFlexibleBrands = true;
        } else {
            justFlexibleBrands = false;
        }

        setFilterUI(resultList);
        setFilteredFlightCount(totalFilterApplied);
        // True disables continue until a flight is chosen again.
        setContinueState(true);

        // Local flag meaning the list should be cut: premium, show-more not yet pressed and
        // international.
        boolean showMoreClicked = isPremium && !this.showMoreClicked && !pageData.isDomesticFlight();

        // Show-more appears only when cutting applies and the results exceed the limit; with limit
        // 5 and 8 results it is visible.
        Utils.setViewVisibility(btnShowMore, showMoreClicked && resultList.size() > premiumFlightListLimit);

        if (showMoreClicked) {
            resultList = BookingUtil.getLimitedFlights(resultList, premiumFlightListLimit);
        }

        // An empty result shows the filter error layout instead of the list.
        if (resultList == null || resultList.size() == 0) {
            showFilterErrorLayout();
        } else {
            hideFilterErrorLayout();
            setFlightAdapter(resultList, true);
        }

        if (filterResult.getSortListType() != null) {
            // If the sort type cannot be turned into an analytics value, RECOMMENDED is reported
            // instead and the exception is logged.
            try {
                GA4Util.setSortListType(filterResult.getSortListType().getSortTypeValueForAnalytics(), resultList);
            } catch (Exception e) {
                GA4Util.setSortListType(SortListType.RECOMMENDED.getSortTypeValueForAnalytics(), resultList);
                L.e(e);
            }
        }
    }

    /**
     * Builds the request from pageData with no fare family code, reissue action or ticket
     * designator.
     */
    public void sendAvailabilityRequest(ArrayList<THYOriginDestinationInformationReq> infoList) {
        GetAvailabilityRequest getAvailabilityRequest = BookingUtil.getAvailabilityRequest(infoList,
                getModuleType(),
                pageData.getTripType(), pageData.isDomesticFlight(),
                pageData.isBusinessSelected(), pageData.getPassengerTypes(), null,
                pageData.isExtraSeatSelected(),
                null, null,
                pageData.isDomesticBeforeReissue(), pageData.getFareBasisCodeIrrAwardTicket(),
                pageData.isAward());

        sendAvailabilityRequest(getAvailabilityRequest);
    }

    /**
     * Clears the previous response and flag before enqueueing so completion checks wait for this
     * answer.
     */
    public void sendAvailabilityRequest(GetAvailabilityRequest getAvailabilityRequest) {
        availabilityCompleted = false;
        availabilityResponse = null;

        enqueue(getAvailabilityRequest);
    }

    /**
     * Resets the same state as a plain availability request, since both answers land in the shared
     * response fields.
     */
    public void sendUpdatedAvailabilityRequest(GetUpdatedAvailabilityRequest getUpdatedAvailabilityRequest) {
        availabilityCompleted = false;
        availabilityResponse = null;

        enqueue(getUpdatedAvailabilityRequest);
    }

    /**
     * Builds a single departure-to-arrival request on pageData's departure date without sending
     * it; the caller decides when to enqueue.
     */
    public GetAvailabilityRequest getAvailabilityRequest(String fareFamilyCode, ReissueActionType actionType,
                                                         String textCode) {
        THYOriginDestinationInformationReq informationReq = BookingUtil.getTHYOriginDestinationInformationReq(false,
                pageData.getDeparturePort(), pageData.getArrivalPort());
        informationReq.setDepartureDateTime(new THYDepartureDateTimeReq(pageData.getDepartureDate()));

        ArrayList<THYOriginDestinationInformationReq> infoList = new ArrayList<>();
        infoList.add(informationReq);


        return BookingUtil.getAvailabilityRequest(infoList, getModuleType(), pageData.getTripType(),
                pageData.isDomesticFlight(), pageData.isBusinessSelected(), pageData.getPassengerTypes(),
                fareFamilyCode, pageData.isExtraSeatSelected(), actionType, textCode,
                pageData.isDomesticBeforeReissue(), pageData.getFareBasisCodeIrrAwardTicket(),
                pageData.isAward());
    }

    /**
     * Reissue variant; the passenger list and the send decision depend on the reissue state.
     */
    public GetAvailabilityRequest sendAvailabilityRequest(String fareFamilyCode, ReissueActionType actionType,
                                                          String textCode, int selectedIdFromPassword) {

        THYPort departurePort = pageData.getDeparturePort();
        THYPort arrivalPort = pageData.getArrivalPort();

        THYOriginDestinationInformationReq informationReq = BookingUtil.getTHYOriginDestinationInformationReq(false,
                departurePort, arrivalPort);
        informationReq.setDepartureDateTime(new THYDepartureDateTimeReq(pageData.getDepartureDate()));

        ArrayList<THYOriginDestinationInformationReq> infoList = new ArrayList<>();
        infoList.add(informationReq);
        ArrayList<THYPassengerTypeReq> paxTypeList = new ArrayList<>();

        // In the PNR divide flow with selected passengers, counts are rebuilt: every type is
        // zeroed, each selected passenger adds one to its type, and zero types are dropped. Two
        // selected adults out of an adult and child booking gives one entry with quantity 2. This
        // changes pageData's passenger type objects in place.
        if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow()) {
            if (((PageDataReissue) pageData).getSelectedPassengers().size() != 0) {
                for (THYPassengerTypeReq paxType : pageData.getPassengerTypes()) {
                    paxType.setQuantity(0);
                }

                for (THYPassengerTypeReq paxType : pageData.getPassengerTypes()) {
                    for (THYTravelerPassenger thyTravelerPassenger : ((PageDataReissue) pageData).getSelectedPassengers()) {
                        if (paxType.getTypeCode() == (thyTravelerPassenger.getPassengerTypeCode())) {
                            paxType.setQuantity(paxType.getQuantity() + 1);
                        }
                    }
                }

                for (THYPassengerTypeReq paxType : pageData.getPassengerTypes()) {
                    if (paxType.getQuantity() != 0) {
                        paxTypeList.add(paxType);
                    }
                }
            } else {
                paxTypeList = pageData.getPassengerTypes();
            }
        } else {
            paxTypeList = pageData.getPassengerTypes();
        }

        // With an IRR type and a CHANGE action the request is returned unsent; actionType must be
        // non-null when an IRR type is present, since equals is called on it.
        if (getReissuePageData() != null && getReissuePageData().getIrrType() != null && actionType.equals(ReissueActionType.CHANGE)) {
            return BookingUtil.getAvailabilityRequest(infoList, getModuleType(), pageData.getTripType(), pageData.isDomesticFlight(),
                    pageData.isBusinessSelected(),
                    paxTypeList,
                    fareFamilyCode, pageData.isExtraSeatSelected(), actionType, textCode, pageData.isDomesticBeforeReissue(),
                    pageData.getFareBasisCodeIrrAwardTicket(),
                    pageData.isAward());
        } else {
            // Every other case reads getReissuePageData without a type check, so pageData must be
            // a PageDataReissue here; the request is enqueued and the method returns null.
            GetAvailabilityBaseRequest availabilityRequest = BookingUtil.getAvailabilityRequest(infoList, getModuleType(), pageData.getTripType(), pageData.isDomesticFlight(),
                    pageData.isBusinessSelected(),
                    paxTypeList,
                    fareFamilyCode, pageData.isExtraSeatSelected(), actionType, textCode,
                    pageData.isDomesticBeforeReissue(), pageData.getFareBasisCodeIrrAwardTicket(),
                    pageData.isAward());

            // An id other than -1 selects the current flight at that index; the IRR flag is true
            // when an IRR type exists, whose name is sent, or an empty string otherwise.
            if (selectedIdFromPassword != -1) {
                availabilityRequest.setAvailabilityReissueDetails(
                        new AvailabilityReissueDetails(getReissuePageData().getIrrType() != null, getReissuePageData().getPnr(), getReissuePageData().getLastName(),
                                getReissuePageData().getCurrentFlights().get(selectedIdFromPassword), getReissuePageData().getIrrType() != null ? getReissuePageData().getIrrType().name() : ""));
            }

            availabilityRequest.setTicketDesignatorCode(getReissuePageData().getTicketDesignatorCode());
            enqueue(availabilityRequest);
        }

        return null;
    }

    /**
     * Base answer is null; nothing in this class reads it.
     */
    public UpdatedAvailability getUpdatedAvailability() {
        return null;
    }

    /**
     * Shows the sort and filter bar once at least two flights remain; it never hides it.
     */
    public void setFilterUI(ArrayList<THYOriginDestinationOption> resultList) {
        if (resultList != null && resultList.size() >= 2) {
            if (llSortAndFilter != null)
                llSortAndFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tvFilterCount and tvSortAndFilter are used without null checks, so the layout must contain
     * both. Locale.US keeps the count in ASCII digits; zero clears the text and greys the label.
     */
    public void setFilteredFlightCount(int filteredFlightCount) {
        if (filteredFlightCount != 0) {
            tvFilterCount.setText(String.format(Locale.US, "(%d)", filteredFlightCount));
            tvSortAndFilter.setTextAppearance(R.style.TextXSmall_Bold_Blue, FontType.BOLD);
        } else {
            tvFilterCount.setText("");
            tvSortAndFilter.setTextAppearance(R.style.TextXSmall_Bold_Gray, FontType.BOLD);
        }
    }

    /**
     * Only the two legs, cabin option, filter and selection are handed to LocalPersistence;
     * premium state, responses and completion flags are not saved and start over after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        LocalPersistenceObject localPersistenceObject = new LocalPersistenceObject.Builder()
                .putString(BUNDLE_TAG_DEPART_INFO, DBUtil.saveOriginDestinationInfo(information))
                .putString(BUNDLE_TAG_RETURN_INFO, DBUtil.saveOriginDestinationInfo(returnInformation))
                .putString(BUNDLE_TAG_CABIN_OPTION, DBUtil.saveCabinOption(cabinOption))
                .putString(BUNDLE_TAG_FILTER_OPTIONS, DBUtil.saveFilterOptions(filterOptions))
                .putSerializable(BUNDLE_TAG_SELECTED_FLIGHT, selectedFlight)
                .build();

        LocalPersistence.getInstance(getBaseContext()).put(this, outState, localPersistenceObject);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When LocalPersistence yields nothing, as on first creation, the fragment arguments are
        // read instead.
        Bundle savedData = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (savedData != null) {
            readValuesFromBundle(savedData);
        } else {
            readValuesFromBundle(getArguments());
        }
    }

    /**
     * A missing key reads as null, so on first creation the filter and selected flight stay null
     * because the arguments never contain them.
     */
    public void readValuesFromBundle(Bundle bundle) {

        if (bundle != null) {
            this.information = (THYOriginDestinationInformation) DBUtil
                    .getSavedInfoById(bundle.getString(BUNDLE_TAG_DEPART_INFO, null));

            this.returnInformation = (THYOriginDestinationInformation) DBUtil
                    .getSavedInfoById(bundle.getString(BUNDLE_TAG_RETURN_INFO, null));

            this.filterOptions = DBUtil.getSavedFilter(bundle.getString(BUNDLE_TAG_FILTER_OPTIONS, null));

            this.cabinOption = (THYInternationalMulticities) DBUtil
                    .getSavedCabinOption(bundle.getString(BUNDLE_TAG_CABIN_OPTION));

            this.errorMessage = bundle.getString(BUNDLE_TAG_ERROR_MESSAGE);

            this.selectedFlight = (BookingSelectedFlightEvent) bundle.getSerializable(BUNDLE_TAG_SELECTED_FLIGHT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views absent from a subclass layout stay null, which is why most UI methods check for
        // null before using them.
        clTotal = getBinding().getRoot().findViewById(R.id.frFlightSearch_clTotal);
        tvTitle = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvTitle);
        tvTotal = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvTotal);
        rlSortAndFilter = getBinding().getRoot().findViewById(R.id.frFlightSearch_rlSortAndFilter);
        llSortAndFilter = getBinding().getRoot().findViewById(R.id.frFlightSearch_llSortFilter);
        tvSortAndFilter = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvSortAndFilter);
        imFreeCancellationInfo = getBinding().getRoot().findViewById(R.id.ivCancellationIcon);
        tvFilterCount = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvFilterCount);
        pbTotal = getBinding().getRoot().findViewById(R.id.frFlightSearch_pbTotal);
        btnContinue = getBinding().getRoot().findViewById(R.id.frFlightSearch_btnContinue);
        llNoflight = getBinding().getRoot().findViewById(R.id.frFlightSearch_llNoFlight);
        layoutFlights = getBinding().getRoot().findViewById(R.id.scroolLayout_FlightList);
        tvNoflightDesc = getBinding().getRoot().findViewById(R.id.frFlightSearch_tvNoFlight_description);
        btnShowMore = getBinding().getRoot().findViewById(R.id.frFlightSearch_btnShowMore);
        rvHistogram = getBinding().getRoot().findViewById(R.id.frFlightSearch_rvHistogram);
        rvFlight = getBinding().getRoot().findViewById(R.id.frFlightSearch_rvFlight);
        clReshopWarning = getBinding().getRoot().findViewById(R.id.frFlightSearch_clReshopWarning);
        llDates = getBinding().getRoot().findViewById(R.id.frDashboard_llDate);
        llStopInfo = getBinding().getRoot().findViewById(R.id.frFlightSearch_llStopInfo);
        clPassengerTypeFareMessageContainer = getBinding().getRoot().findViewById(R.id.frFlightSearch_clPassengerTypeFareMessageContainer);
        llBottom = getBinding().getRoot().findViewById(R.id.frFlightSearch_llBottom);
        passengerTypeFareMessageText = getBinding().getRoot().findViewById(R.id.frFlightSearch_passengerTypeFareMessageText);
    }

    /**
     * Does nothing in this class.
     */
    public void scrollToPosition(int position) {
        return;
    }

    public abstract void showErrorLayout();

    public abstract void hideErrorLayout();

    public abstract void showFilterErrorLayout();

    public abstract void hideFilterErrorLayout();

    public void returnToDashboard() {
        FRBaseAvailability.isReturnToDashboard = true;
        clearBackStack();
    }

    /**
     * Comes only from the arguments, so it is false when there are no arguments or the key is
     * missing.
     */
    public boolean isReturnFlight() {
        return getArguments() != null && getArguments().getBoolean(BUNDLE_TAG_RETURN_FLIGHT);
    }

    public void showFlightDetail(THYFlightDetailInfo flightDetailInfo) {
        showFragment(FRFlightDetailDialogNew.newInstance(flightDetailInfo));
    }

    public void proceedToPassengerSelection() {
        showFragment(FRPickPassenger.Companion.newInstance());
    }

    /**
     * multiStop is false only when every option has the same segment count: all direct options
     * give the set {1} and false, a mix of 1 and 2 segments gives true, and missing information
     * leaves it true.
     */
    public void showFilterDialog(THYPort departurePort, THYPort arrivalPort) {
        boolean multiStop = true;
        THYOriginDestinationInformation information = getOriginDestinationInformation();
        if (information != null && getOriginDestinationInformation().getOriginDestinationOptions() != null) {
            Set set = new HashSet<>();
            for (THYOriginDestinationOption thyOriginDestinationOption : getOriginDestinationInformation().getOriginDestinationOptions()) {
                set.add(thyOriginDestinationOption.getSegments().size());
            }
            multiStop = set.size() != 1;
        }
        showFragment(FRFilterAndSort.newInstance(filterOptions, departurePort, arrivalPort, multiStop));
    }

    public void showFreeCancellationDialog() {
        new BSFreeCancellation(requireContext()).show();
    }

    public void showFareRulesDialog(boolean isDomestic) {
        showFragment(FRFlightSearchFareRules.newInstance(isDomestic));
    }

    /**
     * Sends all of the option's flight segments in one detail request; the reply is handled
     * elsewhere.
     */
    public void getFlightDetail(THYOriginDestinationOption originDestinationOption) {
        GetFlightDetailRequest getFlightDetailRequest = new GetFlightDetailRequest();
        getFlightDetailRequest.setFlightSegmentList(originDestinationOption.getFlightSegments());

        enqueue(getFlightDetailRequest);
    }

    /**
     * Expects a non-empty list, since it reads node.get(0) for the currency.
     */
    public void setFlightAdapter(final ArrayList<THYOriginDestinationOption> node) {
        for (THYOriginDestinationOption option : node) {
            // Removes every null price info from each option before any adapter code runs.
            option.getBookingPriceInfos().removeAll(Collections.singletonList(null));
        }

        // With saved filters the list is rebuilt through filterFlights, which reads
        // this.information rather than node, and keeps the selection.
        if (filterOptions != null) {
            filterFlights(filterOptions, true);
        } else {
            setFlightAdapter(node, false);
        }
        // Non-award searches ask for currency rates using the first option's currency, or else the
        // currency of its first price info's difference to the best fare.
        if (!pageData.isAward()) {
            if (node.get(0).getCurrencyCode() != null) {
                sendCurrencyRateListRequest(node.get(0).getCurrencyCode());
            } else if (node.get(0).getBookingPriceInfos() != null
                    && !node.get(0).getBookingPriceInfos().isEmpty()
                    && node.get(0).getBookingPriceInfos().get(0).getDifferenceWithBestFare() != null
                    && node.get(0).getBookingPriceInfos().get(0).getDifferenceWithBestFare().getCurrencyCode() != null) {
                sendCurrencyRateListRequest(node.get(0).getBookingPriceInfos().get(0).getDifferenceWithBestFare().getCurrencyCode());
            }
        }
    }

    /**
     * Shows the bar for two or more flights; it hides the bar only when the call did not come from
     * filtering.
     */
    public void setFlightAdapter(ArrayList<THYOriginDestinationOption> node, boolean filter) {
        if (llSortAndFilter != null) {
            if (node != null && node.size() >= 2) {
                llSortAndFilter.setVisibility(View.VISIBLE);
            } else if (!filter)
                llSortAndFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in this class.
     */
    public void setCheapestPriceAdapter(Date selectedDate, final ArrayList<THYDailyPrice> days) {
        return;
    }

    /**
     * btnContinue has no null check, so the layout must contain it. True greys it and makes it
     * unclickable and resets the total to dashes; false makes it red and clickable.
     */
    public void setContinueState(boolean loading) {
        if (loading) {
            btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            btnContinue.setBackgroundResource(R.drawable.button_gray);
            btnContinue.setClickable(false);

            if (tvTotal != null)
                tvTotal.setText("---");
        } else {
            btnContinue.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            btnContinue.setBackgroundResource(R.drawable.button_red);
            btnContinue.setClickable(true);
        }
    }

    public abstract void onProcessContinue();

    /**
     * Miles flow: stores the response, shows the error layout for an empty or missing result and
     * otherwise lists the first leg.
     */
    public void onMilesAvailabilityResponse(GetAvailabilityResponse response) {
        setAvailabilityResponse(response, true);

        if (response == null || response.getAvailabilityInfo() == null
                || response.getAvailabilityInfo().getOriginDestinationInformations() == null || response.getAvailabilityInfo().getOriginDestinationInformations().isEmpty()) {
            showErrorLayout();
            showRecommendationError();
            return;
        }

        // A not-found message shows the error layout but the method continues and still lists the
        // flights; the error layout is hidden only when there is no message.
        isShowErrorMiles(response);

        if (response.getAvailabilityInfo().getFlightNotFoundMessage() == null) {
            hideErrorLayout();
        }

        setContinueState(true);
        pageData.setCancellationWithin24HoursPopupActive(response.getAvailabilityInfo().isCancellationWithin24HoursPopupActive());
        // The first entry is the departure leg; a second entry becomes the return leg on both this
        // fragment and pageData, otherwise the return is cleared.
        ArrayList<THYOriginDestinationInformation> information = response.getAvailabilityInfo().getOriginDestinationInformations();
        this.information = information.get(0);
        if (information.size() > 1) {
            returnInformation = information.get(1);
            pageData.setReturnInformation(information.get(1));
        } else {
            returnInformation = null;
        }

        if (this.information != null) {
            setFlightAdapter(this.information.getOriginDestinationOptions());
        }
    }

    /**
     * Copies the service's not-found message into errorMessage and shows both the error layout and
     * the recommendation check.
     */
    private void isShowErrorMiles(GetAvailabilityResponse response) {
        if (response != null && response.getAvailabilityInfo() != null
                && response.getAvailabilityInfo().getFlightNotFoundMessage() != null) {
            this.errorMessage = response.getAvailabilityInfo().getFlightNotFoundMessage();
            showErrorLayout();
            showRecommendationError();
        }
    }

    /**
     * A null response or info only runs the recommendation check and does not show the error
     * layout; otherwise the list is built when no error applies.
     */
    public void onAvailabilityResponse(GetAvailabilityResponse response) {
        setAvailabilityResponse(response, true);

        if (response == null || response.getAvailabilityInfo() == null) {
            showRecommendationError();
        } else if (!isShowErrorAvailability(response)) {
            hideErrorLayout();

            setContinueState(true);
            // setAvailabilityResponse above has already stored the response, which
            // setReturnInformation reads.
            setReturnInformation(response.getAvailabilityInfo().getOriginDestinationInformations(), isPremium, response.getAvailabilityInfo().getPremiumFlightListLimit());
            pageData.setBeyond(response.getAvailabilityInfo().getOriginDestinationInformations().get(0).isBeyond());
            pageData.setCancellationWithin24HoursPopupActive(response.getAvailabilityInfo().isCancellationWithin24HoursPopupActive());
        }
    }

    /**
     * Same as onAvailabilityResponse, except the response is also stored as the updated one and
     * the 24-hour cancellation flag is not copied.
     */
    public void onAvailabilityResponseInternationalRt(GetAvailabilityResponse response) {
        setAvailabilityResponse(response, true);
        setUpdatedAvailabilityResponse(response, true);

        if (response == null || response.getAvailabilityInfo() == null) {
            showRecommendationError();
        } else if (!isShowErrorAvailability(response)) {
            hideErrorLayout();

            setContinueState(true);
            setReturnInformation(response.getAvailabilityInfo().getOriginDestinationInformations(), isPremium, response.getAvailabilityInfo().getPremiumFlightListLimit());
            pageData.setBeyond(response.getAvailabilityInfo().getOriginDestinationInformations().get(0).isBeyond());

        }
    }

    /**
     * Otto subscriber for currency rate answers; a non-empty list is cached in the three analytics
     * helpers, and the GA4Util cache stops onPriceSelected from asking again. An empty or missing
     * list leaves the cache unchanged, so the next selection requests rates again.
     */
    @Subscribe
    public void onResponse(GetCurrencyRateListResponse baseResponse) {
        if (baseResponse != null && baseResponse.getCurrencyConversion() != null
                && baseResponse.getCurrencyConversion().getCurrencyConversionRateList() != null
                && !baseResponse.getCurrencyConversion().getCurrencyConversionRateList().isEmpty()) {
            GA4Util.currencyConversionRateList = baseResponse.getCurrencyConversion().getCurrencyConversionRateList();
            CApiUtil.Factory.setCurrencyConversionRateList(baseResponse.getCurrencyConversion().getCurrencyConversionRateList());
            AdjustUtil.INSTANCE.setCurrencyConversionRateList(baseResponse.getCurrencyConversion().getCurrencyConversionRateList());
        }
    }

    /**
     * True when a not-found message exists, or when a non-premium search has an error for its own
     * leg (index 1 on the return screen, 0 otherwise); premium searches skip the per-leg check.
     */
    private Boolean isShowErrorAvailability(GetAvailabilityResponse response) {
        if (response != null && response.getAvailabilityInfo() != null
                && ((!isPremium && ((isReturnFlight() && Utils.isShowErrorForAvailabilityResponse(1, response.getAvailabilityInfo().getOriginDestinationInformations())) ||
                (!isReturnFlight() && Utils.isShowErrorForAvailabilityResponse(0, response.getAvailabilityInfo().getOriginDestinationInformations()))))
                || (response.getAvailabilityInfo().getFlightNotFoundMessage() != null))
        ) {
            errorMessage = response.getAvailabilityInfo().getFlightNotFoundMessage();
            showErrorLayout();
            return true;
        }
        return false;
    }

    /**
     * Copies brand info and the two comparing maps from availabilityResponse, then lists flights
     * only if the first leg has options and its first option carries price infos.
     */
    private void setReturnInformation(ArrayList<THYOriginDestinationInformation> information, boolean isPremium, int premiumFlightListLimitFromResponse) {
        pageData.setBrandInfoList(availabilityResponse.getAvailabilityInfo().getBrandInfoList());
        pageData.setEcoFlyEkstraFlyComparingMap(availabilityResponse.getAvailabilityInfo().getEcoFlyEkstraFlyComparingMap());
        pageData.setEcoJetEkstraJetComparingMap(availabilityResponse.getAvailabilityInfo().getEcoJetEkstraJetComparingMap());

        if (!CollectionUtil.isNullOrEmpty(information) &&
                (information.get(0) != null) &&
                (!CollectionUtil.isNullOrEmpty(information.get(0).getOriginDestinationOptions())) &&
                (information.get(0).getOriginDestinationOptions().get(0).getBookingPriceInfos() != null)) {

            // A premium return search gets the return leg at index 0, used as both information and
            // return information; the departure's first option then takes this leg's first option
            // id, which must parse as an integer.
            if (isPremium && isReturnFlight()) {
                this.information = information.get(0);

                returnInformation = information.get(0);
                pageData.setReturnInformation(information.get(0));

                if (!CollectionUtil.isNullOrEmpty(pageData.getDepartureInformation().getOriginDestinationOptions()))
                    pageData.getDepartureInformation().getOriginDestinationOptions().get(0).setUpdatedOptionId(
                            Integer.parseInt(information.get(0).getOriginDestinationOptions().get(0).getOptionId()));
            } else if (CollectionUtil.isNullOrEmpty(information) || information.get(0) == null) {
                errorMessage = availabilityResponse.getAvailabilityInfo().getFlightNotFoundMessage();
                showErrorLayout();

                return;
            } else {
                // Otherwise a return screen with two or more legs takes index 1 as the return leg,
                // and every other case takes index 0 as the departure leg.
                if (isReturnFlight() && information.size() > 1) {
                    this.information = information.get(1);
                    pageData.setReturnInformation(information.get(1));
                } else {
                    this.information = information.get(0);
                    pageData.setDepartureInformation(information.get(0));
                }

                // Only domestic answers with two or more legs keep index 1 as returnInformation.
                if (pageData.isDomesticFlight() && information.size() > 1) {
                    returnInformation = information.get(1);
                } else {
                    returnInformation = null;
                }
            }

            // Premium international lists are cut to the limit; a non-zero limit from the response
            // replaces the stored one, and zero keeps the previous value.
            if (isPremium && !showMoreClicked && !pageData.isDomesticFlight()) {
                ArrayList<THYOriginDestinationOption> list;

                if (isReturnFlight()) {
                    list = pageData.getReturnInformation().getOriginDestinationOptions();
                } else {
                    list = pageData.getDepartureInformation().getOriginDestinationOptions();
                }

                if (premiumFlightListLimitFromResponse != 0) {
                    premiumFlightListLimit = premiumFlightListLimitFromResponse;
                }
                boolean isShowMoreVisible = BookingUtil.isShowMoreFlightsVisible(list, premiumFlightListLimit);
                Utils.setViewVisibility(btnShowMore, isShowMoreVisible);

                setFlightAdapter(BookingUtil.getLimitedFlights(list, premiumFlightListLimit));
            } else if (this.information != null) {
                Utils.setViewVisibility(btnShowMore, false);
                setFlightAdapter(this.information.getOriginDestinationOptions());
            }

        } else {
            errorMessage = availabilityResponse.getAvailabilityInfo().getFlightNotFoundMessage();
            showErrorLayout();
        }
    }

    /**
     * The option list for the given multicity index is shown; brand info is updated only for
     * international answers that carry it, and the beyond flag always comes from the first leg.
     */
    public void onMultiCityAvailabilityResponse(GetAvailabilityResponse response, int index) {
        if (response == null || response.getAvailabilityInfo() == null || response.getAvailabilityInfo().getOriginDestinationInformations().isEmpty()) {
            showErrorLayout();
        } else if (!isShowErrorMulticity(response, index)) {
            if (!response.getAvailabilityInfo().isDomestic()) {
                if (response.getAvailabilityInfo().getBrandInfoList() != null)
                    this.pageData.setBrandInfoList(response.getAvailabilityInfo().getBrandInfoList());
            }

            this.pageData.setBeyond(response.getAvailabilityInfo().getOriginDestinationInformations().get(0).isBeyond());
            information = response.getAvailabilityInfo().getOriginDestinationInformations().get(index);
            setFlightAdapter(information.getOriginDestinationOptions());

            setContinueState(true);
            hideErrorLayout();
        }
    }

    /**
     * Also flags an index past the end; with two legs, index 2 is greater than 1 and shows the
     * error layout.
     */
    public boolean isShowErrorMulticity(GetAvailabilityResponse response, int index) {
        if (response != null && response.getAvailabilityInfo() != null
                &&
                (Utils.isShowErrorForAvailabilityResponse(index, response.getAvailabilityInfo().getOriginDestinationInformations())
                        || (response.getAvailabilityInfo().getOriginDestinationInformations() != null && index > (response.getAvailabilityInfo().getOriginDestinationInformations().size() - 1)
                ) || (response.getAvailabilityInfo().getFlightNotFoundMessage() != null))) {

            this.errorMessage = response.getAvailabilityInfo().getFlightNotFoundMessage();
            showErrorLayout();
            return true;
        }
        return false;
    }

    /**
     * Also marks availability done, which showRecommendationError requires.
     */
    public void setAvailabilityResponse(GetAvailabilityResponse response, boolean isCompleted) {
        this.availabilityResponse = response;
        this.availabilityCompleted = isCompleted;
        this.recommendedOrderResponse = response;
    }

    public void setUpdatedAvailabilityResponse(GetAvailabilityResponse response, boolean isCompleted) {
        this.updatedAvailabilityResponse = response;
        this.availabilityCompleted = isCompleted;
        this.recommendedOrderResponse = response;
    }

    /**
     * Both flags are reset to false first, so a missing or empty fares answer leaves them false.
     */
    public void onFaresResponse(GetFaresResponse response) {
        pageData.setHesCodeAvailable(false);
        pageData.setHesCodePassportMandatory(false);
        if (response != null
                && response.getFaresInfo() != null
                && response.getFaresInfo().getGetFaresResponse() != null) {
            pageData.setHesCodeAvailable(response.getFaresInfo().isHesCodeAvailable());
            pageData.setHesCodePassportMandatory(response.getFaresInfo().isHesCodePassportMandatory());

            if (StringsUtil.isNotEmpty(response.getFaresInfo().getTimeCalledFares())) {
                pageData.setTimeCalledFares(response.getFaresInfo().getTimeCalledFares());
            }
            // Token and grand total are copied only when present, so earlier values survive a
            // reply without them.
            THYFaresResponse ntpResponse = response.getFaresInfo().getGetFaresResponse();

            if (ntpResponse.getTransactionIdentifier() != null) {
                pageData.setToken(ntpResponse.getTransactionIdentifier());
            }

            if (ntpResponse.getGrandTotal() != null) {
                pageData.setGrandTotal(ntpResponse.getGrandTotal());
            }

            if (ntpResponse.getOriginDestinationOptionList() != null) {
                // A multicity booking whose stored legs differ in count from the returned options
                // goes through the update path; otherwise the segment info is set directly.
                if (pageData instanceof PageDataBooking &&
                        pageData.getTripType() == TripType.MULTICITY &&
                        controlSetFaresResponseList(pageData.getAllInformation(), ntpResponse.getOriginDestinationOptionList())) {
                    pageData.setFaresResponseOptionList(ntpResponse.getOriginDestinationOptionList());
                    pageData.updateFlightSegmentsAdditionalInformation(ntpResponse.getOriginDestinationOptionList());
                } else {
                    pageData.setFlightSegmentsAdditionalInformation(ntpResponse.getOriginDestinationOptionList());
                }

                if (ntpResponse.getOriginDestinationOptionList().size() != 0) {
                    pageData.setCodeShare(getOptionCodeShareValue(ntpResponse.getOriginDestinationOptionList()));
                }
            }
        }
    }

    /**
     * update edilecek flightSegment listi varsa ve updated listsinde eleman yoksa update islemi yapilmamali.
     *
     * @param allInformation            update edilecek listteki uçuş segmentleri
     * @param originDestinationOptionList farelerden gelen uçuş segmentleri
     * @return update edilecek liste boş değilse ve güncelleme yapılacak liste ile updated list ayni uzunlukta degilse true döner.
     */
    private boolean controlSetFaresResponseList(ArrayList<THYOriginDestinationInformation> allInformation,
                                                ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        // Example: 3 stored legs and 1 returned option gives true; 2 and 2 gives false.
        return !CollectionUtil.isNullOrEmpty(allInformation) && !CollectionUtil.isNullOrEmpty(originDestinationOptionList)
                && allInformation.size() != originDestinationOptionList.size();
    }


    /**
     * Returns true at the first non-null option marked code share; an empty list or only nulls
     * give false.
     */
    private boolean getOptionCodeShareValue(ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        for (THYOriginDestinationOption option : originDestinationOptionList) {
            if (option != null) {
                if (option.isCodeShare()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Routes service errors by method id; the extra-seat check is a separate if, so the chain
     * below is still evaluated after it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onError(ErrorModel error) {
        if (error == null) {
            return;
        }

        // Extra seat with business unavailable on fares: the positive button restarts booking with
        // a cleared back stack, the other buttons only close the dialog.
        if (error.getServiceMethod() == ServiceMethod.GET_FARES.getMethodId()
                && error.getStatusCode() == StatusCode.EXTRA_SEAT_WITH_BUSINESS_NOT_AVAILABLE.getCode()) {
            DialogUtils.showMessageDialogWithResource(getContext(), Strings.getString(R.string.Warning),
                    error.getStatusDesc(),
                    Strings.getString(R.string.ReturnBackButtonTitle),
                    Strings.getString(R.string.ChanceFlightButtonTitle),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onClosedDialog() {
                            super.onClosedDialog();
                        }

                        @Override
                        public void onNegativeClicked() {
                            super.onNegativeClicked();
                        }

                        @Override
                        public void onPositiveClicked() {
                            super.onPositiveClicked();
                            startActivity(ACBooking.newClearBackStackIntent(getContext()));
                        }
                    });
        }

        if (error.getServiceMethod() == ServiceMethod.GET_FARES.getMethodId()
                && error.getStatusCode() == StatusCode.BUSINESS_UNAVAILABLE.getCode()) {
            // For this status the error carries the fares response, cast here and handed to
            // businessClassUnavailable.
            GetFaresResponse response = (GetFaresResponse) error.getResponse();
            businessClassUnavailable(response);
        } else if (error.getServiceMethod() == ServiceMethod.GET_AVAILABILITY.getMethodId()) {
            errorMessage = error.getStatusDesc();
            showErrorLayout();

        } else if (error.getServiceMethod() == ServiceMethod.GET_FARES_OF_AVAILABILITY.getMethodId()) {
            Utils.setViewVisibility(pbTotal, false);
            setContinueState(true);
        } else if (error.getServiceMethod() == ServiceMethod.GET_CHEAPEST_PRICE.getMethodId()) {
            if (rvHistogram != null) {
                if (rvHistogram.getAdapter() != null)
                    rvHistogram.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * For an international search with no options, finds the daily price whose date equals the
     * departure date; a rate above 0 shows the not-found warning whose OK clears the back stack,
     * and the first matching date ends the search either way. Example: rate 120.5 shows it, rate 0
     * does not. Null responses throw inside the try and are only logged.
     */
    public void showRecommendationError() {
        if (availabilityCompleted && cheapestPricesCompleted) {
            try {
                if (!availabilityResponse.getAvailabilityInfo().isDomestic()
                        && availabilityResponse.getAvailabilityInfo().getOriginDestinationInformations().isEmpty()) {
                    for (THYDailyPrice i : pricesResponse.getCheapestPricesInfo().getDailyPriceList()) {
                        if (DateUtil.getCompareDates(i.getDate(), pageData.getDepartureDate()) == 0) {
                            if (Double.compare(i.getRate(), 0) > 0) {
                                DGWarning mDGWarning = new DGWarning(getContext());
                                mDGWarning.setTitle(getStrings(R.string.Warning));
                                mDGWarning.setPositiveButtonText(getStrings(R.string.Ok));
                                mDGWarning.setContentText(availabilityResponse.getAvailabilityInfo().getFlightNotFoundMessage());
                                mDGWarning.setOnDialogListener(new DGBase.OnDialogListener() {
                                    @Override
                                    public void onPositiveClicked() {
                                        clearBackStack();
                                    }
                                });
                                mDGWarning.show();
                            }
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                L.e(getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * A null selection is ignored; otherwise any warnings are shown first and onProcessContinue
     * runs only after the user confirms, or directly when no warning applies.
     */
    public void onClickedContinue(BookingSelectedFlightEvent selectedFlight) {
        if (selectedFlight != null) {
            int position = UIUtil.checkContainsPortChange(selectedFlight.getOriginDestinationOption().getFlightSegments());
            // A position other than -1 is used together with position + 1, so the segment after it
            // must exist.
            if (position != -1) {
                ArrayList<THYBookingFlightSegment> segments = selectedFlight.getOriginDestinationOption().getFlightSegments();
                String arrivalPortName = "";
                String departPortName = "";
                // When either airport object is missing, no dialog appears and continue is not
                // processed.
                if (segments.get(position).getArrivalAirportObject() != null && segments.get(position + 1).getDepartureAirportObject() != null) {
                    arrivalPortName = segments.get(position).getArrivalAirportObject().getName();
                    departPortName = segments.get(position + 1).getDepartureAirportObject().getName();
                    String portWarning = UIUtil.flightDifferentAirportWarning(selectedFlight.getOriginDestinationOption().getFlightSegments(), position,
                            arrivalPortName, departPortName);
                    // Extra warning paragraphs are appended with newlines here, whereas the path
                    // without a port change joins them with <br> for
                    // showMessageDialogWithResource.
                    if (selectedFlight.getOriginDestinationOption().isAjetDominant() && !pageData.isDomesticFlight()) {
                        portWarning = portWarning + "\n\n" + "\u25CF" + Strings.getString(R.string.AJetOrTKDominantWarningText);
                    }
                    if (selectedFlight.getOriginDestinationOption().isDomesticInBeyond()) {
                        portWarning = portWarning + "\n\n" + "\u25CF" + Strings.getString(R.string.DomesticInBeyondWarningText);
                    }
                    DialogUtils.showMessageDialogWithButtons(getActivity(), Strings.getString(R.string.Information), portWarning,
                            Strings.getString(R.string.Continue), Strings.getString(R.string.ChanceFlightButtonTitle),
                            new DGBase.OnDialogListener() {
                                @Override
                                public void onClosedDialog() {
                                    super.onClosedDialog();
                                }

                                @Override
                                public void onNegativeClicked() {
                                    super.onNegativeClicked();
                                }

                                @Override
                                public void onPositiveClicked() {
                                    super.onPositiveClicked();
                                    FRBaseAvailability.this.onProcessContinue();
                                }
                            });
                }
            } else {
                if (selectedFlight.getOriginDestinationOption().isAjetDominant() && !pageData.isDomesticFlight()) {
                    String message = "\u25CF" + Strings.getString(R.string.AJetOrTKDominantWarningText);
                    if (selectedFlight.getOriginDestinationOption().isDomesticInBeyond()) {
                        message = message + "<br>" + "<br>" +
                                "\u25CF" + Strings.getString(R.string.DomesticInBeyondWarningText);
                    }
                    showAJetDominantWarning(message);
                } else if (selectedFlight.getOriginDestinationOption().isDomesticInBeyond()) {
                    showAJetDominantWarning("\u25CF" + Strings.getString(R.string.DomesticInBeyondWarningText));
                } else {
                    onProcessContinue();
                }

            }
        }
    }

    /**
     * Only the positive button goes on to onProcessContinue; closing or changing flight stays on
     * this screen.
     */
    private void showAJetDominantWarning(String message) {
        DialogUtils.showMessageDialogWithResource(getContext(), Strings.getString(R.string.Information),
                message, Strings.getString(R.string.Continue),
                Strings.getString(R.string.ChanceFlightButtonTitle),
                new DGBase.OnDialogListener() {
                    @Override
                    public void onClosedDialog() {
                        super.onClosedDialog();
                    }

                    @Override
                    public void onNegativeClicked() {
                        super.onNegativeClicked();
                    }

                    @Override
                    public void onPositiveClicked() {
                        super.onPositiveClicked();
                        FRBaseAvailability.this.onProcessContinue();
                    }
                });
    }

    /**
     * Unchecked cast; pageData must be a PageDataBooking or a ClassCastException is thrown.
     */
    public PageDataBooking getBookingPageData() {
        return (PageDataBooking) pageData;
    }

    /**
     * Unchecked cast; pageData must be a PageDataReissue or a ClassCastException is thrown.
     */
    public PageDataReissue getReissuePageData() {
        return (PageDataReissue) pageData;
    }

    /**
     * Replays onPriceSelected for a restored selection, which writes the segment data again and
     * can repeat the currency and analytics calls.
     */
    public void setLastSelectedFlight() {
        if (selectedFlight != null) {
            this.onPriceSelected(selectedFlight);
        }
    }

    public void proceedToNextFlightSelection(FRBaseAvailability fragment) {
        showFragment(fragment);
    }

    /**
     * Sends the given options for validation; the answer is handled elsewhere.
     */
    public void sendValidateRequest(ArrayList<THYOriginDestinationOption> optionList) {
        ValidateFlightRequest validateFlightRequest = new ValidateFlightRequest();
        validateFlightRequest.setOriginDestinationInformations(optionList);
        enqueue(validateFlightRequest);
    }
}
