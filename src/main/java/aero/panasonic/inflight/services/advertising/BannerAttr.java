/*
 * Mutable holder for banner query attributes: destination type, language id, origin and
 * destination airports, and a start and end date. The plain setters accept any value. The two date
 * setters accept only strings shaped as four digits, hyphen, two digits, hyphen, two digits, and
 * their boolean result tells whether the value was stored.
 */
package aero.panasonic.inflight.services.advertising;

import java.util.regex.Pattern;

public class BannerAttr {
    private int destinationType;
    private int languageId;
    private String originAirport;
    private String destinationAirport;
    private String startDate;
    private String endDate;

    /**
     * Dates passed here are stored without the pattern check that the date setters apply.
     */
    public BannerAttr(int originCityId, int destinationCityId, int destinationType, int languageId,
                      String originAirport, String destinationAirport,
                      String startDate, String endDate) {
        this.destinationType = destinationType;
        this.languageId = languageId;
        this.originAirport = originAirport;
        this.destinationAirport = destinationAirport;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getOriginAirport() {
        return originAirport;
    }

    public void setOriginAirport(String originAirport) {
        this.originAirport = originAirport;
    }

    public String getDestinationAirport() {
        return destinationAirport;
    }

    public void setDestinationAirport(String destinationAirport) {
        this.destinationAirport = destinationAirport;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean setStartDate(String startDate) {
        // The whole string must match, so a value with a one-digit month or with a trailing time
        // fails; on failure the old value is kept and false is returned, and a null argument
        // throws from matcher.
        Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        if (pattern.matcher(startDate).matches()) {
            this.startDate = startDate;
            return true;
        }
        return false;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Same check as setStartDate; the two dates are never compared, so an end earlier than the
     * start is accepted.
     */
    public boolean setEndDate(String endDate) {
        Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        if (pattern.matcher(endDate).matches()) {
            this.endDate = endDate;
            return true;
        }
        return false;
    }
}
