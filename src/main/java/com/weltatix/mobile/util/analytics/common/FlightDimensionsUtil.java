/*
 * Turns a list of selected flights into a map of analytics dimensions keyed by names such as
 * cd_flightDuration and dimension5. createDimensionsForFlights first converts every segment of
 * every non-null flight into an AnalyticsSegmentModel. From those models it derives values joined
 * with '|' (one per segment), a route type, a cabin label and the unique carriers. Airport codes
 * and dates come from the raw flights, mostly the first one. Helpers hold no state; each returns a
 * value or a fixed-order array the caller unpacks by index.
 */
package com.weltatix.mobile.util.analytics.common;

import android.text.TextUtils;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class FlightDimensionsUtil {

    private FlightDimensionsUtil() {

    }

    public static HashMap<String ,Object> createDimensionsForFlights(
            ArrayList<THYOriginDestinationOption> flights, TripType tripType) {

        HashMap<String, Object> dimensions = new HashMap<>();
        ArrayList<AnalyticsSegmentModel> analyticsSegmentModels = createModelsForFlights(flights);

        // A null or empty list, or flights that have no segments, give an empty map with none of
        // the keys below, so callers must handle a missing key.
        if(CollectionUtil.isNullOrEmpty(analyticsSegmentModels)) {
            return dimensions;
        }
        // name and id carry the same value, the first flight's start and end airport codes, e.g.
        // AYT-ESB; it is null when that flight has no segments.
        dimensions.put("name", getFromTo(flights));
        dimensions.put("id", getFromTo(flights));

        // Fixed four-entry array in this order: durations, minutes, departure times, arrival
        // times, each with one value per segment.
        String[] flightDuration = getFlightDurationInfo(analyticsSegmentModels);
        String combinedFlightDuration = flightDuration[0];
        String combinedFlightDurationMinutes = flightDuration[1];
        String combinedFlightDeparture = flightDuration[2];
        String combinedFlightArrival = flightDuration[3];

        dimensions.put("cd_flightDuration", combinedFlightDuration);
        dimensions.put("cd_flightDurationMinutes",
                combinedFlightDurationMinutes);
        dimensions.put("cd_flightDeparture",
                combinedFlightDeparture);
        dimensions.put("cd_flightArrival", combinedFlightArrival);

        // Both ports come from the first flight only, so later flights never affect dimensions 2,
        // 3, 7, 8, 23, 24 or the route type of a trip that is not multi-city.
        THYPort departureAirport = getDepartureAirport(flights);
        THYPort arrivalAirport = getArrivalAirport(flights);

        // Computed for every trip but used only when tripType is MULTICITY.
        AnalyticsRouteType priorRouteType = getPriorRouteType(analyticsSegmentModels);

        // tripType must not be null, as getReadableName is called on it for the category below.
        String routeType = getRouteType(tripType, departureAirport, arrivalAirport, priorRouteType);

        dimensions.put("dimension5", routeType);

        // Two entries: the cabin label (one cabin, Mixed or Economy), then every non-null cabin in
        // segment order joined with '|'.
        String[] cabinClasses = getCabinClasses(analyticsSegmentModels);
        String cabinBySet = cabinClasses[0];
        String combinedFlightCabinClasses = cabinClasses[1];

        dimensions.put("dimension6", cabinBySet);

        dimensions.put("cd_cabinClass",
                combinedFlightCabinClasses);

        // Example: a domestic trip whose segments all carry the cabin "Economy" gives
        // Domestic/Economy/ followed by the trip type's readable name.
        dimensions.put("category", routeType + "/" + cabinBySet + "/" + tripType
                .getReadableName());

        dimensions.put("dimension22",
                getUniqueCarriers(analyticsSegmentModels));

        // Airport-based dimensions are left out, not set to null, when the first flight yields no
        // port.
        if(departureAirport != null) {
            dimensions.put("dimension2", departureAirport.getCode());
            dimensions.put("dimension23",
                    departureAirport.getCityCode());
            dimensions.put("dimension7",
                    departureAirport.getCountryCode());
        }

        if(arrivalAirport != null) {
            dimensions.put("dimension3", arrivalAirport.getCode());
            dimensions.put("dimension24", arrivalAirport.getCityCode());
            dimensions.put("dimension8",
                    arrivalAirport.getCountryCode());
        }

        // Models exist here, so the list is non-empty and get(0) cannot throw; dimension15 gets
        // the first flight's departure date from FlightUtil with the time removed.
        if(flights.get(0) != null) {
            Date arrivalDate = FlightUtil.getDepartureDate(flights.get(0));
            if(arrivalDate != null) {
                dimensions.put("dimension15",
                        DateUtil.getDateWithoutTime(arrivalDate));
            }
        }

        // dimension21 takes the departure date of the last segment of the last flight, and is
        // skipped when that flight, segment or date is null.
        THYOriginDestinationOption lastFlight = CollectionUtil.getLastElement(flights);

        if(lastFlight != null) {
            THYBookingFlightSegment lastLeg = CollectionUtil.getLastElement(lastFlight.getFlightSegments());

            if(lastLeg != null && lastLeg.getDepartureDate() != null) {
                dimensions.put("dimension21",
                        DateUtil.getDateWithoutTime(lastLeg.getDepartureDate()));
            }
        }

        // Joined with '|' in segment order; a null code appears as the text "null", since
        // StringBuilder.append writes that for a null String.
        dimensions.put("RBD", getResBookDesigCodes(analyticsSegmentModels));

        return dimensions;
    }

    /**
     * Starts at Domestic (priority 1) and switches only on a strictly higher priority, so ties
     * keep the earlier segment. Example: Domestic, International_InBound, Beyond gives Beyond;
     * InBound then OutBound keeps InBound.
     */
    private static AnalyticsRouteType getPriorRouteType(ArrayList<AnalyticsSegmentModel> analyticsSegmentModels) {
        AnalyticsRouteType priorRouteType = AnalyticsRouteType.Domestic;
        for (AnalyticsSegmentModel analyticsSegmentModel : analyticsSegmentModels) {
            if(priorRouteType.getPriority() < analyticsSegmentModel.getRouteType().getPriority()) {
                priorRouteType = analyticsSegmentModel.getRouteType();
            }
        }

        return priorRouteType;
    }

    /**
     * Null or empty input gives an empty list. Null flights and flights with a null or empty
     * segment list are skipped, leaving one model per remaining segment in flight then segment
     * order.
     */
    private static ArrayList<AnalyticsSegmentModel> createModelsForFlights(ArrayList<THYOriginDestinationOption> flights) {
        if(CollectionUtil.isNullOrEmpty(flights)) {
            return new ArrayList<>();
        }
        ArrayList<AnalyticsSegmentModel> analyticsSegmentModels = new ArrayList<>();
        for (THYOriginDestinationOption flight : flights) {
            if(flight == null || CollectionUtil.isNullOrEmpty(flight.getFlightSegments()))
                continue;

            for (THYBookingFlightSegment segment : flight.getFlightSegments()) {
                // Segments are assumed non-null, as getAnalyticsSegmentModel dereferences each one
                // at once.
                analyticsSegmentModels.add(getAnalyticsSegmentModel(segment));
            }
        }
        return analyticsSegmentModels;
    }

    private static AnalyticsSegmentModel getAnalyticsSegmentModel
            (THYBookingFlightSegment thyBookingFlightSegment) {

        AnalyticsSegmentModel segmentModel = new AnalyticsSegmentModel();

        segmentModel.setCabinType(thyBookingFlightSegment.getCabinType());
        // A missing flight code gives an empty carrier, which still counts as one entry in
        // getUniqueCarriers.
        segmentModel.setOperatingCarrier(thyBookingFlightSegment.getFlightCode() != null ?
                thyBookingFlightSegment.getFlightCode().getAirlineCode() : "");
        segmentModel.setFlightDuration(thyBookingFlightSegment.getTotalDuration());
        segmentModel.setFlightDuration(thyBookingFlightSegment.getTotalDuration());
        segmentModel.setDepartureDate(thyBookingFlightSegment.getDepartureDate());
        segmentModel.setArrivalDate(thyBookingFlightSegment.getArrivalDate());
        segmentModel.setRbd(thyBookingFlightSegment.getResBookDesigCode());
        segmentModel.setDepartureAirportCode(thyBookingFlightSegment.getDepartureAirportCode());
        segmentModel.setArrivalAirportCode(thyBookingFlightSegment.getArrivalAirportCode());
        // Route type comes from the port objects, not the code strings set above; a missing port
        // on either side makes the segment Domestic.
        segmentModel.setRouteType(getRouteType(thyBookingFlightSegment.getDepartureAirportObject(),
                thyBookingFlightSegment.getArrivalAirportObject()));

        return segmentModel;
    }

    /**
     * Multi-city trips return the label of the highest-priority segment type, e.g.
     * "International-Outbound". Other trips return the enum name for the first flight's ports,
     * e.g. "International_OutBound"; Domestic and Beyond read the same either way.
     */
    private static String getRouteType(TripType tripType, THYPort departurePort,
                                      THYPort arrivalPort, AnalyticsRouteType priorRouteType) {

        final boolean isMultiCity = tripType == TripType.MULTICITY;

        if(isMultiCity) {
            return priorRouteType.getRouteType();
        }
        else {
            return getRouteType(departurePort,arrivalPort).name();
        }
    }

    /**
     * Null on either side counts as Domestic. Otherwise the two isDomestic flags pick one of four
     * types: both domestic gives Domestic, domestic to foreign gives International_OutBound,
     * foreign to domestic gives International_InBound, and both foreign gives Beyond.
     * International is never returned here.
     */
    public static AnalyticsRouteType getRouteType(THYPort departurePort, THYPort arrivalPort) {
        if(departurePort == null || arrivalPort == null) {
            return AnalyticsRouteType.Domestic;
        }
        if (departurePort.isDomestic()) {
            if (arrivalPort.isDomestic()) {
                return AnalyticsRouteType.Domestic;
            } else {
                return AnalyticsRouteType.International_OutBound;
            }
        } else {
            if (arrivalPort.isDomestic()) {
                return AnalyticsRouteType.International_InBound;
            } else {
                return AnalyticsRouteType.Beyond;
            }
        }
    }

    /**
     * Each segment appends one value plus '|' to each of four builders, so all four strings have
     * the same number of parts, aligned by segment index.
     */
    private static String[] getFlightDurationInfo
            (ArrayList<AnalyticsSegmentModel> analyticsSegmentModels) {

        StringBuilder combinedFlightDuration = new StringBuilder();
        StringBuilder combinedFlightDurationMinutes = new StringBuilder();
        StringBuilder combinedFlightDeparture = new StringBuilder();
        StringBuilder combinedFlightArrival = new StringBuilder();

        for (AnalyticsSegmentModel analyticsSegmentModel : analyticsSegmentModels) {
            combinedFlightDuration.append(DateUtil.
                    getTimeWithoutSpace(analyticsSegmentModel.getFlightDuration()));
            combinedFlightDuration.append("|");
            combinedFlightDurationMinutes.append(DateUtil.
                    getMinutesFromTime(analyticsSegmentModel.getFlightDuration()));
            combinedFlightDurationMinutes.append("|");
            combinedFlightDeparture.append(DateUtil.getTimeWithoutDate(analyticsSegmentModel.
                    getDepartureDate()));
            combinedFlightDeparture.append("|");
            combinedFlightArrival.append(DateUtil.getTimeWithoutDate(analyticsSegmentModel.
                    getArrivalDate()));
            combinedFlightArrival.append("|");
        }

        // Each string has its trailing '|' stripped; with a non-empty list every builder holds at
        // least one separator, so none comes back as null for lack of values.
        return new String[]{removeLastSeparator(combinedFlightDuration.toString()),
                removeLastSeparator(combinedFlightDurationMinutes.toString()),
                removeLastSeparator(combinedFlightDeparture.toString()),
                removeLastSeparator(combinedFlightArrival.toString())};
    }

    private static String getResBookDesigCodes
            (ArrayList<AnalyticsSegmentModel> analyticsSegmentModels) {

        StringBuilder combinedRBD = new StringBuilder();

        for (AnalyticsSegmentModel analyticsSegmentModel : analyticsSegmentModels) {
            combinedRBD.append(analyticsSegmentModel.getRbd());
            combinedRBD.append("|");
        }

        // Example: models with codes Y, B give "Y|B".
        return removeLastSeparator(combinedRBD.toString());
    }

    private static String getUniqueCarriers
            (ArrayList<AnalyticsSegmentModel> analyticsSegmentModels) {

        // LinkedHashSet drops repeated carriers while keeping first-seen order, e.g. AA, BB, AA
        // gives "AA|BB".
        LinkedHashSet<String> operatingCarriers = new LinkedHashSet<>();
        for (AnalyticsSegmentModel analyticsSegmentModel : analyticsSegmentModels) {
            operatingCarriers.add(analyticsSegmentModel.getOperatingCarrier());
        }

        StringBuilder combinedCarriers = new StringBuilder();

        for (String carrier : operatingCarriers) {
            combinedCarriers.append(carrier);
            combinedCarriers.append("|");
        }
        return removeLastSeparator(combinedCarriers.toString());
    }

    /**
     * Drops the final character, which is the '|' appended after each value, e.g. "A|B|" becomes
     * "A|B". Null or empty input gives null, so a dimension built from no values is null rather
     * than empty.
     */
    private static String removeLastSeparator(String str) {
        if(TextUtils.isEmpty(str))
            return null;
        return str.substring(0,str.length() -1);
    }

    /**
     * Segments with a null cabin are left out of both the joined string and the set. If every
     * cabin is null, the joined string is null and the label falls back to Economy.
     */
    private static String[] getCabinClasses(ArrayList<AnalyticsSegmentModel> analyticsSegmentModels) {
        LinkedHashSet<String> cabinClasses = new LinkedHashSet<>();
        StringBuilder combinedFlightCabinClasses = new StringBuilder();

        for (AnalyticsSegmentModel analyticsSegmentModel : analyticsSegmentModels) {
            if (analyticsSegmentModel.getCabinType() == null) {
                continue;
            }
            combinedFlightCabinClasses.append(analyticsSegmentModel.getCabinType());
            combinedFlightCabinClasses.append("|");
            cabinClasses.add(analyticsSegmentModel.getCabinType());
        }

        return new String[]{getCabinBySet(cabinClasses), removeLastSeparator(combinedFlightCabinClasses.toString())};
    }

    /**
     * Empty gives Economy, a single distinct cabin is returned as its raw string, and two or more
     * give Mixed. Example: Economy, Economy gives Economy; Economy, Business gives Mixed.
     */
    private static String getCabinBySet(HashSet<String> cabinClasses) {
        if (CollectionUtil.isNullOrEmpty(cabinClasses)) {
            return AnalyticsCabinType.Economy.name();
        } else if (cabinClasses.size() == 1) {

            return cabinClasses.iterator().next();

        } else {
            return AnalyticsCabinType.Mixed.name();
        }
    }

    /**
     * Uses only the first flight in the list; a null or empty list gives null.
     */
    public static THYPort getArrivalAirport(ArrayList<THYOriginDestinationOption> flights) {
        if (CollectionUtil.isNullOrEmpty(flights)) {
            return null;
        }
        return FlightUtil.getArrivalPort(flights.get(0));
    }

    /**
     * Uses only the first flight in the list; a null or empty list gives null.
     */
    public static THYPort getDepartureAirport(ArrayList<THYOriginDestinationOption> flights) {
        if (CollectionUtil.isNullOrEmpty(flights)) {
            return null;
        }
        return FlightUtil.getDeparturePort(flights.get(0));
    }

    /**
     * @return returns as;
     * IST-SAW
     */
    public static String getFromTo(ArrayList<THYOriginDestinationOption> flights) {
        // Joins the first segment's departure code and the last segment's arrival code of the
        // first flight with '-', e.g. segments AAA-BBB and BBB-CCC give AAA-CCC. Returns null when
        // the list, the first flight or its segments are missing.
        if (CollectionUtil.isNullOrEmpty(flights)) {
            return null;
        }

        THYOriginDestinationOption firstSelectedFlight = flights.get(0);
        if (firstSelectedFlight == null || CollectionUtil
                .isNullOrEmpty(firstSelectedFlight.getFlightSegments())) {
            return null;
        }

        ArrayList<THYBookingFlightSegment> segments = firstSelectedFlight.getFlightSegments();

        if (CollectionUtil.isNullOrEmpty(segments)) {
            return null;
        }

        String startingDeparture = segments.get(0).getDepartureAirportCode();

        THYBookingFlightSegment lastLeg = CollectionUtil.getLastElement(segments);

        if(lastLeg == null) {
            return null;
        }

        String endingArrival = lastLeg.getArrivalAirportCode();

        // A null code becomes the text "null" through string concatenation, e.g. AAA-null.
        return startingDeparture + "-" + endingArrival;
    }
}
