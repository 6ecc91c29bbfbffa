/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): SimpleExoPlayer: a player that keeps its state and calls its listeners like the real one, without loading, decoding or rendering. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelector;
import aero.panasonic.inflight.services.exoplayer2.video.VideoListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a player's state without loading, decoding or rendering: prepare takes the source, reports
 * a one-window timeline and empty tracks, and moves from IDLE through BUFFERING to READY. The
 * position is worked out from the elapsed-realtime clock. Every listener callback is posted to a
 * handler on the creating thread's looper, or on the main looper if that thread has none.
 */
public class SimpleExoPlayer implements Player, TrackSelector.InvalidationListener {
    private final Renderer[] renderers;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final Handler eventHandler;
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<TextOutput> textOutputs = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackSelectionArray trackSelections = new TrackSelectionArray();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long positionSetAtMs;
    private float volume = 1f;
    private Surface videoSurface;
    private TextureView textureView;
    private boolean released;

    SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                    LoadControl loadControl) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.eventHandler = new Handler(looper);
        // Passes null for every listener and for the DRM session manager, unlike ExoPlayer, which
        // gives the renderers its own listeners.
        this.renderers = renderersFactory.createRenderers(eventHandler, null, null, null, null, null);
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        trackSelector.init(this);
    }

    public void addListener(Player.EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.addIfAbsent(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addTextOutput(TextOutput listener) {
        textOutputs.addIfAbsent(listener);
    }

    public void removeTextOutput(TextOutput listener) {
        textOutputs.remove(listener);
    }

    public int getRendererCount() {
        return renderers.length;
    }

    public int getRendererType(int index) {
        return renderers[index].getTrackType();
    }

    /** Loads nothing: the source is taken, the timeline (one window) and its (empty) tracks are reported, then READY. */
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        positionMs = 0;
        positionSetAtMs = SystemClock.elapsedRealtime();
        loadControl.onPrepared();
        setPlaybackState(STATE_BUFFERING);
        final Timeline timeline = new SingleWindowTimeline();
        for (final Player.EventListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
                }
            });
        }
        trackGroups = TrackGroupArray.EMPTY;
        selectTracks();
        // Reaches READY at once with nothing buffered, where ExoPlayer would stay in BUFFERING
        // until media has loaded.
        setPlaybackState(STATE_READY);
    }

    private void selectTracks() {
        trackSelections = trackSelector.selectTracks(renderers, trackGroups);
        loadControl.onTracksSelected(renderers, trackGroups, trackSelections);
        final TrackGroupArray groups = trackGroups;
        final TrackSelectionArray selections = trackSelections;
        for (final Player.EventListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onTracksChanged(groups, selections);
                }
            });
        }
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        if (mediaSource != null && playbackState != STATE_IDLE) {
            selectTracks();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        // Clamps only below zero, because no duration is known, and leaves the playback state
        // unchanged.
        this.positionMs = Math.max(0, positionMs);
        this.positionSetAtMs = SystemClock.elapsedRealtime();
        for (final Player.EventListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
                    listener.onSeekProcessed();
                }
            });
        }
    }

    public void stop() {
        if (playbackState == STATE_IDLE) {
            return;
        }
        positionMs = getCurrentPosition();
        mediaSource = null;
        loadControl.onStopped();
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        if (!released) {
            released = true;
            mediaSource = null;
            playbackState = STATE_IDLE;
            loadControl.onReleased();
            listeners.clear();
            videoListeners.clear();
            textOutputs.clear();
        }
    }

    /** The length is not known: nothing is loaded. */
    public long getDuration() {
        return C.TIME_UNSET;
    }

    /** The position moves on with the clock while READY and playWhenReady. */
    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            // Example: positionMs 5000 set at elapsed time 10000 and read at 12500 gives 7500,
            // with no cap at any duration.
            return positionMs + (SystemClock.elapsedRealtime() - positionSetAtMs);
        }
        return positionMs;
    }

    public long getBufferedPosition() {
        // The buffered position equals the play position and the buffered duration is zero, where
        // ExoPlayer reports what it has loaded ahead.
        return getCurrentPosition();
    }

    public long getTotalBufferedDuration() {
        return 0;
    }

    public boolean isCurrentWindowSeekable() {
        return mediaSource != null;
    }

    public void setVolume(float audioVolume) {
        // Only stored, because no audio is played.
        this.volume = audioVolume;
    }

    public float getVolume() {
        return volume;
    }

    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }

    public void clearVideoSurface() {
        this.videoSurface = null;
    }

    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        this.videoSurface = null;
    }

    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void clearVideoTextureView(TextureView textureView) {
        if (this.textureView == textureView) {
            this.textureView = null;
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        final boolean ready = playWhenReady;
        final int state = playbackState;
        for (final Player.EventListener listener : listeners) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayerStateChanged(ready, state);
                }
            });
        }
    }

    private void post(Runnable runnable) {
        eventHandler.post(runnable);
    }

    private static final class SingleWindowTimeline extends Timeline {
        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }
    }
}
