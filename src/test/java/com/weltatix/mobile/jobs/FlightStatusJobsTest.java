/*
 * Drives the app inside Robolectric to check three things against the backend's timetable: flight
 * lookup by number, by route and by airport; following and unfollowing a flight; and the
 * home-screen widgets. Each test starts the app through CheckinJobsTest.start, either directly or
 * through flightStatus, which also opens the status screen from the side menu. The host is closed
 * by try-with-resources, and AppHost.endProcess is called after every test. Screens are checked by
 * searching the text that describe() returns. Most tests end by asserting that the backend
 * received no request it could not answer.
 */
package com.weltatix.mobile.jobs;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus;
import com.weltatix.mobile.ui.flightstatus.FRFlightDetail;
import com.weltatix.mobile.ui.flightstatus.FRObservedFlightList;
import com.weltatix.mobile.ui.flightstatus.FRStatusList;
import com.weltatix.mobile.widget.THYFlightStatusWidgetMedium;
import com.weltatix.mobile.widget.THYFlightStatusWidgetSmall;
import com.weltatix.mobile.widget.THYLastFlightWidgetLarge;
import com.weltatix.mobile.widget.THYLastFlightWidgetMedium;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Flight status, tracking and the home-screen widgets, on the stand-in backend's timetable.
 * The flight status screen is opened from the left menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusJobsTest {

    /**
     * Runs after every test, pass or fail, once the try-with-resources block in the test has
     * already closed its host.
     */
    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /**
     * Starts the app through the check-in tests' start helper, opens the side menu and picks the
     * flight status entry. If another activity is on top, the assertion fails with the whole
     * screen description as its message. Callers own the returned host and must close it.
     */
    static AppHost flightStatus() throws Exception {
        AppHost host = CheckinJobsTest.start();
        host.tap("Menu nav button CD");
        host.tap("Menu flight status");
        assertEquals(host.describe(), ACFlightStatus.class, host.current().getClass());
        return host;
    }

    @Test
    public void statusByNumberRouteAndAirportFromTheTimetable() throws Exception {
        // The search is tried in turn with an empty number, an unknown number and a known one.
        // Each result screen is left with back before the next kind of search is made from the
        // same form.
        try (AppHost host = flightStatus()) {
            host.tap("@id/frStatusSelection_btnSearch");
            // With the number field empty, the search is refused with this toast rather than a
            // dialog.
            assertEquals("Flight status alert flight no empty", CheckinJobsTest.toast());
            host.type("@id/frFlightNumber_etFlightNumber", "9999");
            host.tap("@id/frStatusSelection_btnSearch");
            // The message names the searched day as day-month-year with dashes, so the expected
            // text is built from today's date at run time.
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            // The TK prefix appears in front of the typed digits 9999. Ok closes the dialog so
            // that the form can be used again.
            assertTrue(host.describe(), host.describe().contains("dialog text: There is no flight TK9999 on " + today + "."));
            host.tap("Ok");

            // 1981 is a flight in the timetable, so this search opens the detail fragment rather
            // than a dialog, and the detail names Heathrow Airport.
            host.type("@id/frFlightNumber_etFlightNumber", "1981");
            host.tap("@id/frStatusSelection_btnSearch");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRFlightDetail.class.getName()));
            assertTrue(screen, screen.contains("text: TK 1981"));
            assertTrue(screen, screen.contains("text: Heathrow Airport"));
            host.back();

            // A route search: the departure is tapped straight from the airport list, while the
            // arrival is first narrowed by typing its code. The result is the status list
            // fragment, which must hold TK 2310.
            host.tap("@id/frStatusSelection_tvRoute");
            host.tap("@id/frRoute_llFrom");
            host.tap("IST - Istanbul Airport");
            host.tap("@id/frRoute_llTo");
            host.type("@id/frAirportSelection_etSearch", "ADB");
            host.tap("ADB - Adnan Menderes Airport");
            host.tap("@id/frStatusSelection_btnSearch");
            screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRStatusList.class.getName()));
            assertTrue(screen, screen.contains("text: TK 2310"));
            host.back();

            // An airport search fills only the departure side; the list must hold TK 2121 and name
            // the chosen airport.
            host.tap("@id/frStatusSelection_tvAirport");
            host.tap("@id/frAirport_llFrom");
            host.type("@id/frAirportSelection_etSearch", "ESB");
            host.tap("ESB - Esenboga Airport");
            host.tap("@id/frStatusSelection_btnSearch");
            screen = host.describe();
            assertTrue(screen, screen.contains("text: TK 2121"));
            assertTrue(screen, screen.contains("text: Esenboga Airport"));
            // The list of unanswered requests is the failure message, so a failure names each call
            // the backend had no answer for; a size of zero means every request on this path was
            // answered.
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void tracksAFlightAndStopsTrackingIt() throws Exception {
        try (AppHost host = flightStatus()) {
            // 2120 is searched by number and followed from its detail screen. The confirming
            // dialog carries today's date in the same day-month-year form.
            host.type("@id/frFlightNumber_etFlightNumber", "2120");
            host.tap("@id/frStatusSelection_btnSearch");
            host.tap("Start observing");
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            assertTrue(host.describe(), host.describe().contains("dialog text: You follow TK2120 " + today + "."));
            host.tap("Ok");
            host.back();
            // Back on the form, the observed-flights button counts the one flight followed.
            assertTrue(host.describe(), host.describe().contains("text: Observed flights (1)"));

            // The observed list must hold the flight just followed. Tapping its row and removing
            // it leaves none, as the dialog then says.
            host.tap("@id/frStatusSelection_btnObserved");
            String screen = host.describe();
            assertTrue(screen, screen.contains("fragment: " + FRObservedFlightList.class.getName()));
            assertTrue(screen, screen.contains("text: TK2120"));
            host.tap("TK2120");
            host.tap("Remove observe");
            assertTrue(host.describe(), host.describe().contains("dialog text: You follow no flight."));
            host.tap("Ok");
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    @Test
    public void widgetsShowTheSavedFlightAndItsStatus() throws Exception {
        try (AppHost host = CheckinJobsTest.start()) {
            // The four widget kinds under test. Each is asked for once before the booking is
            // retrieved, and they are read back in the same order afterwards.
            List<Class<?>> placed = List.of(THYLastFlightWidgetMedium.class, THYLastFlightWidgetLarge.class,
                    THYFlightStatusWidgetMedium.class, THYFlightStatusWidgetSmall.class);
            for (Class<?> widget : placed) {
                host.widget(widget.getSimpleName());
            }
            // A booking is retrieved through check-in with save-on-device switched on, which gives
            // the widgets a saved flight to show. The two backs leave the check-in screens.
            host.tap("@id/acMain_btnCheckin");
            host.type("@id/frPnr_etPnr", "LN8W3K");
            host.type("@id/frPnr_etSurname", "Kaya");
            host.tap("@id/frPnr_scSaveOnDevice");
            host.tap("@id/frPnr_btnConfirm");
            host.back();
            host.back();

            // Insertion-ordered and keyed by widget class, so that the class-specific checks below
            // can pick out one widget's text.
            Map<Class<?>, String> widgets = new LinkedHashMap<>();
            for (Class<?> widget : placed) {
                String shown = host.widget(widget.getSimpleName());
                widgets.put(widget, shown);
                // Every widget must show the saved flight TK 1981 and its arrival code LHR. The
                // message names the widget and its text.
                assertTrue(widget.getSimpleName() + ": " + shown, shown.contains("TK 1981"));
                assertTrue(widget.getSimpleName() + ": " + shown, shown.contains("LHR"));
            }
            // Only the medium last-flight widget is checked for the check-in action, and only the
            // small status widget for the on-time status.
            assertTrue(widgets.get(THYLastFlightWidgetMedium.class), widgets.get(THYLastFlightWidgetMedium.class).contains("Check in"));
            assertTrue(widgets.get(THYFlightStatusWidgetSmall.class), widgets.get(THYFlightStatusWidgetSmall.class).contains("On time"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }

    /**
     * The system's half-hourly update (a new receiver, no extras) within the 30 minutes in which the widget asks the
     * backend no more: the check-in widget still shows the saved flight.
     */
    @Test
    public void lastFlightWidgetKeepsTheFlightOnTheSystemsUpdate() throws Exception {
        try (AppHost host = CheckinJobsTest.start()) {
            // Only this widget is asked for, before the booking is retrieved with save-on-device
            // on.
            host.widget("THYLastFlightWidgetMedium");
            host.tap("@id/acMain_btnCheckin");
            host.type("@id/frPnr_etPnr", "LN8W3K");
            host.type("@id/frPnr_etSurname", "Kaya");
            host.tap("@id/frPnr_scSaveOnDevice");
            host.tap("@id/frPnr_btnConfirm");
            // Read straight after confirm, without leaving check-in: the widget must already show
            // the flight.
            String shown = host.widget("THYLastFlightWidgetMedium");
            assertTrue(shown, shown.contains("TK 1981"));
            Context app = RuntimeEnvironment.getApplication();
            // The ids of the instances bound to this provider class, so that the broadcast is
            // aimed at exactly those.
            int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(
                    new ComponentName(app, THYLastFlightWidgetMedium.class));
            // An explicit update broadcast sent to the widget's receiver, carrying only the ids
            // extra. After it has been handled, the widget must still show both TK 1981 and LHR.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(app, THYLastFlightWidgetMedium.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            shown = host.widget("THYLastFlightWidgetMedium");
            assertTrue(shown, shown.contains("TK 1981") && shown.contains("LHR"));
        }
    }

    /**
     * A booking placed hours from now on a route the timetable flies on some weekdays only (PK6F2A, Istanbul
     * to Frankfurt): whatever today is, its flight is one the timetable flies that day, so the status widgets show it.
     */
    @Test
    public void widgetsShowABookingOnARouteNotFlownDaily() throws Exception {
        try (AppHost host = CheckinJobsTest.start()) {
            // Only the two status widgets are placed here; the last-flight widgets play no part in
            // this test.
            List<Class<?>> placed = List.of(THYFlightStatusWidgetMedium.class, THYFlightStatusWidgetSmall.class);
            for (Class<?> widget : placed) {
                host.widget(widget.getSimpleName());
            }
            host.tap("@id/acMain_btnCheckin");
            host.type("@id/frPnr_etPnr", "PK6F2A");
            host.type("@id/frPnr_etSurname", "Koc");
            host.tap("@id/frPnr_scSaveOnDevice");
            host.tap("@id/frPnr_btnConfirm");
            host.back();
            host.back();

            // Each status widget must show TK 15 to FRA with an on-time status, whatever the
            // weekday of the run.
            for (Class<?> widget : placed) {
                String shown = host.widget(widget.getSimpleName());
                assertTrue(widget.getSimpleName() + ": " + shown, shown.contains("TK 15") && shown.contains("FRA")
                        && shown.contains("On time"));
            }
        }
    }
}
