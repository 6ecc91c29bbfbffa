package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.THYArrivalInformation;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYDepartureInformation;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYTerminalInformation;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Builds GA4 event bundles for the check-in seat selection flow and hands them to
 * sendDataToFirebase. The two static fields below are shared state that the event builders read.
 */
public final class GA4Util {

    public enum CheckInEventType {
        NONE, SEAT_SELECTION, AS_COMPLETED
    }

    /**
     * Its size is reported as the count of checked passengers and as the seat item quantity. It is
     * read without a null check, so it must be set before any event is built.
     */
    private static List<Integer> checkInSelectedPassengerIndexes;
    /**
     * Seat item bundles are built from the seat summaries of these passengers. It must be set
     * before prepareCheckInECommerceBody runs.
     */
    private static ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels;


    /**
     * Builds the event for one booking segment. The seat fare and asTotalPrice are both converted
     * to EUR, and cd_as_detail_product falls back to "Free Standard" when the seat is not
     * auto-assigned and not paid.
     */
    private static void processCheckInAsEventBody(Context context, PageDataCheckIn pageDataCheckIn, THYBookingFlightSegment thyBookingFlightSegment, String pageName,
                                                  String segmentName, String itemExtraUpgrade, String eventName,
                                                  String eventCategoryStatus,
                                                  final String eventType, CheckInSeatEmdFareItemInfo checkInSeatEmdFareItemInfo,
                                                  String eventAS, double asTotalPrice) {

        Bundle extraUpgradeBody = new Bundle();
        // When there is no check-in info, "none" is sent in place of the PNR.
        extraUpgradeBody.putString("pnr",
                Optional.ofNullable(pageDataCheckIn.getCheckInInfo()).map(THYCheckinInfo::getPNRCode).orElse("none"));

        extraUpgradeBody.putString("cd_ticket_no", eventName);

        extraUpgradeBody.putString("ms_login_status", pageName);

        extraUpgradeBody.putString("cd_segment_order", String.valueOf(thyBookingFlightSegment.getIndex()));
        extraUpgradeBody.putString("cd_event_category", eventCategoryStatus);
        // Each event describes exactly one segment, so the segment count is fixed at 1.
        extraUpgradeBody.putDouble("cm_segment_count", 1);
        extraUpgradeBody.putString("cd_segment_route", getSegmentRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_name", segmentName);
        extraUpgradeBody.putString("affiliation", "App");
        extraUpgradeBody.putString("item_brand", thyBookingFlightSegment.getOperatingAirlineCode());
        extraUpgradeBody.putString("item_category", getSegmentItemRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category4", getSegmentCabinType(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category5", itemExtraUpgrade);
        extraUpgradeBody.putString("hour_until_flight", String.valueOf(getCheckInHourUntilFlight(getCurrentDeviceTime(), thyBookingFlightSegment.getDepartureDate())));

        // Missing codes are sent as empty strings, so every key is always present in the bundle.
        extraUpgradeBody.putString("cd_item_flight_destination",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_city",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalCityCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_country",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportObject())
                        .map(THYPort::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_city",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureCityCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_country",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportObject())
                        .map(THYPort::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_date", getDepartureDate(thyBookingFlightSegment));
        extraUpgradeBody.putString("cm_item_flight_duration",
                String.valueOf(getDatesDifferenceInMinutes(thyBookingFlightSegment.getDepartureDate(), thyBookingFlightSegment.getArrivalDate())));
        // With no fare info, price stays 0 and currency stays EUR. Otherwise the base fare is
        // converted with the rate from its own currency to EUR, and the reported currency comes
        // from getCurrencyCode.
        String currencyCode = "EUR";
        double baseFare = 0.0;
        if (checkInSeatEmdFareItemInfo != null && checkInSeatEmdFareItemInfo.getBaseFare() != null) {
            currencyCode = checkInSeatEmdFareItemInfo.getBaseFare().getCurrencyCode();
            double targetCurrencyRate = getTargetCurrencyRate(currencyCode, "EUR");
            baseFare = calculateCurrencyRate(checkInSeatEmdFareItemInfo.getBaseFare().getAmount(), targetCurrencyRate);
            currencyCode = getCurrencyCode(currencyCode, "EUR");
        }
        // cm_item_extra_price is independent of the seat fare. It is asTotalPrice converted from
        // the page's currency, not from the fare's currency.
        double baseFareForExtraUpgrade = calculateCurrencyRate(
                asTotalPrice,
                getTargetCurrencyRate(pageDataCheckIn.getCurrencyCode(), "EUR")
        );
        String extraUpgrade;
        // The checks run in order, so a random selection is labelled "Auto Assigned" even when it
        // carries a nonzero fare. The extra-seat flag alone is enough to mark the seat "Paid" when
        // the converted fare is 0.
        if (pageDataCheckIn.isRandomSelection()) {
            extraUpgrade = "Auto Assigned";
        } else if (pageDataCheckIn.isHasExtraSeat() || baseFare != 0) {
            extraUpgrade = "Paid";
        } else {
            extraUpgrade = "Free Standard";
        }
        extraUpgradeBody.putDouble("price", baseFare);
        extraUpgradeBody.putString("currency", currencyCode);
        extraUpgradeBody.putString("cd_as_type", eventAS);
        extraUpgradeBody.putString("cd_as_detail_product", extraUpgrade);
        extraUpgradeBody.putDouble("cm_item_extra_price", baseFareForExtraUpgrade);

        sendDataToFirebase(context, eventType, extraUpgradeBody);

    }

    /**
     * This is the THYSegment variant of the event above. City and country come from the arrival
     * and departure terminal info rather than port objects, and the price fields are added only
     * when checkInEventType is not NONE.
     */
    private static void processCheckInEventBody(Context context, PageDataCheckIn pageDataCheckIn, THYSegment thyBookingFlightSegment, String pageName,
                                                String segmentName, String itemExtraUpgrade, String eventName,
                                                String eventCategoryStatus,
                                                final String eventType, CheckInEventType checkInEventType,
                                                CheckInSeatEmdFareItemInfo checkInSeatEmdFareItemInfo, String eventAS) {

        Bundle extraUpgradeBody = new Bundle();
        extraUpgradeBody.putString("pnr",
                Optional.ofNullable(pageDataCheckIn.getCheckInInfo()).map(THYCheckinInfo::getPNRCode).orElse("none"));

        extraUpgradeBody.putString("cd_ticket_no", eventName);

        extraUpgradeBody.putString("ms_login_status", pageName);

        extraUpgradeBody.putString("cd_segment_order", String.valueOf(thyBookingFlightSegment.getIndex()));
        extraUpgradeBody.putString("cd_event_category", eventCategoryStatus);
        extraUpgradeBody.putDouble("cm_segment_count", 1);
        extraUpgradeBody.putString("cd_segment_route", getSegmentRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_name", segmentName);
        extraUpgradeBody.putString("affiliation", "App");
        extraUpgradeBody.putString("item_brand", thyBookingFlightSegment.getOperatingAirlineCode());
        extraUpgradeBody.putString("item_category", getSegmentItemRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category4", getSegmentCabinType(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category5", itemExtraUpgrade);
        extraUpgradeBody.putString("hour_until_flight", String.valueOf(getCheckInHourUntilFlight(getCurrentDeviceTime(), thyBookingFlightSegment.getDepartureDate())));

        extraUpgradeBody.putString("cd_item_flight_destination",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_city",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                        .map(THYTerminalInformation::getLocationCode).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_country",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                        .map(THYTerminalInformation::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_city",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                        .map(THYTerminalInformation::getLocationCode).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_country",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                        .map(THYTerminalInformation::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_date", getDepartureDate(thyBookingFlightSegment));
        // When the terminal info is missing, null dates are passed to getDatesDifferenceInMinutes.
        extraUpgradeBody.putString("cm_item_flight_duration",
                String.valueOf(getDatesDifferenceInMinutes(
                        Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                                .map(THYDepartureInformation::getDepartureDate).orElse(null),
                        Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                                .map(THYArrivalInformation::getArrivalDate).orElse(null))));


        // A NONE event carries only the segment fields, with no price, currency or AS keys.
        if (checkInEventType != CheckInEventType.NONE) {
            double fare = 0;
            String currencyCode = "EUR";
            if (checkInSeatEmdFareItemInfo != null) {
                if (checkInSeatEmdFareItemInfo.getBaseFare() != null) {
                    currencyCode = checkInSeatEmdFareItemInfo.getBaseFare().getCurrencyCode();
                    double targetCurrencyRate = getTargetCurrencyRate(currencyCode, "EUR");
                    fare = calculateCurrencyRate(checkInSeatEmdFareItemInfo.getBaseFare().getAmount(), targetCurrencyRate);
                    currencyCode = getCurrencyCode(currencyCode, "EUR");
                }
            }
            String extraUpgrade;
            if (pageDataCheckIn.isRandomSelection()) {
                extraUpgrade = "Auto Assigned";
            } else if (pageDataCheckIn.isHasExtraSeat() || fare != 0) {
                extraUpgrade = "Paid";
            } else {
                // Here the fallback label is "Extra", not the "Free Standard" used by
                // processCheckInAsEventBody.
                extraUpgrade = "Extra";
            }
            extraUpgradeBody.putDouble("price", fare);
            extraUpgradeBody.putString("currency", currencyCode);
            extraUpgradeBody.putString("cd_as_type", eventAS);
            extraUpgradeBody.putString("cd_as_detail_product", extraUpgrade);
            // Only AS_COMPLETED adds cm_item_extra_price, and its value is always 0.
            if (checkInEventType == CheckInEventType.AS_COMPLETED)
                extraUpgradeBody.putDouble("cm_item_extra_price", 0);
        }

        sendDataToFirebase(context, eventType, extraUpgradeBody);

    }



    /**
     * Fire-and-forget: the event is built and sent on an RxJava io thread, so the calling thread
     * does not wait. The returned value is ignored.
     */
    public static void sendCheckInSeatSelectionViewItem(Context context, PageDataCheckIn pageDataCheckIn) {

        Observable.fromCallable(() -> {
                    checkInSeatSelectionViewItemEvent(context, pageDataCheckIn);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns without sending anything when the context, the page data or its check-in info is
     * null.
     */
    private static void checkInSeatSelectionViewItemEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        if (context == null || pageDataCheckIn == null || pageDataCheckIn.getCheckInInfo() == null) {
            return;
        }

        // Only NullPointerException and IndexOutOfBoundsException are caught. They are logged and
        // the event is dropped.
        try {

            Bundle checkInBundle = new Bundle();
            ArrayList<Bundle> products = new ArrayList<>();
            Bundle itemSeatSelectionBundle = new Bundle();

            checkInBundle.putString("currency", "EUR");
            checkInBundle.putDouble("value", 0.0);
            checkInBundle.putString("item_list_name", "Checkin");
            checkInBundle.putString("page_type", "oci seat selection");

            // Only the first origin-destination option is reported. When the list is null or
            // empty, no event is sent.
            THYOriginDestinationOption originDestinationOption = Optional.ofNullable(pageDataCheckIn.getCheckinOriginDestinationOptions())
                    .filter(list -> !list.isEmpty())
                    .map(list -> list.get(0))
                    .orElse(null);
            if (originDestinationOption == null)
                return;
            List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments())
                    .orElse(new ArrayList<>());
            THYBookingFlightSegment segment = originDestinationOptionBookingFlightSegments
                    .stream()
                    .findFirst()
                    .orElse(null);

            // Origin comes from the first segment and destination from the last. For segments A→B
            // and B→C this gives origin A and destination C. With an empty segment list, both
            // sides are sent as empty strings.
            THYBookingFlightSegment lastSegment = originDestinationOptionBookingFlightSegments
                    .isEmpty() ? null : originDestinationOptionBookingFlightSegments
                    .get(originDestinationOptionBookingFlightSegments.size() - 1);

            final String arrivalPortCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
            final String arrivalCityCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalCityCode)
                    .orElse("");
            final String arrivalCountryCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode)
                    .orElse("");

            checkInBundle.putString("cd_item_flight_destination", arrivalPortCode);
            checkInBundle.putString("cd_item_flight_destination_city", arrivalCityCode);
            checkInBundle.putString("cd_item_flight_destination_country", arrivalCountryCode);


            String departurePortCode = Optional.ofNullable(segment)
                    .map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
            String departureCityCode = Optional.ofNullable(segment)
                    .map(THYBookingFlightSegment::getDepartureCityCode)
                    .orElse("");
            String departureCountryCode = Optional.ofNullable(segment).map(THYBookingFlightSegment::getDepartureAirportObject)
                    .map(THYPort::getCountryCode)
                    .orElse("");
            checkInBundle.putString("cd_item_flight_origin", departurePortCode);
            checkInBundle.putString("cd_item_flight_origin_city", departureCityCode);
            checkInBundle.putString("cd_item_flight_origin_country", departureCountryCode);

            // A null passenger list counts as 0 passengers.
            final int passengerCount = Optional.ofNullable(pageDataCheckIn.getCheckInInfo().getPassengerList())
                    .map(List::size)
                    .orElse(0);

            checkInBundle.putString("cd_passenger_count", String.valueOf(passengerCount));
            checkInBundle.putDouble("cm_passenger_count", passengerCount);
            // This is the number of passengers selected for check-in, which can be smaller than
            // the total passenger count above.
            checkInBundle.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
            checkInBundle.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());
            checkInBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(originDestinationOptionBookingFlightSegments));
            checkInBundle.putString("cd_item_spa", isSegmentSpaFlight(segment));
            checkInBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            checkInBundle.putString("item_brand",
                    Optional.ofNullable(segment)
                            .map(THYBookingFlightSegment::getOperatingAirlineCode)
                            .orElse(""));

            checkInBundle.putString("item_category", getSegmentItemRoute(segment));
            // The flight date and cabin keys are only added when a first segment exists. Otherwise
            // they are absent from the bundle rather than empty.
            Optional.ofNullable(segment).ifPresent(s -> {
                checkInBundle.putString("cd_item_flight_date", getDepartureDate(segment));
                checkInBundle.putString("item_category4", getSegmentCabinType(segment));
            });

            //flight connection status
            checkInBundle.putString("item_category5", originDestinationOptionBookingFlightSegments.size() > 1 ? "Connected" : "Direct");
            //stopover
            checkInBundle.putString("cd_stopover_type", getStopOverType(pageDataCheckIn, false, false, null, "Purchase"));


            itemSeatSelectionBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            itemSeatSelectionBundle.putString("item_name", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            itemSeatSelectionBundle.putString("affiliation", "App");
            itemSeatSelectionBundle.putString("item_category", getSegmentItemRoute(segment));

            Optional.ofNullable(segment).ifPresent(s -> {
                itemSeatSelectionBundle.putString("item_category4", getSegmentCabinType(segment));
                itemSeatSelectionBundle.putString("cd_item_flight_date", getDepartureDate(segment));
            });

            // A view item event carries no price, so the value is always 0.
            itemSeatSelectionBundle.putDouble("value", 0.0);
            // The quantity is one seat per selected passenger.
            itemSeatSelectionBundle.putDouble("quantity", checkInSelectedPassengerIndexes.size());
            itemSeatSelectionBundle.putString("item_list_name", "Checkin");
            itemSeatSelectionBundle.putString("cd_item_type", "Seat Selection");
            itemSeatSelectionBundle.putDouble("cm_item_passenger_number", passengerCount);

            products.add(itemSeatSelectionBundle);

            // The items list always holds the single seat selection item.
            checkInBundle.putParcelableArrayList("items", products);

            sendDataToFirebase(context, "View_Item", checkInBundle);


        } catch (NullPointerException | IndexOutOfBoundsException e) {
            L.e(e);
        }
    }

    public static void sendCheckInSeatSelectionAddToCart(Context context, PageDataCheckIn pageDataCheckIn) {
        Observable.fromCallable(() -> {
                    checkInSeatSelectionAddToCartEvent(context, pageDataCheckIn);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Fills the given bundle in place. When there is no origin-destination option it returns early
     * and leaves the bundle untouched. getCheckInInfo() must be non-null, because it is
     * dereferenced without a check.
     */
    private static void prepareCheckInECommerceBody(PageDataCheckIn pageDataCheckIn, Bundle checkInPaymentBundle,
                                                    Double lastTotalPriceSelectedItemEvent, String eventType) {
        THYOriginDestinationOption originDestinationOption = Optional.ofNullable(pageDataCheckIn.getCheckinOriginDestinationOptions())
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0))
                .orElse(null);
        if (originDestinationOption == null) return;

        List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments())
                .orElse(new ArrayList<>());
        THYBookingFlightSegment segment = originDestinationOptionBookingFlightSegments
                .stream()
                .findFirst()
                .orElse(null);

        THYBookingFlightSegment lastSegment = originDestinationOptionBookingFlightSegments
                .isEmpty() ? null : originDestinationOptionBookingFlightSegments
                .get(originDestinationOptionBookingFlightSegments.size() - 1);

        final String arrivalPortCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
        final String arrivalCityCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalCityCode).orElse("");
        final String arrivalCountryCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode)
                .orElse("");

        String departurePortCode = Optional.ofNullable(segment)
                .map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
        String departureCityCode = Optional.ofNullable(segment)
                .map(THYBookingFlightSegment::getDepartureCityCode).orElse("");
        String departureCountryCode = Optional.ofNullable(segment).map(THYBookingFlightSegment::getDepartureAirportObject)
                .map(THYPort::getCountryCode).orElse("");


        String itemCategory5 = originDestinationOptionBookingFlightSegments.size() > 1 ? "Connected" : "Direct";

        final int passengerCount = Optional.ofNullable(pageDataCheckIn.getCheckInInfo().getPassengerList())
                .map(List::size)
                .orElse(0);
        ArrayList<Bundle> products = new ArrayList<>();

        checkInPaymentBundle.putString("currency", "EUR");
        // lastTotalPriceSelectedItemEvent is unboxed by putDouble, so a null value throws.
        checkInPaymentBundle.putDouble("value", lastTotalPriceSelectedItemEvent);
        checkInPaymentBundle.putString("item_list_name", "Checkin");
        // The page type is whatever event type the caller passes in.
        checkInPaymentBundle.putString("page_type", eventType);

        checkInPaymentBundle.putString("cd_item_flight_destination", arrivalPortCode);
        checkInPaymentBundle.putString("cd_item_flight_destination_city", arrivalCityCode);
        checkInPaymentBundle.putString("cd_item_flight_destination_country", arrivalCountryCode);

        checkInPaymentBundle.putString("cd_item_flight_origin", departurePortCode);
        checkInPaymentBundle.putString("cd_item_flight_origin_city", departureCityCode);
        checkInPaymentBundle.putString("cd_item_flight_origin_country", departureCountryCode);

        checkInPaymentBundle.putString("cd_passenger_count", String.valueOf(passengerCount));
        checkInPaymentBundle.putDouble("cm_passenger_count", passengerCount);
        checkInPaymentBundle.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
        checkInPaymentBundle.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());
        checkInPaymentBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(originDestinationOptionBookingFlightSegments));
        checkInPaymentBundle.putString("cd_item_spa", isSegmentSpaFlight(segment));
        checkInPaymentBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
        checkInPaymentBundle.putString("item_brand",
                Optional.ofNullable(segment)
                        .map(THYBookingFlightSegment::getOperatingAirlineCode)
                        .orElse(""));

        checkInPaymentBundle.putString("item_category", getSegmentItemRoute(segment));
        Optional.ofNullable(segment).ifPresent(s -> {
            checkInPaymentBundle.putString("cd_item_flight_date", getDepartureDate(segment));
            checkInPaymentBundle.putString("item_category4", getSegmentCabinType(segment));
        });
        checkInPaymentBundle.putString("item_category5", itemCategory5);
        checkInPaymentBundle.putString("cd_stopover_type", getStopOverType(pageDataCheckIn, false, false, null, "Purchase"));

        //Prepare seat item
        prepareCheckInSeatItem(originDestinationOptionBookingFlightSegments, segment, passengerCount, products);
        // Seat items are added first and the additional items after them, so seat bundles always
        // come first in "items".
        prepareCheckInAdditionItem(pageDataCheckIn, products);


        checkInPaymentBundle.putParcelableArrayList("items", products);
    }

    /**
     * Groups every selected seat across all passengers by its purchase label and adds one item
     * bundle per label, so there are at most three bundles.
     */
    private static void prepareCheckInSeatItem(List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments, THYBookingFlightSegment segment,
                                               int passengerCount, ArrayList<Bundle> products) {
        // A passenger with no seat summary map contributes nothing. Summary entries without a view
        // model are dropped before grouping.
        checkInPassengerViewModels.stream()
                .flatMap(x -> Optional.ofNullable(x.getSeatsCheckInSummaryInfo())
                        .orElse(new HashMap<>())
                        .values()
                        .stream())
                .map(SeatSelectionEvent::getViewModel)
                .filter(Objects::nonNull)
                .collect(Collectors.groupingBy(seat -> {
                    double price = Optional.ofNullable(seat.getSeatFare())
                            .map(THYFare::getAmount)
                            .orElse(0.0);
                    // A null random-selection flag counts as "Auto Assigned". A seat with no fare
                    // has price 0 and is labelled "Free Standard" unless it is auto-assigned.
                    if (seat.getRandomSelection() == null || seat.getRandomSelection())
                        return "Auto Assigned";
                    else return price != 0 ? "Paid" : "Free Standard";
                }))
                .forEach((key, value) -> {
                    final int quantity = value.size();
                    // Only the "Paid" group carries a summed price. The other groups always report
                    // 0.
                    final double price = Objects.equals(key, "Paid") ? getTotalSeatViewModelPrice(value).doubleValue() : 0;
                    // groupingBy never creates an empty group, so a seat is always found here.
                    SeatViewModel anySeat = value.stream().findAny().orElse(null);
                    Objects.requireNonNull(anySeat);
                    // The rate is taken from one seat of the group, so all seats in a group are
                    // treated as sharing one currency.
                    double convertedPrice = calculateCurrencyRate(
                            price,
                            getTargetCurrencyRate(anySeat.getSeatFare().getCurrencyCode(), "EUR")
                    );
                    Bundle seat = new Bundle();
                    seat.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
                    seat.putString("item_name", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
                    seat.putString("affiliation", "App");
                    seat.putString("item_category", getSegmentItemRoute(segment));
                    Optional.ofNullable(segment).ifPresent(s -> {
                        seat.putString("item_category4", getSegmentCabinType(segment));
                        seat.putString("cd_item_flight_date", getDepartureDate(segment));
                    });
                    // The price is per seat. For example, 30 EUR paid for 3 seats gives price 10
                    // with quantity 3.
                    seat.putDouble("price", convertedPrice / (double) quantity);
                    seat.putDouble("quantity", quantity);
                    seat.putString("item_list_name", "Checkin");
                    seat.putString("cd_item_type", "Seat Selection");
                    seat.putDouble("cm_item_passenger_number", passengerCount);
                    seat.putString("cd_as_detail_product", key);
                    // The AS type is derived from the whole group, not from the single seat picked
                    // above.
                    seat.putString("cd_as_type", getSeatViewModelAsType(value));
                    products.add(seat);
                });
    }

}
