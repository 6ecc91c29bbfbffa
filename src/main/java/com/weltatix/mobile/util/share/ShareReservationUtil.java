/*
 * Turns a reservation into a ShareReservationItem and writes that item into the device calendar.
 * getShareItemForFlights reads the first and last origin-destination options of the booking and
 * builds the title, the departure text, the share message (through getShareTextForFlights) and the
 * start and end times. addFlightToCalendar then inserts an event through the calendar content
 * provider and attaches a reminder to the new event id. Failures come back as null, an empty
 * string or false instead of exceptions.
 */
package com.weltatix.mobile.util.share;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class ShareReservationUtil {

    private ShareReservationUtil() {
    }

    /**
     * Returns true only when both the event and its reminder were inserted; if only the reminder
     * insert throws, the event from the first step stays in the calendar and false is returned.
     */
    public static boolean addFlightToCalendar(Context context,ShareReservationItem item) {
        // Events are written to the calendar whose row id is 1.
        int calId = 1;
        long eventID;
        try {

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calId);
            values.put(CalendarContract.Events.TITLE, item.getShareTitle());
            values.put(CalendarContract.Events.DESCRIPTION, item.getShareMessage());
            values.put(CalendarContract.Events.EVENT_LOCATION, item.getDepartureAirport());
            values.put(Events.DTSTART, item.getStartDate());
            values.put(Events.DTEND, item.getEndDate());
            values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
            // The calendar provider requires an event time zone; the device default is used.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ALARM, 1);

            // The insert returns the new row's URI, whose last path segment is the event id (e.g.
            // .../events/42 gives 42); the reminder below needs this id.
            Uri uri = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), values);

            if (uri != null && uri.getLastPathSegment() != null) {
                eventID = Long.parseLong(uri.getLastPathSegment());
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure, including a SecurityException when calendar permission is missing, is
            // logged and reported as false.
            L.e(e);
            return false;
        }

        ContentValues reminders = new ContentValues();
        reminders.put(Reminders.EVENT_ID, eventID);
        // The reminder fires 5 minutes before DTSTART; METHOD 1 is Reminders.METHOD_ALERT.
        reminders.put(Reminders.MINUTES, 5);
        reminders.put(Reminders.METHOD, 1);

        try {
            context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminders);
        } catch (Exception e) {
            // Unlike the event insert failure, this one is not logged.
            return false;
        }
        return  true;
    }

    /**
     * Returns null when the booking has no origin-destination options or when any lookup in the
     * try block throws, e.g. a first option with no segments; PNR and surname set earlier are then
     * discarded with the item.
     */
    public static ShareReservationItem getShareItemForFlights(THYReservationDetailInfo reservationInfo) {
        ShareReservationItem item = new ShareReservationItem();
        item.setPnr(reservationInfo.getPnr());
        if (!CollectionUtil.isNullOrEmpty(reservationInfo.getAirTravelerList())) {
            // Only the first traveller's surname is kept.
            item.setLastName(reservationInfo.getAirTravelerList().get(0).getSurname());
        }
        ArrayList<THYOriginDestinationOption> flightList = reservationInfo.getOriginDestinationOptionList();

        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return null;
        }

        // For options [outbound, return], departure data comes from outbound while the arrival
        // city and end time come from return, so the event spans the whole trip; with one option,
        // first and last are the same.
        THYOriginDestinationOption originDestinationOption = flightList.get(0);
        THYOriginDestinationOption lastOriginDestinationOption = CollectionUtil.getLastElement(flightList);
        try {
            THYBookingFlightSegment segment = originDestinationOption.getFlightSegments().get(0);
            // Airline code and number joined by a space: helpers returning "XX" and "1234" give
            // "XX 1234", and a title such as "XX 1234-London".
            String flightNumber = String.format("%s %s", FlightUtil.getAirlineCode(segment), FlightUtil.getFlightNumber(segment));
            String cityName = FlightUtil.getArrivalPort(lastOriginDestinationOption).getCityName();
            THYPort departurePort = FlightUtil.getDeparturePort(originDestinationOption);
            String departureAirport = String.format("%s-%s", departurePort.getCode(), departurePort.getName());
            String shareTitle = String.format("%s-%s", flightNumber, cityName);
            Calendar startTime = DateUtil.getCalendarFromDate(FlightUtil.getDepartureDate(originDestinationOption));
            Calendar endTime = DateUtil.getCalendarFromDate(FlightUtil.getArrivalDate(lastOriginDestinationOption));

            item.setArrivalCity(cityName)
                    .setFlightNumber(flightNumber)
                    .setDepartureAirport(departureAirport)
                    .setShareMessage(getShareTextForFlights(flightList))
                    .setShareTitle(shareTitle)
                    .setStartDate(startTime.getTimeInMillis())
                    .setEndDate(endTime.getTimeInMillis());

            return item;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Never returns null: an empty list, an end option without segments, or any exception gives
     * "". The message uses the departure date without time, the bare flight number without airline
     * code, and the last arrival city.
     */
    public static String getShareTextForFlights(ArrayList<THYOriginDestinationOption> flightList) {
        if (CollectionUtil.isNullOrEmpty(flightList)) {
            return "";
        }
        THYOriginDestinationOption originDestinationOption = flightList.get(0);
        THYOriginDestinationOption lastOriginDestinationOption = CollectionUtil.getLastElement(flightList);
        // Guards the get(0) calls below and a null result from getLastElement.
        if (CollectionUtil.isNullOrEmpty(originDestinationOption.getFlightSegments()) || lastOriginDestinationOption == null || CollectionUtil.isNullOrEmpty(lastOriginDestinationOption.getFlightSegments())) {
            return "";
        }
        try {
            String flightNumber = FlightUtil.getFlightNumber(originDestinationOption.getFlightSegments().get(0));
            Date flightDate = FlightUtil.getDepartureDate(originDestinationOption);
            String cityName = FlightUtil.getArrivalPort(lastOriginDestinationOption).getCityName();

            return Strings.getString(R.string.ThankYouShareAbleTextAnd, DateUtil.getDateWithoutTime(flightDate), flightNumber, cityName);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Booking code, an underscore, then DateUtil's file timestamp; no extension is added.
     */
    public static String getScreenShotName(String pnr){
        return String.format("%s_%s",pnr,DateUtil.getDateTimeForFile());
    }



}
