/*
 * Subscribes one map image client under a refId, unsubscribes that refId, and checks that the
 * client is told once and that the manager keeps no registered callbacks.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The map image clients a refId names: told when their unsubscribe is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastMapCallbackManagerTest {

    @Test
    public void theClientIsToldItsUnsubscribeIsDone() {
        // A one-element array lets the anonymous callback add to a count the test can read
        // afterwards.
        final int[] done = {0};
        IFlightMapImageEventCallback client = new IFlightMapImageEventCallback.Stub() {
            @Override
            public void onFlightMapImageAvailableResolutionUpdate(String imageResolution) {
            }

            @Override
            public void onUnsuscribeDone() {
                done[0]++;
            }

            @Override
            public void onActivateDone() {
            }

            @Override
            public void onDeactivateDone() {
            }
        };
        BroadcastMapCallbackManager manager = new BroadcastMapCallbackManager();
        // The refId 7 is the key used again when unsubscribing.
        manager.subscribe(7, client);

        manager.unsubscribe(7);

        assertEquals(1, done[0]);
        // A count of zero shows the unsubscribe also removed the client from the manager's
        // callback list.
        assertEquals(0, manager.mCallbacks.getRegisteredCallbackCount());
    }
}
