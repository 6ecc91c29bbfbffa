/*
 * Exception for invalid service names; the static Throw helper logs the message as an error under
 * this class's simple name, then throws a generic Exception carrying it.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.utils.Log;

public class ServiceDiscoveryInvalidServiceNameException extends Exception {
    private static String TAG = ServiceDiscoveryInvalidServiceNameException.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    public ServiceDiscoveryInvalidServiceNameException(String message) {
        super(message);
    }

    public static void Throw(String message) throws Exception{
        Log.e(TAG, message);
        throw new Exception(message);
    }
}
