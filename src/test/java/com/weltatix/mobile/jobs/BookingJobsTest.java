package com.weltatix.mobile.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.MonthView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.booking.FRHistogram;
import com.weltatix.mobile.ui.booking.FRInternationalFlightSearch;
import com.weltatix.mobile.ui.booking.multicity.FRPassengerCountSelection;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity;
import com.weltatix.mobile.ui.booking.stopover.FRStopOverDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search and book, each from the home screen's "Booking" button by taps and typing, with the
 * stand-in backend answering from its timetable and booking data.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the booking dashboard. */
    static AppHost openBooking() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        host.tap("Booking");
        assertEquals(host.describe(), ACBooking.class, host.current().getClass());
        return host;
    }

    /** Picks the departure and the arrival by typing in the airport search and tapping the result. */
    static void route(AppHost host, String fromTyped, String from, String toTyped, String to) {
        host.tap("@id/frDashboard_tvFrom");
        host.type("@id/frAirportSelection_etSearch", fromTyped);
        host.tap(from);
        host.tap("@id/frDashboard_tvTo");
        host.type("@id/frAirportSelection_etSearch", toTyped);
        host.tap(to);
    }

    /** Taps the day of the dashboard's calendar: the day cell under the month's title ("December 2026"). */
    static void tapDay(AppHost host, LocalDate day) {
        ViewGroup calendar = host.current().findViewById(R.id.frDashBoard_tkCalendarView);
        String month = day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getYear();
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View monthView = calendar.getChildAt(i);
            TextView title = monthView.findViewById(R.id.calendarHeaderText);
            if (title != null && month.contentEquals(title.getText())) {
                View cell = dayCell(monthView, String.valueOf(day.getDayOfMonth()));
                assertTrue("no day " + day + " shown:\n" + host.describe(), cell != null && cell.isShown());
                // the tap goes to the cell, as a finger on the day would
                ((View) cell.getParent()).performClick();
                host.settle(1500);
                return;
            }
        }
        throw new AssertionError("month " + month + " not shown:\n" + host.describe());
    }

    private static View dayCell(View v, String text) {
        if (v.getId() == R.id.calendarDayText && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the day of the multi-city calendar (a times-square picker), scrolled to the day's month first. */
    private static void tapPickerDay(AppHost host, LocalDate day) {
        tapPickerDay(host, R.id.frDashboard_calendarPickerView, day);
    }

    static void tapPickerDay(AppHost host, int pickerId, LocalDate day) {
        CalendarPickerView picker = host.current().findViewById(pickerId);
        picker.scrollToDate(java.sql.Date.valueOf(day));
        host.settle(500);
        String month = day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getYear();
        View cell = pickerCell(picker, month, String.valueOf(day.getDayOfMonth()), false);
        assertTrue("no day " + day + " shown:\n" + host.describe(), cell != null && cell.isShown());
        cell.performClick();
        host.settle(1500);
    }

    private static View pickerCell(View v, String month, String day, boolean inMonth) {
        if (v instanceof MonthView) {
            inMonth = shows(v, month);
        }
        if (inMonth && v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                && day.contentEquals(((CalendarCellView) v).getDayOfMonthTextView().getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = pickerCell(((ViewGroup) v).getChildAt(i), month, day, inMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first day from the given one on which the weekday is one of the days. */
    static LocalDate next(LocalDate from, DayOfWeek... days) {
        LocalDate d = from;
        while (!Arrays.asList(days).contains(d.getDayOfWeek())) {
            d = d.plusDays(1);
        }
        return d;
    }

    /** Round trip IST–LHR leaving in three days and back a week later, for the passengers tapped in. */
    private static void searchRoundTrip(AppHost host, String... passengerTaps) {
        route(host, "ist", "IST - Istanbul Airport", "lon", "London");
        LocalDate out = LocalDate.now().plusDays(3);
        tapDay(host, out);
        tapDay(host, out.plusDays(7));
        host.tap("Done");
        for (String tap : passengerTaps) {
            host.tap(tap);
        }
        host.tap("Search");
    }

    /** On a flight list: the first flight's packages, its first brand (EcoFly), continue. */
    static void pickFirstFlight(AppHost host) {
        host.tap("See packages");
        host.tap("EcoFly, Availability fare class VEF");
        host.tap("Continue");
    }

    /** On the pick-passenger page: a new adult passenger with the name, a female born as the picker offers. */
    static void addAdult(AppHost host, String name, String surname) {
        host.tap("Add new passengers");
        host.type("@id/frAddNewPassenger_etAddName", name);
        host.type("@id/frAddNewPassenger_etAddLastName", surname);
        host.tap("Female");
        host.tap("@id/frAddNewPassenger_etAddDateOfBirth");
        host.tap("Ok");
        host.type("@id/frAddNewPassenger_etAddEmail", name.toLowerCase() + "@example.com");
        host.tap("Other");
        host.tap("Add passenger");
    }

    /** On the extras page: a piece of extra baggage on the first flight, its terms agreed, on to the payment page. */
    static void addBaggagePiece(AppHost host) {
        host.tap("@id/frAdditionalServices_cvBaggageContainer");
        host.tap("08:05");
        host.type("@id/itemExtraBaggage_etAmount", "1");
        host.tap("See price");
        host.tap("Add");
        host.tap("Continue");
        host.tap("@id/ancillary_cbTerms");
        host.tap("Continue");
        host.tap("Continue");
        host.tap("Continue");
    }

    /** From the dashboard to the contact page: one adult on the first flights of the round trip. */
    static void toContact(AppHost host, String name, String surname) {
        searchRoundTrip(host);
        pickFirstFlight(host);
        pickFirstFlight(host);
        addAdult(host, name, surname);
        host.tap("Continue");
    }

    static void assertAllAnswered(AppHost host) {
        assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
    }

    /**
     * A one-way search, the airports picked by typed text and the passenger rows of the passenger-type reply
     * (a child added to the adult), shows the timetable's flight of that route and day, a brand's total with the
     * child's fare, and is kept for the next visit; the same airport at both ends is refused with the app's message.
     */
    @Test
    public void searchFlights() throws Exception {
        try (AppHost host = openBooking()) {
            host.tap("One way");
            route(host, "ist", "IST - Istanbul Airport", "ist", "IST - Istanbul Airport");
            tapDay(host, LocalDate.now().plusDays(3));
            host.tap("Done");
            host.tap("Search");
            assertTrue(host.describe(), host.describe().contains("Booking alert 1"));
            host.tap("Ok");
            route(host, "fra", "Frankfurt", "ist", "IST - Istanbul Airport");
            // a day other than the first search's: a tap on the day already chosen changes nothing
            tapDay(host, next(LocalDate.now().plusDays(4), DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY,
                    DayOfWeek.SUNDAY));
            host.tap("Done");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Adult") && screen.contains("text: (2-11)"));
            host.tap("Child Increase CD");
            host.tap("Search");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRInternationalFlightSearch.class.getName()));
            // the child pays 3/4 of the fare: the list shows the adult's price with taxes
            assertTrue(screen, screen.contains("text: TK1588") && screen.contains("text: EUR 211.50"));
            assertFalse(screen, screen.contains("TK1981"));
            // a brand picked, the list's total counts the child too: 211.50 and the child's 166.13
            host.tap("See packages");
            host.tap("EcoFly, Availability fare class VEF");
            assertTrue(host.describe(), host.describe().contains("text: EUR 377.63"));
            // the search is kept: the booking page opened again starts from it
            host.tap("Cancel");
            host.tap("Yes");
            host.tap("Booking");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: FRA") && screen.contains("text: Frankfurt Airport"));
            assertAllAnswered(host);
        }
    }

    /** The prices of the flexible-date matrix's cells, those marked cheapest and the others. */
    private static List<String> matrixPrices(AppHost host, boolean marked) {
        ViewGroup grid = host.current().findViewById(R.id.rvMatrix);
        List<String> prices = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView price = grid.getChildAt(i).findViewById(R.id.itemMatrix_tvPrice);
            View best = grid.getChildAt(i).findViewById(R.id.itemMatrix_imBestPrice);
            if (price != null && price.isShown() && price.length() > 0 && best.isShown() == marked) {
                prices.add(price.getText().toString());
            }
        }
        return prices;
    }

    /**
     * The flexible search of a round trip IST–FRA shows the matrix of the days around the dates chosen,
     * priced from the timetable (the cheaper afternoon flight of Tuesdays, Thursdays and Saturdays marked cheapest,
     * no price on days without a return flight); a cheapest cell opens that day's flights, again after going back.
     */
    @Test
    public void priceMatrix() throws Exception {
        try (AppHost host = openBooking()) {
            route(host, "ist", "IST - Istanbul Airport", "fra", "Frankfurt");
            LocalDate out = LocalDate.now().plusDays(5);
            tapDay(host, out);
            tapDay(host, out.plusDays(7));
            host.tap("Done");
            host.tap("@id/frDashboard_llFlexSearch");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRHistogram.class.getName())
                    && screen.contains("text: Not available"));
            List<String> marked = matrixPrices(host, true);
            assertFalse(screen, marked.isEmpty());
            assertTrue(screen, marked.stream().allMatch("EUR 383.40"::equals));
            assertTrue(screen, matrixPrices(host, false).stream().allMatch("EUR 416.40"::equals));
            host.tap("EUR 383.40");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1591") && screen.contains("text: 16:20_19:30")
                    && screen.contains("text: EUR 171.90") && !screen.contains("TK1587"));
            host.back();
            host.tap("EUR 383.40");
            assertTrue(host.describe(), host.describe().contains("text: TK1591"));
            assertAllAnswered(host);
        }
    }

    /**
     * The round trip's flights of the timetable for the route and dates, with times, brand and price (fare,
     * surcharge and airport tax of the data file); the return list prices each return flight on its own.
     */
    @Test
    public void availabilityAndBrands() throws Exception {
        try (AppHost host = openBooking()) {
            searchRoundTrip(host);
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1981") && screen.contains("text: 08:05_12:00"));
            assertTrue(screen, screen.contains("text: EUR 237.90"));
            host.tap("See packages");
            assertTrue(host.describe(), host.describe().contains("text: 20 kg"));
            host.tap("EcoFly, Availability fare class VEF");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1982") && screen.contains("text: 13:40_17:25"));
            assertTrue(screen, screen.contains("text: EUR 248.90"));
            assertAllAnswered(host);
        }
    }

    /**
     * Filtered by airline: with the two main airlines ticked (THY and AJET) and the other airlines not, the round
     * trip's list keeps the timetable's TK flight (TK1981).
     */
    @Test
    public void filterByTheTwoMainAirlines() throws Exception {
        try (AppHost host = openBooking()) {
            searchRoundTrip(host);
            host.tap("@id/frFlightSearch_tvSortAndFilter");
            host.tap("@id/frFilterAndSort_cbThy");
            host.tap("@id/frFilterAndSort_cbAnadolu");
            host.tap("@id/frFilterAndSort_btnApply");
            // the one filter applied is counted beside Sort and Filter
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: (1)"));
            assertTrue(screen, screen.contains("text: TK1981") && screen.contains("text: 08:05_12:00"));
            assertAllAnswered(host);
        }
    }

    /**
     * Domestic: a round trip IST–Ankara, EcoFly both ways; each list's total is the fare picked so far
     * (the outbound's, then the whole trip's), which the passengers page then shows.
     */
    @Test
    public void domesticRoundTrip() throws Exception {
        try (AppHost host = openBooking()) {
            route(host, "ist", "IST - Istanbul Airport", "esb", "Ankara");
            LocalDate out = LocalDate.now().plusDays(2);
            tapDay(host, out);
            tapDay(host, out.plusDays(3));
            host.tap("Done");
            host.tap("Search");
            host.tap("@id/itemFlightSearchParent_rlRoot");
            host.tap("EcoFly, Availability fare class V");
            assertTrue(host.describe(), host.describe().contains("text: EUR 83.90\ntext: Continue"));
            host.tap("Continue");
            host.tap("@id/itemFlightSearchParent_rlRoot");
            host.tap("EcoFly, Availability fare class V");
            assertTrue(host.describe(), host.describe().contains("text: EUR 167.80\ntext: Continue"));
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Pick passengers") && screen.contains("text: Total\ntext: EUR 167.80"));
            assertAllAnswered(host);
        }
    }

    /** On a multi-city flight list: the first flight's EcoFly, then the page's own Continue below the list. */
    private static void pickLeg(AppHost host) {
        host.tap("See packages");
        host.tap("EcoFly, Availability fare class VEF");
        // the page's own Continue, below the list (the toolbar layout holds one of its own)
        View continueButton = null;
        for (View v : host.current().getWindow().getDecorView().findViewById(android.R.id.content).getTouchables()) {
            if (v.getId() == R.id.frFlightSearch_btnContinue && v.isShown()) {
                continueButton = v;
            }
        }
        continueButton.performClick();
        host.settle(1500);
    }

    /** On the multi-city page: a new leg between the airports picked by typed text, on the day. */
    private static void addLeg(AppHost host, String fromTyped, String from, String toTyped, String to, LocalDate day) {
        host.tap("Add flight");
        // the new leg's empty ends show "Select"
        host.tap("Select");
        host.type("@id/frAirportSelection_etSearch", fromTyped);
        host.tap(from);
        host.tap("Select");
        host.type("@id/frAirportSelection_etSearch", toTyped);
        host.tap(to);
        tapPickerDay(host, day);
    }

    /**
     * A multi-city search of three legs, each picked by typed text with its own day (IST-London,
     * London-IST, then IST-Paris), shows for each leg the timetable's flights of its route and day once the one
     * before is chosen; the last leg prices the whole trip, which the extras and the summary carry on.
     */
    @Test
    public void multiCity() throws Exception {
        try (AppHost host = openBooking()) {
            host.tap("MultiCity");
            host.tap("@id/frDashboard_llTo");
            host.type("@id/frAirportSelection_etSearch", "lon");
            host.tap("London");
            LocalDate first = LocalDate.now().plusDays(3);
            tapPickerDay(host, first);
            addLeg(host, "lon", "London", "ist", "IST - Istanbul Airport", first.plusDays(2));
            LocalDate third = next(first.plusDays(4), DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SATURDAY);
            addLeg(host, "ist", "IST - Istanbul Airport", "par", "Paris", third);
            host.tap("Done");
            host.tap("Search");
            String screen = host.describe();
            // each brand shows its difference from the leg's cheapest
            assertTrue(screen, screen.contains("text: TK1981") && screen.contains("text: 08:05_12:00")
                    && screen.contains("text: +0.00 EUR"));
            assertFalse(screen, screen.contains("TK1823"));
            pickLeg(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1982") && !screen.contains("TK1981"));
            pickLeg(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1823") && !screen.contains("TK1982"));
            // the last leg's list offers the whole trip's best price, filled into its label
            assertTrue(screen, Pattern.compile("text: Multicity best price text [0-9.]+ EUR$", Pattern.MULTILINE).matcher(screen).find());
            pickLeg(host);
            // the trip's best fare and the last leg's difference from it: the three EcoFly fares with their taxes
            assertTrue(host.describe(), host.describe().contains("text: EUR 709.30"));
            addAdult(host, "Ada", "Demir");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            // the extra baggage offered for each of the three flights
            assertTrue(host.describe(), host.describe().contains("text: EUR 105.00"));
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRSummaryMultiCity.class.getName())
                    && screen.contains("text: ADA DEMIR") && screen.contains("text: EUR 709.30"));
            assertAllAnswered(host);
        }
    }

    /**
     * The stop-over: a trip from Istanbul itself can stop over on neither flight, and the app's not-available
     * page shows the backend's message; Ankara-Frankfurt, then Frankfurt-Izmir, can stop over in Istanbul (the
     * stop-over request answered from the timetable); the first flight picked with its nights, the search lists the
     * timetable's journeys by Istanbul with those nights between, then the second flight's, each priced on its own, up
     * to the summary of the whole trip.
     */
    @Test
    public void stopOver() throws Exception {
        try (AppHost host = openBooking()) {
            host.tap("MultiCity");
            host.tap("@id/frDashboard_tvStopover");
            host.tap("@id/frDashboard_llTo");
            host.type("@id/frAirportSelection_etSearch", "lon");
            host.tap("London");
            LocalDate first = LocalDate.now().plusDays(3);
            tapPickerDay(host, first);
            // Done with one flight adds the second, a stop-over trip's two
            host.tap("Done");
            host.tap("Select");
            host.type("@id/frAirportSelection_etSearch", "lon");
            host.tap("London");
            host.tap("Select");
            host.type("@id/frAirportSelection_etSearch", "ist");
            host.tap("IST - Istanbul Airport");
            tapPickerDay(host, first.plusDays(4));
            host.tap("Done");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Stopover not available")
                    && screen.contains("text: Neither flight of this trip can stop over in Istanbul."));
            host.tap("Done");
            host.tap("@id/frDashboard_tvStopover");
            host.tap("@id/frDashboard_llFrom");
            host.type("@id/frAirportSelection_etSearch", "esb");
            host.tap("Ankara");
            host.tap("@id/frDashboard_llTo");
            host.type("@id/frAirportSelection_etSearch", "fra");
            host.tap("Frankfurt");
            LocalDate out = next(first, DayOfWeek.THURSDAY);
            tapPickerDay(host, out);
            host.tap("Done");
            host.tap("Select");
            host.type("@id/frAirportSelection_etSearch", "fra");
            host.tap("Frankfurt");
            host.tap("Select");
            host.type("@id/frAirportSelection_etSearch", "adb");
            host.tap("Izmir");
            tapPickerDay(host, next(out.plusDays(4), DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY));
            host.tap("Done");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRStopOverDetails.class.getName())
                    && screen.contains("text: ESB") && screen.contains("text: FRA"));
            // the flight picked, its nights counted up to the most the backend allows
            host.tap("@id/cbItem");
            for (int i = 0; i < 3; i++) {
                host.tap("@id/frStopOver_imPlus");
            }
            assertEquals("3", ((TextView) host.current().findViewById(R.id.frStopOver_tvCount)).getText().toString());
            host.tap("Done");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRPassengerCountSelection.class.getName())
                    && screen.contains("text: Select passenger"));
            host.tap("Search");
            // the first flight by Istanbul, staying there the three nights: on from it on the Sunday (the same day's
            // connection would be TK1591)
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRInternationalFlightSearch.class.getName())
                    && screen.contains("text: TK2121_TK1587") && screen.contains("text: 12:10_10:40")
                    && screen.contains("text: EUR 288.80"));
            pickFirstFlight(host);
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK1588_TK2310") && screen.contains("text: EUR 291.00"));
            pickFirstFlight(host);
            addAdult(host, "Ada", "Demir");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRSummaryMultiCity.class.getName())
                    && screen.contains("text: ADA DEMIR") && screen.contains("text: EUR 579.80"));
            assertEquals("3", ((TextView) host.current().findViewById(R.id.frSummaryMultiCity_tvDateDay)).getText().toString());
            assertAllAnswered(host);
        }
    }

    /**
     * A new passenger from the form of the pick-passenger page; a name with a digit is refused with the app's
     * message, the corrected one is listed and carried on to the contact page.
     */
    @Test
    public void passengers() throws Exception {
        try (AppHost host = openBooking()) {
            searchRoundTrip(host);
            pickFirstFlight(host);
            pickFirstFlight(host);
            host.tap("Add new passengers");
            host.type("@id/frAddNewPassenger_etAddName", "Ada1");
            host.tap("Add passenger");
            assertTrue(host.describe(), host.describe().contains("text: Check your information"));
            host.back();
            addAdult(host, "Selin", "Kaya");
            assertTrue(host.describe(), host.describe().contains("text: SELIN KAYA"));
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Add contact info") && screen.contains("text: SELIN KAYA"));
            assertAllAnswered(host);
        }
    }

    /**
     * With two adults and a child, the child added in the child group (the third group) heads it as the first
     * child. Signed in, the child is saved with the member's companions with a flyer number (a child's discounted fare
     * needs one).
     */
    @Test
    public void aChildAddedInTheChildGroupIsHeadedAsTheFirstChild() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            MilesJobsTest.signIn(host, "123456789", "246810");
            host.tap("Cancel");
            host.tap("Booking");
            searchRoundTrip(host, "Adult Increase CD", "Child Increase CD");
            pickFirstFlight(host);
            pickFirstFlight(host);
            // the first adult's group closed and the child's opened: its "Add new passengers"
            host.tap("1. ADT");
            host.tap("1. Child");
            host.tap("Add new passengers");
            host.type("@id/frAddNewPassenger_etAddName", "Deniz");
            host.type("@id/frAddNewPassenger_etAddLastName", "Kaya");
            host.tap("Girl child");
            host.tap("@id/frAddNewPassenger_etAddDateOfBirth");
            host.tap("Ok");
            host.type("@id/frAddNewPassenger_etAddFlyerNumber", "987654321");
            host.tap("@id/frAddNewPassenger_cbSavePassenger");
            host.tap("@id/frAddNewPassenger_cbSaveMS");
            host.tap("Add passenger");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: DENIZ KAYA\ntext: 1. Child"));
            assertAllAnswered(host);
        }
    }

    /**
     * The contact page takes the passenger's e-mail and a phone number after the country code; the booking
     * is made in the backend and the extras it offers for the flights follow.
     */
    @Test
    public void contact() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: ada@example.com") && screen.contains("text: +90"));
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: Buy additional services"));
            assertAllAnswered(host);
        }
    }

    /**
     * The extra baggage offered for both flights (35 EUR a flight), a piece (45 EUR) chosen, the summary's
     * total with it, and a promo code of the data file taking 10% off the fares, the piece still counted in the total,
     * while an unknown one is refused.
     */
    @Test
    public void extrasAndSummary() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            assertTrue(host.describe(), host.describe().contains("text: EUR 70.00"));
            host.tap("@id/frAdditionalServices_cvBaggageContainer");
            host.tap("08:05");
            host.type("@id/itemExtraBaggage_etAmount", "1");
            host.tap("See price");
            host.tap("Add");
            host.tap("Continue");
            host.tap("@id/ancillary_cbTerms");
            host.tap("Continue");
            host.tap("Continue");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Book flight summary") && screen.contains("text: Total\ntext: EUR 531.80"));
            host.tap("@id/cvPromo_cbSelection");
            host.type("@id/dgPromoCode_etAddPromoCode", "NOSUCHCODE");
            host.tap("Confirm");
            assertTrue(host.describe(), host.describe().contains("This promo code is not valid."));
            host.tap("Ok");
            // one message, gone with its one Ok
            assertFalse(host.describe(), host.describe().contains("This promo code is not valid."));
            host.tap("@id/cvPromo_cbSelection");
            host.type("@id/dgPromoCode_etAddPromoCode", "WINTER10");
            host.tap("Confirm");
            // the fares of 486.80 less 38.80
            assertTrue(host.describe(), host.describe().contains("EUR 448.00"));
            host.tap("Confirm");
            assertTrue(host.describe(), host.describe().contains("text: Total\ntext: EUR 493.00"));
            assertAllAnswered(host);
        }
    }

    /**
     * A piece of extra baggage (45 EUR) on the first flight, added from the baggage card, is in the payment total,
     * and once paid is kept in the new booking.
     */
    @Test
    public void extraBaggageToPayment() throws Exception {
        try (AppHost host = openBooking()) {
            toContact(host, "Ada", "Demir");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            addBaggagePiece(host);
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Pick payment method") && screen.contains("text: EUR 531.80"));
            // paid by card, the piece is kept in the new booking: its baggage page shows it beside the free one
            host.waitFor("text: Credit card");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("@id/agree_cbRule");
            host.tap("Agree");
            java.util.regex.Matcher pnr = java.util.regex.Pattern.compile("text: ([A-Z0-9]{6})$", java.util.regex.Pattern.MULTILINE)
                    .matcher(host.describe());
            assertTrue(host.describe(), pnr.find());
            host.tap("Ok");
            host.tap("Cancel");
            host.tap("Yes");
            MilesJobsTest.menu(host);
            host.tap("Menu buy extra baggage");
            host.tap("Check in with PNR");
            ManageBookingJobsTest.retrieve(host, pnr.group(1), "Demir");
            host.tap("08:05");
            assertTrue(host.describe(), host.describe().contains("text: ADA DEMIR\ntext: 1 23 kg\ntext: 1 23 kg"));
            assertAllAnswered(host);
        }
    }

    /**
     * From the dashboard: Ada Demir's round trip IST-London held free for 24 hours, on the hold's thank-you page; the
     * hold options of the data file are listed, and the fare rules must be ticked before anything is held.
     */
    private static void holdFree(AppHost host) {
        toContact(host, "Ada", "Demir");
        host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
        host.tap("Continue");
        host.tap("@id/frAdditionalServices_cvReservation");
        String screen = host.describe();
        assertTrue(screen, screen.contains("text: Hold for 24 hours, free") && screen.contains("text: Hold for 72 hours"));
        host.tap("@id/itemReservationOption_cbCheck");
        host.tap("Continue");
        host.tap("Continue");
        host.tap("Continue");
        host.tap("Agree");
        // the fare rules not ticked, nothing is held
        assertTrue(host.describe(), host.describe().contains("FRFareRulesDialog"));
        host.tap("@id/agree_cbRule");
        host.tap("Agree");
    }

    /**
     * On the extras page the hold offer lists the data file's hold options; the free one chosen, the summary
     * and the fare rules lead to the held booking, whose PNR is kept by the backend: manage booking finds it by PNR
     * and surname as held until the option's end, and pays it later by card, the booking ticketed, its hold time gone.
     */
    @Test
    public void holdAndPayLater() throws Exception {
        try (AppHost host = openBooking()) {
            holdFree(host);
            String until = java.time.LocalDateTime.now().plusHours(24)
                    .format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            String screen = host.describe();
            assertTrue(screen, screen.contains("FRReservationOptionThankYou") && screen.contains(until));
            String pnr = ((TextView) host.current().findViewById(R.id.layoutGenericThankYou_tvPnr)).getText().toString();
            host.tap("Done");
            host.tap("Menu nav button CD");
            host.tap("Menu manage flights");
            host.tap("Check in with PNR");
            host.type("@id/frDashboard_etPnr", pnr);
            host.type("@id/frDashboard_etSurname", "Demir");
            host.tap("Confirm");
            host.step("wait:3000");
            screen = host.describe();
            assertTrue(screen, screen.contains("FRReservationPayAndFly") && screen.contains("text: " + pnr)
                    && screen.contains("text: " + until));
            host.tap("@id/layoutGenericBottom_btnContinue");
            host.tap("Continue");
            host.tap("Continue");
            PaymentJobsTest.enterCard(host, "5400610000000001");
            host.tap("Agree");
            screen = host.describe();
            // paid: the booking has no hold time any more
            assertTrue(screen, screen.contains("FRManageBooking\ntext: Thank you") && !screen.contains("text: " + until));
            assertTrue(screen, java.util.regex.Pattern.compile("text: 235\\d{10}$", java.util.regex.Pattern.MULTILINE)
                    .matcher(screen).find());
            assertAllAnswered(host);
        }
    }

    /**
     * A brand that charges for a change (EcoFlex): the fare rules shown before a one-way trip to Frankfurt is
     * held list the brand's change fee, before departure.
     */
    @Test
    public void fareRulesListTheChangeFee() throws Exception {
        try (AppHost host = openBooking()) {
            host.tap("One way");
            route(host, "ist", "IST - Istanbul Airport", "fra", "Frankfurt");
            tapDay(host, LocalDate.now().plusDays(4));
            host.tap("Done");
            host.tap("Search");
            host.tap("See packages");
            host.tap("EcoFlex, Availability fare class MEU");
            host.tap("Continue");
            addAdult(host, "Ece", "Kaya");
            host.tap("Continue");
            host.type("@id/frAddContactInfo_etPhoneNumber", "5321234567");
            host.tap("Continue");
            host.tap("@id/frAdditionalServices_cvReservation");
            host.tap("@id/itemReservationOption_cbCheck");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Continue");
            host.tap("Agree");
            String screen = host.describe();
            assertTrue(screen, screen.contains("FRFareRulesDialog") && screen.contains("text: Before departure")
                    && screen.contains("text: EUR 50.00"));
        }
    }

    /**
     * The hold's thank-you page offers a hotel, its banner showing the destination's picture; the banner hands
     * the browser the backend's hotel link for the trip's destination and stay (from the outbound's day to the
     * return's) and the booking's adults; its car hire banner opens the car hire web page.
     */
    @Test
    public void hotelLink() throws Exception {
        try (AppHost host = openBooking()) {
            holdFree(host);
            host.tap("Book a hotel");
            android.content.Intent browser = browsed(host);
            LocalDate out = LocalDate.now().plusDays(3);
            assertTrue(host.describe(), browser != null);
            assertEquals("https://hotels.example/search?iata=LHR&checkin=" + out + "&checkout=" + out.plusDays(7)
                    + "&adults=1", browser.getDataString());
            // its car hire banner opens the car hire page for a booking
            host.tap("Rent a car");
            assertEquals("https://cars.carrier.example/en-tr/?from=booking", webPage(host, "Rent a car"));
            assertAllAnswered(host);
        }
    }

    /**
     * The holiday and car links of the left menu: the holiday packages' web address (for the app's language
     * and country, from the backend) is handed to the browser; the car hire page opens its own.
     */
    @Test
    public void carAndHolidayFromMenu() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            host.tap("Menu nav button CD");
            host.tap("Menu book a holiday");
            android.content.Intent browser = browsed(host);
            assertTrue(host.describe(), browser != null);
            assertEquals("https://holidays.carrier.example/en-tr/", browser.getDataString());
            MilesJobsTest.menu(host);
            host.tap("Menu book a car");
            assertEquals("https://cars.carrier.example/en-tr/?from=menu", webPage(host, "Rent a car"));
            assertAllAnswered(host);
        }
    }

    /** The address the web page (a dialog with the title) loads. */
    private static String webPage(AppHost host, String title) {
        assertTrue(host.describe(), host.describe().contains("dialog text: " + title));
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current())
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof com.weltatix.mobile.ui.common.FRWebPage) {
                return org.robolectric.Shadows.shadowOf((android.webkit.WebView) f.getView()
                        .findViewById(R.id.frHelpWebPage_wvWeb)).getLastLoadedUrl();
            }
        }
        throw new AssertionError("no web page:\n" + host.describe());
    }

    /** The last link the screen's activity handed to another app (the browser), which the host's steps pass over. */
    private static android.content.Intent browsed(AppHost host) {
        android.content.Intent last = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r;
             (r = org.robolectric.Shadows.shadowOf(host.current()).getNextStartedActivityForResult()) != null; ) {
            last = android.content.Intent.ACTION_VIEW.equals(r.intent.getAction()) ? r.intent : last;
        }
        return last;
    }

    /**
     * From the left menu: the hotel form's city, stay and adults give the backend's hotel link, handed to the
     * browser; a stay of one day only (check-in tapped alone) is refused with the message the app shows.
     */
    @Test
    public void hotelFromMenu() throws Exception {
        try (AppHost host = new AppHost()) {
            host.setStepSettle(1500);
            host.launchToHome();
            host.tap("Menu nav button CD");
            host.tap("Menu book a hotel");
            host.tap("@id/frHotelDashboard_llTo");
            host.type("@id/frAirportSelection_etSearch", "lon");
            host.tap("LHR - Heathrow Airport");
            LocalDate in = LocalDate.now().plusDays(10);
            host.tap("@id/frHotelDashboard_llDates");
            tapPickerDay(host, R.id.frHotelDashboard_calendarPickerView, in);
            host.tap("@id/frDashboard_SearchHotelButton");
            assertTrue(host.describe(), host.describe().contains("Check-out must be at least one night after check-in."));
            host.tap("Ok");
            host.tap("@id/frHotelDashboard_llDates");
            tapPickerDay(host, R.id.frHotelDashboard_calendarPickerView, in.plusDays(4));
            host.tap("@id/frHotelDashboard_llPassenger");
            host.tap("@id/frHotelDashboard_ivPlusAdultRoom1");
            // tapped without the host's step, which takes the browser's intent off the queue
            host.current().findViewById(R.id.frDashboard_SearchHotelButton).performClick();
            host.settle(1500);
            android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.current().getApplication())
                    .peekNextStartedActivity();
            assertTrue(host.describe(), browser != null && android.content.Intent.ACTION_VIEW.equals(browser.getAction()));
            assertEquals("https://hotels.example/search?iata=LHR&checkin=" + in + "&checkout=" + in.plusDays(4)
                    + "&adults=2", browser.getDataString());
            assertAllAnswered(host);
        }
    }
}
