/*
 * Checks that a string request failing for lack of a connection reports
 * DATA_ERROR_NO_CONNECTION_ERROR's id to the client registered under the request's client id. The
 * test starts IfeDataService, registers a metadata callback for client 7, attaches a DataRequest
 * carrying that same 7 to a GET request, then hands the request a NoConnectionError directly. The
 * callback may run on another thread, so the id comes back through a one-element array and a latch
 * counted down once.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Application;
import android.os.Bundle;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The error a failed request reports to the client that sent it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObfuscatedStringRequestTest {

    @Test
    public void aRequestMadeWithoutAConnectionReportsNoConnection() throws Exception {
        // Creates the service under Robolectric before its static callback list is used.
        Robolectric.setupService(IfeDataService.class);
        // -1 means no error has arrived yet; the array lets the anonymous callback write the
        // value.
        final int[] errorId = {-1};
        final CountDownLatch reported = new CountDownLatch(1);
        // Registered under 7, the same client id the DataRequest below carries, so this callback
        // is the one the error should reach.
        IfeDataService.getMetadataCallbackList().setCallback(7, new IMetadataCallback.Stub() {
            @Override
            public void onMetadataError(String requestId, int id, String errorMsg) {
                errorId[0] = id;
                reported.countDown();
            }

            @Override
            public void onMetadataSuccess(String requestId, Bundle response) {
            }
        });
        String url = "https://127.0.0.1/inflight/metadata/v1/media-metadata";
        ObfuscatedStringRequest request = new ObfuscatedStringRequest(Request.Method.GET, url, null, null);
        request.setRequest(new DataRequest(7, "media-1", RequestType.REQUEST_MEDIA_METADATA,
                ServiceType.SERVICE_METADATA, url, "", null));

        // Called directly, as the network layer would on failure, so the loopback URL is never
        // actually fetched.
        request.deliverError(new NoConnectionError());

        // Fails instead of hanging if no error is reported within 10 seconds.
        assertTrue(reported.await(10, TimeUnit.SECONDS));
        // The NoConnectionError must come out as the no-connection error id.
        assertEquals(DataError.DATA_ERROR_NO_CONNECTION_ERROR.getErrorId(), errorId[0]);
    }
}
