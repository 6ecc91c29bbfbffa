/*
 * Entry point for service discovery: initService checks SDK compatibility, builds an instance that
 * wraps a ServiceDiscoveryController, and parks it in a static field. The controller's readiness
 * listener hands that instance to the caller's callback, or reports an error, and then clears the
 * field again. Instance methods only delegate queries and listener registration to the controller.
 * ServiceInfo turns one JSON service entry into a name, a state and a capability list.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDiscoveryV1 {
    /**
     * Version passed to the compatibility check in initService.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    private static final String TAG = ServiceDiscoveryV1.class.getSimpleName();
    private ServiceDiscoveryController requestService = null;
    /**
     * Holds the instance built by initService so the readiness listener can pass it to the
     * callback; the listener sets it back to null after either outcome.
     */
    private static ServiceDiscoveryV1 ins;

    public static ServiceDiscoveryV1 setInstance(ServiceDiscoveryV1 instance) {
        ins = instance;
        return instance;
    }

    public static ServiceDiscoveryV1 getInstance() {
        return ins;
    }

    /**
     * Private, so instances come only from initService; the controller receives the listener and
     * reports readiness through it.
     */
    private ServiceDiscoveryV1(Context context,ServiceDiscoveryListReadyListener listener) {
        Log.v(TAG, "create ServiceDiscoveryV1");
        requestService = new ServiceDiscoveryController(context,listener);
    }

    /**
     * Checks version compatibility first, then creates the service and reports the result
     * through the callback, if one is set.
     *
     * @param context         = app context
     * @param callback        = callback for when long running task completed(optional)
     * @param inFlightService = compatibility checker; a new one is used when null
     */
    public static void initService(Context context, final IInFlightCallback callback, InFlight inFlightService) {
        // The same name is used for the compatibility check and in both callback reports.
        final String serviceName = InFlightServices.SERVICE_DISCOVERY_V1_SERVICE.getServiceName();

        if (inFlightService == null) {
            inFlightService = new InFlight();
        }
        // When the check fails, no instance or controller is created and nothing is reported
        // through the listener.
        if(!inFlightService.checkCompatibility(context, serviceName, ServiceDiscoveryV1.SDK_VERSION, callback)) {
            return;
        }

        // The controller is given the application context, not the context passed in.
        ServiceDiscoveryV1.setInstance(new ServiceDiscoveryV1(context.getApplicationContext(), new ServiceDiscoveryListReadyListener() {
            @Override
            public void onServiceDiscovered() {
                if (callback != null)
                    callback.onInitServiceComplete(ServiceDiscoveryV1.getInstance(), serviceName);

                // Clears the static field once the instance has been handed over, so later
                // getInstance calls return null unless the field is set again.
                ServiceDiscoveryV1.setInstance(null);
            }

            @Override
            public void onServiceDiscoveryError() {
                if (callback != null)
                    callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);

                // Also cleared on error, so a failed discovery leaves no instance behind.
                ServiceDiscoveryV1.setInstance(null);
            }
        }));
    }

    /**
     * Static, so server status can be asked for without an initialized instance.
     */
    public static void getServerStatus(ServerStatusCallback callback) {
        ServiceDiscoveryController.getServerStatus(callback);
    }

    /**
     * requestService is set in the constructor, so every delegating method below has a controller
     * to call.
     */
    public List<ServiceInfo> getAvailableServices() {
        return requestService.getAvailableServices();
    }

    /**
     * The controller decides the state and may throw for a name it does not accept.
     */
    public ServiceState getServiceState(String serviceName) throws ServiceDiscoveryInvalidServiceNameException {
        return requestService.getServiceState(serviceName);
    }

    public boolean isServerAvailable(){
        return requestService.isServerAvailable();
    }

    public void setServiceStateChangedListener(ServiceStateChangedListener listener){
        requestService.setServiceStateChangedListener(listener);
    }
    public void setServerStatusChangedListener(ServerStatusChangedListener listener){
        requestService.setServerStatusChangedListener(listener);
    }
    public void setServiceDiscoveryListChangedListener(ServiceDiscoveryListChangedListener listener){
        requestService.setServiceDiscoveryListChangedListener(listener);
    }

    /**
     * When the instance is garbage-collected, the controller is unsubscribed from its connection
     * events; an instance kept alive by the caller keeps that subscription.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (requestService != null) {
            requestService.unsubscribeExConnectEvent();//unsubscribe
        }
    }


    public interface ServiceDiscoveryListReadyListener{
        public void onServiceDiscovered();
        public void onServiceDiscoveryError();
    }
    public interface ServiceDiscoveryListChangedListener{
        public void onServiceDiscoveryListChanged(List<ServiceInfo> serviceInfoList);
    }

    public interface ServiceStateChangedListener {
        public void onServiceStateChanged(ServiceInfo info);
    }

    public interface ServerStatusChangedListener {
        public void onServerStatusChangedListener(boolean isServerAvailable);
    }

    public interface ServerStatusCallback {
        public void isServerAvailable(boolean isAvailable);
    }

    public enum ServiceState {
	UNKNOWN, ENABLED, DISABLED, NOT_AVAILABLE
    }

    /**
     * Filled only from the "fromped" and "fromseat" capability strings; UNKNOWN is never produced
     * by the JSON constructor.
     */
    public enum ServiceCapability {UNKNOWN, WIFI_PAIRING_PED_INITIATED, WIFI_PAIRING_SEAT_INITIATED}

    public static class ServiceInfo {
        //name of service
        private String name;
        //state of service
        private ServiceState state;
        //capabilities of service
        private List<ServiceCapability> capabilities = new ArrayList<ServiceCapability>();

        /**
         * Default constructor without any parameters
         */
        public ServiceInfo(){
        }

        /**
         * Missing, null or empty name becomes "data_error"; state stays null when absent or
         * unrecognized; capability strings are matched ignoring case and unknown ones skipped. For
         * example, {"name":"x","state":"enabled","capability":["FromSeat","other"]} gives name
         * "x", state ENABLED and capabilities [WIFI_PAIRING_SEAT_INITIATED].
         */
        public ServiceInfo(JSONObject json){
            try {
                if (json.has("name")
                        && !json.isNull("name")
                        && !json.getString("name").equals("")) {
                    name = json.getString("name");
                } else {
                    name = "data_error";
                }

                if (json.has("state")
                        && !json.isNull("state")
                        && !json.getString("state").equals("")) {
                    String value = json.getString("state");
                    // equalsIgnoreCase lets "enabled" or "Enabled" map to the same constant.
                    if (value.equalsIgnoreCase("UNKNOWN")) {
                        state = ServiceState.UNKNOWN;
                    }
                    else if (value.equalsIgnoreCase("ENABLED")) {
                        state = ServiceState.ENABLED;
                    }
                    else if (value.equalsIgnoreCase("DISABLED")) {
                        state = ServiceState.DISABLED;
                    }
                    else if (value.equalsIgnoreCase("NOT_AVAILABLE")) {
                        state = ServiceState.NOT_AVAILABLE;
                    }
                    else {
                        state = null;
                    }
                }

                // If "capability" is not an array, getJSONArray throws and the catch below ends
                // parsing, keeping the name and state already set.
                if (json.has("capability")&&
                        !json.isNull("capability")&&
                        json.getJSONArray("capability").length() > 0)
                {
                    JSONArray jsonArray= json.getJSONArray("capability");
                    for(int i=0; i< jsonArray.length(); i++)
                    {
                        String value = jsonArray.getString(i);
                        if (value.equalsIgnoreCase("fromped"))
                        {
                            capabilities.add(ServiceCapability.WIFI_PAIRING_PED_INITIATED);
                        }
                        else if (value.equalsIgnoreCase("fromseat"))
                        {
                            capabilities.add(ServiceCapability.WIFI_PAIRING_SEAT_INITIATED);
                        }
                    }
                }
            } catch (JSONException e) {
                // Parsing errors are only logged; the object is still built with whatever fields
                // were filled before the failure.
                e.printStackTrace();
                Log.e(TAG,"ServiceInfo() error: "+e.toString());
            }
        }

        @Override
        public String toString(){
            return "ServiceInfo{" + "serviceName=" + name
                    + " , serviceState=" + state + "}";
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses only the name, so two entries with different states or capabilities
            // are equal; hashCode uses the name as well.
            if(o instanceof  ServiceInfo){
                return name.equals(((ServiceInfo) o).name);
            }else{
                return false;
            }
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        public String getServiceName() {
            return name;
        }

        public void setServiceName(String serviceName) {
            this.name = serviceName;
        }

        public ServiceState getServiceState() {
            return state;
        }

        /**
         * Returns the internal list itself, so changes made by the caller change this object.
         */
        public List<ServiceCapability> getServiceCapability() {
            return capabilities;
        }

        /**
         * Setters let the state be changed after parsing, for example when a state change is
         * reported.
         */
        public void setServiceState(ServiceState serviceState) {
            this.state = serviceState;
        }
    }
}
