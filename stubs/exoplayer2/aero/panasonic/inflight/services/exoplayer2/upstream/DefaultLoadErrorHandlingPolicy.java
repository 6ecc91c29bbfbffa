/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultLoadErrorHandlingPolicy. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.upstream;

import aero.panasonic.inflight.services.exoplayer2.C;

import java.io.IOException;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;
    public static final long DEFAULT_TRACK_BLACKLIST_MS = 60000;

    public DefaultLoadErrorHandlingPolicy() {
    }

    /** A 404 or 410 blacklists the track for a minute; nothing else does. */
    @Override
    public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            return responseCode == 404 || responseCode == 410 ? DEFAULT_TRACK_BLACKLIST_MS : C.TIME_UNSET;
        }
        return C.TIME_UNSET;
    }

    /** One more second per failed attempt, at most five. */
    @Override
    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        return Math.min((errorCount - 1) * 1000, 5000);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return DEFAULT_MIN_LOADABLE_RETRY_COUNT;
    }
}
