package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.RequestType;

/**
 * Request for the list of the services of the seat.
 */
final class SeatServicesRequest extends SystemServicesRequestBase {

    public SeatServicesRequest(SystemServiceController controller, SystemServiceV1.AvailableServicesListReadyListener listener) {
        super(controller, RequestType.REQUEST_SEAT_SERVICES_LIST, listener);
    }
}
