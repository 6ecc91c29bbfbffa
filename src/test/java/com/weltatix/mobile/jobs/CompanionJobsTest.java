package com.weltatix.mobile.jobs;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.companion.CompanionActivity;
import com.weltatix.mobile.R;
import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-flight companion, from the left menu's in-flight entry, with the seat-back stand-in
 * (stubs/seatback) as the aircraft's server: its data file's seat 23A pairs with the code 4817. After
 * browseLaunchAndControlMedia the companion started again in the same JVM shows an empty home (state kept in the JVM,
 * not yet found); in JUnit's order of these names it runs last.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The started app, past the first-start pages, opens the companion from the left menu's in-flight entry. */
    private static void openCompanion(AppHost host) throws Exception {
        host.setStepSettle(1500);
        host.launchToHome();
        host.tap("Menu nav button CD");
        host.tap("IFE menu title");
        host.step("wait:3000");
        // on a loaded machine the companion's first frame may come later still
        host.waitFor("compose: ");
        assertEquals(host.describe(), CompanionActivity.class, host.current().getClass());
    }

    /** Pairs the phone with the seat from the companion's top bar, with the seat's code. */
    private static void pair(AppHost host) {
        host.tap("Pair seatback");
        host.type("@focused", "4817");
        host.tap("Companion no");
    }

    /** The screen's Compose texts, one a line. */
    private static String screen(AppHost host) {
        return host.describe();
    }

    /** The app finds the seat-back server, a wrong code shows the app's message, the seat's code pairs, unpair. */
    @Test
    public void connectAndPair() throws Exception {
        try (AppHost host = new AppHost()) {
            openCompanion(host);
            host.tap("Pair seatback");
            host.type("@focused", "1234");
            assertTrue(host.describe(), host.describe().contains("compose: Pairing failed"));
            assertFalse(host.seatback().seat().get("paired").getAsBoolean());

            host.tap("Try again");
            host.type("@focused", "4817");
            assertTrue(host.describe(), host.describe().contains("compose: Pair seatback sync favorites title"));
            assertTrue(host.seatback().seat().get("paired").getAsBoolean());
            host.tap("Companion no");

            host.tap("Pair seatback");
            assertTrue(host.describe(), host.describe().contains("compose: Unpair seatback"));
            host.tap("Companion yes");
            assertFalse(host.seatback().seat().get("paired").getAsBoolean());
            host.tap("Pair seatback");
            assertTrue(host.describe(), host.describe().contains("compose: Pair seatback description"));
            assertEquals(host.seatback().unanswered().toString(), 0, host.seatback().unanswered().size());
        }
    }

    /**
     * The home and the music page list the data file's films and albums; a film's page launches it on the
     * seat, whose player the mini player then shows and pauses; an album's track plays on the seat from its queue, and
     * next, volume and seek reach the seat's player.
     */
    @Test
    public void browseLaunchAndControlMedia() throws Exception {
        try (AppHost host = new AppHost()) {
            openCompanion(host);
            pair(host);
            String home = screen(host);
            assertTrue(home, home.contains("compose: Movies") && home.contains("compose: Music"));
            assertTrue(home, home.contains("compose: Harbour Lights 1h 44m"));

            host.tap("Harbour Lights");
            assertTrue(screen(host), screen(host).contains("compose: Mert Alkan"));
            host.tap("Watch movie");
            host.tap("Okay");
            assertEquals("movie-1002", host.seatback().seat().get("playing").getAsString());
            host.waitFor("compose: Harbour Lights 01:4");
            assertTrue(screen(host), screen(host).contains("compose: Harbour Lights 01:4"));
            host.tap("Pause accessibility label");
            assertFalse(host.seatback().seat().get("isPlaying").getAsBoolean());
            // paused, the mini player keeps the time the film had reached, not its start
            assertTrue(host.seatback().seat().get("position").getAsInt() > 0);
            assertFalse(screen(host), screen(host).contains("compose: Harbour Lights 01:44:00"));
            assertTrue(screen(host), screen(host).contains("compose: Play accessibility label"));

            host.back();
            host.tap("Music");
            assertTrue(screen(host), screen(host).contains("compose: Long Road East Deniz Ekin"));
            host.tap("Coastline");
            host.tap("Morning Tide");
            assertEquals("track-2101", host.seatback().seat().get("playing").getAsString());
            host.tap("Morning Tide 03");
            host.tap("Next accessibility label");
            assertEquals("track-2102", host.seatback().seat().get("playing").getAsString());
            host.type("Volume bar accessibility label", "70");
            host.type("Seek bar accessibility label", "60");
            assertEquals(70, host.seatback().seat().get("volume").getAsInt());
            // the track plays on from the position sought
            int position = host.seatback().seat().get("position").getAsInt();
            assertTrue("position " + position, position >= 60 && position < 70);
            assertTrue(screen(host), screen(host).contains("compose: Blue Hour"));
            assertEquals(host.seatback().unanswered().toString(), 0, host.seatback().unanswered().size());
        }
    }

    /**
     * Parental control: the settings' parental control takes a new PIN and a rating, and the movies page then
     * lists only the data file's films up to that rating; the PIN is asked again, a wrong one shows the app's message,
     * the right one opens the ratings, and a lower rating hides one film more.
     */
    @Test
    public void parentalControlPin() throws Exception {
        try (AppHost host = new AppHost()) {
            openCompanion(host);
            pair(host);
            host.tap("Categories");
            host.tap("Settings");
            host.tap("Parental control");
            host.type("@focused", "2468");
            host.tap("Save");
            host.tap("Parental control");
            host.tap("PG Child mode");
            host.tap("Save");
            host.tap("Categories");
            host.tap("Movies");
            String movies = screen(host);
            assertTrue(movies, movies.contains("compose: Harbour Lights") && movies.contains("compose: Lost Luggage"));
            assertFalse(movies, movies.contains("The Long Crossing"));

            host.back();
            host.tap("Categories");
            host.tap("Settings");
            host.tap("Parental control");
            host.type("@focused", "1357");
            assertTrue(screen(host), screen(host).contains("compose: Check password description"));
            assertFalse(screen(host), screen(host).contains("compose: PG Child mode"));
            host.tap("Okay");
            host.type("@focused", "2468");
            host.tap("G General audience");
            host.tap("Save");
            host.tap("Categories");
            host.tap("Movies");
            movies = screen(host);
            assertTrue(movies, movies.contains("compose: Lost Luggage") && !movies.contains("Harbour Lights"));
            assertEquals(host.seatback().unanswered().toString(), 0, host.seatback().unanswered().size());
        }
    }

    /**
     * The flight widget shows the seat-back's flight; the categories lead to the weather of the destination,
     * the news with an article's text, and the flight map of the flight's current map.
     */
    @Test
    public void flightInfoAndExtras() throws Exception {
        try (AppHost host = new AppHost()) {
            openCompanion(host);
            assertTrue(screen(host), screen(host).contains("compose: IST LHR"));
            host.tap("IST LHR");
            assertTrue(screen(host), screen(host).contains("compose: TK1981"));

            host.tap("Categories");
            host.tap("Weather");
            String weather = screen(host);
            assertTrue(weather, weather.contains("compose: London") && weather.contains("compose: 9°"));
            host.back();

            host.tap("Categories");
            host.tap("News");
            assertTrue(screen(host), screen(host).contains("compose: Harbour city opens floating park"));
            host.tap("Night trains return to the Alps");
            assertTrue(screen(host), screen(host).contains("text: Operators brought back sleeper carriages"));
            host.back();
            host.back();

            host.tap("Categories");
            host.tap("Flight map");
            String map = screen(host);
            assertTrue(map, map.contains("compose: Flight map") && !map.contains("Result not found"));
            assertEquals(host.seatback().unanswered().toString(), 0, host.seatback().unanswered().size());
        }
    }

    /**
     * Add-flight on the ground: off the aircraft the home offers to add a flight. The airports and the flight
     * numbers offered are the routes of the seat-back stand-in's data file (its ground server), each step narrowed by
     * the one before; an airport the routes do not have finds nothing. The flight added is the one the home shows.
     */
    @Test
    public void addFlightInGroundMode() throws Exception {
        try (AppHost host = new AppHost()) {
            host.seatback().leaveAircraft();
            openCompanion(host);
            host.waitFor("compose: Add flight");
            host.tap("Add flight");
            host.tap("Calendar pattern");
            host.tap("OK");
            host.tap("Select city");
            String from = screen(host);
            assertTrue(from, from.contains("compose: Ankara ESB") && from.contains("compose: Istanbul IST"));
            assertFalse(from, from.contains("Paris"));
            host.tap("Search");
            host.type("@focused", "Rome");
            assertTrue(screen(host), screen(host).contains("compose: Result not found"));
            host.type("@focused", "Ist");
            host.tap("Istanbul IST");

            host.tap("Select city");
            String to = screen(host);
            assertTrue(to, to.contains("compose: London LHR") && to.contains("compose: Paris CDG"));
            assertFalse(to, to.contains("Ankara"));
            host.tap("London LHR");
            host.tap("TK");
            String numbers = screen(host);
            assertTrue(numbers, numbers.contains("compose: TK1979") && numbers.contains("compose: TK1985"));
            assertFalse(numbers, numbers.contains("TK1821"));
            host.tap("TK1985");
            host.tap("Add flight");
            String home = screen(host);
            assertTrue(home, home.contains("compose: IST LHR") && !home.contains("Add flight"));
            host.tap("IST LHR");
            assertTrue(screen(host), screen(host).contains("compose: TK1985"));
            assertEquals(host.seatback().unanswered().toString(), 0, host.seatback().unanswered().size());
        }
    }

    /** The in-flight entertainment's store page, recreated by the system (a rotation), keeps its titled tabs. */
    @Test
    public void ifeStorePageRecreatedKeepsItsTabs() throws Exception {
        try (AppHost host = new AppHost()) {
            host.launchToHome();
            Activity ife = host.open("com.weltatix.mobile.ui.ife.ACIfe", java.util.Map.of());
            // the system makes it again from its saved state (a rotation, or the process restored)
            Bundle state = new Bundle();
            ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(ife), "controller")).saveInstanceState(state);
            TabLayout tabs = Robolectric.buildActivity(ife.getClass(), ife.getIntent()).setup(state).get()
                    .findViewById(R.id.tabs);
            assertEquals(2, tabs.getTabCount());
            assertEquals("IFE install app page header", String.valueOf(tabs.getTabAt(0).getText()));
        }
    }
}
