/*
 * Narrows a list of flight options by the selections in a SortAndFilterSelectionEvent and then
 * sorts it. getResultList passes the list through five filters in a fixed order: stop count,
 * airline, departure time, arrival time and brand. Each filter takes the previous step's output,
 * and sorting comes last. A step with nothing selected hands its input back unchanged. Each step
 * runs in its own try/catch, so one that throws is logged and the list from before it goes on to
 * the next step. The steps also set int flags, read through the getters, that tell which sort and
 * filters were active on the last run.
 */
package com.weltatix.mobile.ui.booking.util;

import android.text.TextUtils;

import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.enums.BrandListType;
import com.weltatix.mobile.ui.booking.util.enums.FilterListType;
import com.weltatix.mobile.ui.booking.util.enums.FlightByAirlineType;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.booking.util.enums.SortListType;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class BookingFilterController {
    /**
     * Read by every step on each getResultList call; nothing in this class replaces it.
     */
    private SortAndFilterSelectionEvent sortAndFilterSelectionEvent;
    /**
     * Set once from whatever Utils.deepClone returns for the constructor's input, and always the
     * starting list of getResultList. The sort methods reorder the list they are given in place,
     * so when every filter passes its input through unchanged, sorting reorders this list too and
     * the next call starts from that order.
     */
    private ArrayList<THYOriginDestinationOption> originDestinationOptionsTemporary;
    /**
     * These flags are 1 while the matching sort or filter is active and 0 otherwise. They change
     * only as side effects of getResultList, so the getters report the state left by the last
     * call. dynamicFilterByTime is shared by the departure and arrival filters.
     */
    private int dynamicSortCount = 0;
    private int dynamicFilterByDirection = 0;
    private int dynamicFilterByTime = 0;
    private int dynamicFilterAirplaneType = 0;
    private int dynamicFilterBrandList = 0;

    public int getDynamicSortCount() {
        return dynamicSortCount;
    }

    public int getDynamicFilterByDirection() {
        return dynamicFilterByDirection;
    }

    public int getDynamicFilterByTime() {
        return dynamicFilterByTime;
    }

    public int getDynamicFilterAirplaneType() {
        return dynamicFilterAirplaneType;
    }

    /**
     * Rejects a null selection or option list with NullPointerException, so the steps can use both
     * fields without null checks.
     */
    public BookingFilterController(SortAndFilterSelectionEvent operationData, ArrayList<THYOriginDestinationOption> originDestinationOptions) {
        if (operationData == null || originDestinationOptions == null)
            throw new NullPointerException("operationData or originDestinationOptions is null");

        this.sortAndFilterSelectionEvent = operationData;
        this.originDestinationOptionsTemporary = Utils.deepClone(originDestinationOptions);
    }

    /**
     * Returns true as soon as one segment is code-shared or, when one or two types are given, has
     * an airline code matching none of them; with no types or more than two, only code sharing
     * counts. For example, types {TK} with segments TK then VF return true at the VF segment,
     * while an option with no segments returns false.
     */
    private boolean checkFlightSegmentsHasDifferentAirLineType(THYOriginDestinationOption option, OperatingAirlineType... operatingAirlineTypes) {
        for (THYBookingFlightSegment flightSegment : option.getFlightSegments()) {

            if (flightSegment.getCodeSharingAirline() != null)
                return true;

            if (operatingAirlineTypes.length == 1 && !TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), operatingAirlineTypes[0].name()))
                return true;
            else if (operatingAirlineTypes.length == 2 && !TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), operatingAirlineTypes[0].name()) && !TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), operatingAirlineTypes[1].name()))
                return true;
        }
        return false;
    }

    /**
     * Keeps options whose segment count equals the count of a selected stop type, adding an option
     * once for each selected type it matches. For example, with types counting 1 and 2 segments, a
     * two-segment option is kept and a three-segment option is dropped.
     */
    private ArrayList<THYOriginDestinationOption> filterByStop(ArrayList<THYOriginDestinationOption> oldList) {
        ArrayList<THYOriginDestinationOption> list = new ArrayList<>();
        ArrayList<FilterListType> filterListTypes = sortAndFilterSelectionEvent.getFilterListTypes();

        // With no stop type selected, the input list itself is returned and the flag cleared.
        if (filterListTypes.isEmpty()) {
            resetDynamicFilterByDirection();
            return oldList;
        }

        dynamicFilterByDirection = 1;
        for (THYOriginDestinationOption option : oldList) {
            for (FilterListType type : filterListTypes) {
                if (shouldIncludeOption(option, type)) {
                    list.add(option);
                }
            }
        }
        return list;
    }

    private boolean shouldIncludeOption(THYOriginDestinationOption option, FilterListType type) {
        return option.getFlightSegments().size() == type.getFlightSegmentCount();
    }

    private void resetDynamicFilterByDirection() {
        if (dynamicFilterByDirection == 1) {
            dynamicFilterByDirection = 0;
        }
    }

    /**
     * Only whether any brand type is selected matters. The selected values are not read, and
     * options with an FX or BB code in any price info are kept, each added once.
     */
    private ArrayList<THYOriginDestinationOption> filterByBrandList(ArrayList<THYOriginDestinationOption> oldList) {
        ArrayList<THYOriginDestinationOption> list = new ArrayList<>();
        // With no brand type selected, the else branch clears the flag and the input list is
        // returned as it is.
        if (sortAndFilterSelectionEvent.getBrandListTypes().size() > 0) {
            dynamicFilterBrandList = 1;
            for (THYOriginDestinationOption option : oldList) {
                for (THYBookingPriceInfo bookingPriceInfo : option.getBookingPriceInfos()) {
                    boolean status = false;
                    for (String string : bookingPriceInfo.getBrandCodeList()) {
                        if (string.equals(BrandListType.FX.toString()) || string.equals(BrandListType.BB.toString())) {
                            list.add(option);
                            status = true;
                            break;
                        }
                    }
                    // Move on to the next option once one of its price infos matched
                    if (status) {
                        break;
                    }
                }
            }
            return list;
        } else if (dynamicFilterBrandList == 1) {
            dynamicFilterBrandList = 0;
        }
        return oldList;
    }


    /**
     * With one selection, THY keeps options whose segments are all TK and none code-shared, and
     * AJET does the same with VF. OTHER needs a segment that is code-shared or not TK and one that
     * is code-shared or not VF, so TK plus VF segments pass and TK-only segments fail. Two
     * selections go to filterUnselectedAirlineType; none or more than two return the input and
     * clear the flag.
     */
    private ArrayList<THYOriginDestinationOption> filterByAirline(ArrayList<THYOriginDestinationOption> oldList) {
        ArrayList<FlightByAirlineType> flightByAirlineTypes = sortAndFilterSelectionEvent.getFlightByAirlineTypes();

        if (flightByAirlineTypes.size() == 1) {
            boolean flag;
            ArrayList<THYOriginDestinationOption> resultList = new ArrayList<>();
            dynamicFilterAirplaneType = 1;

            for (THYOriginDestinationOption option : oldList) {
                if (flightByAirlineTypes.get(0) == FlightByAirlineType.THY) {
                    flag = !checkFlightSegmentsHasDifferentAirLineType(option, OperatingAirlineType.TK);
                } else if (flightByAirlineTypes.get(0) == FlightByAirlineType.AJET) {
                    flag = !checkFlightSegmentsHasDifferentAirLineType(option, OperatingAirlineType.VF);
                } else if (flightByAirlineTypes.get(0) == FlightByAirlineType.OTHER) {
                    flag = checkFlightSegmentsHasDifferentAirLineType(option, OperatingAirlineType.TK) && checkFlightSegmentsHasDifferentAirLineType(option, OperatingAirlineType.VF);
                } else {
                    // Any other single airline type keeps no option.
                    flag = false;
                }

                if (flag) {
                    resultList.add(option);
                }
            }
            return resultList;

        } else if (flightByAirlineTypes.size() == 2) {
            dynamicFilterAirplaneType = 1;
            return filterUnselectedAirlineType(oldList, flightByAirlineTypes);
        } else {
            if (dynamicFilterAirplaneType == 1) {
                dynamicFilterAirplaneType = 0;
            }
            return oldList;
        }
    }

    /**
     * Keeps options whose last segment arrives no later than a cutoff. The cutoff is the first
     * segment's departure date with hour and minute replaced by the selection, and its other
     * calendar fields keep that date's values. For example, 18:30 on a trip leaving on day D gives
     * D 18:30, so an option arriving on D+1 at 01:00 is dropped.
     */
    private ArrayList<THYOriginDestinationOption> filterArrivalTime(ArrayList<THYOriginDestinationOption> oldList) {
        ArrayList<THYOriginDestinationOption> list = new ArrayList<>();
        if (sortAndFilterSelectionEvent.getArrivalTime() != null) {
            // This step runs after filterDepartTime, so its flag update wins: a 00 hour here
            // clears a flag the departure filter set. The list is still filtered with a 00 hour.
            if (!TextUtils.equals(sortAndFilterSelectionEvent.getArrivalTime().getHour(), "00")) {
                dynamicFilterByTime = 1;
            } else if (dynamicFilterByTime == 1) {
                dynamicFilterByTime = 0;
            }
            for (THYOriginDestinationOption item : oldList) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(item.getFlightSegments().get(0).getDepartureDate());

                // Integer.valueOf throws NumberFormatException on a non-numeric hour or minute;
                // getResultList logs it and goes on with the list this step received.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(sortAndFilterSelectionEvent.getArrivalTime().getHour()));
                calendar.set(Calendar.MINUTE, Integer.valueOf(sortAndFilterSelectionEvent.getArrivalTime().getMinute()));
                Date arrivalDate = item.getFlightSegments().get(item.getFlightSegments().size() - 1).getArrivalDateTime();
                if (arrivalDate.equals(calendar.getTime()) || arrivalDate.before(calendar.getTime())) {
                    list.add(item);
                }
            }
            return list;
        } else {
            return oldList;
        }
    }

    /**
     * Keeps options whose first segment departs at or after the selected hour and minute on that
     * segment's own day, with seconds and milliseconds taken from the departure itself. For
     * example, a 12:00 selection keeps a 14:05 departure and drops a 09:40 one.
     */
    private ArrayList<THYOriginDestinationOption> filterDepartTime(ArrayList<THYOriginDestinationOption> oldList) {
        ArrayList<THYOriginDestinationOption> list = new ArrayList<>();

        if (sortAndFilterSelectionEvent.getDepartureTime() != null) {
            // A 00 hour clears the shared time flag, but the list is still filtered. With both
            // hour and minute at 00, every option is kept, since no departure falls before 00:00
            // of its own day.
            if (!TextUtils.equals(sortAndFilterSelectionEvent.getDepartureTime().getHour(), "00")) {
                dynamicFilterByTime = 1;
            } else if (dynamicFilterByTime == 1) {
                dynamicFilterByTime = 0;
            }
            for (THYOriginDestinationOption item : oldList) {

                Calendar calendar = Calendar.getInstance();
                Date departureDate = item.getFlightSegments().get(0).getDepartureDateTime();
                calendar.setTime((Date) departureDate.clone());

                calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(sortAndFilterSelectionEvent.getDepartureTime().getHour()));
                calendar.set(Calendar.MINUTE, Integer.valueOf(sortAndFilterSelectionEvent.getDepartureTime().getMinute()));
                if (departureDate.equals(calendar.getTime()) || departureDate.after(calendar.getTime())) {
                    list.add(item);
                }
            }
            return list;
        } else {
            return oldList;
        }
    }

    /**
     * Called only when two airline types are selected. It drops options that have any segment from
     * the unselected airline. If THY and AJET are both selected, it drops options with any segment
     * that is code-shared or neither TK nor VF.
     */
    private ArrayList<THYOriginDestinationOption> filterUnselectedAirlineType(ArrayList<THYOriginDestinationOption> options, ArrayList<FlightByAirlineType> flightByAirlineTypes) {
        boolean status;
        ArrayList<THYOriginDestinationOption> filteredList = new ArrayList<>();

        OperatingAirlineType unselectedOperatingAirlineType = null;

        if (!flightByAirlineTypes.contains(FlightByAirlineType.AJET)) {
            unselectedOperatingAirlineType = OperatingAirlineType.VF;
        } else if (!flightByAirlineTypes.contains(FlightByAirlineType.THY)) {
            unselectedOperatingAirlineType = OperatingAirlineType.TK;
        }

        if (unselectedOperatingAirlineType != null) {
            for (THYOriginDestinationOption optionItem : options) {
                status = true;
                for (THYBookingFlightSegment flightSegment : optionItem.getFlightSegments()) {
                    // This path compares airline codes only; whether a segment is code-shared is
                    // not checked.
                    if (TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), unselectedOperatingAirlineType.name())) {
                        status = false;
                        break;
                    }
                }
                if (status)
                    filteredList.add(optionItem);
            }
        } else {
            for (THYOriginDestinationOption optionItem : options) {
                status = true;
                for (THYBookingFlightSegment flightSegment : optionItem.getFlightSegments()) {
                    if (flightSegment.getCodeSharingAirline() != null || (!TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), OperatingAirlineType.VF.name()) && !TextUtils.equals(flightSegment.getFlightCode().getAirlineCode(), OperatingAirlineType.TK.name()))) {
                        status = false;
                        break;
                    }
                }
                if (status)
                    filteredList.add(optionItem);
            }
        }
        return filteredList;
    }

    /**
     * The flag is set to 1 before the type is examined. RECOMMENDED returns the list in its
     * current order but still counts as an active sort, and only a null sort type reaches the
     * reset below.
     */
    private ArrayList<THYOriginDestinationOption> sort(ArrayList<THYOriginDestinationOption> list) {

        dynamicSortCount = 1;
        if (sortAndFilterSelectionEvent.getSortListType() == SortListType.ARRIVE) {
            return sortByArriveTime(list);
        } else if (sortAndFilterSelectionEvent.getSortListType() == SortListType.DEPART) {
            return sortByDepartureTime(list);
        } else if (sortAndFilterSelectionEvent.getSortListType() == SortListType.DURATION) {
            return sortByDuration(list);
        } else if (sortAndFilterSelectionEvent.getSortListType() == SortListType.PRICE) {
            return sortByPrice(list);
        } else if (sortAndFilterSelectionEvent.getSortListType() == SortListType.STOPS) {
            return sortByStops(list);
        } else if (sortAndFilterSelectionEvent.getSortListType() == SortListType.RECOMMENDED) {
            return list;
        }

        if (sortAndFilterSelectionEvent.getSortListType() == null && dynamicSortCount == 1) {
            dynamicSortCount = 0;
        }

        return list;
    }

    /**
     * Each sortBy method sorts the given list in place with its comparator and returns that same
     * instance.
     */
    private ArrayList<THYOriginDestinationOption> sortByStops(ArrayList<THYOriginDestinationOption> oldList) {
        Collections.sort(oldList, new NumberOfStopsComparator());
        return oldList;
    }

    private ArrayList<THYOriginDestinationOption> sortByArriveTime(ArrayList<THYOriginDestinationOption> oldList) {
        Collections.sort(oldList, new ArrivalTimeComparator());
        return oldList;
    }

    private ArrayList<THYOriginDestinationOption> sortByDepartureTime(ArrayList<THYOriginDestinationOption> oldList) {
        Collections.sort(oldList, new DepartureTimeComparator());
        return oldList;
    }

    private ArrayList<THYOriginDestinationOption> sortByDuration(ArrayList<THYOriginDestinationOption> oldList) {
        Collections.sort(oldList, new DurationComparator());
        return oldList;
    }

    private ArrayList<THYOriginDestinationOption> sortByPrice(ArrayList<THYOriginDestinationOption> oldList) {
        Collections.sort(oldList, new PriceComparator());
        return oldList;

    }

    public ArrayList<THYOriginDestinationOption> getResultList() {
        // This empty list is what the later steps receive if filterByStop throws, since the
        // assignment then never happens.
        ArrayList<THYOriginDestinationOption> resultList = new ArrayList<>();

        // Apply the filters one after another
        try {
            resultList = filterByStop(originDestinationOptionsTemporary);
        } catch (Exception e) {
            L.exceptionLog(e);
        }

        try {
            resultList = filterByAirline(resultList);
        } catch (Exception e) {
            L.exceptionLog(e);
        }

        try {
            resultList = filterDepartTime(resultList);
        } catch (Exception e) {
            L.exceptionLog(e);
        }

        try {
            resultList = filterArrivalTime(resultList);
        } catch (Exception e) {
            L.exceptionLog(e);
        }

        try {
            resultList = filterByBrandList(resultList);
        } catch (Exception e) {
            L.exceptionLog(e);
        }

        // Then sort the filtered list
        try {
            // An empty result skips sort entirely, so dynamicSortCount keeps its value from the
            // previous call.
            if (resultList.size() > 0)
                resultList = sort(resultList);
        } catch (Exception e) {
            L.exceptionLog(e);
        }


        return resultList;
    }


}
