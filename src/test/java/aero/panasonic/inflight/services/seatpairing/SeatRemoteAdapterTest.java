/*
 * Sends a bookmark pull request through the seat remote adapter while no seat is paired and checks
 * that an error answer comes back. The seat pairing object is built through its non-public
 * constructor. sendRequest returns the answer as a string, and the 20000 ms test timeout fails the
 * test if no answer ever comes.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertTrue;

/** A sync request handed to the seat: the caller gets an answer, also when the seat answers at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeatRemoteAdapterTest {

    /**
     * The timeout turns a sendRequest that never returns into a test failure instead of a hang.
     */
    @Test(timeout = 20000)
    public void withNoSeatPairedTheCallerGetsTheError() throws Exception {
        // The Context constructor is not public, so it is looked up as a declared constructor and
        // made accessible.
        Constructor<SeatPairingV1> make = SeatPairingV1.class.getDeclaredConstructor(Context.class);
        make.setAccessible(true);
        SeatPairingV1 seatPairing = make.newInstance(RuntimeEnvironment.getApplication());
        SeatRemoteAdapter adapter = new SeatRemoteAdapter(seatPairing, RemoteSyncAdapterManager.GroupName.BOOKMARKS);
        Bundle request = new Bundle();
        // The bundle carries the method name, the transaction id to start from and the sync group,
        // as the adapter reads them.
        request.putString("methodname", "pullTransactions");
        request.putString("base_transaction_id", "0");
        request.putString("group_name", "bookmark");

        String response = adapter.sendRequest(request);

        // The response is also the failure message, so a missing "error" shows what came back.
        assertTrue(response, response.contains("error"));
    }
}
