/*
 * Keeps one process-wide SeatCapabilities value in static fields and requests fresh capabilities
 * from the seat. Only the constructor creates the default, so getDefaultCapabilities returns null
 * until getInstance has run. CapabilitiesCallback then overwrites the public capabilities field
 * with each reply or with that default. clearCapabilities resets all static state, so the next
 * getInstance builds a new instance and a new default.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONObject;

/**
 * This class holds the {@link SeatCapabilities} for the {@link SeatController class}
 * @see SeatCapabilities
 * @hide
 */
class SeatCapabilitiesManager {

    public static SeatCapabilities capabilities;
    private static SeatCapabilities defaultCapabilities;
    private static final String TAG = "requestAddItemsToSeat";
    private SeatController seatController;
    private static SeatCapabilitiesManager instance = null;

    public static SeatCapabilities getDefaultCapabilities() {
        return defaultCapabilities;
    }

    private SeatCapabilitiesManager(SeatController seatController) {
        Log.d(TAG, "Creating new instance.");
        this.seatController = seatController;
        defaultCapabilities = new SeatCapabilities();
        capabilities = defaultCapabilities;
    }

    /**
     * The controller argument matters only on the first call, or the first after
     * clearCapabilities; later calls return the existing instance and ignore it.
     */
    public synchronized static SeatCapabilitiesManager getInstance(SeatController seatController) {
        if (instance == null) {
            instance = new SeatCapabilitiesManager(seatController);
        }
        return instance;
    }

    public synchronized static SeatCapabilitiesManager peekInstance() {
        return instance;
    }

    public static SeatCapabilities getCapabilities() {
        return capabilities;
    }

    public static void clearCapabilities() {
        Log.d(TAG, "clearCapabilities");
        if (capabilities != null) {
            capabilities.clear();
        }
        capabilities = null;
        defaultCapabilities = null;
        instance = null;
    }

    public final void requestCapabilities(SeatController.SeatServiceCapabilitiesReceivedListener listener) {
        String command = RCMessageBuilder.buildRequest("getSeatServiceCapabilities", new JSONObject()).toString();
        CapabilitiesCallback callback = new CapabilitiesCallback(listener);
        if (seatController != null) {
            seatController.sendRemoteMessageSync(command, callback);
        } else {
            // With no controller the failure path runs at once, so the listener is still notified
            // and capabilities fall back to the default.
            callback.onSeatRemoteControlCommandDataError(Error.ERROR_NOT_PAIRED.ordinal());
        }
    }

}
