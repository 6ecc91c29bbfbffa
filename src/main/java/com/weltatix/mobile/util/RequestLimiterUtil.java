/*
 * Rate-limits requests per limit id using hourly counters kept in preferences. Limits map each id
 * to daily and hourly caps; they are set through setLimits, which saves them as JSON, and are
 * loaded lazily into a static cache. Before sending, canSendRequest sums the counters for the 24
 * hourly buckets ending at the current hour and compares that sum and the current bucket with the
 * caps. After a success, onSuccessForRequest increments the current bucket on an io thread, drops
 * buckets outside the window and saves the rest. Both paths lock on the class, so a check and an
 * update never interleave.
 */
package com.weltatix.mobile.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.responses.model.THYRequestLimit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class RequestLimiterUtil {
    /**
     * Counter keys are built as <reqId>_<yyyyMMdd><HH> with the hour zero-padded, so hour 7 of a
     * day gives a key ending in 07.
     */
    private static final String REQ_ID_PREFIX = "%d_";
    private static final String TIME_ID_POSTFIX = "%s%02d";

    /**
     * Cached limits; null until loaded or set, and stays null if nothing usable is stored.
     */
    private static HashMap<Integer, THYRequestLimit> limitHashMap;
    private static final String REQ_ID_TIME_PATTERN = REQ_ID_PREFIX + TIME_ID_POSTFIX;
    /**
     * Hours per day, which is also the length of the counting window.
     */
    private static final int TIME_INTERVAL = 24;

    private RequestLimiterUtil() {
        // Hidden constructor (should not be used)
    }

    public static synchronized boolean canSendRequest(final BaseRequest request) {
        // Requests without a service method are never limited.
        if (null == request.getServiceMethod()) {
            return true;
        }

        final int reqId = request.getServiceMethod().getRequestLimitId();
        if (!hasLimitForRequest(reqId)) {
            return true;
        }

        // Counters for this id as stored, which can still hold buckets older than the window; the
        // window sum below ignores them.
        HashMap<String, Integer> dateCounterList = getRequestCounts(reqId);
        int last24HourTotal = getLast24HourCountByRequest(dateCounterList, reqId);
        int currentHourCount = 0;
        String currentTimeId = getCurrentTimeRequestId(reqId);
        // A missing bucket means no successes this hour, so the count stays 0.
        if (dateCounterList.containsKey(currentTimeId)) {
            currentHourCount = dateCounterList.get(currentTimeId);
        }
        // The caps are compared with strict less-than against counts of past successes, so with a
        // daily cap of 10 and 10 recorded the request is still allowed; an 11th recorded success
        // blocks it.
        return !isLimitExceeded(reqId, last24HourTotal, currentHourCount);
    }

    private static HashMap<String, Integer> clearOlderCounter(HashMap<String, Integer> requestCountHashMap, int reqId) {
        // Builds the time suffix without the reqId prefix, because createTimeIdsForRequestId
        // parses it as a number.
        String currentTimeId = String.format(Locale.ENGLISH, TIME_ID_POSTFIX, getCurrentDate(), getCurrentHour());
        HashSet<String> last24HourRanges = createTimeIdsForRequestId(reqId, currentTimeId);
        Iterator<String> iterator = requestCountHashMap.keySet().iterator();

        while (iterator.hasNext()) {
            // Removes every key outside the current window, mutating and returning the same map
            // that is then saved.
            if (!last24HourRanges.contains(iterator.next())) {
                iterator.remove();
            }
        }
        return requestCountHashMap;
    }

    private static String createIdByTimeAndReqId(final int reqId, String timePostFix, int hour) {
        // Locale.ENGLISH keeps the digits ASCII, so keys match whatever the device locale is.
        return String.format(Locale.ENGLISH, REQ_ID_TIME_PATTERN, reqId, timePostFix, hour);
    }

    private static HashSet<String> createTimeIdsForRequestId(final int reqId, String timeId) {
        HashSet<String> idSet = new HashSet<>();
        // timeId is all digits, date then hour, so it parses to one number whose last two digits
        // are the hour.
        int hour = getTimeIntegerFromTimeId(timeId);
        if (hour == 0) { // Time id could not be parsed
            return idSet;
        }
        String datePostfix = "";
        if (timeId.length() < 2) {
            datePostfix = "";
        } else {
            // Drops the two hour digits, leaving the yyyyMMdd date.
            datePostfix = timeId.substring(0, timeId.length() - 2);
        }

        // With the hour at 18, today contributes 18 down to 00, which is 19 keys.
        int currentTimeHour = hour % 100;
        // Fills time ids from current to 00
        hour = currentTimeHour;
        for (; hour >= 0; hour--) {
            String next = createIdByTimeAndReqId(reqId, datePostfix, hour);
            idSet.add(next);
        }

        // hourDifference - 1 previous-day buckets are added, so together with today's the window
        // always has 24 keys; at hour 00 it is today's 00 plus the previous day's 23 down to 01.
        int hourDifference = TIME_INTERVAL - currentTimeHour;
        String previousDatePostfix = getPreviousDayPostfix(datePostfix);
        // Fills previous day's time ids from 23 down to the hour after the current one. i.e if current hour is 18, this fills 23 down to 19
        for (int relativeHour = 1; relativeHour < hourDifference; relativeHour++) {
            String next = createIdByTimeAndReqId(reqId, previousDatePostfix, TIME_INTERVAL - relativeHour);
            idSet.add(next);
        }
        return idSet;
    }

    private static String getCurrentDate() {
        // Date and hour come from the device clock, so changing the clock changes which buckets
        // count.
        return DateUtil.dateToString(new Date(), "yyyyMMdd");
    }

    private static int getCurrentHour() {
        return DateUtil.getCurrentHour();
    }

    private static String getCurrentTimeRequestId(final int reqId) {
        return createIdByTimeAndReqId(reqId, getCurrentDate(), getCurrentHour());
    }

    private static int getLast24HourCountByRequest(HashMap<String, Integer> dateCounterList, final int reqId) {
        String currentTimeId = String.format(Locale.ENGLISH, TIME_ID_POSTFIX, getCurrentDate(), getCurrentHour());
        HashSet<String> last24HourRanges = createTimeIdsForRequestId(reqId, currentTimeId);

        int last24HourCounter = 0;
        Iterator<String> last24HourIterator = last24HourRanges.iterator();
        while (last24HourIterator.hasNext()) {
            String rangeKey = last24HourIterator.next();
            if (dateCounterList.containsKey(rangeKey)) {
                // Only buckets inside the window are summed.
                last24HourCounter += dateCounterList.get(rangeKey);
            }
        }
        return last24HourCounter;
    }

    private static HashMap<Integer, THYRequestLimit> getLimits() {
        // Returns the cached map once loaded; setLimits replaces it.
        if (null != limitHashMap) {
            return limitHashMap;
        }

        try {
            String limits = Preferences.getString(Preferences.Keys.REQUEST_LIMITS);
            Type genericType = new TypeToken<HashMap<Integer, THYRequestLimit>>() {
            }.getType();
            // If nothing is stored or parsing fails, the field stays null, so loading is retried
            // on the next call and callers treat every id as unlimited.
            limitHashMap = new Gson().fromJson(limits, genericType);
        } catch (Exception e) {
        }
        return limitHashMap;
    }

    public static void setLimits(final HashMap<Integer, THYRequestLimit> newLimits) {
        // A null map is ignored, keeping the previous limits.
        if (null == newLimits) {
            return;
        }

        limitHashMap = newLimits;
        // Saved so limits survive restarts; getLimits reads this JSON when the cache is empty.
        String limitJson = new Gson().toJson(limitHashMap);
        Preferences.setString(Preferences.Keys.REQUEST_LIMITS, limitJson);
    }

    private static String getPreviousDayPostfix(String currentDatePostfix) {
        Date currentDate = DateUtil.stringToDate(currentDatePostfix, "yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Stepping back through Calendar handles month and year boundaries.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        return DateUtil.dateToString(cal.getTime(), "yyyyMMdd");
    }

    private static HashMap<String, Integer> getRequestCounts(final int reqId) {
        // Each limit id has its own preference key: the id prefix followed by the shared counters
        // key.
        String requestIdKey = String.format(Locale.ENGLISH, REQ_ID_PREFIX, reqId) + Preferences.Keys.REQUEST_COUNTERS;
        String dateCounters = Preferences.getString(requestIdKey);
        HashMap<String, Integer> dateCounterList = new Gson().fromJson(dateCounters, getType());
        // No stored counters yields an empty map rather than null.
        if (null == dateCounterList) {
            dateCounterList = new HashMap<String, Integer>();
        }
        return dateCounterList;
    }

    private static int getTimeIntegerFromTimeId(String timeId) {
        int currentHour = 0;
        try {
            // A time id that is not a number leaves 0, which the caller takes as unparsable.
            currentHour = Integer.parseInt(timeId);
        } catch (NumberFormatException nfe) {
        }
        return currentHour;
    }

    private static Type getType() {
        return new TypeToken<HashMap<String, Integer>>() {
        }.getType();
    }

    private static boolean hasLimitForRequest(final int reqId) {
        HashMap<Integer, THYRequestLimit> limitHashMap = getLimits();
        if (null == limitHashMap) {
            return false;
        }
        return limitHashMap.containsKey(reqId);
    }

    private static boolean isLimitExceeded(int reqId, int last24HourCount, int currentHourCount) {
        HashMap<Integer, THYRequestLimit> limitHashMap = getLimits();
        if (null == limitHashMap) {
            return false;
        }

        THYRequestLimit requestIdLimit = limitHashMap.get(reqId);
        if (null == requestIdLimit) {
            return false;
        }

        return isRequestLimitExceeded(last24HourCount, currentHourCount, requestIdLimit);
    }

    private static boolean isRequestLimitExceeded(int last24HourCount, int currentHourCount, THYRequestLimit requestIdLimit) {
        // The daily cap is checked first, and exceeding either cap is enough to block.
        if (requestIdLimit.getDailyLimit() < last24HourCount) {
            return true;
        }

        if (requestIdLimit.getHourlyLimit() < currentHourCount) {
            return true;
        }

        return false;
    }

    public static void onSuccessForRequest(final ServiceMethod serviceMethod) {
        // -1 marks a service method with no limit id, so nothing is counted.
        if (null == serviceMethod || -1 == serviceMethod.getRequestLimitId()) {
            return;
        }

        final int reqId = serviceMethod.getRequestLimitId();
        // Counts are read, incremented, pruned and saved later on the io scheduler, one update at
        // a time.
        Observable.fromCallable(() -> {
            synchronized (RequestLimiterUtil.class) {
                updateAndSetRequestCounts(getRequestCounts(reqId), reqId);
            }
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    private static void setRequestCounts(final int reqId, HashMap<String, Integer> dateCounterList) {
        String dateCounters = new Gson().toJson(dateCounterList);
        String requestIdKey = String.format(Locale.ENGLISH, REQ_ID_PREFIX, reqId) + Preferences.Keys.REQUEST_COUNTERS;
        // Overwrites the whole stored map for this id.
        Preferences.setString(requestIdKey, dateCounters);
    }

    private static void updateAndSetRequestCounts(HashMap<String, Integer> dateCounterList, int reqId) {
        String currentTimeId = getCurrentTimeRequestId(reqId);
        // A new hour starts at 1; otherwise the bucket is incremented.
        Integer currentHourCount = dateCounterList.get(currentTimeId);
        if (null == currentHourCount) {
            dateCounterList.put(currentTimeId, 1);
        } else {
            dateCounterList.put(currentTimeId, currentHourCount + 1);
        }

        // Pruning after the increment keeps at most the 24 window buckets in the stored map.
        setRequestCounts(reqId, clearOlderCounter(dateCounterList, reqId));
    }

}
