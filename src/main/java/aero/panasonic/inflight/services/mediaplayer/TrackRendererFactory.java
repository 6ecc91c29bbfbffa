/*
 * Extends the bundled ExoPlayer default renderer factory so that it keeps the renderers it
 * creates. Keeping them lets a DRM session manager be attached after creation and lets renderer
 * indexes be looked up by track type. createRenderers ignores the DRM manager passed to it and
 * builds renderers with none. applyDrmSessionManager later gives the manager to each
 * MediaCodecRenderer. Both that method and the index getters read the stored array, so
 * createRenderers must run before any of them.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.DefaultRenderersFactory;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;
import aero.panasonic.inflight.services.exoplayer2.mediacodec.MediaCodecRenderer;
import aero.panasonic.inflight.services.exoplayer2.metadata.MetadataOutput;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;

class TrackRendererFactory extends DefaultRenderersFactory implements RendererIndexProvider {

    private Renderer[] renderers;

    private static final String TAG = "replaceStream";

    public TrackRendererFactory(Context context) {
        super(context);
        // With extension renderers off, only the built-in renderers are created.
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_OFF);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler,
                                         VideoRendererEventListener videoRendererEventListener,
                                         AudioRendererEventListener audioRendererEventListener,
                                         TextOutput textRendererOutput,
                                         MetadataOutput metadataRendererOutput,
                                         DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {

        Log.v(TAG, "createRenderers: ");
        // A null DRM manager is passed on purpose, so the renderers start without DRM. The
        // drmSessionManager argument is dropped here and is supplied later through
        // applyDrmSessionManager.
        renderers = super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput, null);
        Log.v(TAG, "createRenderers: " + renderers);
        return renderers;
    }

    public final void applyDrmSessionManager(DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // Renderers that are not MediaCodecRenderer instances, such as text or metadata renderers,
        // are skipped because they cannot take a DRM manager.
        for (Renderer renderer : renderers) {
            if (renderer instanceof MediaCodecRenderer) {
                ((MediaCodecRenderer) renderer).setDrmSessionManager(drmSessionManager);
            }
        }
    }

    /**
     * Each index starts at -1 and is set to the first renderer with the matching track type. If a
     * later search finds no match, the field keeps the value from an earlier search.
     */
    private int audioRendererIndex = -1, textRendererIndex = -1, videoRendererIndex = -1;

    public final int getAudioRendererIndex() {
        Log.v(TAG, "Audio renderer length: " + renderers.length);
        // If the array holds video, audio and text renderers in that order, this loop stops at 1.
        // The video search below stops at 0 and the text search at 2.
        for (int renderCount = 0; renderCount < renderers.length; renderCount++) {
            Renderer renderer = renderers[renderCount];
            Log.v(TAG, "renderer.getTrackType(): " + renderer.getTrackType());
            if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                audioRendererIndex = renderCount;
                break;
            }
        }
        Log.v(TAG, "getAudioRendererIndex : audioRendererIndex = " + audioRendererIndex);
        return audioRendererIndex;
    }


    public final int getVideoRendererIndex() {
        Log.v(TAG, "Video renderer length: " + renderers.length);
        for (int renderIndex = 0; renderIndex < renderers.length; renderIndex++) {
            Renderer renderer = renderers[renderIndex];
            Log.v(TAG, "renderer.getTrackType(): " + renderer.getTrackType());
            if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                videoRendererIndex = renderIndex;
                break;
            }
        }
        Log.v(TAG, "getVideoRendererIndex : videoRendererIndex = " + videoRendererIndex);
        return videoRendererIndex;
    }

    public final int getTextRendererIndex() {
        Log.v(TAG, "Text renderer length: " + renderers.length);
        for (int renderIndex = 0; renderIndex < renderers.length; renderIndex++) {
            Renderer renderer = renderers[renderIndex];
            Log.v(TAG, "renderer.getTrackType(): " + renderer.getTrackType());
            if (renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                textRendererIndex = renderIndex;
                break;
            }
        }
        Log.v(TAG, "getTextRendererIndex : textRendererIndex = " + textRendererIndex);
        return textRendererIndex;
    }
}
