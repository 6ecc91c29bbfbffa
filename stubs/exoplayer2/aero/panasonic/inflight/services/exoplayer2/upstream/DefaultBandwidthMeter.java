/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultBandwidthMeter (no transfer is measured: the estimate stays the initial one). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.upstream;

import android.content.Context;

public final class DefaultBandwidthMeter implements TransferListener {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    private final long bitrateEstimate;

    private DefaultBandwidthMeter(long initialBitrateEstimate) {
        this.bitrateEstimate = initialBitrateEstimate;
    }

    public long getBitrateEstimate() {
        return bitrateEstimate;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(DEFAULT_INITIAL_BITRATE_ESTIMATE);
        }
    }
}
