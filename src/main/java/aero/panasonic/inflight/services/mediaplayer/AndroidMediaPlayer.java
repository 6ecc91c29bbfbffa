/*
 * Wraps an Android MediaPlayer behind the MediaPlayerBase interface and renders video into a
 * SurfaceView that it places inside a caller-supplied container view, scaled to fit. The usual
 * path runs as follows: setMediaUri() gives the player its source and moves it to INITIALIZED,
 * setDisplay() attaches the surface, and prepare() calls prepareAsync(). onPrepared() then
 * collects the track list and calls start(), which chains one-shot timer ticks that report the
 * position to the listener. Two fields track progress: state holds what the player is doing and
 * targetState holds what was last requested, so a request made before the surface exists or during
 * rebuffering can be honoured later. Many calls synchronize on one static lock, and view work is
 * posted to a Handler on the main looper.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each MediaPlayer listener interface implemented here is registered in createMediaPlayer(), and
 * the SurfaceHolder callback is registered when the surface view is built, so every player and
 * surface event arrives in this object.
 */
class AndroidMediaPlayer extends MediaPlayerBase implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback {

    //region Constant Values
    private static final String TAG = AndroidMediaPlayer.class.getSimpleName();

    //endregion

    //region Member variables
    private IMediaPlayBackEventListener listener;
    private Context context;
    /**
     * Container height and width in pixels, read by setDisplay() and surfaceChanged();
     * updateVideoLayout() uses them when not in full screen.
     */
    private int viewHeight;
    private int viewWidth;
    private View containerView;
    /**
     * Null after resetMediaPlayer() until createMediaPlayer() builds a new instance, which is why
     * most public methods check it first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper so that posted runnables run on the UI thread whatever thread posts
     * them; release() sets it to null, and onCompletion() and onProgressTick() check for that
     * before posting.
     */
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    /**
     * Built asynchronously on the main thread by the constructor, so it is null until that
     * runnable runs and again after releaseSurfaceView().
     */
    private SurfaceView surfaceView;

    /**
     * Static, so every instance shares it; it serializes changes made from caller threads, the
     * Timer thread and main-thread callbacks. Java monitors are reentrant, so onPrepared() can
     * call start() and prepare() while already holding it.
     */
    private static volatile Object LOCK = new Object();
    /**
     * Selects the box updateVideoLayout() fits the video into: the display metrics when true, the
     * container size when false.
     */
    private Boolean fullScreen = false;
    /**
     * Source waiting to be prepared; prepare() empties it once prepareAsync() is called, and
     * onPrepared() treats a non-empty value as a newer request.
     */
    private String dataSource;
    /**
     * Set by setMediaUri() to the source being replaced and compared with the new URL to decide
     * whether the MediaPlayer must be rebuilt.
     */
    private String previousDataSource;
    /** The source last handed to prepareAsync(), which clears dataSource. */
    private String preparedDataSource;
    /**
     * Stay 0 until onPrepared() or onVideoSizeChanged() reads them from the player; in windowed
     * mode a zero dimension makes updateVideoLayout() fall back to the container size.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Last known position in milliseconds, written on the main thread by tick runnables and by
     * onCompletion(), read as seconds by getCurrentPosition() and reset to 0 by stop() and
     * release().
     */
    private int currentPositionMs;
    /**
     * Cleared by a MEDIA_INFO_NOT_SEEKABLE report and set back to true only by resetMediaPlayer().
     */
    private boolean seekable = true;
    /**
     * Only setMediaUri() sets it, on every non-empty URL, and only prepare() clears it.
     */
    private boolean dataSourceChanged = false;
    /**
     * Copied from getTrackInfo() in order, so a list index equals the MediaPlayer track index that
     * setAudioTrack() and setTextTrack() pass to selectTrack().
     */
    private List<MediaPlayer.TrackInfo> trackInfos;

    /**
     * What the player is currently doing; isPlayerActive() reads it to gate playback calls.
     */
    private PlayerState state = PlayerState.IDLE;
    /**
     * The last requested outcome; it lets prepare() wait for a surface, keeps a pause in force
     * across BUFFERING_END, and lets surfaceCreated() resume.
     */
    private PlayerState targetState = state;
    /**
     * True between surfaceCreated() and surfaceDestroyed(); prepare() defers itself while a
     * container is set and this is false.
     */
    private boolean surfaceReady = false;
    /**
     * A cancelled java.util.Timer cannot schedule again, so start() cancels the old one and
     * creates a new Timer on every call.
     */
    private Timer progressTimer = null;
    private TimerTask progressTask = null;
    /**
     * Delay before each one-shot tick; at 1000 ms the listener gets about one time update per
     * second of playback.
     */
    private int progressIntervalMs = 1000;
    /**
     * Posted with a 5000 ms delay by stop() when leaving ERROR or STALLED, and removed by
     * prepare(), stop(), release() and resetMediaPlayer().
     */
    private final Runnable resetTimeoutRunnable = new Runnable() {

        public void run() {
            onResetTimeout();
        }

    };

    //endregion

    /**
     * Constructor
     */
    public AndroidMediaPlayer(Context context) {
        this.context = context;
        // Posting to the main looper lets a constructor called on any thread still build views on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        DeviceInfo.getDisplayMetrics(this.context);

        //Create a SurfaceView to render
        synchronized (LOCK) {
            Log.v(TAG, "XPlayer surface view instantiated");
            // Views must be built on the main thread, so the SurfaceView may still be null when
            // the constructor returns. setDisplay() skips attaching it then, and it is attached here.
            handler.post(new Runnable() {
                public void run() {
                    surfaceView = new SurfaceView(context);
                    surfaceHolder = surfaceView.getHolder();
                    surfaceHolder.addCallback(AndroidMediaPlayer.this);
                    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    // Attaches here only if setDisplay() already stored a container; otherwise
                    // setDisplay() does the attaching, because by then surfaceView is non-null.
                    if (containerView != null && mediaPlayer != null) {
                        attachSurfaceView();
                        updateVideoLayout();
                    }
                }
            });
        }

        //Initialize Media Player instance
        this.createMediaPlayer();
    }

    /**
     * Creates the Media Player
     */
    private boolean createMediaPlayer() {
        synchronized (LOCK) {
            Log.v(TAG, "XPlayer instantiated");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A fresh, empty list, because track indexes from the old player do not apply to the
            // new one.
            trackInfos = new ArrayList<>();
            // A new player has no source yet, so isPlayerActive() stays false until setMediaUri()
            // succeeds and moves the state to INITIALIZED.
            state = targetState = PlayerState.IDLE;
            Log.v(TAG, "Initialize : MediaPlayer successfully initialized");

            return true;
        }
    }

    /**
     * Prepare method of initializing MediaPlayer
     */
    @Override
    public void prepare() {
        synchronized (LOCK) {
            // Any state other than INITIALIZED means the current MediaPlayer cannot be prepared as
            // is. It is torn down, rebuilt and given the stored source again: the pending one, or
            // else the one last prepared.
            if (!this.state.equals(PlayerState.INITIALIZED)) {
                resetMediaPlayer(true);
                createMediaPlayer();
                setMediaUri(TextUtils.isEmpty(this.dataSource) ? preparedDataSource : this.dataSource);
            }
            // Without a surface there is nothing to render into, so only the request is stored;
            // surfaceCreated() sees targetState PREPARING and calls prepare() again.
            if (containerView != null && !surfaceReady) {
                targetState = PlayerState.PREPARING;
                Log.v(TAG, "prepare called before surface creation");
                return;
            }
            if (this.state.equals(PlayerState.STALLED)) {
                handler.removeCallbacks(resetTimeoutRunnable, null);
            }
            if (this.state == PlayerState.PREPARING) {
                Log.d(TAG, "Prepare : Open in progress ..");
                return;
            }

            if (handler != null)
                handler.removeCallbacks(resetTimeoutRunnable, null);

            if (dataSourceChanged) {
                dataSourceChanged = false;
            }

            String url = dataSource;
            if (url.indexOf("://") >= 0) {
                state = PlayerState.PREPARING;
                // Builds a player if a reset left none; if that fails the player is released
                // without touching targetState, and the listener gets code -1010.
                if (mediaPlayer == null) {
                    Log.v(TAG, "prepare : Initializing Player");
                    if (!createMediaPlayer()) {
                        Log.v(TAG, "prepare : Releasing Player");
                        resetMediaPlayer(false);
                        if (listener != null) {
                            listener.onInfo(this, -1010, 0);
                        }
                        return;
                    }
                }
                try {
                    Log.v(TAG, "XPlayer prepareAsync() " + url);
                    // surfaceHolder is null when no surface exists, and
                    // MediaPlayer.setDisplay(null) gives audio-only playback.
                    mediaPlayer.setDisplay(surfaceHolder);
                    mediaPlayer.prepareAsync();
                    // Clearing the source lets onPrepared() tell a stale callback from one with a
                    // new source waiting. A later prepare() from another state reapplies
                    // preparedDataSource instead.
                    preparedDataSource = url;
                    // An empty dataSource after this point is what makes onPrepared() ignore a
                    // callback that arrives when the state is no longer PREPARING.
                    dataSource = "";
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // Either call throwing leaves both states in ERROR and reports code 1 with
                    // extra 0; no retry is attempted.
                    state = targetState = PlayerState.ERROR;
                    if (listener != null) {
                        listener.onInfo(this, 1, 0);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Stop playback for a media file
     */
    @Override
    public void stop() {
        // With no player this returns at once, so neither the stop code nor a time update reaches
        // the listener.
        Log.v(TAG, "Stop : Media Play Back stopped");
        if (mediaPlayer == null) {
            return;
        }
        synchronized (LOCK) {
            //Cancel the TimerTask
            if (progressTask != null) {
                Log.v(TAG, " Cancel TimerTask");
                progressTask.cancel();
                progressTask = null;
            }
            // The Timer is cancelled and purged here; start() makes a new one.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
            }
            //Stop the media player
            if (state == PlayerState.PREPARING) {
                // ERROR and STALLED pass through unchanged so the reset-timeout check below can
                // still see them; every other state moves through STOPPING.
                state = PlayerState.PREPARED;
            }
            if (state != PlayerState.STALLED && state != PlayerState.ERROR)
                state = PlayerState.STOPPING;
            if (mediaPlayer != null) {
                Log.v(TAG, "XPlayer stopped");
                mediaPlayer.stop();
            }
            // Any earlier timeout is removed first, so at most one stays pending after stop().
            handler.removeCallbacks(resetTimeoutRunnable, null);
            if (state == PlayerState.ERROR || state == PlayerState.STALLED) {
                // Only a stop from ERROR or STALLED arms the 5000 ms timeout.
                handler.postDelayed(resetTimeoutRunnable, 5000);
            }
            state = PlayerState.STOPPED;
            if (listener != null) {
                // Reports code 20000 with the last position in seconds before it is cleared;
                // currentPositionMs 65400 reports 65.
                listener.onInfo(this, 20000, currentPositionMs / 1000);
            }
            currentPositionMs = 0;
            currentSoundTrack = "";
            // Ending in IDLE makes the next prepare() rebuild the player and apply the stored
            // source again, because the MediaPlayer is left in its stopped state.
            targetState = state = PlayerState.IDLE;
            // The zero time update is posted so the listener receives it on the main thread.
            this.handler.post(new Runnable() {

                public void run() {
                    if (listener != null) {
                        listener.onTimeUpdate(AndroidMediaPlayer.this, 0);
                    }
                }

            });
        }
    }

    @Override
    public int getBufferingState() {
        return 0;
    }
    /**
     * MediaPlayer reports milliseconds and integer division truncates, so 125999 ms gives 125; -1
     * is returned while the player is inactive.
     */
    @Override
    public int getDuration() {
        Log.v(TAG, "XPlayer getDuration()");
        if (this.isPlayerActive()) {
            return mediaPlayer.getDuration() / 1000;
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (this.isPlayerActive()) {
            // Returns the value cached by the last tick rather than querying the player, so it can
            // lag by up to one tick interval.
            return currentPositionMs / 1000;
        }
        return 0;
    }

    @Override
    public boolean isActive() {
        return this.isPlayerActive() && mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        Log.v(TAG, "pause()");
        synchronized (LOCK) {
            // Only a player that is actually playing is paused and has its tick chain stopped; the
            // Timer itself is left for start() to replace.
            if (isPlayerActive() && mediaPlayer.isPlaying()) {
                Log.v(TAG, "XPlayer paused");
                mediaPlayer.pause();
                state = PlayerState.PAUSED;

                /* Cancel Timer Task */
                if (progressTask != null) {
                    Log.v(TAG, " Cancel TimerTask");
                    progressTask.cancel();
                    progressTask = null;
                }
            }
            // Set even when nothing was playing, so a later BUFFERING_END or surface event does
            // not restart playback; the listener always gets 20002.
            targetState = PlayerState.PAUSED;
            if (listener != null)
                listener.onInfo(this, 20002, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        synchronized (LOCK) {
            // schedulePositionUpdates() schedules on progressTimer, so a usable Timer must exist
            // before it runs.
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            progressTimer = new Timer();
            // In IDLE, PREPARING or ERROR only targetState and the listener are updated;
            // onPrepared() calls start() again once the player is ready.
            if (isPlayerActive()) {
                // The first tick is queued before playback starts and fires after
                // progressIntervalMs, when isPlaying() is expected to be true.
                this.schedulePositionUpdates();
                mediaPlayer.start();
                state = PlayerState.PLAYING;
            }
        }
        // Set outside the lock; the listener gets 20001 whether or not playback actually began.
        targetState = PlayerState.PLAYING;
        if (listener != null)
            listener.onInfo(this, 20001, 0);
    }

    @Override
    public void seekTo(int time) {
        // The interface works in seconds and MediaPlayer in milliseconds: 90 becomes 90000.
        final int intTime = time*1000;
        // An inactive player drops the request silently, and the listener gets no seek callback.
        if (isPlayerActive()) {
            mediaPlayer.seekTo(intTime);
        }
    }

    @Override
    public void setMediaUri(String url) {
        // A null or empty URL leaves every field unchanged.
        if (url == null || url.isEmpty()) {
            return;
        }
        synchronized (LOCK) {
            // The first call records the URL as its own predecessor, so no rebuild happens.
            if (previousDataSource == null) {
                previousDataSource = url;
            } else {
                // prepare() empties dataSource, so after any prepare the comparison sees "" and
                // rebuilds: with "a" prepared, setMediaUri("a") finds "" and "a" different and
                // builds a new player.
                previousDataSource = dataSource;
                if (mediaPlayer != null) {
                    if (!TextUtils.equals(previousDataSource, url)) {
                        resetMediaPlayer(true);
                        createMediaPlayer();
                    }
                }
            }
            dataSource = url;

            if (!previousDataSource.equals(url)) {
                Log.v(TAG, "SetDataSource : Current Uri " +dataSource+ " differs from Previous Uri "+previousDataSource);
                dataSourceChanged = true;
            }
            // Set on every call, so the comparison above only affects logging.
            dataSourceChanged = true;
            if (mediaPlayer != null) {
                try {
                    Log.v(TAG, "XPlayer setDataSource");
                    // setDataSource() is only valid on a player in the IDLE state, which a rebuilt
                    // player is; a throw is logged and leaves the state as it was, with no
                    // listener call.
                    mediaPlayer.setDataSource(dataSource);
                    // Only success reaches INITIALIZED, the one state in which prepare() keeps the
                    // current player.
                    state = targetState = PlayerState.INITIALIZED;
                } catch (IllegalArgumentException error) {
                    Log.e(TAG, "Error in setDataSource " + error.getMessage());
                } catch (SecurityException exception) {
                    Log.exception(exception);
                } catch (IllegalStateException exception){
                    Log.exception(exception);
                } catch (IOException exception) {
                    Log.exception(exception);
                }
            }
        }
    }

    @Override
    public void setDisplay(View containerView) {
        // A null container is ignored and the previous one stays in use.
        if (containerView == null) {
            return;
        }
        this.containerView = containerView;
        // If the surface view does not exist yet, the constructor's posted runnable attaches it
        // once built.
        if (mediaPlayer != null && surfaceView != null) {

            // View hierarchy changes must run on the main thread, so the attach runs now there or
            // is posted from any other thread.
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                attachSurfaceView();
            } else {
                handler.post(new Runnable() {

                    public void run() {
                        attachSurfaceView();
                    }

                });
            }
        }
        // A container not yet laid out reports 0 here; surfaceChanged() refreshes the size later.
        this.viewHeight = containerView.getHeight();
        this.viewWidth = containerView.getWidth();
        this.updateVideoLayout();
    }

    /**
     * Whether the player exists and is in a state that allows playback calls.
     */
    private boolean isPlayerActive() {
        // PAUSED, PLAYING, PREPARED, INITIALIZED, STOPPING, STOPPED and PLAYBACK_COMPLETED count
        // as active, so getDuration(), seekTo() and start() pass through to the player in those
        // states.
        if (mediaPlayer == null || this.state == PlayerState.ERROR || this.state == PlayerState.IDLE || this.state == PlayerState.PREPARING) {
            return false;
        }
        return true;
    }

    /**
     * To add the Surface View to the parent container
     */
    private void attachSurfaceView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A view can have only one parent and addView() throws if it already has one, so the
        // surface is detached first; containerView must be a ViewGroup for the cast below.
        ViewGroup surfaceViewParent = (ViewGroup) surfaceView.getParent();
        if (surfaceViewParent != null) {
            surfaceViewParent.removeView(surfaceView);
        }

        Log.v(TAG, "XPlayer adding surfaceView to parentView");
        ((ViewGroup) containerView).addView(surfaceView, layoutParams);
        surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Logic to scale the video based on the view dimensions.
     */
    private void updateVideoLayout() {
        // Returns before the surface view is built or a container is set.
        if (containerView == null || surfaceView == null) {
            return;
        }
        float scale = 0;
        int containerWidth = 0;
        int containerHeight = 0;
        int viewWidth = 0;
        int viewHeight = 0;
        int leftOffset = 0;
        int topOffset = 0;
        // Fits the video inside the screen keeping its aspect ratio and centres it: a 640x480
        // video on 1920x1080 gives xScale 3.0, yScale 2.25, so 1440x1080 at left offset 240, top
        // 0.
        if (fullScreen) {
            DisplayMetrics dm = DeviceInfo.getDisplayMetrics(this.context);
            containerWidth = dm.widthPixels;
            containerHeight = dm.heightPixels;

            //fit to screen
            float xScale = (float)containerWidth / videoWidth;
            float yScale = (float)containerHeight / videoHeight;
            scale = Math.min(xScale, yScale);

            viewWidth = (int)(videoWidth * scale);
            viewHeight = (int)(videoHeight * scale);
            topOffset = (containerHeight - viewHeight) / 2;
            leftOffset = (containerWidth - viewWidth) / 2;
        } else {
            //fit to view
            containerWidth = this.viewWidth;
            // The same fit against the container: a 1280x720 video in 800x600 gives scale
            // min(0.625, 0.833) = 0.625, so 800x450 with top offset 75.
            containerHeight = this.viewHeight;
            float xScale =  (float)containerWidth / videoWidth;
            float yScale = (float)containerHeight / videoHeight;
            scale = Math.min(xScale, yScale);

            // A dimension still 0 skips scaling and fills the container along that axis.
            if (videoWidth == 0) {
                Log.v(TAG, "setting width to screenWidth");
                viewWidth = containerWidth;
            } else {
                viewWidth = (int)(videoWidth * scale);
            }
            if (videoHeight == 0) {
                Log.v(TAG, "setting height to screenHeight");
                viewHeight = containerHeight;
            } else {
                viewHeight = (int)(videoHeight * scale);
            }

            topOffset = (containerHeight - viewHeight) / 2;
            leftOffset = (containerWidth - viewWidth) / 2;
            Log.v(TAG, "TEST Scale factor " + scale);
        }
        //Set the layout parameters for the main layout
        Log.v(TAG, "CHANGE SCREEN MODE");

        Log.v(TAG, "mVideoWidth " + videoWidth);
        Log.v(TAG, "mVideoHeight " + videoHeight);
        Log.v(TAG, "screenWidth " + containerWidth);
        Log.v(TAG, "screenHeight " + containerHeight);
        Log.v(TAG, "Touch Event - Fit to Screen : " + leftOffset + " " + topOffset + " " + viewWidth + " " + viewHeight + " ");
        Log.v(TAG, "screen Width : " + containerWidth + "  screen Height : " + containerHeight);

        // Null until the view is attached; attachSurfaceView() uses FrameLayout.LayoutParams,
        // which extends MarginLayoutParams, so the cast then holds.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = viewHeight;
        layoutParams.width = viewWidth;
        layoutParams.leftMargin = leftOffset;
        layoutParams.topMargin = topOffset;
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void setWakeMode() {
        // Does nothing before the surface exists or after it is destroyed.
        if (surfaceHolder != null) {
            this.surfaceHolder.setKeepScreenOn(true);
        }
    }

    /**
     * Release Media Player. Release the resources
     */
    @Override
    public void release() {
        synchronized (LOCK) {
            try {
                // The tick chain and Timer are stopped before the player goes, so a tick cannot
                // start on a released player.
                if (progressTask != null) {
                    progressTask.cancel();
                    progressTask = null;
                }
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                if (mediaPlayer != null) {
                    currentPositionMs = 0;
                    currentSoundTrack = "";
                    // The zero time update is posted before handler is cleared below; a runnable
                    // already posted still runs.
                    targetState = state = PlayerState.IDLE;
                    this.handler.post(new Runnable() {

                        public void run() {
                            if (listener != null) {
                                listener.onTimeUpdate(AndroidMediaPlayer.this, 0);
                            }
                        }
                    });

                    handler.removeCallbacks(this.resetTimeoutRunnable, null);
                    // The player is always released on the calling thread; removing the surface
                    // view touches the view hierarchy, so it is deferred to the main thread when
                    // called elsewhere.
                    if (Thread.currentThread() == handler.getLooper().getThread()) {
                        this.resetMediaPlayer(true);
                        this.releaseSurfaceView();
                    } else {
                        final AndroidMediaPlayer player = this;
                        this.resetMediaPlayer(true);
                        handler.post(new Runnable(){

                            public void run() {
                                player.releaseSurfaceView();
                            }

                        });
                    }
                }
                // After this, prepare() and stop() use the handler without a null check, so
                // release() is meant to be the last call.
                handler = null;
            } catch (Exception err) {
                // Any exception is only logged, and the steps after the throw in the try block are
                // skipped.
                Log.e(TAG, " " + err.getMessage());
            }
        }
    }

    /**
     * To remove the surface view from the parent container.
     */
    private void releaseSurfaceView() {
        Log.v(TAG, "release : MediaPlayer RendererView released");
        // Removing the callback stops surface events from reaching this object once its surface
        // references are cleared.
        if (surfaceView != null) {
            if (surfaceView.getParent() != null) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
            surfaceView = null;
        }
        // Track names become null here, whereas stop() and release() set the sound track to an
        // empty string.
        currentSoundTrack = null;
        currentSubtitle = null;
    }

    private void resetMediaPlayer(boolean flag) {
        try {
            // reset() runs before release(), and handler must still be non-null here; if either
            // call throws, the exception is logged and mediaPlayer keeps the old reference.
            if (mediaPlayer != null) {
                handler.removeCallbacks(resetTimeoutRunnable, null);
                mediaPlayer.reset();
                mediaPlayer.release();
                state = PlayerState.IDLE;
                mediaPlayer = null;
                seekable = true;
                // With flag false targetState keeps the request, as prepare()'s failure path uses;
                // with true both states end at IDLE.
                if (flag) {
                    targetState = state;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in release");
        }
    }

    @Override
    public boolean requestFullScreen() {
        // Returns true only when the mode actually changes; the layout is then recomputed from the
        // display metrics.
        if (!fullScreen) {
            fullScreen = true;
            updateVideoLayout();
            return true;
        }
        return false;
    }

    @Override
    public boolean cancelFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            updateVideoLayout();
            return true;
        }
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void addListener(IMediaPlayBackEventListener listener) {
        // Holds a single listener; a second call replaces the first.
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setAudioTrack(String isoCode) {
        if (mediaPlayer == null)
            return;
        // Picks the first audio track whose language equals isoCode and passes its list index to
        // selectTrack(); with no match, or a null isoCode, nothing changes and no callback fires.
        for (int j = 0; j < this.trackInfos.size(); j++) {
            MediaPlayer.TrackInfo trackInfo = this.trackInfos.get(j);
            int trackType = trackInfo.getTrackType();
            if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO && trackInfo.getLanguage().equals(isoCode)) {
                mediaPlayer.selectTrack(j);
                currentSoundTrack = trackInfo.getLanguage();
                if (listener != null) {
                    listener.onSoundTrackChange(this);
                }
                break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setTextTrack(String isoCode) {
        if (mediaPlayer == null)
            return;
        // Same search as setAudioTrack() but over subtitle tracks only, so timed-text tracks are
        // never selected here.
        for (int j = 0; j < this.trackInfos.size(); j++) {
            MediaPlayer.TrackInfo trackInfo = this.trackInfos.get(j);
            int trackType = trackInfo.getTrackType();
            if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE && trackInfo.getLanguage().equals(isoCode)) {
                mediaPlayer.selectTrack(j);
                currentSubtitle = trackInfo.getLanguage();
                if (listener != null) {
                    listener.onSubtitleChange(this);
                }
                break;
            }
        }
    }

    @Override
    public String getSoundTrack() {
        return currentSoundTrack;
    }

    @Override
    public String getSubtitle() {
        return currentSubtitle;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Map<String, String> getSubtitleTracks() {
        // Keys and values are both the language code, so duplicate languages collapse to one
        // entry; LinkedHashMap keeps them in track order.
        Map<String, String> map = new LinkedHashMap<>();
        for (MediaPlayer.TrackInfo trackInfo : this.trackInfos) {
            if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                map.put(trackInfo.getLanguage(), trackInfo.getLanguage());
            }
        }
        // The value stored for a null key is the language itself, so this replacement runs only if
        // a non-null value is stored under null.
        if (map.get(null) != null) {
            map.put(null, "OFF");
        }
        return map;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Map<String, String> getAudioTrackList() {
        // Built the same way as getSubtitleTracks() but from audio tracks.
        Map<String, String> map = new LinkedHashMap<>();
        for (MediaPlayer.TrackInfo trackInfo : this.trackInfos) {
            if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                map.put(trackInfo.getLanguage(), trackInfo.getLanguage());
            }
        }
        if (map.get(null) != null) {
            map.put(null, "OFF");
        }
        return map;
    }

    /**
     * Closed captions are not handled by this player: enabling does nothing and both queries
     * report false.
     */
    @Override
    public void enableClosedCaption(boolean flag) {

    }

    @Override
    public boolean hasClosedCaption() {
        return false;
    }

    @Override
    public boolean isClosedCaptionEnabled() {
        return false;
    }

    /**
     * True until the player reports MEDIA_INFO_NOT_SEEKABLE.
     */
    @Override
    public boolean isSeekable() {
         return this.seekable;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public void setDataSource(String url, String position) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

        Log.d(TAG, "onVideoSizeChanged: width " + width + "height " + height);
        // The size is read back from the player instead of taken from the arguments, then the
        // layout is refit.
        videoHeight = mediaPlayer.getVideoHeight();
        videoWidth = mediaPlayer.getVideoWidth();
        updateVideoLayout();
    }

    //region onCompletionListener Implementation
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // Forwarded without a state change, so a seek does not alter state or targetState.
        if (listener != null)
            listener.onSeekComplete(this);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.v(TAG, "onEndOfContent");
        // PLAYBACK_COMPLETED counts as active in isPlayerActive(), so a later start() reaches the
        // player without a new prepare.
        targetState = state = PlayerState.PLAYBACK_COMPLETED;
        // Milliseconds; the posted runnable stores it as the position, so getCurrentPosition()
        // then reports the full length.
        final int duration = mediaPlayer.getDuration();
        if (handler != null) {
            handler.post(new Runnable() {

                public void run() {
                    if (listener != null) {
                        Log.v(TAG, "post time update: " + duration);
                        currentPositionMs = duration;
                        listener.onTimeUpdate(AndroidMediaPlayer.this, duration / 1000);
                    }
                }

            });
        }
        // The listener hears of completion before the tick chain and Timer are cancelled.
        if (listener != null)
            listener.onCompletion(this);
        if (progressTask != null) {
            Log.v(TAG, " Cancel TimerTask");
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
        }
        if (listener != null) {
            // Reuses stop()'s code 20000, with the duration in seconds instead of the stopped
            // position.
            listener.onInfo(this, 20000, mediaPlayer.getDuration() / 1000);
        }
    }

    //endregion

    //region OnBufferingUpdateListener implementation
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Buffering percentages are dropped while the state is STALLED.
        if (state == PlayerState.STALLED) {
            return;
        }
        if (listener != null)
            listener.onBufferingUpdate(this, percent);
    }
    //endregion

    //region onPreparedListener implementation

    /**
     * Collects the track infos and starts playback once the player is prepared.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        synchronized (LOCK) {
            Log.v(TAG, "onPrepared()");
            // A callback for a player whose state is no longer PREPARING is stale; if a newer
            // source is waiting in dataSource it is prepared on a fresh player, otherwise the
            // callback is ignored.
            if (!this.state.equals(PlayerState.PREPARING)) {
                if (!TextUtils.isEmpty(dataSource)) {
                    resetMediaPlayer(true);
                    createMediaPlayer();
                    setMediaUri(dataSource);
                    prepare();
                }
                return;
            }
            // targetState PLAYING lets a later BUFFERING_END restart playback.
            state = PlayerState.PREPARED;
            targetState = PlayerState.PLAYING;

            videoHeight = mediaPlayer.getVideoHeight();
            videoWidth = mediaPlayer.getVideoWidth();
            // The list is rebuilt on each prepare, so indexes match the player that has just
            // prepared.
            this.trackInfos = new ArrayList<>();
            MediaPlayer.TrackInfo[] trackInfoArray = mediaPlayer.getTrackInfo();
            if (trackInfoArray == null || trackInfoArray.length <= 0) {
                Log.i(TAG, "no track info");
            } else {
                for (MediaPlayer.TrackInfo trackInfo : trackInfoArray) {
                    this.trackInfos.add(trackInfo);

                    // The string built here is only logged and is not stored.
                    StringBuilder sb = new StringBuilder(128);
                    sb.append(trackInfo.getClass().getName());
                    sb.append('{');

                    switch (trackInfo.getTrackType()) {

                        case (MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE):
                            sb.append("SUBTITLE");
                            break;
                        case (MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO):
                            sb.append("AUDIO");
                            break;
                        case (MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO):
                            sb.append("VIDEO");
                            break;
                        case (MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT):
                            sb.append("TIMEDTEXT");
                            break;
                        default:
                            sb.append("UNKNOWN");
                            break;
                    }
                    sb.append(", " + trackInfo.getFormat());
                    sb.append(", " + trackInfo.getLanguage());
                    sb.append("}");

                    Log.v(TAG, sb.toString());
                }
            }
            updateVideoLayout();
            // The state is PREPARED by now, so start() begins playback at once; the lock is
            // reentrant, so calling it here is allowed.
            start();
            // The listener is told only after playback has been started.
            if (listener != null)
                listener.onPrepared(this);
        }
    }
    //endregion

    //region onErrorListener implementation
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d(TAG, "Error: what " + what + " extra " + extra);
        // Both states move to ERROR, so isPlayerActive() is false until the next prepare()
        // rebuilds the player.
        state = targetState = PlayerState.ERROR;
        if (listener != null) {
            listener.onInfo(this, what, extra);
        }
        if (progressTask != null) {
            Log.v(TAG, " Cancel TimerTask");
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion().
        return true;
    }
    //endregion

    //region onInfoListener implementation
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d(TAG, "onInfo: (what " + what + " extra " + extra + ")");

        // The listener sees every info code before it is acted on.
        if (listener != null)
            listener.onInfo(this, what, extra);

        if (this.mediaPlayer != null) {
            // Playback is held while rebuffering and restarted when buffering ends, unless a pause
            // was requested meanwhile. A not-seekable
            // report stays in effect until resetMediaPlayer() sets seekable back to true.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // The state is left as is, so a pause requested during rebuffering only changes
                // targetState.
                this.mediaPlayer.pause();

            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (targetState == PlayerState.PLAYING) {
                    // onProgressTick() ends the chain when isPlaying() is false, as during
                    // rebuffering, so ticks must be scheduled again here.
                    synchronized (LOCK) {
                        this.mediaPlayer.start();
                        schedulePositionUpdates();
                    }
                }

            } else if (what == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
                seekable = false;
            }
        }
        return true;
    }
    //endregion

    //region Callback method implementation
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.v(TAG, "surface changed ");
        // The surface exists only after attachSurfaceView() added it to containerView, so the
        // container is set here.
        this.viewHeight = this.containerView.getHeight();
        this.viewWidth = this.containerView.getWidth();
        this.updateVideoLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // These fields are set before any branch so prepare() sees the surface as ready.
        surfaceReady = true;
        surfaceHolder = holder;
        Log.v(TAG, "XPlayer surface created");
        // A paused player with a RESUME request gets the new surface and starts playing.
        if (mediaPlayer != null && this.state == PlayerState.PAUSED && targetState == PlayerState.RESUME) {
            mediaPlayer.setDisplay(surfaceHolder);
            updateVideoLayout();
            start();
            return;
        }

        // Completes a prepare() that was deferred because no surface existed yet.
        if (mediaPlayer != null && targetState == PlayerState.PREPARING) {
            prepare();
        } else {
            // Otherwise the player is pointed at the newly created surface and the layout is
            // refit.
            mediaPlayer.setDisplay(surfaceHolder);
            updateVideoLayout();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.v(TAG, "Surface destroyed");
        // Clearing these makes a later prepare() wait for surfaceCreated() again when a container
        // is set.
        surfaceReady = false;
        surfaceHolder = null;
    }
    //endregion

    private void schedulePositionUpdates() {
        // Each tick is one-shot: schedule(task, delay) runs once, and onProgressTick() calls back
        // here while playing, which forms the chain.
        Log.v(TAG, "scheduling task " + progressTask);

        /* Cancel Timer Task */
        if (progressTask != null) {
            // A TimerTask cannot be scheduled twice, so the old one is cancelled and a new task is
            // made every time.
            Log.v(TAG, " Cancel TimerTask");
            progressTask.cancel();
            progressTask = null;
        }

        /* Schedule Timer Task */
        if (progressTask == null) {
            // The tick runs on the Timer thread and reaches this player through the captured
            // reference.
            final AndroidMediaPlayer player = this;
            progressTask = new TimerTask() {

                @Override
                public void run() {
                    onProgressTick(player);
                }

            };
        }
        // Without a Timer the new task is created but never runs.
        if (progressTimer != null) {
            Log.v(TAG, "TEST schedule ");
            progressTimer.schedule(progressTask, progressIntervalMs);
        }
    }

    /**
     * Runs on the Timer thread holding the shared lock, so it cannot overlap prepare(), stop() or
     * release().
     */
    public static void onProgressTick(AndroidMediaPlayer player) {
        synchronized (LOCK) {
            // A player removed by a reset ends the chain.
            if (player.mediaPlayer == null) {
                if (player.progressTask != null) {
                    Log.v(TAG, " Cancel TimerTask");
                    player.progressTask.cancel();
                    player.progressTask = null;
                }
                return;
            }
            if (player.mediaPlayer.isPlaying()) {

                // Post the current position to the listener and schedule the next update
                final int currentPositionMs = player.mediaPlayer.getCurrentPosition();
                // The value read on the Timer thread is handed to the main thread, which caches it
                // and reports seconds: 65400 ms becomes 65.
                if (player.handler != null) {
                    player.handler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (player.listener != null) {
                                Log.v(TAG, "post time update: " + currentPositionMs);
                                player.currentPositionMs = currentPositionMs;
                                player.listener.onTimeUpdate(player, currentPositionMs / 1000);
                            }
                        }

                    });
                }
                // The next tick is queued only while playing, so the chain stops on its own when
                // playback halts.
                player.schedulePositionUpdates();
            } else {
                // Not playing ends the chain; start() or a BUFFERING_END with targetState PLAYING
                // begins a new one.
                if (player.progressTask != null) {
                    Log.v(TAG, " Cancel TimerTask");
                    player.progressTask.cancel();
                    player.progressTask = null;
                }
            }
        }
    }

    /**
     * Runs when the reset timeout fires; does nothing.
     */
    public void onResetTimeout() {

    }

    /**
     * Shared by state and targetState; isPlayerActive() treats every value except IDLE, ERROR and
     * PREPARING as ready for playback calls.
     */
    public enum PlayerState {

        IDLE,
        ERROR,
        STALLED,
        PAUSED,
        RESUME,
        PLAYING,
        PREPARING,
        PREPARED,
        STOPPING,
        PLAYBACK_COMPLETED,
        STOPPED,
        INITIALIZED

    }

}
