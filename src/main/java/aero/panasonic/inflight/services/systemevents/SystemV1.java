package aero.panasonic.inflight.services.systemevents;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * This class is used to get the current Decompression state and PA state in the cabin along with subscribing to
 * system events.
 */
public class SystemV1 {
    private SystemEventsController controller = null;
    public static final String SDK_VERSION = "04.27.00.0";
    private Context context = null;

    private static volatile Object sLock = new Object();

    /**
     * Initialize the service object.
     * @param context Context of the application.
     * @param packageName package name of the application.
     */
    public SystemV1(Context context, String packageName) {
        new Handler(Looper.getMainLooper());
        this.context = context;
        controller = new SystemEventsController(this.context, packageName);
    }


    /**
     * Builds the service only when checkCompatibility accepts this service name at SDK_VERSION. A
     * null flight falls back to a fresh InFlight. The instance is built on the application
     * context, so it does not keep the caller's context alive.
     */
    public static void initService(Context context,
                                   String packageName,
                                   IInFlightCallback iCallback,
                                   InFlight flight ){
        String serviceName = InFlightServices.SYSTEM_V1_SERVICE.getServiceName();
        SystemV1 utility = null;
        InFlight helper = flight == null ? new InFlight() : flight;
        // Returns without calling onInitServiceComplete. Any report of the failure is left to
        // checkCompatibility, which also receives the callback.
        if (!helper.checkCompatibility(context, serviceName, SDK_VERSION, iCallback)) {
            return;
        }
        utility = new SystemV1(context.getApplicationContext(), packageName);
        // The callback is optional. With a null callback the new instance is not handed to anyone.
        if(iCallback != null){
            iCallback.onInitServiceComplete(utility, serviceName);
        }
    }

    /**
     * Subscribe to receive callbacks for the given system events.
     *
     * @param eventList List of events to subscribe.
     */
    public void subscribe(List<SystemV1Events> eventList) {
        controller.subscribe(eventList);
    }

    /**
     * Unsubscribe from the given system events.
     *
     * @param eventList List of events to unSubscribe.
     */
    public void unSubscribe(List<SystemV1Events> eventList){
        controller.unSubscribe(eventList);
    }

    /**
     * Returns the current PA state.
     * @return PA state.
     */
    public int getPaStatus(){
      // Raw value from the controller. PaStatus.getPaStatus reads it as negative = unknown, zero =
      // off, positive = on. ZonalPaStatus reads the same int as a bitmap instead.
      return controller.fetchPaStatus();
    }

    /**
     * Returns the current PED PA state -- Off/On.
     *
     * @return The current PA state -- Off/On.
     * @throws UnsupportedOperationException If this method is called in a seatback environment: please use {@link SystemV1#getZonalPaStatus()} instead.
     */
    public PaStatus getPedPaStatus(){

        // Exactly one of getPedPaStatus and getZonalPaStatus works in a given environment; the
        // other always throws.
        if(ServiceUtil.isOnSeatback()){
            throw new UnsupportedOperationException("Ped PA status is not supported in the seatback environment, please use getZonalPaStatus() instead");
        } else {
            return PaStatus.getPaStatus(getPaStatus());
        }
    }

    /**
     * Returns the current Zonal PA status -- A PA status object with zone-based methods and properties.
     *
     * @return The current Zonal PA state.
     * @throws UnsupportedOperationException If this method is called in a non-seatback environment: please use {@link SystemV1#getPedPaStatus()} instead.
     */
    public ZonalPaStatus getZonalPaStatus() {
        if (!ServiceUtil.isOnSeatback()) {
            throw new UnsupportedOperationException("Zonal PA status is not supported in the non-seatback environment, please use getPedPaStatus() instead");
        } else {
            // The bitmap is captured once here. The returned object does not follow later PA
            // changes, so callers must ask again for fresh state.
            return new ZonalPaStatus(getPaStatus());
        }
    }
    /**
     * Returns the current Decompression state.
     * @return Decompression state.
     */
    public boolean getDecompressionStatus(){
        return controller.fetchDecompressionStatus();
    }


    /**
     * Return type for PA Status.
     */
    public enum PaStatus {
        /**
         * PA is on.
         */
        PA_STATUS_ON,

        /**
         * PA is off.
         */
        PA_STATUS_OFF,

        /**
         * The current state of PA is invalid.
         */
        PA_STATUS_UNKNOWN;

        /**
         * Converts the PA Status integer to a PA Status enum object.
         *
         * @param paStatus The PA Status integer to convert to its enum representation.
         * @return An enum representation of the PA Status integer.
         */
        public static PaStatus getPaStatus(int paStatus) {
            // The sign test must come first. For example, -1 gives UNKNOWN, 0 gives OFF, and any
            // positive value such as 5 gives ON.
            if (paStatus < 0) return PA_STATUS_UNKNOWN;
            if (paStatus == 0) return PA_STATUS_OFF;
            return PA_STATUS_ON;
        }
    }

    /**
     * Class that represents the Zonal PA state.
     */
    public static class ZonalPaStatus {
        /**
         * Bit 0 is audio, bit 1 video, bit 2 video announcement and bit 3 other. For example, 5
         * (binary 0101) reads as audio ON, video OFF, announcement ON and other OFF. Any negative
         * value makes every getter return UNKNOWN.
         */
        private int paBits;

        /**
         * @param paBitmap Bit representation of ZonalPA status.
         */
        public ZonalPaStatus(int paBitmap){
            this.paBits = paBitmap;
        }

        /**
         * Returns the current audio PA state -- On/Off/Unknown.
         *
         * @return The current audio PA state: on/off/unknown.
         */
        public PaStatus getAudioPaStatus() {
            // Negative values are tested before the bit mask because their low bits may be set.
            // For example, -1 has every bit set and would otherwise read as ON.
            if(paBits < 0) return PaStatus.PA_STATUS_UNKNOWN;
            return (((paBits & 1) != 0) ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF);
        }

        /**
         * Returns the current video PA state -- On/Off/Unknown.
         *
         * @return The current video PA state: on/off/unknown.
         */
        public PaStatus getVideoPaStatus() {
            if(paBits < 0) return PaStatus.PA_STATUS_UNKNOWN;
            return (((paBits & 2) != 0) ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF);
        }

        /**
         * Returns the current announcement video PA state -- On/Off/Unknown.
         *
         * @return The current announcement video PA state. on/off/unknown
         */
        public PaStatus getVideoAnnouncementPaStatus() {
            if(paBits < 0) return PaStatus.PA_STATUS_UNKNOWN;
            return (((paBits & 4) != 0) ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF);
        }

        /**
         * Returns the current "other" PA state -- On/Off/Unknown.
         *
         * @return The current "other" PA state -- on, off, unknown.
         */
        public PaStatus getOtherPaStatus() {
            if(paBits < 0) return PaStatus.PA_STATUS_UNKNOWN;
            return (((paBits & 8) != 0) ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF);
        }
    }
}
