/*
 * Wraps a SimpleExoPlayer behind a media-player style API. The constructor builds the handlers,
 * the TrackRendererFactory and the CcTrackSelector. initializePlayer passes these to the player,
 * setDataSource builds the MediaSource, and prepare loads it paused until start sets
 * play-when-ready. View work (setDisplay, setWakeMode) always runs on the main looper, and a wake
 * mode set before the player view exists is held until addRendererView applies it. Audio and
 * subtitle language choices go through the shared CcTrackSelector.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.ExoPlayerFactory;
import aero.panasonic.inflight.services.exoplayer2.SimpleExoPlayer;
import aero.panasonic.inflight.services.exoplayer2.drm.DrmSessionManager;
import aero.panasonic.inflight.services.exoplayer2.drm.FrameworkMediaCrypto;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.DefaultTrackSelector;
import aero.panasonic.inflight.services.mediaplayer.exoplayer.ExoPlayerCustomViews.ExoPlayerView;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class ExoPlayerWrapper {

    private static final String TAG = "getMediaClock";

    private MediaSource mediaSource;

    private SimpleExoPlayer player; // SimpleExoPlayer instance

    private Context context;

    private PlayerEventListener playerListener;

    private final Handler playbackHandler;
    private Handler mainHandler;

    private ExoPlayerView playerView;
    private View displayView;
    private MediaSourceBuilder mediaSourceBuilder;

    /**
     * Subtitles
     */
    private CcTrackSelector subtitleTrackSelector;

    private TrackRendererFactory streamSwitcher;

    /**
     * Must be called on a thread that has a Looper, since the no-argument Handler below binds to
     * the calling thread's looper.
     */
    public ExoPlayerWrapper(Context context, PlayerEventListener playerListener) {
        this.context = context;

        mainHandler = new Handler(Looper.getMainLooper());

        // Handler bound to the calling thread's looper, used by the media sources
        playbackHandler = new Handler();

        streamSwitcher = new TrackRendererFactory(context);
        subtitleTrackSelector = new CcTrackSelector(streamSwitcher);
        this.playerListener = playerListener;
    }

    /**
     * Idempotent: a second call keeps the existing player and returns true. The listener is added
     * only when a player is created, so it is never registered twice on one instance.
     */
    public boolean initializePlayer() {

        Log.v(TAG, "initialize Player: ");

        if (player == null) {

            player = ExoPlayerFactory.newSimpleInstance(context, streamSwitcher,
                    subtitleTrackSelector, new CustomLoadControl(playerListener));

            if (playerListener != null) {
                player.addListener(playerListener);

            }
        }
        return player != null;
    }

    /**
     * Each call with a non-empty url replaces mediaSourceBuilder and mediaSource, so prepare must
     * follow to load the new source. A null or empty url only logs and keeps the previous source.
     */
    public void setDataSource(String url, String subtitlesUrl) {

        if (url != null && !url.isEmpty()) {

            Log.v(TAG, "Set DataSource: " + url + " , " + subtitlesUrl);

            mediaSourceBuilder = new MediaSourceBuilder(context, playbackHandler, playerListener);
            mediaSource = mediaSourceBuilder.createMediaSource(url, "");

            Log.v(TAG, "Set DataSource created Media source: " + mediaSource);

            // Sideloaded subtitles, when a subtitle url is given
            if (subtitlesUrl != null && !subtitlesUrl.isEmpty()) {

                // The subtitle url goes to a WidevineDrmSessionProvider, and its DRM session
                // manager is handed to streamSwitcher, which the player was built with.
                WidevineDrmSessionProvider subtitleMediaSourceBuilder =
                        new WidevineDrmSessionProvider(context, mainHandler, subtitlesUrl, playerListener);

                DrmSessionManager<FrameworkMediaCrypto> subtitlesMediaSource = subtitleMediaSourceBuilder.getDrmSessionManager();

                streamSwitcher.applyDrmSessionManager(subtitlesMediaSource);

            }

        } else {
            Log.d(TAG, "media item is empty");
        }
    }

    public void prepare() {
        Log.v(TAG, "prepare: " + mediaSource + ", player: " + player);

        if (player != null) {
            // Play-when-ready is cleared before prepare, so loading never starts playback on its
            // own; start() turns it on.
            player.setPlayWhenReady(false);
            player.prepare(mediaSource);
        }
    }

    public void setDisplay(View anchorView) {
        Log.v(TAG, "setDisplay: anchorView = " + anchorView);
        if (anchorView == null) {
            return;
        }
        displayView = anchorView;

        // Runs inline when already on the main thread, otherwise posts, so view changes always
        // happen on the main looper.
        if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
            addRendererView();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    addRendererView();
                }
            });
        }
    }

    /**
     * Wake mode requested before playerView exists; -1 means none was requested yet. Both fields
     * are only touched on the main thread.
     */
    private int wakeMode = -1;
    private boolean wakeModePending;

    private void addRendererView() {

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

        Log.v(TAG, "__addRendererView(): ExoPlayerView: " + playerView);
        if (playerView == null) {
            createPlayerView();
        }
        // An Android View can have only one parent, so the view is detached from any earlier
        // anchor before addView. Otherwise addView throws. displayView must be a ViewGroup for the
        // cast to work.
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        ((ViewGroup) displayView).addView(playerView, layoutParams);

        // Set the wake mode if it was called before this time
        if (wakeModePending) {
            // Replays the stored request: mode 1 enables wake mode, and any other value disables
            // it.
            playerView.setWakeMode(wakeMode == 1);
            wakeModePending = false;
        }

    }

    private void createPlayerView() {
        playerView = new ExoPlayerView(context);
        // The view is bound to the player reference held at this moment, so initializePlayer is
        // expected to run before setDisplay.
        playerView.setPlayer(player,playbackHandler,playerListener,subtitleTrackSelector);
    }

    public void setWakeMode(final int mode) {
        Log.v(TAG, "setWakeMode(): ");
        if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
            setWakeModeInternal(mode);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setWakeModeInternal(mode);
                }
            });
        }
    }

    private void setWakeModeInternal(int mode) {

        Log.v(TAG, "setWakeMode(): mExoPlayerView = " + playerView + ", mode= " + mode);

        if (playerView != null) {
            playerView.setWakeMode(mode == 1);

        } else {
            // No view yet, so the mode is kept and addRendererView applies it after the view is
            // created.
            wakeMode = mode;
            wakeModePending = true;
        }
    }

    public void start() {
        Log.v(TAG, "start(): ");

        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void stopPlayback() {

        Log.v(TAG, "stop(): ");

        if (player != null) {
            // Stopping then seeking to 0 resets the position, so a later prepare and start play
            // from the beginning.
            player.stop();
            player.seekTo(0);
        }
    }

    public void stop () {

        Log.v(TAG, "stop(): ");

        if (player != null) {
            player.stop();
            player.seekTo(0);
        }
    }

    public int getDuration() {
        int result = 0;

        if (player != null) {
            // Player milliseconds are narrowed to int; 0 is returned when there is no player.
            result = (int) player.getDuration();
        }
        return result;
    }

    public int getCurrentPosition() {
        int result = 0;

        if (player != null) {
            result = (int) player.getCurrentPosition();
        }
        return result;
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(int i) {
        if (player != null) {
            player.seekTo(i);
        }
    }

    public void setVolume(float v) {
        if (player != null) {
            player.setVolume(v);
        }
    }

    /**
     * The view's surface is released first, then the player's video surface is cleared before
     * release. Nulling player lets a later initializePlayer build a fresh instance.
     */
    public void release() {
        if (playerView != null) {
            playerView.releaseSurface();
        }
        if (player != null) {
            player.clearVideoSurface();
            player.release();
            player = null;
        }
    }

    public void setPreferredAudioLanguage(String lang) {

        if(ExoUtil.isValidSubtitleSoundtrackCode(lang)) {

            if (subtitleTrackSelector != null) {

                // Builds on the current parameters, so only the preferred audio language changes
                // and other selector settings are kept. Codes rejected by ExoUtil are ignored.
                DefaultTrackSelector.ParametersBuilder trackSelectorParameters = subtitleTrackSelector.buildUponParameters();
                trackSelectorParameters.setPreferredAudioLanguage(lang);
                subtitleTrackSelector.setParameters(trackSelectorParameters);
            }
        }
    }

    public void setSubtitleLanguage(String subtitlecode) {

        Log.v(TAG, "setTextStream subtitlecode=" + subtitlecode);
        if(ExoUtil.isValidSubtitleSoundtrackCode(subtitlecode)) {

            if (subtitleTrackSelector != null) {
                // When the code passes the check, a null code with a CC track present turns closed
                // captions off. Any other code is passed to selectTextLanguage.
                if (subtitleTrackSelector.findCcTrack() != null && subtitlecode == null) {
                    subtitleTrackSelector.applyCcSelection(false);
                } else {
                    subtitleTrackSelector.selectTextLanguage(subtitlecode);
                }
            }
        }
    }

    public boolean hasClosedCaption() {
        return subtitleTrackSelector.findCcTrack() != null;
    }

    public void enableClosedCaption(boolean enable) {
        subtitleTrackSelector.applyCcSelection(enable);
    }

    public boolean isClosedCaptionEnabled() {
        // Reports the selector's hasCcTrack state, not whether a CC track exists; that is
        // hasClosedCaption.
        return subtitleTrackSelector.hasCcTrack();
    }

    public long getBufferedPosition() {
        // Dereferences player directly, so it may be called only between initializePlayer and
        // release.
        return player.getBufferedPosition();
    }

    public int getBufferedPercentage() {
        // Returns the total buffered duration as a percentage of the duration. Example: 50000 ms
        // buffered of 200000 ms gives 50000*100/200000 = 25. A zero duration or missing player
        // returns 0 before any division.
        int duration = player != null ? (int) player.getDuration() : 0;
        if (duration == 0) {
            return 0;
        }
        long totalBufferedDuration = player.getTotalBufferedDuration() * 100;
        return (int) (totalBufferedDuration / duration);
    }

    public boolean isCurrentWindowSeekable() {
        return player != null && player.isCurrentWindowSeekable();
    }

    public TrackGroupArray getTrackGroups(int rendererType) {
        // Mapped track info exists only after the player has prepared and selected tracks; before
        // that, null is returned and the selector state is logged.
        if (subtitleTrackSelector != null && subtitleTrackSelector.getCurrentMappedTrackInfo() != null) {
            return subtitleTrackSelector.getCurrentMappedTrackInfo().getTrackGroups(rendererType);
        }
        else {
            Log.v(TAG, "mTrackSelector: " + subtitleTrackSelector);
            Log.v(TAG, "mTrackSelector.getCurrentMappedTrackInfo(): " + subtitleTrackSelector.getCurrentMappedTrackInfo());

            return null;
        }
    }

    public int getStreamIndex() {
        // Each of these three getters returns a renderer index from TrackRendererFactory: audio
        // here, then text, then video. All three return -1 if streamSwitcher has been cleared.
        return streamSwitcher != null ? streamSwitcher.getAudioRendererIndex() : -1;
    }

    public int getNextStreamIndex() {
        return streamSwitcher != null ? streamSwitcher.getTextRendererIndex() : -1;
    }

    public int getStreamCount() {
        return streamSwitcher != null ? streamSwitcher.getVideoRendererIndex() : -1;
    }

    public int getOutputCount () {

        // Returns -1 until setDataSource has created a MediaSourceBuilder.
        return mediaSourceBuilder != null ? mediaSourceBuilder.getOutputCount() : -1;
    }

    @Override
    public void finalize() throws Throwable {
        // References are cleared and BandwidthMeterProvider.cleanup() runs before the player reference
        // is dropped.
        subtitleTrackSelector = null;
        streamSwitcher = null;
        playerView = null;
        mediaSource = null;
        BandwidthMeterProvider.cleanup();
        player = null;


        super.finalize();
    }

}
