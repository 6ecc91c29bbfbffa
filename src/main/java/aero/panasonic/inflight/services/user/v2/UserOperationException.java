package aero.panasonic.inflight.services.user.v2;

import aero.panasonic.inflight.services.utils.Log;

public class UserOperationException extends Exception {
    private static String TAG = UserOperationException.class.getSimpleName();

    /**
     * Exception used to report any anomalies associated with data affecting read and update operations<BR>
     * within the User Service
     * @param message The message string detailing the anomaly
     */
    public UserOperationException(String message) {
        super(message);
    }

    /**
     * Logs under TAG and then throws a plain Exception rather than a UserOperationException, so
     * callers must catch Exception.
     */
    public static void Throw(String message) throws Exception {
        Log.e(TAG, message);
        throw new Exception(message);
    }
}
