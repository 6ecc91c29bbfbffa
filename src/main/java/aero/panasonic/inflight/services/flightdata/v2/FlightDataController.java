/*
 * Holds the latest flight data values for one client and tells its listeners when they change. The
 * constructor binds to the data service; once connected, FlightDataServiceConnection registers a
 * FlightDataCallback and fetches a full snapshot, which the callback writes back through the
 * setters and static apply helpers. Separately, a FlightDataEventController pushes single-field
 * updates to eventListener, which decodes them in one of two formats depending on
 * ServiceUtil.isOnSeatback(). Most writes go through updateInteger, updateString,
 * updateCoordinates or setters that compare old and new with isChanged, and only a real change is
 * posted through notifyListener to the handler made at construction. onStop, also run from
 * finalize, unregisters, unbinds and nulls the controller's references.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class FlightDataController {
    private static final String TAG = "FlightDataController";
    private Context context;
    private FlightDataServiceConnection serviceConnection;
    private Handler handler;
    /**
     * Id of the thread that built the handler; read only during construction.
     */
    private long threadId;
    private FlightDataReadyListener readyListener;
    private FlightDataListener flightDataListener;
    private FlightDataEventController eventController;

    /**
     * With a null context this logs and returns early, leaving the handler, formatter, service
     * connection, event controller and ready listener all null, so nothing is bound and no updates
     * arrive.
     */
    public FlightDataController(Context context, FlightDataReadyListener readyListener) {
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }
        // The application context is the one used later for binding, unbinding and the config
        // lookup in FlightDataCallback.
        this.context = context.getApplicationContext();
        this.readyListener = readyListener;
        formatter = new Formatter();
        // Get or Make Message Handler
        threadId = -1;
        // threadId was just set to -1 and thread ids are positive, so this test always passes and
        // a handler is always created. It uses the calling thread's looper when there is one,
        // otherwise the main looper; every listener callback runs on that looper.
        if (Thread.currentThread().getId() != threadId) {
            handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            threadId = Thread.currentThread().getId();
        }

        serviceConnection = new FlightDataServiceConnection();
        // serviceConnection receives onServiceConnected once the binding is made, and registration
        // and the first fetch start from there.
        new ServiceUtil(this.context).bindToIfeDataService("flightdata", serviceConnection);
        // eventListener is already set at this point, because field initializers run before the
        // constructor body.
        eventController = new FlightDataEventController(this.context, eventListener);
    }

    /**
     * Takes single-field updates from FlightDataEventController. key is a FlightDataV2Info
     * ordinal. On seatback, dataJson is the raw value string, handed to the static apply helpers.
     * Elsewhere it is a JSON object whose "param1" (or "flight_id" for open and close flight)
     * holds the value, which is parsed here and passed to the setters.
     */
    private FlightDataEventController.FlightDataEventListener eventListener =
                        new FlightDataEventController.FlightDataEventListener() {

        @Override
        public void onFlightDataEventUpdate(int key, String dataJson) {
            Log.i(TAG, "V2 onFlightDataEventUpdate(" + key + ", " + dataJson + ")");
            if (ServiceUtil.isOnSeatback()) {
                // values()[key] throws ArrayIndexOutOfBoundsException for a key outside the enum's
                // range, and nothing here catches it.
                switch (FlightDataV2Info.values()[key]) {
                    case TAIL_NUMBER:
                        applyTailNumber(FlightDataController.this, dataJson);
                        break;
                    case ALTITUDE:
                        applyAltitude(FlightDataController.this, dataJson);
                        break;
                    case DEPARTURE_COORDINATES:
                        // Coordinates arrive as "latitude,longitude". A value without a comma
                        // clears the coordinates.
                        String[] departureData = dataJson.split(",");
                        applyDepartureCoordinates(FlightDataController.this, departureData[0],
                                departureData.length > 1 ? departureData[1] : null);
                        break;
                    case DESTINATION_COORDINATES:
                        String[] destinationData = dataJson.split(",");
                        applyDestinationCoordinates(FlightDataController.this, destinationData[0],
                                destinationData.length > 1 ? destinationData[1] : null);
                        break;
                    case CURRENT_COORDINATES:
                        String[] currentData = dataJson.split(",");
                        applyCurrentCoordinates(FlightDataController.this, currentData[0],
                                currentData.length > 1 ? currentData[1] : null);
                        break;
                    case DISTANCE_FROM_DEPARTURE:
                        applyDistanceFromDeparture(FlightDataController.this, dataJson);
                        break;
                    case DISTANCE_TO_DESTINATION:
                        applyDistanceToDestination(FlightDataController.this, dataJson);
                        break;
                    case FLIGHT_NUMBER:
                        applyFlightNumber(FlightDataController.this, dataJson);
                        break;
                    case FLIGHT_PHASE:
                        applyFlightPhase(FlightDataController.this, dataJson);
                        break;
                    case GROUND_SPEED:
                        applyGroundSpeed(FlightDataController.this, dataJson);
                        break;
                    case HEAD_WIND_SPEED:
                        applyHeadWindSpeed(FlightDataController.this, dataJson);
                        break;
                    case MACH:
                        applyMach(FlightDataController.this, dataJson);
                        break;
                    case OUTSIDE_AIR_TEMP:
                        applyOutsideAirTemp(FlightDataController.this, dataJson);
                        break;
                    case TIME_AT_DESTINATION:
                        applyTimeAtDestination(FlightDataController.this, dataJson);
                        break;
                    case TIME_AT_ORIGIN:
                        applyTimeAtOrigin(FlightDataController.this, dataJson);
                        break;
                    case TIME_TO_DESTINATION:
                        applyTimeToDestination(FlightDataController.this, dataJson);
                        break;
                    case TRUE_HEADING:
                        applyTrueHeading(FlightDataController.this, dataJson);
                        break;
                    case WIND_DIRECTION:
                        applyWindDirection(FlightDataController.this, dataJson);
                        break;
                    case WIND_SPEED:
                        applyWindSpeed(FlightDataController.this, dataJson);
                        break;
                    case DEPARTURE_IATA:
                        applyDepartureIata(FlightDataController.this, dataJson);
                        break;
                    case DEPARTURE_ICAO:
                        applyDepartureIcao(FlightDataController.this, dataJson);
                        break;
                    case TIME_AT_TAKEOFF:
                        applyTakeoffTime(FlightDataController.this, dataJson);
                        break;
                    case ESTIMATED_ARRIVAL_TIME:
                        applyEstimatedArrivalTime(FlightDataController.this, dataJson);
                        break;
                    case DESTINATION_IATA:
                        applyDestinationIata(FlightDataController.this, dataJson);
                        break;
                    case DESTINATION_ICAO:
                        applyDestinationIcao(FlightDataController.this, dataJson);
                        break;
                    case DESTINATION_UTC_OFFSET:
                        applyDestinationUtcOffset(FlightDataController.this, dataJson);
                        break;
                    case DEPARTURE_UTC_OFFSET:
                        applyDepartureUtcOffset(FlightDataController.this, dataJson);
                        break;
                    case DISTANCE_COVERED_PERCENTAGE:
                        applyDistanceCoveredPercentage(FlightDataController.this, dataJson);
                        break;
                    case CURRENT_UTC_DATE:
                        // Seatback dates go straight to setUtcDateTime, which needs exactly ten
                        // characters in ddMMyyHHmm form; any other length clears the date.
                        setUtcDateTime(dataJson);
                        break;
                    case OPEN_FLIGHT: {
                        // "1" means open and any other integer means closed. The same string is
                        // then stored as the flight id by openFlight or closeFlight. Text that is
                        // not an integer throws NumberFormatException here, outside any try block.
                        boolean isOpen = Integer.parseInt(dataJson) == 1;
                        if (isOpen) {
                            setFlightState(FlightData.FlightState.OPEN);
                            openFlight(dataJson);
                        } else {
                            setFlightState(FlightData.FlightState.CLOSED);
                            closeFlight(dataJson);
                        }
                        break;
                    }
                    case CLOSE_FLIGHT: {
                        setFlightState(FlightData.FlightState.CLOSED);
                        closeFlight(dataJson);
                        break;
                    }
                    case AIRCRAFT_TYPE: {
                        setAircraftType(dataJson);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Text that is not a JSON object is logged and dropped, leaving every field
                // unchanged.
                JSONObject jsonObject;
                String param1 = "";
                try {
                    jsonObject = new JSONObject(dataJson);
                } catch (JSONException e) {
                    Log.exception(e);
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    return;
                }

                // param1 takes precedence. Open and close events fall back to "flight_id", and any
                // other event without param1 is logged and ignored. For example, {"flight_id":"X"}
                // with key OPEN_FLIGHT gives param1 "X", but the same object with key ALTITUDE is
                // rejected.
                if (jsonObject.has("param1")) {
                    param1 = jsonObject.optString("param1", "");
                } else if (key == FlightDataV2Info.OPEN_FLIGHT.ordinal()
                        || key == FlightDataV2Info.CLOSE_FLIGHT.ordinal()) {
                    param1 = jsonObject.optString("flight_id", "");
                } else {
                    Log.e(TAG, "json data doesn't contain field : param1, data=" + jsonObject
                            .toString());
                    return;
                }
                // In most cases here, a value that fails to parse is logged and the field is set
                // to null, so a bad update clears the old value instead of keeping it.
                switch (FlightDataV2Info.values()[key]) {
                    case TAIL_NUMBER:
                        try {
                            setTailNumber(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setTailNumber(null);
                        }
                        break;
                    case ALTITUDE:
                        try {
                            setAltitude(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setAltitude(null);
                        }
                        break;
                    case DEPARTURE_COORDINATES:
                        try {
                            // Everything from the first '{' in param1 is parsed as the coordinate
                            // object, so leading text is skipped. With no '{', indexOf gives -1
                            // and substring throws; the catch then clears the coordinates, as does
                            // a null result from toCoordinates.
                            setDepartureCoordinates(toCoordinates(new JSONObject(param1.substring
                                    (param1.indexOf('{')))));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDepartureCoordinates(null);
                        }
                        break;
                    case DESTINATION_COORDINATES:
                        try {
                            setDestinationCoordinates(toCoordinates(new JSONObject(param1.substring
                                    (param1.indexOf('{')))));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDestinationCoordinates(null);
                        }
                        break;
                    case CURRENT_COORDINATES:
                        try {
                            setCurrentCoordinates(toCoordinates(new JSONObject(param1.substring
                                    (param1.indexOf('{')))));
                        } catch (Exception e) {
                            Log.exception(e);
                            setCurrentCoordinates(null);
                        }
                        break;
                    case DISTANCE_FROM_DEPARTURE:
                        try {
                            setDistanceFromDeparture(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDistanceFromDeparture(null);
                        }
                        break;
                    case DISTANCE_TO_DESTINATION:
                        try {
                            setDistanceToDestination(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDistanceToDestination((Integer) null);
                        }
                        break;
                    case FLIGHT_NUMBER:
                        try {
                            setFlightNumber(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setFlightNumber(null);
                        }
                        break;
                    case FLIGHT_PHASE:
                        try {
                            // Phase names are upper-cased before valueOf. An unknown name sets
                            // UNKNOWN_PHASE rather than null, unlike the numeric fields, which
                            // fall back to null.
                            setFlightPhase(FlightData.FlightPhase.valueOf(param1.toUpperCase()));
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "illegal Flight Phase: " + param1);
                            setFlightPhase(FlightData.FlightPhase.UNKNOWN_PHASE);
                        }
                        break;
                    case GROUND_SPEED:
                        try {
                            setGroundSpeed(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setGroundSpeed(null);
                        }
                        break;
                    case HEAD_WIND_SPEED:
                        try {
                            setHeadWindSpeed(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setHeadWindSpeed(null);
                        }
                        break;
                    case MACH:
                            try {
                                setMach(Double.parseDouble(param1));
                            } catch (Exception e) {
                                Log.exception(e);
                                setMach(null);
                            }
                        break;
                    case OUTSIDE_AIR_TEMP:
                        try {
                            setOutsideAirTemp(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setOutsideAirTemp(null);
                        }
                        break;
                    case TIME_AT_DESTINATION:
                        // These values are stored as given, with no try block.
                        // setTimeAtDestination and setTimeAtOrigin turn an empty string into null,
                        // so an empty update clears the time.
                        setTimeAtDestination(param1);
                        break;
                    case TIME_AT_ORIGIN:
                        setTimeAtOrigin(param1);
                        break;
                    case TIME_TO_DESTINATION:
                        try {
                            setTimeToDestination(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setTimeToDestination(null);
                        }
                        break;
                    case TRUE_HEADING:
                        try {
                            setTrueHeading(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setTrueHeading(null);
                        }
                        break;
                    case WIND_DIRECTION:
                        try {
                            setWindDirection(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setWindDirection(null);
                        }
                        break;
                    case WIND_SPEED:
                        try {
                            setWindSpeed(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setWindSpeed(null);
                        }
                        break;
                    case DEPARTURE_IATA:
                        try {
                            setDepartureIata(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setDepartureIata(null);
                        }
                        break;
                    case DEPARTURE_ICAO:
                        try {
                            setDepartureIcao(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setDepartureIcao(null);
                        }
                        break;
                    case TIME_AT_TAKEOFF:
                        try {
                            // A takeoff time that parseIsoDateTime can't read clears the stored
                            // time.
                            setTakeoffTimeUtc(formatter.parseIsoDateTime(param1));
                        } catch (ParseException e) {
                            Log.exception(e);
                            setTakeoffTimeUtc(null);
                        }
                        break;
                    case ESTIMATED_ARRIVAL_TIME:
                        setEstimatedArrivalTime(param1);
                        break;
                    case DESTINATION_IATA:
                        try {
                            setDestinationIata(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setDestinationIata(null);
                        }
                        break;
                    case DESTINATION_ICAO:
                        try {
                            setDestinationIcao(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setDestinationIcao(null);
                        }
                        break;
                    case DESTINATION_UTC_OFFSET:
                        try {
                            setDestinationUtcOffset(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDestinationUtcOffset(null);
                        }
                        break;
                    case DEPARTURE_UTC_OFFSET:
                        try {
                            setDepartureUtcOffset(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDepartureUtcOffset(null);
                        }
                        break;
                    case OPEN_FLIGHT: {
                        try {
                            // The state is set first. openFlight then stores param1 as the flight
                            // id and posts FLIGHT_ID and OPEN_FLIGHT. If anything throws, the
                            // state is reset to null.
                            setFlightState(FlightData.FlightState.OPEN);
                            openFlight(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setFlightState(null);
                        }
                        break;
                    }
                    case CLOSE_FLIGHT: {
                        try {
                            setFlightState(FlightData.FlightState.CLOSED);
                            closeFlight(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setFlightState(null);
                        }
                        break;
                    }
                    case DISTANCE_COVERED_PERCENTAGE:
                        try {
                            setDistanceCoveredPercentage(Integer.parseInt(param1));
                        } catch (Exception e) {
                            Log.exception(e);
                            setDistanceCoveredPercentage(null);
                        }
                        break;
                    case CURRENT_UTC_DATE: {
                        try {
                            // Goes through setUtcDate, so param1 may be a yyyy-MM-dd date or, if
                            // it contains a colon, an HH:mm time. setUtcDate catches its own parse
                            // errors, so this catch only sees other exceptions, and it clears the
                            // date through setUtcDateTime(null).
                            setUtcDate(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                            setUtcDateTime(null);
                        }
                        break;
                    }
                    case AIRCRAFT_TYPE: {
                        try {
                            setAircraftType(param1);
                        } catch (Exception e) {
                            Log.exception(e);
                        }
                        break;
                    }
                    case FLIGHTDATA_ERROR: {
                        try {
                            // A service error event reaches the data listener only as
                            // onFlightDataChanged with FLIGHTDATA_ERROR; the listener's
                            // onFlightDataError is not called from here.
                            notifyListener(FlightDataV2Info.FLIGHTDATA_ERROR);
                        } catch (Exception e) {
                            Log.exception(e);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        @Override
        public void onConnectionReset() {
            Log.v(TAG, "FlightDataEventListener.onConnectionReset()");
            // After the event channel resets, a full snapshot is fetched again over the data
            // service so values missed in between are refilled. If the service is not bound,
            // fetchFlightData only logs.
            serviceConnection.fetchFlightData();
        }
    };

    /**
     * These static accessors let FlightDataCallback and JsonParseThread, in the same package, read
     * the controller's private fields.
     */
    public static FlightDataReadyListener getReadyListener(FlightDataController controller) {
        return controller.readyListener;
    }

    public static FlightDataServiceConnection getServiceConnection(FlightDataController controller) {
        return controller.serviceConnection;
    }

    /**
     * Returns the listener it was given, unchanged.
     */
    public static FlightDataReadyListener setReadyListener(FlightDataController controller,
                                                           FlightDataReadyListener readyListener) {
        controller.readyListener = readyListener;
        return readyListener;
    }

    public static Handler getHandler(FlightDataController controller) {
        return controller.handler;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext(FlightDataController controller) {
        return controller.context;
    }

    public static Formatter getFormatter(FlightDataController controller) {
        return controller.formatter;
    }

    public static FlightDataListener getFlightDataListener(FlightDataController controller) {
        return controller.flightDataListener;
    }

    /**
     * getDouble throws when a key is missing or can't be read as a number (numeric strings are
     * converted). An object lacking either key therefore yields null, never half-filled
     * coordinates.
     */
    private static FlightData.FlightDataCoordinates parseCoordinates(JSONObject jsonObject) {
        double lat, lon;
        FlightData.FlightDataCoordinates coordinates = new FlightData.FlightDataCoordinates();
        try {
            lat = jsonObject.getDouble("latitude");
            lon = jsonObject.getDouble("longitude");
            coordinates.setLatitude(lat);
            coordinates.setLongitude(lon);
            return coordinates;
        } catch (JSONException e) {
            Log.exception(e);
            return null;
        }
    }

    /**
     * Shared entry point to parseCoordinates for FlightDataCallback.parseJson and the non-seatback
     * branch of eventListener.
     */
    public static FlightData.FlightDataCoordinates toCoordinates(JSONObject jsonObject) {
        return parseCoordinates(jsonObject);
    }

    /**
     * Per-field listener set by subscribe. onFlightDataChanged carries only the FlightDataV2Info
     * entry, not the value, so the new value has to be read from the matching getter.
     */
    public interface FlightDataListener {
        void onFlightDataError(String data);

        void onFlightDataChanged(FlightDataV2Info entry);
    }

    /**
     * Whole-snapshot listener: onFlightDataReady after a fetched response has been applied,
     * onFlightDataError when the response was missing or could not be parsed.
     */
    public interface FlightDataReadyListener {
        void onFlightDataReady();

        void onFlightDataError();
    }

    /**
     * Only one data listener is kept. Each call replaces it for every subscribed entry, not just
     * the ones in this list.
     */
    public void subscribe(List<FlightDataV2Info> flightDataStringList, FlightDataListener listener) {
        flightDataListener = listener;
        eventController.subscribe(flightDataStringList);
    }

    /**
     * Keeps the data listener; clearListener is what drops it.
     */
    public void unsubscribe(List<FlightDataV2Info> flightDataStringList) {
        eventController.unsubscribe(flightDataStringList);
    }

    public void clearListener() {
        flightDataListener = null;
    }

    /**
     * Returns null once onStop has released the event controller.
     */
    public List<Integer> getSubscribedIds() {
        if (eventController == null) {
            return null;
        }
        return eventController.getSubscribedEvents();
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String mTailNumber) {
        updateString(this.tailNumber, mTailNumber, FlightDataV2Info.TAIL_NUMBER);
    }

    /**
     * Created in the constructor. FlightDataCallback reaches it through getFormatter for date
     * parsing, and the static coordinate helpers use it to convert latitude and longitude.
     */
    private Formatter formatter;

    /**
     * Inner class, so controller always names the enclosing controller. The callback is made once
     * in the constructor, and its hashCode is the id for register, fetch and unregister;
     * unregister nulls it.
     */
    public class FlightDataServiceConnection implements ServiceConnection {
        final FlightDataController controller = FlightDataController.this;
        private IDataApi dataApi = null;
        private IFlightDataCallback callback;

        FlightDataServiceConnection() {
            this.callback = new FlightDataCallback(this);
        }

        IDataApi getDataApi() {
            return dataApi;
        }

        IFlightDataCallback getCallback() {
            return callback;
        }

        @Override
        public void onServiceConnected(ComponentName ComponentName, IBinder iBinder) {
            Log.v(TAG, "onServiceConnected(" + ComponentName + ", " + iBinder.toString() +
                    ")");
            // The binder is wrapped only when no proxy is held. onServiceDisconnected clears
            // dataApi, so a later reconnect wraps the new binder.
            if (dataApi == null) {
                dataApi = IDataApi.Stub.asInterface(iBinder);
            }

            if (dataApi != null) {
                Log.v(TAG, "Service bound succeed!");
                try {
                    Log.v(TAG, "FlightDataApi version = " + dataApi.getServiceVersion());
                    // fetchFlightDataV2 is given only the callback's hash id, not the callback
                    // itself, so the callback is registered first.
                    dataApi.registerFlightDataV2(callback, callback.hashCode());
                    fetchFlightData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName ComponentName) {
            Log.v(TAG, "onServiceDisconnected(" + ComponentName + ")");
            dataApi = null;
        }

        private boolean isBound() {
            return dataApi != null;
        }

        void fetchFlightData() {
            if (isBound()) {
                Log.v(TAG, "fetchFlightDataV2");
                final FlightDataServiceConnection
                        connection = this;
                // The proxy and callback are copied to final locals, so a later
                // onServiceDisconnected that nulls dataApi doesn't affect the thread below.
                final IDataApi api = dataApi;
                final IFlightDataCallback fetchCallback = connection.getCallback();
                // The remote fetch runs on a new thread rather than the caller's. A
                // RemoteException there is only printed, and no error reaches the ready listener.
                Thread myThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            api.fetchFlightDataV2(fetchCallback.hashCode());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
                myThread.start();

            } else {
                Log.e(TAG, "FlightDataApi invailable");
            }
        }

        /**
         * Afterwards the connection holds no callback or proxy, so a later fetchFlightData finds
         * it unbound and only logs.
         */
        void unregister() {
            Log.v(TAG, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterFlightData(callback.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
            callback = null;
            dataApi = null;
        }
    }

    /**
     * Current values. null means unknown or cleared, and only flightPhase starts with a non-null
     * value, UNKNOWN_PHASE.
     */
    private Integer altitude = null;
    private FlightData.FlightDataCoordinates departureCoordinates;
    private FlightData.FlightDataCoordinates destinationCoordinates;
    private Integer distanceFromDeparture = null;
    private Integer distanceToDestination = null;
    private String flightNumber = null;
    private Integer groundSpeed = null;
    private Integer outsideAirTemp = null;
    private FlightData.FlightDataCoordinates currentCoordinates;
    private Integer timeToDestination = null;
    private Integer trueHeading = null;
    private Integer windDirection = null;
    private Integer windSpeed = null;
    private Integer headWindSpeed = null;
    private String departureIata = null;
    private String departureIcao = null;
    private Integer destinationUtcOffset = null;
    private Integer departureUtcOffset = null;
    private String destinationIata = null;
    private String destinationIcao = null;
    private String flightId = null;
    /**
     * Written only by setFlightState, which never posts a change.
     */
    private FlightData.FlightState flightState = null;
    private Integer distanceCoveredPercentage = null;
    private Double mach = null;
    private String timeAtDestination = null;
    private String timeAtOrigin = null;
    private FlightData.FlightPhase flightPhase = FlightData.FlightPhase.UNKNOWN_PHASE;
    private Date currentUtcDate = null;
    private String tailNumber = null;
    private Date takeoffTimeUtc = null;
    private String estimatedArrivalTime = null;

    public Date getCurrentUtcDate() {
        return currentUtcDate;
    }

    public void setCurrentUtcDate(Date mCurrentUtcDate) {
        // changed is true whenever the old date is null, so setting null over null still posts
        // CURRENT_UTC_DATE. Otherwise Date.equals compares the millisecond instants.
        boolean changed = this.currentUtcDate == null || !this.currentUtcDate.equals(mCurrentUtcDate);
        this.currentUtcDate = mCurrentUtcDate;
        if (changed) {
            notifyListener(FlightDataV2Info.CURRENT_UTC_DATE);
        }
    }

    /**
     * Parts kept by setUtcDate (ddMMyy) and setUtcTime (HHmm), so either can arrive alone and be
     * joined with the last value of the other.
     */
    private String utcDate;
    private String utcTime;

    public void setUtcDateTime(String utcString) {
        Log.v(TAG, "setUtcDateTime() " + utcString);
        // The ten characters are ddMMyyHHmm in GMT. If utcDate is still null, "null" plus "0705"
        // is 8 characters and the date is cleared here. If utcTime is null, six date digits plus
        // "null" make 10, but parsing fails on "nu" and the catch clears it.
        if (utcString == null || utcString.length() != 10) {
            setCurrentUtcDate(null);
            return;
        }

        Date date = null;
        try {
            SimpleDateFormat fdf = new SimpleDateFormat("ddMMyyHHmm");
            fdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            date = fdf.parse(utcString);
            setCurrentUtcDate(date);
        } catch (ParseException e) {
            Log.exception(e);
            setCurrentUtcDate(null);
        }
    }

    /**
     * Filled from JSON, from the config data source on the bundle path, or from AIRCRAFT_TYPE
     * events.
     */
    private String aircraftType;

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String mAircraftType) {
        Log.v(TAG, "setAirCraftType() " + mAircraftType);
        updateString(this.aircraftType, mAircraftType, FlightDataV2Info.AIRCRAFT_TYPE);
    }

    /**
     * Accepts "HH:mm" in GMT and stores it as HHmm, e.g. "07:05" becomes "0705", then rebuilds the
     * full date. Text that fails to parse is logged and nothing changes.
     */
    public void setUtcTime(String time) {
        Date date;
        try {
            SimpleDateFormat fdf = new SimpleDateFormat("HH:mm");
            fdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            date = fdf.parse(time);
            SimpleDateFormat ddf = new SimpleDateFormat("HHmm");
            ddf.setTimeZone(TimeZone.getTimeZone("GMT"));
            this.utcTime = ddf.format(date);
            setUtcDateTime(this.utcDate + this.utcTime);
        } catch (ParseException e) {
            Log.exception(e);
        }
    }

    public void setUtcDate(String date) {
        // Any colon marks the value as a time, so one setter serves both halves. Otherwise a
        // yyyy-MM-dd date is rewritten as ddMMyy (day, month, two-digit year) and joined with the
        // stored time.
        if (date.contains(":")) {
            setUtcTime(date);
        } else {
            Date dateObject;
            try {
                SimpleDateFormat fdf = new SimpleDateFormat("yyyy-MM-dd");
                fdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                dateObject = fdf.parse(date);
                SimpleDateFormat ddf = new SimpleDateFormat("ddMMyy");
                ddf.setTimeZone(TimeZone.getTimeZone("GMT"));
                this.utcDate = ddf.format(dateObject);
                setUtcDateTime(this.utcDate + this.utcTime);
            } catch (ParseException e) {
                Log.exception(e);
            }
        }
    }

    public Integer getAltitude() {
        return altitude;
    }

    public void setAltitude(Integer mAltitude) {
        updateInteger(this.altitude, mAltitude, FlightDataV2Info.ALTITUDE);
    }

    public FlightData.FlightDataCoordinates getDepartureCoordinates() {
        return departureCoordinates;
    }

    public void setDepartureCoordinates(FlightData.FlightDataCoordinates mDepartureCoordinates) {
        updateCoordinates(this.departureCoordinates, mDepartureCoordinates, FlightDataV2Info.DEPARTURE_COORDINATES);
    }

    public FlightData.FlightDataCoordinates getDestinationCoordinates() {
        return destinationCoordinates;
    }

    public void setDestinationCoordinates(FlightData.FlightDataCoordinates mDestinationCoordinates) {
        updateCoordinates(this.destinationCoordinates, mDestinationCoordinates, FlightDataV2Info.DESTINATION_COORDINATES);
    }

    public Integer getDistanceFromDeparture() {
        return distanceFromDeparture;
    }

    public void setDistanceFromDeparture(Integer mDistanceFromDeparture) {
        updateInteger(this.distanceFromDeparture, mDistanceFromDeparture, FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
    }

    public Integer getDistanceToDestination() {
        return distanceToDestination;
    }

    public void setDistanceToDestination(Integer mDistanceToDestination) {
        updateInteger(this.distanceToDestination, mDistanceToDestination, FlightDataV2Info.DISTANCE_TO_DESTINATION);
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String mFlightNumber) {
        updateString(this.flightNumber, mFlightNumber, FlightDataV2Info.FLIGHT_NUMBER);
    }

    public FlightData.FlightPhase getFlightPhase() {
        return flightPhase;
    }

    public void setFlightPhase(FlightData.FlightPhase flightPhase) {
        // Enum values compare by identity; null is accepted and counts as a change from any phase.
        boolean changed = this.flightPhase != flightPhase;
        this.flightPhase = flightPhase;
        if (changed) {
            notifyListener(FlightDataV2Info.FLIGHT_PHASE);
        }
    }

    public Integer getGroundSpeed() {
        return groundSpeed;
    }

    public void setGroundSpeed(Integer mGroundSpeed) {
        updateInteger(this.groundSpeed, mGroundSpeed, FlightDataV2Info.GROUND_SPEED);
    }

    public Double getMach() {
        return mach;
    }

    /**
     * Mach is the only Double field, so it repeats the compare, store and notify steps of
     * updateInteger. Double.equals treats two NaN values as equal, so a repeated NaN from JSON is
     * not posted again.
     */
    public void setMach(Double incoming) {
        Double mach = this.mach;
        FlightDataV2Info entry = FlightDataV2Info.MACH;
        if (isChanged(mach, incoming)) {
            switch (entry) {
                case MACH:
                    this.mach = incoming;
                    break;
                default:
                    break;
            }
            notifyListener(entry);
        }
    }

    public Integer getOutsideAirTemp() {
        return outsideAirTemp;
    }

    public void setOutsideAirTemp(Integer mOutsideAirTemp) {
        updateInteger(this.outsideAirTemp, mOutsideAirTemp, FlightDataV2Info.OUTSIDE_AIR_TEMP);
    }

    public FlightData.FlightDataCoordinates getCurrentCoordinates() {
        return currentCoordinates;
    }

    public void setCurrentCoordinates(FlightData.FlightDataCoordinates mCurrentCoordinates) {
        updateCoordinates(this.currentCoordinates, mCurrentCoordinates, FlightDataV2Info.CURRENT_COORDINATES);
    }

    public String getTimeAtDestination() {
        return timeAtDestination;
    }

    public void setTimeAtDestination(String mTimeAtDestination) {
        // An empty string becomes null, so "" and null count as the same value and switching
        // between them posts nothing.
        if (mTimeAtDestination != null && mTimeAtDestination.isEmpty()) {
            mTimeAtDestination = null;
        }

        updateString(this.timeAtDestination, mTimeAtDestination, FlightDataV2Info.TIME_AT_DESTINATION);
    }

    public String getTimeAtOrigin() {
        return timeAtOrigin;
    }

    public void setTimeAtOrigin(String mTimeAtOrigin) {
        if (mTimeAtOrigin != null && mTimeAtOrigin.isEmpty()) {
            mTimeAtOrigin = null;
        }

        updateString(this.timeAtOrigin, mTimeAtOrigin, FlightDataV2Info.TIME_AT_ORIGIN);
    }

    public Integer getTimeToDestination() {
        return timeToDestination;
    }

    public void setTimeToDestination(Integer mTimeToDestination) {
        updateInteger(this.timeToDestination, mTimeToDestination, FlightDataV2Info.TIME_TO_DESTINATION);
    }

    public Integer getTrueHeading() {
        return trueHeading;
    }

    public void setTrueHeading(Integer mTrueHeading) {
        updateInteger(this.trueHeading, mTrueHeading, FlightDataV2Info.TRUE_HEADING);
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer mWindDirection) {
        updateInteger(this.windDirection, mWindDirection, FlightDataV2Info.WIND_DIRECTION);
    }

    public Integer getHeadWindSpeed() {
        return headWindSpeed;
    }

    public void setHeadWindSpeed(Integer headWindSpeed) {
        updateInteger(this.headWindSpeed, headWindSpeed, FlightDataV2Info.HEAD_WIND_SPEED);
    }

    public Integer getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Integer mWindSpeed) {
        updateInteger(this.windSpeed, mWindSpeed, FlightDataV2Info.WIND_SPEED);
    }

    /**
     * oldValue must be the current value of the field that entry selects, since the comparison
     * uses oldValue but the write is chosen by entry. An entry not listed below is not stored but
     * is still posted.
     */
    private void updateInteger(Integer oldValue, Integer newValue, FlightDataV2Info entry) {
        if (!isChanged(oldValue, newValue)) {
            return;
        }

        switch (entry) {
            case ALTITUDE:
                this.altitude = newValue;
                break;
            case TIME_TO_DESTINATION:
                this.timeToDestination = newValue;
                break;
            case TRUE_HEADING:
                this.trueHeading = newValue;
                break;
            case WIND_DIRECTION:
                this.windDirection = newValue;
                break;
            case WIND_SPEED:
                this.windSpeed = newValue;
                break;
            case DISTANCE_FROM_DEPARTURE:
                this.distanceFromDeparture = newValue;
                break;
            case DISTANCE_TO_DESTINATION:
                this.distanceToDestination = newValue;
                break;
            case GROUND_SPEED:
                this.groundSpeed = newValue;
                break;
            case HEAD_WIND_SPEED:
                this.headWindSpeed = newValue;
                break;
            case OUTSIDE_AIR_TEMP:
                this.outsideAirTemp = newValue;
                break;
            case DESTINATION_UTC_OFFSET:
                this.destinationUtcOffset = newValue;
                break;
            case DEPARTURE_UTC_OFFSET:
                this.departureUtcOffset = newValue;
                break;
            case DISTANCE_COVERED_PERCENTAGE:
                this.distanceCoveredPercentage = newValue;
                break;
            default:
                break;
        }
        notifyListener(entry);
    }

    /**
     * Same contract as updateInteger for String fields: oldValue must be the field that entry
     * selects, and an unlisted entry is posted without being stored.
     */
    private void updateString(String oldValue, String newValue, FlightDataV2Info entry) {
        if (!isChanged(oldValue, newValue)) {
            return;
        }

        switch (entry) {
            case TAIL_NUMBER:
                this.tailNumber = newValue;
                break;
            case FLIGHT_NUMBER:
                this.flightNumber = newValue;
                break;
            case TIME_AT_ORIGIN:
                this.timeAtOrigin = newValue;
                break;
            case TIME_AT_DESTINATION:
                this.timeAtDestination = newValue;
                break;
            case ESTIMATED_ARRIVAL_TIME:
                this.estimatedArrivalTime = newValue;
                break;
            case DESTINATION_IATA:
                this.destinationIata = newValue;
                break;
            case DESTINATION_ICAO:
                this.destinationIcao = newValue;
                break;
            case DEPARTURE_IATA:
                this.departureIata = newValue;
                break;
            case DEPARTURE_ICAO:
                this.departureIcao = newValue;
                break;
            case FLIGHT_ID:
                this.flightId = newValue;
                break;
            case AIRCRAFT_TYPE:
                this.aircraftType = newValue;
                break;
            default:
                break;
        }
        notifyListener(entry);
    }

    /**
     * Same contract for the three coordinate fields. Whether two coordinates count as equal
     * depends on FlightDataCoordinates.equals.
     */
    private void updateCoordinates(FlightData.FlightDataCoordinates oldValue,
                                   FlightData.FlightDataCoordinates newValue,
                                           FlightDataV2Info entry) {
        if (!isChanged(oldValue, newValue)) {
            return;
        }

        switch (entry) {
            case DEPARTURE_COORDINATES:
                this.departureCoordinates = newValue;
                break;
            case DESTINATION_COORDINATES:
                this.destinationCoordinates = newValue;
                break;
            case CURRENT_COORDINATES:
                this.currentCoordinates = newValue;
                break;
            default:
                break;
        }
        notifyListener(entry);
    }

    /**
     * True when exactly one side is null, or both are non-null and unequal by equals. For example,
     * (null, null) gives false, (5, 5) gives false and (5, null) gives true.
     */
    private static boolean isChanged(Object o1, Object o2) {
        return o1 == null && o2 != null || o1 != null && o2 == null || o1 != null && !o1.equals(o2);
    }

    public String getDestinationIata() {
        return destinationIata;
    }

    public void setDestinationIata(String mDestinationIata) {
        updateString(this.destinationIata, mDestinationIata, FlightDataV2Info.DESTINATION_IATA);
    }

    public String getDestinationIcao() {
        return destinationIcao;
    }

    public void setDestinationIcao(String mDestinationIcao) {
        updateString(this.destinationIcao, mDestinationIcao, FlightDataV2Info.DESTINATION_ICAO);
    }

    public String getFlightId() {
        return flightId;
    }

    /**
     * Unlike the other setters, this one posts FLIGHT_ID whether or not the id changed.
     */
    public void setFlightId(String mFlightId) {
        updateString(this.flightId, mFlightId, FlightDataV2Info.FLIGHT_ID);
        notifyListener(FlightDataV2Info.FLIGHT_ID);
    }

    /**
     * Listeners receive FLIGHT_ID before OPEN_FLIGHT on the same handler, so the new id is already
     * stored when OPEN_FLIGHT is handled.
     */
    public void openFlight(String flightId) {
        Log.v(TAG, "openFlight");
        setFlightId(flightId);
        notifyListener(FlightDataV2Info.OPEN_FLIGHT);
    }

    public void closeFlight(String flightId) {
        Log.v(TAG, "closeFlight");
        setFlightId(flightId);
        notifyListener(FlightDataV2Info.CLOSE_FLIGHT);
    }

    public FlightData.FlightState getFlightState() {
        return flightState;
    }

    /**
     * No change check and no notification. Listeners learn of open or close only through the
     * OPEN_FLIGHT and CLOSE_FLIGHT posts from openFlight and closeFlight.
     */
    public void setFlightState(FlightData.FlightState flightState) {
        this.flightState = flightState;
    }

    public Date getTakeoffTimeUtc() {
        return takeoffTimeUtc;
    }

    /**
     * The same compare, store and notify steps as updateInteger, for the one Date field other than
     * currentUtcDate.
     */
    public void setTakeoffTimeUtc(Date incoming) {
        Date takeoff = this.takeoffTimeUtc;
        FlightDataV2Info entry = FlightDataV2Info.TIME_AT_TAKEOFF;
        if (isChanged(takeoff, incoming)) {
            switch (entry) {
                case TIME_AT_TAKEOFF:
                    this.takeoffTimeUtc = incoming;
                    break;
                default:
                    break;
            }
            notifyListener(entry);
        }
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String mEstimatedArrivalTime) {
        if (mEstimatedArrivalTime != null && mEstimatedArrivalTime.isEmpty()) {
            mEstimatedArrivalTime = null;
        }

        updateString(this.estimatedArrivalTime, mEstimatedArrivalTime,
                     FlightDataV2Info.ESTIMATED_ARRIVAL_TIME);
    }

    public String getDepartureIata() {
        return departureIata;
    }

    public void setDepartureIata(String mDepartureIata) {
        updateString(this.departureIata, mDepartureIata, FlightDataV2Info.DEPARTURE_IATA);
    }

    public String getDepartureIcao() {
        return departureIcao;
    }

    public void setDepartureIcao(String mDepartureIcao) {
        updateString(this.departureIcao, mDepartureIcao, FlightDataV2Info.DEPARTURE_ICAO);
    }

    public Integer getDestinationUtcOffset() {
        return destinationUtcOffset;
    }

    public void setDestinationUtcOffset(Integer mDestinationUtcOffset) {
        updateInteger(this.destinationUtcOffset, mDestinationUtcOffset, FlightDataV2Info.DESTINATION_UTC_OFFSET);
    }

    public Integer getDepartureUtcOffset() {
        return departureUtcOffset;
    }

    public void setDepartureUtcOffset(Integer mDepartureUtcOffset) {
        updateInteger(this.departureUtcOffset, mDepartureUtcOffset, FlightDataV2Info.DEPARTURE_UTC_OFFSET);
    }

    public Integer getDistanceCoveredPercentage() {
        return distanceCoveredPercentage;
    }

    public void setDistanceCoveredPercentage(Integer mDistanceCoveredPercentage) {
        updateInteger(this.distanceCoveredPercentage, mDistanceCoveredPercentage,
                      FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
    }

    /**
     * The callback is unregistered while dataApi is still set, and only then is the binding
     * dropped. Fields are nulled, so a second call skips the connection and event controller, and
     * notifyListener posts nothing once handler is null.
     */
    public void onStop() {
        Log.v(TAG, "onStop()");
        if (serviceConnection != null) {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }

        if (eventController != null) {
            eventController.release();
            eventController = null;
        }

        context = null;
        readyListener = null;
        flightDataListener = null;
        handler = null;
    }

    /**
     * Runs onStop when the collector finalizes the controller. On a controller already stopped, it
     * only nulls the already-null fields again.
     */
    @Override
    @SuppressWarnings("checkstyle:MissingJavadocMethod")
    public void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        super.finalize();
        onStop();
    }

    /**
     * Static apply helpers take a raw string from the bundle path or a seatback event, convert it
     * with a Formatter method, and write the private field through the update methods. Both
     * FlightDataCallback and eventListener call them with a controller.
     */
    public static void applyTailNumber(FlightDataController flightDataController,
                                        String stringData) {
        String data;
        if (stringData != null) {
            data = Formatter.copyValue(stringData);
            flightDataController.updateString(flightDataController.tailNumber, data, FlightDataV2Info.TAIL_NUMBER);
        } else {
            flightDataController.updateString(flightDataController.tailNumber, null, FlightDataV2Info.TAIL_NUMBER);
        }
    }

    public static void applyAltitude(FlightDataController flightDataController,
                                      String stringData) {
        Integer data;
        // Null, empty or unconvertible input (the Formatter call returns null) clears the
        // altitude.
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getTimeAtOrigin(stringData);

            if (data != null) {
                flightDataController.updateInteger(flightDataController.altitude, data, FlightDataV2Info.ALTITUDE);
                return;
            }
        }

        flightDataController.updateInteger(flightDataController.altitude, null, FlightDataV2Info.ALTITUDE);
    }

    public static void applyDepartureCoordinates(FlightDataController flightDataController,
                                                  String latitude, String longitude) {
        // Both halves must be non-empty and both converted values non-null; anything else clears
        // the departure coordinates.
        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
            Formatter.Coordinate coordinate = flightDataController.formatter
                    .toCoordinate(latitude, longitude);

            if (coordinate.Latitude != null && coordinate.Longitude != null) {
                FlightData.FlightDataCoordinates coordinates =
                        new FlightData.FlightDataCoordinates();
                coordinates.setLatitude(coordinate.Latitude);
                coordinates.setLongitude(coordinate.Longitude);
                flightDataController
                        .updateCoordinates(flightDataController.departureCoordinates, coordinates,
                                           FlightDataV2Info.DEPARTURE_COORDINATES);
                return;
            }
        }
        flightDataController.updateCoordinates(flightDataController.departureCoordinates, null, FlightDataV2Info.DEPARTURE_COORDINATES);
    }

    public static void applyDestinationCoordinates(FlightDataController flightDataController,
                                                    String latitude, String longitude) {
        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
            Formatter.Coordinate coordinate = flightDataController.formatter.toCoordinatePair
                    (latitude, longitude);

            if (coordinate.Latitude != null && coordinate.Longitude != null) {
                FlightData.FlightDataCoordinates coordinates =
                        new FlightData.FlightDataCoordinates();
                coordinates.setLatitude(coordinate.Latitude);
                coordinates.setLongitude(coordinate.Longitude);
                flightDataController
                        .updateCoordinates(flightDataController.destinationCoordinates, coordinates,
                                           FlightDataV2Info.DESTINATION_COORDINATES);
                return;
            }
        }

        flightDataController.updateCoordinates(flightDataController.destinationCoordinates, null, FlightDataV2Info.DESTINATION_COORDINATES);
    }

    public static void applyCurrentCoordinates(FlightDataController flightDataController,
                                                String latitude, String longitude) {
        // This helper also checks the Formatter result itself for null before reading its fields;
        // a null result clears the current coordinates.
        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
            Formatter.Coordinate coordinate = flightDataController.formatter
                    .toCoordinateFromStrings(latitude, longitude);

            if (coordinate != null && coordinate.Latitude != null && coordinate.Longitude != null) {
                FlightData.FlightDataCoordinates coordinates =
                        new FlightData.FlightDataCoordinates();
                coordinates.setLatitude(coordinate.Latitude);
                coordinates.setLongitude(coordinate.Longitude);
                flightDataController
                        .updateCoordinates(flightDataController.currentCoordinates, coordinates,
                                           FlightDataV2Info.CURRENT_COORDINATES);
                return;
            }
        }

        flightDataController.updateCoordinates(flightDataController.currentCoordinates, null, FlightDataV2Info.CURRENT_COORDINATES);
    }

    public static void applyDistanceFromDeparture(FlightDataController flightDataController,
                                                   String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getDistanceFromDeparture(stringData);

            flightDataController.updateInteger(flightDataController.distanceFromDeparture, data,
                                               FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
            return;
        }

        flightDataController.updateInteger(flightDataController.distanceFromDeparture, null,
                                           FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
    }

    public static void applyDistanceToDestination(FlightDataController flightDataController,
                                                   String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getTimeAtDestination(stringData);

            flightDataController.updateInteger(flightDataController.distanceToDestination, data,
                                               FlightDataV2Info.DISTANCE_TO_DESTINATION);
            return;
        }

        flightDataController.updateInteger(flightDataController.distanceToDestination, null,
                                           FlightDataV2Info.DISTANCE_TO_DESTINATION);
    }

    public static void applyFlightNumber(FlightDataController flightDataController,
                                          String stringData) {
        String data;
        if (stringData != null) {
            // Only null clears the number. An empty string is passed to the Formatter method
            // rather than being treated as missing.
            data = Formatter.keepValue(stringData);

            flightDataController.updateString(flightDataController.flightNumber, data,
                                              FlightDataV2Info.FLIGHT_NUMBER);
        } else {
            flightDataController.updateString(flightDataController.flightNumber, null,
                                              FlightDataV2Info.FLIGHT_NUMBER);
        }
    }

    public static void applyFlightPhase(FlightDataController flightDataController,
                                         String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            // On these paths the phase is a number that FlightPhase.getPhase maps to a constant.
            // Non-numeric text throws NumberFormatException out of this helper, and empty input
            // sets the phase to null, not UNKNOWN_PHASE.
            data = Integer.parseInt(stringData);

            FlightData.FlightPhase flightPhase = FlightData.FlightPhase.getPhase(data);
            flightDataController.setFlightPhase(flightPhase);
            return;
        }

        flightDataController.setFlightPhase((FlightData.FlightPhase) null);
    }

    public static void applyGroundSpeed(FlightDataController flightDataController,
                                         String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getFlightSpeed(stringData);

            flightDataController.updateInteger(flightDataController.groundSpeed, data,
                                               FlightDataV2Info.GROUND_SPEED);
            return;
        }

        flightDataController.updateInteger(flightDataController.groundSpeed, null,
                                           FlightDataV2Info.GROUND_SPEED);
    }

    public static void applyHeadWindSpeed(FlightDataController flightDataController,
                                           String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getOriginIata(stringData);

            flightDataController.updateInteger(flightDataController.headWindSpeed, data,
                                               FlightDataV2Info.HEAD_WIND_SPEED);
            return;
        }

        flightDataController.updateInteger(flightDataController.headWindSpeed, null, FlightDataV2Info.HEAD_WIND_SPEED);
    }

    public static void applyMach(FlightDataController flightDataController, String stringData) {
        Double data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getCurrentCoordinates(stringData);

            flightDataController.setMach(data);
            return;
        }

        flightDataController.setMach((Double) null);
    }

    public static void applyOutsideAirTemp(FlightDataController flightDataController,
                                            String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getEstimatedArrivalTime(stringData);

            flightDataController.updateInteger(flightDataController.outsideAirTemp, data,
                                               FlightDataV2Info.OUTSIDE_AIR_TEMP);
            return;
        }

        flightDataController.updateInteger(flightDataController.outsideAirTemp, null,
                                           FlightDataV2Info.OUTSIDE_AIR_TEMP);
    }

    /**
     * Unlike most helpers, null or empty input leaves the stored time untouched; only a formatted
     * result that is empty clears it. applyTimeAtOrigin and applyEstimatedArrivalTime behave the
     * same way.
     */
    public static void applyTimeAtDestination(FlightDataController flightDataController,
                                               String stringData) {
        String data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.formatDepartureTime(stringData);

            if (data != null && data.isEmpty()) {
                data = null;
            }

            flightDataController.updateString(flightDataController.timeAtDestination, data,
                                              FlightDataV2Info.TIME_AT_DESTINATION);
        }
    }

    public static void applyTimeAtOrigin(FlightDataController flightDataController,
                                          String stringData) {
        String data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.formatHourMinute(stringData);
            if (data != null && data.isEmpty()) {
                data = null;
            }

            flightDataController.updateString(flightDataController.timeAtOrigin, data,
                                              FlightDataV2Info.TIME_AT_ORIGIN);
        }
    }

    public static void applyTimeToDestination(FlightDataController flightDataController,
                                               String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getTimeToDestination(stringData);

            flightDataController.updateInteger(flightDataController.timeToDestination, data,
                                               FlightDataV2Info.TIME_TO_DESTINATION);
            return;
        }

        flightDataController.updateInteger(flightDataController.timeToDestination, null,
                                           FlightDataV2Info.TIME_TO_DESTINATION);
    }

    public static void applyTrueHeading(FlightDataController flightDataController,
                                         String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getTimeAtTakeoff(stringData);

            flightDataController.updateInteger(flightDataController.trueHeading, data,
                                               FlightDataV2Info.TRUE_HEADING);
            return;
        }

        flightDataController.updateInteger(flightDataController.trueHeading, null, FlightDataV2Info.TRUE_HEADING);
    }

    public static void applyWindDirection(FlightDataController flightDataController,
                                           String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            Log.v(TAG, "FLTDATA_WIND_DIRECTION :" + stringData);
            data = Formatter.getWindDirection(stringData);

            flightDataController.updateInteger(flightDataController.windDirection, data,
                                               FlightDataV2Info.WIND_DIRECTION);
            return;
        }

        flightDataController.updateInteger(flightDataController.windDirection, null, FlightDataV2Info.WIND_DIRECTION);
    }

    public static void applyWindSpeed(FlightDataController flightDataController,
                                       String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getFlightdataTimeAtOrigin(stringData);

            flightDataController.updateInteger(flightDataController.windSpeed, data,
                                               FlightDataV2Info.WIND_SPEED);
            return;
        }

        flightDataController.updateInteger(flightDataController.windSpeed, null,
                                           FlightDataV2Info.WIND_SPEED);
    }

    public static void applyDepartureIata(FlightDataController flightDataController,
                                           String stringData) {
        String data;
        if (stringData != null) {
            data = Formatter.identityValue(stringData);

            flightDataController.updateString(flightDataController.departureIata, data,
                                              FlightDataV2Info.DEPARTURE_IATA);
        } else {
            flightDataController.updateString(flightDataController.departureIata, null, FlightDataV2Info.DEPARTURE_IATA);
        }
    }

    public static void applyDepartureIcao(FlightDataController flightDataController,
                                           String stringData) {
        String data;
        if (stringData != null) {
            data = Formatter.passValue(stringData);

            flightDataController.updateString(flightDataController.departureIcao, data,
                                              FlightDataV2Info.DEPARTURE_ICAO);
        } else {
            flightDataController.updateString(flightDataController.departureIcao, null, FlightDataV2Info.DEPARTURE_ICAO);
        }
    }

    public static void applyTakeoffTime(FlightDataController flightDataController,
                                         String stringData) {
        // A value that can't be parsed is logged and falls through to clear the takeoff time, the
        // same as empty input.
        if (stringData != null && !stringData.isEmpty()) {
            try {
                Date data = Formatter.parseDateWithTime(stringData);

                flightDataController.setTakeoffTimeUtc(data);
                return;
            } catch (ParseException e) {
                Log.exception(e);
            }
        }

        flightDataController.setTakeoffTimeUtc((Date) null);
    }

    public static void applyEstimatedArrivalTime(FlightDataController flightDataController,
                                                  String stringData) {
        String data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.formatTime(stringData);

            if (data != null && data.isEmpty()) {
                data = null;
            }

            flightDataController.updateString(flightDataController.estimatedArrivalTime, data,
                                              FlightDataV2Info.ESTIMATED_ARRIVAL_TIME);
        }
    }

    public static void applyDestinationIata(FlightDataController flightDataController,
                                             String stringData) {
        String data;
        if (stringData != null) {
            data = Formatter.getDestinationUtcOffset(stringData);

            flightDataController.updateString(flightDataController.destinationIata, data,
                                              FlightDataV2Info.DESTINATION_IATA);
        } else {
            flightDataController.updateString(flightDataController.destinationIata, null, FlightDataV2Info.DESTINATION_IATA);
        }
    }

    public static void applyDestinationIcao(FlightDataController flightDataController,
                                             String stringData) {
        String data;
        if (stringData != null) {
            data = Formatter.getDepartureUtcOffset(stringData);

            flightDataController.updateString(flightDataController.destinationIcao, data,
                                              FlightDataV2Info.DESTINATION_ICAO);
        } else {
            flightDataController.updateString(flightDataController.destinationIcao, null, FlightDataV2Info.DESTINATION_ICAO);
        }
    }

    public static void applyDestinationUtcOffset(FlightDataController flightDataController,
                                                  String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getOriginIcao(stringData);

            flightDataController.updateInteger(flightDataController.destinationUtcOffset, data,
                                               FlightDataV2Info.DESTINATION_UTC_OFFSET);
            return;
        }

        flightDataController.updateInteger(flightDataController.destinationUtcOffset, null,
                                           FlightDataV2Info.DESTINATION_UTC_OFFSET);
    }

    public static void applyDepartureUtcOffset(FlightDataController flightDataController,
                                                String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getTimeAtTakeOff(stringData);

            flightDataController.updateInteger(flightDataController.departureUtcOffset, data,
                                               FlightDataV2Info.DEPARTURE_UTC_OFFSET);
            return;
        }

        flightDataController.updateInteger(flightDataController.departureUtcOffset, null,
                                           FlightDataV2Info.DEPARTURE_UTC_OFFSET);
    }

    public static void applyDistanceCoveredPercentage(FlightDataController flightDataController,
                                                       String stringData) {
        Integer data;
        if (stringData != null && !stringData.isEmpty()) {
            data = Formatter.getCoveredPercentage(stringData);

            flightDataController.updateInteger(flightDataController.distanceCoveredPercentage, data,
                                               FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
            return;
        }

        flightDataController.updateInteger(flightDataController.distanceCoveredPercentage, null,
                                           FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
    }

    /**
     * Nothing is posted when the handler or listener is missing at the moment of the change, so
     * changes made before subscribe are never announced. The listener is read again inside run, so
     * one cleared by clearListener or onStop before the task runs is not called.
     */
    private void notifyListener(FlightDataV2Info entry) {
        if (handler != null && flightDataListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    FlightDataListener listener = flightDataListener;
                    if (listener != null) {
                        listener.onFlightDataChanged(entry);
                    }
                }
            });
        }
    }

}
