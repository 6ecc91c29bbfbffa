/*
 * Holds the latest in-flight values reported by a bound data service and tells client listeners
 * when they change. Construction binds a service connection, which registers a callback stub and
 * requests a full snapshot. The snapshot is parsed on a worker thread into the setters, while
 * per-feature event updates arrive through an event controller's listener and go through the same
 * setters. Each setter posts a change notification only when its value differs, and all listener
 * calls are posted to a handler fixed at construction. onStop unregisters, unbinds and drops
 * listeners, after which nothing more is delivered.
 */
package aero.panasonic.inflight.services.flightdata;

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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FlightDataController {

    private static final String TAG = "FlightDataController";
    /**
     * Only used while the constructor chooses the handler's thread.
     */
    private long threadId;

    // Android Service Connection binding to IFEDataService
    private FlightDataServiceConnection serviceConnection;

    /**
     * Application context taken from the caller's; it is used to bind to the service and later to
     * unbind in onStop, which then clears it.
     */
    private Context context;
    /**
     * Target of every listener callback; notifyChange posts nothing once it is null, which happens
     * after onStop or when the constructor was given a null context.
     */
    private Handler handler;
    private FlightDataEventController eventController;

    // Flight Data members
    private String tailNumber = "";
    /**
     * String fields start empty, and their setters turn null into "", so those setters never store
     * null.
     */
    private String currentUtcDate = "";
    /**
     * Int fields start at Integer.MIN_VALUE, the same value the parse thread stores for an absent
     * key, so it marks a value not yet reported; mach and distanceCoveredPercentage start at 0
     * instead.
     */
    private int altitude = Integer.MIN_VALUE;
    /**
     * Coordinates start as default-constructed objects and their setters replace null with a new
     * object, so the coordinate getters return non-null before any data arrives.
     */
    private FlightDataCoordinate departureCoordinates = new FlightDataCoordinate();
    private FlightDataCoordinate destinationCoordinates = new FlightDataCoordinate();
    private int distanceFromDeparture = Integer.MIN_VALUE;
    private int distanceToDestination = Integer.MIN_VALUE;
    private String flightNumber = "";
    /**
     * Starts as UNKNOWN_PHASE, which is also the value stored when a reported phase matches no
     * constant.
     */
    private FlightDataV1.FlightPhase flightPhase = FlightDataV1.FlightPhase.UNKNOWN_PHASE;
    private int groundSpeed = Integer.MIN_VALUE;
    private double mach = 0;
    private int outsideAirTemp = Integer.MIN_VALUE;
    private FlightDataCoordinate currentCoordinates = new FlightDataCoordinate();
    private String timeAtDestination = "";
    private String timeAtOrigin = "";
    private int timeToDestination = Integer.MIN_VALUE;
    private int trueHeading = Integer.MIN_VALUE;
    private int windDirection = Integer.MIN_VALUE;
    private int windSpeed = Integer.MIN_VALUE;
    private int headWindSpeed = Integer.MIN_VALUE;
    private String departureIata = "";
    private String departureIcao = "";
    private int destinationUtcOffset = Integer.MIN_VALUE;
    private int departureUtcOffset = Integer.MIN_VALUE;
    private String timeAtTakeOff = "";
    private String flightState = "";
    private String estimatedArrivalTime = "";
    private String destinationIata = "";
    private String destinationIcao = "";
    private String flightId = "";
    private String airCraftType = "";
    private int distanceCoveredPercentage = 0;

    // listeners
    private FlightDataReadyListener readyListener;
    /**
     * A single data-change listener; each subscribe call replaces it, and the change notifier
     * reads it when it runs, not when it is posted.
     */
    private FlightDataListener flightDataListener;

    /**
     * These static accessors let the stub, the parse thread and the nested runnables read the
     * controller's private state.
     */
    public static FlightDataReadyListener readyListenerOf(FlightDataController controller) {
        return controller.readyListener;
    }

    public static FlightDataListener flightDataListenerOf(FlightDataController controller) {
        return controller.flightDataListener;
    }

    /**
     * Replaces the ready listener and returns the one passed in, which may be null to stop ready
     * and error callbacks.
     */
    public static FlightDataReadyListener setReadyListener(FlightDataController controller,
            FlightDataReadyListener readyListener) {
        controller.readyListener = readyListener;
        return readyListener;
    }

    /**
     * The shared log tag, also used by the stub and the parse thread.
     */
    public static String getTag() {
        return TAG;
    }

    public static FlightDataServiceConnection serviceConnectionOf(FlightDataController controller) {
        return controller.serviceConnection;
    }

    /**
     * Returns null after onStop; callers check the ready listener first, which onStop clears as
     * well.
     */
    public static Handler handlerOf(FlightDataController controller) {
        return controller.handler;
    }

    /**
     * Constructor
     *
     * @param context
     *            context used to bind to the data service
     * @param readyListener
     *            listener which will be notified when all data is ready
     */
    public FlightDataController(Context context, FlightDataReadyListener readyListener) {
        // With a null context the constructor returns early, leaving handler, service connection
        // and event controller null; getSubscriptions then returns null and no notification is
        // ever posted.
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }
        this.context = context.getApplicationContext();
        // The ready listener may be null; ready and error runnables are then never posted.
        this.readyListener = readyListener;
        
        // The handler is bound to the constructing thread's looper when that thread has one,
        // otherwise to the main looper; all listener calls are posted through it, so they run on
        // that thread rather than on binder or parse threads.
        threadId = -1;
        if (Thread.currentThread().getId() != threadId) {
            final Looper looper = Looper.myLooper();
            if(looper != null) {
                handler = new Handler(looper);
            }
            else {
                final Looper mainLooper = Looper.getMainLooper();
                handler = new Handler(mainLooper);
            }
            threadId = Thread.currentThread().getId();
        }
        
        // bind to IFE Data Service
        serviceConnection = new FlightDataServiceConnection();
        // The "flightdata" name and the connection are handed to ServiceUtil; when the binding
        // connects, onServiceConnected registers the callback stub and asks for a full snapshot.
        new ServiceUtil(this.context).bindToIfeDataService("flightdata",
                serviceConnection);

        // create event controller
        eventController = new FlightDataEventController(this.context, eventListener);
    }

    /**
     * Listener for flight data event updates
     */
    private FlightDataEventController.FlightDataEventListener eventListener = new FlightDataEventController.FlightDataEventListener() {
        // Handles one per-feature update: data is a JSON object whose "param1" carries the value,
        // and subscriptionId is the ordinal of the FlightDataV1Info feature, so it must lie within
        // that enum's range. The value is parsed according to the feature and handed to its
        // setter, which notifies only on change.
        public final void onFlightDataEventUpdate(int subscriptionId, String data) {
            Log.i(TAG, "onFlightDataEventUpdate(" + subscriptionId + ", " + data + ")");
            try {
                JSONObject obj = new JSONObject(data);
                String param1 = "";
                if (obj.has("param1")) {
                    // An explicit "param1" wins even for open and close events, and a non-string
                    // value is converted to its text by optString.
                    param1 = obj.optString("param1", "");
                } else {
                    // Open and close events may carry the id under "flight_id" instead of
                    // "param1"; any other feature without "param1" is rerouted to
                    // FLIGHTDATA_ERROR, which the switch turns into an error notification.
                    if (subscriptionId == FlightDataV1Info.OPEN_FLIGHT.ordinal()
                            || subscriptionId == FlightDataV1Info.CLOSE_FLIGHT.ordinal()) {
                        param1 = obj
                                .optString("flight_id", "");
                    } else {
                        Log.e(TAG, "json data doesn't contain field : " + "param1"
                                + ", data=" + data);
                        // Rerouting the id rather than returning keeps this case on the same
                        // notification path as an event that itself reports FLIGHTDATA_ERROR.
                        subscriptionId = FlightDataV1Info.FLIGHTDATA_ERROR.ordinal();
                    }
                }

                // convert subscriptionId to enum
                FlightDataV1Info featureInfo = FlightDataV1Info.values()[subscriptionId];
                // Features with no case here, such as FLIGHT_ID, fall to default and are ignored.
                switch (featureInfo) {
                case TAIL_NUMBER:
                    setTailNumber(param1);
                    break;
                case ALTITUDE:
                    // Numeric features go through Integer.parseInt; text such as "12.5" or ""
                    // throws NumberFormatException, which is caught below and reported as
                    // FLIGHTDATA_ERROR with the old value kept.
                    setAltitude(Integer.parseInt(param1));
                    break;
                case DEPARTURE_COORDINATES:
                    // Coordinate values may carry text before the JSON object, so everything from
                    // the first '{' on is parsed: pos={"latitude":1.5} yields latitude 1.5 and
                    // longitude negative infinity, while a value with no '{' makes substring(-1)
                    // throw StringIndexOutOfBoundsException, caught below.
                    setDepartureCoordinates(parseCoordinate(new JSONObject(param1.substring(param1
                            .indexOf('{')))));
                    break;
                case DESTINATION_COORDINATES:
                    setDestinationCoordinates(parseCoordinate(new JSONObject(param1
                            .substring(param1
                            .indexOf('{')))));
                    break;
                case DISTANCE_FROM_DEPARTURE:
                    setDistanceFromDeparture(Integer.parseInt(param1));
                    break;
                case DISTANCE_TO_DESTINATION:
                    setDistanceToDestination(Integer.parseInt(param1));
                    break;
                case FLIGHT_NUMBER:
                    setFlightNumber(param1);
                    break;
                case FLIGHT_PHASE:
                    try {
                        // The phase is upper-cased, but not trimmed, before valueOf; a name that
                        // matches no constant is logged and stored as UNKNOWN_PHASE.
                        setFlightPhase(FlightDataV1.FlightPhase.valueOf(param1.toUpperCase()));
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "illegal Flight Phase: " + param1);
                        setFlightPhase(FlightDataV1.FlightPhase.UNKNOWN_PHASE);
                    }
                    break;
                case GROUND_SPEED:
                    setGroundSpeed(Integer.parseInt(param1));
                    break;
                case HEAD_WIND_SPEED:
                    setHeadWindSpeed(Integer.parseInt(param1));
                    break;
                case MACH:
                    // Mach is the one feature parsed as a double, so decimal text is accepted
                    // here.
                    setMach(Double.parseDouble(param1));
                    break;
                case OUTSIDE_AIR_TEMP:
                    setOutsideAirTemp(Integer.parseInt(param1));
                    break;
                case CURRENT_COORDINATES:
                    setCurrentCoordinates(parseCoordinate(new JSONObject(param1.substring(param1
                            .indexOf('{')))));
                    break;
                case TIME_AT_DESTINATION:
                    setTimeAtDestination(param1);
                    break;
                case TIME_AT_ORIGIN:
                    setTimeAtOrigin(param1);
                    break;
                case TIME_TO_DESTINATION:
                    setTimeToDestination(Integer.parseInt(param1));
                    break;
                case TRUE_HEADING:
                    setTrueHeading(Integer.parseInt(param1));
                    break;
                case WIND_DIRECTION:
                    setWindDirection(Integer.parseInt(param1));
                    break;
                case WIND_SPEED:
                    setWindSpeed(Integer.parseInt(param1));
                    break;
                case DEPARTURE_IATA:
                    setDepartureIata(param1);
                    break;
                case DEPARTURE_ICAO:
                    setDepartureIcao(param1);
                    break;
                case ESTIMATED_ARRIVAL_TIME:
                    setEstimatedArrivalTime(param1);
                    break;
                case TIME_AT_TAKEOFF:
                    setTimeAtTakeOff(param1);
                    break;
                case DESTINATION_IATA:
                    setDestinationIata(param1);
                    break;
                case DESTINATION_ICAO:
                    setDestinationIcao(param1);
                    break;
                case DESTINATION_UTC_OFFSET:
                    setDestinationUtcOffset(Integer.parseInt(param1));
                    break;
                case DEPARTURE_UTC_OFFSET:
                    setDepartureUtcOffset(Integer.parseInt(param1));
                    break;
                case OPEN_FLIGHT:
                    // The state string is set first and without a notification of its own, so a
                    // listener handling OPEN_FLIGHT or CLOSE_FLIGHT already reads the new state.
                    setFlightState("open");
                    openFlight(param1);
                    break;
                case CLOSE_FLIGHT:
                    setFlightState("close");
                    closeFlight(param1);
                    break;
                case DISTANCE_COVERED_PERCENTAGE:
                    setDistanceCoveredPercentage(Integer.parseInt(param1));
                    break;
                case CURRENT_UTC_DATE:
                    setCurrentUtcDate(param1);
                    break;
                case FLIGHTDATA_ERROR:
                    // Covers both a genuine error event and the rerouted case above where "param1"
                    // was missing.
                    notifyChange(FlightDataController.this, FlightDataV1Info.FLIGHTDATA_ERROR);
                    break;
                case AIRCRAFT_TYPE:
                    setAircraftType(param1);
                    break;
                default:
                    break;
                }
            } catch (JSONException | NumberFormatException | StringIndexOutOfBoundsException e) {
                // Any parse failure leaves the affected field unchanged and tells the change
                // listener FLIGHTDATA_ERROR; the ready listener is not told.
                Log.e(TAG, e.toString());
                notifyChange(FlightDataController.this, FlightDataV1Info.FLIGHTDATA_ERROR);
            }
        }

        // After the event connection is reset, a fresh full snapshot is requested, so the parse
        // thread refreshes every field from the service's current data.
        public final void onConnectionReset() {
            Log.v(TAG, "FlightDataEventListener.onConnectionReset()");
            serviceConnection.requestFlightData();
        }
    };

    /**
     * Subscribe flight data feature(s)
     *
     * @param featureIds
     *            list of flight data features to subscribe
     * @param listener
     *            data change listener
     */
    public final void subscribe(List<FlightDataV1Info> featureIds, FlightDataListener listener) {
        // The listener is stored before subscribing, so notifications triggered by the first
        // updates find it; subscribing again replaces the previous listener for all features.
        flightDataListener = listener;
        eventController.subscribeFlightData(featureIds);
    }

    /**
     * Unsubscribe flight data feature(s)
     *
     * @param subscriptionIds
     *            list of flight data features to unsubscribe
     */
    public final void unsubscribe(List<FlightDataV1Info> subscriptionIds) {
        // Only the event subscriptions change; the data listener stays set until clearListener or
        // onStop.
        eventController.unsubscribeFlightData(subscriptionIds);
    }

    /**
     * Clear flight data listeners(s)
     */
    public final void clearListener() {
        // Notifications already posted then find no listener when they run and are dropped.
        flightDataListener = null;
    }

    /**
     * Get active subscriptions
     *
     * @return subscriptions IDs
     */
    public final List<Integer> getSubscriptions() {
        // Returns null, not an empty list, when the event controller was never created or was
        // released by onStop.
        if (eventController == null) {
            return null;
        } else {
            return eventController.getEventIds();
        }
    }

    /**
     * Getters
     */
    public final String getTailNumber() {
        return tailNumber;
    }

    /**
     * Several getters use names that differ from their fields: this one returns currentUtcDate,
     * getDistanceToOrigin returns distanceFromDeparture, and the origin getters return the
     * departure fields.
     */
    public final String getDateTimeUtc() {
        return currentUtcDate;
    }

    public final String getAirCraftType() {
        return airCraftType;
    }
    
    /**
     * Units follow the snapshot keys the parse thread reads: feet for altitude, knots for speeds,
     * nautical miles for distances, minutes for time to destination and UTC offsets, and degrees
     * Celsius for air temperature.
     */
    public final int getAltitude() {
        return altitude;
    }

    public final FlightDataCoordinate getOriginCoordinates() {
        return departureCoordinates;
    }

    public final FlightDataCoordinate getDestinationCoordinates() {
        return destinationCoordinates;
    }

    public final int getDistanceToOrigin() {
        return distanceFromDeparture;
    }

    public final int getDistanceToDestination() {
        return distanceToDestination;
    }

    public final String getFlightNumber() {
        return flightNumber;
    }

    public final FlightDataV1.FlightPhase getFlightPhase() {
        return flightPhase;
    }

    public final int getGroundSpeed() {
        return groundSpeed;
    }

    public final double getMach() {
        return mach;
    }

    public final int getOutsideAirTemp() {
        return outsideAirTemp;
    }

    public final FlightDataCoordinate getCurrentCoordinates() {
        return currentCoordinates;
    }

    public final String getFlightdataTimeAtDestination() {
        return timeAtDestination;
    }

    public final String getFlightdataTimeAtOrigin() {
        return timeAtOrigin;
    }

    public final int getTimeToDestination() {
        return timeToDestination;
    }

    public final int getTrueHeadingDegree() {
        return trueHeading;
    }

    public final int getWindDirection() {
        return windDirection;
    }

    public final int getHeadWindSpeed() {
        return headWindSpeed;
    }

    public final int getWindSpeed() {
        return windSpeed;
    }

    public final String getDestinationIata() {
        return destinationIata;
    }

    public final String getDestinationIcao() {
        return destinationIcao;
    }

    public final String getFlightId() {
        return flightId;
    }

    /**
     * May hold "open" or "close" from event updates, or whatever string the last snapshot's
     * "flight_state" carried.
     */
    public final String getFlightState() {
        return flightState;
    }

    public final String getTimeAtTakeOff() {
        return timeAtTakeOff;
    }

    public final String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public final String getOriginIata() {
        return departureIata;
    }

    public final String getOriginIcao() {
        return departureIcao;
    }

    public final int getDestinationUtcOffset() {
        return destinationUtcOffset;
    }

    public final int getDepartureUtcOffset() {
        return departureUtcOffset;
    }

    public final int getDistanceCoveredPercentage() {
        return distanceCoveredPercentage;
    }

    /**
     * Setters
     */
    public final void setAircraftType(String aircraftType) {
        // Every normalizing string setter follows this shape: null becomes "", the change test
        // runs against the old value, the field is written, and only a change posts a
        // notification. Writing before notifying lets the listener read the new value.
        final String newData = aircraftType != null ? aircraftType : "";
        final boolean dataChanged = this.airCraftType == null || !this.airCraftType.equals(newData);
        this.airCraftType = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.AIRCRAFT_TYPE);
        }
    }
    public final void setTailNumber(String tailNumber) {
        final String newData = tailNumber != null ? tailNumber : "";
        final boolean dataChanged = this.tailNumber == null || !this.tailNumber.equals(newData);
        this.tailNumber = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TAIL_NUMBER);
        }
    }

    public final void setCurrentUtcDate(String currentUtcDate) {
        final String newData = currentUtcDate != null ? currentUtcDate : "";
        final boolean dataChanged = this.currentUtcDate == null || !this.currentUtcDate.equals(newData);
        this.currentUtcDate = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.CURRENT_UTC_DATE);
        }        
    }
    
    public final void setAltitude(int altitude) {
        // Int setters compare by value: from the initial Integer.MIN_VALUE, a first altitude of
        // 35000 posts ALTITUDE once and a repeated 35000 posts nothing.
        final boolean dataChanged = this.altitude != altitude;
        this.altitude = altitude;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.ALTITUDE);
        }
    }
    
    public final void setDepartureCoordinates(FlightDataCoordinate departureCoordinates) {
        FlightDataCoordinate newData = departureCoordinates;
        // A null coordinate becomes a fresh one set to 0.0, 0.0, and the change test uses the
        // coordinate's equals method against the stored object.
        if (newData == null) {
            newData = new FlightDataCoordinate();
            newData.setLatitude(0.0d);
            newData.setLongitude(0.0d);
        }
        final boolean dataChanged =
                this.departureCoordinates == null || !this.departureCoordinates.equals(newData);
        this.departureCoordinates = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DEPARTURE_COORDINATES);
        }
    }

    public final void setDestinationCoordinates(FlightDataCoordinate destinationCoordinates) {
        FlightDataCoordinate newData = destinationCoordinates;
        if (newData == null) {
            newData = new FlightDataCoordinate();
            newData.setLatitude(0.0d);
            newData.setLongitude(0.0d);
        }
        final boolean dataChanged = this.destinationCoordinates == null
                || !this.destinationCoordinates.equals(newData);
        this.destinationCoordinates = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DESTINATION_COORDINATES);
        }
    }

    public final void setDistanceFromDeparture(int distanceFromDeparture) {
        final boolean dataChanged = this.distanceFromDeparture != distanceFromDeparture;
        this.distanceFromDeparture = distanceFromDeparture;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DISTANCE_FROM_DEPARTURE);
        }
    }
    
    public final void setDistanceToDestination(int distanceToDestination) {
        final boolean dataChanged = this.distanceToDestination != distanceToDestination;
        this.distanceToDestination = distanceToDestination;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DISTANCE_TO_DESTINATION);
        }
    }

    public final void setFlightNumber(String flightNumber) {
        final String newData = flightNumber != null ? flightNumber : "";
        final boolean dataChanged = this.flightNumber == null || !this.flightNumber.equals(newData);
        this.flightNumber = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.FLIGHT_NUMBER);
        }        
    }

    public final void setFlightPhase(FlightDataV1.FlightPhase flightPhase) {
        // Enum constants compare by identity, so != is a complete change test here.
        final boolean dataChanged = this.flightPhase != flightPhase;
        this.flightPhase = flightPhase;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.FLIGHT_PHASE);
        }
    }
    
    public final void setGroundSpeed(int groundSpeed) {
        final boolean dataChanged = this.groundSpeed != groundSpeed;
        this.groundSpeed = groundSpeed;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.GROUND_SPEED);
        }
    }
    
    public final void setMach(double mach) {
        // Doubles compare with !=, so 0.8 followed by 0.8 posts nothing, while a NaN value counts
        // as changed every time.
        final boolean dataChanged = this.mach != mach;
        this.mach = mach;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.MACH);
        }
    }

    public final void setOutsideAirTemp(int outsideAirTemp) {
        final boolean dataChanged = this.outsideAirTemp != outsideAirTemp;
        this.outsideAirTemp = outsideAirTemp;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.OUTSIDE_AIR_TEMP);
        }
    }

    public final void setCurrentCoordinates(FlightDataCoordinate currentCoordinates) {
        FlightDataCoordinate newData = currentCoordinates;
        if (newData == null) {
            newData = new FlightDataCoordinate();
            newData.setLatitude(0.0d);
            newData.setLongitude(0.0d);
        }
        // Current position is replaced by both event updates and snapshots; each call swaps the
        // stored object rather than updating it in place.
        final boolean dataChanged = this.currentCoordinates == null || !this.currentCoordinates.equals(newData);
        this.currentCoordinates = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.CURRENT_COORDINATES);
        }
    }

    public final void setTimeAtDestination(String timeAtDestination) {
        final String newData = timeAtDestination != null ? timeAtDestination : "";
        final boolean dataChanged = this.timeAtDestination == null || !this.timeAtDestination.equals(newData);
        this.timeAtDestination = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TIME_AT_DESTINATION);
        }
    }

    public final void setTimeAtOrigin(String timeAtOrigin) {
        final String newData = timeAtOrigin != null ? timeAtOrigin : "";
        final boolean dataChanged = this.timeAtOrigin == null || !this.timeAtOrigin.equals(newData);
        this.timeAtOrigin = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TIME_AT_ORIGIN);
        }
    }

    public final void setTimeToDestination(int timeToDestination) {
        final boolean dataChanged = this.timeToDestination != timeToDestination;
        this.timeToDestination = timeToDestination;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TIME_TO_DESTINATION);
        }
    }

    public final void setTrueHeading(int trueHeading) {
        final boolean dataChanged = this.trueHeading != trueHeading;
        this.trueHeading = trueHeading;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TRUE_HEADING);
        }
    }

    public final void setWindDirection(int windDirection) {
        final boolean dataChanged = this.windDirection != windDirection;
        this.windDirection = windDirection;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.WIND_DIRECTION);
        }
    }
    
    public final void setHeadWindSpeed(int headWindSpeed) {
        final boolean dataChanged = this.headWindSpeed != headWindSpeed;
        this.headWindSpeed = headWindSpeed;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.HEAD_WIND_SPEED);
        }
    }
    
    public final void setWindSpeed(int windSpeed) {
        final boolean dataChanged = this.windSpeed != windSpeed;
        this.windSpeed = windSpeed;
        
        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.WIND_SPEED);
        }
    }

    public final void setDestinationIata(String destinationIata) {
        final String newData = destinationIata != null ? destinationIata : "";
        final boolean dataChanged = this.destinationIata == null || !this.destinationIata.equals(newData);
        this.destinationIata = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DESTINATION_IATA);
        }
    }

    public final void setDestinationIcao(String destinationIcao) {
        final String newData = destinationIcao != null ? destinationIcao : "";
        final boolean dataChanged =
                this.destinationIcao == null || !this.destinationIcao.equals(newData);
        this.destinationIcao = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DESTINATION_ICAO);
        }
    }

    /**
     * Called by openFlight, closeFlight and the parse thread; it posts FLIGHT_ID only when the id
     * differs.
     */
    public final void setFlightId(String flightId) {
        Log.v(TAG, "setFlightId");
        final String newData = flightId != null ? flightId : "";
        final boolean dataChanged = this.flightId == null || !this.flightId.equals(newData);
        this.flightId = newData;

        if(dataChanged) {
            //notify DataChanged Event
            notifyChange(this, FlightDataV1Info.FLIGHT_ID);
        }       
    }

    public final void openFlight(String flightId) {
        Log.v(TAG, "openFlight");
        // FLIGHT_ID is posted first if the id changed, then OPEN_FLIGHT is posted every time, even
        // for an id already held.
        setFlightId(flightId);
        
        //notify DataChanged Event
        notifyChange(this, FlightDataV1Info.OPEN_FLIGHT);
    }

    public final void closeFlight(String flightId) {
        Log.v(TAG, "closeFlight");
        // Same order as openFlight: a changed id posts FLIGHT_ID, then CLOSE_FLIGHT is always
        // posted.
        setFlightId(flightId);
        
        //notify DataChanged Event
        notifyChange(this, FlightDataV1Info.CLOSE_FLIGHT);
    }

    public final void setFlightState(String flightState) {
        // Stores the value as given, null included, and never notifies.
        this.flightState = flightState;
    }

    public final void setTimeAtTakeOff(String timeAtTakeOff) {
        final String newData = timeAtTakeOff != null ? timeAtTakeOff : "";
        final boolean dataChanged =
                this.timeAtTakeOff == null || !this.timeAtTakeOff.equals(newData);
        this.timeAtTakeOff = newData;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.TIME_AT_TAKEOFF);
        }
    }

    public final void setEstimatedArrivalTime(String estimatedArrivalTime) {
        final String newData = estimatedArrivalTime != null ? estimatedArrivalTime : "";
        final boolean dataChanged = this.estimatedArrivalTime == null
                || !this.estimatedArrivalTime.equals(newData);
        this.estimatedArrivalTime = newData;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.ESTIMATED_ARRIVAL_TIME);
        }
    }

    public final void setDepartureIata(String departureIata) {
        final String newData = departureIata != null ? departureIata : "";
        final boolean dataChanged =
                this.departureIata == null || !this.departureIata.equals(newData);
        this.departureIata = newData;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DEPARTURE_IATA);
        }
    }

    public final void setDepartureIcao(String departureIcao) {
        final String newData = departureIcao != null ? departureIcao : "";
        final boolean dataChanged =
                this.departureIcao == null || !this.departureIcao.equals(newData);
        this.departureIcao = newData;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DEPARTURE_ICAO);
        }
    }

    public final void setDestinationUtcOffset(int destinationUtcOffset) {
        final boolean dataChanged = this.destinationUtcOffset != destinationUtcOffset;
        this.destinationUtcOffset = destinationUtcOffset;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DESTINATION_UTC_OFFSET);
        }
    }

    public final void setDepartureUtcOffset(int departureUtcOffset) {
        final boolean dataChanged = this.departureUtcOffset != departureUtcOffset;
        this.departureUtcOffset = departureUtcOffset;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DEPARTURE_UTC_OFFSET);
        }
    }

    public final void setDistanceCoveredPercentage(int distanceCoveredPercentage) {
        // Starts at 0, not Integer.MIN_VALUE, so a first report of 0 posts nothing, while a
        // snapshot lacking the key stores Integer.MIN_VALUE and notifies.
        final boolean dataChanged = this.distanceCoveredPercentage != distanceCoveredPercentage;
        this.distanceCoveredPercentage = distanceCoveredPercentage;

        if (dataChanged) {
            // notify DataChanged Event
            notifyChange(this, FlightDataV1Info.DISTANCE_COVERED_PERCENTAGE);
        }
    }

    /**
     * Stop service
     */
    public void onStop() {
        Log.v(TAG, "onStop()");

        // Unregistering needs the data API, so it runs before unbinding; unregister then drops the
        // callback and API references.
        if (serviceConnection != null) {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }

        // After release the event controller is dropped, and getSubscriptions returns null.
        if (eventController != null) {
            eventController.release();
            eventController = null;
        }

        // With handler and listeners cleared, later setter calls from a parse thread still update
        // fields but notifyChange posts nothing, and pending ready or error runnables find no
        // listener.
        context = null;
        readyListener = null;
        flightDataListener = null;
        handler = null;
    }

    /**
     * Finalize service
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        // onStop is guarded by null checks, so running it here after an explicit onStop only logs
        // and clears fields that are already null.
        super.finalize();

        onStop();
    }

    /**
     * IDataApi service connection with all required callbacks
     */
    public class FlightDataServiceConnection implements ServiceConnection {

        /**
         * Set from the binder on connect and cleared on disconnect or unregister; non-null means
         * connected.
         */
        private IDataApi dataApi = null;
        /**
         * The stub is identified to the service by its hashCode, which is used when registering,
         * fetching and unregistering.
         */
        private IFlightDataCallback callback = new FlightDataCallbackStub(FlightDataController.this);

        /**
         * Called when a connection to the Service has been established, with
         * the android.os.IBinder of the communication channel to the Service.
         * 
         * @param name
         *            The concrete component name of the service that has been
         *            connected.
         * @param service
         *            The IBinder of the Service's communication channel,
         *            which you can now make calls on.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");

            // An existing API reference is kept, so a reconnect only replaces it after
            // onServiceDisconnected has cleared it.
            if (dataApi == null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }

            if (dataApi != null) {
                Log.v(TAG, "Service bound succeed!");
                
                // Register callback
                try {
                    // The version is only logged.
                    Log.v(TAG, "FlightDataApi version = " + dataApi.getServiceVersion());
                    // The callback is registered before the fetch below, which names it by the
                    // same hashCode.
                    dataApi.registerFlightData(callback, callback.hashCode());

                    // Send fetch request
                    requestFlightData();
                } catch (RemoteException e) {
                    // A failure here is only logged; no ready or error callback is posted for it.
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }
        
        /**
         * Called when a connection to the Service has been lost. This typically
         * happens when the process hosting the service has crashed or been
         * killed.
         * 
         * @param name
         *            The component name of the service whose connection has
         *            been lost.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected(" + name + ")");
            // Clearing the API makes requestFlightData log and skip until a new connection
            // arrives.
            dataApi = null;
        }

        /**
         * Check service connection status
         * 
         * @return current service connection status <code>true</code> if
         *         service is connected,
         *         <code>false</code> if service is disconnected
         */
        private boolean isConnected() {
            return dataApi != null;
        }
        
        /**
         * Send data fetch request to the service
         */
        public final void requestFlightData() {
            try {
                if (isConnected()) {
                    // The API and callback id are copied into locals before the worker thread
                    // starts, so a later unregister that nulls the fields does not affect a fetch
                    // already started; the remote call runs off the caller's thread, so the caller
                    // never waits on it.
                    final IDataApi api = dataApi;
                    final int callbackId = callback.hashCode();
                    new Thread(new Runnable() {
                        public final void run() {
                            try {
                                api.fetchFlightData(callbackId);
                            } catch (RemoteException e) {
                                Log.exception(e);
                            }
                        }
                    }).start();
                } else {
                    Log.e(TAG, "FlightDataApi invailable");
                }
            } catch (Exception e) {
                // Any other exception, such as a failure to start the thread, is logged and
                // swallowed.
                Log.e(TAG, e.toString());
            }
        }

        /**
         * Called from onStop before unbinding.
         */
        public final void unregister() {
            Log.v(TAG, "unregister()");

            // Remove callback from data service
            try {
                if (dataApi != null) {
                    // The callback is removed at the service only when an API is held; callback
                    // and API are cleared either way, so requestFlightData afterwards only logs.
                    dataApi.unregisterFlightData(callback.hashCode());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }

            callback = null;
            dataApi = null;
        }
    }
    
    /**
     * Runnable allows posting event on a thread associated with handler.
     */
    static class FlightDataReadyRunnable implements Runnable {
        /**
         * The ready listener is read when the runnable runs on the handler thread, so one cleared
         * by onStop in between is not called.
         */
        private final FlightDataParseThread thread;

        FlightDataReadyRunnable(FlightDataParseThread thread) {
            this.thread = thread;
        }
        
        public final void run() {
            FlightDataReadyListener listener = readyListenerOf(thread.stub.controller);
            if (listener != null) {
                listener.onFlightDataReady();
            }
        }
    }

    /**
     * Runnable allows posting event on a thread associated with handler.
     */
    static class FlightDataErrorRunnable implements Runnable {
        private final FlightDataCallbackStub stub;

        /**
         * Created by both the callback stub and the parse thread, each passing the stub that holds
         * the controller.
         */
        FlightDataErrorRunnable(FlightDataCallbackStub stub) {
            this.stub = stub;
        }
        
        public final void run() {
            // Runs on the handler thread whether the error came from the service callback or from
            // a snapshot that failed to parse.
            FlightDataReadyListener listener = readyListenerOf(stub.controller);
            if (listener != null) {
                listener.onFlightDataError();
            }
        }
    }
    
    /**
     * Runnable notifying the data change listener on the handler thread.
     */
    static class FlightDataChangeNotifier implements Runnable {
        /**
         * Carries the feature that changed; the listener itself is looked up at run time, as with
         * the other runnables.
         */
        private FlightDataController controller;
        private FlightDataV1Info info;
        
        public FlightDataChangeNotifier(FlightDataController controller, FlightDataV1Info info) {
            this.controller = controller;
            this.info = info;
        }
        
        public void run() {
            FlightDataListener listener = flightDataListenerOf(controller);
            if (listener != null) {
                listener.onFlightDataChanged(info);
            }
        }
    }

    /**
     * Callback for notification when all data is ready
     */
    public interface FlightDataReadyListener {
        /**
         * Runs on the handler thread, posted through the handler, also on the parse-error path
         * in FlightDataParseThread.
         */
        void onFlightDataError();
        /**
         * Called after a full snapshot from the service has been parsed and applied; per-feature
         * event updates never trigger it.
         */
        void onFlightDataReady();
    }
    /**
     * Callback for notification when data is updated
     */
    public interface FlightDataListener {
        /**
         * Receives the FlightDataV1Info of each feature whose value changed, FLIGHTDATA_ERROR for
         * failed updates or service errors, and OPEN_FLIGHT or CLOSE_FLIGHT on every open or close
         * event.
         */
        void onFlightDataChanged(FlightDataV1Info info);
    }
    
    /*
     * Static methods
     */

    /**
     * Parse json data into FlightDataCoordinate object
     *
     * @param coordinate
     *            json data
     */
    public static FlightDataCoordinate parseCoordinate(JSONObject coordinate) {
        // Missing or non-numeric keys default to negative infinity:
        // {"latitude":1.5,"longitude":2.0} gives 1.5 and 2.0, while {} gives negative infinity for
        // both.
        FlightDataCoordinate c = new FlightDataCoordinate();
        c.setLatitude(coordinate.optDouble("latitude",
                Double.NEGATIVE_INFINITY));
        c.setLongitude(coordinate.optDouble("longitude",
                Double.NEGATIVE_INFINITY));
        return c;
    }
    
    public static void notifyChange(FlightDataController controller, FlightDataV1Info info) {
        // Posts nothing without a handler or a data listener, so changes made before subscribe or
        // after onStop are never reported, even later.
        if (controller.handler != null && controller.flightDataListener != null) {
            // A new notifier is posted for each change, so five fields changing in one snapshot
            // post five separate callbacks.
            controller.handler.post(new FlightDataChangeNotifier(
                    controller, info));
        }
    }
}
