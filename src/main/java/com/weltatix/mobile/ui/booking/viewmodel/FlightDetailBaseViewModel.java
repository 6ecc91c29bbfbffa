/*
 * Read-only view model for one origin-destination option that caches its departure port, arrival
 * port and display date from FlightUtil at construction and formats city, port, cabin and
 * day-offset text from them. Port getters fall back to "" when a port is missing, while
 * option-based getters need a non-null option.
 */
package com.weltatix.mobile.ui.booking.viewmodel;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.util.Calendar;

public class FlightDetailBaseViewModel {
    private THYOriginDestinationOption option;
    private Calendar flightDate;

    private THYPort departurePort;
    private THYPort arrivalPort;


    /**
     * Ports and date are computed once here and never recomputed, so they reflect the option as it
     * was when this model was built.
     */
    public FlightDetailBaseViewModel(THYOriginDestinationOption value) {
        option = value;
        departurePort = FlightUtil.getDeparturePort(value);
        arrivalPort = FlightUtil.getArrivalPort(value);
        flightDate = FlightUtil.getDateForUI(value);
    }

    /**
     * Returns "" rather than null when no arrival port was resolved, and the other port getters
     * follow the same rule.
     */
    public String getArrivalPortCode() {
        return arrivalPort != null ? arrivalPort.getCode() : "";
    }

    public String getArrivalPortName() {
        return arrivalPort != null ? arrivalPort.getName() : "";
    }

    public String getArrivalCityName() {
        return arrivalPort != null ? arrivalPort.getCityName() : "";
    }

    public String getDepartureCityName() {
        return departurePort != null ? departurePort.getCityName() : "";
    }

    /**
     * Newlines in the cabin text become spaces, so text meant for several lines fits on one line.
     */
    public String getBookDesigStatusCodeType() {
        return FlightUtil.getFlightCabinsText(option).replace("\n", " ");
    }

    /**
     * A difference of 1 yields "+1 " followed by the localized Day string; a difference of 0
     * yields "".
     */
    public String getDateDiffrenceForUI() {
        return option.getDateDiffrence() != 0 ? "+"+ option.getDateDiffrence() + " " + Strings.getString(R.string.Day) : "";
    }

    /**
     * Takes the first segment only; a null or empty segment list gives "".
     */
    public String getDepartureCity() {
        return option.getFlightSegments() != null && !option.getFlightSegments().isEmpty() ? option.getFlightSegments().get(0).getDepartureCity() : "";
    }

    /**
     * Also reads the first segment, so for a connecting option this is that segment's arrival
     * city, whereas getArrivalCityName uses the port FlightUtil resolved for the whole option.
     */
    public String getArrivalCity() {
        return option.getFlightSegments() != null && !option.getFlightSegments().isEmpty() ?
                option.getFlightSegments().get(0).getArrivalCity() : "";
    }


    public String getDeparturePortCode() {
        return departurePort != null ? departurePort.getCode() : "";
    }

    public String getDeparturePortName() {
        return departurePort != null ? departurePort.getName() : "";
    }

    public Calendar getFlightDate() {
        return flightDate;
    }

    public THYOriginDestinationOption getOption() {
        return option;
    }
}
