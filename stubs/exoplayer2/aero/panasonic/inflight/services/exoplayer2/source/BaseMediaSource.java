/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): the part ExtractorMediaSource and HlsMediaSource share: a URI and its event listeners. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
    private final Uri uri;
    private final CopyOnWriteArrayList<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();

    protected BaseMediaSource(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.addIfAbsent(eventListener);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + uri + ")";
    }
}
