/*
 * Binds to a fixed remote service component when constructed and forwards screen, language,
 * application state and log calls to the binder interface it receives. Two flags track progress:
 * registered is set once bindService succeeds, while bound turns true only after
 * onServiceConnected delivers the interface. Each forwarding method does nothing until bound is
 * true, and a RemoteException is printed rather than rethrown. Readiness is reported through the
 * constructor's callback only when the connection arrives, so it is asynchronous. unbind releases
 * the binding only when registered and clears both flags, so later calls are ignored.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.paxus3air.paxusservice.IPaxusLib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * Maintains service connectivity with the Paxus Service. Instances of this class enable binding and
 * unbinding to retrieve the methods from the above Paxus service, to perform operations on the
 * seatback environment.
 */
class PaxusServiceConnection implements ServiceConnection {

    private final String TAG = PaxusServiceConnection.class.getSimpleName();

    /**
     * These fields belong to each connection, so onServiceConnected reports the values given to
     * this connection's constructor.
     */
    private AnalyticsV1 analyticsV1;
    private IInFlightCallback serviceCallback;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; the forwarding methods
     * rely on bound to avoid calling it while null.
     */
    private IPaxusLib paxusLib;
    private boolean bound;
    /**
     * True from a successful bindService call until unbind, even before or after the actual
     * connection, unlike bound.
     */
    private boolean registered;
    private Context context;

    /**
     * Constructor to bind to the Paxus Service.
     */
    public PaxusServiceConnection(AnalyticsV1 analyticsV1, Context context, IInFlightCallback iInFlightCallback) {
        this.context = context;
        this.analyticsV1 = analyticsV1;
        this.serviceCallback = iInFlightCallback;
        // The fields must be assigned before bind runs, because bind skips binding when context is
        // null and onServiceConnected later reads analyticsV1 and serviceCallback.
        Log.v(TAG, "Result of binding to Paxus service: " + bind(this));
    }

    private boolean bind(ServiceConnection paxusServiceConnection) {
        boolean result = false;
        // With a null context nothing is bound, registered stays false, unbind becomes a no-op and
        // the callback is never notified.
        if (context != null) {
            final ComponentName cname = new ComponentName(
                    "aero.panasonic.paxus3air.paxusservice", "aero.panasonic.paxus3air.paxusservice.PaxusLib");
            final Intent intent = new Intent();
            intent.setComponent(cname);
            Log.v(TAG, "Binding to Paxus service");
            result = context.bindService(intent, paxusServiceConnection,
                    Context.BIND_AUTO_CREATE);
            // Records whether the system accepted the request, which is what unbind checks before
            // calling unbindService.
            registered = result;
        }
        return result;
    }

    public final void screenChange(String screen_id, String activeAppCategory) {
        if (bound) {
            try {
                paxusLib.screenTransition(screen_id, activeAppCategory);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void screenChange(String screen_id, String activeAppCategory,
                                   String screenContent, String languageCode, String screenCategory) {
        if (bound) {
            try {
                paxusLib.screenTransitionV2(screen_id, activeAppCategory, screenContent, languageCode, screenCategory, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void languageChange(String previousLang, String requestedLang) {
        if (bound) {
            try {
                Log.v("ContentValues", "languageTransition: " + previousLang + "; requestedLanguage=" + requestedLang);
                paxusLib.languageTransition(previousLang, requestedLang);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void applicationState(String name, int status) {
        if (bound) {
            try {
                paxusLib.applicationState(name, status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void appLog(String name, String logText) {
        if (bound) {
            try {
                paxusLib.applog(name, logText);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        Log.v(TAG, "onServiceConnected(" + className + ")");
        // Obtain the remote interface of the Paxus service from the binder.
        paxusLib = IPaxusLib.Stub.asInterface(service);
        // Set only after paxusLib is assigned, so a forwarding method that sees bound true finds a
        // usable interface.
        bound = true;
        // The service is announced ready here rather than in the constructor, so callers must wait
        // for this callback before expecting events to be delivered.
        if (serviceCallback != null) {
            serviceCallback.onInitServiceComplete(analyticsV1,
                    InFlightServices.ANALYTICS_V1_SERVICE.getServiceName());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.v(TAG, "onServiceDisconnected(" + className + ")");
        // registered is left true, so a later unbind still releases the binding after a
        // disconnect.
        paxusLib = null;
        bound = false;
    }

    public final void unbind() {
        // Guards against calling unbindService for a binding that was never made or was already
        // released.
        if (registered) {
            Log.w(TAG, "Unbinding from Paxus service");
            context.unbindService(this);
            registered = false;
            bound = false;
        }
    }
}
