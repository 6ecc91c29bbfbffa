/*
 * Keeps the user's observed flights in one in-memory list, stored as a Gson JSON string under a
 * single preferences key. The first getInstance call loads that string, drops entries dated
 * outside the window around today, and writes the result back. Each add or remove changes the list
 * and then rewrites the whole list. getObservedFlightList sorts that same list in place, so all
 * callers share it.
 */
package com.weltatix.mobile.ui.flightstatus.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.logger.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ObservedFlightsController {

    private static ObservedFlightsController _ref;
    private ArrayList<ObservedFlightItem> dataList;

    private ObservedFlightsController() {
    }

    public static ObservedFlightsController getInstance() {
        // Loading and pruning happen only on this first call.
        if (_ref == null) {
            _ref = new ObservedFlightsController();
            _ref.readItems();
        }
        return _ref;
    }

    private void readItems() {
        Type listType = new TypeToken<List<ObservedFlightItem>>() {
        }.getType();
        dataList = (ArrayList<ObservedFlightItem>) THYApp.getInstance().getGson().fromJson(Preferences.getString(Preferences.Keys.OBSERVED_FLIGHT_LIST), listType);

        // A null result from fromJson starts an empty list, which is saved at once so the key then
        // holds an empty JSON array.
        if (dataList == null) {
            dataList = new ArrayList<ObservedFlightItem>();
            this.saveItems();
        }
        Calendar todayCal = THYAppData.getInstance().getTodayCalendar();
        validateDates(todayCal);
    }


    /**
     * Observation is only effective from the start of two days ago up to the end of two days later.
     *
     * @param todayCal The current day.
     */
    private void validateDates(Calendar todayCal) {
        // With today at 10 March 14:30, the window runs from 8 March 00:00:00.000 to 12 March
        // 23:59:59. Both bounds are clones, so todayCal itself is unchanged.
        Calendar minAvailableDate = (Calendar) todayCal.clone();
        minAvailableDate.add(Calendar.DATE, -2);
        minAvailableDate.set(Calendar.HOUR_OF_DAY, 0);
        minAvailableDate.set(Calendar.MINUTE, 0);
        minAvailableDate.set(Calendar.SECOND, 0);
        minAvailableDate.set(Calendar.MILLISECOND, 0);

        Calendar maxAvailableDate = (Calendar) todayCal.clone();
        maxAvailableDate.add(Calendar.DATE, 2);
        maxAvailableDate.set(Calendar.HOUR_OF_DAY, 23);
        maxAvailableDate.set(Calendar.MINUTE, 59);
        maxAvailableDate.set(Calendar.SECOND, 59);

        L.d("minAvailableDate: " + minAvailableDate.getTime().toString() + "maxAvailableDate: " + maxAvailableDate.getTime().toString());
        for (int i = 0; i < dataList.size(); i++) {
            // Bounds are inclusive: an entry exactly at either limit is neither before nor after
            // it, so it stays.
            if (dataList.get(i).getSelectedCalendar().before(minAvailableDate) || dataList.get(i).getSelectedCalendar().after(maxAvailableDate)) {
                L.d(dataList.get(i).toString());

                // Stepping i back re-checks the element that shifted into slot i; without it, the
                // entry after each removed one would be skipped.
                dataList.remove(i);
                i--;
            }
        }
        this.saveItems();
    }


    public boolean addItemAndSave(ObservedFlightItem item) {
        // A duplicate leaves the list and storage untouched and returns false, the same result as
        // a failed save.
        if (!isItemAlreadyAddedBefore(item)) {
            dataList.add(item);

            return this.saveItems();
        }
        return false;
    }

    public ArrayList<ObservedFlightItem> getObservedFlightList() {
        // Sorts the shared list by selected instant, breaking ties by departure time of day, and
        // returns the live list rather than a copy.
        Collections.sort(dataList, (lhs, rhs) -> {
            int comparator = lhs.getSelectedCalendar().getTime().compareTo(rhs.getSelectedCalendar().getTime());
            if (comparator != 0) {
                return comparator;
            } else {
                return DateUtil.getTimeWithoutDate(lhs.getDepartureTime()).compareTo(DateUtil.getTimeWithoutDate(rhs.getDepartureTime()));
            }
        });

        return dataList;
    }

    /**
     * Uses the same match rule as ObservedFlightItem.equals: flight number ignoring case, the
     * dd.MM.yyyy date, and both airport codes compared null-safely.
     */
    public boolean isItemAlreadyAddedBefore(ObservedFlightItem item) {
        for (ObservedFlightItem di : dataList) {
            if (di.getFlightCode().getFlightNumber().equalsIgnoreCase(item.getFlightCode().getFlightNumber())
                    && di.getFormattedTime().equalsIgnoreCase(item.getFormattedTime())
                    && TextUtils.equals(di.getArrivalAirportCode(), item.getArrivalAirportCode())
                    && TextUtils.equals(di.getDepartureAirportCode(), item.getDepartureAirportCode())
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches only flight number and date, not airports, and removes only the first match in list
     * order. Returning right after the remove stops the for-each loop from advancing over a
     * changed list, which would throw ConcurrentModificationException.
     */
    public boolean removeItemAndSave(String FlightNumber, String formattedFlightDate) {
        for (ObservedFlightItem di : dataList) {
            if (di.getFlightCode().getFlightNumber().equalsIgnoreCase(FlightNumber) && di.getFormattedTime().equalsIgnoreCase(formattedFlightDate)) {
                dataList.remove(di);
                return this.saveItems();
            }
        }
        return false;
    }

    /**
     * Removes the first item in the list that equals the given one and saves the list.
     */
    public boolean removeItemAndSave(ObservedFlightItem item) {
        // Saves even when nothing matched, so the result reflects only the save.
        dataList.remove(item);
        return this.saveItems();
    }


    /**
     * On any exception this returns false, but the in-memory list keeps its changes.
     */
    public boolean saveItems() {
        try {
            Preferences.setString(Preferences.Keys.OBSERVED_FLIGHT_LIST, THYApp.getInstance().getGson().toJson(dataList));
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public ArrayList<ObservedFlightItem> sortFlightsByDate() {
        throw new UnsupportedOperationException();
    }
}
