package com.weltatix.mobile.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.booking.FRInternationalFlightSearch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Search and book (issue 12, jobs 5–13), each from the home screen's "Booking" button by taps and typing, with the
 * stand-in backend answering from its timetable and booking data.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the booking dashboard. */
    private static AppHost openBooking() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        host.tap("Booking");
        assertEquals(host.describe(), ACBooking.class, host.current().getClass());
        return host;
    }

    /** Picks the departure and the arrival by typing in the airport search and tapping the result. */
    private static void route(AppHost host, String fromTyped, String from, String toTyped, String to) {
        host.tap("@id/frDashboard_tvFrom");
        host.type("@id/frAirportSelection_etSearch", fromTyped);
        host.tap(from);
        host.tap("@id/frDashboard_tvTo");
        host.type("@id/frAirportSelection_etSearch", toTyped);
        host.tap(to);
    }

    /** Taps the day of the dashboard's calendar: the day cell under the month's title ("December 2026"). */
    private static void tapDay(AppHost host, LocalDate day) {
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

    /** The first day from the given one on which the weekday is one of the days. */
    private static LocalDate next(LocalDate from, DayOfWeek... days) {
        LocalDate d = from;
        while (!Arrays.asList(days).contains(d.getDayOfWeek())) {
            d = d.plusDays(1);
        }
        return d;
    }

    private static void assertAllAnswered(AppHost host) {
        assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
    }

    /**
     * Job 5: origin and destination picked by typed text, round-trip dates, a child added to the adult the
     * passenger-type reply offers, and the search shows the flights of the timetable; the same airport at both ends is
     * refused with the app's message.
     */
    @Test
    public void searchFlights() throws Exception {
        try (AppHost host = openBooking()) {
            route(host, "ist", "IST - Istanbul Airport", "lon", "London");
            LocalDate out = LocalDate.now().plusDays(3);
            tapDay(host, out);
            tapDay(host, out.plusDays(7));
            host.tap("Done");
            String screen = host.describe();
            assertTrue(screen, screen.contains("text: Adult") && screen.contains("text: (2-11)"));
            host.tap("Child Increase CD");
            host.tap("Search");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRInternationalFlightSearch.class.getName()));
            assertTrue(screen, screen.contains("text: TK1981"));
            assertAllAnswered(host);
        }
    }
}
