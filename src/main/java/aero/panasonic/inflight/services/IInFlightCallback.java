package aero.panasonic.inflight.services;

/**
 * Told the outcome of a service's initService: the ready service instance, or why it could not be
 * made.
 */
public interface IInFlightCallback {

    /**
     * @param service     the initialised service (e.g. a MetadataV1)
     * @param serviceName the service's name, see {@link InFlightServices#getServiceName()}
     */
    void onInitServiceComplete(Object service, String serviceName);

    /**
     * @param serviceName the service's name
     * @param error       why the service is not available
     */
    void onInitServiceFailed(String serviceName, InFlight.Error error);
}
