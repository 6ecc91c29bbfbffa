/*
 * Binds to the IFE service and relays its seat events to one SeatEventListener. The constructor
 * only starts the bind. Once onServiceConnected runs, it registers a callback stub under messageId
 * and subscribes to every SeatEvents value, and from then on onSeatEvent and onConnectionReset are
 * forwarded to the listener. unbindIfeService, with finalize as a fallback, unsubscribes,
 * unregisters and unbinds. The serviceConnection and ifeService fields are shared between these
 * steps and are nulled so that teardown does its work only once.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Controller class for communication between Seat Pairing Client and Ife Service
 */
class SeatEventController {

    private static final String TAG = "SeatEventController";
    private Context context;
    private IfeServiceConnection serviceConnection;
    private SeatEventListener listener;
    private IIfeServiceApi ifeService;
    /**
     * Identifies this controller to the service for both registration and subscription. It is
     * taken from the object's hash code at construction, so it stays fixed for the instance's
     * life.
     */
    private int messageId = hashCode();
    public List<SeatEvents> subscribedEvents;

    public SeatEventController(Context context, SeatEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.serviceConnection = new IfeServiceConnection();
        // Starts as every SeatEvents constant; unregister passes this list when unsubscribing,
        // matching the subscription to all events made on connect.
        this.subscribedEvents = new ArrayList<>(EnumSet.allOf(SeatEvents.class));
        // Binding is asynchronous: ifeService stays null until onServiceConnected runs, so nothing
        // is registered or subscribed before then.
        new ServiceUtil(this.context)
            .bindToIfeService(this.serviceConnection, 73);
    }

    public final void unbindIfeService() {
        // The null check makes repeated calls harmless. unregister runs before unbindService so
        // the service can still be reached to unsubscribe.
        if (this.serviceConnection != null) {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            this.serviceConnection = null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (this.serviceConnection != null) {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            this.serviceConnection = null;
        }

    }
    /**
     * ServiceConnection interface for establishing connection with IfeService
     */
    public class IfeServiceConnection implements ServiceConnection {
        private final ISeatEventCallback.Stub callback = new ISeatEventCallback.Stub() {
            @Override
            public void onSeatEvent(int event, String data) throws RemoteException {
                Log.v(TAG, "Message received for SeatPairing");
                // Each event code and data string is forwarded unchanged; with a null listener,
                // events are dropped.
                if (listener != null) {
                    listener.onSeatEventUpdate(event, data);
                }
            }

            @Override
            public void unSubscribeDone() throws RemoteException {

            }

            @Override
            public void onConnectionReset() throws RemoteException {
                if (listener != null) {
                    listener.onConnectionReset();
                }
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "IfeServiceConnection.onServiceConnected(" + name + ")");
            ifeService = IIfeServiceApi.Stub.asInterface(service);
            // asInterface may yield null, and in that case nothing is registered.
            if (ifeService != null) {
                Log.v(TAG, "bind to IfeService succeed");
                try {
                    // Registers the callback, then subscribes to the ordinals of all SeatEvents,
                    // such as [0, 1, 2, ...]. A RemoteException in either call is logged, and no
                    // retry follows.
                    ifeService.registerSeatPairingController(messageId, callback);
                    List<Integer> subscribeList = new ArrayList<>();
                    for (SeatEvents events : SeatEvents.values()) {
                        subscribeList.add(events.ordinal());
                    }
                    Log.i(TAG, "start subscribing: " + subscribeList.toString());
                    ifeService.subscribeSeatPairingEvent(subscribeList, messageId);
                } catch (RemoteException exception) {
                    Log.exception(exception);
                    Log.e(TAG, "SeatPairingServiceConnection.onServiceConnected() error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; ifeService is not cleared here.
            Log.v(TAG, "IfeServiceConnection.onServiceDisconnected(" + name + ")");
        }

        public final void unregister() {
            if (ifeService != null) {
                try {
                    ifeService.unsubscribeSeatPairingEvent(subscribedEvents, messageId);
                    ifeService.unregisterSeatPairingController(messageId);
                } catch (RemoteException exception) {
                    Log.exception(exception);
                    Log.e(TAG, "SeatPairingServiceConnection.onServiceConnected() error!");
                }
                // Cleared even after a failed remote call, so a later unregister skips the remote
                // calls entirely.
                ifeService = null;
            }
        }
    }

    public interface SeatEventListener {

        void onSeatEventUpdate(int event, String data);

        void onConnectionReset();
    }
}
