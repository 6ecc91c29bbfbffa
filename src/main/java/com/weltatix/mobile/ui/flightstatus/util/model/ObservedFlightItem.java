/*
 * Holds one observed flight: its selected calendar, flight code, times, airport codes and raw date
 * strings. Equality and hashing use only the flight number, the day of the selected calendar and
 * the two airport codes. The controller relies on this rule for duplicate checks and removal. The
 * date getters format the selected calendar each time they are called.
 */
package com.weltatix.mobile.ui.flightstatus.util.model;

import android.text.TextUtils;

import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ObservedFlightItem {

    private Calendar selectedCalendar;
    private THYFlightCode flightCode;
    private String departureTime;
    private String arrivalTime;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String flightDate;
    private String arrivalDateTime;

    /**
     * The calendar and flight code are stored by reference, and none of the arguments is checked
     * for null.
     */
    public ObservedFlightItem(Calendar selectedCalendar, THYFlightCode flightCode, String departureTime, String arrivalTime, String departureAirportCode, String arrivalAirportCode, String flightDate, String arrivalDateTime) {
        this.selectedCalendar = selectedCalendar;
        this.flightCode = flightCode;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.arrivalAirportCode = arrivalAirportCode;
        this.departureAirportCode = departureAirportCode;
        this.flightDate = flightDate;
        this.arrivalDateTime = arrivalDateTime;
    }

    /**
     * Time of day is ignored: two items for the same flight on 10.03 at 08:00 and at 22:00 are
     * equal. Airport codes are matched exactly but null-safely. The flight number comparison needs
     * a non-null flight code on both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass())
            return false;
        if (obj == this)
            return true;

        ObservedFlightItem other = (ObservedFlightItem) obj;

        return this.getFlightCode().getFlightNumber().equalsIgnoreCase(other.getFlightCode().getFlightNumber())
                && this.getFormattedTime().equalsIgnoreCase(other.getFormattedTime())
                && TextUtils.equals(this.getArrivalAirportCode(), other.getArrivalAirportCode())
                && TextUtils.equals(this.getDepartureAirportCode(), other.getDepartureAirportCode());
    }

    /**
     * The flight number and date are lowercased with Locale.ROOT, so "tk1" and "TK1", which equals
     * treats as the same, give the same hash.
     */
    @Override
    public int hashCode() {
        int result = getFlightCode().getFlightNumber().toLowerCase(Locale.ROOT).hashCode();
        result = 31 * result + getFormattedTime().toLowerCase(Locale.ROOT).hashCode();
        result = 31 * result + (arrivalAirportCode == null ? 0 : arrivalAirportCode.hashCode());
        result = 31 * result + (departureAirportCode == null ? 0 : departureAirportCode.hashCode());
        return result;
    }

    /**
     * Leaves out flightDate and arrivalDateTime; the controller logs this text when it prunes an
     * out-of-window entry.
     */
    @Override
    public String toString() {
        return "ObservedFlightItem{" +
                "selectedCalendar=" + selectedCalendar +
                ", flightCode='" + flightCode + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", departureAirportCode='" + departureAirportCode + '\'' +
                ", arrivalAirportCode='" + arrivalAirportCode + '\'' +
                '}';
    }

    /**
     * Always two entries, departure first, even when a code is null.
     */
    public ArrayList<String> getAirportList() {
        ArrayList<String> departureAirportList = new ArrayList<>();
        departureAirportList.add(departureAirportCode);
        departureAirportList.add(arrivalAirportCode);
        return departureAirportList;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Has no zero padding, so the fifth of a month gives "5".
     */
    public String getDay() {
        return String.valueOf(selectedCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public THYFlightCode getFlightCode() {
        return flightCode;
    }

    /**
     * Each formatter is created per call and uses the device's default locale and time zone.
     */
    public String getFormattedDateWithTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        return formatter.format(selectedCalendar.getTime());
    }

    public String getFormattedTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        return formatter.format(selectedCalendar.getTime());
    }

    /**
     * Gives the short month name in the default locale.
     */
    public String getMonthShort() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM");
        return formatter.format(selectedCalendar.getTime());
    }

    public Date getDate() {
        return selectedCalendar.getTime();
    }

    /**
     * Returns the live calendar, so changing it shifts this item's equality and hash while it sits
     * in a list.
     */
    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public String getYear() {
        return String.valueOf(selectedCalendar.get(Calendar.YEAR));
    }

    public String getFlightDate() {
        return flightDate;
    }

    /**
     * A null or empty string gives null; any other text is parsed by DateUtil.getDateTime.
     */
    public Date getArrivalDateTime() {
        return arrivalDateTime != null && !arrivalDateTime.isEmpty() ? DateUtil.getDateTime(arrivalDateTime) : null;
    }
}
