/*
 * Keeps one process-wide connection to IfeAodService: init creates the single instance under a
 * lock and binds it, and the binding callbacks store or clear the service reference. Controllers
 * registered before binding completes are queued in a static map keyed by id and replayed through
 * register once onServiceConnected runs. The other methods forward to the bound service,
 * swallowing or logging any exception and returning null or Integer.MIN_VALUE when the service is
 * missing or the call throws.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

final class IfeAodServiceConnection implements ServiceConnection {
    private static final String TAG = IfeAodServiceConnection.class.getSimpleName();

    /**
     * Guards creation and reading of the single instance.
     */
    private static volatile Object LOCK = new Object();

    private static IfeAodServiceConnection instance = null;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; isServiceBound tests
     * only this.
     */
    private IfeAodService service = null;
    // Controllers registered before the service was bound
    private static HashMap<String, MediaPlayerController> pendingControllers = new HashMap<>();

    public IfeAodServiceConnection() {
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            // Only the first call creates and binds; later calls return without using their
            // context.
            if (instance == null) {
                Log.v(TAG, "Instance is null; Creating new IfeAodServiceConnection");
                instance = new IfeAodServiceConnection();

                Log.v(TAG,"Binding to IfeAodService");
                new ServiceUtil(context).bindToIfeAodService(
                        aero.panasonic.inflight.services.ifeaodservice.IfeAodService.AOD_SERVICE_ACTION,
                        instance, Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT);
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static IfeAodServiceConnection getInstance(){
        synchronized (LOCK){
            return instance;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

        Log.v(TAG, "onServiceDisconnected(" + componentName + ")");
        service = null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        Log.v(TAG, "onServiceConnected(" + componentName + ", " + iBinder.toString() + ")");
        service = ((IfeAodService.LocalBinder) iBinder).getService();

        // The service is now set, so each register goes straight to it instead of back into this
        // map; the map is cleared only after the loop.
        for (Map.Entry<String, MediaPlayerController> entry : pendingControllers.entrySet()) {
            register(entry.getValue(), entry.getKey());
        }

        pendingControllers.clear();
    }

    public void register(MediaPlayerController controller, String ticketId) {
        if (isServiceBound()) {
            try {
                service.registerMediaController(ticketId, controller);
            } catch (Exception e) {
            }
        } else {
            pendingControllers.put(ticketId, controller);
        }
    }

    public boolean isServiceBound() {
        return service != null;
    }

    public void unregister(String ticketId){
        try{
            // With no bound service this call throws, and the exception is logged instead of
            // propagated.
            service.unregisterMediaController(ticketId);
        }catch(Exception e){
            Log.e(TAG, "Error occurred while unregistering media controller. " + e.getMessage());
        }
    }

    public MediaPlayerController getMediaController(String ticketId) {
        try {
            return (MediaPlayerController) service.getMediaController(ticketId);
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while getting media controller. " + e.getMessage());
        }

        return null;
    }

    public int startForeground(Notification notification) {

        // Returned unchanged when the service is unbound or the call throws, telling callers no
        // start result was obtained.
        int startCmd = Integer.MIN_VALUE;
        try {
            startCmd = service.startServiceInForeground(notification);
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while going foreground. " + e.getMessage());
        }

        return startCmd;
    }

    public void stopForeground() {

        try {
            service.stopServiceFromForeground(true);
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while stopping foreground. " + e.getMessage());
        }
    }

    public String getPpvToken(){
        if(isServiceBound()){
            try{
                return service.getPpvToken();
            }
            catch (Exception e){ }
        }

        return null;
    }

    public  interface  Listener{
        void onMediaControllerClientReceived(MediaPlayerController client);
    }

}
