package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYCheckInBookingInfo;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYTicketingInfo;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Static state carries data between the separate check-in events of one flow. Most senders run
 * their work on io threads, so these fields are read and written from background threads.
 */
public final class GA4Util {

    /**
     * Default touch point. It is only replaced when sendCheckInStartEvent is called.
     */
    private static String checkInTouchPoint = "Manage Booking";
    /**
     * Null means no passenger filter, so every passenger in the check-in info is reported.
     */
    private static List<Integer> checkInSelectedPassengerIndexes = null;

    private static List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfos = null;
    private static ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels = null;

    /**
     * Starts empty. The AS_COMPLETED branch of processCheckInEvent runs only when this list holds
     * at least one option; otherwise that event uses the per-flight branch.
     */
    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

    public enum CheckInEventType {
        NONE,
        SEAT_SELECTION,
        AS_COMPLETED
    }

    /**
     * Fire-and-forget on the io scheduler. sendExtraPopUpSelected catches its own exceptions, so
     * the subscription has no error handler.
     */
    public static void sendExtraPopUpSelectedEvent(Context context, THYOriginDestinationOption thyOriginDestinationOption, BasePage basePage, Double totalFare, String buttonName) {
        Observable.fromCallable(() -> {
            GA4Util.sendExtraPopUpSelected(context, thyOriginDestinationOption, basePage, totalFare, buttonName);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Builds and sends one "extra_pop_up_selected" event with prices converted to EUR. Any
     * exception is logged, and the event is not sent.
     */
    private static void sendExtraPopUpSelected(Context context, THYOriginDestinationOption thyOriginDestinationOption, BasePage basePage, Double totalFare, String buttonName) {
        if (context == null) return;
        try {
            double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");

            // With no passenger types, the count falls back to 1.
            int totalPassengerQuantity = basePage.getPassengerTypes() != null ? getTotalPassengerQuantity(basePage.getPassengerTypes()) : 1;
            // Converted fare times passenger count; Math.max keeps a zero count from zeroing the
            // price. For example, 20.0 after conversion with 3 passengers gives 60.0.
            totalFare = calculateCurrencyRate(totalFare, currencyRate) * Math.max(totalPassengerQuantity, 1);

            Bundle eCommerceBody = new Bundle();

            eCommerceBody.putString("cd_button_name", buttonName);

            eCommerceBody.putDouble("cm_item_extra_price", totalFare);

            eCommerceBody.putString("currency", "EUR");

            eCommerceBody.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));

            eCommerceBody.putDouble("cd_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));

            eCommerceBody.putString("cm_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            eCommerceBody.putString("cd_sort_type", getSortListType());

            eCommerceBody.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(thyOriginDestinationOption.getFlightSegments()));

            // Only the first segment is inspected. An empty segment list throws here, and the
            // catch below drops the event.
            eCommerceBody.putString("cd_item_spa", isSegmentSpaFlight(thyOriginDestinationOption.getFlightSegments().get(0)));

            eCommerceBody.putString("cd_item_flight_date", getFlightDate(basePage));

            eCommerceBody.putString("cd_item_search_date", getCurrentDeviceDate());

            eCommerceBody.putString("item_id", getItemIdRoute(basePage));

            eCommerceBody.putString("item_category", getRouteType(thyOriginDestinationOption).toLowerCase());

            eCommerceBody.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));

            eCommerceBody.putString("item_category5", isConnected(thyOriginDestinationOption));

            eCommerceBody.putString("cId", getConversationId());

            sendDataToFirebase(context, "extra_pop_up_selected", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Unlike the other check-in senders, this one runs synchronously on the caller's thread. The
     * touch point is stored after cleanCheckInData, so the later events of this flow read the new
     * value.
     */
    public static void sendCheckInStartEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, String checkInTouchPoint) {
        cleanCheckInData();
        GA4Util.checkInTouchPoint = checkInTouchPoint;
        processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, checkInTouchPoint, "checkin_start", CheckInEventType.NONE);
    }

    public static void sendCheckInPassengerView(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_passenger_view", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The indexes are stored on the caller's thread before the task is queued. Every later
     * check-in event then reports only these passengers until the data is cleaned.
     */
    public static void sendCheckInPassengerCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, List<Integer> selectedCheckInPassengerIndexes) {
        GA4Util.checkInSelectedPassengerIndexes = selectedCheckInPassengerIndexes;
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_passenger_completed", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInTncCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_tnc_completed", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInSeatSelection(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, ArrayList<CheckInPassengerViewModel> passengerViewModels) {
        Observable.fromCallable(() -> {
            // These are captured when the background task runs, not when the method is called.
            // AS_COMPLETED later reads them.
            checkInSeatEmdFareItemInfos = pageDataCheckIn.getSeatEmdFareItemInfoList();
            checkInPassengerViewModels = passengerViewModels;
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_seat_selection", CheckInEventType.SEAT_SELECTION);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInAsCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_as_completed", CheckInEventType.AS_COMPLETED);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInAddShippingInfoEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        Observable.fromCallable(() -> {
            checkInAddShippingInfoEvent(context, pageDataCheckIn);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Sends "add_shipping_info" with the check-in total converted to EUR. Nothing is sent without
     * a context or check-in info.
     */
    private static void checkInAddShippingInfoEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            Bundle eCommerceBody = new Bundle();

            double currencyRate = getTargetCurrencyRate(pageDataCheckIn.getTotalFare().getCurrencyCode(), "EUR");
            double totalFare = pageDataCheckIn.getTotalFare().getAmount();
            totalFare = calculateCurrencyRate(totalFare, currencyRate);


            // Shipping is always reported as 0 with an empty tier.
            eCommerceBody.putDouble("shipping", 0);
            eCommerceBody.putString("shipping_tier", "");
            eCommerceBody.putString("cd_item_contents", "additional services");

            prepareCheckInECommerceBody(pageDataCheckIn, eCommerceBody, totalFare, "oci additional services listing");
            sendDataToFirebase(context, "add_shipping_info", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendCheckInAddPaymentInfoEvent(Context context, PageDataCheckIn pageDataCheckIn, THYPaymentTypeItem thyPaymentTypeItem) {
        Observable.fromCallable(() -> {
            checkInAddPaymentInfoEvent(context, pageDataCheckIn, thyPaymentTypeItem);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void checkInAddPaymentInfoEvent(Context context, PageDataCheckIn pageDataCheckIn, THYPaymentTypeItem thyPaymentTypeItem) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            Bundle eCommerceBody = new Bundle();

            double currencyRate = getTargetCurrencyRate(pageDataCheckIn.getTotalFare().getCurrencyCode(), "EUR");
            double totalFare = pageDataCheckIn.getTotalFare().getAmount();
            totalFare = calculateCurrencyRate(totalFare, currencyRate);
            // An unrecognised payment type id parses to null and is reported as PaymentType.NONE.
            PaymentType paymentType = PaymentType.parse(thyPaymentTypeItem.getPaymentTypeId());
            String newPaymentType = GA4Util.getPaymentType(paymentType == null ? PaymentType.NONE : paymentType);

            eCommerceBody.putDouble("shipping", 0);
            eCommerceBody.putString("shipping_tier", "");
            eCommerceBody.putString("cd_item_contents", "additional services");
            eCommerceBody.putString("payment_type", newPaymentType);

            prepareCheckInECommerceBody(pageDataCheckIn, eCommerceBody, totalFare, "oci payment");
            sendDataToFirebase(context, "add_payment_info", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Runs on whatever thread calls it. Exceptions are logged, and any events not yet sent for
     * this call are lost.
     */
    public static void processCheckInEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, String checkInTouchPoint, String checkInEventName, CheckInEventType checkInEventType) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            String userLoginStatus = GA4Util.checkLoginStatus(thyMemberDetailInfo);

            THYCheckinInfo thyCheckinInfo = pageDataCheckIn.getCheckInInfo();

            if (thyCheckinInfo == null || thyCheckinInfo.getPassengerList() == null) {
                return;
            }

            // AS_COMPLETED with cached options sends one event per passenger, option and segment,
            // priced with that passenger's ancillaries. Every other case sends one event per
            // selected passenger, flight and segment.
            if (GA4Util.checkInOriginDestinationOptions != null && !GA4Util.checkInOriginDestinationOptions.isEmpty() && checkInEventType == CheckInEventType.AS_COMPLETED) {
                thyCheckinInfo.getPassengerList().stream()
                        .forEach(passenger -> GA4Util.checkInOriginDestinationOptions.forEach(originDestinationOption -> {
                            // An option without segments produces no events.
                            if (originDestinationOption.getFlightSegments().isEmpty()) {
                                return;
                            }

                            // More than one segment counts as "Connected".
                            String routeType = originDestinationOption.getFlightSegments().size() > 1 ? "Connected" : "Direct";
                            originDestinationOption.getFlightSegments().forEach(segment -> {
                                String flightItemName = GA4Util.getSegmentItemName(segment.getDepartureAirportCode(), segment.getArrivalAirportCode());
                                // The ticket is matched by flight index equal to the segment
                                // index. "none" is used when there is no such flight or its
                                // booking or ticketing info is missing.
                                String ticketNumber = passenger.getPassengerFlightList().stream()
                                        .filter(flight -> flight != null && flight.getFlightIndex() == segment.getIndex())
                                        .findFirst()
                                        .flatMap(flight -> Optional.ofNullable(flight.getBookingInfo())
                                                .map(THYCheckInBookingInfo::getTicketingInfo)
                                                .map(THYTicketingInfo::getTicketNumber))
                                        .orElse("none");

                                // Takes the first cached seat EMD whose reservation index equals
                                // the segment index. The value is null when nothing was cached.
                                CheckInSeatEmdFareItemInfo passengerSeatEmdInfo = GA4Util.checkInSeatEmdFareItemInfos != null ? GA4Util.checkInSeatEmdFareItemInfos.stream()
                                        .filter(e -> e.getPassengerReservationIndex().equals(segment.getIndex()))
                                        .findFirst().orElse(null) : null;

                                // Stays empty when no passenger view models were cached or the
                                // seat has no properties.
                                String checkInSeatAsType = "";
                                if (GA4Util.checkInPassengerViewModels != null) {
                                    Optional<CheckInPassengerViewModel> checkInPassengerViewModelOptional = GA4Util.checkInPassengerViewModels.stream()
                                            .filter(e -> e.getPassengerIndex().equals(segment.getIndex())).findFirst();
                                    // Only the first entry of the seat summary is used.
                                    THYProperties thyProperties = checkInPassengerViewModelOptional
                                            .flatMap(e -> e.getSeatsCheckInSummaryInfo().values().stream().findFirst())
                                            .map(SeatSelectionEvent::getViewModel)
                                            .map(SeatViewModel::getSeatProperties)
                                            .orElse(null);
                                    boolean isExtraSeat = checkInPassengerViewModelOptional.map(BasePassengerViewModel::isHasExtraSeat).orElse(false);
                                    if (thyProperties != null) {
                                        checkInSeatAsType = GA4Util.getCheckInSeatAsType(thyProperties, isExtraSeat);
                                    }
                                }

                                // Special equipment and extra baggage prices are split evenly over the segments they cover
                                double speqFare = (double) pageDataCheckIn.getSelectedSpeqMap().values().stream()
                                        .filter(e -> Integer.parseInt(e.getPassengerId()) == passenger.getIndex())
                                        .filter(e -> e.getThySpeq().getSegmentRphList() != null && e.getThySpeq().getSegmentRphList().contains(String.valueOf(segment.getIndex())))
                                        .mapToDouble(e -> {
                                            double totalPrice = Optional.ofNullable(e.getTotalPrice()).map(THYFare::getAmount).orElse(0.0);
                                            // For example, 90.0 covering 3 segments adds 30.0 to
                                            // each. A zero segment count adds nothing instead of
                                            // dividing by zero.
                                            int segmentCount = e.getThySpeq().getSegmentRphList().size();
                                            return segmentCount > 0 ? totalPrice / segmentCount : 0;
                                        }).sum();


                                // A null baggage map counts as no baggage. A passenger rph that is
                                // not numeric throws, which ends the whole batch in the catch
                                // below.
                                double baggageFare = Optional.ofNullable(pageDataCheckIn.getSelectedExtraBaggageMap()).map(Map::values).orElse(Collections.emptyList()).stream()
                                        .filter(e -> Integer.parseInt(e.getThyExtraBaggage().getPassengerRph()) == passenger.getIndex())
                                        .filter(e -> e.getThyExtraBaggage().getSegmentRphList() != null && e.getThyExtraBaggage().getSegmentRphList().contains(String.valueOf(segment.getIndex())))
                                        .mapToDouble(e -> {
                                            double totalPrice = Optional.ofNullable(e.getTotalPrice()).map(THYFare::getAmount).orElse(0.0);
                                            int segmentCount = e.getThyExtraBaggage().getSegmentRphList().size();
                                            return segmentCount > 0 ? totalPrice / segmentCount : 0;
                                        })
                                        .sum();

                                // Lounge prices are not split. Each entry belongs to one segment,
                                // and only its base fare is counted, with 0 when the fare is
                                // missing.
                                double cipFare = Optional.ofNullable(pageDataCheckIn.getSelectedCipList()).orElse(Collections.emptyList()).stream()
                                        .filter(e -> String.valueOf(e.getPassengerRph()).equals(String.valueOf(passenger.getIndex())))
                                        .filter(e -> e.getSegmentRph() == segment.getIndex())
                                        .mapToDouble(e -> Optional.ofNullable(e.getFare()).map(fareCipExtra -> Optional.ofNullable(fareCipExtra.getBaseFare()).map(THYFare::getAmount).orElse(0.0)).orElse(0.0))
                                        .sum();

                                // The sum of this passenger's special equipment, baggage and
                                // lounge prices for this segment.
                                double totalPrice = speqFare + baggageFare + cipFare;

                                processCheckInAsEventBody(context, pageDataCheckIn, segment, userLoginStatus, flightItemName, routeType, ticketNumber, checkInTouchPoint, checkInEventName, passengerSeatEmdInfo, checkInSeatAsType, totalPrice);

                            });

                        }));
            } else {
                // A null selection reports all passengers.
                thyCheckinInfo.getPassengerList().stream().filter(passenger -> {
                            if (GA4Util.checkInSelectedPassengerIndexes == null) {
                                return true;
                            }

                            return GA4Util.checkInSelectedPassengerIndexes.contains(passenger.getIndex());
                        })
                        .forEach(passenger -> {

                            Iterable<THYOriginDestinationFlight> thyOriginDestinationFlights = thyCheckinInfo.getOriginDestinationFlightList();
                            // Without origin-destination flights this passenger produces no
                            // events.
                            if (thyOriginDestinationFlights == null) {
                                return;
                            }
                            thyOriginDestinationFlights.forEach(originDestinationFlight -> {
                                // The item name spans the whole flight, from the first departure
                                // to the last arrival, while one event is still sent per segment.
                                String flightItemName = GA4Util.getSegmentItemName(originDestinationFlight.getSegmentList());
                                String routeType = originDestinationFlight.getSegmentList().size() > 1 ? "Connected" : "Direct";

                                originDestinationFlight.getSegmentList().forEach(segment -> {
                                    String ticketNumber = passenger.getPassengerFlightList().stream()
                                            .filter(flight -> flight != null && flight.getFlightIndex() == segment.getIndex())
                                            .findFirst()
                                            .flatMap(flight -> Optional.ofNullable(flight.getBookingInfo())
                                                    .map(THYCheckInBookingInfo::getTicketingInfo)
                                                    .map(THYTicketingInfo::getTicketNumber))
                                            .orElse("none");

                                    // Takes the first cached seat EMD whose reservation index
                                    // equals the passenger index. The value is null when nothing
                                    // was cached.
                                    CheckInSeatEmdFareItemInfo passengerSeatEmdInfo = GA4Util.checkInSeatEmdFareItemInfos != null ? GA4Util.checkInSeatEmdFareItemInfos.stream()
                                            .filter(e -> e.getPassengerReservationIndex().equals(passenger.getIndex()))
                                            .findFirst().orElse(null) : null;

                                    String checkInSeatAsType = "";
                                    if (GA4Util.checkInPassengerViewModels != null) {
                                        Optional<CheckInPassengerViewModel> checkInPassengerViewModelOptional = GA4Util.checkInPassengerViewModels.stream()
                                                .filter(e -> e.getPassengerIndex().equals(passenger.getIndex())).findFirst();
                                        THYProperties thyProperties = checkInPassengerViewModelOptional
                                                .flatMap(e -> e.getSeatsCheckInSummaryInfo().values().stream().findFirst())
                                                .map(SeatSelectionEvent::getViewModel)
                                                .map(SeatViewModel::getSeatProperties)
                                                .orElse(null);
                                        boolean isExtraSeat = checkInPassengerViewModelOptional.map(BasePassengerViewModel::isHasExtraSeat).orElse(false);
                                        if (thyProperties != null) {
                                            checkInSeatAsType = GA4Util.getCheckInSeatAsType(thyProperties, isExtraSeat);
                                        }
                                    }

                                    processCheckInEventBody(context, pageDataCheckIn, segment, userLoginStatus, flightItemName, routeType, ticketNumber, checkInTouchPoint, checkInEventName, checkInEventType, passengerSeatEmdInfo, checkInSeatAsType);
                                });
                            });
                        });
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Route label from the first departure to the last arrival. For example, IST-FRA then FRA-JFK
     * gives "IST-JFK". An empty list gives "none".
     */
    private static String getSegmentsItemName(List<THYBookingFlightSegment> flightSegments) {
        if (flightSegments.isEmpty()) return "none";

        return flightSegments.get(0).getDepartureAirportCode() + "-" + flightSegments.get(flightSegments.size() - 1).getArrivalAirportCode();
    }

    private static String getSegmentItemName(ArrayList<THYSegment> flightSegments) {
        if (flightSegments.isEmpty()) return "none";

        return flightSegments.get(0).getDepartureInformation().getAirportCode() + "-" + flightSegments.get(flightSegments.size() - 1).getArrivalInformation().getAirportCode();
    }

    /**
     * Either code empty gives "none". A null code throws.
     */
    private static String getSegmentItemName(String departureAirportCode, String arrivalAirportCode) {
        if (departureAirportCode.isEmpty() || arrivalAirportCode.isEmpty()) return "none";

        return departureAirportCode + "-" + arrivalAirportCode;
    }
}
