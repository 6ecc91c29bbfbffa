/*
 * Looks up airports in a list stored as JSON in Preferences, and formats their names and codes for
 * display. getAirportPreferences parses that JSON once into a static response that both lookups
 * read. getAirportNonMultiple also keeps the ports it finds in a static map by code, and
 * clearAirportCache drops both so the next lookup rereads Preferences. isAvailablePortToShow and
 * updateAllPort filter ports by AirportFilterType, the spa flags and the multiple flag.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.model.THYPort;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AirportUtil {


    /**
     * Holds only hits from getAirportNonMultiple, keyed by port code.
     */
    private static HashMap<String, THYPort> airportCache = new HashMap<>();

    private static GetAllAirportResponse getAllAirportResponse;

    public static THYPort getAirport(String airportCode) {
        GetAllAirportResponse getAllAirportResponse = getAirportPreferences();
        // Scans the whole list on every call without caching, and returns the first code match
        // even if it is a multiple airport.
        if (getAllAirportResponse != null && getAllAirportResponse.getAirportInfo() != null && getAllAirportResponse.getAirportInfo().getAirportList() != null) {
            for (THYPort port : getAllAirportResponse.getAirportInfo().getAirportList()) {
                if (port.getCode().equals(airportCode)) {
                    return port;
                }
            }
        }
        return null;
    }

    /**
     * Searches the code in airport list, skips if the airport is a multiple airport
     * @param airportCode searching code
     * @return airport info if found
     */
    public static THYPort getAirportNonMultiple(String airportCode) {
        // Misses are never stored, so an unknown code rescans the list each time.
        if (airportCache.containsKey(airportCode)) {
            return airportCache.get(airportCode);
        }

        GetAllAirportResponse getAllAirportResponse = getAirportPreferences();
        if (getAllAirportResponse != null && getAllAirportResponse.getAirportInfo() != null && getAllAirportResponse.getAirportInfo().getAirportList() != null) {
            for (THYPort port : getAllAirportResponse.getAirportInfo().getAirportList()) {
                if (port.getCode().equals(airportCode) && !port.isMultiple()) {
                    airportCache.put(port.getCode(), port);
                    return port;
                }
            }
        }
        return null;
    }

    private static GetAllAirportResponse getAirportPreferences() {
        // Parses only when nothing is held yet. A missing or empty string leaves the field null,
        // so the next call tries again.
        if (getAllAirportResponse == null) {
            String airportJson = Preferences.getString(Preferences.Keys.ALL_AIRPORT_LIST, null);
            if (!TextUtils.isEmpty(airportJson)) {
                getAllAirportResponse = THYApp.getInstance().getGson().fromJson(airportJson, GetAllAirportResponse.class);
            }
        }
        return getAllAirportResponse;
    }

    public static void clearAirportCache() {
        airportCache = new HashMap<>();
        getAllAirportResponse = null;
    }

    public static String getPortAndCityName(THYPort thyPort) {
        if (thyPort == null) {
            return "";
        }
        String stringToShow = "";
        // City Paris with name Orly gives "Paris Orly", while a name that already contains the
        // city name is shown alone.
        if (thyPort.getName().contains(thyPort.getCityName())) stringToShow = String.format("%s", thyPort.getName());
        else stringToShow = String.format("%s %s", thyPort.getCityName(), thyPort.getName());
        return stringToShow;
    }

    public static String getPortCityName(THYPort thyPort) {
        if (thyPort == null) {
            return "";
        }
        String stringToShow = "";
        if (thyPort.isMultiple()) {
            // No space is added before the bracket, so a multiple airport shows as the city name
            // followed by the localized All text in parentheses.
            stringToShow = thyPort.getCityName() + "(" + Strings.getString(R.string.All) + ")";
        } else {
            stringToShow = thyPort.getCityName();
        }
        return stringToShow;
    }

    public static String getPortCode(THYPort thyPort) {
        if (thyPort == null) {
            return "";
        }
        String portCode = "";
        if (thyPort.isMultiple()) {
            portCode = thyPort.getCity().getCityCode();
        } else {
            portCode = thyPort.getCode();
        }
        return portCode;
    }

    public static boolean isAvailablePortToShow(AirportFilterType type, boolean showMultiple, THYPort port, boolean showSpaPort) {
        // Checks run in a fixed order: the multiple filter first, then spa connecting ports, then
        // spa ports and the filter type.
        if (!showMultiple && port.isMultiple()) {
            return false;
        }

        if (port.isSpaConnectingPort()) {
            // A spa connecting port is shown only for MISSING_MILE, and only if that filter's
            // allowed set accepts it. With a null or any other type it is hidden.
            if (type == AirportFilterType.MISSING_MILE) {
                return isMissingMileAvailablePort(port);
            } else return false;

        } else {
            if (port.isSpaPort() && !showSpaPort) {
                return false;
            }

            if (type == null) {
                return true;
            }

            if (type == AirportFilterType.AWARD_TICKET) {
                // isAwardTicketAvailablePort takes no port and returns true, so every port that
                // reaches this point is shown.
                return isAwardTicketAvailablePort();
            } else return true;

        }

    }

    private static boolean isMissingMileAvailablePort(THYPort port) {
        Set<String> availablePorts = AirportFilterType.MISSING_MILE.getAvailablePorts();
        // A null or empty allowed set means every port passes.
        if(CollectionUtil.isNullOrEmpty(availablePorts)){
            return true;
        }
        return AirportFilterType.MISSING_MILE.getAvailablePorts().contains(port.getCode());
    }

    private static boolean isAwardTicketAvailablePort() {
        return true;
    }

    public static void updateAllPort(AirportFilterType type, List<THYPort> ports) {
        if (type == null || CollectionUtil.isNullOrEmpty(ports)) {
            return;
        }
        Iterator<THYPort> iterator = ports.iterator();
        while (iterator.hasNext()) {
            THYPort port = iterator.next();
            // Any non-null type reaches the second check, so the first port accepted by
            // isMissingMileAvailablePort is removed whatever the type.
            if (type == AirportFilterType.MISSING_MILE && isMissingMileAvailablePort(port)) {
                ports.remove(port);
                // Leaving the loop right after list.remove stops the iterator from being advanced
                // over a changed list, so at most one port is removed per call.
                break;
            }
            if (isMissingMileAvailablePort(port)) {
                ports.remove(port);
                break;
            }
        }
    }
}
