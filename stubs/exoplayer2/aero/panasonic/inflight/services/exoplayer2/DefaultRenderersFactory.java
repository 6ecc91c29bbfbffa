/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultRenderersFactory (one video, one audio, one text and one metadata renderer). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;
import aero.panasonic.inflight.services.exoplayer2.mediacodec.MediaCodecRenderer;
import aero.panasonic.inflight.services.exoplayer2.metadata.MetadataOutput;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;

import android.content.Context;
import android.os.Handler;

/**
 * Builds exactly four renderers in the order video, audio, text, metadata; only the two codec
 * renderers get the DRM session manager.
 */
public class DefaultRenderersFactory implements RenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    private final Context context;
    private int extensionRendererMode = EXTENSION_RENDERER_MODE_OFF;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    /**
     * The mode is only stored: createRenderers never reads it, unlike ExoPlayer, whose mode
     * decides whether extension renderers are tried.
     */
    public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
        return this;
    }

    /**
     * The handler and the four output listeners are ignored, unlike ExoPlayer, which hands them to
     * the renderers it builds.
     */
    @Override
    public Renderer[] createRenderers(Handler eventHandler,
                                      VideoRendererEventListener videoRendererEventListener,
                                      AudioRendererEventListener audioRendererEventListener,
                                      TextOutput textRendererOutput,
                                      MetadataOutput metadataRendererOutput,
                                      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        MediaCodecRenderer video = new MediaCodecRenderer(C.TRACK_TYPE_VIDEO) { };
        MediaCodecRenderer audio = new MediaCodecRenderer(C.TRACK_TYPE_AUDIO) { };
        video.setDrmSessionManager(drmSessionManager);
        audio.setDrmSessionManager(drmSessionManager);
        Renderer text = new Renderer() {
            @Override
            public int getTrackType() {
                return C.TRACK_TYPE_TEXT;
            }
        };
        Renderer metadata = new Renderer() {
            @Override
            public int getTrackType() {
                return C.TRACK_TYPE_METADATA;
            }
        };
        return new Renderer[] {video, audio, text, metadata};
    }
}
