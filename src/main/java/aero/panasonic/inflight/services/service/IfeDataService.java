package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Service;
import android.content.Context;
import android.os.HandlerThread;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IfeDataService
 * The data service that provides metadata and flight data for the IFE application.
 */

public class IfeDataService extends Service {

    /** Thread that the response handling runs on. */
    public final class ResponseThread extends HandlerThread {
        public ResponseThread() {
            // Priority 0 is the default Android thread priority. The name "ResponseController" is
            // what appears in thread dumps.
            super("ResponseController", 0);
        }

        @Override
        public final void run() {
            // super.run() creates the Looper and loops until quit. Skipping it would leave
            // getLooper() blocked forever. The method is final so subclasses cannot replace this
            // loop.
            super.run();
        }
    }

    private static final String TAG = IfeDataService.class.getSimpleName();

    public static final boolean PACDEBUG = true;
    /**
     * These are compile-time constants, so other classes copy the values in when they are
     * compiled. Changing a value needs every user recompiled.
     */
    public static final String CATALOG = "catalog";
    public static final String METADATA = "metadata";
    public static final String PASSENGER_DATA = "passenger-data";
    public static final String AIRPORTINFO = "airportinfo";
    public static final String ADVERTISING = "advertising";
    public static final String CONTENTDISCOVERY = "contentdiscovery";
    public static final String FLIGHTDATA = "flightdata";
    public static final String ANALYTICS = "analytics";
    public static final String SERVICEDISCOVERY = "servicediscovery";
    public static final String BROADCASTMAP = "broadcastmap";
    public static final String SYSTEMSERVICE = "systemservice";
    public static final String PARENTALCONTROL = "parentalcontrol";
    public static final String SEATPAIRING = "seatpairing";

    public static final String BUNDLE_EXTRAS_DATA = "data";

    public static OperationTypeHandler operationTypeHandler;
    private static ResponseThread responseThread;

    private static SessionIdCallbacks sessionIdCallbacks;

    // Registered remote callback lists.
    private static EpgCallbackList epgCallbacks;
    private static ExConnectCallbackList exConnectCallbacks;
    private static ExtvCallbackList extvCallbacks;
    private static AdvertisingCallbackList advertisingCallbacks;
    private static AirportInfoCallbackList airportInfoCallbacks;
    private static AnalyticsCallbackList analyticsCallbacks;
    private static BroadcastMapCallbackList broadcastMapCallbacks;
    private static CatalogCallbackList catalogCallbacks;
    private static ContentDiscoveryCallbackList contentDiscoveryCallbacks;
    private static FlightDataCallbackList flightDataCallbacks;
    private static MetadataCallbackList metadataCallbacks;
    private static ParentalControlCallbackList parentalControlCallbacks;
    private static PassengerDataCallbackList passengerDataCallbacks;
    private static SeatPairingCallbackList seatPairingCallbacks;
    private static ServiceDiscoveryCallbackList serviceDiscoveryCallbacks;
    private static SystemServiceCallbackList systemServiceCallbacks;
    private static StatusCallbackList statusCallbacks;
    private static EventCallbackList eventCallbacks;
    private static ConnectionStateCallbackList connectionStateCallbacks;
    private static DataBundleCallbackList dataBundleCallbacks;
    private static DataResponseCallbackList dataResponseCallbacks;
    private static ErrorCallbackList errorCallbacks;

    /**
     * PrivilegeChecker instance, used for evaluation of service access privileges. */
    private PrivilegeChecker mPrivilegeChecker;

    private IfeFlightdataDataSourceManager flightDataSourceManager;

    private AnalyticsTimeInterval analyticsTimeInterval;
    private List<Integer> analyticsErrorCodes;

    private Map<Integer, String> eventNames = new HashMap<>();
    private Map<Integer, Object> pendingResults = new HashMap<>();

    private HashMap<String, String> airportInfoMap;

    private aero.panasonic.inflight.services.service.BuildConfig defaultBuildConfig = null;

    private ServiceConnectionListener serviceConnectionListener;

    private static Context     context;

    /**
     * Bundle keys are matched by exact string, so a sender and a reader must use the same
     * constant.
     */
    public static final String KEY_REQUEST_TYPE = "request_type";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_REQUEST_PARAMS = "params";
    public static final String KEY_INVALID_ICAO = "invalid_icao";
    public static final String KEY_DATABUNDLE_RESPONSE = "databundle_response";
    public static final String KEY_DATA_RESPONSE = "data_response";
    public static final String KEY_IS_ERROR = "is_error";
    public static final String KEY_FMI_IMAGE_FILTER = "fmi_image_filter";

    private String interfaceDescriptor;

    /**
     * Static, so one counter is shared by all service instances. The atomic increment keeps values
     * distinct across threads. It starts at 0.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Binder calls on this stub arrive on binder pool threads, not the main thread.
     */
    private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub() {
        @Override
        public void onFlightDataEventUpdate(int i, String s) throws RemoteException {
            // A null s is appended as "null" rather than throwing.
            Log.i(IfeDataService.TAG,
                    new StringBuilder("onFlightDataEventUpdate(").append(i).append(", ").append(s).append(")")
                    .toString());
        }

        @Override
        public void onUnsuscribeDone() throws RemoteException {
            Log.v(IfeDataService.TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
        }

        @Override
        public void onConnectionReset() throws RemoteException {}
    };

    private final IPacInternalEventCallback.Stub pacInternalEventCallback = new IPacInternalEventCallback.Stub() {
        @Override
        public void onPacInternalEventUpdate(String s) throws RemoteException {
            // String.valueOf turns a null payload into "null", so concat cannot throw before the
            // helper runs.
            Log.v(IfeDataService.TAG, "onPacInternalEventUpdate() ".concat(String.valueOf(s)));
            PacInternalEventHelper.handleLoggingSet(s);
        }

        @Override
        public void onConnectionReset() throws RemoteException {}
    };

}
