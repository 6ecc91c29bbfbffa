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
     * Logs the message under this class's tag, then throws a plain Exception carrying it rather
     * than this exception type.
     */
    public static void Throw(String message) throws Exception
    {
        Log.e(TAG, message);
        throw (new Exception(message));
    }
}
