/*
 * Builds the route display model for a flight from a FlightWrapper: one FlightInfo for the
 * departure airport, one for each connection point between consecutive segments, and one for the
 * arrival airport, in route order. getViewModelForFlights fills that list, then calls
 * setSelectedSegment and checkDirectFlightOrTechnicalStop, which both read the finished list, and
 * finally sets the duration. isDirect and isSeatSelection judge a route by the list size, and
 * getArrivalAndDepartureTime turns a search option's times into a single number.
 */
package com.weltatix.mobile.util.flight;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.UIUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.interfaces.FlightWrapper;
import com.weltatix.mobile.widget.TFlightRouteViewModel;

import java.util.ArrayList;

/**
 * A Class format FlightWrapper for TFlightRouteDetailView
 */
public final class FlightRouteViewUtil {
    private FlightRouteViewUtil() {

    }

    /**
     * Passes -1 as the position; setSelectedSegment still clears every selection flag before its
     * index check.
     */
    public static TFlightRouteViewModel getViewModelForFlights(FlightWrapper flightWrapper) {
        return getViewModelForFlights(flightWrapper, -1);
    }

    public static TFlightRouteViewModel getViewModelForFlights(FlightWrapper flightWrapper, int segmentListPosition) {
        TFlightRouteViewModel model = new TFlightRouteViewModel();
        // With no wrapper, segments or ports, callers get an empty default model rather than null.
        if (flightWrapper == null || CollectionUtil.isNullOrEmpty(flightWrapper.getSegments())
                || CollectionUtil.isNullOrEmpty(flightWrapper.getPorts()))
            return model;

        // Requires getSegments to hold an ArrayList of FlightDetailSegment; any other list type
        // makes this cast throw ClassCastException.
        @SuppressWarnings("unchecked") ArrayList<FlightDetailSegment> segments = (ArrayList<FlightDetailSegment>) flightWrapper.getSegments();
        ArrayList<TFlightRouteViewModel.FlightInfo> allFlights = new ArrayList<>();

        String segmentDuration = "";
        // A segment's own duration is used only for a single-segment flight; otherwise the
        // wrapper's total duration is used at the end.
        if (segments.size() == 1 && segments.get(0).getFlightDuration() != null) {
            segmentDuration = segments.get(0).getFlightDuration();
        }

        // Starts at 1 because each entry stands for the joint between segment i-1 and segment i.
        // For example, three segments give two middle entries, and four entries in all once
        // departure and arrival are added. Middle entries carry an empty time.
        for (int i = 1; i < segments.size(); i++) {
            FlightDetailSegment segment = segments.get(i);

            String time = "";
            // When the airport changes at a connection, both codes are shown joined by an arrow.
            // In RTL layouts the order is swapped and the arrow points left, so the route still
            // reads from the earlier airport to the later one.
            String arrCode = UIUtil.hasPortChangeAtIndex(segments, i - 1) ? (Utils.isRTL() ?
                    segments.get(i).getDepartureAirportCode() + "\u2190" + segments.get(i - 1).getArrivalAirportCode() :
                    segments.get(i - 1).getArrivalAirportCode() + "\u2192" + segments.get(i).getDepartureAirportCode()) :
                    segment.getDepartureAirportCode();

            TFlightRouteViewModel.FlightInfo last = new TFlightRouteViewModel.FlightInfo(
                    arrCode, time);
            allFlights.add(last);
        }

        String departTime = (flightWrapper.getDepartureTime() != null) ? flightWrapper.getDepartureTime() : "";
        model.setDepartureInfo(new TFlightRouteViewModel.FlightInfo(
                segments.get(0).getDepartureAirportCode(), departTime));

        String arrivalTime = flightWrapper.getArrivalTime() != null ? flightWrapper.getArrivalTime() : "";
        model.setArrivalInfo(new TFlightRouteViewModel.FlightInfo(
                segments.get(segments.size() - 1).getArrivalAirportCode(), arrivalTime));

        // A day difference is set only when it is positive; zero or negative leaves the model's
        // default.
        if (flightWrapper.getDateDiffrence() > 0) {
            model.setDateDifference((int) flightWrapper.getDateDiffrence());
        }

        // Departure goes first and arrival last so the list reads in route order. A one-segment
        // flight therefore has exactly two entries, which is what isDirect checks.
        allFlights.add(0, model.getDepartureInfo());
        allFlights.add(model.getArrivalInfo());

        model.setPortCount(flightWrapper.getPorts().size())
                .setAllFlights(allFlights);
        setSelectedSegment(model, segmentListPosition);

        // Must run after setAllFlights, because isDirect reads that list.
        checkDirectFlightOrTechnicalStop(model, segments);

        if (!TextUtils.isEmpty(segmentDuration)) {
            // The single segment's duration is parsed as a count of milliseconds given in text
            // form.
            model.setDuration(Utils.getTextFromMilliSeconds(Long.parseLong(segmentDuration)));
        } else {
            model.setDuration(Utils.getTextFromMilliSeconds(flightWrapper.getTotalDuration()));
        }
        return model;
    }

    public static void checkDirectFlightOrTechnicalStop(TFlightRouteViewModel viewModel,
                                                        ArrayList<? extends FlightDetailSegment> segments) {
        // Only two-entry routes are checked. The first segment with technical stops marks the
        // route as a technical stop and returns early, so the direct flag is never set for it.
        if (isDirect(viewModel)) {
            for (int i = 0; i < segments.size(); i++) {
                if (segments.get(i).hasTechnicalStops()) {
                    viewModel.setTechnicalStop(true);
                    viewModel.setDirectInfo(Strings
                            .getString(R.string.TechnicalStop));
                    return;
                }
            }
            viewModel.setDirect(true);
            viewModel.setDirectInfo(Strings.getString(R.string.DirectFlight));
        }
    }

    /**
     * @param viewModel FlightDetailsView model
     * @return true if the route has only a departure and an arrival point
     */
    public static boolean isDirect(TFlightRouteViewModel viewModel) {
        return !CollectionUtil.isNullOrEmpty(viewModel.getAllFlights()) &&
                viewModel.getAllFlights().size() == 2;
    }

    /**
     * @param viewModel FlightDetailsView model
     * @return true if the route has only a departure and an arrival point
     */
    public static boolean isSeatSelection(TFlightRouteViewModel viewModel) {
        return !CollectionUtil.isNullOrEmpty(viewModel.getAllFlights()) &&
                viewModel.getAllFlights().size() == 2;
    }

    /**
     * Joins the arrival and departure times of the option, drops the colons and parses the result.
     *
     * @param opt search view model holding the option
     * @return the joined arrival and departure time as an int
     */
    public static int getArrivalAndDepartureTime(FlightSearchViewModel opt) {
        // Arrival time comes first, then departure time, and the colons are dropped. For example,
        // "14:30" and "09:15" give "14300915", which is 14300915.
        return Integer.parseInt((getViewModelForFlights(opt.getOption()).getArrivalInfo().getTime() +
                getViewModelForFlights(opt.getOption()).getDepartureInfo().getTime())
                .replaceAll(":", ""));
    }

    /**
     * Clears every selection flag. A valid position then selects that entry and the next one,
     * which are the two ends of one segment; position 1, for example, selects entries 1 and 2.
     */
    private static void setSelectedSegment(TFlightRouteViewModel model, int segmentListPosition) {
        if (CollectionUtil.isNullOrEmpty(model.getAllFlights()))
            return;

        for (TFlightRouteViewModel.FlightInfo flightInfo : model.getAllFlights()) {
            flightInfo.setSelected(false);
        }

        if (!CollectionUtil.listContainsIndex(model.getAllFlights(), segmentListPosition))
            return;

        model.getAllFlights().get(segmentListPosition).setSelected(true);
        model.getAllFlights().get(segmentListPosition + 1).setSelected(true);
    }
}
