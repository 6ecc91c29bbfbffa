/*
 * An Android service that holds, for clients in the same process, the media controller objects
 * keyed by fragment id, the payment and PPV tokens, and a purchasable JSON bundle. Clients reach
 * it through LocalBinder.getService. onCreate builds the IFE connection, derives the notification
 * id and starts the thread that loads the PPV token file. onBind then binds that connection, which
 * registers for PAC internal events and logging updates once it connects. Foreground mode is
 * entered through startServiceInForeground, and is left when the last media controller is removed
 * or when the service is destroyed.
 */
package aero.panasonic.inflight.services.ifeaodservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IfeAodService extends Service {

    public static final int MSG_REGISTER_MEDIAPLAYER_CLIENT  = 1;
    public static final int MSG_UNREGISTER_MEDIAPLAYER_CLIENT  = 2;
    public static final int MSG_GET_MEDIAPLAYER_CLIENT  = 3;
    public static final int MSG_SET_MEDIAPLAYER_CLIENT  = 4;
    public final static String MEDIAPLAYER_ID = "MediaPlayerFragmentId";
    /**
     * The key under which updatePaymentStatus writes the status into purchasableBundle.
     */
    public static final String PAYMENT_STATUS ="payment_status";

    static final String TAG = IfeAodService.class.getSimpleName();
    public static String AOD_SERVICE_ACTION = "aero.panasonic.inflight.aod.service";
    /**
     * Set once in onCreate, and used both to start foreground mode and as the return value of
     * startServiceInForeground.
     */
    private int notificationId;
    private final IBinder binder = new LocalBinder();

    private IfeServiceConnection ifeServiceConnection;
    private String mPaymentToken = "";
    private String mPpvToken = "";
    private JSONObject purchasableBundle = new JSONObject();

    /**
     * Handed to the IFE service on connect; each event string goes to
     * PacInternalEventHelper.handleLoggingSet, and the reset callback does nothing.
     */
    private final IPacInternalEventCallback.Stub pacEventCallback = new IPacInternalEventCallback.Stub() {
        @Override
        public void onPacInternalEventUpdate(String event) throws RemoteException {
            Log.v(TAG, "onPacInternalEventUpdate() " + event);
            PacInternalEventHelper.handleLoggingSet(event);
        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }
    };

    /**
     * Maps a fragment id to its controller. onDestroy clears it and sets it to null.
     */
    private Map<String, Object> mediaControllers = new HashMap<>();
    /**
     * True only between startServiceInForeground and stopServiceFromForeground; it is checked so
     * that stopForeground runs only when the service is in foreground.
     */
    private boolean isForeground = false;

    public IfeAodService() {
        new ArrayList<>();
    }

    // Static accessors used by the background token runnables
    public static String getPpvTokenOf(IfeAodService service) {
        return service.mPpvToken;
    }

    public static IPacInternalEventCallback.Stub getPacEventCallback(IfeAodService service) {
        return service.pacEventCallback;
    }

    /**
     * Returns the stored value, so callers can use the assignment as an expression.
     */
    public static String setPpvTokenOf(IfeAodService service, String ppvToken) {
        service.mPpvToken = ppvToken;
        return ppvToken;
    }

    public void registerMediaController(String fragmentID, Object mCastPlayer) {
        Log.v(TAG, "Received register MediaController client : fragmentId " + fragmentID + ": mediaController obj " + mCastPlayer);
        // The first controller registered for an id is kept, and later registrations with that id
        // are ignored until it is unregistered.
        if (!mediaControllers.containsKey(fragmentID)) {
            mediaControllers.put(fragmentID, mCastPlayer);
        }
    }

    public void unregisterMediaController(String fragmentID) {
        Log.v(TAG, "Received unregister MediaController client");
        mediaControllers.remove(fragmentID);
        // Removing the last controller ends foreground mode and removes the notification, because
        // true is passed on to stopForeground.
        if (mediaControllers.isEmpty() && isForeground) {
            stopServiceFromForeground(true);
        }
    }

    public Object getMediaController(String fragmentID) {
        Log.v(TAG, "Received get MediaController client: " + mediaControllers.get(fragmentID));
        return mediaControllers.get(fragmentID);
    }

    /**
     * Returns notificationId, so the caller can later update or cancel the same notification.
     */
    public int startServiceInForeground(Notification notification) {
        Log.v(TAG, "Received startForeground: " + notificationId);
        isForeground = true;
        // startForeground with a service type argument exists only from API 29 (Q), so older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(notificationId, notification);
        }
        return notificationId;
    }

    public void stopServiceFromForeground(boolean status) {
        Log.v(TAG, "Received stopForeground: " + status);
        isForeground = false;
        stopForeground(status);
    }

    public void updatePaymentToken(String token) {
        Log.v(TAG, "Received updatePaymentToken: ");
        mPaymentToken = token;
    }
    public void updatePpvToken(String token) {
        Log.v(TAG, "Received updatePpvToken: ");
        mPpvToken = token;
        // After the new token is stored, the service is handed to a runnable on a new thread.
        new Thread(new IfeAodService$3(this)).start();
    }

    public String getPaymentToken() {
        return mPaymentToken;
    }
    public String getPpvToken() {
        return mPpvToken;
    }

    public void setPurchasableBundle(JSONObject bundle) {
        Log.v(TAG, "Received purchasableBundle: " + String.valueOf(bundle));
        purchasableBundle = bundle;
    }

    public JSONObject getPurchasableBundle() {
        Log.v(TAG, "Fetch purchasableBundle: ");
        return purchasableBundle;
    }

    public void updatePaymentStatus(int payment_status) {
        Log.v(TAG, "Received updatePaymentStatus: " + String.valueOf(payment_status));
        try {
            // The status is added only to an existing bundle; for example, status 2 gives
            // {"payment_status":2}, and a null bundle drops it.
            if (purchasableBundle!= null) {
                purchasableBundle.put(PAYMENT_STATUS, payment_status);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate: package: " + getApplicationContext().getPackageName().hashCode());
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
        }
        ifeServiceConnection = new IfeAodService.IfeServiceConnection();
        // This is the sum of two int hash codes, so it wraps on overflow; it differs per service
        // instance and per package.
        notificationId = hashCode() + getApplicationContext().getPackageName().hashCode();
        // This starts after the connection object exists, and runs alongside onBind rather than
        // before it.
        new Thread(new IfeAodService$5(this)).start();
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        // The check is needed because this method sets the field to null.
        if (mediaControllers != null) {
            mediaControllers.clear();
            mediaControllers = null;
        }
        // Leaves foreground mode before the remote subscriptions are released.
        if (isForeground) {
            stopServiceFromForeground(true);
        }
        if (ifeServiceConnection != null) {
            ifeServiceConnection.release();
        }
        ifeServiceConnection = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        ServiceUtil serviceUtil = new ServiceUtil(getApplicationContext());
        // Each bind request binds the shared connection to the IFE service before returning the
        // local binder. The event registration itself happens later, in onServiceConnected.
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);
        return binder;
    }

    /**
     * Gives clients in the same process direct access to the service instance, with no IPC.
     */
    public class LocalBinder extends Binder {
        public IfeAodService getService() {
            return IfeAodService.this;
        }
    }

    /**
     * Holds the remote IFE API while it is bound. It registers this service for events on connect
     * and undoes that in release.
     */
    public final class IfeServiceConnection implements ServiceConnection {
        private IIfeServiceApi ifeService = null;

        private IfeServiceConnection() {}

        @Override
        public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected(" + componentName + ")");
            // The reference stays null if asInterface yields null, and then nothing is registered.
            ifeService = IIfeServiceApi.Stub.asInterface(iBinder);

            if (ifeService != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");

                try {
                    // The service's hashCode is the client id here, and release unsubscribes with
                    // the same id.
                    ifeService.registerPacInternalEvent(IfeAodService.this.hashCode(), pacEventCallback);
                    ifeService.subscribeLoggingUpdateEvent(IfeAodService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onServiceDisconnected(final ComponentName componentName) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + componentName + ")");
            // The remote reference is dropped so that release does not call a dead binder.
            ifeService = null;
        }

        public final void release() {
            if (ifeService != null) {
                try {
                    // Unsubscribes in the reverse order of registration. If a RemoteException
                    // occurs, it is logged and the reference is still cleared below.
                    ifeService.unsubscribeLoggingUpdateEvent(IfeAodService.this.hashCode());
                    ifeService.unregisterPacInternalEvent(IfeAodService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                ifeService = null;
            }
        }

    }
}
