/*
 * Models one flight segment of a booking and serves it to shared flight-detail and flight-list
 * views through the FlightDetailSegment and FlightWrapper interfaces. Airport, city and domestic
 * details are not stored. Each call resolves the departure or arrival code through AirportUtil
 * again and falls back to an empty string when the lookup or a nested part is missing. Dates are
 * held raw, with separate time zone strings: getDepartureDateTime and getArrivalDateTime return
 * zone-adjusted values, while the interface getters return the raw ones. Boolean flags gate
 * per-segment services such as meals, seats, check-in and lounge access.
 */
package com.weltatix.mobile.network.responses.model;

import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.BaseBrandModel;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType;
import com.weltatix.mobile.util.AirportUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.util.ArrayList;
import java.util.Date;

public class THYBookingFlightSegment extends BaseBrandModel implements FlightDetailSegment, FlightWrapper {

    private String rph;
    private Date departureDateTime;
    private Date arrivalDateTime;
    private THYFlightCode flightCode;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String comment;
    private boolean seatSelection;
    private THYMarketingAirline marketingAirline;
    private THYCodeSharingAirline codeSharingAirline;
    private String seatSellMessage;
    private String airlineLogo;
    private String resBookDesigCode;
    /**
     * Starts true on construction; within this class, only setSelectable changes it.
     */
    private boolean selectable = true;
    private boolean asYouWishEligible;
    private String operatingAirlineFlightNumber;
    private String operatingAirlineFareBasisCode;
    private String indicator;
    private boolean isHistoricalData;
    private boolean domestic;
    private boolean mealSelectionAvailable;
    private boolean checkinAvailable;
    private boolean ssrSelectionAvailable;
    private boolean paidMealAvailable;
    private String paidMealPreventionMessage;
    private boolean cipLoungeAvailable;
    private String cipLoungePreventionMessage;
    private OperatingAirlineType operatingAirlineType;
    private String operatingAirlineCode;
    private boolean reaccOldFlight;
    private boolean reaccNewFlight;

    private int passengerTypeQuantity;

    /**
     * Stored with its sign. getTotalDuration returns it as is, while getJourneyDurationInMilis and
     * getFlightDuration drop a negative sign.
     */
    private int journeyDurationInMilis;
    private String reservationDate;
    private boolean spaFlight;
    private boolean eligibleForVoucherBUP;
    private String myFlightsIRRStatus;
    private String status;
    private String standByTime;
    private String fareBasisCode;
    private String bookingCodeCounts;
    public String equipment;
    private boolean connected;
    /**
     * Starts true; setFromTicket is the only method here that changes it.
     */
    private boolean fromTicket = true;
    /**
     * Initialised from the EMPTY status code, so getFlightStatus returns that code until another
     * value is assigned.
     */
    private int flightStatus = FlightStatusType.EMPTY.getStatus();
    private boolean hideNoMealInfo;
    private boolean preferredWindowSeatPurchasable;
    private boolean milesBusinessUpgrade;
    private int originDestinationOptionId;
    /**
     * Zone text for departureDateTime. DateUtil.adjustDateTimeToTimeZone uses it in
     * getDepartureDateTime; the raw date getters ignore it.
     */
    private String departureDateTimeTimeZone;
    private String arrivalDateTimeTimeZone;
    private boolean hasX = false;
    private boolean married = false;
    private boolean inVupQueue = false;
    private boolean hasTechnicalStops = false;


    private boolean codeShareInd;

    public String getBookingCodeCounts() {
        return bookingCodeCounts;
    }

    public void setBookingCodeCounts(String bookingCodeCounts) {
        this.bookingCodeCounts = bookingCodeCounts;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public boolean isFromTicket() {
        return fromTicket;
    }

    public void setFromTicket(boolean fromTicket) {
        this.fromTicket = fromTicket;
    }

    private boolean disableForChangeFlight;
    private boolean showInIRRChangeFlight;
    private boolean showInIRRCancelFlight;

    public boolean isDisableForChangeFlight() {
        return disableForChangeFlight;
    }

    public boolean isShowInChangeFlight() {
        return showInIRRChangeFlight;
    }

    public boolean isShowInCancelFlight() {
        return showInIRRCancelFlight;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    /**
     * Formats the looked-up port as code, hyphen, name: code ABC and name Central give
     * ABC-Central. A failed lookup gives an empty string. A port with a null name gives ABC-null,
     * because only the port itself is null-checked.
     */
    @Override
    public String getArrivalAirport() {
        THYPort arrival = getArrivalPortByCode();
        if (arrival != null) {
            return arrival.getCode() + "-" + arrival.getName();
        } else {
            return "";
        }
    }

    /**
     * True whenever a prevention message is present, whatever paidMealAvailable says; an empty
     * message still counts as present.
     */
    public boolean isPurchaseMealNotAvailable() {
        return paidMealPreventionMessage != null;
    }

    public String getPaidMealPreventionMessage() {
        return paidMealPreventionMessage;
    }

    public boolean isPaidMealAvailable() {
        return paidMealAvailable;
    }

    public boolean getPaidMealAvailable() {
        return paidMealAvailable;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setPaidMealAvailable(Boolean paidMealAvailable) {
        this.paidMealAvailable = paidMealAvailable;
    }

    public boolean isCipLoungeAvailable() {
        return cipLoungeAvailable;
    }

    /**
     * Returns the lounge prevention text, or null when none is set; it is not a boolean flag.
     */
    public String isCipLoungePreventionMessage() {
        return cipLoungePreventionMessage;
    }

    @Override
    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    /**
     * Returns the resolved port's name, or an empty string when the lookup fails or the name is
     * null, so callers never receive null.
     */
    @Override
    public String getArrivalAirportName() {
        THYPort arrival = getArrivalPortByCode();
        if (arrival != null && arrival.getName() != null) {
            return arrival.getName();
        } else {
            return "";
        }
    }

    /**
     * Returns the city name only when the port, its city and that city's country are all non-null;
     * otherwise it returns an empty string. The name itself is not null-checked.
     */
    @Override
    public String getArrivalCity() {
        THYPort arrival = getArrivalPortByCode();
        if (arrival != null && arrival.getCity() != null && arrival.getCity().getCountry() != null) {
            return arrival.getCity().getCityName();
        } else {
            return "";
        }
    }

    /**
     * Segments carry no terminal data; both terminal getters return an empty string.
     */
    @Override
    public String getArrivalTerminal() {
        return "";
    }

    /**
     * Same three-level guard as getArrivalCity, returning the city code instead of the name.
     */
    public String getArrivalCityCode() {
        THYPort arrival = getArrivalPortByCode();
        if (arrival != null && arrival.getCity() != null && arrival.getCity().getCountry() != null) {
            return arrival.getCity().getCityCode();
        } else {
            return "";
        }
    }

    /**
     * Interface getter returning the raw arrival date, without the time zone adjustment that
     * getArrivalDateTime applies.
     */
    @Override
    public Date getArrivalDate() {
        return arrivalDateTime;
    }

    /**
     * Passes the raw, unadjusted departure and arrival dates to DateUtil.getDiffDays, so the day
     * gap reflects stored values, not zone-corrected ones.
     */
    @Override
    public Integer getFlightDayDifference() {
        return DateUtil.getDiffDays(departureDateTime, arrivalDateTime);
    }

    /**
     * Mirrors getArrivalAirport for the departure code, with the same code-hyphen-name format and
     * empty-string fallback.
     */
    @Override
    public String getDepartureAirport() {
        THYPort departure = getDeparturePortByCode();
        if (departure != null) {
            return departure.getCode() + "-" + departure.getName();
        } else {
            return "";
        }
    }

    @Override
    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    @Override
    public String getDepartureAirportName() {
        THYPort departure = getDeparturePortByCode();
        if (departure != null && departure.getName() != null) {
            return departure.getName();
        } else {
            return "";
        }
    }

    /**
     * Same guard chain as getArrivalCity, applied to the departure port; getDepartureCityCode
     * below repeats it for the city code.
     */
    @Override
    public String getDepartureCity() {
        THYPort departure = getDeparturePortByCode();
        if (departure != null && departure.getCity() != null && departure.getCity().getCountry() != null) {
            return departure.getCity().getCityName();
        } else {
            return "";
        }
    }

    @Override
    public String getDepartureTerminal() {
        return "";
    }

    public String getDepartureCityCode() {
        THYPort departure = getDeparturePortByCode();
        if (departure != null && departure.getCity() != null && departure.getCity().getCountry() != null) {
            return departure.getCity().getCityCode();
        } else {
            return "";
        }
    }

    /**
     * These three methods split the raw departure date into a two-digit day, a two-digit month and
     * a four-digit year, using the patterns dd, MM and yyyy.
     */
    public String getDepartureDateDay() {
        return DateUtil.dateToString(departureDateTime, "dd");
    }

    public String getDepartureDateMonth() {
        return DateUtil.dateToString(departureDateTime, "MM");
    }

    public String getDepartureDateYear() {
        return DateUtil.dateToString(departureDateTime, "yyyy");
    }

    @Override
    public Date getDepartureDate() {
        return departureDateTime;
    }

    @Override
    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    /**
     * Returns the absolute stored duration as text: a stored -5400000 yields 5400000, and 5400000
     * stays 5400000.
     */
    @Override
    public String getFlightDuration() {
        return journeyDurationInMilis < 0 ? journeyDurationInMilis * -1 + "" : journeyDurationInMilis + "";
    }

    /**
     * When flightCode is missing, returns the literal text null rather than a null reference;
     * otherwise returns the flight code's own number.
     */
    @Override
    public String getFlightNumber() {
        if (flightCode == null) {
            return "null";
        } else {
            return flightCode.getFlightNumber();
        }
    }

    /**
     * Uses the enum constant's name, or the literal text null when no operating airline type is
     * set.
     */
    @Override
    public String getOperatedBy() {
        if (operatingAirlineType == null) {
            return "null";
        } else {
            return operatingAirlineType.name();
        }

    }

    @Override
    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    @Override
    public String getStandByTime() {
        return standByTime;
    }

    @Override
    public boolean hasTechnicalStops() {
        return hasTechnicalStops;
    }

    /**
     * Always returns the literal text null; this model stores no aircraft model.
     */
    @Override
    public String getAircraftModel() {
        return "null";
    }

    /**
     * Returns null rather than an empty list, so callers iterating segments must check for null
     * first.
     */
    @Override
    public ArrayList<? extends FlightDetailSegment> getSegments() {
        return null;
    }

    public void setFlightCode(THYFlightCode value) {
        flightCode = value;
    }

    /**
     * This model holds no stopover data: the stopover is null and its time is an empty string.
     */
    @Override
    public THYPort getStopOver() {
        return null;
    }

    @Override
    public String getStopOverTime() {
        return "";
    }

    /**
     * Formats the raw arrival time through DateUtil.getTimeWithoutDate. With no date,
     * reaccommodation segments (old or new) show an empty string and every other segment shows the
     * literal text null.
     */
    @Override
    public String getArrivalTime() {
        if (arrivalDateTime != null) {
            return DateUtil.getTimeWithoutDate(arrivalDateTime);
        } else {
            if (isReaccOldFlight() || isReaccNewFlight()) {
                return "";
            } else {
                return "null";
            }

        }
    }

    /**
     * Fixed at zero for this model.
     */
    @Override
    public long getDateDiffrence() {
        return 0;
    }

    /**
     * Same rule as getArrivalTime, applied to the departure date.
     */
    @Override
    public String getDepartureTime() {
        if (departureDateTime != null) {
            return DateUtil.getTimeWithoutDate(departureDateTime);
        } else {
            if (isReaccOldFlight() || isReaccNewFlight()) {
                return "";
            } else {
                return "null";
            }
        }
    }

    /**
     * Builds a new two-element list on each call, departure code first and arrival code second;
     * null codes are added as null entries.
     */
    @Override
    public ArrayList<String> getPorts() {
        ArrayList<String> list = new ArrayList<>();
        list.add(departureAirportCode);
        list.add(arrivalAirportCode);
        return list;
    }

    /**
     * Returns the signed stored value widened to long, unlike getJourneyDurationInMilis, which
     * returns the absolute value.
     */
    @Override
    public long getTotalDuration() {
        return journeyDurationInMilis;
    }

    /**
     * Each call performs a fresh lookup by code with nothing cached, so every airport-derived
     * getter repeats the lookup and must handle a null result.
     */
    private THYPort getArrivalPortByCode() {
        return AirportUtil.getAirportNonMultiple(arrivalAirportCode);
    }

    private THYPort getDeparturePortByCode() {
        return AirportUtil.getAirportNonMultiple(departureAirportCode);
    }

    public String getAirlineLogo() {
        return airlineLogo;
    }

    public THYPort getArrivalAirportObject() {
        return getArrivalPortByCode();
    }

    /**
     * Returns the arrival date adjusted to arrivalDateTimeTimeZone through DateUtil; the setter
     * stores the unadjusted value.
     */
    public Date getArrivalDateTime() {
        return DateUtil.adjustDateTimeToTimeZone(arrivalDateTime, arrivalDateTimeTimeZone);
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public boolean isCheckinAvailable() {
        return checkinAvailable;
    }

    public THYCodeSharingAirline getCodeSharingAirline() {
        return codeSharingAirline;
    }

    public String getComment() {
        return comment;
    }

    public THYPort getDepartureAirportObject() {
        return getDeparturePortByCode();
    }

    /**
     * Departure counterpart of getArrivalDateTime, using departureDateTimeTimeZone.
     */
    public Date getDepartureDateTime() {
        return DateUtil.adjustDateTimeToTimeZone(departureDateTime, departureDateTimeTimeZone);
    }

    public void setDepartureDateTime(Date departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    /**
     * Parses rph as a decimal integer: 3 gives 3, null gives -1, and non-numeric text such as A
     * throws NumberFormatException.
     */
    public int getIndex() {
        return rph != null ? Integer.valueOf(rph) : -1;
    }

    public String getIndicator() {
        return indicator;
    }

    public OperatingAirlineType getOperatingAirlineType() {
        return operatingAirlineType;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public String getSeatSellMessage() {
        return seatSellMessage;
    }

    /**
     * Builds a match key from the airline code, the flight number and the departure Date's
     * toString text, which follows the default time zone. With airline AB and number 123, the key
     * starts AB123. A missing flightCode leaves only the date text, and a null date appends null.
     */
    public String getSegmentMatchControl() {
        StringBuilder sb = new StringBuilder();
        if (flightCode != null) {
            sb.append(flightCode.getAirlineCode());
            sb.append(flightCode.getFlightNumber());
        }
        sb.append(departureDateTime);
        return sb.toString();
    }

    public String getStatus() {
        return status;
    }

    public boolean isAsYouWishEligible() {
        return asYouWishEligible;
    }

    /**
     * Computed from the two airport lookups, not from the stored flag: true only when both ports
     * resolve and each reports itself domestic.
     */
    public boolean isDomestic() {
        THYPort arrival = getArrivalPortByCode();
        THYPort departure = getDeparturePortByCode();
        return departure != null && arrival != null && departure.isDomestic() && arrival.isDomestic();
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public boolean isHistoricalData() {
        return isHistoricalData;
    }

    public boolean isMealSelectionAvailable() {
        return mealSelectionAvailable;
    }

    public void setMealSelectionAvailable(boolean value) {
        mealSelectionAvailable = value;
    }

    public boolean isSeatSelection() {
        return seatSelection;
    }

    public void setSeatSelection(boolean value) {
        seatSelection = value;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSpaFlight() {
        return spaFlight;
    }

    public boolean isSsrSelectionAvailable() {
        return ssrSelectionAvailable;
    }

    public void setSsrSelectionAvailable(boolean ssrSelectionAvailable) {
        this.ssrSelectionAvailable = ssrSelectionAvailable;
    }

    public void setPassengerTypeQuantity(int passengerTypeQuantity) {
        this.passengerTypeQuantity = passengerTypeQuantity;
    }

    public THYMarketingAirline getMarketingAirline() {
        return marketingAirline;
    }

    public void setMarketingAirline(THYMarketingAirline marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    public String getOperatingAirlineFlightNumber() {
        return operatingAirlineFlightNumber;
    }

    public void setOperatingAirlineFlightNumber(String operatingAirlineFlightNumber) {
        this.operatingAirlineFlightNumber = operatingAirlineFlightNumber;
    }

    public String getOperatingAirlineFareBasisCode() {
        return operatingAirlineFareBasisCode;
    }

    public void setOperatingAirlineFareBasisCode(String operatingAirlineFareBasisCode) {
        this.operatingAirlineFareBasisCode = operatingAirlineFareBasisCode;
    }

    public boolean isReaccOldFlight() {
        return reaccOldFlight;
    }

    public boolean isReaccNewFlight() {
        return reaccNewFlight;
    }

    public void setJourneyDurationInMilis(int journeyDurationInMilis) {
        this.journeyDurationInMilis = journeyDurationInMilis;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    /**
     * Returns the magnitude of the stored duration; a stored -5400000 comes back as 5400000.
     */
    public int getJourneyDurationInMilis() {
        return Math.abs(journeyDurationInMilis);
    }

    public boolean isEligibleForVoucherBUP() {
        return eligibleForVoucherBUP;
    }

    public void setEligibleForVoucherBUP(boolean eligibleForVoucherBUP) {
        this.eligibleForVoucherBUP = eligibleForVoucherBUP;
    }

    public void setMyFlightsIRRStatus(String irrStatus) {
        myFlightsIRRStatus = irrStatus;
    }

    public String getMyFlightsIRRStatus() {
        return myFlightsIRRStatus;
    }

    /**
     * VISIBLE for any non-null status, including values that getMyFlightsIRRStatusMessage maps to
     * null; GONE only when the status is null.
     */
    public int getMyFlightsIRRStatusVisiblity() {
        return myFlightsIRRStatus != null ? View.VISIBLE : View.GONE;
    }

    /**
     * Matches case-insensitively: cancel, CANCEL and Cancel all yield the cancelled-flight text,
     * and change in any case yields the changed-flight text. Any other value, or null, returns
     * null.
     */
    public String getMyFlightsIRRStatusMessage() {
        if ("CANCEL".equalsIgnoreCase(myFlightsIRRStatus)) {
            return Strings.getString(R.string.MyTripsCancelledFlight);
        } else if ("Change".equalsIgnoreCase(myFlightsIRRStatus)) {
            return Strings.getString(R.string.MyTripsChangeFlight);
        } else {
            return null;
        }
    }


    public String getDepartureDateTimeTimeZone() {
        return departureDateTimeTimeZone;
    }

    public void setDepartureDateTimeTimeZone(String departureDateTimeTimeZone) {
        this.departureDateTimeTimeZone = departureDateTimeTimeZone;
    }

    public String getArrivalDateTimeTimeZone() {
        return arrivalDateTimeTimeZone;
    }

    public void setArrivalDateTimeTimeZone(String arrivalDateTimeTimeZone) {
        this.arrivalDateTimeTimeZone = arrivalDateTimeTimeZone;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public int getFlightStatus() {
        return flightStatus;
    }

    public boolean isHideNoMealInfo() {
        return hideNoMealInfo;
    }

    public boolean isPreferredWindowSeatPurchasable() {
        return preferredWindowSeatPurchasable;
    }

    public boolean isMilesBusinessUpgrade() {
        return milesBusinessUpgrade;
    }

    public void setMilesBusinessUpgrade(boolean milesBusinessUpgrade) {
        this.milesBusinessUpgrade = milesBusinessUpgrade;
    }

    public int getOriginDestinationOptionId() {
        return originDestinationOptionId;
    }

    public boolean isHasX() {
        return hasX;
    }

    public void setHasX(boolean hasX) {
        this.hasX = hasX;
    }

    public boolean isMarried() {
        return married;
    }

    public void setMarried(boolean married) {
        this.married = married;
    }

    /**
     * Backed by the inVupQueue field.
     */
    public boolean isInQueue() {
        return inVupQueue;
    }
}
