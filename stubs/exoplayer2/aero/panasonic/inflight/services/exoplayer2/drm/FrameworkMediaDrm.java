/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): FrameworkMediaDrm (holds the scheme; no platform MediaDrm is opened). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.drm;

import java.util.UUID;

public final class FrameworkMediaDrm implements ExoMediaDrm<FrameworkMediaCrypto> {
    private final UUID uuid;
    private boolean released;

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        if (uuid == null) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new FrameworkMediaDrm(uuid);
    }

    @Override
    public void release() {
        released = true;
    }
}
