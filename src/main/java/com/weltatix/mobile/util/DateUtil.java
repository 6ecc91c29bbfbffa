/*
 * Static helpers that turn date text into Date, Calendar and LocalDate values and back, using the
 * pattern constants below, and pick the formatting locale from the app locale, the RTL setting and
 * the home airport's country code. They also count days, hours and years between dates, build
 * lists of THYDailyPrice entries around a chosen day, and set the bounds and selection of a
 * CalendarPickerView. Many parsers go through stringToDate, which tries two locales and then falls
 * back to the current moment instead of returning null. The day-based helpers set times to
 * midnight first (clearTime, setToMidnight, or a format-then-parse round trip), so the time of day
 * does not skew the day counts. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between calls.
 */
package com.weltatix.mobile.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.util.creditcard.CreditCardExpireDate;
import com.weltatix.mobile.util.enums.SupportedLanguages;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance state: every field is a static final constant and every method is static.
 */
public class DateUtil {

    public static final String DATE_FORMAT_WITH_FULL_MONTH = "dd MMMM yyyy";
    public static final String DATE_FORMAT_WITHOUT_SPACE = "yyyyMMdd";
    public static final String DATE_FORMAT_YEAR_FIRST = "yyMMdd";
    public static final String DATE_FORMAT = "dd-MM-yyyy";
    public static final String DATE_FORMAT_WITH_DOT = "dd.MM.yyyy";
    public static final String DATE_FORMAT_WITH_NAME = "dd MMM yyyy";
    public static final String DATE_FORMAT_MONTH_YEAR = "MM/yy";
    public static final String DATE_FORMAT_SHORT_YEAR = "dd-MM-yy";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm";
    public static final String DATE_TIME_FILE_FORMAT = "ddMMyyyyHHmm";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String DAY_AND_MONTH_FORMAT = "dd.MM";
    /**
     * Matches the text that Date.toString() produces: weekday, month, day, time, zone name and
     * year.
     */
    public static final String STANDART_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
    /**
     * "LLL" is the stand-alone abbreviated month name, as opposed to "MMM", which is the form used
     * inside a date.
     */
    public static final String MONTH_NAME_FORMAT = "LLL";
    public static final String DAY_FORMAT = "dd";
    public static final String DAY_MONTH_FORMAT = "dd MMMM EEEE";
    public static final String DATE_FORMAT_YEAR = "yyyy-MM-dd HH:mm";
    public static final String WIDGET_DATE_FORMAT = "EEE, LLL dd, yyyy";
    public static final String MONTH_FORMAT = "MM";

    public static final String YEAR_FORMAT_WITH_DASH = "yyyy-MM-dd";

    /**
     * ISO-8601 style timestamp with milliseconds and an offset such as +03:00 or Z; getDengageDate
     * parses it.
     */
    public static final String DENGAGE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /**
     * Like STANDART_DATE_FORMAT, but the zone is the literal GMT followed by an offset, and
     * formatDepartureDate parses it with English names.
     */
    public static final String STANDART_DATE_FORMAT_HISTOGRAM = "EEE MMM dd HH:mm:ss 'GMT'XXX yyyy";


    /**
     * Converts a Dengage-format date string to a Date object.
     */
    public static Date getDengageDate(String dateStr) {
        // Uses the JVM default locale. A ParseException is rethrown unchecked, so unparseable text
        // ends in a RuntimeException instead of a null result.
        SimpleDateFormat sdf = new SimpleDateFormat(DENGAGE_DATE_FORMAT);
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Threshold that both picker helpers compare against getDateDifferenceInHours when deciding
     * whether to push the max date one day past the selection.
     */
    public static final int MAX_HOUR_A_DAY = 24;


    /**
     * Formats as dd-MM-yyyy HH:mm in the Arabic-aware locale. A NullPointerException, from a null
     * date or from the locale lookup, is reported through RemoteLogger and becomes an empty
     * string.
     */
    public static String dateToString(Date date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, getDefaultLocaleArabicAsAr());
            return dateFormat.format(date);
        } catch (NullPointerException e) {
            RemoteLogger.logExceptionToCrashlytics(e);
            return "";
        }
    }

    /**
     * Same as dateToString(Date), but in RTL mode it uses English rules instead of Arabic.
     */
    public static String dateToStringAsEn(Date date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, getDefaultLocaleArabicAsEn());
            return dateFormat.format(date);
        } catch (NullPointerException e) {
            RemoteLogger.logExceptionToCrashlytics(e);
            return "";
        }
    }

    /**
     * Catches every exception, including an invalid pattern, and returns an empty string without
     * logging.
     */
    public static String dateToString(Date date, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, getDefaultLocaleArabicAsAr());
            return dateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * English-in-RTL variant of dateToString(Date, String), with the same silent empty-string
     * result on any failure.
     */
    public static String dateToStringAsEn(Date date, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, getDefaultLocaleArabicAsEn());
            return dateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the same output as dateToStringAsEn(Date) but catches every exception and logs
     * nothing.
     */
    public static String dateToStringAsEnDateTimeFormat(Date date){
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, getDefaultLocaleArabicAsEn()).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses dd-MM-yyyy through getDateWithoutTime. SimpleDateFormat.parse(String) ignores
     * trailing text, so a "dd-MM-yyyy HH:mm" string also works. Unparseable text falls back to the
     * current moment, so this never returns null.
     */
    public static Calendar getCalendarForGivenDateString(String fullDate) {

        Date date = getDateWithoutTime(fullDate); // To remove the time part
        Calendar calendar = Calendar.getInstance(); // Today
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Calendar.setTime(null) throws, and that case turns into a null return. This is the only
     * Calendar-building overload here that guards against a null input.
     */
    public static Calendar getCalendarFromDate(Date date) {

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Expects dd-MM-yyyy text. If it cannot be parsed, stringToDate hands back the current moment,
     * so the calendar silently holds today instead of failing.
     */
    public static Calendar getCalendarFromDate(String fullDate_ddMMyyyy) {

        Date date = stringToDate(fullDate_ddMMyyyy, DateUtil.DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getCalendarFromDate(String dateString, String format) {

        Date date = stringToDate(dateString, format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * A null input gives the current moment, not midnight. Any other value becomes midnight of
     * that day in the system default zone.
     */
    public static Date getDateFromLocalDate(LocalDate localDate) {
        Date date;
        if (localDate == null) {
            date = new Date();
        } else {
            date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        return date;
    }

    /**
     * Mirrors getDateFromLocalDate: null gives a calendar for now, and any other value gives
     * midnight of that day in the system zone.
     */
    public static Calendar getCalendarFromLocalDate(LocalDate localDate) {
        Calendar calendar = null;
        if (localDate == null) {
            calendar = Calendar.getInstance();
        } else {
            Date date = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Converts through the calendar's own zone, so the local date matches the calendar's YEAR,
     * MONTH and DAY_OF_MONTH fields rather than the device zone.
     */
    public static LocalDate getLocalDateFromCalendar(Calendar calendar) {
        if (calendar == null) {
            return null;
        } else {
            return LocalDateTime.ofInstant(
                    calendar.toInstant(),
                    calendar.getTimeZone().toZoneId()
            ).toLocalDate();
        }
    }

    /**
     * Collects every calendar day from the restriction's start to its end, both ends included,
     * taken in the system zone. For example, a start on Monday and an end on Wednesday give three
     * entries. A null restriction, or a start after the end, gives an empty set.
     */
    public static Set<LocalDate> getDatesBetween(RouteRestriction routeRestriction){

        Set<LocalDate> dateSet = new HashSet<>();
        if (routeRestriction == null) {
            return dateSet;
        }
        LocalDate startDate = routeRestriction.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate endDate = routeRestriction.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        while (startDate.isAfter(endDate) == false){
            dateSet.add(startDate);
            startDate = startDate.plusDays(1);
        }
        return dateSet;
    }

    /**
     * Builds at most 31 consecutive daily entries: up to 15 days before the given day (never
     * before today), the day itself marked active, then following days until 31 entries or the
     * selectable max date. For a day five days ahead, totalDays is 5, so six entries cover today
     * through that day, then 25 more follow it.
     */
    public static ArrayList<THYDailyPrice> getCheapestPriceDates(Date totalDaysDate) {

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        // Seconds and milliseconds are left as they are, which does no harm because
        // getCompareDates clears the whole time of day on both sides before counting.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        int totalDays = getCompareDates(today.getTime(), totalDaysDate);
        ArrayList<THYDailyPrice> priceDates = new ArrayList<>();

        // A given day before today makes totalDays negative, so this block is skipped and the list
        // starts the day after that day, with no entry marked active.
        if (totalDays >= 0) {
            if (totalDays > 15) {
                totalDays = 15;
            }
            Calendar tmpCalendar = Calendar.getInstance();
            tmpCalendar.setTime(totalDaysDate);
            // Steps back totalDays whole days from the given date, keeping its time of day, so the
            // first entry falls on today or on the fifteenth day before it.
            tmpCalendar.add(Calendar.DAY_OF_MONTH, -totalDays);
            for (int i = 0; i <= totalDays; i++) {
                boolean isActive = getCompareDates(tmpCalendar.getTime(), totalDaysDate) == 0;
                priceDates.add(new THYDailyPrice(tmpCalendar.getTime(), isActive));
                tmpCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        Calendar startCal = Calendar.getInstance();
        Calendar calendar = getSelectableMaxDate();
        startCal.setTime(totalDaysDate);
        // Entries are added after the check, so the cursor keeps moving one day past the given
        // date each round until the list is full or the cursor reaches getSelectableMaxDate.
        while (priceDates.size() < 31 && startCal.before(calendar)) {
            startCal.add(Calendar.DAY_OF_MONTH, 1);
            priceDates.add(new THYDailyPrice(startCal.getTime(), getCompareDates(startCal.getTime(), totalDaysDate) == 0));
        }
        return priceDates;
    }

    /**
     * 353 days from now, keeping the current time of day; getNextYear and
     * getNextYearDateForAwardCalendar use 354.
     */
    public static Calendar getSelectableMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 353);
        return calendar;
    }

    /**
     * Updates the list in place and returns the same instance. Only entries on the same calendar
     * day as totalDaysDate become active, and a null totalDaysDate makes getCompareDates return
     * -1, so none do.
     */
    public static ArrayList<THYDailyPrice> getCheapestPriceDates(ArrayList<THYDailyPrice> dailyPrices, Date totalDaysDate) {

        for (THYDailyPrice dailyPrice : dailyPrices) {
            dailyPrice.setActive(getCompareDates(dailyPrice.getDate(), totalDaysDate) == 0);
        }
        return dailyPrices;
    }

    /**
     * Whole days from start to end, negative when end comes first. Either argument null yields -1,
     * the same value as an end one day before the start.
     */
    public static int getCompareDates(Date startDate, Date endDate) {

        if (startDate != null && endDate != null) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(startDate);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endDate);
            int totalDays = getCompareDates(startCal, endCal);
            return totalDays;
        }
        return -1;
    }


    /**
     * clearTime copies both calendars to midnight in their own zones, leaving the caller's
     * calendars untouched. The difference is divided by 86,400,000 and rounded, so a 23- or
     * 25-hour day across a DST change still counts as one. For example, 22:00 one day to 01:00 the
     * next gives 1.
     */
    public static int getCompareDates(Calendar start, Calendar end) {

        Calendar endDay = clearTime(end);
        Calendar startDay = clearTime(start);
        int totalDays = (int) Math.round((endDay.getTimeInMillis() - startDay.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        return totalDays;
    }

    /**
     * The sign is reversed against getCompareDates: the result is positive when startCal is later.
     * No time is cleared and toDays truncates toward zero, so 47 hours gives 1.
     */
    public static int getDayDiff(Calendar startCal, Calendar endCal) {

        int totalDays = (int) TimeUnit.MILLISECONDS.toDays(startCal.getTimeInMillis() - endCal.getTimeInMillis());
        return totalDays;
    }

    /**
     * End minus start, truncated toward zero on the raw instants: 36 hours gives 1, and minus 36
     * hours gives -1. A null argument throws.
     */
    public static long daysBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the fields in the calendar's own zone. Calendar.MONTH is zero-based, hence the +1 for
     * LocalDate.
     */
    public static LocalDate toLocalDate(final Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return LocalDate.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * Parses English text in the STANDART_DATE_FORMAT_HISTOGRAM shape, such as "Mon Jan 05
     * 10:00:00 GMT+03:00" followed by the year. It re-renders the result as day, full month and
     * full weekday in the device locale, e.g. "05 January Monday". Text that cannot be parsed
     * gives null.
     */
    public static String formatDepartureDate(String departureDate) {
        String formattedDate = null;
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(
                    STANDART_DATE_FORMAT_HISTOGRAM, Locale.ENGLISH);
            Date parsedDate = inputFormat.parse(departureDate);
            // The instant is moved into the system default zone, so when the offset in the text
            // differs from the device's, the printed day can shift.
            ZonedDateTime date = parsedDate.toInstant().atZone(ZoneId.systemDefault());
            formattedDate = date.format(DateTimeFormatter.ofPattern(DAY_MONTH_FORMAT, Locale.getDefault()));
        } catch (ParseException e) {
            return null;
        }
        return formattedDate;
    }

    /**
     * Works on a fresh Calendar that carries the same zone and instant, so the caller's calendar
     * is never changed.
     */
    private static Calendar clearTime(Calendar cal) {
        Calendar clearCal = Calendar.getInstance();
        clearCal.setTimeZone(cal.getTimeZone());
        clearCal.setTimeInMillis(cal.getTimeInMillis());

        clearCal.set(Calendar.HOUR_OF_DAY, 0);
        clearCal.set(Calendar.MINUTE, 0);
        clearCal.set(Calendar.SECOND, 0);
        clearCal.set(Calendar.MILLISECOND, 0);

        return clearCal;
    }

    /**
     * Hour 0–23 in the device's default zone.
     */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * End minus start, truncated toward zero: 23h59m gives 23. The picker helpers rely on this
     * when they compare against MAX_HOUR_A_DAY.
     */
    public static long getDateDifferenceInHours(final Date sDate, final Date eDate) {
        long diff = eDate.getTime() - sDate.getTime();
        return TimeUnit.MILLISECONDS.toHours(diff);
    }

    /**
     * The raw millisecond difference, end minus start. The conversion from milliseconds to
     * milliseconds returns the value unchanged.
     */
    public static long getDateDifferenceInMillis(final Date sDate, final Date eDate) {
        long diff = eDate.getTime() - sDate.getTime();
        return TimeUnit.MILLISECONDS.toMillis(diff);
    }

    /**
     * End minus start in whole seconds, truncated toward zero. A null argument throws.
     */
    public static long getDateDifferenceInSeconds(final Date sDate, final Date eDate) {
        long diff = eDate.getTime() - sDate.getTime();
        return TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    /**
     * Bu methot time etiketini korumaktadır
     *
     * @param fullDate -> "31-01-2016 10:00"
     */
    public static Date getDateTime(String fullDate) {
        // Unparseable text falls back to the current moment through stringToDate.
        return stringToDate(fullDate, DATE_TIME_FORMAT);
    }

    /**
     * Formats as yyyy-MM-dd HH:mm in the app locale, then puts a T where the single space was,
     * giving yyyy-MM-ddTHH:mm.
     */
    public static String getWalletDateFormat(Date fullDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_YEAR, getDefaultLocale());

        return dateFormat.format(fullDate).replace(" ", "T");
    }

    /**
     * The current moment as a compact ddMMyyyyHHmm string in the app locale, with no separators.
     */
    public static String getDateTimeForFile() {
        return new SimpleDateFormat(DATE_TIME_FILE_FORMAT, getDefaultLocale()).format(Calendar.getInstance().getTime());
    }

    /**
     * Same as getCalendarFromDate(Date), except that a null date throws instead of giving null.
     */
    public static Calendar getDateToCalender(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * DateFormat.format(Object) accepts a Number as epoch milliseconds, which is what lets the
     * Long be passed straight in.
     */
    public static String getDateToString(Long fullDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, getDefaultLocale());
        return dateFormat.format(fullDate);
    }

    /**
     * Turns "dd-MM-yyyy HH:mm" text into yyyyMMdd, e.g. day 31, month 01 becomes yyyy0131.
     * Unparseable text gives today's date, because getDateTime falls back to now.
     */
    public static String getDateWithoutSpace(String fullDate) {
        Date date = getDateTime(fullDate);
        return dateToString(date, DATE_FORMAT_WITHOUT_SPACE);
    }

    /**
     * Gun, ay,  yil
     *
     * Verilen string parametresinin tarih formatını bu fonksiyonda oluşturuyorum.
     * @param fullDate verilen tarih stringi
     * @return dönüştürülmüş tarih ddMMyyyy
     * **/
    public static Date getDateWithoutTime(String fullDate) {
        // Trailing text after the year is ignored by parse(String). Text that cannot be parsed at
        // all gives the current moment.
        return stringToDate(fullDate, DATE_FORMAT); // To remove the time part
    }

    /**
     * A null Calendar throws at getTime(); only the Date overload turns null into an empty string.
     */
    public static String getDateWithoutTime(Calendar date) {
        return getDateWithoutTime(date.getTime());
    }

    public static String getDateWithoutTime(Date date) {
        if (date == null) {
            return "";
        }
        return dateToString(date, DATE_FORMAT);
    }

    public static String getDateWithoutTimeAsEn(Date date) {
        if (date == null) {
            return "";
        }
        return dateToStringAsEn(date, DATE_FORMAT);
    }


    /**
     * Renders, for example, "Mon, Jan 05" followed by the year, using the Arabic-aware locale
     * through dateToString.
     */
    public static String getWidgetDateWithoutTime(Date date) {
        if (date == null) {
            return "";
        }
        return dateToString(date, WIDGET_DATE_FORMAT);
    }

    /**
     * The locale comes from the ENGLISH enum's language code, so neither the RTL setting nor the
     * app locale affects the output.
     */
    public static String getDateWithoutTimeAsDefaultEn(Date date) {

        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode()));

        return dateFormat.format(date);
    }

    public static String getDateWithoutTimeAsDefaultEn(Date date, String dateFormat) {

        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormatEn = new SimpleDateFormat(dateFormat, new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode()));

        return dateFormatEn.format(date);
    }

    public static String getDateWithoutTimeWithDot(Date date) {
        return dateToString(date, DATE_FORMAT_WITH_DOT);
    }

    /**
     * Converts dd-MM-yyyy to yyyy-MM-dd. Null or empty input gives "", while text that cannot be
     * parsed gives null, so callers see two different failure values.
     */
    public static String getDateWithoutTimeWithDash(String date) {

        if (date == null || date.isEmpty()) {
            return "";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, getDefaultLocale());
        SimpleDateFormat resultformat = new SimpleDateFormat(YEAR_FORMAT_WITH_DASH, getDefaultLocale());

        try {
            date = resultformat.format(dateFormat.parse(date));
        } catch (Exception e) {
            L.e(e);
            date = null;
        }
        return date;
    }

    /**
     * The input must include the time, as in "dd-MM-yyyy HH:mm", or parsing fails and the result
     * is null. The output is "dd MMM yyyy". In RTL mode both parsing and formatting use the ar-TN
     * locale.
     */
    public static String getDateWithoutTimeWithName(String fullDate) {

        Locale locale = getDefaultLocale();

        if (Utils.isRTL()) {
            locale = new Locale("ar", "TN");
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, locale);
        SimpleDateFormat resultformat = new SimpleDateFormat(DATE_FORMAT_WITH_NAME, locale);

        try {
            fullDate = resultformat.format(dateFormat.parse(fullDate));
        } catch (Exception e) {
            L.e(e);
            fullDate = null;
        }
        return fullDate;
    }

    /**
     * Uses the app locale with no RTL override, and a null date throws.
     */
    public static String getDateWithoutTimeWithName(Date date) {
        SimpleDateFormat outputFormat = new SimpleDateFormat(DATE_FORMAT_WITH_NAME, getDefaultLocale());
        return outputFormat.format(date);
    }

    /**
     * Turns dd-MM-yyyy into "dd MMMM yyyy" with the app locale's full month name. Trailing text is
     * ignored, and text that cannot be parsed gives null.
     */
    public static String getDateFormatWithFullMonth(String fullDate) {
        Locale locale = getDefaultLocale();
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, locale);
        SimpleDateFormat resultformat = new SimpleDateFormat(DATE_FORMAT_WITH_FULL_MONTH, locale);

        try {
            fullDate = resultformat.format(dateFormat.parse(fullDate));
        } catch (Exception e) {
            L.e(e);
            fullDate = null;
        }
        return fullDate;
    }

    /**
     * Only the year is parsed, so the other fields default to 1 January at midnight in the default
     * zone.
     */
    public static Date getDateYear(String fullDate) {
        return stringToDate(fullDate, YEAR_FORMAT);
    }

    /**
     * arasındaki tüm günleri döner.
     */
    public static ArrayList<Date> getDatesBetweenInterval(Date firstDate, Date secondDate) {

        // Returns each day from firstDate up to but not including secondDate, each at midnight.
        // Monday 15:00 to Wednesday 09:00 gives Monday and Tuesday, and two times on the same day
        // give an empty list. A null argument throws.
        ArrayList<Date> dates = new ArrayList<Date>();

        // This check uses the raw instants, before the times are cleared below.
        if (firstDate.after(secondDate)) {
            return dates;
        }

        Calendar firstCal = Calendar.getInstance();
        Calendar secondCal = Calendar.getInstance();
        firstCal.setTime(firstDate);
        secondCal.setTime(secondDate);

        DateUtil.setToMidnight(firstCal);
        DateUtil.setToMidnight(secondCal);

        // The strict comparison leaves out secondDate's own day.
        while (secondCal.compareTo(firstCal) > 0) {
            dates.add(new Date(firstCal.getTimeInMillis()));
            firstCal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;

    }

    /**
     * Sadece gun dondurur
     */
    public static String getDay(Calendar date) {
        // Day of month without padding: "5", not "05".
        return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Abbreviated weekday name ("EEE") in the app locale.
     */
    public static String getDayShort(Calendar date) {
        SimpleDateFormat monthDate = new SimpleDateFormat("EEE", getDefaultLocale());
        return monthDate.format(date.getTime());
    }


    /**
     * Full weekday name ("EEEE") in the app locale.
     */
    public static String getDay(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("EEEE", getDefaultLocale());
        return df.format(date);
    }

    /**
     * iki tarihin günlerini döner
     */
    public static int getDiffDays(Date date1, Date date2) {

        // Formats and re-parses both dates as dd-MM-yyyy to drop the time, then rounds the
        // absolute difference in days, so argument order does not matter. For example, Monday
        // 23:00 and Tuesday 01:00 give 1.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, getDefaultLocale());

        date1 = getDateWithoutTime(dateFormat.format(date1));
        date2 = getDateWithoutTime(dateFormat.format(date2));

        int differenceDate = (int) Math.round(Math.abs(date1.getTime() - date2.getTime()) / (86400 * 1000.0));
        return differenceDate;
    }

    /**
     * iki tarihin yıllarını döner
     */
    public static int getDiffYears(Date first, Date last) {

        // Subtracts the years, then takes one off when last's month and day fall before first's.
        // The 15th of June to the 14th of June three years later gives 2. A null date throws.
        Calendar firstCal = getDateToCalender(first);
        Calendar lastCal = getDateToCalender(last);
        int diff = lastCal.get(Calendar.YEAR) - firstCal.get(Calendar.YEAR);
        if (firstCal.get(Calendar.MONTH) > lastCal.get(Calendar.MONTH) ||
                (firstCal.get(Calendar.MONTH) == lastCal.get(Calendar.MONTH) && firstCal.get(Calendar.DATE) > lastCal
                        .get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Verilen string deki belirli konuma sabit bir metin ekler
     *
     * @param str      -> metin
     * @param ins      -> eklenecek metin
     * @param position -> konum
     */
    public static String insertString(String str, String ins, int position) {
        // Inserts ins after the character at index position, not before it: "1234", "/", 1 gives
        // "12/34". A position that is negative or not below the length leaves the string
        // unchanged, and an empty str gives "".
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (i == position)
                sb.append(ins);
        }
        return sb.toString();
    }

    /**
     * Yas dondurur
     *
     * @param bornDate      -> dd-MM-yyyy
     * @param departureDate -> departure date
     */
    public static int getFlightAge(String bornDate, Date departureDate) {
        // The birth date must be dd-MM-yyyy. Text that cannot be parsed becomes the current
        // moment, so the result turns into the whole years from now until departure.
        Calendar birthDate = getCalendarFromDate(bornDate);

        // Counts whole years, subtracting one while the departure's month and day come before
        // the birthday's.
        return getDiffYears(birthDate.getTime(), departureDate);
    }

    /**
     * Formats with any pattern in the app locale; a null calendar throws.
     */
    public static String getFormatedDate(Calendar cal, String dateFormat) {

        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, getDefaultLocale());
        return sdf.format(cal.getTime());
    }

    /**
     * Unlike dateToString, this neither catches nor logs, so a null date throws.
     */
    public static String getFormatedDate(Date date) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, getDefaultLocaleArabicAsAr());
        return sdf.format(date);
    }

    /**
     * Formatting to minute precision and parsing back drops the seconds and milliseconds:
     * 10:15:42.500 becomes 10:15:00.000 in the default zone. Any failure gives null.
     */
    public static Date getFormatedDateAsEn(Date date) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        try {
            date = sdf.parse(sdf.format(date));
            return date;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the device default locale rather than the app locale, e.g. "05.01".
     */
    public static String getDayAndMonthFormat(Calendar cal) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DAY_AND_MONTH_FORMAT, Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    /**
     * Changes the passed calendar in place to minute precision and returns that same instance. A
     * failure gives null and leaves the calendar unchanged.
     */
    public static Calendar getFormatedDateAsEn(Calendar cal) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        try {

            Date date = sdf.parse(sdf.format(cal.getTime()));
            cal.setTime(date);

            return cal;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any pattern, in the app locale, with no exception handling.
     */
    public static String getFormatedDate(Date date, String dateFormat) {

        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, getDefaultLocale());
        return sdf.format(date);
    }

    /**
     * dd-MM-yyyy under the ENGLISH enum's language code, whatever the app locale or RTL setting.
     */
    public static String getFormattedLatinDate(Date date) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode()));
        return sdf.format(date);
    }


    /**
     * Uses the English-in-RTL locale, unlike getFormatedDate(Date), which uses the Arabic variant.
     */
    public static String getFormatedDate(Calendar date) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, getDefaultLocaleArabicAsEn());
        return sdf.format(date.getTime());
    }

    /**
     * 23-01-2016 10:00
     */
    public static String getFormatedDateTime(Calendar date) {

        // Always English rules, e.g. "23-01-" followed by the year and " 10:00".
        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        return sdf.format(date.getTime());
    }

    public static String getFormatedDateTime(Date date) {

        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, getDefaultLocale());
        return sdf.format(date);
    }

    /**
     * Builds down + up + 1 consecutive days starting at midnight, down days before irrDate, but
     * never earlier than now. If the start would fall in the past, it moves to the current moment.
     * For example, irrDate 3 days ahead with down = up = 5 starts today, giving 11 days through
     * day 10. Only the entry on totalDaysDate's day is active.
     */
    public static ArrayList<THYDailyPrice> getIRRCheapestPriceDates(Date totalDaysDate, Date irrDate, int up, int down) {

        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(irrDate.getTime());
        DateUtil.setToMidnight(cal);
        int diff = down * -1;
        cal.add(Calendar.DAY_OF_YEAR, diff);

        // A clamped start keeps the current time of day instead of midnight; getCompareDates still
        // matches days correctly because it clears times.
        if (cal.before(Calendar.getInstance())) {
            cal.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        }

        ArrayList<THYDailyPrice> priceDates = new ArrayList<>();
        int max = down + up + 1;
        for (int i = 0; i < max; i++) {
            boolean isActive = getCompareDates(cal.getTime(), totalDaysDate) == 0;
            priceDates.add(new THYDailyPrice(cal.getTime(), isActive));
            cal.add(Calendar.DAY_OF_YEAR, 1); //increase one day
        }
        return priceDates;
    }

    /**
     * Integer division truncates: 119,999 ms gives 1 minute.
     */
    public static long getMinutesFromTime(long milliSec) {
        return milliSec / 1000 / 60;
    }

    /**
     * One-based month without padding: "1" for January.
     */
    public static String getMonth(Calendar date) {
        return String.valueOf(date.get(Calendar.MONTH) + 1);
    }

    public static String getMonthShort(Calendar date) {
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM", getDefaultLocale());
        return monthDate.format(date.getTime());
    }

    public static String getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Full month name in the app locale, taken through the calendar's display name rather than
        // a format pattern.
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, getDefaultLocale());
    }

    public static String getMonthShort(Calendar date, Locale locale) {
        SimpleDateFormat monthDate = new SimpleDateFormat("MMM", locale);
        return monthDate.format(date.getTime());
    }

    /**
     * with month and year.
     */
    public static String[] getMonthYear(String monthYear) {

        // Splits on "/", so "12/25" gives ["12", "25"]. There is no length check: extra slashes
        // give extra parts, and split drops trailing empty strings. Empty text or text without a
        // slash gives null.
        if (!TextUtils.isEmpty(monthYear) && monthYear.contains("/")) {

            return monthYear.split("/");
        }

        return null;
    }

    public static CreditCardExpireDate getCardExpireDate(String monthYear){
        // Requires exactly two parts, so "12/" (one part after split) and "1/2/3" both give null.
        // The constructor receives the part after the slash first, then the part before it.
        if(!TextUtils.isEmpty(monthYear) && monthYear.contains("/")){
            String[] exp = monthYear.split("/");
            if(exp.length != 2){
                return null;
            }
            return new CreditCardExpireDate(exp[1] , exp[0] );
        }

        return null;
    }

    /***
     * Returns months for today up to 12, Returns months for next years after today
     * */
    public static ArrayList<String> getMonthNames(Locale locale, int year) {

        // DateFormatSymbols.getMonths() has 13 entries for the Gregorian calendar, the last one
        // empty; both loops below stop at index 11, so it is never included.
        DateFormatSymbols symbols = new DateFormatSymbols(locale);

        ArrayList<String> names = new ArrayList<String>(); //month names in array list.
        ArrayList<String> allMonthNames = new ArrayList<String>(Arrays.asList(symbols.getMonths()));

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        // For a later year the list runs from January through the current month; otherwise it runs
        // from the current month through December. With April as the current month, that is 4
        // names or 9 names.
        if (year > Calendar.getInstance().get(Calendar.YEAR)) {
            for (int k = 0; k < month + 1; k++) {
                names.add(allMonthNames.get(k));
            }
        } else {
            for (int k = month; k < 12; k++) {
                names.add(allMonthNames.get(k));  //add selected month name to the list
            }
        }

        return names;
    }

    /**
     * Always the twelve strings "01" through "12". Locale.US keeps the digits ASCII.
     */
    public static ArrayList<String> getMonthsFromIndex(String year){
        ArrayList<String> names = new ArrayList<String>(); //month names in array list.

        for (int i = 1; i <= 12 ; i++){
            names.add(String.format(Locale.US, "%02d", i));
        }
        return names;
    }

    /**
     * Returns the position of the first entry whose numeric value equals currentMonth. When there
     * is no match the result is 0, the same as a match on the first entry. A non-numeric entry
     * throws NumberFormatException.
     */
    public static int getSelectedMonthIndex(ArrayList<String> monthList, int currentMonth){

        int index = 0;

        for (String monthS : monthList){

            int month = Integer.parseInt(monthS);
            if(month == currentMonth){
                return index;
            }
            index++;
        }
        return 0;
    }

    /** ddMMyyyy HHmm tarihini dd.MM.yyyy cevirir. */
    public static String getStringDateDotWithoutTime(String fullDate) {

        Locale locale = getDefaultLocale();

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, locale);
        SimpleDateFormat resultformat = new SimpleDateFormat(DATE_FORMAT_WITH_DOT, locale);

        try {
            fullDate = resultformat.format(dateFormat.parse(fullDate));
        } catch (Exception e) {
            L.e(e);
            fullDate = null;
        }
        return fullDate;
    }

    /** ddMMyyyy HHmm tarihini ddMMyyyy cevirir. */
    public static String getStringDateWithoutTime(String fullDate) {

        Locale locale = getDefaultLocale();

        if (Utils.isRTL()) {
            locale = Locale.ENGLISH;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, locale);
        SimpleDateFormat resultformat = new SimpleDateFormat(DATE_FORMAT, locale);

        try {
            fullDate = resultformat.format(dateFormat.parse(fullDate));
        } catch (Exception e) {
            L.e(e);
            fullDate = null;
        }
        return fullDate;

    }

    /**
     * 13:00
     */
    public static String getTimeWithName(Date date) {
        // HH:mm in the app locale, e.g. "13:00"; a null date throws.
        SimpleDateFormat outputFormat = new SimpleDateFormat(TIME_FORMAT, getDefaultLocale());
        return outputFormat.format(date);
    }

    /**
     * Uses the ENGLISH enum locale. A null date raises a NullPointerException, which is turned
     * into a null return.
     */
    public static String getTimeWithoutDate(Date date) {

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat(TIME_FORMAT, new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode()));
            return outputFormat.format(date);
        } catch (NullPointerException npe) {
            return null;
        }
    }

    /**
     * Only the hours and minutes are parsed, so the date part defaults to the epoch day in the
     * default zone.
     */
    public static Date getTimeWithoutDate(String fullDate) {
        return stringToDate(fullDate, TIME_FORMAT);
    }

    /**
     * Whole hours, then the leftover whole minutes, without padding: 5,430,000 ms gives "1h30m",
     * 3,900,000 ms gives "1h5m", and seconds are dropped.
     */
    public static String getTimeWithoutSpace(long milliSecond) {

        String hms = TimeUnit.MILLISECONDS.toHours(milliSecond) + "h"
                + TimeUnit.MILLISECONDS.toMinutes(milliSecond - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(milliSecond))) + "m";
        return hms;
    }

    public static String getYear(Calendar date) {
        return String.valueOf(date.get(Calendar.YEAR));
    }

    /**
     * The next three helpers turn a null date into "" and otherwise format through dateToString in
     * the Arabic-aware locale.
     */
    public static String getYearWithoutDate(Date date) {
        if (date == null) {
            return "";
        }
        return dateToString(date, YEAR_FORMAT);
    }

    public static String getMonthWithoutDate(Date date) {

        if (date == null) {
            return "";
        }
        // Uses the stand-alone abbreviated month ("LLL"), which can differ from "MMM" in some
        // languages.
        return dateToString(date, MONTH_NAME_FORMAT);
    }

    public static String getDayWithoutDate(Date date) {

        if (date == null) {
            return "";
        }
        return dateToString(date, DAY_FORMAT);
    }

    /**
     * Returns total + 1 values, both ends included: start s with total 2 gives s, s+1 and s+2.
     */
    public static ArrayList<String> getYears(int start, int total) {

        ArrayList<String> names = new ArrayList<String>();

        for (int i = 0; i <= total; i++) {
            names.add(String.valueOf(start + i));
        }

        return names;
    }

    /**
     * MM/yy kart expire date'ini kontrol ediyor; expire ayi icinde bulunulan ay ise
     * kart hala gecerli sayiliyor.
     */
    public static boolean isCardNotExpired(String cardDate) {
        // "MM/yy" parses to midnight on the first day of the expiry month. If that moment is not
        // before now, the card passes. Otherwise it passes only while the current month and year
        // equal the expiry's: "05/yy" checked during that May gives true, and during that June
        // gives false.
        Date cardExpireDate = stringToDate(cardDate, DATE_FORMAT_MONTH_YEAR);
        Date today = new Date();

        boolean condition1 = cardExpireDate.before(today);
        Calendar calExpire = Calendar.getInstance();
        calExpire.setTime(today);
        Calendar calEnter = Calendar.getInstance();
        calEnter.setTime(cardExpireDate);
        boolean condition2 = calExpire.get(Calendar.MONTH) == calEnter.get(Calendar.MONTH)
                && calExpire.get(Calendar.YEAR) == calEnter.get(Calendar.YEAR);
        return (condition1) ? condition2 : true;
    }

    /**
     * Changes the given calendar in place; null is ignored.
     */
    public static void setToMidnight(Calendar cal) {

        if (cal != null) {
            cal.set(Calendar.HOUR_OF_DAY, 0);//set hour to midnight
            cal.set(Calendar.MINUTE, 0);//set minute in hour
            cal.set(Calendar.SECOND, 0);//set second in minute
            cal.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * tarihteki saat, dakika, saniye, mssaniye bilgisini sıfırlar.
     */
    public static Date setToMidnight(Date date) {

        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        }
        return date;
    }

    /**
     * dd.MM.yyyy becomes dd-MM-yyyy using the JVM default locale. On failure the original text is
     * returned unchanged, unlike the converters above that return null.
     */
    public static String stringDateToString(final String strCurrentDate) {

        String requiredDateFormat = "dd.MM.yyyy";
        DateFormat destDf = new SimpleDateFormat(requiredDateFormat);

        Date date;
        try {
            date = destDf.parse(strCurrentDate);
            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            return sdf.format(date);
        } catch (final ParseException e) {
            L.e(e);
            return strCurrentDate;

        }

    }

    /**
     * Tries the app locale first, then the Arabic-aware locale. The first failure is logged, the
     * second is ignored, and if both fail the Date created at the start of the call (now) is
     * returned. SimpleDateFormat is lenient by default, so "32-01" rolls over into February, and
     * trailing text is ignored.
     */
    public static Date stringToDate(String dateText, String format) {

        Date date = new Date();
        SimpleDateFormat originDateParse = new SimpleDateFormat(format, getDefaultLocale());
        try {

            date = originDateParse.parse(dateText);
            return date;
        } catch (Exception e1) {
            L.e(e1);
            try {
                originDateParse = new SimpleDateFormat(format, getDefaultLocaleArabicAsAr());
                date = originDateParse.parse(dateText);
                return date;
            } catch (Exception e) {
                // Do Nothing
            }
        }

        return date;
    }

    /*************************************************************************************************
     * Calendar işlemleri
     *************************************************************************************************/

    /**
     * Verilen tarihten verilen sayı kadar önceki seneye döner
     */
    public static Calendar getYearBefore(Calendar date, int before) {

        // Works on a copy, so the caller's calendar is untouched; Calendar.add pins 29 February to
        // 28 February in a non-leap target year.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date.getTime());

        currentCalendar.add(Calendar.YEAR, -before);

        return currentCalendar;
    }

    /**
     * Verilen tarihten verilen sayı kadar sonraki seneye döner
     */
    public static Calendar getYearAfter(Calendar date, int after) {

        // Copies the calendar and adds `after` years; a negative value moves back in time.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date.getTime());

        currentCalendar.add(Calendar.YEAR, after);

        return currentCalendar;
    }

    /**
     * Verilen tarihten verilen sayı kadar önceki güne döner
     */
    public static Calendar getDayBefore(Calendar date, int before) {

        // Copies the calendar and subtracts `before` days; a negative value moves forward.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date.getTime());

        currentCalendar.add(Calendar.DATE, -before);
        return currentCalendar;
    }

    /**
     * 354 days from now, one day more than getSelectableMaxDate, with the current time of day
     * kept.
     */
    public static Calendar getNextYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 354);
        return calendar;
    }

    private static Locale getDefaultLocale() {
        return THYApp.getInstance().getLocale();
    }

    /**
     * In RTL mode this is plain "ar". Otherwise it is the app locale's language with the home
     * airport's country code, e.g. language "en" and country "DE" give en_DE.
     */
    public static Locale getDefaultLocaleArabicAsAr() {
        if (Utils.isRTL()) {
            return new Locale("ar");
        }
        Locale locale = THYApp.getInstance().getLocale();
        return new Locale(locale.getLanguage(), THYApp.getInstance().getHomeAirPort().getCountryCode());
    }

    /**
     * Same as getDefaultLocaleArabicAsAr, except that RTL mode maps to Locale.ENGLISH.
     */
    public static Locale getDefaultLocaleArabicAsEn() {
        if (Utils.isRTL()) {
            return Locale.ENGLISH;
        }
        Locale locale = THYApp.getInstance().getLocale();
        return new Locale(locale.getLanguage(), THYApp.getInstance().getHomeAirPort().getCountryCode());
    }

    /**
     * @return supported locale, English otherwise
     */
    public static Locale getSupportedLocale() {

        // Looks up the app locale's toString() form, e.g. "en_US", among SupportedLanguages. If it
        // is not found, the locale falls back to the ENGLISH enum's language code.
        SupportedLanguages supportedLanguages =
                SupportedLanguages.findByLocale(THYApp.getInstance().getLocale().toString());

        return (supportedLanguages != null) ?
                THYApp.getInstance().getLocale() :
                new Locale(SupportedLanguages.ENGLISH.getSupportedLanguageCode());
    }

    /**
     * Keeps the first entry for each calendar day and keeps the original order: entries for day A
     * at 09:00, day A at 18:00 and day B give A 09:00 and B. Each entry is checked against every
     * kept one, so the work grows with the square of the list size.
     */
    public static ArrayList<THYDailyPrice> singularizeCheapestDate(ArrayList<THYDailyPrice> dailyPrices) {

        ArrayList<THYDailyPrice> singlularizeDates = new ArrayList<>();
        for (THYDailyPrice t : dailyPrices) {
            if (!checkCheapestListContainsDay(singlularizeDates, t)) {
                singlularizeDates.add(t);
            }
        }
        return singlularizeDates;
    }

    public static boolean checkCheapestListContainsDay(ArrayList<THYDailyPrice> dailyPrices, THYDailyPrice model) {

        for (THYDailyPrice t : dailyPrices) {
            // A null date on either side gives -1 here, so such entries never count as duplicates.
            if (getCompareDates(t.getDate(), model.getDate()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * yyyy-MM-dd becomes "dd MMMM yyyy" with the app locale's full month name; text that cannot be
     * parsed gives null.
     */
    public static String getDateWithName(final String date) {
        Locale locale = getDefaultLocale();

        SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_FORMAT_WITH_DASH, locale);
        SimpleDateFormat resultformat = new SimpleDateFormat(DATE_FORMAT_WITH_FULL_MONTH, locale);

        String cdate;
        try {
            cdate = resultformat.format(dateFormat.parse(date));
        } catch (Exception e) {
            L.e(e);
            cdate = null;
        }
        return cdate;
    }

    public static String getTimeFromDateString(String dateString) {
        // Each of the next helpers parses "dd-MM-yyyy HH:mm" through getDateTime. Text that cannot
        // be parsed falls back to now, so they describe the current moment instead of failing.
        Date date = DateUtil.getDateTime(dateString);
        return DateUtil.getTimeWithoutDate(date);
    }


    public static String getDateFromDateString(String dateString) {
        // Widget style text, such as "Mon, Jan 05" followed by the year.
        Date date = DateUtil.getDateTime(dateString);
        return DateUtil.getWidgetDateWithoutTime(date);
    }

    public static String getDayFromDateString(String dateString) {
        Date date = DateUtil.getDateTime(dateString);
        // Two-digit day ("dd") of the parsed date.
        return getDayWithoutDate(date);
    }

    public static String getMonthFromDateString(String dateString) {
        Date date = DateUtil.getDateTime(dateString);
        // Stand-alone abbreviated month name of the parsed date.
        return getMonthWithoutDate(date);
    }

    public static String getYearFromDateString(String dateString) {
        Date date = DateUtil.getDateTime(dateString);
        return getYearWithoutDate(date);
    }

    /**
     * Same result as getNextYear: 354 days from now.
     */
    public static Calendar getNextYearDateForAwardCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 354);
        return calendar;
    }

    /**
     * Adds days to date and returns the new date
     */
    public static Date addDay(Date date, int days) {
        // Adding to DAY_OF_YEAR rolls into the next or previous year as needed, and the time of
        // day is kept. addDaysToDate and getDateAfterDays give the same result through
        // DAY_OF_MONTH.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    /**
     * Set boundries -> min and max dates
     * 1- if the earliest selected date is before minDate, it becomes the new minDate
     * 2- if (maxDate - latest selected date) < 24h then maxDate = latest selected date + 1 day
     */
    public static CalendarPickerView setMinAndMaxDateWithRangeControlWithDate(
            Date minDate, Date maxDate,
            Date departureDate, Date returnDate,
            CalendarPickerView datePickerView, ArrayList<Date> highlightedDate,
            Locale locale, CalendarPickerView.SelectionMode mode) {

        //departure and return dates are used to select
        ArrayList<Date> selectedDates = new ArrayList<>();
        // A null departure is replaced by now, so there is always at least one selected date for
        // the min and max calls below.
        selectedDates.add(departureDate == null ? Calendar.getInstance().getTime() : departureDate);
        if (returnDate != null)
            selectedDates.add(returnDate);

        //find max and min of selected dates
        Date newMinDate = Collections.min(selectedDates);
        Date newMaxDate = Collections.max(selectedDates);

        // The lower bound only ever moves earlier, never later, so a selection before minDate
        // stays visible.
        if (newMinDate.before(minDate)) {
            minDate = newMinDate;
        }

        //max date must bu 1 day after returnDateTime
        if (DateUtil.getDateDifferenceInHours(newMaxDate, maxDate) < DateUtil.MAX_HOUR_A_DAY) {
            maxDate = DateUtil.addDay(newMaxDate, 1);
        }

        // With a null picker the adjusted bounds are thrown away and null comes back.
        if (datePickerView != null) {
            datePickerView

                    .init(minDate, maxDate, locale)
                    .inMode(mode)
                    .withSelectedDates(selectedDates)
                    .withHighlightedDates(highlightedDate);
        }
        return datePickerView;
    }


    /**
     * Set boundries -> min and max dates
     * 1- if the earliest selected date is before minDate, it becomes the new minDate
     * 2- if (maxDate - latest selected date) < 24h then maxDate = latest selected date + 1 day
     */
    public static CalendarPickerView setMinAndMaxDateWithRangeControl(
            Calendar minDate, Calendar maxDate,
            Calendar departureCal, Calendar returnCal,
            CalendarPickerView datePickerView, ArrayList<Date> highlightedDate) {
        // The selection calendars may be null, but minDate and maxDate may not, because getTime()
        // is called on them unconditionally.
        Date departureDate = departureCal != null ? departureCal.getTime() : null;
        Date returnDate = returnCal != null ? returnCal.getTime() : null;

        return setMinAndMaxDateWithRangeControlWithDate(minDate.getTime(), maxDate.getTime(),
                departureDate, returnDate, datePickerView, highlightedDate, DateUtil.getDefaultLocaleArabicAsAr(), CalendarPickerView.SelectionMode.RANGE);
    }

    public static Date addDaysToDate(Date date, int addDays){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c.getTime();
    }


    /**
     * Applies the same two bound rules as the range helper to a single selected date. A null
     * selection means the picker starts without a selected date, a null highlight list becomes an
     * empty one, and a null picker is returned as null.
     */
    public static CalendarPickerView setSingleDateSelection(
            Date minDate, Date maxDate,
            Date selectedDate,
            CalendarPickerView datePickerView, ArrayList<Date> highlightedDate,
            Locale defLocale, CalendarPickerView.SelectionMode mode) {

        if (datePickerView != null) {

            if (selectedDate != null) {

                if (selectedDate.before(minDate)) {
                    minDate = selectedDate;
                }
                if (DateUtil.getDateDifferenceInHours(
                        selectedDate, maxDate) < DateUtil.MAX_HOUR_A_DAY) {
                    maxDate = DateUtil.addDay(selectedDate, 1);
                }

                datePickerView.init(minDate, maxDate, defLocale)
                        .inMode(mode)
                        .withSelectedDate(selectedDate)
                        .withHighlightedDates(highlightedDate == null ? new ArrayList<Date>() : highlightedDate);
            }else {
                datePickerView.init(minDate, maxDate, defLocale)
                        .inMode(mode)
                        .withHighlightedDates(highlightedDate == null ? new ArrayList<Date>() : highlightedDate);
            }
        }
        return datePickerView;
    }

    public static long milisecondsToMinutes(long milliseconds) {
        // Truncates toward zero: 119,999 ms gives 1.
        return TimeUnit.MILLISECONDS.toMinutes(milliseconds);
    }

    /*
     *  Parameters
     *      Date birthDay
     *
     *  Bu method returns user's current age
     *
     * */
    @SuppressLint("SimpleDateFormat")
    public static int getUserCurrentAge(Date birthDateStr) {
        Date date = null;
        try {
            // The birth date is formatted as dd-MM-yyyy in the Arabic-aware locale, then parsed
            // with the JVM default locale. A null birth date formats to "", which fails to parse,
            // so 0 is returned.
            date = new SimpleDateFormat("dd-MM-yyyy").parse(getDateWithoutTime(birthDateStr));

            Calendar dob = Calendar.getInstance();

            if (date != null) {
                dob.setTime(date);
            }

            Calendar today = Calendar.getInstance();

            // Counts whole years up to today, taking one off while this year's birthday has not
            // yet come.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if ((today.get(Calendar.MONTH) < dob.get(Calendar.MONTH))) {
                age--;
            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }

            return age;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @param dateToAdjust The date to adjust
     * @param formatName   Time zone code appended before parsing (ex GMT+03:00)
     * @return the parsed date, or dateToAdjust if it can't be parsed
     */
    public static Date adjustDateTimeToTimeZone(Date dateToAdjust, String formatName) {
        Date adjustedDate = dateToAdjust;
        // Null or empty zone text returns the input unchanged. A parse failure is logged and also
        // returns the input.
        if (formatName != null && !formatName.equals("")) {
            final SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());
            String strDate = sdf.format(dateToAdjust);
            try {
                adjustedDate = sdf.parse(strDate + " " + formatName);
            } catch (ParseException e) {
                Log.e(DateUtil.class.getSimpleName(), " " + e.getMessage());
            }
        }
        return adjustedDate;
    }

    /**
     * @param date date in dd.MM.yyyy format
     * @return the date in yyMMdd format, or null for an empty input
     */
    public static String getChangedDateFormat(String date) {
        String formattedDate = null;
        // Turns dd.MM.yyyy into yyMMdd, two-digit year first, then month and day, using the JVM
        // default locale. Null or empty input gives null, and text that cannot be parsed throws a
        // RuntimeException.
        if (date != null && !date.equals("")) {
            final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_WITH_DOT);
            Date date1;
            try {
                date1 = sdf.parse(date);
                final SimpleDateFormat sdfOut = new SimpleDateFormat(DATE_FORMAT_YEAR_FIRST);
                formattedDate = sdfOut.format(date1);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        return formattedDate;
    }

    public static String getDateFormatYear(Date date) {

        try {
            // Formats as yyyy-MM-dd HH:mm in the English-in-RTL locale; any exception, including a
            // null date, gives "".
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_YEAR, getDefaultLocaleArabicAsEn());
            return dateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * The last millisecond of the day two days from now. Together with
     * getStartOfDayBeforeYesterday it spans five whole calendar days.
     */
    public static Date getEndOfDayAfterTomorrow() {
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_YEAR, 2);

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTime();
    }

    /**
     * Midnight, two calendar days before today.
     */
    public static Date getStartOfDayBeforeYesterday() {
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_YEAR, -2);

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getDateAfterDays(Date date, int days) {
        // Unlike addDay, a null date is returned as null instead of throwing.
        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);

        return cal.getTime();
    }

    public static Date convertStringToDate(String date) {
        // Parses yyyy-MM-dd with English rules; a parse failure is logged and gives null.
        SimpleDateFormat sdf = new SimpleDateFormat(YEAR_FORMAT_WITH_DASH, Locale.ENGLISH);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            L.e(e);
        }

        return null;
    }

    /**
     * Parse day, month, Year info to generate Calendar.
     *
     * @param day         Between 1 - 31
     * @param month       One based (1 - 12)
     * @param year        4 digit long
     * @param newFormat   Format used to format the date before it is parsed back as dd-MM-yyyy
     * @return Calendar
     */
    public static Calendar getCalendarFromSeparateValues(int day, int month, int year, String newFormat) {

        // The fields are set on a calendar for now, so the time of day is kept and lenient
        // rollover applies: day 31 of month 2 moves into March.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // The date is rendered with newFormat and then re-parsed as dd-MM-yyyy, so newFormat must
        // produce that layout. With "dd-MM-yyyy", day 5 and month 3 give midnight of 5 March; with
        // another layout the parse fails and the result falls back to now.
        return getCalendarFromDate(new SimpleDateFormat(newFormat, Locale.getDefault()).format(calendar.getTime()));
    }
}
