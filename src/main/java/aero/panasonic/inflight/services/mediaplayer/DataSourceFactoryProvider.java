/*
 * Builds the data-source factory chain for playback. createDataSourceFactory gets the shared
 * bandwidth meter from BandwidthMeterProvider and passes it to an HTTP factory that carries a
 * user-agent string. That HTTP factory is then wrapped in a DefaultDataSourceFactory bound to the
 * stored context.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.upstream.DataSource;
import aero.panasonic.inflight.services.exoplayer2.upstream.DefaultBandwidthMeter;
import aero.panasonic.inflight.services.exoplayer2.upstream.DefaultDataSourceFactory;
import aero.panasonic.inflight.services.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import aero.panasonic.inflight.services.exoplayer2.upstream.HttpDataSource;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

class DataSourceFactoryProvider {

    private final static String TAG = "getContentDuration";
    private Context context;

    public DataSourceFactoryProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns a {@link DataSource.Factory}.
     */
    public final DataSource.Factory createDataSourceFactory() {
        // The flag is a constant true, so the meter branch always runs and this method never
        // passes a null meter to createHttpDataSourceFactory.
        final boolean useBandwidthMeter = true;
        DefaultBandwidthMeter bandwidthMeter = null;
        if(useBandwidthMeter)
        {
            Log.v(TAG, "useBandwidthMeter: " + useBandwidthMeter);

            // getInstance is called with the context before the static getBandwidthMeter read; the
            // instance it returns is discarded.
            BandwidthMeterProvider.getInstance(context);
            bandwidthMeter = BandwidthMeterProvider.getBandwidthMeter();
        }
        return new DefaultDataSourceFactory(this.context, createHttpDataSourceFactory(bandwidthMeter));
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    public final HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {

        // The user agent is built by ExoPlayer's Util from the context and the fixed label
        // "ExoPlayerWrapper", and the meter is attached so HTTP transfers report to it.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ExoPlayerWrapper"), bandwidthMeter);
    }
}
