package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers factory of the ExoPlayer engine that also keeps the extra streams (sideloaded
 * subtitles) switched to while the main media plays: the list of streams, the one in use and the
 * one that follows it.
 */
final class StreamSwitcher extends TrackRendererFactory implements RendererIndexProvider {

    private final List<MediaSource> streams = new ArrayList<>();
    private int streamIndex = -1;

    public StreamSwitcher(Context context) {
        super(context);
    }

    /**
     * Adds the stream (once) and makes it the one in use.
     */
    public final synchronized void switchTo(MediaSource stream) {
        int index = streams.indexOf(stream);
        if (index < 0) {
            streams.add(stream);
            index = streams.size() - 1;
        }
        streamIndex = index;
    }

    /**
     * The index of the stream in use, -1 before the first switch.
     */
    public final synchronized int getStreamIndex() {
        return streamIndex;
    }

    /**
     * The index of the stream after the one in use, wrapping to the first; -1 without streams.
     */
    public final synchronized int getNextStreamIndex() {
        return streams.isEmpty() ? -1 : (streamIndex + 1) % streams.size();
    }

    public final synchronized int getStreamCount() {
        return streams.size();
    }
}
