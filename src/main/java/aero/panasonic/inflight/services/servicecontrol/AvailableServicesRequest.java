package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.RequestType;

/**
 * Request for the list of the services available in the system (PED services).
 */
final class AvailableServicesRequest extends SystemServicesRequestBase {

    public AvailableServicesRequest(SystemServiceController controller, SystemServiceV1.AvailableServicesListReadyListener listener) {
        super(controller, RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES, listener);
    }
}
