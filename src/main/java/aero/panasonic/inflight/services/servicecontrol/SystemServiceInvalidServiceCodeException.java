package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.Log;

public class SystemServiceInvalidServiceCodeException extends Exception
{
    private static String TAG = SystemServiceInvalidServiceCodeException.class.getSimpleName();

    public SystemServiceInvalidServiceCodeException(String message)
    {
        super(message);
    }

    /**
     * Logs the message under this class's tag, then throws this exception type carrying it.
     */
    public static void Throw(String message) throws Exception
    {
        Log.e(TAG, message);
        throw (new SystemServiceInvalidServiceCodeException(message));
    }
}
