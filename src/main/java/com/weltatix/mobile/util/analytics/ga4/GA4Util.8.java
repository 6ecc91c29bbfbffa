package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class GA4Util {
    private static String listingType = "list";
    private static Double extraSeatPrice = 0.0;
    private static List<Integer> checkInSelectedPassengerIndexes = null;
    private static Map<String, SelectedExtraBaggage> selectedExtraBaggageMapManageBooking = null;
    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

    private static void prepareAdditionalService(Context context, BasePage basePage, String eventName, Boolean set, String listName, Double value, ArrayList<? extends Parcelable> addOrSelectAdditionalService) {
        checkInOriginDestinationOptions = Optional.ofNullable(checkInOriginDestinationOptions).orElse(new ArrayList<>());
        List<THYOriginDestinationOption> baseOptions = Optional.ofNullable(basePage.getCurrentFlights()).orElse(new ArrayList<>());

        // The cached options are rebuilt when they are empty or their count differs from the
        // page's current flights. For example, a cache of 1 option against 2 current flights is
        // replaced, while a cache of 2 against 2 is kept as is.
        if (checkInOriginDestinationOptions.isEmpty() || checkInOriginDestinationOptions.size() != baseOptions.size()) {
            // With no current flights on a check-in page, the page's own check-in options seed the
            // cache instead.
            if (baseOptions.isEmpty() && basePage instanceof PageDataCheckIn) {
                checkInOriginDestinationOptions = Optional.ofNullable(((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions())
                        .map(ArrayList::new).orElse(new ArrayList<>());
            } else
                checkInOriginDestinationOptions = new ArrayList<>(baseOptions);
        }

        // Manage booking is tested before check-in, so a page that is both takes its current
        // flights. Any other page uses its option list.
        ArrayList<THYOriginDestinationOption> oDOptionsList = isManageBooking(basePage) ?
                basePage.getCurrentFlights() : isCheckIn(basePage) ? checkInOriginDestinationOptions : basePage.getOptionList();
        Bundle bundle = new Bundle();

        // Only events with set true carry currency and value. select_item passes false, so it
        // sends neither.
        if (set) {
            bundle.putString("currency", getCurrencyCode(basePage.getCurrencyCode(), "EUR"));
            // The extra seat price only counts for cart events
            double calculatedValue = (eventName.equals("add_to_cart") || eventName.equals("remove_from_cart")
                    ? extraSeatPrice : 0.0) + value;
            // For example, with extraSeatPrice 30.0 and value 100.0, add_to_cart converts 130.0
            // while view_item converts 100.0. The conversion uses the rate from
            // getTargetCurrencyRate, called with "EUR" as its second argument.
            bundle.putDouble("value", calculateCurrencyRate(calculatedValue,
                    getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));
        }

        // Check-in events take their route, passenger and segment fields from the cached check-in
        // options rather than from the booking getters below.
        if (isCheckIn(basePage)) {
            addCheckInSpecificAttributesForSelectItem(bundle, basePage, listName);
            addOptionListAttributesForAdditionalServices(bundle, oDOptionsList);
        } else {
            if (isManageBooking(basePage))
                bundle.putString("cd_event_category", "Purchase Additional Services");
            else {
                // These listing fields are written only in the booking flow. Manage booking gets
                // an event category in their place.
                bundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
                bundle.putString("cd_item_listing_type", listingType);
                bundle.putString("cd_item_search_date", getCurrentDeviceDate());
                bundle.putString("cd_sort_type", getSortListType());
                bundle.putString("cd_stopover_type", getStopOverType(basePage, false, false, null, "Purchase"));
            }

            bundle.putString("item_list_name", checkItemListNameForBooking(basePage));
            bundle.putString("item_id", getItemIdRoute(basePage));
            bundle.putString("item_category", getRouteType(basePage.getFlightItems()).toLowerCase());
            bundle.putString("item_category2", getBrandFamilyName(getBrandFamily(basePage).getSecond()));
            bundle.putString("item_category4", getBrandFamily(basePage).getFirst());
            bundle.putString("item_category5", isConnected(oDOptionsList));
            bundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(oDOptionsList));
            // This needs a first option with segments. An empty list throws here, the calling send
            // method catches and logs it, and no event is sent.
            bundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(oDOptionsList.get(0).getFlightSegments()));
            bundle.putString("cd_item_flight_date", getFlightDate(basePage));
            bundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            bundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            // This needs at least one segment on the first option.
            bundle.putString("cd_item_spa", isSegmentSpaFlight(oDOptionsList.get(0).getFlightSegments().get(0)));
            bundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putString("page_type", listName);
            bundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            bundle.putString("cId", getConversationId());
        }
        bundle.putParcelableArrayList("items", addOrSelectAdditionalService);
        sendDataToFirebase(context, eventName, bundle);
    }

    private static void addCheckInSpecificAttributesForSelectItem(Bundle additionalService, BasePage basePage, String listName) {
        // Only the first cached option is described. When the cache is null or empty, nothing is
        // added to the bundle.
        THYOriginDestinationOption originDestinationOption = Optional.ofNullable(checkInOriginDestinationOptions)
                .filter(list -> !list.isEmpty()).map(list -> list.get(0)).orElse(null);
        if (originDestinationOption == null) return;

        List<THYBookingFlightSegment> flightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments()).orElse(new ArrayList<>());
        THYBookingFlightSegment firstSegment = flightSegments.stream().findFirst().orElse(null);
        // The origin comes from the first segment and the destination from the last. A trip A→B→C
        // is reported as origin A and destination C. A missing segment, airport or country yields
        // "".
        THYBookingFlightSegment lastSegment = flightSegments.isEmpty() ? null : flightSegments.get(flightSegments.size() - 1);

        String destinationAirport = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
        String destinationCity = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalCityCode).orElse("");
        String destinationCountry = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode).orElse("");
        String originAirport = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
        String originCity = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureCityCode).orElse("");
        String originCountry = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureAirportObject).map(THYPort::getCountryCode).orElse("");

        int totalPassengerCount;
        // On a check-in page the total is the size of the check-in passenger list, or 0 when the
        // info or list is missing.
        if (basePage instanceof PageDataCheckIn) {
            totalPassengerCount = Optional.ofNullable(((PageDataCheckIn) basePage).getCheckInInfo())
                    .map(THYCheckinInfo::getPassengerList).map(List::size).orElse(0);
        } else {
            totalPassengerCount = getTotalPassengerQuantity(basePage.getPassengerTypes());
        }

        additionalService.putString("item_list_name", checkItemListNameForBooking(basePage));
        additionalService.putString("page_type", listName);
        additionalService.putString("cd_item_flight_destination", destinationAirport);
        additionalService.putString("cd_item_flight_destination_city", destinationCity);
        additionalService.putString("cd_item_flight_destination_country", destinationCountry);
        additionalService.putString("cd_item_flight_origin", originAirport);
        additionalService.putString("cd_item_flight_origin_city", originCity);
        additionalService.putString("cd_item_flight_origin_country", originCountry);
        additionalService.putDouble("cm_passenger_count", totalPassengerCount);
        additionalService.putString("cd_passenger_count", String.valueOf(totalPassengerCount));
        additionalService.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
        additionalService.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());

        additionalService.putString("item_id", getSegmentsItemName(flightSegments));
        Optional.ofNullable(firstSegment).ifPresent(segment -> {
            additionalService.putString("cd_item_flight_date", getDepartureDate(firstSegment));
            additionalService.putString("item_category", getSegmentItemRoute(firstSegment));
            additionalService.putString("item_category4", getSegmentCabinType(firstSegment));
        });

        // More than one segment is reported as Connected. Zero or one segment is reported as
        // Direct.
        additionalService.putString("item_category5", flightSegments.size() > 1 ? "Connected" : "Direct");
        additionalService.putString("cd_stopover_type", getStopOverType(basePage, false, false, null, "Purchase"));
    }

    private static void addOptionListAttributesForAdditionalServices(Bundle additionalService, List<THYOriginDestinationOption> oDOptions) {
        // Returning early here means the get(0) calls below always find an element.
        if (oDOptions.isEmpty() || oDOptions.get(0).getFlightSegments().isEmpty())
            return;

        additionalService.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(oDOptions.get(0).getFlightSegments()));
        additionalService.putString("cd_item_spa", isSegmentSpaFlight(oDOptions.get(0).getFlightSegments().get(0)));
        additionalService.putString("item_brand", getAllSegmentsSummaryAirlineCodes(oDOptions));
    }

    /**
     * One item bundle is built per view model for each leg. For example, 2 models over 3 legs give
     * 6 bundles, with legs numbered from 1.
     */
    private static ArrayList<Bundle> setAdditionalServiceViewItemList(BasePage basePage, List<AdditionalServicesBaseViewModel> viewModels) {
        ArrayList<Bundle> items = new ArrayList<>();
        // When the check-in cache is empty, the page's own check-in options are used. That branch
        // casts to PageDataCheckIn.
        ArrayList<THYOriginDestinationOption> optionList = isManageBooking(basePage) ? basePage.getCurrentFlights() :
                isCheckIn(basePage) ? (checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions) :
                        basePage.getOptionList();
        for (AdditionalServicesBaseViewModel model : viewModels) {
            for (int i = 0; i < optionList.size(); i++) {
                Bundle bundle = new Bundle();
                additionalServiceItemBody(bundle, basePage, model.getCatalogType(), String.valueOf(i + 1), 0.0, -1, false);
                items.add(bundle);
            }
        }
        return items;
    }

    private static ArrayList<Bundle> setAdditionalServiceSelectItem(BasePage basePage, CatalogType catalogType) {
        ArrayList<Bundle> items = new ArrayList<>();
        ArrayList<THYOriginDestinationOption> optionList = basePage.isManageBookingOpened() ? basePage.getCurrentFlights() :
                isCheckIn(basePage) ? (checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions) :
                        basePage.getOptionList();

        for (int i = 0; i < optionList.size(); i++) {
            Bundle bundle = new Bundle();
            additionalServiceItemBody(bundle, basePage, catalogType, String.valueOf(i + 1), 0.0, -1, false);
            items.add(bundle);
        }

        return items;
    }

    /**
     * Types not listed here map to null, and sendSelectItemAdditionalServices then drops the
     * event.
     */
    private static CatalogType findAdditionalServiceType(AdditionalServicesSelectType type) {
        switch (type) {
            case SELECT_PACKAGEOFFERS:
                return CatalogType.PACKAGE;
            case SELECT_BAGGAGE:
                return CatalogType.XBAG;
            case SELECT_INSURANCE:
                return CatalogType.INSURANCE;
            case SELECT_PETC_AVIH:
                return CatalogType.PETC_AVIH;
            case SELECT_SPEQ:
                return CatalogType.SPEQ;
            case SELECT_SEAT:
                return CatalogType.SEAT;
            case SELECT_CIPLOUNGE:
                return CatalogType.LNG;
            case SELECT_BAEVISA:
                return CatalogType.BAEVISA;
            default:
                return null;
        }
    }

    private static void additionalServiceItemBody(Bundle body, BasePage basePage, CatalogType catalogType, String legOrder, double price, int quantity, boolean isExtraSeat) {
        // legOrder is 1-based
        int index = Integer.parseInt(legOrder) - 1;
        THYOriginDestinationOption oDoption = null;
        if (isManageBooking(basePage)) {
            List<THYOriginDestinationOption> options = Optional.ofNullable(basePage.getCurrentFlights()).orElse(new ArrayList<>());
            // An index out of range leaves oDoption null.
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        } else if (isCheckIn(basePage) && basePage instanceof PageDataCheckIn) {
            List<THYOriginDestinationOption> options = checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions;
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        } else {
            List<THYOriginDestinationOption> options = Optional.ofNullable(basePage.getOptionList()).orElse(new ArrayList<>());
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        }
        FlightOptionDetail flightInfo = getFlightInfo(oDoption);
        // A quantity of -1 means it is derived from the catalog type and leg.
        quantity = quantity == -1 ? getAdditionalServiceQuantity(basePage, catalogType, legOrder) : quantity;
        // A quantity of 0 leaves the body empty. This also keeps the price division below from
        // dividing by zero.
        if (flightInfo == null || quantity == 0) return;

        String productName = isExtraSeat ? "Extra Seat" : getAdditionalServiceName(catalogType.name());
        String category = isCheckIn(basePage) ? basePage.getTripType().getReadableName() :
                getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow());
        String flightRoute = isCheckIn(basePage) ? flightInfo.getRoute() : getItemIdRoute(basePage);
        // In check-in the passenger number is the item quantity. Elsewhere it is the booking's
        // total passenger count.
        Integer passengerCount = isCheckIn(basePage) ? quantity :
                getTotalPassengerQuantity(basePage.getPassengerTypes());
        // The search date and list id are written only in the plain booking flow, never in manage
        // booking or check-in.
        if (!isManageBooking(basePage) && !isCheckIn(basePage)) {
            body.putString("cd_item_search_date", getCurrentDeviceDate());
            body.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
        }
        if (!isCheckIn(basePage)) {
            body.putString("cd_item_full_flight_route", getFullFlightRouteValue(basePage));
        } else {
            body.putString("affiliation", "App");
        }

        body.putString("cd_item_flight_date", getFlightDate(basePage));
        body.putString("cd_item_type", productName);
        body.putDouble("cm_item_passenger_number", passengerCount);
        body.putString("item_category", getRouteType(oDoption).toLowerCase());
        body.putString("item_category3", category);
        body.putString("item_category4", oDoption.getCabinType().toLowerCase());
        body.putString("item_id", flightRoute);
        body.putString("item_list_name", checkItemListNameForBooking(basePage));
        body.putString("item_name", flightInfo.getRoute());
        // The price is reported per unit. For example, 90.0 for a quantity of 3 is sent as 30.0.
        body.putDouble("price", price / quantity);
        body.putInt("quantity", quantity);
        body.putString("cd_leg_order", legOrder);
    }

    private static int getAdditionalServiceQuantity(BasePage basePage, CatalogType catalogType, String legOrder) {
        int quantity = 0;
        // Only XBAG has its own count. Every other catalog type falls through to the passenger
        // count below.
        switch (catalogType) {
            case XBAG:
                quantity = getExtraBaggageQuantity(basePage, legOrder);
        }

        // Without a specific count, every passenger is counted
        if (quantity == 0) {
            // This casts to PageDataCheckIn and reads its passenger list size.
            if (isCheckIn(basePage))
                quantity = ((PageDataCheckIn) basePage).getCheckInInfo().getPassengerList().size();
            else
                quantity = getTotalPassengerQuantity(basePage.getPassengerTypes());
        }

        return quantity;
    }

    private static int getExtraBaggageQuantity(BasePage basePage, String legOrder) {
        int quantity = 0;
        try {
            // Manage booking reads the static map held by this class. Other flows read the page's
            // selection map.
            Map<String, SelectedExtraBaggage> baggageMap = isManageBooking(basePage)
                    ? selectedExtraBaggageMapManageBooking
                    : basePage.getSelectedExtraBaggageMap();

            // This sums the selected quantities of the baggage entries whose optionId equals
            // legOrder. For example, entries of 1 and 2 for leg "1" give 3.
            if (baggageMap != null)
                quantity = baggageMap.values().stream()
                        .filter(baggage -> legOrder.equals(baggage.getOptionId()))
                        .mapToInt(SelectedExtraBaggage::getSelectedQuantity)
                        .sum();
        } catch (Exception ignored) {
        }

        // Any exception leaves 0 here, which makes the caller fall back to the passenger count.
        return quantity;
    }

    public static void sendSelectItemAdditionalServicesEvent(Context context, AdditionalServicesSelectType type, BasePage basePage) {
        // The event is built and sent on the io scheduler without blocking the caller. The Boolean
        // result is ignored.
        Observable.fromCallable(() -> {
            GA4Util.sendSelectItemAdditionalServices(context, basePage, type);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendSelectItemAdditionalServices(Context context, BasePage basePage, AdditionalServicesSelectType type) {
        // A null context drops the event silently.
        if (context == null) return;

        CatalogType catalogType = findAdditionalServiceType(type);
        if (catalogType == null) return;

        // The page type names the flow, checked in the order check-in, manage booking, then
        // booking.
        String pageType = isCheckIn(basePage) ? "oci additional services listing" :
                isManageBooking(basePage) ? "manage booking additional services listing" : "additional services listing";

        try {
            prepareAdditionalService(context, basePage, "select_item", false,
                    pageType, 0.0, setAdditionalServiceSelectItem(basePage, catalogType));

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAdditionalServiceViewItemEvent(Context context, BasePage basePage, String optionId, CatalogType catalogType) {
        Observable.fromCallable(() -> {
            GA4Util.sendAdditionalServiceViewItem(context, basePage, optionId, catalogType);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendAdditionalServiceViewItem(Context context, BasePage basePage, String optionId, CatalogType catalogType) {
        // An empty optionId sends nothing.
        if (context == null || optionId.isEmpty()) return;

        try {
            prepareAdditionalService(context, basePage, "view_item", true,
                    isManageBooking(basePage) ? "manage booking additional services detail" : "additional services detail",
                    0.0, setAdditionalServiceViewItem(basePage, optionId, catalogType));
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendSeatSelectionViewItemEvent(Context context, BasePage basePage, String optionId, Integer totalPassengerCount) {
        Observable.fromCallable(() -> {
            sendSeatSelectionViewItem(context, basePage, optionId, totalPassengerCount);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

}
