/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): MediaCodecRenderer. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.mediacodec;

import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;

public abstract class MediaCodecRenderer implements Renderer {
    private final int trackType;
    private DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;

    protected MediaCodecRenderer(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    public void setDrmSessionManager(DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }
}
