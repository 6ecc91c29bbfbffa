/*
 * A fragment that shows the top summary of one multi-city leg: departure date, origin and
 * destination codes with names, and optionally a stopover-duration block. Three factories put
 * either a FlightItem (optionally with stopover days, a selected flag and departure/return
 * information) or a THYOriginDestinationOption into the arguments bundle. On view creation it
 * loads the logo, copies the arguments into fields, then fills the views. When a chosen port is
 * flagged multiple, the concrete port comes from the first option of the matching
 * origin-destination information.
 */
package com.weltatix.mobile.ui.booking.multicity;

import android.os.Bundle;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrBookingMultiCitySummaryTopSectionBinding;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.ImageUrlUtil;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.Calendar;

public class FRSummaryMultiCityTopSection extends BindableBaseFragment<FrBookingMultiCitySummaryTopSectionBinding> {

    /**
     * newInstance writes these keys and handleArguments reads them back, so a key changed in one
     * place must change in the other.
     */
    private final static String BUNDLE_TAG_FLIGHT_ITEM = "flightItem";
    private final static String BUNDLE_TAG_OPTION = "option";
    private final static String BUNDLE_TAG_STOP_OVER_DAY = "stopoverday";
    private static final String BUNDLE_TAG_STOP_OVER_SELECTED = "stopoverselected";
    private static final String BUNDLE_TAG_DEPARTURE_INFORMATION = "departureInformation";
    private static final String BUNDLE_TAG_RETURN_INFORMATION = "returnInformation";

    private FlightItem flightItem;
    private THYOriginDestinationOption option;
    private String numberOfDaysStopOver;
    private boolean selected;

    private THYOriginDestinationInformation departureInformation;
    private THYOriginDestinationInformation returnInformation;

    /**
     * Only the flight item is stored, so numberOfDaysStopOver stays null and the stopover block is
     * hidden. A multiple port is then resolved through flightItem.getSelectedInformation.
     */
    public static FRSummaryMultiCityTopSection newInstance(FlightItem flightItem) {
        FRSummaryMultiCityTopSection fragment = new FRSummaryMultiCityTopSection();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_FLIGHT_ITEM, flightItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null numberOfDaysStopOver switches port resolution to the departure and return
     * information passed here and darkens the date text.
     */
    public static FRSummaryMultiCityTopSection newInstance(FlightItem flightItem, String numberOfDaysStopOver, boolean selected,
                                                           THYOriginDestinationInformation departureInformation,
                                                           THYOriginDestinationInformation returnInformation) {
        FRSummaryMultiCityTopSection fragment = new FRSummaryMultiCityTopSection();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_FLIGHT_ITEM, flightItem);
        args.putSerializable(BUNDLE_TAG_STOP_OVER_DAY, numberOfDaysStopOver);
        // The boolean is autoboxed to a Boolean to be stored as Serializable; handleArguments
        // unboxes it.
        args.putSerializable(BUNDLE_TAG_STOP_OVER_SELECTED, selected);
        args.putSerializable(BUNDLE_TAG_DEPARTURE_INFORMATION, departureInformation);
        args.putSerializable(BUNDLE_TAG_RETURN_INFORMATION, returnInformation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the option is stored, so flightItem stays null and populateUI takes the option branch
     * for the date and both ports.
     */
    public static FRSummaryMultiCityTopSection newInstance(THYOriginDestinationOption option) {
        FRSummaryMultiCityTopSection fragment = new FRSummaryMultiCityTopSection();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_TAG_OPTION, option);
        fragment.setArguments(args);
        return fragment;
    }

    private void setLogo() {
        ImageUrlUtil.loadImageIntoView(getContext(),
                "BANNER_STOPOVER_LOGO",
                getBinding().frBookingMultiCitySummaryTopSectionIvLogo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // handleArguments must run before populateUI, which reads the fields it fills; in the
        // reverse order flightItem and option would still be null.
        setLogo();
        handleArguments();
        populateUI();
    }

    private void populateUI() {
        THYPort departurePort;
        THYPort arrivalPort;

        Calendar calendar = Calendar.getInstance();

        // flightItem takes priority when present; the option branch runs whenever flightItem is
        // null.
        if (flightItem != null) {
            calendar.setTime(flightItem.getDepartureDate());
            getBinding().frSummaryMulticityFdvDeparture.setCalendar(calendar);
            departurePort = flightItem.getSelectedFrom();
            // getPort gets false for departure and true for arrival, which in the stopover case
            // picks departureInformation or returnInformation.
            if (departurePort.isMultiple()) {
                departurePort = getPort(false, departurePort);
            }

            arrivalPort = flightItem.getSelectedTo();
            if (arrivalPort.isMultiple()) {
                arrivalPort = getPort(true, arrivalPort);
            }
        } else {
            calendar.setTime(FlightUtil.getDepartureDate(option));
            getBinding().frSummaryMulticityFdvDeparture.setCalendar(calendar);
            departurePort = FlightUtil.getDeparturePort(option);
            arrivalPort = FlightUtil.getArrivalPort(option);
        }

        // Any non-null day string sets the date colour. The duration block shows, with that string
        // as its text, only when selected is also true.
        if (numberOfDaysStopOver != null) {
            getBinding().frSummaryMulticityFdvDeparture.setTextColor(
                    getBaseActivity().getColor(R.color.black_dark));

            if (selected) {
                getBinding().frSummaryMulticityStopOverDurationInfo.setVisibility(View.VISIBLE);
                getBinding().frSummaryMultiCityTvDateDay.setText(numberOfDaysStopOver);
            } else {
                getBinding().frSummaryMulticityStopOverDurationInfo.setVisibility(View.GONE);
            }
        } else {
            getBinding().frSummaryMulticityStopOverDurationInfo.setVisibility(View.GONE);
        }

        getBinding().frSummaryMulticityTvFromCode.setText(AirportUtil.getPortCode(
                departurePort));
        getBinding().frSummaryMulticityTvFromAirport.setText(AirportUtil.getPortAndCityName(
                departurePort));

        getBinding().frSummaryMulticityTvToCode.setText(AirportUtil.getPortCode(arrivalPort));
        getBinding().frSummaryMulticityTvToAirport.setText(AirportUtil.getPortAndCityName(
                arrivalPort));
    }

    private void handleArguments() {
        if (getArguments() != null) {
            flightItem = (FlightItem) getArguments().getSerializable(BUNDLE_TAG_FLIGHT_ITEM);
            option = (THYOriginDestinationOption) getArguments().getSerializable(BUNDLE_TAG_OPTION);
            numberOfDaysStopOver = (String) getArguments().getSerializable(BUNDLE_TAG_STOP_OVER_DAY);
            // The null check leaves selected at false when the key is absent, as with the
            // single-argument factories; unboxing a missing value would throw
            // NullPointerException.
            if (getArguments().getSerializable(BUNDLE_TAG_STOP_OVER_SELECTED) != null) {
                selected = (Boolean) getArguments().getSerializable(BUNDLE_TAG_STOP_OVER_SELECTED);
            }
            departureInformation = (THYOriginDestinationInformation) getArguments().getSerializable(BUNDLE_TAG_DEPARTURE_INFORMATION);
            returnInformation = (THYOriginDestinationInformation) getArguments().getSerializable(BUNDLE_TAG_RETURN_INFORMATION);
        }
    }

    /**
     * With stopover data, arrival uses returnInformation and departure uses departureInformation.
     * Otherwise both use flightItem's selected information regardless of the flag, which needs
     * flightItem non-null; it is reached only from the flightItem branch.
     */
    private THYOriginDestinationInformation getSelectedInformation(boolean arrivalPort) {
        if (numberOfDaysStopOver != null) {
            return arrivalPort ? returnInformation : departureInformation;
        } else {
            return flightItem.getSelectedInformation();
        }
    }

    /**
     * Takes the arrival or departure port of the first origin-destination option. For example, an
     * arrival lookup with returnInformation options [o1, o2] gives FlightUtil.getArrivalPort(o1).
     * Falls back to defaultPort, the multiple port itself, when the information is null or has no
     * options.
     */
    private THYPort getPort(boolean arrivalPort, THYPort defaultPort) {
        THYOriginDestinationInformation information = getSelectedInformation(arrivalPort);
        if (information != null && !CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
            return arrivalPort ?
                    FlightUtil.getArrivalPort(information.getOriginDestinationOptions().get(0)) :
                    FlightUtil.getDeparturePort(information.getOriginDestinationOptions().get(0));
        } else {
            return defaultPort;
        }
    }

    /**
     * The layout returned here must match the binding type this fragment is parameterised with,
     * since getBinding casts to it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_multi_city_summary_top_section;
    }
}
