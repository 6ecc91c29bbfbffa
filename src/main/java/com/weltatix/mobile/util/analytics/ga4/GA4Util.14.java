package com.weltatix.mobile.util.analytics.ga4;

import android.text.TextUtils;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.BookingPriceInfoUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.analytics.common.AnalyticsRouteType;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.logger.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * GA4 analytics helpers that build route, flight, date, segment and passenger summaries
 * for analytics events.
 */
public final class GA4Util {

    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

    private static String getFullRoute(ArrayList<FlightItem> flightItems, TripType tripType) {
        if (flightItems == null || flightItems.isEmpty())
            return "";

        int flightSize = flightItems.size();
        THYPort originAirport = flightItems.get(0).getSelectedFrom();
        THYPort arrivalAirport = flightItems.get(flightSize - 1).getSelectedTo();

        if (originAirport == null || arrivalAirport == null) return "";

        if (tripType.getReadableName().equals("ONEWAY")) {
            return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
        } else {
            // Any trip type other than ONEWAY gets an out-and-back pair from the first origin and
            // the last arrival. For example, IST to LHR gives "IST-LHR, LHR-IST". tripType must be
            // non-null.
            return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode() + ", " + arrivalAirport.getCode() + "-" + originAirport.getCode());
        }
    }


    private static String getFullRouteForCheckIn(List<THYOriginDestinationOption> currentFlight, TripType tripType) {
        if (currentFlight == null || currentFlight.isEmpty())
            return "";

        THYOriginDestinationOption originAirport = currentFlight.stream().findFirst().orElse(null);
        // The return leg comes from the last option. With only one option that is the first option
        // again, so the same leg string is built twice.
        THYOriginDestinationOption arrivalAirport = currentFlight.size() > 1 ? currentFlight.get((currentFlight.size() - 1)) : originAirport;
        String fullRoute = getLegRoute(originAirport, tripType);
        String returnRoute = getLegRoute(arrivalAirport, tripType);

        return fullRoute + (!returnRoute.isEmpty() ? ", " + returnRoute : "");
    }

    private static String getLegRoute(THYOriginDestinationOption option, TripType tripType) {
        // Reads getSegments(), while the other route helpers read getFlightSegments(). The list
        // must be non-null.
        if (option == null || option.getSegments().isEmpty()) return "";
        THYBookingFlightSegment departureSegment = option.getSegments().stream().findFirst().orElse(null);
        THYBookingFlightSegment arrivalSegment = option.getSegments().get(option.getSegments().size() - 1);

        if (departureSegment == null || arrivalSegment == null) return "";

        THYPort originAirport = departureSegment.getDepartureAirportObject();
        THYPort arrivalAirport = arrivalSegment.getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";

        return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
    }


    private static String getPromotionValue(THYOriginDestinationOption originDestinationOption) {
        // Both counts must be present, otherwise nothing is shown.
        if (originDestinationOption.getLastSeatCountBean() == null ||
                originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() == null ||
                originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() == null)
            return "";


        return originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy().toString()
                + " left all this price for economy class, "
                + originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness().toString()
                + " left all this price for business class.";

    }

    private static boolean isIndexesValidForList(Collection<?> list, int startIndex, int endIndex) {
        // Both indexes are inclusive. For a list of size 3, valid pairs lie in 0..2 with start <=
        // end.
        return list != null && !list.isEmpty() && startIndex >= 0 && endIndex >= 0 && (endIndex >= startIndex) && (endIndex < list.size());
    }

    /**
     * Counts flight items, not the segments inside them. Returns 0 when there are none.
     */
    public static int getFlightSegmentSize(BasePage basePage) {
        return basePage.getFlightItems() != null && !basePage.getFlightItems().isEmpty() ? basePage.getFlightItems().size() : 0;
    }

    private static String getAllSegmentsSummaryAirlineCodes(List<THYOriginDestinationOption> flightSegments) {
        // LinkedHashSet drops repeat codes and keeps the order they were first seen. For example,
        // TK, TK, LH gives "TK | LH".
        Set<String> airlineCodes = new LinkedHashSet<>();

        for (THYOriginDestinationOption option : flightSegments) {
            if (option == null || option.getFlightSegments() == null) continue;

            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                String airline = getSegmentAirline(segment);
                if (TextUtils.isEmpty(airline)) continue;
                airlineCodes.add(airline);
            }
        }

        return String.join(" | ", airlineCodes);
    }


    private static String getAllSegmentsSummaryAirlineCodes(THYOriginDestinationOption originDestinationOption) {
        Set<String> airlineCodes = new LinkedHashSet<>();

        if (originDestinationOption == null ||
                originDestinationOption.getFlightSegments() == null) return "";

        for (THYBookingFlightSegment segment : originDestinationOption.getFlightSegments()) {
            String airline = getSegmentAirline(segment);
            if (TextUtils.isEmpty(airline)) continue;
            airlineCodes.add(airline);
        }

        return String.join(" | ", airlineCodes);
    }

    public static FlightOptionDetail getFlightInfo(THYOriginDestinationOption flight) {
        // Returns null, not an empty detail, when there is no segment list.
        if (flight == null || flight.getFlightSegments() == null) {
            return null;
        }

        FlightOptionDetail flightDetail = new FlightOptionDetail();

        StringBuilder flightBuilder = new StringBuilder();
        StringBuilder operatingAirlineNamesBuilder = new StringBuilder();
        // A segment missing its flight number or airline is skipped in both builders, so position
        // n in one list matches position n in the other. For example, two segments give
        // "TK1,TK1979" and "TK | TK".
        for (THYBookingFlightSegment segment : flight.getFlightSegments()) {

            String flightNumber = getSegmentFlightNumber(segment);
            String operatingAirlineName = getSegmentAirline(segment);

            if (TextUtils.isEmpty(flightNumber) || TextUtils.isEmpty(operatingAirlineName)) {
                continue;
            }

            appendWithDelimiter(flightBuilder, flightNumber, ",");
            appendWithDelimiter(operatingAirlineNamesBuilder, operatingAirlineName, " | ");
        }


        flightDetail.setFlightNumber(flightBuilder.toString())
                .setOperationAirline(operatingAirlineNamesBuilder.toString())
                .setRoute(getRoute(flight));

        return flightDetail;
    }

    private static String getSegmentAirline(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getFlightCode().getAirlineCode() : null;

    }


    private static String getSegmentDepAirportCode(THYBookingFlightSegment segment) {
        // Returns null when the segment or its flight code is missing, even though the code is
        // read from the segment itself.
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureAirportCode() : null;
    }

    private static String getFirstOptionDepAirportCode(ArrayList<FlightItem> flightItems) {
        // Reads the first flight item only. Its selected port must be non-null.
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCode();
    }


    private static String getSegmentDepCityCode(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureCityCode() : null;
    }

    private static String getFirstOptionDepCityCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCityCode();
    }

    private static String getSegmentDepCountryCode(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureAirportObject().getCountryCode() : null;
    }

    private static String getFirstOptionDepCountryCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCountryCode();
    }

    private static String getFirstOptionArrAirportCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCode();
    }

    private static String getSegmentArrAirportCode(ArrayList<THYBookingFlightSegment> segments) {
        // Arrival values come from the last segment, so a connection reports its final stop.
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalAirportCode();
    }

    private static String getFirstOptionArrCityCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCityCode();
    }

    private static String getSegmentArrCityCode(ArrayList<THYBookingFlightSegment> segments) {
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalCityCode();
    }

    private static String getSegmentArrCountryCode(ArrayList<THYBookingFlightSegment> segments) {
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalAirportObject().getCountryCode();
    }

    private static String getFirstOptionArrCountryCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCountryCode();
    }


    private static String getSegmentFlightNumber(THYBookingFlightSegment segment) {
        // Joins the airline code and the number with no separator. For example, "TK" and "1" give
        // "TK1".
        return segment != null && segment.getFlightCode() != null ? String.format("%s%s", getSegmentAirline(segment), segment.getFlightCode().getFlightNumber()) : null;
    }

    // Passes only the first element seen for each key.
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        // putIfAbsent returns null only for the first time a key is seen, so later elements with
        // an equal key are filtered out. ConcurrentHashMap rejects null keys, so a null key
        // throws. The predicate keeps its state, so build a new one for each stream.
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    private static String getSegmentCodeshareAirlineName(List<THYBookingFlightSegment> flightSegments) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only the first segment decides "none", and an empty list throws here because the call
        // sits outside the try. Callers must pass at least one segment.
        if (flightSegments.get(0).getCodeSharingAirline() == null) {
            return "none";
        } else {
            try {
                List<THYBookingFlightSegment> getCodeShareAirlineName = new ArrayList<>();
                // Duplicates are judged by the object getCodeSharingAirline returns. A segment
                // without a code-share airline gives a null key, which throws here; the catch
                // below then logs it and leaves the builder empty.
                getCodeShareAirlineName = flightSegments.stream().filter(distinctByKey(THYBookingFlightSegment::getCodeSharingAirline)).collect(Collectors.toList());

                for (int i = 0; i < getCodeShareAirlineName.size(); i++) {
                    // Every code gets a leading "|", so the result starts with it. For example,
                    // codes LH and UA give "|LH|UA".
                    stringBuilder.append("|");
                    stringBuilder.append(getCodeShareAirlineName.get(i).getCodeSharingAirline().getAirlineCode());
                }


            } catch (Exception e) {
                L.e(e);
            }


        }


        return stringBuilder.toString();
    }

    private static String isSegmentSpaFlight(THYBookingFlightSegment segment) {
        if (segment == null) return "";
        // A null segment gives "". Otherwise the value is "yes" or "none".
        return segment.isSpaFlight() ? "yes" : "none";
    }

    private static String getCurrentDeviceDate() {
        // Locale.ENGLISH keeps digits and names in Latin form whatever the device language. The
        // time zone is still the device's.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static String getCurrentDeviceTime() {
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy",Locale.ENGLISH).format(new Date());
    }

    private static String getCurrentDeviceTimeHour(){
        // Uses the device locale, so digits can differ between devices. Output looks like
        // "14:03:27:045".
        return new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date());
    }

    private static String getFlightDate(BasePage basePage) {
        Date departureDate;
        if (isManageBooking(basePage)) {
            departureDate = Optional.ofNullable(basePage.getFlightItems())
                    .orElse(new ArrayList<>())
                    .stream()
                    .findFirst()
                    .map(FlightItem::getDepartureDate)
                    .orElse(null);
        } else if (isCheckIn(basePage)) {
            // Check-in looks for options in a fixed order: the page's current flights if there are
            // any, then the static list, then the options on the check-in page. The cast assumes
            // every check-in page is a PageDataCheckIn.
            departureDate = Optional.ofNullable(basePage.getCurrentFlights())
                    .filter(flights -> !flights.isEmpty())
                    .orElseGet(() -> {
                        ArrayList<THYOriginDestinationOption> checkinOriginDestinationOptions = Optional.ofNullable(checkInOriginDestinationOptions).orElse(new ArrayList<>());
                        if (checkinOriginDestinationOptions.isEmpty()) {
                            return Optional.ofNullable(((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions()).orElse(new ArrayList<>());
                        } else {
                            return checkinOriginDestinationOptions;
                        }
                    })
                    .stream()
                    .findFirst()
                    .map(THYOriginDestinationOption::getFirstDepartureDate)
                    .orElse(null);
        } else {
            departureDate = basePage.getDepartureDate();
        }

        // If neither date is known the result is "", even for multi-city.
        if (getSearchDate(departureDate).isEmpty() && getSearchDate(basePage.getReturnDate()).isEmpty()) {
            return "";
        }

        // Multi-city and stopover flows ignore the departure date chosen above and list every
        // flight item's date in order.
        if (basePage.getTripType().isMultiCity() || basePage.isStopoverFlow()) {
            StringBuilder builder = new StringBuilder();
            if (!CollectionUtil.isNullOrEmpty(basePage.getFlightItems())) {
                for (int i = 0; i < basePage.getFlightItems().size(); i++) {
                    builder.append(getSearchDate(basePage.getFlightItems().get(i).getDepartureDate()));
                    builder.append(" | ");
                }
                // Removes the trailing " | ", which is three characters. Two items give
                // "yyyy-MM-dd | yyyy-MM-dd". With no flight items the result is "".
                builder.delete(builder.length() - 3, builder.length());
            }
            return builder.toString();
        } else {
            // The return date is appended only when it is non-null. A null departure with a known
            // return gives " | yyyy-MM-dd".
            return basePage.getReturnDate() != null ? getSearchDate(departureDate) + " | " + getSearchDate(basePage.getReturnDate()) : getSearchDate(departureDate);
        }
    }


    private static String getDepartureDate(THYBookingFlightSegment flightSegment) {
        return DateUtil.getDateWithoutTime(flightSegment.getDepartureDateTime());
    }

    private static String getDepartureDate(THYSegment flightSegment) {
        return DateUtil.getDateWithoutTime(flightSegment.getDepartureDate());
    }


    private static long getTotalFlightDuration(ArrayList<THYBookingFlightSegment> flightSegments) {
        // Milliseconds are summed first and converted once, so rounding happens only once. For
        // example, 90 min plus 45 min is 8,100,000 ms, which gives 135. Segments must be non-null.
        long totalTime = 0l;
        if (flightSegments == null || flightSegments.isEmpty()) return totalTime;

        for (THYBookingFlightSegment segment : flightSegments) {
            totalTime = totalTime + segment.getJourneyDurationInMilis();
        }
        totalTime = getFlightDurationInMinutes(totalTime);

        return totalTime;
    }

    private static long getFlightDurationInMinutes(long journeyDurationInMilis) {
        return DateUtil.milisecondsToMinutes(journeyDurationInMilis);
    }


    private static String getRoute(THYOriginDestinationOption flight) {
        if (flight == null || flight.getFlightSegments() == null || flight.getFlightSegments().isEmpty())
            return "";
        int flightSize = flight.getFlightSegments().size();
        THYPort originAirport = flight.getFlightSegments().get(0).getDepartureAirportObject();
        THYPort arrivalAirport = flight.getFlightSegments().get(flightSize - 1).getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";
        return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
    }


    /**
     * Empty items are ignored, and the delimiter goes only between items. For example, "A", "",
     * "B" with "," gives "A,B".
     */
    public static void appendWithDelimiter(StringBuilder stringBuilder, String stringItem, String delimiter) {
        if (TextUtils.isEmpty(stringItem)) {
            return;
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            stringBuilder.append(delimiter);
        }
        stringBuilder.append(stringItem);
    }

    private static String getFlightCabinClass(BookingPriceType bookingPriceType) {
        String cabinClass = "";

        if (bookingPriceType != null) {
            // Returns "" when the price type is null. Every price type that is not business counts
            // as "Economy".
            cabinClass = BookingPriceInfoUtil.isBusinessClass(bookingPriceType) ? "Business" : "Economy";
        }

        return cabinClass;
    }

    private static String getRouteType(THYOriginDestinationOption flight) {
        if (flight == null || flight.getFlightSegments() == null || flight.getFlightSegments().isEmpty())
            return "";
        int flightSize = flight.getFlightSegments().size();
        THYPort originAirport = flight.getFlightSegments().get(0).getDepartureAirportObject();
        THYPort arrivalAirport = flight.getFlightSegments().get(flightSize - 1).getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";

        // Only the two end points matter; intermediate stops never change the type.
        if (originAirport.isDomestic()) {
            if (arrivalAirport.isDomestic()) {
                return AnalyticsRouteType.Domestic.name();
            } else {
                return AnalyticsRouteType.International_OutBound.name();
            }
        } else {
            if (arrivalAirport.isDomestic()) {
                return AnalyticsRouteType.International_InBound.name();
            } else {
                return AnalyticsRouteType.Beyond.name();
            }
        }
    }

    /**
     * Same four-way split as above, using the first flight item's origin and the last item's
     * destination.
     */
    private static String getRouteType(List<FlightItem> flightItems) {
        if (flightItems == null || flightItems.isEmpty()) return "";
        int flightSize = flightItems.size();
        THYPort originAirport = flightItems.get(0).getSelectedFrom();
        THYPort arrivalAirport = flightItems.get(flightSize - 1).getSelectedTo();

        if (originAirport == null || arrivalAirport == null) return "";

        boolean isOriginDomestic = originAirport.isDomestic();
        boolean isArrivalDomestic = arrivalAirport.isDomestic();

        if (isOriginDomestic && isArrivalDomestic) {
            return AnalyticsRouteType.Domestic.name();
        } else if (isOriginDomestic && !isArrivalDomestic) {
            return AnalyticsRouteType.International_OutBound.name();
        } else if (!isOriginDomestic && isArrivalDomestic) {
            return AnalyticsRouteType.International_InBound.name();
        } else {
            return AnalyticsRouteType.Beyond.name();
        }
    }

    private static String isConnected(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getFlightSegments() == null || originDestinationOption.getFlightSegments().isEmpty()) {
            return "";
        }

        return originDestinationOption.getFlightSegments().size() > 1 ? "Connected" : "Direct";
    }


    private static String isConnected(List<THYOriginDestinationOption> flightSegments) {
        if (flightSegments == null || flightSegments.isEmpty()) return "";

        boolean hasConnected = false;
        boolean hasDirect = false;

        for (THYOriginDestinationOption originDestinationOption : flightSegments) {
            if (originDestinationOption == null || originDestinationOption.getFlightSegments() == null || originDestinationOption.getFlightSegments().isEmpty())
                continue;

            if (originDestinationOption.getFlightSegments().size() > 1) {
                hasConnected = true;

            } else {
                hasDirect = true;
            }
        }

        // Options that are null or have no segments are skipped. If every option is skipped,
        // neither flag is set and the result is "Direct".
        if (hasConnected && hasDirect) {
            return "mixed";
        } else if (hasConnected) {
            return "Connected";
        } else {
            return "Direct";
        }
    }

    private static int getTotalPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        if (selectedPassengers == null || selectedPassengers.isEmpty()) return 0;
        int totalPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            // Sums every type. For example, 2 ADT plus 1 CHD gives 3.
            totalPassengerCount = totalPassengerCount + req.getQuantity();
        }

        return totalPassengerCount;
    }

    private static int getAdultPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedAdultPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            // The count is assigned, not added, so if a type appears more than once the last entry
            // wins. The same holds for every per-type count below. The list must be non-null.
            if (req.getPassengerType().equals(PassengerTypeCode.ADT))
                selectedAdultPassengerCount = req.getQuantity();
        }
        return selectedAdultPassengerCount;
    }

    private static int getStudentPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedStudentPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.ZS))
                selectedStudentPassengerCount = req.getQuantity();
        }
        return selectedStudentPassengerCount;
    }

    private static int getInfantPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedInfantPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.INF))
                selectedInfantPassengerCount = req.getQuantity();
        }
        return selectedInfantPassengerCount;
    }

    private static int getChildPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedChildPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.CHD))
                selectedChildPassengerCount = req.getQuantity();
        }
        return selectedChildPassengerCount;
    }

    private static int getVeteranPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedVeteranPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.MRE))
                selectedVeteranPassengerCount = req.getQuantity();
        }
        return selectedVeteranPassengerCount;
    }

    private static int getDisabledPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedDisabledPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.SB))
                selectedDisabledPassengerCount = req.getQuantity();
        }
        return selectedDisabledPassengerCount;
    }

    private static int getTeacherPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedTeacherPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.DT))
                selectedTeacherPassengerCount = req.getQuantity();
        }
        return selectedTeacherPassengerCount;
    }

    private static int getSeniorPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedSeniorPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.CD))
                selectedSeniorPassengerCount = req.getQuantity();
        }
        return selectedSeniorPassengerCount;

    }

    private static String getLastSeatCountEconomy(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getLastSeatCountBean() == null || originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() == null)
            return "";
        // Any positive count maps to "empty". Zero or a negative count maps to "full".
        return originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() > 0 ? "empty" : "full";

    }

    private static String getLastSeatCountBusiness(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getLastSeatCountBean() == null || originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() == null)
            return "";
        return originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() > 0 ? "empty" : "full";


    }

    private static String getFullFlightRouteForSegment(ArrayList<THYBookingFlightSegment> segments) {
        if (segments == null || segments.isEmpty()) return "";
        // Uses the first segment's departure city and the last segment's arrival city.
        return segments.get(0).getDepartureCity() + "-" + segments.get(segments.size() - 1).getArrivalCity();

    }

    private static String getSearchDate(Date date) {
        // A null date becomes "", which the callers above test with isEmpty().
        if (date == null) return "";
        return DateUtil.dateToStringAsEn(date, "yyyy-MM-dd");
    }


}
