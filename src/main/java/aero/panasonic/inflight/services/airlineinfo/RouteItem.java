package aero.panasonic.inflight.services.airlineinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Each route item contains departure/arrival airports and a flight number.
 */
public class RouteItem {
    /**
     * Departure airport of the flight.
     */
    private Airport departureAirport;
    /**
     * Arrival airport of the flight.
     */
    private Airport arrivalAirport;
    /**
     * Flight number of the item.
     */
    private String flightNumber;

    /**
     * Both airports start non-null so toString works on a fresh item. The setters can still store
     * null.
     */
    public RouteItem() {
        departureAirport = new Airport();
        arrivalAirport = new Airport();
    }

    public Airport getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
    }

    public Airport getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * @return the string contains flight number, departure and arrival airports.
     */
    @Override
    public String toString() {
        return (
                "Flight Number: " + flightNumber +
                        ", Departure Airport: " + departureAirport.toString() +
                        ", Arrival Airport: " + arrivalAirport.toString()
        );
    }

    /**
     * The airport items.
     */
    public static class Airport {
        /**
         * The 3 letter IATA code of the airport.
         */
        private String iataCode;
        /**
         * Human-readable name of the airport in its preferred language. E.g Heathrow Airport.
         */
        private Map<String, String> airportName = new HashMap<>();
        /**
         * Human-readable name of the city where the airport is located. E.g London.
         */
        private Map<String, String> cityName = new HashMap<>();

        /**
         * Leaves iataCode null and both name maps empty.
         */
        public Airport() {

        }

        /**
         * The maps are stored as passed, not copied, so later changes by the caller show through
         * here.
         */
        public Airport(String iataCode, Map<String, String> airportName, Map<String, String> cityName) {
            this.iataCode = iataCode;
            this.airportName = airportName;
            this.cityName = cityName;
        }

        public String getIataCode() {
            return iataCode;
        }

        public void setIataCode(String iataCode) {
            this.iataCode = iataCode;
        }

        public Map<String, String> getAirportName() {
            return airportName;
        }

        public void setAirportName(Map<String, String> airportName) {
            this.airportName = airportName;
        }

        public Map<String, String> getCityName() {
            return cityName;
        }

        public void setCityName(Map<String, String> cityName) {
            this.cityName = cityName;
        }

        /**
         * User format combining the key:value pairs of a HashMap to String in a more user friendly format
         * @param map - The HashMap that should be displayed as String
         * @return The format key:value, into the form of a String
         */
        private static String formatMap(Map<String, String> map) {
            // A null map and an empty map both give "{}". Entries keep a trailing comma and follow
            // HashMap order, which is unspecified: {"en":"London"} gives "{en:London,}".
            String out = "{";
            if (map != null && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    out += key +":"+ map.get(key) +",";
                }
            }
            return out + "}";
        }

        @Override
        public String toString() {
            // Example: "[ IATA code: LHR, airportName: {en:Heathrow Airport,}, cityName:
            // {en:London,}]".
            return "[" +
                    " IATA code: " + iataCode +
                    ", airportName: " + formatMap(airportName) +
                    ", cityName: " + formatMap(cityName) + "]";
        }
    }
}
