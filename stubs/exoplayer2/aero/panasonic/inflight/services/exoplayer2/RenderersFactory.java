/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): RenderersFactory. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;
import aero.panasonic.inflight.services.exoplayer2.metadata.MetadataOutput;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;

import android.os.Handler;

public interface RenderersFactory {
    Renderer[] createRenderers(Handler eventHandler,
                               VideoRendererEventListener videoRendererEventListener,
                               AudioRendererEventListener audioRendererEventListener,
                               TextOutput textRendererOutput,
                               MetadataOutput metadataRendererOutput,
                               DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);
}
