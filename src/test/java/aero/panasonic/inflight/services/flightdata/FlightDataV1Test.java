/*
 * Reads the Mach number back through the flight data service after setting it on the service's
 * private controller. Both data services are removed first, so no real reading can overwrite the
 * value the test sets.
 */
package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.service.IfeDataService;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The flight data service's readings, as its controller holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlightDataV1Test {

    @Test
    public void theMachNumberKeepsItsFraction() throws Exception {
        // no data service answers here: the reading is the test's
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, IfeDataService.class));
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, IfeService.class));
        // The listener does nothing, because this test never waits for data.
        FlightDataV1 flightData = new FlightDataV1(app, new FlightDataV1.FlightDataReadyListener() {
            @Override
            public void onFlightDataReady(FlightDataV1 fdsService) {
            }

            @Override
            public void onFlightDataError(FlightDataV1 fdsService) {
            }
        });
        // The controller is a private field, reached by reflection so the reading can be set on it
        // directly.
        Field field = FlightDataV1.class.getDeclaredField("controller");
        field.setAccessible(true);
        FlightDataController controller = (FlightDataController) field.get(flightData);
        controller.setMach(0.85);
        try {
            // An exact delta of 0: a value cut down to an integer, 0, would fail.
            assertEquals(0.85, flightData.getFlightdataMach(), 0);
        } finally {
            // onStop runs in finally so the controller is stopped even when the assertion fails.
            controller.onStop();
        }
    }
}
