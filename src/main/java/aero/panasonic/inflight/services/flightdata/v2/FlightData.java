package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightData {

    public static final String SDK_VERSION = "04.27.00.0";

    /** Enumeration of flight states */
    public enum FlightState {
        OPEN("open"),
        CLOSED("closed");

        private String mFsLiteral;

        FlightState(String literal) {
            mFsLiteral = literal;
        }

        @Override
        public final String toString() {
            // Returns the lowercase literal ("open" or "closed"), not the constant name.
            return mFsLiteral;
        }
    }

    /** Enumeration of flight phases */
    public enum FlightPhase {
        UNKNOWN_PHASE(0), POWER_UP(1), ENGINES_START(2), TAKE_OFF_POWER(3), ACCELERATING(4), LIFT_OFF(
                5), CLIMB(6), CRUISING(7), DESCENDING(8), APPROACH(9), GO_AROUND(10), FLARE(
                11), TOUCHDOWN(12), TAXI_TO_STOP(13), ENGINES_STOP(14), MAINTENANCE(15);

        private int phaseIndex;

        FlightPhase(int phase) {
            this.phaseIndex = phase;
        }

        public static FlightPhase getPhase(int phase) {
            for (FlightPhase p : FlightPhase.values()) {
                if (p.phaseIndex == phase) {
                    return p;
                }
            }

            // Never returns null. Any index outside 0 to 15 maps to UNKNOWN_PHASE.
            return UNKNOWN_PHASE;
        }
    }

    /**
     * A simple typed wrapper for altitude.
     */
    @SuppressWarnings("unused")
    public static class Altitude {

        /**
         * Feet.
         */
        private int feet;

        /**
         * Meters.
         */
        private int meters;

        /**
         * Constructor.
         * @param feet feet, if altitude.
         */
        public Altitude(final int feet) {
            // ignore invalid value.
            if (feet >= 0) {
                this.feet = feet;
                // A negative altitude skips this block and leaves both feet and meters at 0.
                meters = (int) Math.round(this.feet * 0.3048);
                // Meters keep 5 significant digits, so the rounding only changes altitudes of 6 or
                // more meter digits. For example, 35000 ft gives 10668 m unchanged, and 400000 ft
                // gives 121920 m, which becomes 121920.
                meters = roundToSignificant(meters, 5);
            }
        }

        /**
         * @return feet
         */
        public int getFeet() {
            return feet;
        }

        /**
         * @return meters
         */
        public int getMeters() {
            return meters;
        }
    }

    /**
     * A simple typed wrapper for temperature.
     */
    @SuppressWarnings("unused")
    public static class Temperature {

        /**
         * @see #getDegreesFahrenheit()
         */
        private int fahrenheit;

        /**
         * @see #getDegreesCelsius()
         */
        private int celsius;

        /**
         * Constructor.
         * @param celsius celsius to set, if temperature (in degrees C).
         */
        public Temperature(final int celsius) {
            this.celsius = celsius;
            // Negative Celsius values are accepted here, unlike the negative guards in Altitude
            // and Distance. For example, -56 C gives -68.8 F, which rounds to -69.
            fahrenheit = (int) Math.round((celsius * 1.8) + 32);
            // Fahrenheit keeps only 2 significant digits. For example, 100 C gives 212 F, which
            // becomes 210. Celsius is stored exactly as given.
            fahrenheit = roundToSignificant(fahrenheit, 2);
        }

        /**
         * @return degrees in fahrenheit.
         */
        public int getDegreesFahrenheit() {
            return fahrenheit;
        }

        /**
         * @return degrees in celsius.
         */
        public int getDegreesCelsius() {
            return celsius;
        }
    }

    /**
     * A simple typed wrapper for distance.
     */
    @SuppressWarnings("unused")
    public static class Distance {

        /**
         * Miles.
         */
        private int miles;

        /**
         * Nautical Miles.
         */
        private int nauticalMiles;

        /**
         * Kilometers.
         */
        private int kilometers;

        /**
         * Constructor.
         * @param nm Nautical Miles, if distance.
         */
        public Distance(final int nm) {
            // ignore invalid value.
            if (nm >= 0) {
                nauticalMiles = nm;
                // Miles and kilometers each keep 5 significant digits. For example, 1000 nm gives
                // 1151 miles and 1852 km. A negative distance leaves all three values at 0.
                miles = (int) Math.round(nauticalMiles * 1.15078);
                miles = roundToSignificant(miles, 5);
                kilometers = (int) Math.round(nauticalMiles * 1.852);
                kilometers = roundToSignificant(kilometers, 5);
            }
        }

        /**
         * @return miles.
         */
        public int getMiles() {
            return miles;
        }

        /**
         * @return kilometers.
         */
        public int getKilometers() {
            return kilometers;
        }

        /**
         * @return nautical miles.
         */
        public int getNauticalMiles() {
            return nauticalMiles;
        }
    }

    /**
     * A simple typed wrapper for speed.
     */
    @SuppressWarnings("unused")
    public static class Speed {

        /**
         * Indicates the type of speed used for specific constructor param.
         */
        public enum Unit {
            KNOT
            , MACH
        }

        /**
         * Miles per hour.
         */
        private int milesPerHour;

        /**
         * Kilometers per hour.
         */
        private int kilometersPerHour;

        /**
         * Knots.
         */
        private int knots;

        /**
         * Mach.
         */
        private double mach;

        /**
         * Constructor.
         * @param speed speed value of the a specific unit.
         * @param unit unit type of the speed value.
         */
        public Speed(final double speed, final Unit unit) {

            // ignore invalid values.
            if (speed <= 0) {
                // A zero or negative speed leaves every unit, Mach included, at 0. A caller cannot
                // tell a reading of 0 from a rejected one.
                return;
            }

            switch (unit) {
                case KNOT:
                    knots = (int) Math.round(speed);
                    // A knot speed gives Mach with 3 significant digits. For example, 450 knots
                    // times 0.001512 is 0.6804, which becomes 0.68. Miles per hour becomes 1.151 *
                    // 450 = 517.95, rounded to 518. Kilometers per hour becomes 833.4, rounded to
                    // 833.
                    mach = roundDouble(speed * 0.001512);
                    milesPerHour = roundToSignificant((int) Math
                            .round(1.151 * speed), 3);
                    kilometersPerHour = roundToSignificant((int) Math
                            .round(speed * 1.852), 3);
                    break;

                case MACH:
                    mach = speed;
                    // A Mach value is kept exactly, while the derived integers keep 3 significant
                    // digits. For example, Mach 0.85 gives 562 knots and 647 mph. It also gives
                    // 1041 km/h, which is cut to 3 digits as 1040.
                    knots = roundToSignificant((int) Math.round(speed * 661.5), 3);
                    milesPerHour = roundToSignificant((int) Math
                            .round(speed * 761.2), 3);
                    kilometersPerHour = roundToSignificant((int) Math
                            .round(speed * 1225), 3);
                    break;

                default:
                    break;
            }
        }

        /**
         * @return miles per hour.
         */
        public int getMilesPerHour() {
            return Math.round(milesPerHour);
        }

        /**
         * @return kilometers per hour.
         */
        public int getKilometersPerHour() {
            return Math.round(kilometersPerHour);
        }

        /**
         * @return knots.
         */
        public int getKnots() {
            return Math.round(knots);
        }

        /**
         * @return Mach.
         */
        public double getMach() {
            return mach;
        }
    }

    /**
     * Interface definition for {@link FlightData} callbacks.
     */
    public interface FlightDataListener {

        /**
         * Notifies that {@link FlightData} values have changed.
         * {@link FlightData} provides 'getters' to access values.
         * @param flightData {@link FlightData} instance of the changed values.
         * @param info {@link FlightDataInfo} of the changed value.
         */
        void onFlightDataChanged(final FlightData flightData, final FlightDataInfo info );

        /**
         * Invoked when an error is reported.
         * @param error error message.
         */
        void onFlightDataError(final String error);
    }

    /**
     * Interface definition for {@link FlightData} service callbacks.
     */
    public interface FlightDataReadyListener {

        /**
         * Invoked when the FlightData service is ready.
         * @param flightData instance of the {@link FlightData} service.
         */
        void onFlightDataReady(final FlightData flightData);

        /**
         * Invoked when the FlightData service could not be started.
         * @param flightData instance of the {@link FlightData} service.
         */
        void onFlightDataError(final FlightData flightData);
    }


    /** Listener for {@link FlightData} events. */
    private FlightDataListener dataListener;

    /** Private context for internal use. */
    private Context context;

    /** Listener for {@link FlightData} service ready callback. */
    private FlightDataReadyListener readyListener;

    /** FlightData controller. */
    private FlightDataController controller;

    /** The log tag for this class. */
    private static final String TAG = "FlightData";

    /**
     * FlightData service constructor.
     * @param context
     *            the Android context for this class
     * @param readyListener
     *            the {@link FlightDataReadyListener} for this class
     */
    private FlightData(final Context context,
            final FlightDataReadyListener readyListener) {
        // Store variables
        this.context = context;
        this.readyListener = readyListener;

        // Create a controller
        final FlightData self = this;
        controller = new FlightDataController(this.context,
                new FlightDataController.FlightDataReadyListener() {
                    @Override
                    public void onFlightDataReady() {
                        // Ready and error outcomes from the controller are forwarded together with
                        // this instance, so initService can hand it to its callback.
                        self.readyListener.onFlightDataReady(self);
                    }

                    @Override
                    public void onFlightDataError() {
                        self.readyListener.onFlightDataError(self);
                    }
                });
    }

    /**
     * This static method will initialize the FlightData service.
     * @param context
     *            the android application context in which this service runs
     * @param callback
     *            callbacks received when service init success or error
     * @param inFlight instance used for the compatibility check,
     *                 or null to create a new one.
     */
    public static void initService(final Context context,
            final IInFlightCallback callback, InFlight inFlight) {

        final String serviceName = InFlightServices.FLIGHTDATA_V2_SERVICE.getServiceName();

        // A null inFlight is replaced with a fresh instance, so the compatibility check always
        // runs.
        if(inFlight == null) {
            inFlight = new InFlight();
        }

        // When the check fails, no FlightData is created and initialization stops here. Otherwise
        // only the application context is handed on, never the caller's context.
        if(!inFlight.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            return;
        }

        // Initialize service
        new FlightData(context.getApplicationContext(),
                new FlightDataReadyListener() {
                    @Override
                    public void onFlightDataReady(
                            final FlightData flightData) {
                        // The callback may be null. In that case, the outcome of initialization is
                        // silently discarded.
                        if (callback != null) {
                            callback.onInitServiceComplete(
                                    flightData, serviceName);
                        }
                    }

                    @Override
                    public void onFlightDataError(
                            final FlightData flightData) {
                        if (callback != null) {
                            // Every controller start-up failure is reported to the callback as
                            // ERROR_SERVICE_INTERNAL.
                            callback.onInitServiceFailed(serviceName,
                                    InFlight.Error.ERROR_SERVICE_INTERNAL);
                        }
                    }
                });
    }

    /**
     * Provides {@link FlightDataListener} and {@link FlightDataInfo} list
     * of data to be subscribed for.
     * Triggers {@link FlightDataListener#onFlightDataChanged(FlightData, FlightDataInfo)}
     * when value of FlightDataInfo changes.
     * triggers {@link FlightDataListener#onFlightDataError(String)} when an error
     *  is reported
     * @param infos Collection of FlightDataInfo values to get updates for
     * @param listener FlightDataListener for callback
     */
    @SuppressWarnings("deprecation")
    public void subscribe(final ArrayList<FlightDataInfo> infos,
                          final FlightDataListener listener) {

        // The instance holds one data listener. Each call replaces it, so events from all
        // registrations go to whichever listener was passed last.
        this.dataListener = listener;

        // convert to v2
        final ArrayList<FlightDataV2Info> v2Infos = toV2Infos(infos);


        final FlightData self = this;

        // register event.
        controller.subscribe(v2Infos,
                new FlightDataController.FlightDataListener() {

                    @Override
                    public void onFlightDataChanged(FlightDataV2Info info) {

                        Log.d(TAG, "FlightDataController.FlightDataListener  onFlightDataChanged :" + info.name());

                        // For compatibility
                        final FlightDataInfo changedInfo = toInfo(info);

                        // Changes are forwarded only when they map to a v1 value and a listener is
                        // still set. After unsubscribe() clears the listener, late events are
                        // ignored.
                        if((changedInfo != null)
                                && (self.dataListener != null)) {
                            self.dataListener
                                    .onFlightDataChanged(self, changedInfo);
                        }
                    }

                    @Override
                    public void onFlightDataError(final String error) {
                        if(self.dataListener != null) {
                            self.dataListener.onFlightDataError(error);
                        }
                    }
                });
    }


    /**
     * convert v1 info to v2 info
     * @param infos v1 info
     * @return v2 info
     */
    private static ArrayList<FlightDataV2Info> toV2Infos(final ArrayList<FlightDataInfo> infos) {
        final ArrayList<FlightDataV2Info> v2Infos = new ArrayList<>();
        // infos must not be null, since the for-each loop dereferences it.
        for(final FlightDataInfo i: infos) {

            // One v1 FLIGHT_STATE subscription expands into two v2 subscriptions, one for opening
            // and one for closing. This way a change in either direction is reported. Duplicate
            // entries in infos are not removed.
            if(i.equals(FlightDataInfo.FLIGHT_STATE)) {

                v2Infos.add(FlightDataV2Info.OPEN_FLIGHT);
                v2Infos.add(FlightDataV2Info.CLOSE_FLIGHT);

            } else {
                v2Infos.add(toV2Info(i));
            }
        }
        return v2Infos;
    }

    /**
     * convert to v2 info
     * @param i v1 info
     * @return v2 info, or FLIGHTDATA_ERROR if it has no counterpart
     */
    private static FlightDataV2Info toV2Info(final FlightDataInfo i) {
        switch (i) {
            case TAIL_NUMBER:
                return FlightDataV2Info.TAIL_NUMBER;
            case ALTITUDE:
                return FlightDataV2Info.ALTITUDE;
            case DEPARTURE_COORDINATES:
                return FlightDataV2Info.DEPARTURE_COORDINATES;
            case DESTINATION_COORDINATES:
                return FlightDataV2Info.DESTINATION_COORDINATES;
            case CURRENT_COORDINATES:
                return FlightDataV2Info.CURRENT_COORDINATES;
            case DISTANCE_FROM_DEPARTURE:
                return FlightDataV2Info.DISTANCE_FROM_DEPARTURE;
            case DISTANCE_TO_DESTINATION:
                return FlightDataV2Info.DISTANCE_TO_DESTINATION;
            case FLIGHT_NUMBER:
                return FlightDataV2Info.FLIGHT_NUMBER;
            case FLIGHT_PHASE:
                return FlightDataV2Info.FLIGHT_PHASE;
            case GROUND_SPEED:
                return FlightDataV2Info.GROUND_SPEED;
            case HEAD_WIND_SPEED:
                return FlightDataV2Info.HEAD_WIND_SPEED;
            case FLIGHT_SPEED:
                // v1 FLIGHT_SPEED corresponds to v2 MACH, and toInfo maps it back the same way.
                return FlightDataV2Info.MACH;
            case OUTSIDE_AIR_TEMP:
                return FlightDataV2Info.OUTSIDE_AIR_TEMP;
            case TIME_AT_DESTINATION:
                return FlightDataV2Info.TIME_AT_DESTINATION;
            case TIME_AT_ORIGIN:
                return FlightDataV2Info.TIME_AT_ORIGIN;
            case TIME_TO_DESTINATION:
                return FlightDataV2Info.TIME_TO_DESTINATION;
            case TRUE_HEADING:
                return FlightDataV2Info.TRUE_HEADING;
            case WIND_DIRECTION:
                return FlightDataV2Info.WIND_DIRECTION;
            case WIND_SPEED:
                return FlightDataV2Info.WIND_SPEED;
            case DEPARTURE_IATA:
                return FlightDataV2Info.DEPARTURE_IATA;
            case DEPARTURE_ICAO:
                return FlightDataV2Info.DEPARTURE_ICAO;
            case TIME_AT_TAKEOFF:
                return FlightDataV2Info.TIME_AT_TAKEOFF;
            case ESTIMATED_ARRIVAL_TIME:
                return FlightDataV2Info.ESTIMATED_ARRIVAL_TIME;
            case DESTINATION_IATA:
                return FlightDataV2Info.DESTINATION_IATA;
            case DESTINATION_ICAO:
                return FlightDataV2Info.DESTINATION_ICAO;
            case DESTINATION_UTC_OFFSET:
                return FlightDataV2Info.DESTINATION_UTC_OFFSET;
            case DEPARTURE_UTC_OFFSET:
                return FlightDataV2Info.DEPARTURE_UTC_OFFSET;
            case FLIGHT_ID:
                return FlightDataV2Info.FLIGHT_ID;
            case FLIGHT_STATE:
                // Reached only by a direct call. toV2Infos handles FLIGHT_STATE itself and adds
                // CLOSE_FLIGHT as well.
                return FlightDataV2Info.OPEN_FLIGHT;
            case DISTANCE_COVERED_PERCENTAGE:
                return FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE;
            case CURRENT_UTC_DATE:
                return FlightDataV2Info.CURRENT_UTC_DATE;
            case AIRCRAFT_TYPE:
                return FlightDataV2Info.AIRCRAFT_TYPE;

            default:
                // Unmapped values are still added to the list as FLIGHTDATA_ERROR rather than
                // skipped.
                return FlightDataV2Info.FLIGHTDATA_ERROR;
        }
    }

    /**
     * Provides {@link FlightDataInfo} value to unsubscribe for changes.
     * @param infos Collection of FlightDataInfo values to unsubscribe
     */
    public void unsubscribe(final ArrayList<FlightDataInfo> infos) {
        // convert to v2
        final ArrayList<FlightDataV2Info> v2Infos = toV2Infos(infos);

        // Conversion runs through toV2Infos, so unsubscribing FLIGHT_STATE removes both the open
        // and the close subscription.
        controller.unsubscribe(v2Infos);
        List<Integer> listenerList = controller.getSubscribedIds();

        // A null or empty id list both mean nothing is subscribed any more. Only then are the data
        // listener and the controller's listener dropped. A partial unsubscribe keeps the listener
        // active.
        if((listenerList == null) || (listenerList.size() == 0)) {
            this.dataListener = null;
            controller.clearListener();
        }
    }

    /**
     * @return the tailNumber
     */
    public String getTailNumber() {
        return controller.getTailNumber();
    }

    /**
     * @return the current UTC date
     */
    public Date getDateTimeUtc() {
        return controller.getCurrentUtcDate();
    }

    /**
     *
     * @return aircraft type
     */
    public String getAirCraftType() { return controller.getAircraftType(); }

    /**
     * @return the altitude
     */
    public Altitude getAltitude() {
        final Number altitude = controller.getAltitude();
        // A reading that is present but negative still yields an Altitude object, with both values
        // at 0. Only a missing reading yields null.
        Altitude alt = (altitude != null) ? new Altitude(altitude.intValue())
                : null;
        return alt;
    }

    /**
     * @return the departureCoordinates
     */
    public FlightDataCoordinates getDepartureCoordinates() {
        return controller.getDepartureCoordinates();
    }

    /**
     * @return the destinationCoordinates
     */
    public FlightDataCoordinates getDestinationCoordinates() {
        return controller.getDestinationCoordinates();
    }

    /**
     * @return the distanceFromDeparture
     */
    public Distance getDistanceFromDeparture() {
        final Number distanceFromDeparture = controller
                .getDistanceFromDeparture();
        // Like altitude, a negative reading yields a Distance with all values at 0, not null.
        return (distanceFromDeparture != null)
                ? new Distance(distanceFromDeparture.intValue()) : null;
    }

    /**
     * @return the distanceToDestination
     */
    public Distance getDistanceToDestination() {
        final Number distanceToDestination = controller
                .getDistanceToDestination();
        return (distanceToDestination != null)?
                new Distance(distanceToDestination.intValue()):null;
    }

    /**
     * @return the flightNumber
     */
    public String getFlightNumber() {
        return controller.getFlightNumber();
    }

    /**
     * @return the flightPhase
     */
    public FlightPhase getFlightPhase() {
        return controller.getFlightPhase();
    }

    /**
     * @return the flightState
     */
    public FlightState getFlightState() {
        return controller.getFlightState();
    }

    /**
     * @return the flightID
     */
    public String getFlightId() { return controller.getFlightId();}

    /*
     *
     * return distanceCoveredPercentage
     */
    public Integer getDistanceCoveredPercentage() {return controller.getDistanceCoveredPercentage();}

    /**
     * @return the groundSpeed
     */
    public Speed getGroundSpeed() {
        final Number groundSpeed = controller.getGroundSpeed();
        // intValue() truncates any fractional knots before conversion, so 450.9 knots is treated
        // as 450.
        return (groundSpeed != null)?
                new Speed(groundSpeed.intValue(), Speed.Unit.KNOT):null;
    }

    /**
     * @return the headWindSpeed
     */
    public Speed getHeadWindSpeed() {
        final Number headWindSpeed = controller
                .getHeadWindSpeed();
        return (headWindSpeed != null)?
                new Speed(headWindSpeed.intValue(), Speed.Unit.KNOT):null;
    }

    /**
     * @return the flightSpeed in Mach
     */
    public Speed getFlightSpeed() {
        final Number mach = controller.getMach();
        // Mach is read with doubleValue() because its useful range is below 1, and intValue()
        // would reduce it to 0.
        return (mach != null)? new Speed(mach.doubleValue(), Speed.Unit.MACH):null;
    }

    /**
     * @return the outsideAirTemp Temperature in celsius
     */
    public Temperature getOutsideAirTemp() {
        final Number outsideAirTemp = controller.getOutsideAirTemp();
        return (outsideAirTemp != null)?
                new Temperature(outsideAirTemp.intValue()):null;
    }

    /**
     * @return the currentCoordinates
     */
    public FlightDataCoordinates getCurrentCoordinates() {
        return controller.getCurrentCoordinates();
    }

    /**
     * @return the estimatedArrivalTime
     */
    public String getEstimatedArrivalTime() {
        return controller.getEstimatedArrivalTime();
    }

    /**
     * @return the timeAtDestination
     */
    public String getTimeAtDestination() {
        return controller.getTimeAtDestination();
    }

    /**
     * @return the timeAtOrigin
     */
    public String getTimeAtOrigin() {
        return controller.getTimeAtOrigin();
    }

    /**
     * @return the timeAtTakeoff
     */
    public Date getTimeAtTakeoff() {
        return controller.getTakeoffTimeUtc();
    }

    /**
     * @return the timeToDestination
     */
    public Integer getTimeToDestination() {
        return controller.getTimeToDestination();
    }

    /**
     * @return the trueHeading
     */
    public Integer getTrueHeading() {
        return controller.getTrueHeading();
    }

    /**
     * @return the wind direction
     */
    public Integer getWindDirection() {
        return controller.getWindDirection();
    }

    /**
     * Provides the wind speed in knots
     * @return the windSpeed
     */
    public Speed getWindSpeed() {
        final Number windSpeed = controller.getWindSpeed();
        return (windSpeed != null)?
                new Speed(windSpeed.intValue(), Speed.Unit.KNOT):null;
    }

    /**
     * @return the destinationIata
     */
    public String getDestinationIata() {
        return controller.getDestinationIata();
    }

    /**
     * @return the destinationICAO
     */
    public String getDestinationIcao() {
        return controller.getDestinationIcao();
    }

    /**
     * @return the departureIata
     */
    public String getDepartureIata() {
        return controller.getDepartureIata();
    }

    /**
     * @return the departureIcao
     */
    public String getDepartureIcao() {
        return controller.getDepartureIcao();
    }

    /**
     * @return the destinationUtcOffset
     */
    public Integer getDestinationUtcOffset() {return controller.getDestinationUtcOffset();}

    /**
     * @return the departureUtcOffset
     */
    public Integer getDepartureUtcOffset() {return controller.getDepartureUtcOffset();}



    @Override
    public void finalize() throws Throwable {
        super.finalize();

        Log.v(TAG, "finalize()");

        // Release the controller's resources.
        if(controller != null){
            // The controller is released before the references are cleared, since after this point
            // it can no longer be reached.
            controller.onStop();
        }

        // Drop references held by this instance.
        context = null;
        controller = null;
        readyListener = null;
        dataListener = null;
    }


    public static FlightDataInfo toInfo(final FlightDataV2Info v2Info) {
        switch (v2Info) {
            case TAIL_NUMBER:
                return FlightDataInfo.TAIL_NUMBER;
            case ALTITUDE:
                return FlightDataInfo.ALTITUDE;
            case DEPARTURE_COORDINATES:
                return FlightDataInfo.DEPARTURE_COORDINATES;
            case DESTINATION_COORDINATES:
                return FlightDataInfo.DESTINATION_COORDINATES;
            case CURRENT_COORDINATES:
                return FlightDataInfo.CURRENT_COORDINATES;
            case DISTANCE_FROM_DEPARTURE:
                return FlightDataInfo.DISTANCE_FROM_DEPARTURE;
            case DISTANCE_TO_DESTINATION:
                return FlightDataInfo.DISTANCE_TO_DESTINATION;
            case FLIGHT_NUMBER:
                return FlightDataInfo.FLIGHT_NUMBER;
            case FLIGHT_PHASE:
                return FlightDataInfo.FLIGHT_PHASE;
            case GROUND_SPEED:
                return FlightDataInfo.GROUND_SPEED;
            case HEAD_WIND_SPEED:
                return FlightDataInfo.HEAD_WIND_SPEED;
            case MACH:
                return FlightDataInfo.FLIGHT_SPEED;
            case OUTSIDE_AIR_TEMP:
                return FlightDataInfo.OUTSIDE_AIR_TEMP;
            case TIME_AT_DESTINATION:
                return FlightDataInfo.TIME_AT_DESTINATION;
            case TIME_AT_ORIGIN:
                return FlightDataInfo.TIME_AT_ORIGIN;
            case TIME_TO_DESTINATION:
                return FlightDataInfo.TIME_TO_DESTINATION;
            case TRUE_HEADING:
                return FlightDataInfo.TRUE_HEADING;
            case WIND_DIRECTION:
                return FlightDataInfo.WIND_DIRECTION;
            case WIND_SPEED:
                return FlightDataInfo.WIND_SPEED;
            case DEPARTURE_IATA:
                return FlightDataInfo.DEPARTURE_IATA;
            case DEPARTURE_ICAO:
                return FlightDataInfo.DEPARTURE_ICAO;
            case TIME_AT_TAKEOFF:
                return FlightDataInfo.TIME_AT_TAKEOFF;
            case ESTIMATED_ARRIVAL_TIME:
                return FlightDataInfo.ESTIMATED_ARRIVAL_TIME;
            case DESTINATION_IATA:
                return FlightDataInfo.DESTINATION_IATA;
            case DESTINATION_ICAO:
                return FlightDataInfo.DESTINATION_ICAO;
            case DESTINATION_UTC_OFFSET:
                return FlightDataInfo.DESTINATION_UTC_OFFSET;
            case DEPARTURE_UTC_OFFSET:
                return FlightDataInfo.DEPARTURE_UTC_OFFSET;
            case FLIGHT_ID:
                return FlightDataInfo.FLIGHT_ID;
            case OPEN_FLIGHT:
                // OPEN_FLIGHT and CLOSE_FLIGHT both map back to FLIGHT_STATE. Listeners tell the
                // direction apart only by calling getFlightState().
                return FlightDataInfo.FLIGHT_STATE;
            case CLOSE_FLIGHT:
                return FlightDataInfo.FLIGHT_STATE;
            case DISTANCE_COVERED_PERCENTAGE:
                return FlightDataInfo.DISTANCE_COVERED_PERCENTAGE;
            case CURRENT_UTC_DATE:
                return FlightDataInfo.CURRENT_UTC_DATE;
            case AIRCRAFT_TYPE:
                return FlightDataInfo.AIRCRAFT_TYPE;

            default:
                // A v2 value with no v1 counterpart gives null. subscribe() then drops that change
                // instead of forwarding it.
                return null;
        }
    }

    /**
     * Round an integer to a number of significant digits.
     * @param number number to round.
     * @param significantDigits number of significant digits.
     * @return The rounded number.
     */
    public static int roundToSignificant(final int number ,
            final int significantDigits) {

        // The digit count is taken from the absolute value, so the minus sign never counts as a
        // digit. For example, -12345 and 12345 both count as 5 digits.
        final int n = (new StringBuilder()).append(Math.abs(number)).toString()
                .length();
        if (n > significantDigits) {
            final double factor = Math.pow(10, n - significantDigits);
            // Only the lowest n - significantDigits digits are rounded away, and the result keeps
            // its magnitude. For example, 12345 with 3 digits gives factor 100, and round(123.45)
            // * 100 = 12300. For -12345 the same steps give -12300.
            return (int) (Math.round(number / factor) * Math.round(factor));
        }
        // Numbers that already have no more digits than requested come back unchanged. This
        // includes 0, since "0" is one digit long.
        return number;
    }

    /**
     * Return a double rounded half up precision 3 digits.
     * @param value to round.
     * @return a new rounded double.
     */
    public static double roundDouble(final double value) {
        // n counts the integer digits of the value after rounding, so 9.6 counts as 2 digits (it
        // rounds to 10) and is kept to 1 decimal, giving 9.6.
        final int n = String.valueOf(Math.abs(Math.round(value))).length();
        int integerDigits = n;
        // Every value below 1, negatives included, keeps 3 decimals. For example, 0.2268 becomes
        // 226.8, rounds to 227, and comes back as 0.227.
        if (value < 1) integerDigits = 0;
        // Integer and decimal digits together total 3. For example, 12.3456 keeps 1 decimal
        // (12.3), and 123.4 keeps none (123.0). For values of 4 or more integer digits, decimals
        // goes negative and the value is rounded to tens or more: 1234.5 becomes 1230.0.
        int decimals = 3 - integerDigits;
        double multiplied = value * Math.pow(10, decimals);
        multiplied = Math.round(multiplied);
        return (multiplied / Math.pow(10, decimals));
    }


    /**
     * A simple typed set of coordinates.
     */
    @SuppressWarnings("unused")
    public static class FlightDataCoordinates {

        /**
         * @see #getLatitude()
         */
        private Double latitude;

        /**
         * @see #getLongitude()
         */
        private Double longitude;

        /**
         * Contructor. Coordinates set to null.
         */
        public FlightDataCoordinates() {
            super();
            // Both coordinates stay null until set.
            latitude = null;
            longitude = null;
        }

        /**
         * Retrieve the latitude in degrees.
         * @return latitude
         */
        public double getLatitude() {
            return latitude;
        }

        /**
         * Set the latitude.
         * @param latitude latitude in degrees.
         */
        public void setLatitude(final Double latitude) {
            this.latitude = latitude;
        }

        /**
         * Retrieve the longitude in degrees.
         * @return longitude
         */
        public double getLongitude() {
            return longitude;
        }

        /**
         * Set the longitude.
         * @param longitude longitude in degrees.
         */
        public void setLongitude(final Double longitude) {
            this.longitude = longitude;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            long temp;
            temp = Double.doubleToLongBits((latitude == null) ? 0d : latitude);
            result = (prime * result) + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits((longitude == null) ? 0d : longitude);
            result = (prime * result) + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            // An instance with either coordinate unset equals only itself.
            if ((this.latitude == null) || (this.longitude == null)) {
                return false;
            }
            final FlightDataCoordinates other = (FlightDataCoordinates) obj;
            if ((other.latitude == null) || (other.longitude == null)) {
                return false;
            }
            if (Double.doubleToLongBits(latitude) != Double
                    .doubleToLongBits(other.latitude)) {
                return false;
            }
            if (Double.doubleToLongBits(longitude) != Double
                    .doubleToLongBits(other.longitude)) {
                return false;
            }
            return true;
        }
    }
}
