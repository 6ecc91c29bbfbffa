/*
 * Keeps one process-wide link to the IfeService and the SystemV1 events service for an activity.
 * The constructor starts the IfeService binding through IfeServiceConnection and starts SystemV1
 * initialisation with itself as the callback. When the binding connects, the connection registers
 * the internal event callback, subscribes to logging updates and copies the service's log level
 * into PacInternalEventHelper. When SystemV1 finishes initialising, onInitServiceComplete
 * subscribes to four system events. onDestroy must be called from the activity's onDestroy; it
 * clears the singleton, unregisters from the service and unbinds.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.systemevents.SystemV1;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

class IfeServiceManager implements IInFlightCallback
{
    /**
     * Shared instance; it is set by getInstance and reset to null by onDestroy.
     */
    private static IfeServiceManager instance;
    private static final String TAG = "getTrackType";
    private Activity activity;
    /**
     * Same value is used to register and to unregister, so it must not change after construction.
     */
    private int clientId;
    private IfeServiceConnection connection;

    /* Services: */
    private SystemV1 systemV1;

    /**
     * Callback object
     */
    private final IPacInternalEventCallback.Stub callback = new IPacInternalEventCallback.Stub()
    {

        @Override
        public void onConnectionReset() throws RemoteException
        {
        }

        // Called by the remote service for each internal event. The handler turns off WebView
        // debugging on the UI thread, then passes the JSON to the logging helper.
        @Override
        public void onPacInternalEventUpdate(String json) throws RemoteException
        {
            Log.v(TAG, "onPacInternalEventUpdate() " + json);
            // Posted rather than run inline, because this callback arrives on a binder thread.
            activity.runOnUiThread(new WebDebugDisabler());
            PacInternalEventHelper.handleLoggingSet(json);
        }
    };

    /**
     * Initialize the instance or get it if already initialized.
     *
     * @param activity Reference to the main activity is necessary for
     *                 bindToServices.
     * @return The instance.
     */
    public static synchronized IfeServiceManager getInstance(Activity activity)
    {
        // The activity is only used the first time. Later calls get the existing instance,
        // whatever activity they pass.
        if (instance == null)
        {
            instance = new IfeServiceManager(activity);
        }
        return instance;
    }

    private IfeServiceManager(Activity activity)
    {
        String tag = TAG;
        Log.v(tag, "Initializing: " + tag);

        this.activity = activity;

        //Initialize internal service connection
        connection = new IfeServiceConnection();
        Log.v(TAG, "Binding to IfeService " + connection);
        ServiceUtil serviceUtil = new ServiceUtil(this.activity);
        // Binding is asynchronous; onServiceConnected below does the registration once the proxy
        // arrives.
        serviceUtil.bindToIfeService(connection, 73);

        // Identifies this client when registering with the IFE service
        this.clientId = this.hashCode();

        //Initialize the InFlight Services

        SystemV1.initService(this.activity, "SystemV1", this, new InFlight());
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Owns the IfeService proxy; isBound is true from onServiceConnected until disconnect or
     * unregisterFromService.
     */
    public final class IfeServiceConnection implements ServiceConnection
    {
        private IIfeServiceApi ifeService = null;

        private IfeServiceConnection()
        {
        }

        public final boolean isBound()
        {
            return ifeService != null;
        }

        @Override
        public final void onServiceConnected(ComponentName className,
                                             IBinder binder)
        {
            Log.v(TAG, "IfeServiceConnection.onServiceConnected("
                    + className + ")");
            // asInterface can return null, and in that case no registration is attempted and
            // isBound stays false.
            ifeService = IIfeServiceApi.Stub.asInterface(binder);
            if (ifeService != null)
            {
                Log.v(TAG, "bind to IfeService succeed");

                try
                {
                    // The callback is registered before the subscription, and
                    // unregisterFromService undoes these in reverse order.
                    ifeService.registerPacInternalEvent(clientId, callback);
                    ifeService.subscribeLoggingUpdateEvent(clientId);

                    //set the current log level when the service first binds

                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(ifeService.requestService(InFlightServices.INTERNAL.name()));
                    if (dynamicLoggingService != null)
                    {
                        // getLogLevel returns an ordinal, so it must lie inside
                        // Log.LOG_LEVEL.values(); for example, 0 maps to the first declared level.
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }
                }
                catch (RemoteException e)
                {
                    Log.exception(e);
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName className)
        {
            Log.v(TAG, "IfeServiceConnection.onServiceDisconnected("
                    + className + ")");
            // Clearing the proxy makes unregisterFromService a no-op, since the remote side is
            // already gone.
            ifeService = null;
        }

        public final void unregisterFromService()
        {
            if (ifeService != null)
            {
                try
                {
                    ifeService.unsubscribeLoggingUpdateEvent(clientId);
                    ifeService.unregisterPacInternalEvent(clientId);
                }
                catch (RemoteException e)
                {
                    Log.exception(e);
                    Log.e(TAG, "ServiceConnection.onServiceConnected() error!");
                }
                // The proxy is dropped even if a remote call failed, so a second call does
                // nothing.
                ifeService = null;
            }
        }
    }

    /**
     * This needs to be called in the
     * activities onDestroy.
     */
    public final void onDestroy()
    {
        String tag = TAG;
        try
        {
            Log.v(tag, "Unbinding the service connection");
            // Unregistering happens only while a proxy is held; unbinding happens either way. The
            // singleton is cleared first, so the next getInstance creates a new binding.
            instance = null;
            // Without an activity or connection there is nothing to unbind, and only the singleton
            // reset takes effect.
            if (this.activity != null && connection != null)
            {
                connection.unregisterFromService();
                activity.getApplication().unbindService(
                        connection);
            }
        }
        catch (Exception e)
        {
            Log.exception(e);
            Log.e(tag, "Error in OnDestroy(): "
                    + e.getMessage());
        }
    }

    /**
     * Failure is only logged; systemV1 stays null and no events are subscribed.
     */
    @Override
    public void onInitServiceFailed(String serviceName, InFlight.Error error)
    {
        String tag = TAG;
        Log.e(tag, "service " + serviceName + "failed to initialize. ");
    }

    @Override
    public void onInitServiceComplete(Object service, String serviceName)
    {
        // The service is cast to SystemV1 whatever serviceName says, and a null service skips the
        // subscription.
        if ((this.systemV1 = (SystemV1) service) != null)
        {

            /*
            Subscribe to the system events of interest.
             */
            ArrayList<SystemV1Events> subs = new ArrayList<>();
            subs.add(SystemV1Events.DECOMPRESSION);
            subs.add(SystemV1Events.PA);
            subs.add(SystemV1Events.LOCAL_NETWORK_AVAILABILITY);
            subs.add(SystemV1Events.WEIGHT_ON_WHEELS);

            // Subscribes in one call to decompression, PA, local network availability and
            // weight-on-wheels events.
            this.systemV1.subscribe(subs);
        }
    }

}
