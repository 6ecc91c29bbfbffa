/*
 * Feeds raw flight data responses through the parse thread and records what the ready listener is
 * told. Before each test, both data services are removed from the package manager, so the
 * controller can bind to neither and every response comes from the test. parse runs the thread's
 * body on the test thread and then idles the main looper, so callbacks posted to it reach the
 * listener before the assertions.
 */
package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.service.IfeDataService;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One flight data response as the parse thread hands it to the controller and its ready listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlightDataParseThreadTest {

    /**
     * Listener calls in the order they arrive, as "error" or "ready".
     */
    private final List<String> told = new ArrayList<>();
    private FlightDataController controller;

    @Before
    public void controllerWithoutService() {
        // no data service answers here: the responses come from the test alone
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, IfeDataService.class));
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, IfeService.class));
        controller = new FlightDataController(app, new FlightDataController.FlightDataReadyListener() {
            @Override
            public void onFlightDataError() {
                told.add("error");
            }

            @Override
            public void onFlightDataReady() {
                told.add("ready");
            }
        });
    }

    @After
    public void stop() {
        // Stops the controller after each test so its state and bindings do not carry over.
        controller.onStop();
    }

    private void parse(String response) {
        // run() is called directly instead of start(), so parsing finishes before the looper is
        // idled.
        new FlightDataParseThread(new FlightDataCallbackStub(controller), response).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aResponseThatIsNotJsonIsToldAsAnErrorOnly() {
        // A gateway error page is not JSON, so it should bring exactly one "error" and no "ready".
        parse("<html><body>502 Bad Gateway</body></html>");
        assertEquals(Collections.singletonList("error"), told);
    }

    @Test
    public void theMachNumberIsReadWithItsFraction() {
        parse("{\"flight_speed_mach\": 0.85, \"flight_number\": \"TK1\"}");
        // The delta of 0 makes the comparison exact: reading 0.85 as an integer would give 0 and
        // fail.
        assertEquals(0.85, controller.getMach(), 0);
        assertEquals(Collections.singletonList("ready"), told);
    }
}
