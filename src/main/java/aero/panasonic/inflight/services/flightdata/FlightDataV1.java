package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlightDataV1
{
    /**
     * This version string is the one checked by initService.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    private FlightDataController controller;
    private Context context;
    private FlightDataReadyListener readyListener;
    private FlightDataListener listener;

    /**
     * Receives updates to the subscribed flight data.
     */
    public interface FlightDataListener
    {
        void onFlightDataChanged( final FlightDataV1 fdsService, final FlightDataV1Info subscriptionData);
    }

    /**
     * Indicates the ready state of the flight data.
     */
    public interface FlightDataReadyListener
    {
        void onFlightDataReady( final FlightDataV1 fdsService );
        void onFlightDataError( final FlightDataV1 fdsService );
    }

    /**
     * Creates the flight data service and its controller.
     * @param context An instance of {@link Context}
     * @param readyListener Notified when the flight data is ready or failed
     */
    public FlightDataV1(final Context context, final FlightDataReadyListener readyListener)
    {
        this.context = context;
        this.readyListener = readyListener;
        // Inside the anonymous listeners "this" would mean the inner object, so the outer instance
        // is kept in self to hand back to the caller.
        final FlightDataV1 self = this;

        controller = new FlightDataController(this.context, new FlightDataController.FlightDataReadyListener()
        {
            @Override
            public void onFlightDataReady()
            {
                // readyListener is used without a null check, so the constructor needs a non-null
                // one.
                self.readyListener.onFlightDataReady(self);
            }

            @Override
            public void onFlightDataError()
            {
                self.readyListener.onFlightDataError(self);
            }
        });
    }

    /**
     * Initialize the service.
     * @param context An instance of {@link Context}
     * @param callback A {@link IInFlightCallback} that provides the callback for the service.
     * @param inFlight An instance of {@link InFlight}
     */
    public static void initService( final Context context, final IInFlightCallback callback, final InFlight inFlight )
    {
        final String serviceName = InFlightServices.FLIGHTDATA_V1_SERVICE.getServiceName();

        // A null inFlight is allowed; a fresh InFlight is then built only to run the compatibility
        // check.
        InFlight checkInFlight = inFlight != null ? inFlight : new InFlight();

        // If the compatibility check fails, this method returns without creating a service, so no
        // ready or error callback comes from here.
        if ( !checkInFlight.checkCompatibility( context, serviceName, SDK_VERSION, callback ) )
        {
            return;
        }

        // The application context is passed so the service does not hold on to a shorter-lived
        // caller context such as an Activity.
        new FlightDataV1( context.getApplicationContext(), new FlightDataReadyListener()
        {
            /**
             * Initialize the services ready callback.
             *
             * @param service An instance of the {@link FlightDataV1} service.
             */
            @Override
            public void onFlightDataReady( FlightDataV1 service )
            {
                // The callback is optional; without it the service is still created, but nobody
                // receives it.
                if ( callback != null )
                {
                    callback.onInitServiceComplete( service, serviceName );
                }
            }

            /**
             * Initialize the services error callback.
             */
            @Override
            public void onFlightDataError(FlightDataV1 service)
            {
                if ( callback != null )
                {
                    // Every controller error is reported as an internal service error; no other
                    // detail reaches the caller.
                    callback.onInitServiceFailed( serviceName, InFlight.Error.ERROR_SERVICE_INTERNAL );
                }
            }
        } );
    }

    /**
     * Subscribe to flight data updates.
     * @param subscriptions {@code ArrayList<FlightDataV1Info>} of FlightDataV1Info types to subscribe to
     * @param listener {@code FlightDataListener}
     */
    public void subscribe( final ArrayList<FlightDataV1Info> subscriptions, final FlightDataListener listener )
    {
        // Only one listener is kept per instance, and each call to subscribe replaces the previous
        // one.
        this.listener = listener;

        final FlightDataV1 self = this;
        controller.subscribe(subscriptions, new FlightDataController.FlightDataListener() {
            @Override
            public void onFlightDataChanged(FlightDataV1Info subscriptionData) {
                // The listener field is read when each update arrives, so the most recent listener
                // gets updates for all subscriptions, including earlier ones.
                self.listener.onFlightDataChanged(self, subscriptionData);
            }
        });
    }

    /**
     * Remove the subscriptions.
     * @param subscriptions {@code ArrayList<FlightDataV1Info>} of FlightDataV1Info types to unsubscribe from
     */
    public void unsubscribe( final ArrayList<FlightDataV1Info> subscriptions )
    {
        controller.unsubscribe(subscriptions);

        //set the listener to NULL if there are no more active subscriptions, thus preventing retrieval of information after unsubscribe
        List<Integer> activeSubscriptions = controller.getSubscriptions();
        // A null list and an empty list are both treated as having no subscriptions left.
        if (activeSubscriptions == null || activeSubscriptions.size() == 0)
        {
            // The listener is dropped only once nothing is subscribed; a partial unsubscribe keeps
            // it.
            listener = null;
            controller.clearListener();
        }
    }

    public String getTailNumber() {
        return controller.getTailNumber();
    }

    public String getDateTimeUtc() {
        return controller.getDateTimeUtc();
    }

    public String getAirCraftType() {
        return controller.getAirCraftType();
    }

    public int getAltitude() {
        return controller.getAltitude();
    }

    public FlightDataCoordinate getOriginCoordinates() {
        return controller.getOriginCoordinates();
    }

    public FlightDataCoordinate getDestinationCoordinates() {
        return controller.getDestinationCoordinates();
    }

    public int getDistanceToOrigin() {
        return controller.getDistanceToOrigin();
    }

    public int getDistanceToDestination() {
        return controller.getDistanceToDestination();
    }

    public String getFlightNumber() {
        return controller.getFlightNumber();
    }

    public FlightPhase getFlightPhase() {
        return controller.getFlightPhase();
    }

    public String getFlightState() {
        return controller.getFlightState();
    }

    public String getFlightId() {
        return controller.getFlightId();
    }

    public int getDistanceCoveredPercentage() {
        return controller.getDistanceCoveredPercentage();
    }

    public int getGroundSpeed() {
        return controller.getGroundSpeed();
    }

    public int getHeadWindSpeed() {
        return controller.getHeadWindSpeed();
    }

    public double getFlightdataMach() {
        // The Mach value is returned with its fraction, for example 0.85 at cruise.
        return controller.getMach();
    }

    public int getOutsideAirTemp() {
        return controller.getOutsideAirTemp();
    }

    public FlightDataCoordinate getCurrentCoordinates() {
        return controller.getCurrentCoordinates();
    }

    public String getFlightdataTimeAtDestination() {
        return controller.getFlightdataTimeAtDestination();
    }

    public String getFlightdataTimeAtOrigin() {
        return controller.getFlightdataTimeAtOrigin();
    }

    public int getTimeToDestination() {
        return controller.getTimeToDestination();
    }

    public int getTrueHeadingDegree() {
        return controller.getTrueHeadingDegree();
    }

    public int getWindDirection() {
        return controller.getWindDirection();
    }

    public int getWindSpeed() {
        return controller.getWindSpeed();
    }

    public String getDestinationIata() {
        return controller.getDestinationIata();
    }

    public String getDestinationIcao() {
        return controller.getDestinationIcao();
    }

    public String getTimeAtTakeOff() {
        return controller.getTimeAtTakeOff();
    }

    public String getEstimatedArrivalTime() {
        return controller.getEstimatedArrivalTime();
    }

    public String getOriginIata() {
        return controller.getOriginIata();
    }

    public String getOriginIcao() {
        return controller.getOriginIcao();
    }


    public int getDestinationUtcOffset() { return controller.getDestinationUtcOffset(); }

    public int getDepartureUtcOffset() { return controller.getDepartureUtcOffset(); }

    /**
     * Disposes the controller and releases all references held by the service.
     * @throws Throwable if the superclass finalizer fails
     */
    @Override
    public void finalize() throws Throwable
    {
        // This runs only when the garbage collector finalizes the object, so the controller may
        // stay active long after the last use.
        super.finalize();
        Log.v("FlightDataV1", "finalize()");
        if(controller!=null)
        {
            // The controller is disposed before the fields are cleared, while the reference is
            // still held.
            controller.onStop();
        }

        this.context = null;
        this.controller = null;
        this.readyListener = null;
        this.listener = null;
    }

    public enum FlightPhase
    {
        UNKNOWN_PHASE,
        POWER_UP,
        ENGINES_START,
        TAKE_OFF_POWER,
        ACCELERATING,
        LIFT_OFF,
        CLIMB,
        CRUISING,
        DESCENDING,
        APPROACH,
        GO_AROUND,
        FLARE,
        TOUCHDOWN,
        TAXI_TO_STOP,
        ENGINES_STOP,
        MAINTENANCE
    }
}
