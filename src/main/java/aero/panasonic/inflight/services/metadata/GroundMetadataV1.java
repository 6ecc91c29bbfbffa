package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;

/**
 * Ground variant of MetadataV1: the controller requires flight identifier attributes before it
 * builds any request, and requests go to the ground metadata service.
 */
public class GroundMetadataV1 extends MetadataV1 {

    /**
     * The SDK Version for the Ground Metadata Service.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    /**
     * Private, so instances are only created through initService.
     */
    private GroundMetadataV1(Context context) {
        super(context, true);
    }

    /**
     * Ground metadata service must be initialized before use.
     *
     * @param context             context used to create the service
     * @param initServiceListener notified once the service is ready
     * @param inFlight            used for the compatibility check, a new one when null
     */
    public static void initService(Context context, IInFlightCallback initServiceListener, InFlight inFlight) {
        String serviceName = InFlightServices.GND_METADATA_V1_SERVICE.getServiceName();
        InFlight supportingLibrary = inFlight != null ? inFlight : new InFlight();
        if (!supportingLibrary.checkCompatibility(context, serviceName, SDK_VERSION, initServiceListener)) {
            return;
        }
        GroundMetadataV1 groundMetadataService = new GroundMetadataV1(context.getApplicationContext());
        if (initServiceListener != null) {
            initServiceListener.onInitServiceComplete(groundMetadataService, serviceName);
        }
    }

    /**
     * Set the flight identifier attributes.
     * @param flightIdentifierAttrs the flight identifier attributes of your aircraft.
     * @return true if flight identifier attributes are valid, false otherwise.
     */
    public boolean setFlightIdentifierAttributes(FlightIdentifierAttrs flightIdentifierAttrs) {
        return mController.setFlightIdentifier(flightIdentifierAttrs);
    }
}
