package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.Map;

public class Additional extends Sync {

    /**
     * Conflict key that identifies conflicts belonging to this service.
     */
    public class ConflictKeys {
        public static final String ADDITIONAL = "additional";
    }

    /**
     * Starts as a controller that ignores writes and returns null from every getter. Every public
     * method below delegates to it, so callers must handle null values and maps.
     */
    private IAdditionalController controller = new NoOpAdditionalController();

    public static void initService(Context context, IInFlightCallback callback, InFlight aeroCallBack)
    {
        String pService = InFlightServices.ADDITIONAL_V2_SERVICE.getServiceName();
        if (aeroCallBack == null)
            aeroCallBack = new InFlight();

        // Check for Api compatibility
        if (aeroCallBack.checkCompatibility(context, pService, "04.27.00.0", callback)) {
            // Callback success initializing service
            Additional additionalInfo = new Additional();
            if (callback != null)
                callback.onInitServiceComplete(additionalInfo, pService);
        }
    }

    /**
     * Private so that instances only come from initService.
     */
    private Additional() {}

    /**
     * Add a special key-value pair used to synchronize with the user data in the cloud.
     * @param pKey The key
     * @param pValue The value
     */
    public void add(String pKey, String pValue) {
        controller.addAdditonal(pKey, pValue);
    }

    /**
     * Remove the current value associated to the given key
     * @param pKey The key whose value you want to remove
     */
    public void remove(String pKey)
    {
        controller.removeAdditonal(pKey);
    }

    /**
     * Obtains value associated to given key
     * @param pKey Key whose value you need to obtain
     */
    public String get(String pKey)
    {
        return controller.getAdditional(pKey);
    }

    /**
     * Obtains additional map containing key-value pairs
     */
    public Map<String, String> get()
    {
        return controller.getAdditional();
    }

    @Override
    public void setSyncListener(SyncListener pListener)
    {
        controller.setSyncListener(pListener);
    }

    @Override
    public void setConflictStrategy(ConflictStrategy pStrategy)
    {
        controller.setConflictStrategy(pStrategy);
    }

    @Override
    public void synchronize()
    {
        controller.synchronize();
    }
}
