/*
 * Sets how media loads react to I/O errors: every data type gets at least three retries, blacklist
 * durations come from the default policy, and the retry delay depends on the kind of exception.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import aero.panasonic.inflight.services.exoplayer2.upstream.HttpDataSource;
import aero.panasonic.inflight.services.utils.Log;

import java.io.IOException;

class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

    private static final String TAG = "stop";

    public LoadErrorPolicy() {
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // Three for every dataType; the argument is ignored.
        return 3;
    }

    @Override
    public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        return super.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount);
    }

    @Override
    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        Log.w(TAG, "CustomHlsLoadErrorHandlingPolicy: exception : " + exception);
        Log.w(TAG, "CustomHlsLoadErrorHandlingPolicy: errorCount : " + errorCount);

        // An invalid content type or response code returns C.TIME_UNSET, which the default
        // handling treats as no retry, so these errors are not retried.
        if (exception instanceof HttpDataSource.InvalidContentTypeException ||
                exception instanceof HttpDataSource.InvalidResponseCodeException) {
            return C.TIME_UNSET;
        } else {
            Log.e(TAG, "CustomHlsLoadErrorHandlingPolicy: HttpDataSourceException");
            return 3000;
        }
    }
}
