/*
 * Checks that ad impressions logged before the data service connects are delivered once each, in
 * order, even after a disconnect and reconnect. A context wrapper records each bind request
 * instead of connecting, so the test decides when onServiceConnected runs and feeds it a local
 * binder. That binder hands out a fake ad logger that appends each ad id to a shared list. Because
 * the controller calls the fake from its own thread, every access to the list synchronizes on the
 * list itself, and waitFor polls it until enough ids have arrived.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Impressions logged while the data service is away reach it once it connects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoggerControllerTest {

    /**
     * Written by the fake service on the controller's thread and read by the test thread; both
     * sides synchronize on this list.
     */
    private final List<String> logged = new ArrayList<>();

    @Test
    public void aQueuedImpressionIsSentOnceThoughTheServiceReconnects() {
        final Application app = RuntimeEnvironment.getApplication();
        final List<ServiceConnection> bound = new ArrayList<>();
        // the data service connects only when this test says so
        Context context = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                // Returning the wrapper itself means binds made through the application context
                // still reach the overridden bindService.
                return this;
            }

            @Override
            public boolean bindService(Intent service, ServiceConnection connection, int flags) {
                // Returning true reports the bind as started, but nothing connects until the test
                // calls the recorded connection.
                bound.add(connection);
                return true;
            }

            @Override
            public void unbindService(ServiceConnection connection) {
            }
        };
        AdLoggerController controller = new AdLoggerController(context);
        // Logged before any connection exists, so the impression has to wait in the controller's
        // queue.
        controller.logImpression(new AdvertisementItem("ad-1", "home/top", "media", "Film", "en"));

        ServiceConnection connection = bound.get(0);
        ComponentName name = new ComponentName(app, "IfeDataService");
        // The first connection sends the queued impression ad-1.
        connection.onServiceConnected(name, dataService());
        waitFor(1);
        // Disconnecting and then reconnecting right away checks that ad-1 is not sent again when
        // the connection comes back.
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, dataService());
        // sent on the request thread after anything the reconnection queued there
        controller.logImpression(new AdvertisementItem("ad-2", "home/top", "media", "Film", "en"));
        // Two ids are the expected total; a third send of ad-1 would show up in the list
        // comparison below.
        waitFor(2);

        synchronized (logged) {
            assertEquals(Arrays.asList("ad-1", "ad-2"), logged);
        }
        // Stops the controller so its worker and binding do not outlive the test.
        controller.onStop();
    }

    private IBinder dataService() {
        // The fake ad logger: it is compatible with every SDK version, ignores callbacks and
        // records the id of each request it receives.
        final IAdLoggerService adLogger = new IAdLoggerService.Stub() {
            @Override
            public boolean isCompatible(int sdkMajor, int sdkMinor) {
                return true;
            }

            @Override
            public void registerAdLoggerCallback(int id, IAdLoggerCallback callback) {
            }

            @Override
            public void unregisterAdLoggerCallback(int id) {
            }

            @Override
            public String sendAdLoggerRequest(int id, AdLoggerRequestParcelable request) {
                synchronized (logged) {
                    logged.add(request.getAdId());
                    // The reply is the running count as text, so each request gets a different
                    // answer.
                    return String.valueOf(logged.size());
                }
            }
        };
        // attachInterface with the IDataApi descriptor lets a local lookup return the object
        // itself, so calls reach it directly and are not sent through a parcel.
        Binder binder = new Binder();
        binder.attachInterface(new IDataApi.Default() {
            @Override
            public IBinder requestService(String packageName, String service) {
                // Whatever service name is asked for, this gives back the ad logger's binder.
                return adLogger.asBinder();
            }
        }, "aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi");
        return binder;
    }

    /**
     * Polls every 20 ms and returns once count ids are logged, once the uptime clock is more than
     * 10000 ms past the start, or on interrupt. It never fails on its own, so a shortfall shows up
     * in the assertion that follows. The lock is held only for the check, never during the sleep,
     * so the service thread can keep adding ids.
     */
    private void waitFor(int count) {
        long end = SystemClock.uptimeMillis() + 10000;
        while (true) {
            synchronized (logged) {
                if (logged.size() >= count || SystemClock.uptimeMillis() > end) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
