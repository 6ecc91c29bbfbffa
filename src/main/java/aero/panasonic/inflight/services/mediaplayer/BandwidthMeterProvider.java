/*
 * Lazily builds one shared DefaultBandwidthMeter from the Context given to the first getInstance
 * call and exposes it through a static getter. cleanup drops both the singleton and the meter, so
 * the next getInstance call builds a fresh meter.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.upstream.DefaultBandwidthMeter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class BandwidthMeterProvider
{
    private static BandwidthMeterProvider instance;
    private static DefaultBandwidthMeter bandwidthMeter;

    private BandwidthMeterProvider(Context context)
    {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    }

    /**
     * Later calls ignore their Context argument while an instance exists.
     */
    public static synchronized BandwidthMeterProvider getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new BandwidthMeterProvider(context);
        }
        return instance;
    }

    /**
     * Not synchronized, and returns null before the first getInstance call or after cleanup.
     */
    public static DefaultBandwidthMeter getBandwidthMeter()
    {
        return bandwidthMeter;
    }

    public static void cleanup()
    {
        instance = null;
        bandwidthMeter = null;
    }

}
