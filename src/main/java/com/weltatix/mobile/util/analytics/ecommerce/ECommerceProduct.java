/*
 * Turns a reservation into analytics product entries, one per passenger fare. The constructor
 * first fills the shared values map with journey-level dimensions through createCustomDimensions.
 * It then copies that map for each passenger fare and adds price, quantity and fare type. The
 * booking-class string rbd is built as a side effect of the same pass over the segments, so getRbd
 * is meaningful only after construction. When the fare summary has no passenger fares, nothing is
 * built and results stays null.
 */
package com.weltatix.mobile.util.analytics.ecommerce;

import android.text.TextUtils;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerFare;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.analytics.common.AnalyticsCabinType;
import com.weltatix.mobile.util.analytics.common.AnalyticsFlightDurationType;
import com.weltatix.mobile.util.analytics.common.AnalyticsRouteType;
import com.weltatix.mobile.util.analytics.common.FlightDimensionsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ECommerceProduct extends BaseECommerce {

    /**
     * Holds one map per passenger fare, or null if the constructor returned early.
     */
    private ArrayList<HashMap<String, Object>> results;
    /**
     * Pipe-joined booking class codes of every segment in every journey. It becomes null after
     * trimming if journeys existed but none had segments.
     */
    private String rbd = "";

    /**
     * Dimensions must be added to values before the loop below, because each product map starts as
     * a copy of them.
     */
    public ECommerceProduct(THYReservationDetailInfo reservationDetailInfo, TripType tripType) {
        values = new HashMap<>();
        if (reservationDetailInfo == null
                || reservationDetailInfo.getFareSummary() == null
                || reservationDetailInfo.getFareSummary().getPassengerFares() == null
                || reservationDetailInfo.getFareSummary().getPassengerFares().isEmpty()) {
            return;
        }

        results = new ArrayList<>();
        createCustomDimensions(reservationDetailInfo, tripType);

        for (THYPassengerFare passengerFare : reservationDetailInfo.getFareSummary().getPassengerFares()) {
            // A copy keeps each fare's price and quantity out of the shared map and out of the
            // other entries. An adult fare and a child fare give two maps with identical route
            // dimensions.
            HashMap<String, Object> prod = new HashMap<>(values);
            if (passengerFare.getTotalFare() != null)
                prod.put("price", passengerFare.getTotalFare().getAmount());

            prod.put("quantity", passengerFare.getPassengerTypeQuantity());
            if (passengerFare.getPassengerTypeCode() != null)
                prod.put("cd_fareType", passengerFare.getPassengerTypeCode().name());
            results.add(prod);
        }
    }


    /**
     * @param reservationDetailInfo is the reservation whose flights fill the custom dimensions.
     * @param tripType              is the trip type of flight.
     */
    private void createCustomDimensions(THYReservationDetailInfo reservationDetailInfo, TripType tripType) {
        // With no journeys, no dimensions are added, and products carry only the fare fields.
        if (reservationDetailInfo.getOriginDestinationOptionList() == null
                || reservationDetailInfo.getOriginDestinationOptionList().isEmpty()) {
            return;
        }

        final ArrayList<THYOriginDestinationOption> originDestinations = reservationDetailInfo.getOriginDestinationOptionList();
        final THYPort departureAirport = FlightDimensionsUtil.getDepartureAirport(originDestinations);
        final THYPort arrivalAirport = FlightDimensionsUtil.getArrivalAirport(originDestinations);

        // Name and id get the same value, the first journey's end points, for example "IST-JFK".
        addToMap("name", getFromTo(originDestinations));
        addToMap("id", getFromTo(originDestinations));

        long totalDuration = 0;
        HashSet<String> airlines = new HashSet<>();
        HashSet<String> cabins = new HashSet<>();
        // Domestic is the starting value for a running maximum by priority; any segment with a
        // higher-priority route type replaces it.
        AnalyticsRouteType routeTypeEnum = AnalyticsRouteType.Domestic;

        String routes = "";
        String cabinTypes = "";
        String flightDuration = "";
        String flightDurationMinutes = "";
        String flightDepartures = "";
        String flightArrivals = "";

        // Each segment appends to pipe-separated strings that are trimmed later. Each journey adds
        // one dash-joined path to routes, and paths are separated by commas.
        for (THYOriginDestinationOption originDestination : originDestinations) {
            String route = "";
            if (originDestination.getFlightSegments() != null) {
                for (int i = 0; i < originDestination.getFlightSegments().size(); i++) {
                    THYBookingFlightSegment segment = originDestination.getFlightSegments().get(i);

                    cabins.add(segment.getCabinType());
                    cabinTypes += segment.getCabinType() + "|";
                    airlines.add(segment.getFlightCode().getAirlineCode());
                    flightDuration += DateUtil.getTimeWithoutSpace(segment.getTotalDuration()) + "|";
                    flightDurationMinutes += DateUtil.getMinutesFromTime(segment.getTotalDuration()) + "|";
                    flightDepartures += DateUtil.getTimeWithoutDate(segment.getDepartureDate()) + "|";
                    flightArrivals += DateUtil.getTimeWithoutDate(segment.getArrivalDate()) + "|";
                    rbd += segment.getResBookDesigCode() + "|";

                    // Only the first segment adds its departure, because consecutive segments
                    // share airports. IST→FRA then FRA→JFK builds "IST-FRA-JFK-", which is trimmed
                    // to "IST-FRA-JFK".
                    if (i == 0)
                        route += segment.getDepartureAirportCode() + "-";

                    route += segment.getArrivalAirportCode() + "-";

                    AnalyticsRouteType type = FlightDimensionsUtil.getRouteType(segment.getDepartureAirportObject(), segment.getArrivalAirportObject());
                    if (routeTypeEnum.getPriority() < type.getPriority()) {
                        routeTypeEnum = type;
                    }
                }
            }

            if (!TextUtils.isEmpty(route))
                routes += removeLastSeparator(route) + ",";

            // Summed per journey rather than per segment, then compared with the six-hour
            // threshold below.
            totalDuration += originDestination.getTotalDuration();
        }
        rbd = removeLastSeparator(rbd);

        String routeTypeStr = "";
        // Multi-city trips use the highest-priority route type found across segments. Other trips
        // classify only the overall departure and arrival airports.
        if (tripType == TripType.MULTICITY)
            routeTypeStr = routeTypeEnum.getRouteType();
        else
            routeTypeStr = FlightDimensionsUtil.getRouteType(departureAirport, arrivalAirport).name();

        String cabinTypeName = AnalyticsCabinType.Economy.name();
        // One distinct cabin gives its own name, two or more give Mixed, and no segments keep the
        // Economy default.
        if (cabins.size() == 1) {
            for (String cabinType : cabins) {
                cabinTypeName = cabinType;
            }
        } else if (cabins.size() >= 2) {
            cabinTypeName = AnalyticsCabinType.Mixed.name();
        }

        addToMap("dimension6", cabinTypeName);
        addToMap("cd_cabinClass", removeLastSeparator(cabinTypes));


        String airlineCodes = "";
        // HashSet iteration order is unspecified, so the airline order in this string is not tied
        // to flight order.
        for (String airline : airlines) {
            airlineCodes += airline + "|";
        }
        addToMap("dimension22", removeLastSeparator(airlineCodes));

        addToMap("dimension5", routeTypeStr);
        if (departureAirport != null) {
            addToMap("dimension2", departureAirport.getCode());
            addToMap("dimension23", departureAirport.getCityCode());
            addToMap("dimension7", departureAirport.getCountryCode());
        }
        if (arrivalAirport != null) {
            addToMap("dimension3", arrivalAirport.getCode());
            addToMap("dimension24", arrivalAirport.getCityCode());
            addToMap("dimension8", arrivalAirport.getCountryCode());
        }

        addToMap("dimension18", removeLastSeparator(routes));
        // Joins route type, cabin and trip type with slashes, for example "Domestic/Economy/"
        // followed by the trip's readable name. tripType must be non-null here.
        addToMap("category", routeTypeStr + "/" + cabinTypeName + "/" + tripType.getReadableName());

        // Departure Date
        if (originDestinations.get(0) != null && originDestinations.get(0).getFlightSegments() != null) {
            ArrayList<THYBookingFlightSegment> flightSegments = reservationDetailInfo.getOriginDestinationOptionList().get(0).getFlightSegments();
            THYBookingFlightSegment segment = flightSegments.get(0);
            if (segment != null && segment.getDepartureDate() != null) {
                addToMap("dimension15", DateUtil.getDateWithoutTime(segment.getDepartureDate()));
            }
        }

        // Return Date
        if (originDestinations.get(originDestinations.size() - 1) != null && originDestinations.get(originDestinations.size() - 1).getFlightSegments() != null) {
            ArrayList<THYBookingFlightSegment> flightSegments = originDestinations.get(originDestinations.size() - 1).getFlightSegments();
            THYBookingFlightSegment segment = flightSegments.get(flightSegments.size() - 1);

            if (segment != null && segment.getDepartureDate() != null) {
                addToMap("dimension21", DateUtil.getDateWithoutTime(segment.getDepartureDate()));
            }
        }
        // Short Haul Long haul
        if (totalDuration < 6 * 60 * 60 * 1000) {
            addToMap("dimension13", AnalyticsFlightDurationType.SHORT_HAUL.getValue());
        } else {
            addToMap("dimension13", AnalyticsFlightDurationType.LONG_HAUL.getValue());
        }

        addToMap("cd_flightDuration", removeLastSeparator(flightDuration));
        addToMap("cd_flightDurationMinutes", removeLastSeparator(flightDurationMinutes));
        addToMap("cd_flightDeparture", removeLastSeparator(flightDepartures));
        addToMap("cd_flightArrival", removeLastSeparator(flightArrivals));
    }

    /**
     * Null when the reservation had no passenger fares.
     */
    public ArrayList<HashMap<String, Object>> getResults() {
        return results;
    }

    public String getRbd() {
        return rbd;
    }
}
