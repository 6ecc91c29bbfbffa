/*
 * Serves the current internal log level to remote callers through the IDynamicLoggingService
 * binder interface. The instance is created on the first getInstance call, and the context given
 * then is kept, so contexts passed later are ignored.
 */
package aero.panasonic.inflight.services.dynamiclogging;

import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;

import android.content.Context;
import android.os.RemoteException;

public class DynamicLoggingService extends IDynamicLoggingService.Stub {
    private static final String TAG = DynamicLoggingService.class.getSimpleName();

    private static Context mContext;
    private static DynamicLoggingService INSTANCE;

    private DynamicLoggingService(Context context) {
        mContext = context;
    }

    public static DynamicLoggingService getInstance(Context context) {
        if (INSTANCE == null)  {
            INSTANCE = new DynamicLoggingService(context);
        }
        return INSTANCE;
    }

    @Override
    public int getLogLevel() throws RemoteException {
        // Sends the enum ordinal, so remote callers must read the integer using the same level
        // order.
        return PacInternalEventHelper.getCurrentLogLevel().ordinal();
    }
}
