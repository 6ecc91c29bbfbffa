/*
 * Hosts video playback for a SimpleExoPlayer inside a FrameLayout. It builds an aspect-ratio
 * content frame holding a secure SurfaceView, a subtitle view and a shutter view, and sends the
 * player's video, text and player events back to those views on the main thread. setPlayer
 * attaches a player by registering the shared ComponentListener and a SurfaceCallback on the
 * surface holder. The callback hands the surface to the player and turns the video and audio
 * renderers on or off through the track selector as the surface is created or destroyed.
 * releaseSurface detaches the current player's listeners and output and drops the surface view.
 */
package aero.panasonic.inflight.services.mediaplayer.exoplayer.ExoPlayerCustomViews;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.ExoPlaybackException;
import aero.panasonic.inflight.services.exoplayer2.PlaybackParameters;
import aero.panasonic.inflight.services.exoplayer2.Player;
import aero.panasonic.inflight.services.exoplayer2.SimpleExoPlayer;
import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.text.Cue;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.trackselection.DefaultTrackSelector;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;
import aero.panasonic.inflight.services.exoplayer2.util.Assertions;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.exoplayer2.video.DummySurface;
import aero.panasonic.inflight.services.exoplayer2.video.VideoListener;
import aero.panasonic.inflight.services.mediaplayer.ExoPlayerInternalStateChangedListener;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ExoPlayerView extends FrameLayout {
    private static final String TAG = ExoPlayerView.class.getSimpleName();
    /**
     * The player attached by setPlayer, or null before the first call; it is compared by reference
     * so repeat calls with the same player do nothing.
     */
    private SimpleExoPlayer player;
    private Bitmap defaultArtwork;
    private AspectRatioFrameLayout contentFrame;
    /**
     * Covers the video area. Each setPlayer call makes it visible, and onRenderedFirstFrame hides
     * it once a frame is on screen.
     */
    private View shutterView;
    /**
     * The constructor creates this as a SurfaceView; it is typed as View so the TextureView
     * branches compile too, and releaseSurface sets it to null.
     */
    private View surfaceView;
    private SubtitleView subtitleView;
    private ComponentListener componentListener;
    /**
     * Bound to the main looper, so runnables posted by ComponentListener update views on the UI
     * thread.
     */
    private Handler mainHandler;
    /**
     * Belongs to the current player; it is replaced on each player change and released by
     * releaseSurface.
     */
    private SurfaceCallback surfaceCallback;
    private Context context;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors that let ComponentListener's posted runnables read the outer view's fields.
     */
    public static AspectRatioFrameLayout getContentFrame(ExoPlayerView exoPlayerView) {
        return exoPlayerView.contentFrame;
    }

    public static Handler getMainHandler(ExoPlayerView exoPlayerView) {
        return exoPlayerView.mainHandler;
    }

    public static View getShutterView(ExoPlayerView exoPlayerView) {
        return exoPlayerView.shutterView;
    }

    public static SubtitleView fetchSubtitleView(ExoPlayerView exoPlayerView) {
        return exoPlayerView.subtitleView;
    }

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view tree. The surface view is inserted at index 0 of the content frame, so it
     * sits below the subtitle view, and the shutter, added last, draws over both until it is
     * hidden.
     */
    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.v(TAG, "Creating ExoPlayerView.");
        // In the layout editor no player parts are built: all fields stay null, only a placeholder
        // ImageView is added, and the constructor returns early.
        if (isInEditMode()) {
            contentFrame = null;
            shutterView = null;
            surfaceView = null;
            subtitleView = null;
            componentListener = null;
            mainHandler = null;
            surfaceCallback = null;
            ImageView logo = new ImageView(context);
            if (Util.SDK_INT >= 23) {
                getResources();
            } else {
                getResources();
            }
            addView(logo);
            return;
        }

        this.context = context;
        // Setup the components.
        mainHandler = new Handler(Looper.getMainLooper());
        // One listener instance is shared across players, so setPlayer and releaseSurface can
        // remove it by identity.
        componentListener = new ComponentListener();
        // This view takes focus only if none of its children want it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Content frame.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentFrame = new AspectRatioFrameLayout(context);

        LayoutParams matchParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        matchParams.gravity = Gravity.CENTER;
        contentFrame.setLayoutParams(matchParams);

        if (contentFrame != null) {
            Log.v(TAG, "setResizeMode: " + 0);
            // Starts with resize mode 0; setResizeMode can change it later.
            contentFrame.setResizeMode(0);
        }

        subtitleView = new SubtitleView(context);
        contentFrame.addView(subtitleView);

        if (subtitleView != null) {
            // Applies the user's default caption style and text size before any cues arrive.
            subtitleView.setUserDefaultStyle();
            subtitleView.setUserDefaultTextSize();
        }

        // An empty LinearLayout serves as the shutter and fills the frame through params.
        shutterView = new LinearLayout(context);
        shutterView.setLayoutParams(params);
        contentFrame.addView(shutterView);

        // Create a surface view and insert it into the content frame, if there is one.
        Log.v(TAG, "Content frame: " + contentFrame + ", surface type: " + 1);

        if (contentFrame != null) {
            surfaceView = new SurfaceView(context);
            ((SurfaceView) surfaceView).setSecure(true);
            surfaceView.setLayoutParams(params);
            contentFrame.addView(surfaceView, 0);
        } else {
            surfaceView = null;
        }
        Log.v(TAG, "Adding Content frame: " + contentFrame.getChildCount());

        // Index 0 keeps the content frame beneath any views added to this layout later.
        addView(contentFrame, 0);
        // Let this view fill its parent
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Handles three cases. The same player (by reference) returns at once. A first attach
     * registers a new SurfaceCallback and the listeners. A later change tears down the old
     * callback, wires the new player, and only then detaches the old player's listeners and
     * surface.
     */
    public void setPlayer(SimpleExoPlayer player, Handler handler, ExoPlayerInternalStateChangedListener listener,
                          DefaultTrackSelector trackSelector) {
        if (this.player == player) {
            Log.v(TAG, "SetPlayer: this.player == player");
            return;
        }
        if (this.player == null) {
            this.player = player;
            Log.v(TAG, "SetPlayer: " + "add new listeners");
            View view = surfaceView;
            if (view instanceof TextureView) {
                player.setVideoTextureView((TextureView) view);
            } else if (view instanceof SurfaceView) {
                // On first attach the callback is only registered, so the player receives the
                // surface when the holder reports surfaceCreated.
                surfaceCallback = new SurfaceCallback(context, player, trackSelector, listener);
                ((SurfaceView) surfaceView).getHolder().addCallback(surfaceCallback);
            }

            player.addVideoListener(componentListener);
            player.addTextOutput(componentListener);
            player.addListener(componentListener);

        } else {
            SimpleExoPlayer oldPlayer = this.player;
            this.player = player;
            // The old callback is removed and released before a new one is made, so the holder
            // never notifies two callbacks bound to different players.
            if (surfaceCallback != null && surfaceView instanceof SurfaceView) {
                ((SurfaceView) surfaceView).getHolder().removeCallback(surfaceCallback);
                surfaceCallback.release();
                surfaceCallback = null;
            }
            // A null player here only detaches the old one; this.player becomes null, and the next
            // call takes the first-attach branch.
            if (player != null) {
                Log.v(TAG, "SetPlayer: " + "add new listeners");
                View view = surfaceView;
                if (view instanceof TextureView) {
                    player.setVideoTextureView((TextureView) view);
                } else if (view instanceof SurfaceView) {
                    surfaceCallback = new SurfaceCallback(context, player, trackSelector, listener);
                    SurfaceHolder holder = ((SurfaceView) surfaceView).getHolder();
                    holder.addCallback(surfaceCallback);
                    // A callback added after the surface exists gets no surfaceCreated from the
                    // holder. It is called by hand so the new player gets the live surface and its
                    // renderers are turned back on.
                    if (holder.getSurface() != null && holder.getSurface().isValid()) {
                        surfaceCallback.surfaceCreated(holder);
                    }
                }
                player.addVideoListener(componentListener);
                player.addTextOutput(componentListener);
                player.addListener(componentListener);
            }
            Log.v(TAG, "SetPlayer: " + "clear old listeners");
            // The old player is unhooked only after the new one is wired, so the shared listener
            // is removed just from the old player.
            oldPlayer.removeListener(componentListener);
            oldPlayer.removeTextOutput(componentListener);
            oldPlayer.removeVideoListener(componentListener);
            View view = surfaceView;
            if (view instanceof TextureView) {
                oldPlayer.clearVideoTextureView((TextureView) view);
            } else if (view instanceof SurfaceView) {
                oldPlayer.clearVideoSurfaceView((SurfaceView) view);
            }
        }
        // Showing the shutter after any player change hides the stale frame until the new player
        // renders its first one.
        if (this.shutterView != null) {
            shutterView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (surfaceView instanceof SurfaceView) {
            surfaceView.setVisibility(visibility);
        }
    }

    /**
     * Sets the resize mode.
     *
     * @param resizeMode The resize mode.
     */
    public void setResizeMode(int resizeMode) {
        // Throws IllegalStateException in edit mode, where contentFrame is null.
        Assertions.checkState(contentFrame != null);
        contentFrame.setResizeMode(resizeMode);
    }

    /**
     * Returns whether artwork is displayed if present in the media.
     *
     */
    public boolean getUseArtwork() {
        // Fixed at false because no artwork view is built.
        return false;
    }

    /**
     * Returns whether the playback controls are enabled.
     */
    public boolean getUseController() {
        // Fixed at false because no controller view is built.
        return false;
    }

    /**
     * Returns the default artwork to display.
     */
    public Bitmap getDefaultArtwork() {
        return defaultArtwork;
    }

    /**
     * Returns the view onto which video is rendered, or {@code null} if a video is not rendered.
     * If the view returned is a {@link SurfaceView} then {@link Player#setVideoSurfaceView(SurfaceView)}
     * should be used to set the output surface. Else, if the view returned is a {@link
     * TextureView}, then {@link Player#setVideoTextureView(TextureView)} should be used.
     */
    public View getVideoSurfaceView() {
        // Returns null after releaseSurface.
        return surfaceView;
    }

    /**
     * Returns the {@link SubtitleView} on which captions may be displayed by this view.
     */
    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    /**
     * Passing true keeps the screen on while this view is visible; false lets it turn off.
     */
    public void setWakeMode(boolean wakeLockType){
        setKeepScreenOn(wakeLockType);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling super keeps key events from this view's children and
        // reports them as unhandled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false without calling super means touches reach neither this view's
        // onTouchEvent nor its children, and the parent sees them as unhandled.
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Trackball events that reach this view are consumed.
        return true;
    }

    /**
     * Ties the player's video output, and whether its renderers are enabled, to the life of one
     * SurfaceHolder's surface.
     */
    public static final class SurfaceCallback
            implements SurfaceHolder.Callback {
        private SimpleExoPlayer player;
        private Context context;
        private DummySurface dummySurface;
        private DefaultTrackSelector trackSelector;
        private ExoPlayerInternalStateChangedListener listener;
        /**
         * Renderer indices found in the constructor, or -1 when the player has no renderer of that
         * type; -1 skips the enable and disable steps.
         */
        private int audioRendererIndex;
        private int videoRendererIndex;

        public SurfaceCallback(Context context, SimpleExoPlayer simpleExoPlayer, DefaultTrackSelector trackSelection, ExoPlayerInternalStateChangedListener listener) {
            this.context = context;
            this.player = simpleExoPlayer;
            this.trackSelector = trackSelection;
            this.listener = listener;
            videoRendererIndex = -1;
            audioRendererIndex = -1;
            // Scans every renderer, and the last match of each type wins. For example, types
            // [video, audio, audio] give video 0 and audio 2.
            for (int i = 0; i < simpleExoPlayer.getRendererCount(); i++) {
                if (simpleExoPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                    videoRendererIndex = i;
                } else if (simpleExoPlayer.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                    audioRendererIndex = i;
                }
            }
        }


        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            Log.v(getLogTag(), "Surface created: " + surfaceHolder);
            Log.v(getLogTag(), "Is surface secure: " + DummySurface.isSecureSupported(context));
            // The player renders to the holder's new surface from here on.
            player.setVideoSurface(surfaceHolder.getSurface());
            // Re-enable the video and audio renderers
            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            if (videoRendererIndex >= 0) {
                builder.setRendererDisabled(videoRendererIndex, false);
            }
            if (audioRendererIndex >= 0) {
                builder.setRendererDisabled(audioRendererIndex, false);
            }
            trackSelector.setParameters(builder);
            // The listener is optional and is told once the surface is ready for playback.
            if (listener != null) {
                listener.onExoPlayerViewCreated();
            }
        }

        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Size and format changes need no action; the player keeps drawing to the same
            // surface.
            Log.v(getLogTag(), "surface changed: " + surfaceHolder + ", " + format);
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            Log.v(getLogTag(), "surface destroyed: " + surfaceHolder);
            if (player != null) {
                // Both video output routes are cleared before the surface goes away.
                player.setVideoSurface(null);
                player.setVideoTextureView(null);
                // Disabling both renderers while there is no surface stops audio as well as video
                // until surfaceCreated enables them again.
                DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
                if (videoRendererIndex >= 0) {
                    builder.setRendererDisabled(videoRendererIndex, true);
                }
                if (audioRendererIndex >= 0) {
                    builder.setRendererDisabled(audioRendererIndex, true);
                }
                trackSelector.setParameters(builder);
            }
        }

        /**
         * Releases the held DummySurface, if any, and drops the reference so a second call does
         * nothing.
         */
        public final void release() {
            if (dummySurface != null) {
                dummySurface.release();
                dummySurface = null;
            }
        }
    }

    /**
     * Unhooks the current player from this view's listeners and surface, unregisters and releases
     * the callback, and drops the surface view. The player field itself is kept.
     */
    public void releaseSurface() {
        if (player != null) {
            player.removeListener(componentListener);
            player.removeTextOutput(componentListener);
            player.removeVideoListener(componentListener);
            View view = surfaceView;
            if (view instanceof TextureView) {
                player.clearVideoTextureView((TextureView) view);
            } else if (view instanceof SurfaceView) {
                player.clearVideoSurfaceView((SurfaceView) view);
            }
        }

        // The callback is only ever created for a SurfaceView output, so the holder is reached
        // through that cast.
        if (surfaceCallback != null && surfaceView != null) {
            ((SurfaceView) surfaceView).getHolder().removeCallback(surfaceCallback);
            surfaceCallback.release();
        }
        surfaceCallback = null;
        surfaceView = null;
    }

    /**
     * One object acts as player event, text and video listener. It posts every view update through
     * mainHandler rather than touching views in the callback itself.
     */
    public final class ComponentListener implements Player.EventListener,
            TextOutput,
            VideoListener {
        private ComponentListener() {
        }

        // TextOutput implementation
        @Override
        public final void onCues(final List<Cue> cues) {
            // The runnable reads the subtitle view again when it runs, after this check.
            if (fetchSubtitleView(ExoPlayerView.this) != null) {
                getMainHandler(ExoPlayerView.this).post(new Runnable() {
                    @Override
                    public final void run() {
                        fetchSubtitleView(ExoPlayerView.this).onCues(cues);
                    }
                });
            }
        }

        // VideoListener implementation
        @Override
        public final void onVideoSizeChanged(final int width, final int height, int unappliedRotationDegrees,
                                             final float pixelWidthHeightRatio) {
            Log.v(getLogTag(), "onVideoSizeChanged: " + width + ", " + height);
            getMainHandler(ExoPlayerView.this).post(new Runnable() {
                @Override
                public final void run() {
                    if (getContentFrame(ExoPlayerView.this) != null) {
                        // Display aspect = pixel width × pixel aspect ratio / height; for example,
                        // 1440×1080 with a 4/3 pixel ratio gives 1440 × 1.333 / 1080 ≈ 1.78. A
                        // zero height falls back to 1 to avoid a non-finite ratio.
                        float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                        getContentFrame(ExoPlayerView.this).setAspectRatio(aspectRatio);
                    }
                }
            });
        }

        @Override
        public final void onRenderedFirstFrame() {
            // Hides the shutter once video is actually on screen; setPlayer shows it again on the
            // next player change.
            if (getShutterView(ExoPlayerView.this) != null) {
                getMainHandler(ExoPlayerView.this).post(new Runnable() {
                    @Override
                    public final void run() {
                        getShutterView(ExoPlayerView.this).setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public final void onTracksChanged(TrackGroupArray trackGroupArray,
                                          TrackSelectionArray trackSelectionArray) {
            getMainHandler(ExoPlayerView.this).post(new Runnable() {
                @Override
                public final void run() {
                }
            });
        }

        /**
         * This and the remaining player event callbacks take no action.
         */
        @Override
        public final void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public final void onPositionDiscontinuity(int reason) {
        }

        @Override
        public final void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public final void onSeekProcessed() {
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public final void onTimelineChanged(Timeline timeline, Object obj,
                                            int reason) {
        }

    }

    public static void switchTargetView(SimpleExoPlayer player,
                                        ExoPlayerView oldPlayerView, ExoPlayerView newPlayerView) {

    }
}
