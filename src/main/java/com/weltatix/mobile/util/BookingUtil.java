/*
 * Static helpers for the booking flow that build network request objects from search input and
 * page state, and that read or adjust fare and segment data in availability responses. The
 * availability builders share one setup step in getAvailabilityBaseRequest, which derives the fare
 * family through getSelectedFareFamilyType. getOptionListRequest turns ports and dates into
 * ordered leg requests through getTHYOriginDestinationInformationReq and
 * getDefaultDepartureDateTime. The response-side helpers start from the selected price of the
 * first option, and use it to copy codes onto segments, assign brand codes or check operating
 * airlines. Several methods change the objects passed to them in place, so callers holding shared
 * page data see those changes.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.CheckAirTravelerRequest;
import com.weltatix.mobile.network.requests.CheckQuotaRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityMatrixRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetUpdatedAvailabilityRequest;
import com.weltatix.mobile.network.requests.PrePnrRHSOfferRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerAssistanceRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYMealOption;
import com.weltatix.mobile.network.requests.model.THYMealSegment;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYSpecialAssistanceUpdate;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.enums.RHSAdditionalServiceType;
import com.weltatix.mobile.network.responses.model.DuTaxBean;
import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.UpdatedAvailability;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.booking.util.model.BookingBundle;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.util.model.PreviousSearchItem;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.extensions.CollectionExtKt;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Holds only static methods and keeps no state, so every call works only on its arguments and on
 * the objects reachable from them.
 */
public final class BookingUtil {

    /**
     * The private constructor stops instantiation; callers use the static methods directly.
     */
    private BookingUtil() {
    }

    /**
     * @param passengers THYTravelerPassenger list
     * @return returns all EticketNumbers of passengers. If passenger do not have, returns an empty set
     */
    public static HashSet<String> getAllEticketNumbersOfPassengers(List<THYTravelerPassenger> passengers) {
        // The result is a HashSet, so a ticket number that two passengers share appears once. The
        // set is built fresh on every call, including the early empty return.
        HashSet<String> eTicketNumbers = new HashSet<>();
        if (CollectionUtil.isNullOrEmpty(passengers)) {
            return eTicketNumbers;
        }

        // Each list element is dereferenced, so the list must not hold null passengers. A
        // passenger with a null or empty ticket list is skipped.
        for (THYTravelerPassenger passenger : passengers) {
            if (!CollectionUtil.isNullOrEmpty(passenger.getETicketNumbers())) {
                eTicketNumbers.addAll(passenger.getETicketNumbers());
            }
        }
        return eTicketNumbers;
    }

    public static <T extends GetAvailabilityBaseRequest> void getAvailabilityBaseRequest(
            T request,
            TripType tripType,
            ModuleType moduleType,
            boolean isDomestic,
            Boolean isBusinessSelected,
            boolean isTapToCancelEnable,
            ArrayList<THYPassengerTypeReq> passengerTypeReqs) {
        // Tap-to-cancel is always switched on here. The isTapToCancelEnable flag goes to
        // cancelOnDestroy instead, so the two settings are independent.
        request.setTapToCancelEnable(true);
        // SPA is false only for the reissue module and true for every other module type.
        request.setSpa(moduleType != ModuleType.REISSUE);
        request.setCancelOnDestroy(isTapToCancelEnable);
        request.setPassengerTypeList(passengerTypeReqs);
        request.setTripType(tripType.getValue());
        // The fare family is derived and may be null, because getSelectedFareFamilyType returns
        // null for domestic trips and for trip types it does not list. tripType must be non-null,
        // since it is dereferenced here and on the line above.
        request.setFareFamily(getSelectedFareFamilyType(tripType, isDomestic, isBusinessSelected));
        request.setDomestic(isDomestic);
    }

    public static GetAvailabilityRequest getAvailabilityRequest(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList,
                                                                ModuleType moduleType,
                                                                TripType tripType,
                                                                boolean isDomestic,
                                                                Boolean isBusinessSelected,
                                                                ArrayList<THYPassengerTypeReq> passengerTypeList,
                                                                String fareFamily,
                                                                boolean extraSeatSelected,
                                                                ReissueActionType reissueActionType, String brandCode,
                                                                boolean isDomesticBeforeReissue,
                                                                String irrAwardTicketFareClassCode,
                                                                Boolean isAward) {
        // Builds a plain availability request in three layers. The shared base setup runs first,
        // then the leg list and reissue data are added, then the fare family and transaction type
        // are overridden.
        final GetAvailabilityRequest availabilityRequest = new GetAvailabilityRequest();

        // The base call runs first because the lines after it overwrite the fare family it
        // derives. Reordering them would let the derived value win.
        BookingUtil.getAvailabilityBaseRequest(availabilityRequest, tripType, moduleType, isDomestic, isBusinessSelected, true, passengerTypeList);

        availabilityRequest.setOriginDestinationInformationList(originDestinationInformationList);
        availabilityRequest.setModuleType(moduleType);
        availabilityRequest.setReissueActionType(reissueActionType);
        availabilityRequest.setDomesticBeforeReissue(isDomesticBeforeReissue);
        availabilityRequest.setBrandCode(brandCode);
        availabilityRequest.setExtraSeatSelected(extraSeatSelected);

        // A caller-supplied fare family replaces the derived one. For example, an international
        // business search first gets the business fare type, and a non-null fareFamily then
        // replaces it.
        if (fareFamily != null) {
            availabilityRequest.setFareFamily(fareFamily);
        }

        // A non-empty award fare class code has the last word on the fare family: it replaces both
        // the derived value and any fareFamily argument, and it also marks the request as an award
        // ticket.
        if (irrAwardTicketFareClassCode != null && !irrAwardTicketFareClassCode.isEmpty()) {
            availabilityRequest.setTransactionType(TransactionType.AWARD_TICKET);
            availabilityRequest.setFareFamily(irrAwardTicketFareClassCode);
        }

        // isAward is a Boolean that is unboxed here, so it must be non-null. It only adds the
        // award transaction type and leaves the fare family as the lines above set it.
        if (isAward) {
            availabilityRequest.setTransactionType(TransactionType.AWARD_TICKET);
        }

        return availabilityRequest;
    }

    public static GetUpdatedAvailabilityRequest getUpdatedAvailabilityRequest(final UpdatedAvailability updatedAvailability,
                                                                              int nonInfantPassengerCount,
                                                                              DuTaxBean duTaxBean,
                                                                              TripType tripType,
                                                                              Boolean isDomestic,
                                                                              Boolean isBusinessSelected,
                                                                              ArrayList<THYPassengerTypeReq> passengerTypeReqs,
                                                                              boolean isExtraSeatSelected,
                                                                              ArrayList<THYBookingFlightSegment> flightSegments,
                                                                              ArrayList<THYOriginDestinationInformationReq> originDestinationInformationReqs) {
        // Builds the follow-up availability request from the ids of an earlier selection. It does
        // not run the shared base setup, so tap-to-cancel, SPA and trip type are not set here.
        final GetUpdatedAvailabilityRequest updatedAvailabilityRequest;
        updatedAvailabilityRequest = new GetUpdatedAvailabilityRequest();
        // Session id, inbound and outbound flight ids, page ticket and recommendation id are
        // copied one by one from the UpdatedAvailability, which getUpdatedAvailability can produce
        // from a selected leg.
        updatedAvailabilityRequest.setSessionId(updatedAvailability.getSessionId());
        updatedAvailabilityRequest.setInboundFlightId(updatedAvailability.getInboundFlightId());
        updatedAvailabilityRequest.setOutboundFlightId(updatedAvailability.getOutboundFlightId());
        updatedAvailabilityRequest.setPageTicket(updatedAvailability.getPageTicket());
        updatedAvailabilityRequest.setRecommendationId(updatedAvailability.getRecommendationId());
        updatedAvailabilityRequest.setDuTaxBean(duTaxBean);
        updatedAvailabilityRequest.setExtraSeatSelected(isExtraSeatSelected);
        updatedAvailabilityRequest.setNonInfantPassengerCount(nonInfantPassengerCount);
        // isDomestic is a Boolean unboxed into the boolean parameter of getSelectedFareFamilyType,
        // so a null value throws here.
        updatedAvailabilityRequest.setFareFamily(getSelectedFareFamilyType(tripType, isDomestic, isBusinessSelected));
        updatedAvailabilityRequest.setPassengerTypes(passengerTypeReqs);
        updatedAvailabilityRequest.setFlightSegments(flightSegments);
        updatedAvailabilityRequest.setOriginDestinationInformationList(originDestinationInformationReqs);

        return updatedAvailabilityRequest;
    }

    public static GetAvailabilityRequest getAvailabilityRequest(boolean isReturn,
                                                                UpdatedAvailability updatedAvailability,
                                                                ModuleType moduleType,
                                                                TripType tripType,
                                                                boolean isDomestic,
                                                                Boolean isBusinessSelected,
                                                                ArrayList<THYPassengerTypeReq> passengerTypeReqs, THYPort departurePort, THYPort arrivalPort,
                                                                Date departureDate, Date arrivalDate, boolean extraSeatSelected, boolean isPremium) {
        // Builds a plain availability request for a route given as ports and dates, and carries
        // the ids of a previous selection with it.
        final GetAvailabilityRequest availabilityRequest;
        availabilityRequest = new GetAvailabilityRequest();

        getAvailabilityBaseRequest(availabilityRequest, tripType, moduleType, isDomestic, isBusinessSelected, true, passengerTypeReqs);

        // The leg list is built with isMatrix false, so no date windows are set. With isReturn
        // true the list holds only the reversed leg, which flies from arrivalPort back to
        // departurePort on arrivalDate.
        availabilityRequest.setOriginDestinationInformationList(getOptionListRequest(isReturn, departurePort, arrivalPort, tripType, departureDate, arrivalDate, false));
        availabilityRequest.setUpdatedAvailability(updatedAvailability);
        availabilityRequest.setExtraSeatSelected(extraSeatSelected);
        availabilityRequest.setPremium(isPremium);
        return availabilityRequest;
    }

    public static GetAvailabilityBaseRequest getAvailabilityRequest(boolean isReturn, THYPort
            departurePort, THYPort arrivalPort, Date departureDate, Date arrivalDate, boolean isMatrix,
                                                                    ModuleType moduleType, TripType tripType, boolean isDomestic, boolean isBusinessSelected,
                                                                    ArrayList<THYPassengerTypeReq> passengerTypeReqs, boolean extraSeatSelected, boolean isPremium) {
        // The request type is chosen before anything is set on it. A matrix request is made only
        // when a matrix was asked for and the trip is round-trip.
        GetAvailabilityBaseRequest availabilityRequest = null;
        if (isMatrix && tripType.isRoundTrip()) {
            availabilityRequest = new GetAvailabilityMatrixRequest();
        } else {
            availabilityRequest = new GetAvailabilityRequest();
        }
        // isMatrix is passed on as given, so a one-way search with isMatrix true gets a plain
        // request whose leg still carries the date windows of 2 before and 2 after.
        final ArrayList<THYOriginDestinationInformationReq> THYOriginDestinationInformationList = getOptionListRequest(isReturn, departurePort, arrivalPort, tripType, departureDate, arrivalDate, isMatrix);

        BookingUtil.getAvailabilityBaseRequest(availabilityRequest, tripType, moduleType, isDomestic, isBusinessSelected, true, passengerTypeReqs);
        availabilityRequest.setOriginDestinationInformationList(THYOriginDestinationInformationList);
        // Domestic and passenger list are set again to the same values the base call just wrote,
        // so the result does not change if these lines are moved.
        availabilityRequest.setDomestic(isDomestic);
        availabilityRequest.setExtraSeatSelected(extraSeatSelected);
        availabilityRequest.setPremium(isPremium);
        availabilityRequest.setPassengerTypeList(passengerTypeReqs);

        return availabilityRequest;
    }

    /**
     * Flattens the flight segments of the page's legs into one list for an ancillary offer
     * request, keeping their order: leg by leg, option by option, segment by segment.
     */
    public static PrePnrRHSOfferRequest createPrePnrOfferRequest(BasePage pageData, RHSAdditionalServiceType rhsAdditionalServiceType) {
        final ArrayList<THYOriginDestinationInformation> originDestinationInformationList = pageData.getAllInformation();
        final ArrayList<THYBookingFlightSegment> flightSegmentList = new ArrayList<>();

        if (originDestinationInformationList != null && !originDestinationInformationList.isEmpty()) {
            // The option list of each leg and the segment list of each option are iterated
            // directly, so both must be non-null. Only null segment entries are skipped.
            for (THYOriginDestinationInformation originDestinationInformation : originDestinationInformationList) {
                for (THYOriginDestinationOption originDestinationOption : originDestinationInformation.getOriginDestinationOptions()) {
                    for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                        if (flightSegment != null) {
                            flightSegmentList.add(flightSegment);
                        }
                    }
                }
            }
        }

        final ArrayList<THYPassengerTypeReq> passengerTypeList = pageData.getPassengerTypes();
        // Source and module are sent as the enum names IN_FLOW and BOOKING, whatever module the
        // page actually belongs to.
        return new PrePnrRHSOfferRequest(pageData.getCurrencyCode(),
                SourceType.IN_FLOW.name(),
                ModuleType.BOOKING.name(),
                flightSegmentList,
                passengerTypeList,
                rhsAdditionalServiceType);
    }

    /**
     * Chooses the flight list layout. Domestic is checked first; for international trips a student
     * fare wins over the cabin choice, and the business or economy split is made only for round
     * trips.
     */
    public static FlightListType getFlightListType(BasePage basePage) {
        if (basePage.isDomesticFlight()) {
            return FlightListType.DOMESTIC;
        } else {
            // On an international trip that is not round-trip, the business flag is not looked at,
            // so a one-way business search without a student fare still gets INTERNATIONAL.
            if (!basePage.getTripType().isRoundTrip()) {
                if (basePage.isPassengerTypeStudent()) {
                    return FlightListType.INTERNATIONAL_STUDENT;
                } else {
                    return FlightListType.INTERNATIONAL;
                }
            } else {
                if (basePage.isPassengerTypeStudent()) {
                    return FlightListType.INTERNATIONAL_STUDENT;
                } else {
                    if (basePage.isBusinessSelected()) {
                        return FlightListType.INTERNATIONAL_BUSINESS;
                    } else {
                        return FlightListType.INTERNATIONAL_ECONOMY;
                    }
                }
            }
        }
    }

    /**
     * Trims the option list for a "show more" display. The list passed in is returned unchanged,
     * as the same instance, when the limit is null or the list is not longer than the limit.
     */
    public static ArrayList<THYOriginDestinationOption> getLimitedFlights(ArrayList<THYOriginDestinationOption>
                                                                                  thyOriginDestinationOptions, Integer limit) {
        if (limit == null || !isShowMoreFlightsVisible(thyOriginDestinationOptions, limit)) {
            return thyOriginDestinationOptions;
        }

        // This point is reached only when size is greater than limit, so indexes 0 to limit-1
        // exist. For example, 12 options and limit 10 give a new list of the first 10, while 10
        // options and limit 10 return the original list.
        ArrayList<THYOriginDestinationOption> flightList = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            flightList.add(thyOriginDestinationOptions.get(i));
        }

        return flightList;
    }

    public static boolean isShowMoreFlightsVisible(ArrayList<THYOriginDestinationOption> thyOriginDestinationOptions, int showMoreFlightOverLimit) {
        // The comparison is strict, so a list exactly at the limit reports false. A null or empty
        // list reports false for any limit.
        if (!CollectionUtil.isNullOrEmpty(thyOriginDestinationOptions) && thyOriginDestinationOptions.size() > showMoreFlightOverLimit) {
            return true;
        }

        return false;
    }

    /**
     * Returns the fare family code only for international searches of the three listed trip types.
     * Domestic searches, and any other trip type, get null, which callers pass on as the request's
     * fare family.
     */
    public static String getSelectedFareFamilyType(TripType tripType, boolean isDomestic, Boolean isBusinessSelected) {
        if ((tripType == TripType.ROUNDTRIP || tripType.isOneWay() || tripType.isMultiCity()) && !isDomestic) {
            // A null business flag counts as not selected, so an international search with null
            // gets the economy fare type.
            if (isBusinessSelected != null && isBusinessSelected) {
                return FareFamilyType.BUSINESS.getFareType();
            } else {
                return FareFamilyType.ECONOMY.getFareType();
            }
        }

        return null;
    }

    /**
     * With isReturn the two ports are swapped, so the same pair of arguments describes either the
     * outbound leg or the leg back.
     */
    public static THYOriginDestinationInformationReq getTHYOriginDestinationInformationReq(boolean isReturn, THYPort departurePort, THYPort arrivalPort) {
        final THYOriginDestinationInformationReq THYOriginDestinationInformation = new THYOriginDestinationInformationReq();
        if (isReturn) {
            THYOriginDestinationInformation.setDeparturePortInfo(arrivalPort);
            THYOriginDestinationInformation.setArrivalPortInfo(departurePort);
        } else {
            THYOriginDestinationInformation.setDeparturePortInfo(departurePort);
            THYOriginDestinationInformation.setArrivalPortInfo(arrivalPort);

        }
        return THYOriginDestinationInformation;
    }

    public static ArrayList<THYOriginDestinationInformationReq> getOptionListRequest(boolean isReturn,
                                                                                     THYPort departurePort,
                                                                                     THYPort arrivalPort,
                                                                                     TripType tripType,
                                                                                     Date depDate,
                                                                                     Date retDate,
                                                                                     boolean isMatrix) {
        // The return leg stays null unless the trip is ROUNDTRIP. The outbound leg is always
        // built, even when only the return leg ends up in the list.
        THYOriginDestinationInformationReq departureTHYOriginDestinationInformation;
        THYOriginDestinationInformationReq returnTHYOriginDestinationInformation = null;

        departureTHYOriginDestinationInformation = getTHYOriginDestinationInformationReq(false,
                departurePort, arrivalPort);
        THYDepartureDateTimeReq departureDepartureDateTime = getDefaultDepartureDateTime(false, depDate, retDate);

        // A matrix search widens each leg's date by a window of 2 before and 2 after. Both legs
        // get the same window.
        if (isMatrix) {
            departureDepartureDateTime.setWindowAfter(2);
            departureDepartureDateTime.setWindowBefore(2);
        }

        departureTHYOriginDestinationInformation.setDepartureDateTime(departureDepartureDateTime);

        // Only ROUNDTRIP builds a second leg. It is the reversed port pair with the return date,
        // taken through getDefaultDepartureDateTime(true, ...).
        if (tripType == TripType.ROUNDTRIP) {
            returnTHYOriginDestinationInformation = getTHYOriginDestinationInformationReq(true,
                    departurePort, arrivalPort);
            THYDepartureDateTimeReq returnDepartureDateTime = getDefaultDepartureDateTime(true, depDate, retDate);

            if (isMatrix) {
                returnDepartureDateTime.setWindowAfter(2);
                returnDepartureDateTime.setWindowBefore(2);
            }

            returnTHYOriginDestinationInformation.setDepartureDateTime(returnDepartureDateTime);
        }

        final ArrayList<THYOriginDestinationInformationReq> THYOriginDestinationInformationList = new ArrayList<>();
        // With isReturn the list carries only the return leg. Otherwise it carries the outbound
        // leg, followed by the return leg on round trips.
        if (isReturn) {
            THYOriginDestinationInformationList.add(returnTHYOriginDestinationInformation);
        } else {
            THYOriginDestinationInformationList.add(departureTHYOriginDestinationInformation);
            if (tripType == TripType.ROUNDTRIP) {
                THYOriginDestinationInformationList.add(returnTHYOriginDestinationInformation);
            }
        }

        // Legs are ordered by departure date ascending, so a return date earlier than the
        // departure date moves the return leg to the front. A pair with any missing date compares
        // as equal and keeps its order, since Collections.sort is stable.
        Collections.sort(THYOriginDestinationInformationList, (one, two) -> {
            if (one.getDepartureDateTime() != null && two.getDepartureDateTime() != null
                    && one.getDepartureDateTime().getDepartureDate() != null && two.getDepartureDateTime().getDepartureDate() != null) {
                return one.getDepartureDateTime().getDepartureDate().compareTo(two.getDepartureDateTime().getDepartureDate());
            } else {
                return 0;
            }
        });

        return THYOriginDestinationInformationList;
    }

    public static ArrayList<THYOriginDestinationInformationReq> getOptionListRequest(boolean isReturn,
                                                                                     THYPort departurePort,
                                                                                     THYPort arrivalPort,
                                                                                     TripType tripType,
                                                                                     Date depDate,
                                                                                     Date retDate,
                                                                                     boolean isMatrix,
                                                                                     boolean isStopOver) {
        // Same construction as the seven-argument overload, except that isStopOver also adds the
        // reversed leg when the trip is not round-trip.
        THYOriginDestinationInformationReq departureTHYOriginDestinationInformation;
        THYOriginDestinationInformationReq returnTHYOriginDestinationInformation = null;

        departureTHYOriginDestinationInformation = getTHYOriginDestinationInformationReq(false,
                departurePort, arrivalPort);
        THYDepartureDateTimeReq departureDepartureDateTime = getDefaultDepartureDateTime(false, depDate, retDate);

        if (isMatrix) {
            departureDepartureDateTime.setWindowAfter(2);
            departureDepartureDateTime.setWindowBefore(2);
        }

        departureTHYOriginDestinationInformation.setDepartureDateTime(departureDepartureDateTime);

        // A stopover builds the reversed leg with the return date whatever the trip type, so a
        // one-way stopover search sends two legs.
        if (tripType == TripType.ROUNDTRIP || isStopOver) {
            returnTHYOriginDestinationInformation = getTHYOriginDestinationInformationReq(true,
                    departurePort, arrivalPort);
            THYDepartureDateTimeReq returnDepartureDateTime = getDefaultDepartureDateTime(true, depDate, retDate);

            if (isMatrix) {
                returnDepartureDateTime.setWindowAfter(2);
                returnDepartureDateTime.setWindowBefore(2);
            }

            returnTHYOriginDestinationInformation.setDepartureDateTime(returnDepartureDateTime);
        }

        final ArrayList<THYOriginDestinationInformationReq> THYOriginDestinationInformationList = new ArrayList<>();
        if (isReturn) {
            THYOriginDestinationInformationList.add(returnTHYOriginDestinationInformation);
        } else {
            THYOriginDestinationInformationList.add(departureTHYOriginDestinationInformation);
            if (tripType == TripType.ROUNDTRIP || isStopOver) {
                THYOriginDestinationInformationList.add(returnTHYOriginDestinationInformation);
            }
        }
        // Stopover lists are not sorted, so their legs stay in insertion order, outbound first and
        // the reversed leg second, whatever their dates.
        if (!isStopOver) {
            Collections.sort(THYOriginDestinationInformationList, (one, two) -> {
                if (one.getDepartureDateTime() != null && two.getDepartureDateTime() != null
                        && one.getDepartureDateTime().getDepartureDate() != null && two.getDepartureDateTime().getDepartureDate() != null) {
                    return one.getDepartureDateTime().getDepartureDate().compareTo(two.getDepartureDateTime().getDepartureDate());
                } else {
                    return 0;
                }
            });
        }
        return THYOriginDestinationInformationList;
    }

    /**
     * Wraps one of the two dates in a new date-time request. The windows are left unset, and
     * callers add them for matrix searches.
     */
    private static THYDepartureDateTimeReq getDefaultDepartureDateTime(boolean isReturn, Date departureDate, Date returnDate) {
        final THYDepartureDateTimeReq departureDateTime = new THYDepartureDateTimeReq();
        if (isReturn) {
            departureDateTime.setDepartureDate(returnDate);
        } else {
            departureDateTime.setDepartureDate(departureDate);
        }
        return departureDateTime;
    }

    /**
     * Captures the ids of a leg selection, so that later requests can refer to it.
     * getUpdatedAvailabilityRequest and the port-based getAvailabilityRequest take the result.
     */
    public static UpdatedAvailability getUpdatedAvailability(String sessionId, THYOriginDestinationInformation
            originDestinationInformation, String pageTicket) {

        final UpdatedAvailability availability = new UpdatedAvailability();
        availability.setSessionId(sessionId);
        // The inbound id, outbound id and recommendation id are all read from the same information
        // object through FlightUtil.
        availability.setInboundFlightId(FlightUtil.getInboundFlightId(originDestinationInformation));
        availability.setOutboundFlightId(FlightUtil.getOptionId(originDestinationInformation));
        availability.setPageTicket(pageTicket);
        availability.setRecommendationId(FlightUtil.getSelectedOptionRecommendationId(originDestinationInformation));
        return availability;
    }


    /**
     * Maps the source of a search to the module that started the flow. CHECKIN_BANNER maps to
     * CHECK_IN, and any source not listed falls through to AWARD_TICKET.
     */
    public static FlowStarterModule getFlowType(SourceType sourceType) {
        // Switching on an enum throws a NullPointerException when sourceType is null, so callers
        // must pass a value.
        switch (sourceType) {
            case MENU:
                return FlowStarterModule.MENU;
            case BANNER:
                return FlowStarterModule.BANNER;
            case REISSUE:
                return FlowStarterModule.REISSUE;
            case PAY_AND_FLY:
                return FlowStarterModule.PAY_AND_FLY;
            case MANAGE_FLIGHT:
                return FlowStarterModule.MANAGE_FLIGHT;
            case CHECKIN_BANNER:
                return FlowStarterModule.CHECK_IN;
            case BOOKING:
                return FlowStarterModule.BOOKING;
            default:
                return FlowStarterModule.AWARD_TICKET;
        }
    }

    /**
     * Fills a traveler check request from passenger and booking identifiers. Source and module are
     * sent as their enum names, so both must be non-null.
     */
    public static CheckAirTravelerRequest getCheckAirTravelerRequest(String lastName, String eTicketNumber, String pnrNumber,
                                                                     SourceType sourceType, ModuleType moduleType) {
        final CheckAirTravelerRequest request = new CheckAirTravelerRequest();
        request.setLastName(lastName);
        request.setETicketNumber(eTicketNumber);
        request.setPnr(pnrNumber);
        request.setSourceType(sourceType.name());
        request.setModuleType(moduleType.name());

        return request;
    }

    /**
     * Looks only at the first option of the leg and returns its first price marked as selected. It
     * returns null when the leg is null, has no options, has no price list or has no selected
     * price.
     */
    public static THYBookingPriceInfo getSelectedBookingPriceInfo(THYOriginDestinationInformation originDestinationInformation) {
        // The option list must be non-null, because isEmpty is called on it without a null check.
        if (originDestinationInformation != null && !originDestinationInformation.getOriginDestinationOptions().isEmpty() &&
                originDestinationInformation.getOriginDestinationOptions().get(0).getBookingPriceInfos() != null) {
            for (THYBookingPriceInfo thyBookingPriceInfo : originDestinationInformation.getOriginDestinationOptions().get(0).getBookingPriceInfos()) {
                if (thyBookingPriceInfo.isSelectedPrice()) {
                    return thyBookingPriceInfo;
                }
            }
        }
        return null;
    }

    /* Copies the inbound selection's international outbound fare basis and booking class codes onto the outbound flight */
    public static void updateBookingPriceInfo(THYOriginDestinationInformation outbound, THYOriginDestinationInformation inbound) {
        // Every step runs inside a catch-all, so any exception ends the method quietly. Changes
        // already made before the failure stay in place, for example price lists set with no
        // segment updated.
        try {
            // Both selections are read before anything is written, and nothing changes unless both
            // legs have a selected price.
            final THYBookingPriceInfo secondFlightSelectedBookingPriceInfo = getSelectedBookingPriceInfo(inbound);
            final THYBookingPriceInfo firstFlightSelectedBookingPriceInfo = getSelectedBookingPriceInfo(outbound);

            if (firstFlightSelectedBookingPriceInfo != null && secondFlightSelectedBookingPriceInfo != null) {
                // The selected outbound price receives the inbound price's international outbound
                // lists. The per-segment loop below reads from the same lists.
                firstFlightSelectedBookingPriceInfo.setResBookDesigCodeList(secondFlightSelectedBookingPriceInfo.getInternationalOutboundResBookDesigCodeList());
                firstFlightSelectedBookingPriceInfo.setFareBasisCodeList(secondFlightSelectedBookingPriceInfo.getInternationalOutboundFareBasisCodeList());

                if (!outbound.getOriginDestinationOptions().isEmpty() &&
                        outbound.getOriginDestinationOptions().get(0).getFlightSegments() != null) {
                    // Codes are matched to segments by index, and each assignment runs only while
                    // the index is inside that code list. For example, 3 segments and 2 fare basis
                    // codes update segments 0 and 1, and segment 2 keeps its own code.
                    for (int i = 0; i < outbound.getOriginDestinationOptions().get(0).getFlightSegments().size(); i++) {
                        THYBookingFlightSegment bookingFlightSegment = outbound.getOriginDestinationOptions().get(0).getFlightSegments().get(i);

                        if (i < secondFlightSelectedBookingPriceInfo.getInternationalOutboundFareBasisCodeList().size()) {
                            bookingFlightSegment.setFareBasisCode(secondFlightSelectedBookingPriceInfo.getInternationalOutboundFareBasisCodeList().get(i));
                        }
                        if (i < secondFlightSelectedBookingPriceInfo.getInternationalOutboundResBookDesigCodeList().size()) {
                            bookingFlightSegment.setResBookDesigCode(secondFlightSelectedBookingPriceInfo.getInternationalOutboundResBookDesigCodeList().get(i));
                        }
                    }
                }
            }
        } catch (Exception exp) {

        }
    }

    /**
     * Reports whether any segment of any option is operated by an airline other than the one named
     * by OperatingAirlineType.TK.
     */
    public static boolean hasFlightDifferentAirline(ArrayList<THYOriginDestinationOption> thyOriginDestinationOptionList) {
        if (thyOriginDestinationOptionList != null) {
            for (THYOriginDestinationOption thyOriginDestinationOption : thyOriginDestinationOptionList) {
                final ArrayList<THYBookingFlightSegment> flightSegments = thyOriginDestinationOption.getFlightSegments();
                if (flightSegments != null) {
                    for (THYBookingFlightSegment thyFlightSegment : flightSegments) {
                        // Null segments and segments with no operating airline code are skipped,
                        // so they never make the result true. Null or empty input gives false.
                        if (thyFlightSegment != null &&
                                thyFlightSegment.getOperatingAirlineCode() != null &&
                                !thyFlightSegment.getOperatingAirlineCode().equals(OperatingAirlineType.TK.name())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * mapping brand codes with flight segment information from available brand codes arrays
     */
    public static void setBrandCodeBySegment(THYOriginDestinationOption option) {
        // Returns without change when there is no option or it has no price list.
        if (option == null || CollectionUtil.isNullOrEmpty(option.getBookingPriceInfos()))
            return;

        // Finds the index of the first price marked as selected; it stays -1 when none is marked,
        // and nothing is assigned in that case.
        int selectedIndex = -1;
        for (int index = 0; index < option.getBookingPriceInfos().size(); index++) {
            THYBookingPriceInfo bookingPriceInfo = option.getBookingPriceInfos().get(index);
            if (bookingPriceInfo != null && bookingPriceInfo.isSelectedPrice()) {
                selectedIndex = index;
                break;
            }
        }
        if (selectedIndex > -1) {
            ArrayList<String> brandCodeListBySegment = option.getBookingPriceInfos().get(selectedIndex).getBrandCodeListBySegment();
            if (!CollectionUtil.isNullOrEmpty(brandCodeListBySegment)) {
                // Brand codes are assigned by position: segment i gets entry i. The flight segment
                // list must be non-null, and the brand list must have at least as many entries as
                // there are segments, or the get call throws.
                for (int index = 0; index < option.getFlightSegments().size(); index++) {
                    option.getFlightSegments().get(index).setBrandCode(brandCodeListBySegment.get(index));
                }
            }
        }
    }

    public static GetAvailabilityBaseRequest getAvailabilityMatrixRequest(String fareFamily,
                                                                          ArrayList<THYPassengerTypeReq> thyPassengerTypeReqList,
                                                                          ArrayList<THYOriginDestinationInformationReq> THYOriginDestinationInformationList,
                                                                          String tripType,
                                                                          boolean isSpa,
                                                                          int stringResId,
                                                                          boolean isDomestic) {

        // Builds a matrix request directly from ready-made values without the shared base setup.
        // The fare family is taken as given rather than derived, and the trip type is already a
        // string.
        final GetAvailabilityMatrixRequest request = new GetAvailabilityMatrixRequest();
        // Tap-to-cancel is always on, as in the base setup, but cancelOnDestroy and the extra-seat
        // and premium flags are not set here.
        request.setTapToCancelEnable(true);
        request.setFareFamily(fareFamily);
        request.setPassengerTypeList(thyPassengerTypeReqList);
        request.setOriginDestinationInformationList(THYOriginDestinationInformationList);
        request.setTripType(tripType);
        request.setSpa(isSpa);
        request.setStringResId(stringResId);
        request.setDomestic(isDomestic);

        return request;
    }

    /**
     * Picks the legs that later steps work on. The branches are tried in order and the first match
     * wins. Several branches wrap each option in its own new information object, one per option.
     */
    public static ArrayList<THYOriginDestinationInformation> selectTHYInformation(BasePage basePage,
                                                                                  Boolean fromCurrencyChangeFlow) {
        // A multi-city booking with fare options present gets one information object per fare
        // option, instead of the page's own leg list.
        if (basePage instanceof PageDataBooking && basePage.getTripType() == TripType.MULTICITY && !CollectionUtil.isNullOrEmpty(basePage.getFaresResponseOptionList())) {
            final ArrayList<THYOriginDestinationInformation> informationList = new ArrayList<>();
            for (THYOriginDestinationOption option : basePage.getFaresResponseOptionList()) {
                THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
                optionList.add(option);
                information.setOriginDestinationOptions(optionList);
                informationList.add(information);
            }
            return informationList;
        } else if (fromCurrencyChangeFlow && basePage.isAward() && !CollectionUtil.isNullOrEmpty(basePage.getAwardSelectedFareClass())) {
            ArrayList<THYOriginDestinationInformation> information = basePage.getAllInformation();
            for (THYOriginDestinationInformation informationItem : information) {
                if (!informationItem.getOriginDestinationOptions().isEmpty() && !informationItem.getOriginDestinationOptions().get(0).getFlightSegments().isEmpty()) {
                    // Only the first segment of the first option of each leg is changed, and only
                    // when it already has a non-empty fare basis code. Every leg receives the
                    // first award fare class in the list.
                    if (!informationItem.getOriginDestinationOptions().get(0).getFlightSegments().get(0).getFareBasisCode().isEmpty()) {
                        informationItem.getOriginDestinationOptions().get(0).getFlightSegments().get(0).setFareBasisCode(basePage.getAwardSelectedFareClass().get(0));
                    }
                }
            }
            return information;
        } else if (basePage instanceof PageDataCheckIn && !CollectionUtil.isNullOrEmpty(basePage.getOptionListForSpeq())) {
            final ArrayList<THYOriginDestinationInformation> informationList = new ArrayList<>();
            for (THYOriginDestinationOption option : basePage.getOptionListForSpeq()) {
                THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
                optionList.add(option);
                information.setOriginDestinationOptions(optionList);
                informationList.add(information);
            }
            return informationList;
        } else if (basePage instanceof PageDataCheckIn && !CollectionUtil.isNullOrEmpty(basePage.getOptionListForBaggage())) {
            final ArrayList<THYOriginDestinationInformation> informationList = new ArrayList<>();
            for (THYOriginDestinationOption option : basePage.getOptionListForBaggage()) {
                THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
                optionList.add(option);
                information.setOriginDestinationOptions(optionList);
                informationList.add(information);
            }
            return informationList;
        } else if (basePage instanceof PageDataCheckIn && !CollectionUtil.isNullOrEmpty(basePage.getOptionListForCip())) {
            final ArrayList<THYOriginDestinationInformation> informationList = new ArrayList<>();
            for (THYOriginDestinationOption option : basePage.getOptionListForCip()) {
                THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
                optionList.add(option);
                information.setOriginDestinationOptions(optionList);
                informationList.add(information);
            }
            return informationList;
        } else {
            // Any other page, or a check-in page with all three lists empty, falls back to the
            // page's full information list.
            return basePage.getAllInformation();
        }
    }

    /**
     * Bu method, recent searchlerden airportları listeden bularak booking searchteki item için bookingBundle oluşturuyor.
     */
    public static BookingBundle getBookingBundleFromPreviousFlightSearch(PreviousSearchItem previousSearches) {
        // The stored ports are first resolved through getPortFromList, so the bundle carries the
        // current airport entries where a lookup finds them.
        FlightItem flightItem = new FlightItem();
        flightItem.setSelectedFrom(getPortFromList(previousSearches.getDeparturePort()));
        flightItem.setSelectedTo(getPortFromList(previousSearches.getArrivalPort()));
        flightItem.setCabinType(previousSearches.getCabinType());
        flightItem.setExtraSeatSelected(previousSearches.isExtraSeatSelected());

        flightItem.setDepartureDate(previousSearches.getDepartureDate());
        // The return date is copied only for ROUNDTRIP, so other trip types leave it unset.
        // getTripType must be non-null, because equals is called on it.
        if (previousSearches.getTripType().equals(TripType.ROUNDTRIP)) {
            flightItem.setReturnDate(previousSearches.getReturnDate());
        }

        BookingBundle bookingBundle = new BookingBundle();
        bookingBundle.setFlight(flightItem);
        // The stored cabin type fills both the flight's cabin and the bundle's fare family.
        bookingBundle.setFareFamily(previousSearches.getCabinType());
        bookingBundle.setExtraSeatSelected(previousSearches.isExtraSeatSelected());
        bookingBundle.setTripType(previousSearches.getTripType());
        bookingBundle.setPassengerTypes(previousSearches.getPassengerTypes());
        return bookingBundle;
    }

    /**
     * Resolves a saved port to an entry from the airport lookup. A port flagged as multiple is
     * looked up by its city code, and any other port by its own code.
     */
    public static THYPort getPortFromList(THYPort port) {
        if (port != null) {
            THYPort selectedPort = AirportUtil.getAirport(port.isMultiple() ? port.getCity().getCityCode() : port.getCode());
            if (selectedPort != null) {
                return selectedPort;
            }
        }
        // Returns the port passed in, unchanged, when it is null or when the lookup finds nothing.
        return port;
    }

    /**
     * Returns the segment list of the first option, as held by that option, or null when there is
     * no information, no option or a null first option.
     */
    public static ArrayList<THYBookingFlightSegment> getFlightSegments(THYOriginDestinationInformation informationForBaggage) {
        if (informationForBaggage != null &&
                !CollectionUtil.isNullOrEmpty(informationForBaggage.getOriginDestinationOptions()) &&
                informationForBaggage.getOriginDestinationOptions().get(0) != null) {
            return informationForBaggage.getOriginDestinationOptions().get(0).getFlightSegments();
        }
        return null;
    }

    /**
     * Wraps the given segment list in a quota check request; nothing is filtered.
     */
    public static CheckQuotaRequest createCheckQuotaRequest(ArrayList<THYBookingFlightSegment> flightSegmentList) {
        CheckQuotaRequest request = new CheckQuotaRequest();
        request.setFlightSegmentList(flightSegmentList);
        return request;
    }

    public static UpdatePassengerAssistanceRequest createUpdatePassengerAssistanceRequest(String pnrNumber,
                                                                                          String lastName,
                                                                                          String passengerIndex,
                                                                                          THYSpecialAssistanceUpdate specialAssistanceUpdate,
                                                                                          List<THYBookingFlightSegment> flightSegmentList) {
        UpdatePassengerAssistanceRequest request = new UpdatePassengerAssistanceRequest();
        request.setPnrNumber(pnrNumber);
        request.setLastName(lastName);
        request.setPassengerIndex(passengerIndex);
        request.setSpecialAssistanceUpdate(specialAssistanceUpdate);

        // The origin-destination option of the request is not the segment list itself; it is a
        // meal option built from it by createMealOption.
        request.setOriginDestinationOption(createMealOption(flightSegmentList));

        return request;
    }

    /**
     * Builds a meal option holding one entry per segment where SSR selection is available. Each
     * entry carries only that segment's rph. The list must be non-null, and when no segment
     * qualifies the option is returned with no segments.
     */
    private static THYMealOption createMealOption(List<THYBookingFlightSegment> flightSegmentList) {
        THYMealOption mealOption = new THYMealOption();
        for (THYBookingFlightSegment segment : flightSegmentList) {
            if (segment.isSsrSelectionAvailable()) {
                THYMealSegment mealSegment = new THYMealSegment();
                mealSegment.setRph(segment.getRph());
                mealOption.addFlightSegment(mealSegment);
            }
        }
        return mealOption;
    }

    /**
     * @return Key: brandCode - Value: milesPercentage
     */

    public static HashMap<String, Integer> getBrandPercentageMap(ArrayList<THYBrandInfo> brandInfoList) {
        // Null or empty input returns null rather than an empty map, and getBrandsExtraMilesPair
        // treats both cases the same.
        if (!CollectionExtKt.isNotNullAndEmpty(brandInfoList)) {
            return null;
        }

        HashMap<String, Integer> brandMilesPercentageMap = new HashMap<>();
        for (THYBrandInfo brandInfo : brandInfoList) {
            // Brands with a blank code or percentage, or with a percentage that does not parse as
            // a number, are left out of the map.
            if (StringExtKt.isNotNullAndBlank(brandInfo.getBrandMilesPercentage()) && StringExtKt.isNotNullAndBlank(brandInfo.getCode())) {
                Double doubleVal = StringsKt.toDoubleOrNull(brandInfo.getBrandMilesPercentage());
                if (doubleVal != null) {
                    // intValue truncates toward zero, so "12.7" is stored as 12 and "-3.9" as -3.
                    // When two brands share a code, the later one replaces the earlier.
                    brandMilesPercentageMap.put(brandInfo.getCode(), doubleVal.intValue());
                }
            }
        }
        return brandMilesPercentageMap;
    }

    /**
     * @return FIRST: currentBrandExtraMiles - SECOND: upgradedBrandExtraMiles
     */

    public static Pair<String, String> getBrandsExtraMilesPair(ArrayList<THYBrandInfo> brandInfoList, String currentBrandCode, String upgradedBrandCode) {
        // The map can be null or empty even for a non-empty input when no brand has a usable
        // percentage. Either way the method returns null instead of a pair.
        HashMap<String, Integer> brandPercentageMap = getBrandPercentageMap(brandInfoList);
        if (brandPercentageMap == null || brandPercentageMap.isEmpty()) return null;

        String currentBrandExtraMiles = null, upgradedBrandExtraMiles = null;
        // Each side is a "%" prefix followed by the whole-number percentage, so 25 becomes "%25".
        // A code missing from the map leaves its side of the pair null.
        if (brandPercentageMap.get(currentBrandCode) != null) {
            currentBrandExtraMiles = "%" + brandPercentageMap.get(currentBrandCode);
        }
        if (brandPercentageMap.get(upgradedBrandCode) != null) {
            upgradedBrandExtraMiles = "%" + brandPercentageMap.get(upgradedBrandCode);
        }

        return new Pair<>(currentBrandExtraMiles, upgradedBrandExtraMiles);
    }

    /**
     * @return FIRST: currentBrandExtraMiles - SECOND: upgradedBrandExtraMiles
     */

    public static Pair<String, String> getBrandsExtraMilesFromMiniRules(Map<String, MiniRulesInfo> miniRulesInfoMap, String currentBrandCode, String upgradedBrandCode) {
        // Unlike getBrandsExtraMilesPair, this reads bonus mile amounts from the mini rules map
        // keyed by brand code and formats them without a prefix.
        if (miniRulesInfoMap == null || miniRulesInfoMap.isEmpty()) return null;

        String currentBrandExtraMiles = null, upgradedBrandExtraMiles = null;
        MiniRulesInfo currentMiniRulesInfo = miniRulesInfoMap.get(currentBrandCode);
        // Only a positive amount is shown, so 500 becomes "500", while 0, or a brand missing from
        // the map, leaves that side of the pair null.
        if (currentMiniRulesInfo != null && currentMiniRulesInfo.getBonusMileAmount() > 0) {
            currentBrandExtraMiles = String.valueOf(currentMiniRulesInfo.getBonusMileAmount());
        }

        // The upgraded brand is read independently of the current one, so either side of the pair
        // can be null on its own.
        MiniRulesInfo upgradedMiniRulesInfo = miniRulesInfoMap.get(upgradedBrandCode);
        if (upgradedMiniRulesInfo != null && upgradedMiniRulesInfo.getBonusMileAmount() > 0) {
            upgradedBrandExtraMiles = String.valueOf(upgradedMiniRulesInfo.getBonusMileAmount());
        }

        return new Pair<>(currentBrandExtraMiles, upgradedBrandExtraMiles);
    }
}
