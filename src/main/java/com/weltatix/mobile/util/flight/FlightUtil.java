/*
 * Provides static helpers that read, search, convert and build requests from flight data:
 * origin-destination options with their booking segments, check-in segments, booking price infos
 * and saved reservations. Most lookups walk an option's segment list and take its first or last
 * element, returning null, -1, false or an empty collection when the input or the list is missing.
 * Some methods change their arguments in place (price selection flags, segment RPHs, cabin types,
 * exit-sell flags, list order), while others deep-clone before editing so the caller's objects
 * stay untouched. The request builders read everything from a BasePage or from their parameters.
 * Apart from the application-wide phone country code lookup, the class keeps no state, so its
 * methods can be called in any order.
 */
package com.weltatix.mobile.util.flight;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.CheckDifferentFlightRequest;
import com.weltatix.mobile.network.requests.GetCheapestPricesRequest;
import com.weltatix.mobile.network.requests.GetFareNotesRequest;
import com.weltatix.mobile.network.requests.GetLastFlightStatusBySavedFlightsRequest;
import com.weltatix.mobile.network.requests.GetMemberFlightRequest;
import com.weltatix.mobile.network.requests.THYLastFlightStatusBySavedFlightsRequest;
import com.weltatix.mobile.network.requests.model.FlightSubscription;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.BaseBrandModel;
import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerFlight;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYTerminalInformation;
import com.weltatix.mobile.network.responses.model.THYVoucherOfferFlightSegment;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.CabinTypes;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem;
import com.weltatix.mobile.ui.miles.model.MyFlightsItem;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BaseFlightViewModel;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.BookingPriceInfoUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TypeConverter;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;
import com.weltatix.mobile.util.interfaces.FlightWrapper;
import com.weltatix.mobile.util.interfaces.SeatFlightWrapper;
import com.weltatix.mobile.util.seat.SeatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static members; it is never instantiated because its one constructor is private.
 */
public final class FlightUtil {
    private FlightUtil() {
    }

    /**
     * An option matches only when its first segment's departure date and flight code both equal
     * the given ones through equals, so Dates that differ by even one millisecond do not match.
     * Any null argument, or an option without segments, gives false.
     */
    private static boolean checkFlightInfoMatches(final THYOriginDestinationOption origin,
                                                  final THYFlightCode flightCode, final Date departureDate) {
        if (origin == null || flightCode == null || departureDate == null) {
            return false;
        }

        final Date date = FlightUtil.getDepartureDate(origin);
        final THYFlightCode code = getFlightCodeForFirstSegment(origin);
        return (date != null && code != null && departureDate.equals(date) && flightCode.equals(code));
    }

    /**
     * Copies the departure and arrival dates, airport codes and flight code of each segment into a
     * new booking segment, in the same order; every other field of the new segments stays at its
     * default. The flight and its segment list must be non-null, since neither is checked.
     */
    public static <T extends FlightWrapper> ArrayList<THYBookingFlightSegment> convertToBookingSegment(final T flight) {
        final ArrayList<THYBookingFlightSegment> segments = new ArrayList<>();
        for (FlightDetailSegment segment : flight.getSegments()) {
            THYBookingFlightSegment newSegment = new THYBookingFlightSegment();
            newSegment.setDepartureDateTime(segment.getDepartureDate());
            newSegment.setDepartureAirportCode(segment.getDepartureAirportCode());
            newSegment.setArrivalDateTime(segment.getArrivalDate());
            newSegment.setArrivalAirportCode(segment.getArrivalAirportCode());
            newSegment.setFlightCode(segment.getFlightCode());
            segments.add(newSegment);
        }
        return segments;
    }

    /**
     * Returns the index of the first flight that has any segment with the given number.
     * TextUtils.equals is used, so a null number matches a segment whose number is also null.
     * Flights without a segment list are skipped, and a null list or no hit gives -1.
     */
    public static int findFlightByNumber(List<THYOriginDestinationFlight> flights, String flightNumber) {
        if (flights == null) {
            return -1;
        }

        for (int i = 0; i < flights.size(); i++) {
            THYOriginDestinationFlight flight = flights.get(i);
            if (flight.getSegmentList() != null) {
                for (THYSegment segment : flight.getSegmentList()) {
                    if (TextUtils.equals(segment.getFlightNumber(), flightNumber)) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Linear search that delegates each comparison to checkFlightInfoMatches. With several
     * matching options the lowest index wins; a null or empty list, or a null code or date, gives
     * -1.
     */
    public static int findFlightIndexByNumberAndDepartureDate(final List<THYOriginDestinationOption> originList,
                                                              final THYFlightCode flightCode,
                                                              final Date departureDate) {
        if (CollectionUtil.isNullOrEmpty(originList)) {
            return -1;
        }

        for (int i = 0; i < originList.size(); i++) {
            if (checkFlightInfoMatches(originList.get(i), flightCode, departureDate)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps the latest segment departure date across all options of the reservation. A segment
     * replaces the running value when SavedReservationPreferencesUtil.getDateDiff between the
     * running value and its departure date is positive. The pnr itself must be non-null, because
     * only its option list is checked.
     */
    public static Date findLastDepartureDate(final THYReservationDetailInfo pnr) {
        final Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR, so the seed is the current month, day and time moved to the
        // year 2000. It is returned as is when there are no options or no segments.
        calendar.set(1, 2000);
        Date lastDepartureDate = calendar.getTime();

        if (pnr.getOriginDestinationOptionList() != null) {
            List<THYOriginDestinationOption> originDestinationOptionList = pnr.getOriginDestinationOptionList();
            for (THYOriginDestinationOption originDestinationOption : originDestinationOptionList) {
                if (originDestinationOption.getFlightSegments() != null) {
                    for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                        if (SavedReservationPreferencesUtil.getDateDiff(lastDepartureDate, flightSegment.getDepartureDate(),
                                TimeUnit.MILLISECONDS) > 0) {
                            lastDepartureDate = flightSegment.getDepartureDate();
                        }
                    }
                }
            }
        }

        return lastDepartureDate;
    }

    /**
     * Same scan as the reservation overload, but over a bare option list; a null list, or one
     * whose options have no segments, returns the year-2000 seed.
     */
    public static Date findLastDepartureDate(final ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1, 2000);
        Date lastDepartureDate = calendar.getTime();

        if (originDestinationOptionList != null) {
            for (THYOriginDestinationOption originDestinationOption : originDestinationOptionList) {
                if (originDestinationOption.getFlightSegments() != null) {
                    for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                        if (SavedReservationPreferencesUtil.getDateDiff(lastDepartureDate, flightSegment.getDepartureDate(),
                                TimeUnit.MILLISECONDS) > 0) {
                            lastDepartureDate = flightSegment.getDepartureDate();
                        }
                    }
                }
            }
        }

        return lastDepartureDate;
    }

    /**
     * Verilen segmente ait havaYolu kodu
     *
     * @param flightSegment Segment
     * @return AirlineCode String
     */
    public static String getAirlineCode(THYBookingFlightSegment flightSegment) {
        // A null segment or a missing flight code gives null, which the TK, AJ and VF checks below
        // then treat as no match.
        if (flightSegment == null) {
            return null;
        }

        if (flightSegment.getFlightCode() == null) {
            return null;
        }
        return flightSegment.getFlightCode().getAirlineCode();
    }

    /**
     * Verilen indexteki flightSegmentin Airline logosunu dondurur.
     *
     * @return Airline logo URL'i
     */
    public static String getAirlineLogoUrlByIndex(THYOriginDestinationOption flight, int index) {
        // getSegmentByIndex already rejects a null flight, a null segment list and an out-of-range
        // index, so the direct get on the next line only runs for a valid position.
        if (getSegmentByIndex(flight, index) == null) {
            return null;
        }

        return ImageUrlUtil.getAirlineLogoUrl(flight.getFlightSegments().get(index).getAirlineLogo());
    }

    /**
     * Gathers every option's exit seat fare whose amount is above zero, adds the selected seat
     * offer's base fare when an offer is given, and sums the list with PriceUtil.sumPrices.
     * Example: option fares of 30 and 0 plus an offer base fare of 20 put 30 and 20 into the sum.
     * When an offer is passed, its total fare must be non-null.
     */
    public static THYFare getAllExitOfFlightsTotalFare(ArrayList<THYOriginDestinationOption> options,
                                                       OfferItem selectedSeatOffer) {

        ArrayList<THYFare> exitSeatOptionTotalFareList = new ArrayList<>();

        if (!CollectionUtil.isNullOrEmpty(options)) {
            for (THYOriginDestinationOption option : options) {
                // The null check runs before getAmount, and zero or negative amounts are left out
                // of the sum.
                if (option.getExitSeatOptionTotalFare() != null && option.getExitSeatOptionTotalFare().getAmount() > 0) {
                    exitSeatOptionTotalFareList.add(option.getExitSeatOptionTotalFare());
                }
            }
        }

        if (selectedSeatOffer != null) {
            exitSeatOptionTotalFareList.add(selectedSeatOffer.getTotalFare().getBaseFare());
        }

        return PriceUtil.sumPrices(exitSeatOptionTotalFareList);
    }

    /**
     * Ucusun varis tarihi
     *
     * @param flight
     * @return
     */
    public static <T extends FlightWrapper> Date getArrivalDate(final T flight) {
        // A connecting flight arrives at the end of its last leg, so the arrival date comes from
        // the last segment. A null flight or empty segment list gives null.
        if (flight != null && !CollectionUtil.isNullOrEmpty(flight.getSegments())) {
            FlightDetailSegment segment = CollectionUtil.getLastElement(flight.getSegments());
            return segment != null ? segment.getArrivalDate() : null;
        }

        return null;
    }

    /**
     * Ucusun sonuncu segminin varis havaalanina gore THYPort objesi
     *
     * @param flight
     * @return
     */
    public static THYPort getArrivalPort(THYOriginDestinationOption flight) {
        if (flight == null) {
            return null;
        }

        // Reads the arrival airport object of the final booking segment; a null or empty segment
        // list gives null.
        final ArrayList<THYBookingFlightSegment> flightSegments = flight.getFlightSegments();
        if (flightSegments != null && !flightSegments.isEmpty()) {
            return flightSegments.get(flightSegments.size() - 1).getArrivalAirportObject();
        }

        return null;
    }

    /**
     * Ucusun sonuncu segminin varis havaalanina gore THYPort objesi
     *
     * @param flight
     * @return
     */
    public static THYPort getArrivalPort(CheckInFlightWrapper flight) {
        // Unlike the option overload, the port here comes from the last check-in segment's arrival
        // terminal information, so a segment without that record also gives null.
        if (flight == null) {
            return null;
        }

        ArrayList<THYSegment> segments = flight.getSegments();
        if (CollectionUtil.isNullOrEmpty(segments)) {
            return null;
        }

        THYTerminalInformation terminalInformation = segments.get(segments.size() - 1).getArrivalInformation();
        if (terminalInformation == null) {
            return null;
        }
        return terminalInformation.getAirport();
    }

    /**
     * Bu metoda cagirilan ucusun sonuncu segmentinin varis portuna ait PortCode'unu dondurur.
     *
     * @param optionListFromOperationWarning
     * @return
     */
    public static String getArrivalPortCode(final THYOriginDestinationOption optionListFromOperationWarning) {
        return AirportUtil.getPortCode(getArrivalPort(optionListFromOperationWarning));
    }

    /**
     * Joins the strings with ", " and starts a new line before every element at an even index
     * after the first. Example: A, B, C, D becomes "A, B,\nC, D" (index 1 gets ", ", index 2 gets
     * ",\n", index 3 gets ", "). An empty list gives an empty string; the list must be non-null.
     */
    public static String getAsTextForUI(final ArrayList<String> list) {
        final StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (String s : list) {
            if (index != 0 && (index % 2 == 0)) {
                stringBuilder.append(",\n");
                stringBuilder.append(s);
            } else if (index != 0) {
                stringBuilder.append(", ");
                stringBuilder.append(s);
            } else {
                stringBuilder.append(s);
            }
            index++;
        }
        return stringBuilder.toString();
    }

    /**
     * Picks the price info whose first brand code equals brandFamily, marks it selected and
     * returns it. Every entry visited before the match is marked not selected, while entries after
     * the match keep their previous flag. The list must be non-null; no match gives null after
     * clearing every flag.
     */
    public static THYBookingPriceInfo getBookingPriceInfoByBrandFamily(final ArrayList<THYBookingPriceInfo> bookingPriceInfoList, final String brandFamily) {
        for (THYBookingPriceInfo bookingPriceInfo : bookingPriceInfoList) {
            if (!CollectionUtil.isNullOrEmpty(bookingPriceInfo.getBrandCodeList()) && TextUtils.equals(bookingPriceInfo.getBrandCodeList().get(0), brandFamily)) {
                bookingPriceInfo.setSelectedPrice(true);
                return bookingPriceInfo;
            } else {
                bookingPriceInfo.setSelectedPrice(false);
            }
        }
        return null;
    }

    /**
     * Enum identity comparison; entries without a price type are skipped, so passing a null type
     * always returns null. The first matching entry wins.
     */
    public static THYBookingPriceInfo getBookingPriceInfoByPriceInfo(final ArrayList<THYBookingPriceInfo> priceInfos,
                                                                      BookingPriceType bookingPriceType) {

        if (CollectionUtil.isNullOrEmpty(priceInfos)) {
            return null;
        }

        for (THYBookingPriceInfo priceInfo : priceInfos) {
            if (priceInfo.getBookingPriceType() != null && priceInfo.getBookingPriceType() == bookingPriceType) {
                return priceInfo;
            }
        }

        return null;
    }

    /**
     * One index per passenger flight in list order, duplicates kept; a null or empty list gives a
     * new empty list rather than null.
     */
    public static ArrayList<Integer> getCheckInFlightIndexes(final ArrayList<THYPassengerFlight> flightList) {
        final ArrayList<Integer> flightIndexes = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return flightIndexes;
        }

        for (THYPassengerFlight flight : flightList) {
            flightIndexes.add(flight.getFlightIndex());
        }
        return flightIndexes;
    }

    /**
     * Yolcunun iletisim bilgilerinden THYContactInfo olusturur.
     *
     * @param contactPassenger
     * @return
     */
    public static THYContactInfo getContactInfo(final ContactPassenger contactPassenger) {
        // The email is always copied; the phone number and phone country code are copied only when
        // a phone passenger is present, otherwise they stay unset. contactPassenger must be
        // non-null.
        final THYContactInfo contactInfo = new THYContactInfo();
        contactInfo.setEmail(contactPassenger.getContactEmail());
        if (contactPassenger.getContactPhonePassenger() != null) {
            contactInfo.setPhone(contactPassenger.getContactPhonePassenger().getPhone());
            contactInfo.setPhoneCountryCode(contactPassenger.getContactPhonePassenger().getPhoneCountryCode());
        }

        return contactInfo;
    }


    /**
     * Verilen ucusun bulundugu tarihi UI'da gostermek icin Calendar objesi olarak dondurur.
     *
     * @param flight
     * @return
     */
    public static Calendar getDateForUI(THYOriginDestinationOption flight) {
        // Only the year, month and day fields are replaced, so the hour, minute and second of the
        // returned Calendar stay at the current time. The flight must have a first segment.
        Calendar calendar = Calendar.getInstance();
        String dateWithoutTime = DateUtil.getDateWithoutTime(flight.getFlightSegments().get(0).getDepartureDate());
        // The split parts are read as day at position 0, month at 1 and year at 2; the month is
        // reduced by one because Calendar months count from zero.
        String[] date = dateWithoutTime.split("-");
        calendar.set(Calendar.YEAR, Integer.parseInt(date[2]));
        calendar.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        return calendar;
    }

    /**
     * Takes the first segment's departure date; a null flight or empty segment list gives null.
     * getDepartureDate(origin) in checkFlightInfoMatches and parseFlightDate both depend on this.
     */
    public static <T extends FlightWrapper> Date getDepartureDate(final T flight) {
        if (flight != null && !CollectionUtil.isNullOrEmpty(flight.getSegments())) {
            return flight.getSegments().get(0).getDepartureDate();
        }
        return null;
    }

    /**
     * Ucusun ilk segminin departure havaalanina gore THYPort objesi
     *
     * @param flight
     * @return
     */
    public static THYPort getDeparturePort(THYOriginDestinationOption flight) {
        if (flight == null) {
            return null;
        }

        // Reads the departure airport object of the first booking segment; a null or empty segment
        // list gives null.
        final ArrayList<THYBookingFlightSegment> flightSegments = flight.getFlightSegments();
        if (flightSegments != null && !flightSegments.isEmpty()) {
            return flightSegments.get(0).getDepartureAirportObject();
        }

        return null;
    }

    public static THYPort getDeparturePort(THYBookingFlightSegment flightSegment) {
        if (flightSegment == null) {
            return null;
        }

        return flightSegment.getDepartureAirportObject();
    }

    /**
     * Ucusun ilk segminin departure havaalanina gore THYPort objesi
     *
     * @param flight
     * @return
     */
    public static THYPort getDeparturePort(CheckInFlightWrapper flight) {
        // The check-in overload goes through the first segment's departure terminal information,
        // so a missing terminal record also gives null.
        if (flight == null) {
            return null;
        }

        ArrayList<THYSegment> segments = flight.getSegments();
        if (CollectionUtil.isNullOrEmpty(segments)) {
            return null;
        }

        THYTerminalInformation terminalInformation = segments.get(0).getDepartureInformation();
        if (terminalInformation == null) {
            return null;
        }
        return terminalInformation.getAirport();
    }

    /**
     * Bu metoda cagirilan ucusun ilk segmentinin kalkis portuna ait PortCode'unu dondurur.
     *
     * @param optionListFromOperationWarning
     * @return
     */
    public static String getDeparturePortCode(final THYOriginDestinationOption optionListFromOperationWarning) {
        return AirportUtil.getPortCode(getDeparturePort(optionListFromOperationWarning));
    }

    /**
     * Builds a new list holding a deep clone of each option that has at least one traveller with
     * an identifier, a cabin element, a non-empty seat number and the can-buy-seat flag. The
     * clone's traveller list is replaced by deep clones of only those travellers, so the caller's
     * options and travellers are not modified. Options with no such traveller, or whose clone is
     * null, are left out.
     */
    public static ArrayList<THYOriginDestinationOption> getExitOptions(ArrayList<THYOriginDestinationOption> options) {

        ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
        for (THYOriginDestinationOption option : options) {
            ArrayList<THYTravelerPassenger> airTravellerList = new ArrayList<>();
            for (THYTravelerPassenger traveler : option.getAirTravellerList()) {
                if (traveler.getIdentifier() != null && traveler.getIdentifier().getCabinElement() != null && !TextUtils.isEmpty(traveler.getIdentifier().getSeatNumber()) && traveler.getIdentifier().isCanBuySeat()) {
                    airTravellerList.add(traveler);
                }
            }
            if (airTravellerList.size() > 0) {
                THYOriginDestinationOption withoutExitFlight = Utils.deepClone(option);
                if (withoutExitFlight != null) {
                    ArrayList<THYTravelerPassenger> newTravellerList = Utils.deepClone(airTravellerList);
                    withoutExitFlight.setAirTravellerList(newTravellerList);
                    optionList.add(withoutExitFlight);
                }
            }
        }

        return optionList;
    }

    /**
     * Ucuslarin fareBasisCodeunu dondurur.
     *
     * @param flightSegments
     * @param cabinType
     * @return Eger flight TK ucusu Ise ve arayuzde yaziyorsa o classa ait fare basis code'u dondurur. Eger tk degil ise tum fare basis code'u dondurur.
     */
    public static String getFareBasisCodes(final ArrayList<THYBookingFlightSegment> flightSegments, final String cabinType) {
        // Builds a comma-joined fare basis string. A segment whose cabin equals cabinType
        // (case-insensitive) adds its code, followed by a comma only when the next segment has the
        // same cabin. A segment of another cabin adds its code and a comma (unless it is last)
        // only when it is not a TK or AJ flight. Segments without a cabin or fare basis code add
        // nothing. Example with Economy: other-airline Business B1, then TK Economy A1, gives
        // "B1,A1". cabinType must be non-null.
        final StringBuilder stringBuilder = new StringBuilder();
        if (flightSegments != null && !flightSegments.isEmpty()) {
            for (int i = 0; i < flightSegments.size(); i++) {
                THYBookingFlightSegment segment = flightSegments.get(i);
                if (segment.getCabinType() != null) {
                    if (TextUtils.equals(segment.getCabinType().toUpperCase(), cabinType.toUpperCase())) {
                        if (!TextUtils.isEmpty(segment.getFareBasisCode())) {
                            stringBuilder.append(segment.getFareBasisCode());
                            // Suanki ucusun sinifi ile bir sonraki ucusun sinifi ayni ise
                            if (i != flightSegments.size() - 1) {
                                if (TextUtils.equals(segment.getCabinType().toUpperCase(), flightSegments.get(i + 1).getCabinType().toUpperCase())) {
                                    stringBuilder.append(",");
                                }
                            }
                        }
                    } else {
                        // Sinif farkliysa yalnizca TK/AJ olmayan ucuslarin fareBasisCode'u eklenir
                        if (!TextUtils.isEmpty(segment.getFareBasisCode()) && !isFlightTKorAJ(segment)) {
                            stringBuilder.append(segment.getFareBasisCode());
                            if (i != flightSegments.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                    }
                }
            }
            return stringBuilder.toString();
        }
        return stringBuilder.toString();
    }

    public static String getFareFamily(THYOriginDestinationOption model) {
        // The cabin type of the first segment serves as the fare family; a null option or empty
        // segment list gives null.
        if (model != null && !CollectionUtil.isNullOrEmpty(model.getFlightSegments())) {
            return model.getFlightSegments().get(0).getCabinType();
        }
        return null;
    }

    /**
     * Follows the last information, then its last option, then that option's last segment. Each
     * step that yields null returns null, so the result is the final flight segment of the whole
     * journey or null.
     */
    public static THYBookingFlightSegment getFinalSegmentOfInformation(ArrayList<THYOriginDestinationInformation> odiList) {

        if (CollectionUtil.isNullOrEmpty(odiList)) {
            return null;
        }

        final THYOriginDestinationInformation information = CollectionUtil.getLastElement(odiList);
        if (information == null) {
            return null;
        }

        final THYOriginDestinationOption option = CollectionUtil.getLastElement(information.getOriginDestinationOptions());
        if (option == null) {
            return null;
        }
        return CollectionUtil.getLastElement(option.getFlightSegments());
    }

    /**
     * Builds the cabin label for one option. When a brand code exists, the label is that code's
     * localized string or, if there is none, the brand name. Otherwise it lists Economy and/or
     * Business, detected only on TK or AJ segments, each followed by its fare basis codes in
     * parentheses for non-domestic options. Example: international, no brand code, TK Economy A1
     * and TK Business C1 gives "Economy (A1), Business (C1)".
     */
    public static String getFlightCabinsText(final THYOriginDestinationOption option) {
        boolean economy = false;
        boolean business = false;
        final StringBuilder builder = new StringBuilder();
        // The option and its segment list must be non-null. Cabin names are compared in upper
        // case, so any casing of Economy or Business counts.
        for (THYBookingFlightSegment segment : option.getFlightSegments()) {
            if (!TextUtils.isEmpty(segment.getCabinType()) && isFlightTKorAJ(segment)) {
                if (TextUtils.equals(segment.getCabinType().toUpperCase(), CabinTypes.Economy.name().toUpperCase())) {
                    economy = true;
                } else if (TextUtils.equals(segment.getCabinType().toUpperCase(), CabinTypes.Business.name().toUpperCase())) {
                    business = true;
                }
            }
        }

        final String brandCode = option.getBrandCode();
        // BrandCode varsa thyOriginDestinationOption.getBrandCode uzerinden dil kodunu bulup islem yapiyoruz
        if (brandCode != null) {
            // Eger dil karsiligi varsa
            if (Strings.getString(brandCode) != null) {
                // Dil karsiligini UI da set ediyoruz
                builder.append(Strings.getString(brandCode));
            } else {
                // Degilse brand adini UI a basacagiz
                builder.append(option.getBrandName());
            }
        }

        // BrandCode yoksa ECONOMY ya da BUSINESS set ediyoruz
        if (brandCode == null) {
            if (economy) {
                final CabinTypes cabinType = CabinTypes.Economy;
                builder.append(cabinType.name());
                // Eger yurtici ucus ise yada TK degilse fareBasisCode gostermemize gerek yok
                if (!option.isDomesticOption() && !TextUtils.isEmpty(getFareBasisCodes(option.getFlightSegments(), cabinType.name())))
                    builder.append(" (" + getFareBasisCodes(option.getFlightSegments(), cabinType.name()) + ")");
            }

            // Business is appended after Economy, with ", " between them only when both cabins
            // were seen; with neither cabin found and no brand code, the result is empty.
            if (business) {
                if (economy) {
                    // Eger ikiside varsa ECONOMY ve BUSINESS arasina "," koyuyoruz
                    builder.append(", ");
                }
                final CabinTypes cabinType = CabinTypes.Business;
                builder.append(cabinType.name());
                // Eger yurtici ucus ise yada TK degilse fareBasisCode gostermemize gerek yok
                if (!option.isDomesticOption() && !TextUtils.isEmpty(getFareBasisCodes(option.getFlightSegments(), cabinType.name())))
                    builder.append(" (" + getFareBasisCodes(option.getFlightSegments(), cabinType.name()) + ")");
            }
        }

        return builder.toString();
    }

    /**
     * Turns a known two-letter brand code into its display name and returns any other code
     * unchanged. brandCode must not be null, because a switch on a null String throws a
     * NullPointerException.
     */
    public static String getBrandCodeText(String brandCode) {
        String valueToReturn = brandCode;

        switch (valueToReturn) {
            case "BB":
                valueToReturn = "Business Flex";
                break;
            case "BF":
                valueToReturn = "BusinessFly";
                break;
            case "BP":
                valueToReturn = "BusinessPrime";
                break;
            case "BS":
                valueToReturn = "Business Promotion";
                break;
            case "BX":
                valueToReturn = "Business Restricted";
                break;
            case "CL":
                valueToReturn = "EcoFly";
                break;
            case "FL":
                valueToReturn = "PrimeFly";
                break;
            case "FX":
                valueToReturn = "Flexible";
                break;
            case "LG":
                valueToReturn = "ExtraFly";
                break;
            case "PS":
                valueToReturn = "Promotional";
                break;
            case "RS":
                valueToReturn = "Restricted";
                break;
            default:
                break;
        }

        return valueToReturn;
    }

    /**
     * The first line is always the given cabin type. The second line is Economy when isEconomy is
     * set, Business when neither isEconomy nor isDefaultBrand is set, and empty when only
     * isDefaultBrand is set.
     */
    public static String getInternationalFlightCabinsText(String internationalCabinType, boolean isEconomy, boolean isDefaultBrand) {
        StringBuilder builder = new StringBuilder();
        builder.append(internationalCabinType);
        builder.append("\n");
        if (isEconomy) {
            builder.append(CabinTypes.Economy.name());
        }
        if (!isEconomy && !isDefaultBrand) {
            builder.append(CabinTypes.Business.name());
        }
        return builder.toString();
    }

    /**
     * Maps each option's list position to its fare family (its first segment's cabin type), so an
     * option without segments maps to null. A null or empty list gives an empty map.
     */
    public static HashMap<Integer, String> getFlightFareFamilies(ArrayList<THYOriginDestinationOption> flightList) {
        final HashMap<Integer, String> fareFamilies = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return fareFamilies;
        }

        for (int i = 0; i < flightList.size(); i++) {
            fareFamilies.put(i, getFareFamily(flightList.get(i)));
        }

        return fareFamilies;
    }

    /**
     * Subscribing and unsubscribing build identical FlightSubscription lists through
     * parseFlightsForNotification.
     */
    public static ArrayList<FlightSubscription> getFlightsForSubscription(final ArrayList<THYFlightStatus> flightList) {
        return parseFlightsForNotification(flightList);
    }

    public static ArrayList<FlightSubscription> getFlightsForUnsubscription(final ArrayList<THYFlightStatus> flightList) {
        return parseFlightsForNotification(flightList);
    }

    /**
     * Verilen segmente ait ucus numarasini dondurur
     *
     * @param flightSegment Segment
     * @return FlightNumber String
     */
    public static String getFlightNumber(THYBookingFlightSegment flightSegment) {
        // A null segment or missing flight code gives null instead of throwing.
        if (flightSegment == null) {
            return null;
        }

        if (flightSegment.getFlightCode() == null) {
            return null;
        }
        return flightSegment.getFlightCode().getFlightNumber();
    }

    /**
     * Reads the flight code of the first segment; this and getDepartureDate supply the two keys
     * that checkFlightInfoMatches compares.
     */
    public static THYFlightCode getFlightCodeForFirstSegment(final THYOriginDestinationOption origin) {
        if (origin != null && !CollectionUtil.isNullOrEmpty(origin.getFlightSegments())) {
            return origin.getFlightSegments().get(0).getFlightCode();
        }
        return null;
    }

    /**
     * The three outcomes are separate: null when there is no option or no segment, -1 when the
     * first segment's RPH does not convert to an Integer, otherwise the converted RPH.
     */
    public static Integer getSegmentIndexForFirstSegment(final THYOriginDestinationOption origin) {
        if (origin != null && !CollectionUtil.isNullOrEmpty(origin.getFlightSegments())) {
            Integer segmentIndex = TypeConverter.stringToInteger(origin.getFlightSegments().get(0).getRph());
            return segmentIndex != null ? segmentIndex : -1;
        }
        return null;
    }

    /**
     * Same lookup as above but returns the first segment's RPH text as is, without conversion.
     */
    public static String getSegmentRphForFirstSegment(final THYOriginDestinationOption origin) {
        if (origin != null && !CollectionUtil.isNullOrEmpty(origin.getFlightSegments())) {
            return origin.getFlightSegments().get(0).getRph();
        }
        return null;
    }


    /**
     * Updates the soft-matched options in place and returns that same list. For each of their
     * segments, every segment of the changed list with the same flight number and the same
     * departure day (time ignored) copies its RPH into the segment and its option id and traveller
     * list into the owning option. The loops do not stop at a hit, so when several changed
     * segments match, the last one visited wins. Every segment must have a flight code.
     */
    public static ArrayList<THYOriginDestinationOption> getFlightListMatchedByFlightCode(ArrayList<THYOriginDestinationOption> flightListAfterAnyFlightChange, ArrayList<THYOriginDestinationOption> selectedFlightsListAfterSoftMatch) {
        for (THYOriginDestinationOption selectedFlightAfterSoftMatch : selectedFlightsListAfterSoftMatch) {
            for (THYBookingFlightSegment segment : selectedFlightAfterSoftMatch.getSegments()) {
                for (THYOriginDestinationOption flightAfterAnyFlightChange : flightListAfterAnyFlightChange) {
                    for (THYBookingFlightSegment brandChangedFlightSegment : flightAfterAnyFlightChange.getSegments()) {
                        if (TextUtils.equals(segment.getFlightCode().getFlightNumber(), brandChangedFlightSegment.getFlightCode().getFlightNumber()) &&
                                TextUtils.equals(DateUtil.getDateWithoutTime(segment.getDepartureDateTime()), DateUtil.getDateWithoutTime(brandChangedFlightSegment.getDepartureDateTime()))) {
                            segment.setRph(brandChangedFlightSegment.getRph());
                            selectedFlightAfterSoftMatch.setOptionId(flightAfterAnyFlightChange.getOptionId());
                            selectedFlightAfterSoftMatch.setAirTravellerList(flightAfterAnyFlightChange.getAirTravellerList());
                        }
                    }
                }
            }
        }

        return selectedFlightsListAfterSoftMatch;
    }

    /**
     * Parses the first option's id as an int. A null information, no options or an empty id give
     * -1; a non-numeric id makes Integer.parseInt throw a NumberFormatException.
     */
    public static int getOptionId(THYOriginDestinationInformation information) {
        if (information == null) {
            return -1;
        }

        if (CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
            return -1;
        }

        THYOriginDestinationOption firstOption = getOptionByIndex(information.getOriginDestinationOptions(), 0);
        // The list is known to be non-empty here, so index 0 exists; requireNonNull still throws
        // if that first element itself is null.
        Objects.requireNonNull(firstOption);
        String optionId = firstOption.getOptionId();
        if (StringsUtil.isEmpty(optionId)) {
            return -1;
        }

        return Integer.parseInt(optionId);
    }

    /**
     * Returns the recommendation id of the first selected price info of the first option. No
     * information, no options, no price infos or no selected entry all give -1.
     */
    public static int getSelectedOptionRecommendationId(THYOriginDestinationInformation information) {
        if (information != null && CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
            return -1;
        }

        if (information == null) {
            return -1;
        }

        THYOriginDestinationOption firstOption = getOptionByIndex(information.getOriginDestinationOptions(), 0);
        if (firstOption == null || CollectionUtil.isNullOrEmpty(firstOption.getBookingPriceInfos())) {
            return -1;
        }
        for (THYBookingPriceInfo priceInfo : firstOption.getBookingPriceInfos()) {
            if (priceInfo.isSelectedPrice()) {
                return priceInfo.getRecommendationId();
            }
        }
        return -1;
    }

    /**
     * Same walk as getSelectedOptionRecommendationId but returns the inbound flight id of the
     * first selected price info; a null information reaches the final -1.
     */
    public static int getInboundFlightId(THYOriginDestinationInformation information) {
        if (information != null && CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
            return -1;
        }

        THYOriginDestinationOption firstOption = null;
        if (information != null) {
            firstOption = getOptionByIndex(information.getOriginDestinationOptions(), 0);
        }
        if (firstOption != null && CollectionUtil.isNullOrEmpty(firstOption.getBookingPriceInfos())) {
            return -1;
        }
        if (firstOption != null) {
            for (THYBookingPriceInfo priceInfo : firstOption.getBookingPriceInfos()) {
                if (priceInfo.isSelectedPrice()) {
                    return priceInfo.getInboundFlightId();
                }
            }
        }

        return -1;
    }

    /**
     * Ucuslarin airTravellerList'i null yapilmis kopyasini dondurur
     *
     * @param flightList Ucuslar
     * @return
     */
    public static ArrayList<THYOriginDestinationOption> getOptionsWithoutAirTravelerList(ArrayList<THYOriginDestinationOption> flightList) {
        // The deep clone lets the caller keep its own traveller lists while the copies get null
        // lists. When the input is null or empty, or the clone comes back null or empty, the input
        // list is returned unchanged.
        if (!CollectionUtil.isNullOrEmpty(flightList)) {
            ArrayList<THYOriginDestinationOption> option = Utils.deepClone(flightList);
            if (!CollectionUtil.isNullOrEmpty(option)) {
                for (THYOriginDestinationOption optionAfterSoftMatch : option) {
                    optionAfterSoftMatch.setAirTravellerList(null);
                }
                return option;
            }
        }

        return flightList;
    }

    /**
     * Flight icin header viewModel dondurulur
     *
     * @return viewModel
     */
    public static FlightHeaderViewModel getFlightHeaderViewModel(THYOriginDestinationOption option) {

        // Every header field comes from the option's first segment only; the option must have at
        // least one segment.
        final THYBookingFlightSegment segment = option.getSegments().get(0);

        final FlightHeaderViewModel headerViewModel = new FlightHeaderViewModel();
        headerViewModel.setSegmentRph(segment.getRph());
        headerViewModel.setArrivalAirport(segment.getArrivalAirportCode());
        headerViewModel.setArrivalDateTime(segment.getArrivalDate());
        headerViewModel.setDepartureAirport(segment.getDepartureAirportCode());
        headerViewModel.setArrivalCity(segment.getArrivalCity());
        headerViewModel.setDepartureCity(segment.getDepartureCity());
        headerViewModel.setDepartureDateTime(segment.getDepartureDate());
        headerViewModel.setExitSellEnable(segment.isSeatSelection());

        // The final exit-sell state depends only on the seat sell message: an empty message
        // enables exit selling, any message disables it and is kept for display.
        if (TextUtils.isEmpty(segment.getSeatSellMessage())) {
            headerViewModel.setExitSellEnable(true);
        } else {
            headerViewModel.setExitSellEnable(false);
            headerViewModel.setExitSellMessage(segment.getSeatSellMessage());
        }

        return headerViewModel;
    }

    /**
     * Returns the position of the first option that contains a segment with the given RPH.
     * Example: options with RPHs 1 and 2, then 3, and segmentRph 3 give 1; no match gives -1.
     * Every option must have a non-null segment list.
     */
    public static int getFlightPositionForSelectedRph(ArrayList<THYOriginDestinationOption> optionListFromFare, String segmentRph) {
        int index = 0;
        for (THYOriginDestinationOption option : optionListFromFare) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                if (TextUtils.equals(segment.getRph(), segmentRph)) {
                    return index;
                }
            }
            index++;
        }

        return -1;
    }

    /**
     * Bounds-checked access: a null flight, a missing segment list, a negative index or an index
     * at or past the size gives null.
     */
    public static THYBookingFlightSegment getSegmentByIndex(THYOriginDestinationOption flight, int index) {
        if (flight == null || flight.getFlightSegments() == null || index < 0) {
            return null;
        }

        if (index >= flight.getFlightSegments().size()) {
            return null;
        }

        return flight.getFlightSegments().get(index);
    }

    /**
     * Only the upper bound is checked, so the index must be non-negative; a null or empty list, or
     * an index at or past the size, gives null.
     */
    public static THYOriginDestinationOption getOptionByIndex(ArrayList<THYOriginDestinationOption> flightOptions, int index) {
        if (CollectionUtil.isNullOrEmpty(flightOptions)) {
            return null;
        }

        if (flightOptions.size() > index) {
            return flightOptions.get(index);
        }

        return null;
    }


    /**
     * Returns the first option whose id equals optionId through StringsUtil.equals; a null or
     * empty list or no match gives null.
     */
    public static THYOriginDestinationOption getOptionById(ArrayList<THYOriginDestinationOption> flightOptions, String optionId) {
        if (CollectionUtil.isNullOrEmpty(flightOptions)) {
            return null;
        }

        for (THYOriginDestinationOption option : flightOptions) {
            if (StringsUtil.equals(optionId, option.getOptionId())) {
                return option;
            }
        }

        return null;
    }

    /**
     * The view model's segments are cast to THYBookingFlightSegment, so this only suits view
     * models built from booking options. Null parts or an out-of-range index give null.
     */
    public static THYBookingFlightSegment getSegmentByListIndex(BaseFlightViewModel flightViewModel, int segmentIndexInList) {
        if (flightViewModel == null || flightViewModel.getFlight() == null || CollectionUtil.isNullOrEmpty(flightViewModel.getFlight().getSegments())) {
            return null;
        }

        if (!CollectionUtil.listContainsIndex(flightViewModel.getFlight().getSegments(), segmentIndexInList)) {
            return null;
        }

        return (THYBookingFlightSegment) flightViewModel.getFlight().getSegments().get(segmentIndexInList);
    }

    /**
     * Verilen voucherOfferFlightSegmentList icindeki flightSegmentlerin RPH'lerini Key olarak ve segmentleri value olarak SortedMape olarak dondurur
     *
     * @return
     */
    public static TreeMap<String, THYBookingFlightSegment> getSegmentIdMapFromVoucherOfferSegment(final ArrayList<THYVoucherOfferFlightSegment> voucherOfferFlightSegmentList) {
        // Flattens the segments of all voucher offers into one map keyed by RPH. Null offers and
        // offers without a segment list are skipped, and a later segment with the same RPH
        // replaces the earlier one.
        final TreeMap<String, THYBookingFlightSegment> segmentMap = new TreeMap<>();
        if (CollectionUtil.isNullOrEmpty(voucherOfferFlightSegmentList)) {
            return segmentMap;
        }

        for (THYVoucherOfferFlightSegment voucherOfferFlightSegment : voucherOfferFlightSegmentList) {
            if (voucherOfferFlightSegment != null && voucherOfferFlightSegment.getFlightSegmentList() != null) {
                for (THYBookingFlightSegment segment : voucherOfferFlightSegment.getFlightSegmentList()) {
                    segmentMap.put(segment.getRph(), segment);
                }
            }
        }

        return segmentMap;
    }

    /**
     * Verilen flight listesi icindeki flightSegmentlerin RPH'lerini Key olarak ve segmentleri value olarak SortedMape olarak dondurur
     *
     * @param flightList Ucus listesi
     * @return
     */
    public static TreeMap<String, THYBookingFlightSegment> getSegmentIdMap(final List<THYOriginDestinationOption> flightList) {
        // The TreeMap orders keys as strings, so RPH "10" sorts before "2". Options without
        // segments are skipped, and a duplicate RPH keeps the last segment seen.
        final TreeMap<String, THYBookingFlightSegment> segmentMap = new TreeMap<>();
        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return segmentMap;
        }

        for (THYOriginDestinationOption flight : flightList) {
            if (CollectionUtil.isNullOrEmpty(flight.getFlightSegments())) {
                continue;
            }

            for (THYBookingFlightSegment segment : flight.getFlightSegments()) {
                segmentMap.put(segment.getRph(), segment);
            }
        }

        return segmentMap;
    }

    /**
     * Collects each check-in segment's index; the HashSet drops duplicates and keeps no order. A
     * null list gives an empty set.
     */
    public static HashSet<Integer> getSegmentIndexSet(final List<THYSegment> flights) {
        final HashSet<Integer> segmentIndexes = new HashSet<>();
        if (flights == null) {
            return segmentIndexes;
        }

        for (THYSegment flight : flights) {
            segmentIndexes.add(flight.getIndex());
        }
        return segmentIndexes;
    }

    /**
     * Verilen ucusun toplam ucretini dondurur
     *
     * @param flight ucus
     * @return ucret
     */
    public static THYFare getTotalFare(THYOriginDestinationOption flight) {
        if (!TextUtils.isEmpty(String.valueOf(flight.getAmount()))) {
            // Wraps the option's currency code, currency sign and amount into a new THYFare. The
            // option must be non-null.
            return new THYFare(flight.getCurrencyCode(), flight.getCurrencySign(), flight.getAmount());
        }
        return null;
    }

    public static SeatFlightViewModel getViewModelsForFlight(final SeatFlightWrapper flightWrapper,
                                                             final List<THYTravelerPassenger> passengerList,
                                                             int viewPagerIndex) {

        // A null wrapper gives null. The calendar comes from the first segment's departure date,
        // and passenger view models are built by PassengerUtil with false as the third argument.
        if (flightWrapper == null) {
            return null;
        }

        return new SeatFlightViewModel(parseFlightDate(flightWrapper), flightWrapper,
                PassengerUtil.getViewModelsForPassengers(passengerList, flightWrapper, false), viewPagerIndex);
    }

    public static SeatFlightViewModel getViewModelsForFlights(final THYOriginDestinationOption flightWrapper,
                                                              final List<THYTravelerPassenger> passengerList,
                                                              final List<THYTravelerPassenger> exitPassengerList) {

        // The option is passed as a SeatFlightWrapper and always starts at view-pager index 0.
        // When exit passengers are given, the seats they hold are marked unselectable through
        // SeatUtil.
        SeatFlightViewModel viewModel = getViewModelsForFlight(flightWrapper, passengerList, 0);
        if (viewModel != null && !CollectionUtil.isNullOrEmpty(exitPassengerList)) {
            viewModel.setUnSelectableSeats(SeatUtil.INSTANCE.getUnSelectableSeats(exitPassengerList));
        }
        return viewModel;
    }

    /**
     * True when the option has at least one booking price info, whatever its contents.
     */
    public static boolean hasAvailableSeats(THYOriginDestinationOption option) {
        return option != null && option.getBookingPriceInfos() != null && !option.getBookingPriceInfos().isEmpty();
    }

    /**
     * Eger optionun altinda passengerFare nesnesi varsa bu nesne altindaki totalFare veya totalFee nesnesi ya da differenceWithBestFare nesnesi varsa true aksi halde false donduruyor
     *
     * @param option THYOriginDestinationOption
     * @return true veya false
     */
    public static boolean setHasPriceOption(THYOriginDestinationOption option) {
        // The option must be non-null. Because && binds tighter than ||, each passenger fare check
        // only reads totalFare or totalFee when the passenger fare exists.
        if (option.getBookingPriceInfos() == null) {
            return false;
        }

        for (THYBookingPriceInfo bookingPriceInfo : option.getBookingPriceInfos()) {
            if (bookingPriceInfo.getPassengerFare() != null && bookingPriceInfo.getPassengerFare().getTotalFare() != null ||
                    bookingPriceInfo.getDifferenceWithBestFare() != null ||
                    bookingPriceInfo.getPassengerFare() != null && bookingPriceInfo.getPassengerFare().getTotalFee() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * True as soon as any option has a non-domestic segment; a null or empty list gives false.
     */
    public static boolean hasInternationalFlight(final List<THYOriginDestinationOption> flightList) {
        if (flightList != null && !flightList.isEmpty()) {
            for (THYOriginDestinationOption option : flightList) {
                if (FlightUtil.hasInternationalFlight(option)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The option must be non-null; a missing segment list counts as domestic and gives false.
     */
    public static boolean hasInternationalFlight(final THYOriginDestinationOption flight) {
        if (flight.getFlightSegments() != null) {
            for (THYBookingFlightSegment segment : flight.getFlightSegments()) {
                if (!segment.isDomestic()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasInternationalFlight(final THYPort departure,
                                                 final THYPort arrival) {
        // Havalimani bilgisine ulasamadigimizda ucusu dis hat kabul edip true donuyoruz
        return departure == null ||
                arrival == null ||
                !departure.isDomestic() ||
                !arrival.isDomestic();
    }

    /**
     * A missing option at that index (null list or index past the end) is treated as international
     * and returns true, matching the port overload's rule for missing data.
     */
    public static boolean hasInternationalFlight(final ArrayList<THYOriginDestinationOption> optionListFromFareNotesResponse, int flightIndex) {
        THYOriginDestinationOption option = getOptionByIndex(optionListFromFareNotesResponse, flightIndex);
        if (option == null) {
            return true;
        }

        return hasInternationalFlight(option);
    }

    /**
     * True when there are two or more options, or a single option with two or more segments. The
     * first option's segment list must be non-null when it is checked.
     */
    public static boolean hasMultipleFlights(List<THYOriginDestinationOption> flightList) {
        return flightList != null &&
                !flightList.isEmpty() &&
                (flightList.size() > 1 ||
                        flightList.get(0).getFlightSegments().size() > 1);
    }


    /**
     * True only for a check-in flight with at least two segments; null input or no segments give
     * false.
     */
    public static boolean hasMultipleSegments(final CheckInFlightWrapper flight) {
        if (flight == null) {
            return false;
        }

        if (CollectionUtil.isNullOrEmpty(flight.getSegments())) {
            return false;
        }

        return flight.getSegments().size() > 1;
    }

    /**
     * Eger ucustaki fiyatlarin tumu business ise TRUE, degilse FALSE donduruyoruz
     *
     * @param flight THYOriginDestinationOption
     * @return true \ false
     */
    public static boolean hasOnlyBusinessClass(THYOriginDestinationOption flight) {
        // All non-null price infos must be business-class types per BookingPriceInfoUtil. Null
        // entries are skipped, while a null flight or empty list gives false.
        if (flight == null || CollectionUtil.isNullOrEmpty(flight.getBookingPriceInfos())) {
            return false;
        }

        for (THYBookingPriceInfo bookingPriceInfo : flight.getBookingPriceInfos()) {
            if (bookingPriceInfo != null) {
                if (!BookingPriceInfoUtil.isBusinessClass(bookingPriceInfo.getBookingPriceType())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Per-option helper shared by the public SPA overloads; null options and options without
     * segments give false.
     */
    private static boolean hasSpaSegment(THYOriginDestinationOption option) {
        if (option == null || option.getFlightSegments() == null) {
            return false;
        }


        for (THYBookingFlightSegment segment : option.getFlightSegments()) {
            if (segment.isSpaFlight()) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasSpaSegment(THYOriginDestinationInformation information) {
        if (information == null || CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
            return false;
        }

        for (THYOriginDestinationOption option : information.getOriginDestinationOptions()) {
            // This returns true when any option has at least one SPA segment.
            if (FlightUtil.hasSpaSegment(option)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same test as the information overload but over a plain option list; a null list gives false.
     */
    public static boolean hasSpaSegment(ArrayList<THYOriginDestinationOption> flightList) {

        if (flightList != null) {
            for (THYOriginDestinationOption option : flightList) {
                if (FlightUtil.hasSpaSegment(option)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Check-in variant that reads the SPA flag of each THYSegment; a null flight or segment list
     * gives false.
     */
    public static boolean hasSpaSegment(CheckInFlightWrapper flight) {
        if (flight == null) {
            return false;
        }

        if (flight.getSegments() != null) {
            for (THYSegment segment : flight.getSegments()) {
                if (segment.isSpaFlight()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Eger ucuslarda en az bir codeshare ucus varsa veya spaflight varsa true donecek
     *
     * @param flightList ucus listesi
     * @return Eger ucuslarda en az bir codeshare ucus varsa veya spaflight varsa true donecek
     */
    public static boolean hasSpaSegmentOrCodeShareFlight(ArrayList<THYOriginDestinationOption> flightList) {
        // Each option is checked for its own codeshare flag first and then for SPA segments;
        // options in the list must be non-null.
        if (flightList != null) {
            for (THYOriginDestinationOption option : flightList) {
                if (option.isCodeShare() || FlightUtil.hasSpaSegment(option)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Compares the segment's airline code with the enum constant name; a null segment or flight
     * code gives false.
     */
    public static boolean isVFFlight(final THYBookingFlightSegment flightSegment) {
        return TextUtils.equals(getAirlineCode(flightSegment), OperatingAirlineType.VF.name());
    }

    public static boolean isAJFlight(final THYBookingFlightSegment flightSegment) {
        return TextUtils.equals(getAirlineCode(flightSegment), OperatingAirlineType.AJ.name());
    }

    /**
     * String-based check used by isFlightTKorAJ so the airline code is read only once per segment.
     */
    private static boolean isAJFlight(String operatingAirlineCode) {
        return TextUtils.equals(operatingAirlineCode, OperatingAirlineType.AJ.name());
    }


    /**
     * Find out if selected flight departs from Iran
     *
     * @param model Flights
     * @return boolean true / false
     */
    public static boolean isDepartureIran(THYOriginDestinationOption model) {
        // Only the first segment's departure airport is examined; missing segments, a missing
        // airport or an empty country code give false before the country code comparison with IR
        // is made.
        if (model != null &&
                model.getFlightSegments() != null &&
                !model.getFlightSegments().isEmpty() &&
                model.getFlightSegments().get(0) != null) {

            THYPort departureAirport = model.getFlightSegments().get(0).getDepartureAirportObject();
            if (departureAirport != null &&
                    !TextUtils.isEmpty(departureAirport.getCountryCode())) {
                return departureAirport.getCity().getCountry().getCode().equals("IR");
            }
        }

        return false;
    }

    /**
     * Reads the airline code once and tests it against both TK and AJ; a segment without a flight
     * code gives false.
     */
    private static boolean isFlightTKorAJ(final THYBookingFlightSegment flightSegment) {
        String code = getAirlineCode(flightSegment);
        return isTKFlight(code) || isAJFlight(code);
    }

    /**
     * Returns at the first segment that decides the answer. An international segment returns the
     * inverse of its own seat selection flag. Otherwise, when the option's mini rules hold an
     * entry for the segment's brand code, the inverse of that rule's seat selection flag is
     * returned. Example: a domestic segment whose brand rule allows seat selection gives false.
     * When nothing decides, the result is false. Options and segment lists must be non-null.
     */
    public static boolean isSeatSelectionFee(final ArrayList<THYOriginDestinationInformation> originDestinationInformations) {
        if (CollectionUtil.isNullOrEmpty(originDestinationInformations)) {
            return false;
        }

        for (THYOriginDestinationInformation information : originDestinationInformations) {
            for (THYOriginDestinationOption option : information.getOriginDestinationOptions()) {
                for (THYBookingFlightSegment flightSegment : option.getFlightSegments()) {
                    if (!flightSegment.isDomestic()) {
                        return !flightSegment.isSeatSelection();
                    }
                    if (!CollectionUtil.isNullOrEmpty(option.getMiniRulesInfoMap())) {
                        MiniRulesInfo miniRulesInfo = option.getMiniRulesInfoMap().get(flightSegment.getBrandCode());
                        if (miniRulesInfo != null) {
                            return !miniRulesInfo.isSeatSelection();
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads the SPA flag of the segment at the given position; an index outside the list gives
     * false.
     */
    public static boolean isSpaSegment(final List<THYSegment> segmentList, int index) {
        if (!CollectionUtil.listContainsIndex(segmentList, index)) {
            return false;
        }

        return segmentList.get(index).isSpaFlight();
    }

    /**
     * True only when the segment's flight code carries an other-airline value; null segment or
     * flight code give false.
     */
    public static boolean isOtherAirline(final THYBookingFlightSegment flightSegment) {
        return flightSegment != null && flightSegment.getFlightCode() != null && flightSegment.getFlightCode().getOtherAirline() != null;
    }

    /**
     * SPA flight mi?
     *
     * @param flightSegment segment
     * @return boolean
     */
    public static boolean isSPAFlight(final THYBookingFlightSegment flightSegment) {
        return flightSegment != null && flightSegment.isSpaFlight();
    }

    /**
     * Public variant reads the code from the segment; a null segment or flight code gives false.
     */
    public static boolean isTKFlight(final THYBookingFlightSegment flightSegment) {
        return TextUtils.equals(getAirlineCode(flightSegment), OperatingAirlineType.TK.name());
    }

    private static boolean isTKFlight(String operatingAirlineCode) {
        return TextUtils.equals(operatingAirlineCode, OperatingAirlineType.TK.name());
    }

    /**
     * Ucusun ilk segment departure date'ini dondurur.
     *
     * @param flightWrapper Ucus
     * @return Calendar
     */
    public static Calendar parseFlightDate(final SeatFlightWrapper flightWrapper) {
        // Converts the first segment's departure date to a Calendar through DateUtil; no date
        // gives null, which getViewModelsForFlight passes on to the view model.
        final Date flightDate = getDepartureDate(flightWrapper);
        return flightDate != null ? DateUtil.getCalendarFromDate(flightDate) : null;
    }

    /**
     * Builds one subscription per observed item, in argument order, from its airport codes, flight
     * code and flight date; calling with no items gives an empty list.
     */
    public static ArrayList<FlightSubscription> parseFlightForNotification(final ObservedFlightItem... flightItems) {
        ArrayList<FlightSubscription> subscriptionModelList = new ArrayList<>();
        for (ObservedFlightItem flightDetails : flightItems) {
            subscriptionModelList.add(new FlightSubscription(flightDetails.getDepartureAirportCode(),
                    flightDetails.getArrivalAirportCode(),
                    flightDetails.getFlightCode(),
                    flightDetails.getFlightDate()));
        }
        return subscriptionModelList;
    }

    /**
     * Ucuslarin segmentlerindeki seatSellMessage'a gore exit koltuk satisinin acik olup olmadigini set ediyoruz
     *
     * @param odoList Ucuslar
     * @return Her segment icin ucusun eklendigi liste
     */
    public static ArrayList<THYOriginDestinationOption> setExitMessagesToExitFlights(ArrayList<THYOriginDestinationOption> odoList) {

        // The returned list holds each option once per segment, so an option with two segments
        // appears twice. Each segment overwrites the option's exit-sell flag, so the last segment
        // decides it, and the message stays from the last segment that had one. Options are
        // changed in place rather than copied.
        ArrayList<THYOriginDestinationOption> optionList = new ArrayList<>();
        for (THYOriginDestinationOption option : odoList) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                if (TextUtils.isEmpty(segment.getSeatSellMessage())) {
                    option.setExitSellEnable(true);
                } else {
                    option.setExitSellEnable(false);
                    option.setExitSellMessage(segment.getSeatSellMessage());
                }

                optionList.add(option);
            }
        }

        return optionList;
    }

    /**
     * The departure code comes from the scheduled departure airport and the arrival code from the
     * actual arrival airport; both must be non-null for every status.
     */
    private static ArrayList<FlightSubscription> parseFlightsForNotification(final ArrayList<THYFlightStatus> flightStatusList) {
        ArrayList<FlightSubscription> subscriptionModelList = new ArrayList<>();
        for (THYFlightStatus flightDetails : flightStatusList) {
            subscriptionModelList.add(new FlightSubscription(flightDetails.getScheduledDepartureAirport().getCode(),
                    flightDetails.getActualArrivalAirport().getCode(),
                    flightDetails.getFlightCode(),
                    flightDetails.getFlightDate()));
        }
        return subscriptionModelList;
    }

    /**
     * Secilen ucusun BookingPriceInfo'suna gore cabintype ekliyoruz
     *
     * @param odoList        Ucuslar
     * @param selectedFlight Secilen ucus
     */
    public static void setCabinTypeToSegment(ArrayList<THYOriginDestinationOption> odoList, BookingSelectedFlightEvent selectedFlight) {

        // Applies the selected price info's cabin type to every segment of the option whose id
        // equals the selected option's id; other options are untouched. Nothing changes when the
        // price info or its cabin type is missing. selectedFlight must be non-null.
        if (selectedFlight.getBookingPriceInfo() != null && !TextUtils.isEmpty(selectedFlight.getBookingPriceInfo().getCabinType())) {
            for (THYOriginDestinationOption option : odoList) {
                for (BaseBrandModel segment : option.getSegments()) {
                    if (selectedFlight.getOriginDestinationOption() != null) {
                        if (TextUtils.equals(option.getOptionId(), selectedFlight.getOriginDestinationOption().getOptionId())) {
                            segment.setCabinType(selectedFlight.getBookingPriceInfo().getCabinType());
                        }
                    }
                }
            }
        }
    }

    public static GetCheapestPricesRequest createCheapestPricesRequest(ArrayList<THYOriginDestinationInformationReq> odiList,
                                                                       ArrayList<THYPassengerTypeReq> passengerTypeList,
                                                                       final String tripType,
                                                                       final String fareFamily,
                                                                       boolean isSPAFlight,
                                                                       boolean isAward,
                                                                       boolean isDomesticFlight,
                                                                       boolean isAsync) {
        // Copies each argument into the request; the transaction type is set to award only when
        // isAward is true and otherwise left at its default.
        GetCheapestPricesRequest req = new GetCheapestPricesRequest();
        req.setOriginDestinationInformationList(odiList);
        req.setPassengerTypeList(passengerTypeList);
        req.setAsync(isAsync);
        req.setSpa(isSPAFlight);
        req.setDomestic(isDomesticFlight);
        req.setTripType(tripType);
        req.setFareFamily(fareFamily);

        if (isAward) {
            req.setTransactionType(TransactionType.AWARD_TICKET);
        }
        return req;

    }

    public static FareRulesViewModel createFareViewModel(ArrayList<THYOriginDestinationOption> flightList, boolean isDomesticFlight) {
        // The fare rule view model uses flight index -1, and its single-flight flag is the inverse
        // of hasMultipleFlights, so one option with one segment counts as a single flight.
        return BookingViewModelCreator.getFareRuleViewModel(-1, true, !FlightUtil.hasMultipleFlights(flightList), false, false, isDomesticFlight);
    }

    public static GetFareNotesRequest createFareNotesReq(final BasePage basePage,
                                                         final FareRulesViewModel fareRulesViewModel,
                                                         final HashSet<AncillaryType> selectedAncillaries,
                                                         ModuleType moduleType) {
        // Without passenger types no request is built and null is returned. Otherwise the
        // origin-destination list depends on the module and reissue flow, the session fields
        // depend on module and ancillaries, and the segments are finally sorted by departure date.
        if (basePage.getPassengerTypes() == null) {
            return null;
        }

        GetFareNotesRequest getFareNotesRequest = new GetFareNotesRequest();
        // Reissue flows: calls from manage booking send all information with the PNR; change or
        // add flight wraps each updated flight in its own information; cancel flight does the same
        // but leaves out options marked as changed; any other reissue type sends all information
        // with the PNR.
        if (moduleType == ModuleType.REISSUE || basePage.isReissueExitFlow()) {
            // Eger manage book ekranindan istek atiliyor ise tum odi`leri basiyoruz
            if (fareRulesViewModel.isFromManageBooking()) {
                getFareNotesRequest.addOriginDestinationInformation(basePage.getAllInformation());
                getFareNotesRequest.setReferenceNo(basePage.getPnr());
            } else {
                if (basePage.getReissueType() == ReissueType.CHANGE_FLIGHT || basePage.getReissueType() == ReissueType.ADD_FLIGHT) {
                    ArrayList<THYOriginDestinationInformation> optionList = new ArrayList<>();
                    for (THYOriginDestinationOption option : basePage.getUpdatedFlights()) {
                        THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                        information.addOriginDestinationOption(option);
                        optionList.add(information);
                    }
                    getFareNotesRequest.addOriginDestinationInformation(optionList);
                } else {
                    if (basePage.getReissueType() == ReissueType.CANCEL_FLIGHT) {
                        ArrayList<THYOriginDestinationInformation> optionList = new ArrayList<>();
                        for (THYOriginDestinationOption option : basePage.getUpdatedFlights()) {
                            if (!option.isChangedFlight()) {
                                THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                                information.addOriginDestinationOption(option);
                                optionList.add(information);
                            }
                        }
                        getFareNotesRequest.addOriginDestinationInformation(optionList);
                    } else {
                        getFareNotesRequest.addOriginDestinationInformation(basePage.getAllInformation());
                        getFareNotesRequest.setReferenceNo(basePage.getPnr());
                    }
                }
            }
        } else {
            // Non-reissue flows: the seat-only flow always asks for all information with false,
            // other flows pass whether the fare rules come from payment. Miles module requests
            // also carry the award account code.
            if (basePage.isOnlySeatFlow()) {
                getFareNotesRequest.addOriginDestinationInformation(basePage.getAllInformation(false));
            } else {
                getFareNotesRequest.addOriginDestinationInformation(basePage.getAllInformation(fareRulesViewModel.isFromPayment()));
            }

            if (moduleType == ModuleType.MILES) {
                getFareNotesRequest.setAwardAccountCode(basePage.getAwardAccountCode());
            }
        }

        // Session id, page ticket and brand miles percentage are only added for non-domestic
        // flights. Booking and miles always send the session fields, while other modules send them
        // only when a seat ancillary is selected.
        if (!basePage.isDomesticFlight()) {
            if (basePage.getSelectedBrandInfo() != null) {
                getFareNotesRequest.setBrandMilesPercentage(basePage.getSelectedBrandInfo().getBrandMilesPercentage());
            }
            if (moduleType == ModuleType.BOOKING) {
                getFareNotesRequest.setJsessionid(basePage.getJsessionId());
                getFareNotesRequest.setPageTicket(basePage.getPageTicket());

                if (basePage.getTripType().isRoundTrip()) {
                    // for round trips we are sending the outbound selected flight id.
                    getFareNotesRequest.setOutboundFlightId(((PageDataBooking) basePage).getOutboundFlightId());
                }
            } else if (moduleType == ModuleType.MILES) {
                getFareNotesRequest.setJsessionid(basePage.getJsessionId());
                getFareNotesRequest.setPageTicket(basePage.getPageTicket());
            } else {
                // jsessionId and pageTicket is only added when seat ancillary is selected.
                if (AncillaryUtil.hasSeatAncillaries(selectedAncillaries)) {
                    getFareNotesRequest.setJsessionid(basePage.getJsessionId());
                    getFareNotesRequest.setPageTicket(basePage.getPageTicket());
                }
            }
        }

        // Fallback: when the branches above produced no information, for example a cancel flow
        // where every updated flight was changed, all information of the page is sent.
        if (getFareNotesRequest.getOriginDestinationInformations() == null || getFareNotesRequest.getOriginDestinationInformations().isEmpty()) {
            getFareNotesRequest.addOriginDestinationInformation(basePage.getAllInformation());
        }

        getFareNotesRequest.setDomestic(basePage.isDomesticFlight());
        getFareNotesRequest.setCurrency(basePage.getCurrencyCode());
        getFareNotesRequest.setPassengerTypeList(PassengerUtil.getSelectedPassengerTypes(basePage.getPassengerTypes()));
        getFareNotesRequest.setFlightOfArrayIndex(fareRulesViewModel.getFlightIndex());
        // Miles requests are always marked as award; other modules copy the page's award flag.
        if (moduleType == ModuleType.MILES) {
            getFareNotesRequest.setAward(true);
        } else {
            getFareNotesRequest.setAward(basePage.isAward());
        }

        orderGetFareNotesReqSegments(getFareNotesRequest);

        return getFareNotesRequest;

    }

    /**
     * Sorts the request's information list in place by the departure date of the first segment of
     * each first option. Pairs where either side lacks options or segments compare as equal, so
     * those entries keep no guaranteed position relative to dated ones.
     */
    public static void orderGetFareNotesReqSegments(GetFareNotesRequest request) {
        Collections.sort(request.getOriginDestinationInformations(), (odiItem1, odiItem2) -> {
            if (odiItem1.getOriginDestinationOptions() != null && !odiItem1.getOriginDestinationOptions().isEmpty() && odiItem2.getOriginDestinationOptions() != null && !odiItem2.getOriginDestinationOptions().isEmpty()) {
                if (odiItem1.getOriginDestinationOptions().get(0).getSegments() != null && !odiItem1.getOriginDestinationOptions().get(0).getSegments().isEmpty() && odiItem2.getOriginDestinationOptions().get(0).getSegments() != null && !odiItem2.getOriginDestinationOptions().get(0).getSegments().isEmpty()) {
                    return odiItem1.getOriginDestinationOptions().get(0).getSegments().get(0).getDepartureDate()
                            .compareTo(odiItem2.getOriginDestinationOptions().get(0).getSegments().get(0).getDepartureDate());
                }
            }
            return 0;
        });
    }

    /**
     * Same in-place ordering for a bare option list, using each option's first segment departure
     * date; options without segments compare as equal to any other.
     */
    public static void orderOptionsBySegments(ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        Collections.sort(originDestinationOptionList, (odiItem1, odiItem2) -> {
            if (odiItem1.getSegments() != null && !odiItem1.getSegments().isEmpty() && odiItem2.getSegments() != null && !odiItem2.getSegments().isEmpty()) {
                return odiItem1.getSegments().get(0).getDepartureDate()
                        .compareTo(odiItem2.getSegments().get(0).getDepartureDate());
            }
            return 0;
        });
    }

    /**
     * @return Telefon ulke kodunu donduruyoruz
     */
    public static String getPhoneCountryCode() {
        // Prefers the phone country code stored on the application instance and falls back to the
        // country code of the home airport.
        if (THYApp.getInstance().getPhoneCountryCode() != null) {
            return THYApp.getInstance().getPhoneCountryCode();
        }
        return THYApp.getInstance().getHomeAirPort().getCountryCode();
    }

    /**
     * @param cabinType Sinif
     * @return Tipin Business yada BUSINESS olmasina gore true yada false donduruyor
     */
    public static boolean isCabinTypeBusiness(String cabinType) {
        // Matches exactly the two spellings checked, so other casings return false; cabinType must
        // be non-null.
        return cabinType.equals("Business") || cabinType.equals("BUSINESS");
    }

    /**
     * Check if Passenger List has MRE Passenger.
     *
     * @param passengers
     * @return boolean
     */
    public static boolean hasVeteranPassenger(ArrayList<THYPassengerTypeReq> passengers) {
        if (!CollectionUtil.isNullOrEmpty(passengers)) {
            for (THYPassengerTypeReq passenger : passengers) {
                // Each passenger's type must be non-null, since equals is called on it.
                if (passenger.getPassengerType().equals(PassengerTypeCode.MRE)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Optionla ait segmentRhp'lerini liste olarak cekiyoruz.
     *
     * @param option Ucus
     * @return Segmentlerine ait RPH'ler
     */
    public static List<String> getSegmentRphListWithOption(THYOriginDestinationOption option) {
        // Returns the RPHs in segment order, duplicates kept; a null option or empty segment list
        // gives null, not an empty list.
        if (option != null && !CollectionUtil.isNullOrEmpty(option.getFlightSegments())) {
            List<String> rphList = new ArrayList<>();
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                rphList.add(segment.getRph());
            }
            return rphList;
        }


        return null;
    }

    /**
     * Only the surname is set on the new request.
     */
    public static GetMemberFlightRequest createGetMemberFlightRequest(String lastName) {
        GetMemberFlightRequest request = new GetMemberFlightRequest();
        request.setSurname(lastName);
        return request;
    }

    /**
     * Copies airports, departure and arrival date-times with their time zones, the IRR status and
     * the status from each item; the flight code is not set. A null or empty list gives an empty
     * list.
     */
    public static ArrayList<THYBookingFlightSegment> convertToMyFlightsItemToBookingSegment(final List<MyFlightsItem> list) {
        if (CollectionUtil.isNullOrEmpty(list)) {
            return new ArrayList<>();
        }

        final ArrayList<THYBookingFlightSegment> segments = new ArrayList<>();
        for (MyFlightsItem item : list) {
            THYBookingFlightSegment newSegment = new THYBookingFlightSegment();
            newSegment.setArrivalAirportCode(item.getArrivalAirportCode());
            newSegment.setDepartureAirportCode(item.getDepartureAirportCode());
            newSegment.setDepartureDateTime(item.getDepartureDateTime());
            newSegment.setDepartureDateTimeTimeZone(item.getDepartureDateTimeTimeZone());
            newSegment.setArrivalDateTime(item.getArrivalDateTime());
            newSegment.setArrivalDateTimeTimeZone(item.getArrivalDateTimeTimeZone());
            newSegment.setMyFlightsIRRStatus(item.getMyFlightsIRRStatus());
            newSegment.setStatus(item.getStatus());
            segments.add(newSegment);
        }

        return segments;
    }

    /**
     * Verilen milisaniye farkini gun/saat/dakika metnine cevirir
     *
     * @param difference
     * @return
     */
    public static String calculateRemainingTime(long difference) {
        // Negative differences are flipped, so past and future gaps format alike, and zero gives
        // null. Under one day it shows hours and, when not a whole hour, minutes; from one day on
        // it shows days and, when non-zero, the leftover hours. Example: 5,400,000 ms is 1.5 h,
        // giving 1 Hours 30 Min; 90,000,000 ms is 25 h, giving 1 Days 1 Hours. Labels come from
        // localized resources.
        if (difference < 0) {
            difference = difference * -1;
        }

        double diffSeconds = difference / 1000.0;
        double diffMinutes = diffSeconds / 60;
        double diffHours = diffMinutes / 60;
        double diffDays = diffHours / 24;

        if (difference == 0 && diffSeconds == 0 && diffMinutes == 0) {
            return null;
        }

        String result = null;
        if (diffDays < 1) {
            result = (int) diffHours % 24 + " " + Strings.getString(R.string.Hours);
            if (diffMinutes % 60 != 0) {
                result += " " + (int) (diffMinutes % 60) + " " + Strings.getString(R.string.Min);
            }
        } else {
            if ((int) diffHours % 24 == 0) {
                result = (int) diffDays + " " + Strings.getString(R.string.Days);
            } else {
                result = (int) diffDays + " " + Strings.getString(R.string.Days) + " " + (int) diffHours % 24 + " " + Strings.getString(R.string.Hours);
            }
        }

        return result;
    }

    /**
     * Returns the first price info flagged as selected, or null; the list must be non-null.
     */
    public static THYBookingPriceInfo getSelectedBookingPriceInfo(ArrayList<THYBookingPriceInfo> bookingPriceInfoList) {
        for (THYBookingPriceInfo bookingPriceInfo : bookingPriceInfoList) {
            if (bookingPriceInfo.isSelectedPrice()) {
                return bookingPriceInfo;
            }
        }
        return null;
    }


    /**
     * Keeps each current option that has a segment whose RPH, parsed as an int, equals the index
     * of a segment in the given flights. The contains check avoids adding an option twice, and the
     * order follows the first hit. Every RPH must be numeric, since Integer.parseInt throws
     * otherwise.
     */
    public static ArrayList<THYOriginDestinationOption> getCheckableDestinationOptions(ArrayList<THYOriginDestinationFlight> originDestinationFlightList, ArrayList<THYOriginDestinationOption> currentFlights) {
        if (CollectionUtil.isNullOrEmpty(originDestinationFlightList) || CollectionUtil.isNullOrEmpty(currentFlights)) {
            return new ArrayList<>();
        }

        ArrayList<THYOriginDestinationOption> displayList = new ArrayList<>();
        for (THYOriginDestinationFlight flight : originDestinationFlightList) {
            for (THYSegment segment : flight.getSegmentList()) {
                for (THYOriginDestinationOption option : currentFlights) {
                    for (THYBookingFlightSegment bookingFlightSegment : option.getSegments()) {
                        if (Integer.parseInt(bookingFlightSegment.getRph()) == segment.getIndex() && !displayList.contains(option)) {
                            displayList.add(option);
                        }
                    }
                }
            }
        }


        return displayList;
    }

    /**
     * Adds up each segment's total duration value; a null or empty list gives 0.
     */
    public static long getTotalSegmentsDurationMillis(List<THYBookingFlightSegment> segments) {
        if (CollectionUtil.isNullOrEmpty(segments)) {
            return 0;
        }

        long result = 0;
        for (THYBookingFlightSegment segment : segments) {
            result += segment.getTotalDuration();
        }

        return result;
    }

    /**
     * Saved reservation icin request hazirlar.
     * @param savedReservationList
     * @return
     */
    public static GetLastFlightStatusBySavedFlightsRequest createGetLastFlightStatusBySavedFlightsRequest(List<THYSavedReservation> savedReservationList) {
        // Builds one status entry per saved reservation from its PNR and last name, ticket numbers
        // and a flight date. The date is the first flight's departure time when present, otherwise
        // the reservation's last departure date, formatted by DateUtil.getDateFormatYear. An empty
        // input gives null, and the request is always sent as non-async.
        if (CollectionUtil.isNullOrEmpty(savedReservationList)) {
            return null;
        }

        List<THYLastFlightStatusBySavedFlightsRequest> requestList = new ArrayList<>();
        for (THYSavedReservation savedReservation : savedReservationList) {
            final Date flightDate = (!CollectionUtil.isNullOrEmpty(savedReservation.getFlights()) && savedReservation.getFlights().get(0) != null && savedReservation.getFlights().get(0).getDepartureDateTime() != null) ?
                    savedReservation.getFlights().get(0).getDepartureDateTime() :
                    savedReservation.getLastDepartureDate();

            requestList.add(new THYLastFlightStatusBySavedFlightsRequest(new ReservationIdentifier(savedReservation.getPnr(), savedReservation.getLastName())
                    , DateUtil.getDateFormatYear(flightDate)
                    , savedReservation.getPnrTicketNumbers()));
        }

        GetLastFlightStatusBySavedFlightsRequest request = new GetLastFlightStatusBySavedFlightsRequest();
        request.setSavedFlightList(requestList);
        request.setAsync(false);

        return request;
    }

    public static CheckDifferentFlightRequest createCheckDifferentFlightRequest(
            List<THYOriginDestinationOption> optionList,
            THYOriginDestinationOption flight, boolean shouldIRRFlightBeSellable, boolean isAWARDFlight) {

        // Carries the added option, the current option list and the IRR and award flags unchanged
        // into the request.
        CheckDifferentFlightRequest checkDifferentFlightRequest = new CheckDifferentFlightRequest();
        checkDifferentFlightRequest.setAddedOption(flight);
        checkDifferentFlightRequest.setCurrentOptionList(optionList);
        checkDifferentFlightRequest.setIrr(shouldIRRFlightBeSellable);
        checkDifferentFlightRequest.setAward(isAWARDFlight);

        return checkDifferentFlightRequest;
    }

    public static int getLatestPremiumIndex(int programSize, int latestPremiumIndex) {
        // Index son elemani asiyorsa son elemanin indexine cekilir
        if (latestPremiumIndex >= programSize) {
            return programSize - 1;
        }
        return latestPremiumIndex;
    }
}
