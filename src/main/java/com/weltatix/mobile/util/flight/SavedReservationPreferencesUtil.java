/*
 * Keeps the reservations a user saved on the device as JSON lists in preferences: a main list
 * under Preferences.Keys.SAVED_RESERVATIONS and a widget list under the
 * "SAVED_RESERVATIONS_WIDGET" key. Reservation details are turned into flight items, checked for
 * missing dates or airport codes, matched against stored entries by PNR and last departure date,
 * and written back through saveReservations or saveReservationsForWidget. Every read goes through
 * a loader that prunes entries by how many hours have passed since their last departure, so even a
 * read can rewrite both stored lists. Adding an entry or removing one by PNR posts a
 * SaveReservationsOnDeviceEvent on the bus.
 */
package com.weltatix.mobile.util.flight;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.ui.miles.model.MyFlightsItem;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.ReservationUtil;
import com.weltatix.mobile.util.busevent.SaveReservationsOnDeviceEvent;
import com.weltatix.mobile.util.busevent.SaveReservationsOnDeviceForPushSubscribeEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SavedReservationPreferencesUtil {

    /**
     * Both thresholds are compared against the whole-hour difference from getDateDiff, which
     * truncates, so they count full hours only.
     */
    private final static long TWO_DAYS_IN_HOURS = 48;
    private final static long TWO_HOUR = 2;

    /**
     * The first entry with this PNR decides, and when a date is given it must equal that entry's
     * date. A null date reduces it to a plain PNR lookup, and a null list gives
     * false.
     */
    private static boolean checkReservationSavedBefore(List<THYSavedReservation> list, String pnr, Date lastDepartureDate) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            THYSavedReservation savedReservation = list.get(i);
            if (savedReservation.getPnr().equals(pnr)) {
                return lastDepartureDate == null || lastDepartureDate.equals(savedReservation.getLastDepartureDate());
            }
        }
        return false;
    }


    /**
     * Returns true when any entry with this PNR has a different last departure date. Unlike
     * checkReservationSavedBefore, it scans every entry rather than stopping at the first, and a
     * null date always gives false. Example: an entry with date D1 and a call with D2 gives true,
     * while a call with D1 or null gives false.
     */
    private static boolean checkUpdateReservationSavedBefore(List<THYSavedReservation> list, String pnr, Date lastDepartureDate) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            THYSavedReservation savedReservation = list.get(i);
            if (savedReservation.getPnr().equals(pnr)) {
                if(lastDepartureDate != null && !lastDepartureDate.equals(savedReservation.getLastDepartureDate())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the flights fail isExistProblemInSegments, and that includes a null or
     * empty list, so callers must check for null before storing.
     */
    private static THYSavedReservation generateSavedReservation(String lastName, String pnr, Date lastDepartureDate,
                                                                List<MyFlightsItem> flights) {
        THYSavedReservation savedReservation = new THYSavedReservation();
        savedReservation.setLastName(lastName);
        savedReservation.setPnr(pnr);
        savedReservation.setLastDepartureDate(lastDepartureDate);
        savedReservation.setFlights(flights);

        if(isExistProblemInSegments(flights)) {
            return null;
        }

        return savedReservation;
    }

    /**
     * Checks all segments of the reservation; returns true if the list is empty or any segment
     * lacks a departure/arrival date or airport code.
     */
    public static boolean isExistProblemInSegments(List<MyFlightsItem> reservation) {
        if (CollectionUtil.isNullOrEmpty(reservation)) {
            return true;
        }

        for (MyFlightsItem myFlightsItem : reservation) {
            if (myFlightsItem.getArrivalDateTime() == null
                    || TextUtils.isEmpty(myFlightsItem.getArrivalAirportCode())
                    || myFlightsItem.getDepartureDateTime() == null
                    || TextUtils.isEmpty(myFlightsItem.getDepartureAirportCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when either date is null. The result is negative when newDate is earlier, and
     * TimeUnit.convert truncates toward zero: 2 h 59 min in HOURS gives 2, and -90 min gives -1.
     */
    public static long getDateDiff(Date oldDate, Date newDate, TimeUnit timeUnit) {
        long diff = 0;
        if (newDate != null && oldDate != null) {
            diff = newDate.getTime() - oldDate.getTime();
            diff = timeUnit.convert(diff, TimeUnit.MILLISECONDS);
        }
        return diff;
    }

    /**
     * Loads and prunes the main list and never returns null. Because removeOldReservations may
     * write both stored lists, calling this is not free of side effects.
     */
    public static List<THYSavedReservation> getSavedReservations() {
        Type savedReservation = new TypeToken<List<THYSavedReservation>>() {
        }.getType();
        List<THYSavedReservation> savedReservations = THYApp.getInstance().getGson().fromJson(
                Preferences.getString(Preferences.Keys.SAVED_RESERVATIONS),
                savedReservation);
        // If the stored JSON parses to null, start from an empty list so pruning and callers need
        // no null check.
        if (savedReservations == null) {
            savedReservations = new ArrayList<>();
        }
        // Pruning runs before flights are filled in, so the null-flight fix below applies only to
        // entries that survive.
        removeOldReservations(savedReservations);
        for (THYSavedReservation savedReservation1 : savedReservations) {
            List<MyFlightsItem> flightFakeList = new ArrayList<>();
            // Replaced here so that callers such as getTotalFlightCount can call
            // getFlights().size() without a null check. The replacement is not persisted until
            // something saves the list.
            if (savedReservation1.getFlights() == null)
                savedReservation1.setFlights(flightFakeList);
        }
        return savedReservations;
    }

    /**
     * Loads the widget list. Pruning here rewrites only the widget entry and never calls
     * saveReservations.
     */
    public static List<THYSavedReservation> getSavedWidgetReservations() {
        Type savedReservation = new TypeToken<List<THYSavedReservation>>() {
        }.getType();
        List<THYSavedReservation> savedReservations = THYApp.getInstance().getGson().fromJson(
                Preferences.getString("SAVED_RESERVATIONS_WIDGET"),
                savedReservation);
        if (savedReservations == null) {
            savedReservations = new ArrayList<>();
        }
        removeOldWidgetReservations(savedReservations);
        for (THYSavedReservation savedReservation1 : savedReservations) {
            List<MyFlightsItem> flightFakeList = new ArrayList<>();
            if (savedReservation1.getFlights() == null)
                savedReservation1.setFlights(flightFakeList);
        }
        return savedReservations;
    }

    /**
     * Removes the given reservations from the widget's saved reservations.
     */
    public static void removeReservationsFromWidget(List<THYSavedReservation> reservationsToBeRemovedFromWidget) {
        // Reads the raw stored widget list instead of calling getSavedWidgetReservations. That
        // loader calls removeOldWidgetReservations, which calls back into this method.
        Type savedReservation = new TypeToken<List<THYSavedReservation>>() {
        }.getType();
        List<THYSavedReservation> savedReservations = THYApp.getInstance().getGson().fromJson(
                Preferences.getString("SAVED_RESERVATIONS_WIDGET"),
                savedReservation);

        if (savedReservations == null) {
            savedReservations = new ArrayList<>();
        }

        List<THYSavedReservation> newSavedReservationWithFlights = new ArrayList<>();
        for (THYSavedReservation savedReservation1 : savedReservations) {
            // Matching is by PNR alone, so every widget entry that shares a PNR with any removed
            // reservation goes, whatever its date.
            if (!checkIfExist(savedReservation1, reservationsToBeRemovedFromWidget)) {
                newSavedReservationWithFlights.add(savedReservation1);
            }
        }

        // The widget list is rewritten even when nothing matched.
        saveReservationsForWidget(newSavedReservationWithFlights);
    }

    /**
     * Checks if there is the same PNR in the reservation list.
     */
    public static boolean checkIfExist(THYSavedReservation reservation, List<THYSavedReservation> list) {
        // An entry with a null PNR on either side never matches.
        for (THYSavedReservation savedReservation : list) {
            if (savedReservation.getPnr() != null
                    && reservation.getPnr() != null
                    && savedReservation.getPnr().equals(reservation.getPnr())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes a null date, so any stored entry with this PNR counts. Going through
     * getSavedReservations may prune and save first.
     */
    public static boolean isReservationSaved(THYReservationDetailInfo _reservationDetailInfo) {
        return checkReservationSavedBefore(getSavedReservations(), _reservationDetailInfo.getPnr(), null);
    }

    public static boolean isReservationSaved(String pnr) {
        return checkReservationSavedBefore(getSavedReservations(), pnr, null);
    }

    // Drops reservations departed two days ago or more; those departed more than two hours ago leave the widget.
    private static void removeOldReservations(List<THYSavedReservation> savedReservations) {
        boolean needToSave = false;
        boolean needToDeleteWidgetReservations = false;
        // The current device time is taken once, so every entry is measured against the same
        // instant.
        Date currentDate = Calendar.getInstance().getTime();
        List<THYSavedReservation> reservationsToDelete = new ArrayList<>();
        Iterator<THYSavedReservation> iterator = savedReservations.iterator();
        while (iterator.hasNext()) {
            THYSavedReservation thySavedReservation = iterator.next();
            Date oldDate = thySavedReservation.getLastDepartureDate();
            // A null last departure date gives a difference of 0, and a future departure gives a
            // negative one, so both kinds of entry are kept.
            long diffInHours = getDateDiff(oldDate, currentDate, TimeUnit.HOURS);
            // Example: 50 hours past departure removes the entry from both lists, 10 hours removes
            // it only from the widget, and 2 h 59 min truncates to 2 and keeps it everywhere.
            boolean shouldDelete = diffInHours >= TWO_DAYS_IN_HOURS;
            boolean shouldDeleteLast2Hour = diffInHours > TWO_HOUR;
            if (shouldDeleteLast2Hour) {
                needToDeleteWidgetReservations = true;
                reservationsToDelete.add(thySavedReservation);
            }
            if (shouldDelete) {
                needToSave = true;
                // Removes from the caller's list in place, so the list that getSavedReservations
                // returns is already pruned.
                iterator.remove();
            }
        }
        if (needToSave) {
            // Writes only when something was removed. This also sorts the list and updates the
            // watch through saveReservations.
            saveReservations(savedReservations);
        }
        if (needToDeleteWidgetReservations) {
            removeReservationsFromWidget(reservationsToDelete);
        }
    }

    // Same thresholds as removeOldReservations, but only the widget list is written.
    private static void removeOldWidgetReservations(List<THYSavedReservation> savedReservations) {
        // The list handed back loses only entries at 48 hours or more. Entries over two hours are
        // removed from storage through removeReservationsFromWidget, which rereads and rewrites
        // the stored widget list itself.
        Date currentDate = Calendar.getInstance().getTime();
        List<THYSavedReservation> reservationsToDelete = new ArrayList<>();
        Iterator<THYSavedReservation> iterator = savedReservations.iterator();
        while (iterator.hasNext()) {
            THYSavedReservation thySavedReservation = iterator.next();
            long diffInHours = getDateDiff(thySavedReservation.getLastDepartureDate(), currentDate, TimeUnit.HOURS);
            if (diffInHours > TWO_HOUR) {
                reservationsToDelete.add(thySavedReservation);
            }
            if (diffInHours >= TWO_DAYS_IN_HOURS) {
                iterator.remove();
            }
        }
        if (!reservationsToDelete.isEmpty()) {
            removeReservationsFromWidget(reservationsToDelete);
        }
    }

    /**
     * Removes the reservation from the saved reservations and from the widget's saved reservations.
     */
    public static void removeReservation(THYSavedReservation reservation) {
        // The list is loaded through the pruning loader, so old entries may already be gone and
        // saved before this removal.
        List<THYSavedReservation> reservations = getSavedReservations();

        Iterator<THYSavedReservation> iterator = reservations.iterator();
        while (iterator.hasNext()) {
            THYSavedReservation thySavedReservation = iterator.next();
            // Every entry with the PNR is dropped, whatever its departure date.
            if (thySavedReservation.getPnr().equals(reservation.getPnr())) {
                iterator.remove();
            }
        }
        saveReservations(reservations);

        // Posted after the main list is written but before the widget list is updated.
        BusProvider.post(new SaveReservationsOnDeviceEvent());

        // Reloaded separately because the widget list lives under its own preference key.
        List<THYSavedReservation> reservationsWidget = getSavedWidgetReservations();
        Iterator<THYSavedReservation> iteratorForWidget = reservationsWidget.iterator();
        while (iteratorForWidget.hasNext()) {
            THYSavedReservation thySavedReservation = iteratorForWidget.next();
            if (thySavedReservation.getPnr().equals(reservation.getPnr())) {
                iteratorForWidget.remove();
            }
        }
        saveReservationsForWidget(reservationsWidget);
    }

    /**
     * A null last name makes the three-argument overload take the first traveler's surname, and no
     * push subscription event is requested.
     */
    public static void saveReservationOnDevice(THYReservationDetailInfo reservationDetailInfo) {
        saveReservationOnDevice(reservationDetailInfo, null, false);
    }

    /**
     * Builds one item per origin-destination option. Departure airport, time and flight code come
     * from its first segment, and arrival fields come from its last segment. Example: an option
     * with segments A to B and B to C becomes one item from A to C carrying the first segment's
     * flight code and duration. Each option needs at least one segment, since an empty list makes
     * the index size() - 1 equal -1.
     */
    public static void saveReservationOnDeviceForWidget(THYReservationDetailInfo reservationDetailInfo, String lastName) {
        List<MyFlightsItem> itemList = new ArrayList<>();
        Date lastDepartureDate = FlightUtil.findLastDepartureDate(reservationDetailInfo);
        for (int i = 0; i < reservationDetailInfo.getOriginDestinationOptionList().size(); i++) {

            MyFlightsItem myFlightItem = new MyFlightsItem();
            myFlightItem.setPnr(reservationDetailInfo.getPnr());
            myFlightItem.setTripType(reservationDetailInfo.getTripType());
            myFlightItem.setArrivalAirport(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(reservationDetailInfo.getOriginDestinationOptionList().get(i)
                    .getFlightSegments().size() - 1).getArrivalAirportObject());
            myFlightItem.setArrivalAirportCode(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(reservationDetailInfo.getOriginDestinationOptionList().get(i)
                    .getFlightSegments().size() - 1).getArrivalAirportCode());
            myFlightItem.setArrivalDateTime(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(reservationDetailInfo.getOriginDestinationOptionList().get(i)
                    .getFlightSegments().size() - 1).getArrivalDateTime());
            myFlightItem.setDepartureAirport(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(0).getDepartureAirportObject());
            myFlightItem.setDepartureAirportCode(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(0).getDepartureAirportCode());
            myFlightItem.setDepartureDateTime(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(0).getDepartureDateTime());
            myFlightItem.setFlightCode(reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(0).getFlightCode());
            myFlightItem.setJourneyDurationInMilis((int) reservationDetailInfo.getOriginDestinationOptionList().get(i).
                    getFlightSegments().get(0).getTotalDuration());
            itemList.add(myFlightItem);
        }
        // isForWidget is true, so only the widget list is read and written, and push subscription
        // is never requested from here.
        saveReservationOnDevice(lastName, reservationDetailInfo.getPnr(), lastDepartureDate, itemList, true, false);
    }

    /**
     * Saves to the widget list first and then to the main list, each under its own key with its
     * own duplicate check.
     */
    public static void saveReservationOnDevice(THYReservationDetailInfo _reservationDetailInfo, String _lastName, boolean isRequireSubscribe) {
        String lastName = _lastName;

        // Falls back to the first traveler's surname only when no last name is given. A null
        // surname aborts both saves. With no travelers and no last name, the call continues, but
        // the core overload returns early on the empty name, so nothing is stored and no event is
        // posted.
        if(TextUtils.isEmpty(_lastName)
                && _reservationDetailInfo.getAirTravelerList() != null
                && !_reservationDetailInfo.getAirTravelerList().isEmpty()) {
            if (_reservationDetailInfo.getAirTravelerList().get(0).getSurname() == null) {
                return;
            }
            lastName = _reservationDetailInfo.getAirTravelerList().get(0).getSurname();
        }
        saveReservationOnDeviceForWidget(_reservationDetailInfo, lastName);

        List<MyFlightsItem> itemList = new ArrayList<>();

        Date lastDepartureDate = FlightUtil.findLastDepartureDate(_reservationDetailInfo);
        // Builds one item per flight segment, unlike the widget version. Each item also carries
        // the time zones, the IRR status and the segment status.
        for (int i = 0; i < _reservationDetailInfo.getOriginDestinationOptionList().size(); i++) {
            for (THYBookingFlightSegment thyReservationDRequestFlightSegment :
                    _reservationDetailInfo.getOriginDestinationOptionList().get(i).getFlightSegments()
                    ) {
                MyFlightsItem myFlightItem = new MyFlightsItem();
                myFlightItem.setPnr(_reservationDetailInfo.getPnr());
                myFlightItem.setTripType(_reservationDetailInfo.getTripType());
                myFlightItem.setArrivalAirport(thyReservationDRequestFlightSegment.getArrivalAirportObject());
                myFlightItem.setArrivalAirportCode(thyReservationDRequestFlightSegment.getArrivalAirportCode());
                myFlightItem.setArrivalDateTime(thyReservationDRequestFlightSegment.getArrivalDateTime());
                myFlightItem.setArrivalDateTimeTimeZone(thyReservationDRequestFlightSegment.getArrivalDateTimeTimeZone());
                myFlightItem.setDepartureAirport(thyReservationDRequestFlightSegment.getDepartureAirportObject());
                myFlightItem.setDepartureAirportCode(thyReservationDRequestFlightSegment.getDepartureAirportCode());
                myFlightItem.setDepartureDateTime(thyReservationDRequestFlightSegment.getDepartureDateTime());
                myFlightItem.setDepartureDateTimeTimeZone(thyReservationDRequestFlightSegment.getDepartureDateTimeTimeZone());
                myFlightItem.setFlightCode(thyReservationDRequestFlightSegment.getFlightCode());
                myFlightItem.setJourneyDurationInMilis((int) thyReservationDRequestFlightSegment.getTotalDuration());
                myFlightItem.setMyFlightsIRRStatus(thyReservationDRequestFlightSegment.getMyFlightsIRRStatus());
                myFlightItem.setStatus(thyReservationDRequestFlightSegment.getStatus());
                itemList.add(myFlightItem);
            }
        }
        // The push subscription event is requested only when isRequireSubscribe is true.
        saveReservationOnDevice(lastName, _reservationDetailInfo.getPnr(), lastDepartureDate, itemList, false, isRequireSubscribe);
    }

    /**
     * Core save shared by both paths. isForWidget selects which stored list is read and written,
     * and the reservation-saved event is posted in every case except the early return.
     */
    public static void saveReservationOnDevice(String lastName, String pnr, Date lastDepartureDate, List<MyFlightsItem> itemList,
                                               boolean isForWidget, boolean isRequireSubscribe) {
        List<THYSavedReservation> reservationList;
        if (!isForWidget) {
            reservationList = getSavedReservations();
        } else {
            reservationList = getSavedWidgetReservations();
        }

        // Example: an entry with PNR P and date D1 exists. A call with D1 or a null date counts as
        // saved and returns. A call with D2 does not, and the update check then finds the
        // different date.
        boolean isReservationSavedBefore = checkReservationSavedBefore(reservationList, pnr, lastDepartureDate);
        // Returning here skips both bus events, so callers get no notification for a duplicate or
        // for a missing last name.
        if (isReservationSavedBefore || TextUtils.isEmpty(lastName)) {
            return;
        }else{
            // Entries with this PNR are dropped from this list before the new entry is
            // added.
            boolean hasDatesUpdatedSavedBefore = checkUpdateReservationSavedBefore(reservationList, pnr, lastDepartureDate);
            if(hasDatesUpdatedSavedBefore){
                Iterator<THYSavedReservation> iterator = reservationList.iterator();
                while (iterator.hasNext()) {
                    THYSavedReservation thySavedReservation = iterator.next();
                    if (thySavedReservation.getPnr().equals(pnr)) {
                        iterator.remove();
                    }
                }
            }
        }

        // A null result means some segment lacks a date or airport code. The list is then not
        // written, yet the events below still fire, and any same-PNR entries removed above stay
        // only in memory.
        THYSavedReservation savedReservation = generateSavedReservation(lastName, pnr, lastDepartureDate, itemList);
        if(savedReservation != null) {
            reservationList.add(savedReservation);

            if (!isForWidget) {
                saveReservations(reservationList);
            } else {
                saveReservationsForWidget(reservationList);
            }
        }

        BusProvider.post(new SaveReservationsOnDeviceEvent());
        if (isRequireSubscribe) {
            BusProvider.post(new SaveReservationsOnDeviceForPushSubscribeEvent(pnr, lastName));
        }
    }

    public static void saveReservations(List<THYSavedReservation> savedReservations) {
        // The list goes through ReservationUtil.sortAndPersistReservations before it is
        // serialized, so what is stored reflects that call's handling of the list.
        ReservationUtil.sortAndPersistReservations(savedReservations);
        Preferences.setString(Preferences.Keys.SAVED_RESERVATIONS, THYApp.getInstance().getGson().toJson(savedReservations));
        // The watch update runs after every write of the main list, including writes caused by
        // pruning during a read.
        THYApp.getInstance().updateWatch();
    }

    public static void saveReservationsForWidget(List<THYSavedReservation> savedReservations) {
        // Unlike saveReservations, this does no sorting, no watch update and no event.
        Preferences.setString("SAVED_RESERVATIONS_WIDGET", THYApp.getInstance().getGson().toJson(savedReservations));
    }

    /**
     * Counts stored flight items. In the main list there is one item per segment, so a single
     * round trip with a connection on each leg counts 4. Loading may prune old entries first.
     */
    public static int getTotalFlightCount() {
        List<THYSavedReservation> thySavedReservationList = getSavedReservations();
        if (thySavedReservationList.isEmpty()) {
            return 0;
        }
        int TotalFlightCount = 0;
        for (THYSavedReservation savedReservation : thySavedReservationList) {
            if (savedReservation != null && savedReservation.getFlights() != null) {
                TotalFlightCount = TotalFlightCount + savedReservation.getFlights().size();
            }
        }
        return TotalFlightCount;
    }

    public static int getTotalSavedPNRCount() {
        // Counts entries after pruning, so reservations 48 or more hours past their last departure
        // are excluded.
        return getSavedReservations().size();
    }

    public static boolean updateSurnameForSavedPnrAfterDivide(THYDivideReservationModel divideReservationModel) {
        // The reservation list is loaded twice, once here and once below, and each load may prune
        // and save.
        if (isReservationSaved(divideReservationModel.getReservationIdentifier().getPnrNumber())) {
            List<THYSavedReservation> savedReservations = getSavedReservations();
            for (THYSavedReservation savedReservation : savedReservations
                    ) {
                if (savedReservation.getPnr().equals(divideReservationModel.getReservationIdentifier().getPnrNumber())) {
                    // Every entry with this PNR gets the surname from the reservation identifier,
                    // whatever its current last name.
                    savedReservation.setLastName(divideReservationModel.getReservationIdentifier().getSurname());
                }
            }
            saveReservations(savedReservations);
            // Returns true whenever the PNR was stored, and the main list is rewritten even if
            // nothing changed. The widget list is not touched.
            return true;
        }
        return false;
    }

    public static boolean updateSavedReservationForPnrNameChange(String pnrNumber,
                                                                 String oldSurname,
                                                                 String newSurname) {
        if (isReservationSaved(pnrNumber)) {
            List<THYSavedReservation> savedReservations = getSavedReservations();
            for (THYSavedReservation savedReservation : savedReservations
                    ) {
                if (savedReservation.getPnr().equals(pnrNumber)) {
                    // The surname changes only where the stored last name exactly equals
                    // oldSurname, compared with case-sensitive String.equals.
                    if (savedReservation.getLastName().equals(oldSurname)) {
                        savedReservation.setLastName(newSurname);
                    }
                }
            }
            saveReservations(savedReservations);
            // Returns true as long as the PNR is stored, even when no entry carried oldSurname.
            return true;
        }
        return false;
    }

    /**
     * Updates SavedReservations List for the targetPnr with given ticketNumbers.
     */
    public static boolean updateSavedReservationAfterAgencyPassengersAdded(String targetPnr, List<String> ticketNumbers) {
        if (isReservationSaved(targetPnr)) {
            List<THYSavedReservation> savedReservations = getSavedReservations();
            for (THYSavedReservation savedReservation : savedReservations) {
                if (savedReservation.getPnr().equals(targetPnr)) {
                    // The ticket number list is set on every entry with this PNR, replacing any
                    // earlier list. No bus event is posted, and the widget list keeps its old
                    // entries.
                    savedReservation.setPnrTicketNumbers(ticketNumbers);
                }
            }
            saveReservations(savedReservations);
            return true;
        }
        return false;
    }
}
