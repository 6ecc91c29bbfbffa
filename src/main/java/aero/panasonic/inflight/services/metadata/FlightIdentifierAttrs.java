/*
 * Holds the attributes that identify a flight as strings: travel date, origin, destination, tail
 * number, flight number, aircraft type and sub type. Both constructors and both setTravelDate
 * overloads route the travel date through SimpleDateFormat with the yyyyMMdd pattern. A null or
 * unparseable date leaves the previous value, which starts as "". isAvailable reports whether the
 * date, origin, destination and tail number are all present and non-empty.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlightIdentifierAttrs {
    /**
     * Tag for the verbose log written by setTravelDate(Date).
     */
    private final static String TAG = "FlightIdentifierAttrs";

    /**
     * Kept as a yyyyMMdd string rather than a Date; it stays "" until a date is accepted.
     */
    private String travelDate = "";
    private String origin = "";
    private String destination = "";
    private String aircraftTailNumber = "";
    private String aircraftFlightNumber = "";
    private String aircraftType = "";
    /**
     * Neither constructor sets this; only setAircraftSubType changes it.
     */
    private String aircraftSubType = "";

    public FlightIdentifierAttrs(String travelDate, String origin, String destination,
            String aircraftTailNumber, String aircraftFlightNumber, String aircraftType) {
        // Parses with the default locale, then hands the Date to the Date overload, which formats
        // it again. SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
        // the next month instead of failing.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

        try {
            if (travelDate != null) {
                this.setTravelDate(dateFormat.parse(travelDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Unlike travelDate, these values are stored as given, nulls included.
        this.origin = origin;
        this.destination = destination;
        this.aircraftTailNumber = aircraftTailNumber;
        this.aircraftFlightNumber = aircraftFlightNumber;
        this.aircraftType = aircraftType;
    }

    /**
     * A null date leaves travelDate as "", because the setter ignores null.
     */
    public FlightIdentifierAttrs(Date travelDate, String origin, String destination,
                                 String aircraftTailNumber, String aircraftFlightNumber,
                                 String aircraftType) {
        this.setTravelDate(travelDate);
        this.origin = origin;
        this.destination = destination;
        this.aircraftTailNumber = aircraftTailNumber;
        this.aircraftFlightNumber = aircraftFlightNumber;
        this.aircraftType = aircraftType;
    }

    public boolean isAvailable() {
        // Flight number and aircraft type are not checked; a null or empty value in any of the
        // four checked fields makes this return false.
        if (travelDate != null && !travelDate.equals("")
            && origin != null && !origin.equals("")
            && destination != null && !destination.equals("")
            && aircraftTailNumber != null && !aircraftTailNumber.equals("")) {
            return true;
        }

        return false;
    }

    /**
     * @return the travelDate
     */
    public String getTravelDate() {
        return travelDate;
    }

    /**
     * @param travelDate the travelDate to set
     */
    public void setTravelDate(String travelDate) {
        if(travelDate != null){
            // The formatter's locale is built from the three-letter language code of the default
            // locale.
            Locale locale = new Locale(Locale.getDefault().getISO3Language());
            DateFormat dateFormat= new SimpleDateFormat("yyyyMMdd",locale);

            try {
                // Parsing and then reformatting rewrites any input the lenient parser accepts into
                // the yyyyMMdd pattern. On a parse failure or null input the old value is kept.
                this.travelDate = dateFormat.format(dateFormat.parse(travelDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param travelDate the travelDate to set
     */
    public void setTravelDate(Date travelDate) {
        if(travelDate != null){
            // Locale.US is used here, whereas the String overload builds its locale from the
            // default language.
            DateFormat dateFormat= new SimpleDateFormat("yyyyMMdd",Locale.US);

            this.travelDate = dateFormat.format(travelDate);
            Log.v(TAG, "setTravelDate===>"+this.travelDate.toString());
        }
    }

    /**
     * @return the origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @param origin the origin to set
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @return the destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @param destination the destination to set
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @return the aircraft tail number
     */
    public String getAircraftTailNumber() {
        return aircraftTailNumber;
    }

    /**
     * @param aircraftTailNumber the aircraft tail number to set
     */
    public void setAircraftTailNumber(String aircraftTailNumber) {
        this.aircraftTailNumber = aircraftTailNumber;
    }

    /**
     * @return the aircraft flight number
     */
    public String getAircraftFlightNumber() {
        return aircraftFlightNumber;
    }

    /**
     * @param aircraftFlightNumber the flightNumber to set
     */
    public void setAircraftFlightNumber(String aircraftFlightNumber) {
        this.aircraftFlightNumber = aircraftFlightNumber;
    }

    /**
     * @param aircraftType the aircraftType to set
     */
    public void setAircraftType(String aircraftType) { this.aircraftType = aircraftType; }

    /**
     * @return the aircraftType
     */
    public String getAircraftFlightType() { return aircraftType; }

    /**
     * @param aircraftType the aircraft sub type to set
     */
    public void setAircraftSubType(String aircraftType) { this.aircraftSubType = aircraftType; }

    /**
     * @return the aircraft sub type
     */
    public String getAircraftFlightSubType() { return aircraftSubType; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FlightIdentifierAttrs{");
        // aircraftSubType is left out of this text.
        sb.append(travelDate).append(", ")
                .append(origin).append(", ")
                .append(destination).append(", ")
                .append(aircraftTailNumber).append(", ")
                .append(aircraftFlightNumber).append(", ")
                .append(aircraftType)
                .append("}");
        return sb.toString();
    }
}
