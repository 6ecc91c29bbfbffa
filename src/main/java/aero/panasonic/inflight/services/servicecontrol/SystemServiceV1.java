package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides information about which services are available
 * on the seat display and their states.
 * <p>
 * Known service codes include:
 * <ul>
 * <li>Video on Demand
 * <li>Audio on Demand
 * <li>Advertising Video on Demand
 * <li>Pay Per View
 * </ul>
 */
public class SystemServiceV1 {
    public static final String SDK_VERSION = "04.27.00.0";
    private static final String TAG = SystemServiceV1.class.getSimpleName();
    private SystemServiceController controller;

    public static SystemServiceV1 instance = null;

    /**
     * Creates the service only if checkCompatibility approves it. The callback receives the
     * instance once both the available and the seat services lists have reported ready.
     */
    public static void initService(Context context,
                                   final IInFlightCallback callback,
                                   InFlight inflight) {
        final String currentServiceName = InFlightServices.SYSTEM_SERVICE_INFO_V1_SERVICE.getServiceName();
        boolean isServiceAvailable = false;
        // With no InFlight passed in, a new one is used just for the compatibility check.
        if (inflight == null) {
            inflight = new InFlight();
        }
        isServiceAvailable = inflight.checkCompatibility(context, currentServiceName, SDK_VERSION, callback);
        // When incompatible, no instance is created and none of the listener callbacks below run.
        if (!isServiceAvailable) {
            return;
        }
        // Initialization completes once both the available and the seat services lists are ready
        final SystemServiceV1[] pending = new SystemServiceV1[1];
        instance = pending[0] = new SystemServiceV1(context.getApplicationContext(), new AvailableServicesListReadyListener() {
            // Both flags are read and written only under this listener's lock, so whichever ready
            // call arrives second is the one that delivers the instance.
            private boolean isAvailableServicesListReady = false;
            private boolean isSeatServicesListReady = false;

            @Override
            public void onAvailableServicesListReady() {
                Log.v(TAG, "onAvailableServicesListReady() received, isSeatServicesListReady: " + isSeatServicesListReady);
                synchronized (this) {
                    isAvailableServicesListReady = true;
                    if (isSeatServicesListReady) {
                        if (callback != null && pending[0] != null) {
                            callback.onInitServiceComplete(pending[0], currentServiceName);
                        }
                        // The pending holder keeps this call's instance only while initialising. Once it is
                        // cleared, a repeated ready call finds it null and does not call the
                        // callback again.
                        clearPending(pending);
                    }
                }
            }

            @Override
            public void onSeatServicesListReady() {
                Log.v(TAG, "onSeatServicesListReady() received, isAvailableServicesListReady: " + isAvailableServicesListReady);
                synchronized (this) {
                    isSeatServicesListReady = true;
                    if (isAvailableServicesListReady) {
                        if (callback != null && pending[0] != null) {
                            callback.onInitServiceComplete(pending[0], currentServiceName);
                        }
                        clearPending(pending);
                    }
                }
            }

            @Override
            public void onAvailableServicesListError() {
                // Reports failure whatever the ready flags say, and drops the pending instance.
                synchronized (this) {
                    if (callback != null) {
                        callback.onInitServiceFailed(currentServiceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                    }
                    clearPending(pending);
                }
            }
        });
    }
    private static synchronized void clearPending(SystemServiceV1[] pending) {
        if (instance == pending[0]) {
            instance = null;
        }
        pending[0] = null;
    }

    /**
     * Gets the list of ped services available on the seat display.
     */
    public List<SystemServiceInfo> getAvailableServicesList() {
        return (controller.getAvailableServicesList());
    }

    /**
     * Gets the list of seat services.
     */
    public List<SystemServiceInfo> getSeatServicesList() {
        return (controller.getSeatServicesList());
    }

    /**
     * Sets up notification callback for a service being enabled or
     * disabled.
     * The serviceState notification will come back as 'ENABLED',
     * 'TEMPORARY_DISABLED' or 'PERMANENTLY_DISABLED'
     *
     * @param listener class that implements "void onServiceStateChanged(SystemServiceInfo serviceUpdate)"
     */
    public void setServiceStateChangedListener(ServiceStateChangedListener listener) {
        controller.setServiceStateChangedListener(listener);
    }

    /**
     * Notification if the service states change after the available services list is received.
     * It will return the new list of services back to the caller.
     *
     * @param listener class that implements "onAvailableServicesListChanged(List<SystemServiceInfo> newServices)"
     */
    public void setAvailableServicesListChangedListener(AvailableServicesListChangedListener listener) {
        controller.setAvailableServicesListChangedListener(listener);
    }

    /**
     * ServiceStateChangedListener interface is implemented by the caller
     * and is passed via a call to
     * SystemServiceV1.setServiceStateChangedListener
     * The serviceState will be 'ENABLED',
     * 'TEMPORARY_DISABLED' or 'PERMANENTLY_DISABLED'
     */
    public static interface ServiceStateChangedListener {

        /**
         * @param serviceUpdate the changed service
         */
        public void onServiceStateChanged(SystemServiceInfo serviceUpdate);
    }

    /**
     * AvailableServicesListReadyListener interface is notified
     * when the available services list or the seat services list is ready,
     * or when the available services list could not be retrieved.
     */
    public static interface AvailableServicesListReadyListener {

        public void onAvailableServicesListReady();

        public void onSeatServicesListReady();

        public void onAvailableServicesListError();
    }

    /**
     * AvailableServicesListChangedListener interface is implemented by the caller
     * and is passed via a call to
     * <code>
     * SystemServiceV1.setAvailableServicesListChangedListener
     * </code>
     * The data is returned by calling onAvailableServicesListChanged(List<SystemServiceInfo> newServices);
     * or onSystemServiceInfoError(SystemServiceInfoError error) on error.
     */
    public static interface AvailableServicesListChangedListener {

        public void onAvailableServicesListChanged(List<SystemServiceInfo> newServices);

        public void onSystemServiceInfoError(SystemServiceInfoError error);
    }

    /**
     * Private; instances come only from initService. The controller is given the ready listener,
     * which it passes on to its requests.
     */
    private SystemServiceV1(Context context, AvailableServicesListReadyListener availableServicesListReadyListener) {
        controller = new SystemServiceController(context, availableServicesListReadyListener);
    }

    /**
     * Gets the state of a specific service based on the service codes.
     *
     * @param serviceCode the service code being checked
     * @return ServiceState of ENABLED, TEMPORARY_DISABLED, or PERMANENTLY_DISABLED for that service.
     */
    public ServiceState getServiceState(String serviceCode) throws SystemServiceInvalidServiceCodeException {
        return controller.getServiceState(serviceCode);
    }

    /**
     * The controller is released only when this object is garbage collected, so the timing depends
     * on the collector.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (controller != null) {
            controller.unbindServices();
        }
    }

    /**
     * Possible service states.
     * <tt>ENABLED</tt> Service is enabled
     * <tt>TEMPORARY_DISABLED</tt> Service is temporarily disabled
     * <tt>PERMANENTLY_DISABLED</tt> Service is permanently disabled.
     */
    public static enum ServiceState {
        ENABLED,
        TEMPORARY_DISABLED,
        PERMANENTLY_DISABLED,
    }

    /**
     * All possible errors from System Service Info.
     */
    public static enum SystemServiceInfoError {
        SYSTEM_SERVICE_INFO_ERROR_UNKNOWN,
        SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST,
        SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR,
        SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE,
        SYSTEM_SERVICE_INFO_ERROR_SERVICE_NOT_FOUND;

        /**
         * The id is the constant's ordinal, so it matches getErrorId(). Ids outside 0..4 throw
         * ArrayIndexOutOfBoundsException, and reordering the constants changes every id.
         */
        public static SystemServiceInfoError getSystemServiceInfoErrorById(int id) {
            return values()[id];
        }

        public final int getErrorId() {
            return ordinal();
        }

        public static SystemServiceInfoError getErrorById(int id) {
            return values()[id];
        }

        /**
         * A null error throws NullPointerException at the switch. The default branch is reached by
         * no current constant.
         */
        public static String getErrorMessage(SystemServiceInfoError error) {
            switch (error) {
                case SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST:
                    return "Bad request error.";
                case SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE:
                    return "Bad response from server.";
                case SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR:
                    return "Connection error.";
                case SYSTEM_SERVICE_INFO_ERROR_SERVICE_NOT_FOUND:
                    return "Service not found.";
                case SYSTEM_SERVICE_INFO_ERROR_UNKNOWN:
                    return "Unknown error.";
                default:
                    return "Error code not found.";
            }
        }
    }

    /**
     * Holds all the info for one service from the system services.
     */
    public static class SystemServiceInfo {
        private static final String TAG = SystemServiceInfo.class.getSimpleName();
        /**
         * Known service codes, compared against the parsed serviceCode.
         */
        public static final String VOD = "svcPedVOD";
        public static final String AOD = "svcPedAOD";
        public static final String AVOD = "svcPedAVOD";
        public static final String PPV = "svcPedPPV";
        private String serviceCode;
        private String displayName;
        private ServiceState serviceState;
        /**
         * Defaults to "ped". In the parser, only param4 equal to "seat" changes it.
         */
        private String serviceType = "ped";

        public SystemServiceInfo() {
        }

        /**
         * Two input formats. If the key "param1" is present, the param fields are read. Otherwise
         * media_uri, display_name, blocked and enabled are read.
         */
        public SystemServiceInfo(JSONObject jsonService) {
            try {
                // The presence of the key alone selects the format. A null or empty param1 still
                // takes this branch and gives code "INVALID".
                if (jsonService.has("param1")) {
                    if (jsonService.has("param1") && !jsonService.isNull("param1") && !jsonService.getString("param1").equals(""))
                        setServiceCode(jsonService.getString("param1"));
                    else
                        setServiceCode("INVALID");

                    // param3 is applied before param2, and param2 is not applied once param3 has
                    // given PERMANENTLY_DISABLED. With both
                    // absent, serviceState stays null, and displayName is never set in this
                    // format.
                    if (jsonService.has("param3") && !jsonService.isNull("param3") && !jsonService.getString("param3").equals(""))
                        if (jsonService.getString("param3").equalsIgnoreCase("1"))
                            setServiceState(ServiceState.PERMANENTLY_DISABLED);

                    if (serviceState != ServiceState.PERMANENTLY_DISABLED && jsonService.has("param2") && !jsonService.isNull("param2") && !jsonService.getString("param2").equals(""))
                        if (jsonService.getString("param2").equalsIgnoreCase("1"))
                            setServiceState(ServiceState.ENABLED);
                        else
                            setServiceState(ServiceState.TEMPORARY_DISABLED);

                    if (jsonService.has("param4") && !jsonService.isNull("param4") && !jsonService.getString("param4").equals(""))
                        if (jsonService.getString("param4").equals("seat"))
                            setServiceType("seat");

                } else {
                    if (jsonService.has("media_uri") && !jsonService.isNull("media_uri") && !jsonService.getString("media_uri").equals(""))
                        setServiceCode(jsonService.getString("media_uri"));
                    else
                        setServiceCode("INVALID");

                    if (jsonService.has("display_name") && !jsonService.isNull("display_name") && !jsonService.getString("display_name").equals(""))
                        setServiceDisplayName(jsonService.getString("display_name"));
                    else
                        setServiceDisplayName("INVALID");

                    // blocked takes precedence over enabled. If both are missing, null or false,
                    // the state is TEMPORARY_DISABLED.
                    if (jsonService.has("blocked") && !jsonService.isNull("blocked") && jsonService.getBoolean("blocked"))
                        setServiceState(ServiceState.PERMANENTLY_DISABLED);
                    else if (jsonService.has("enabled") && !jsonService.isNull("enabled") && jsonService.getBoolean("enabled"))
                        setServiceState(ServiceState.ENABLED);
                    else
                        setServiceState(ServiceState.TEMPORARY_DISABLED);
                }
            } catch (JSONException e) {
                // For example, getBoolean on a non-boolean value ends parsing here. Fields set so
                // far are kept and the object is still constructed.
                e.printStackTrace();
                Log.e(TAG, "paring json error: " + jsonService.toString());
            }
        }

        @Override
        public String toString() {
            return "SystemServiceInfo{" +
                    "serviceId=" + serviceCode +
                    ", serviceCode=" + displayName +
                    ", serviceState=" + serviceState +
                    ", serviceType=" + serviceType +
                    '}';
        }

        /**
         * Identity is the service code alone, so entries differing only in state or type are
         * equal. Both this method and hashCode need serviceCode to be set; the no-arg constructor
         * leaves it null.
         */
        @Override
        public boolean equals(Object object)
        {
            if (object instanceof SystemServiceInfo) {
                SystemServiceInfo systemServiceInfo = (SystemServiceInfo)object;
                return this.serviceCode.equals(systemServiceInfo.serviceCode);
            }
            return false;
        }

        @Override
        public int hashCode()
        {
            return this.serviceCode.hashCode();
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceDisplayName() {
            return (displayName);
        }

        public void setServiceDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public ServiceState getServiceState() {
            return serviceState;
        }

        public void setServiceState(ServiceState serviceState) {
            this.serviceState = serviceState;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceTypeToSeat() {
            this.serviceType = "seat";
        }

        public void setServiceTypeToPed() {
            this.serviceType = "ped";
        }

        public String getServiceType() {
            return (serviceType);
        }

    }

}
