package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Custom can be used to store and retrieve user preferences.
 */
public class Custom extends Sync {

    /**
     * Conflict keys which are returned as part of the CustomConflictItem.
     */
    public class ConflictKeys {

        /**
         * Compile-time constant, so callers that reference it get the literal copied in; changing
         * it means recompiling those callers.
         */
        public static final String CUSTOM = "custom";
    }

    /** The Custom controller */
    private ICustomController controller = new FavoriteItem();

    /**
     * The constructor for the Custom class.
     */
    private Custom() {}

    /**
     * initService will initialize an instance of the Custom service.
     *
     * @param context the application context
     * @param initServiceCompleteListener the listener to be notified once service is initialized
     * @param inFlight support object for other services
     */
    public static void initService(final Context context, final IInFlightCallback initServiceCompleteListener, final InFlight inFlight) {

        final String serviceName = InFlightServices.CUSTOM_V2_SERVICE.getServiceName();

        // A null inFlight is accepted; a fresh InFlight is then created just to run the
        // compatibility check.
        final InFlight flight = inFlight == null ? new InFlight() : inFlight;
        // When the check fails, no Custom is created and this method returns without calling the
        // listener itself.
        if (!flight.checkCompatibility(context, serviceName, "04.27.00.0", initServiceCompleteListener)) {
            return;
        }
        // The constructor is private, so this is the only way to obtain an instance, and each call
        // makes a new one.
        final Custom custom = new Custom();
        // A null listener is tolerated, but the new instance is then never handed to anyone.
        if (initServiceCompleteListener != null) {
            initServiceCompleteListener.onInitServiceComplete(custom, serviceName);
        }
    }

    /**
     * Adds a custom setting to the set of the user's custom settings.
     *
     * @param key     setting identifier. This can be any string.
     * @param setting The setting associated with the key.
     */
    public void addCustomSetting(final String key, final JSONObject setting) {
        // Every public method delegates to controller, which is always a FavoriteItem here, so
        // writes are dropped and reads return null.
        controller.addCustomSetting(key, setting);
    }

    /**
     * Removes the setting from the set of the user's custom settings.
     *
     * @param key Identifier of the setting to be removed.
     */
    public void removeCustomSetting(final String key) {
        controller.removeCustomSetting(key);
    }

    /**
     * Gets the custom setting associated with the key.
     *
     * @param key Identifier of the setting.
     * @return The setting.
     */
    public JSONObject getCustomSetting(final String key) {
        return controller.getCustomSetting(key);
    }

    /**
     * Returns the list of CustomConflictItems.
     *
     * @return the list of available CustomConflictItems.
     */
    @Override
    public List<CustomConflictItem> getConflicts() {
        // Returns null rather than an empty list while controller is a FavoriteItem, so callers
        // must check before iterating.
        return controller.getConflicts();
    }

    /**
     * Retrieve all custom settings.
     *
     * @return all custom settings.
     */
    public JSONObject getCustomSetting() {
        return controller.getCustomSetting();
    }

    /**
     * Sets the callback listener used to notify of Custom Sync results.
     *
     * @param cListener listener used to notify of callbacks on different results.
     */
    @Override
    public void setSyncListener(final SyncListener cListener) {
        controller.setSyncListener(cListener);
    }

    /**
     * Sets the conflict resolution strategy for handling keys.
     *
     * @param defaultResolutionPolicy will determine how the conflict will be resolved for all keys.
     */
    @Override
    public void setConflictStrategy(final ConflictStrategy defaultResolutionPolicy) {
        controller.setConflictStrategy(defaultResolutionPolicy);
    }

    /**
     * Synchronize with the server.
     */
    @Override
    public void synchronize() {
        controller.synchronize();
    }
}
