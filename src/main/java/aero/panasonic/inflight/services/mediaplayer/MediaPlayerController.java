package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.advertisementlogger.v1.AdEventType;
import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementItem;
import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementLogger;
import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;

class MediaPlayerController
        implements IMediaPlayBackEventListener {

    /**
     * This tracks the latest command's progress. setDataSource moves INIT_CMD_END,
     * PREPARE_CMD_END, STARTED and STOPPED to PREPARE_CMD_START. onInfo and onError move it
     * forward from there.
     */
    public enum PlayerCommand {
        UNKNOWN,
        INIT_CMD_START,
        INIT_CMD_END,
        PREPARE_CMD_START,
        PREPARE_CMD_END,
        STARTED,
        STOPPED
    }

    private static final String TAG = "handleMessage";

    /**
     * The lock is static, so play, stop, deactivate and release are serialized across every
     * controller instance, not just this one. The empty array serves only as a monitor.
     */
    private static volatile Object LOCK[] = {};

    private Context context;
    private View parentView;
    private ViewGroup mediaContainer;
    private MediaPlayerBase mediaPlayer;
    private MediaPlayerCustomView customView;
    private View anchorView;
    private View controlView;
    private BaseMediaPlayerControlWidgets controlWidgets;
    private int mediaPlayerType;
    private String mediaUri;
    /**
     * left and top are used as the position, while right and bottom are used as the width and
     * height, not as edges. A 1x1 size marks a placeholder viewport, and setDisplay treats it as
     * having no display.
     */
    private Rect viewport = new Rect(0, 0, 0, 0);
    private View fullScreenContainer;
    private PlaybackItem currentItem;
    private PlaybackItem pendingItem;
    private IMediaPlayerEventListener eventListener;

    public boolean mediaPlayerInitialized;
    private boolean bufferingPending = false;
    private boolean displaySet;
    private boolean sendCanPlay = false;
    private boolean sendWaiting = false;
    private boolean canPlaySent = false;
    private boolean waitingSent = false;
    private boolean released;
    private boolean activating;
    private boolean deactivating;
    private boolean awaitingCanSeek = true;
    private boolean pendingStart;
    private boolean pendingStop;
    private boolean fullScreenRequested;
    /**
     * -1 means there is no offset to resume from. onPrepared seeks only when the offset is 0 or
     * more.
     */
    private long playbackStartOffset = -1l;

    private boolean viewHidden = false;
    private boolean stopRequested = false;
    private boolean layoutReset = false;
    private boolean controlsVisible = false;
    private PlaybackGate commandQueue;
    private PlayerCommand playerCommand = PlayerCommand.UNKNOWN;
    private String currentMediaId;
    private String previousMediaId;
    private long lastPlayTime;
    private boolean needsInit;
    private Handler mainHandler;
    private PlaybackItem pendingMediaItem;
    public boolean activated = true;

    /**
     * A tap on ACTION_DOWN toggles the controls. Events are consumed only when there is no player
     * or the player is full screen, so in regular view they reach the views underneath.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            Log.v("TEMP", "Came to touchlistener");
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Log.v("TEMP", "Came to ACTION_DOWN");

                if (controlWidgets == null) {
                    return false;
                }

                Log.v(TAG, "onTouch: setControlWidgetsView called");
                setControlWidgetsView();

                Log.v(TAG, "1. touchListener with media type: " + mediaPlayerType);
                Log.v(TAG, "1. showMediaControlWidget called with -1");
                // The controls are hidden only when both this flag and the widget agree they are
                // showing. A widget hidden elsewhere is shown again on the next tap.
                if (controlsVisible && controlWidgets.isShowing()) {
                    controlsVisible = false;
                    controlWidgets.hide();
                } else {
                    controlsVisible = true;
                    controlWidgets.show(0);
                }
            }

            if (mediaPlayer == null || mediaPlayer.isFullScreen()) {
                return true;
            } else {
                return false;
            }
        }
    };

    public MediaPlayerController(MediaPlayerOwner owner) {
        needsInit = true;
    }

    /**
     * At most one of controlWidgets and controlView is held at a time. Setting one removes the
     * other from its parent and clears it. A null argument keeps the current control.
     */
    public final void setControlView(View controlView) {
        if (controlView != null) {
            Log.v(TAG, "initialize called");

            if (controlView instanceof BaseMediaPlayerControlWidgets) {
                Log.v(TAG, "instanceof BaseMediaPlayerControlWidgets");

                if (this.controlWidgets != null) {
                    this.controlWidgets.removeMediaControlWidget();
                    removeView(this.controlWidgets);
                }
                this.controlWidgets = ((BaseMediaPlayerControlWidgets) controlView);

                if (this.controlView != null) {
                    removeView(this.controlView);
                    this.controlView = null;
                }
            } else {
                Log.v(TAG, "instanceof View");

                if (this.controlView != null) {
                    Log.v(TAG, "Removing mControlViewWidgets");
                    removeView(this.controlView);
                }

                this.controlView = (View) controlView;
                Log.v(TAG, "New mControlViewWidgets" + this.controlView);

                if (this.controlWidgets != null) {
                    Log.v(TAG, "Removing mControlWidgets");
                    this.controlWidgets.removeMediaControlWidget();
                    removeView(this.controlWidgets);
                    this.controlWidgets = null;
                }
            }
        }
    }

    /**
     * Only VOD and TV hand a view to the player. The 1x1 check runs after the hand-off, so a
     * placeholder viewport still passes the view but leaves displaySet false. The next play then
     * re-applies the screen mode.
     */
    private void setDisplay(View displayView) {
        if (displayView == null) {
            return;
        }

        if (mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType()) {

            // A pending full-screen request hands over the display even when the viewport size is
            // 0.
            if (fullScreenRequested || (viewport.right != 0 && viewport.bottom != 0)) {
                Log.v(TAG, "Set display set to true");
                displaySet = true;
                if (mediaPlayer != null) {
                    Log.v(TAG, "setDisplay() calling setDisplay");
                    mediaPlayer.setDisplay(displayView);
                }
            }

            if (viewport.right == 1 && viewport.bottom == 1) {
                Log.v(TAG, "Set display set to false");
                displaySet = false;
            }
        }
    }

    /**
     * The viewport fields are copied, so later changes to the caller's Rect have no effect here. A
     * null viewport keeps the current size.
     */
    public final void initialize(final Context context, Rect viewport, int mediaPlayerType, View parent) {
        this.context = context;
        this.mediaPlayerType = mediaPlayerType;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.commandQueue = PlaybackGate.getInstance(this.context);
        this.commandQueue.register(this);

        if (mainHandler == null) {
            return;
        }

        if (viewport != null) {
            this.viewport.bottom = viewport.bottom;
            this.viewport.right = viewport.right;
            this.viewport.left = viewport.left;
            this.viewport.top = viewport.top;
        }

        if (parent != null) {
            parentView = parent;
        }

        initializePlayerViews();
    }

    /**
     * Views must be built on the main thread. Off that thread, the build is posted with full
     * screen enabled, the same as the direct path.
     */
    private void initializePlayerViews() {
        Log.v(TAG, "initializePlayerViews() called");

        if (isMainThread()) {
            Log.d(TAG, "initializePlayerViews : Received command in main UI thread");
            buildPlayerViews(true);
        } else {
            mainHandler.post(new Runnable() {
                private boolean fullScreen = true;

                @Override
                public void run() {
                    buildPlayerViews(fullScreen);
                }
            });
        }
    }

    private void buildPlayerViews(boolean enableFS) {
        if (mediaContainer == null) {
            mediaContainer = new LinearLayout(context);
        }
        // The container and custom view are detached before they are re-added, so repeated builds
        // do not add a view that already has a parent. This runs on the main thread, so the
        // removal is immediate.
        removeView(mediaContainer);
        Log.v(TAG, "Adding MediaPlayerViewGroup to Parent View");
        ((ViewGroup) parentView).addView(mediaContainer);

        if (customView == null) {
            customView = new MediaPlayerCustomView(context);
        }
        removeView(customView);
        if (viewport == null) {
            Log.e(TAG, "MediaPlayer ViewPort not initialised yet");
            return;
        }
        int xPosition = viewport.left;
        int yPosition = viewport.top;
        int width = viewport.right;
        int height = viewport.bottom;

        // A 0 width or height becomes 1x1 and is written back into the viewport. For example,
        // (10,20,0,480) gives a 1x1 view at margins 10,20, and the stored size becomes 1x1.
        if (width == 0 || height == 0) {
            viewport.bottom = viewport.right = width = height = 1;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // VOD and TV views never sit at a negative offset. (-5,30) becomes (0,0), while AOD keeps
        // negative margins.
        if ((mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType())
                && (xPosition < 0 || yPosition < 0)) {
            xPosition = 0;
            yPosition = 0;
        }

        lp.leftMargin = xPosition;
        lp.topMargin = yPosition;
        Log.v(TAG, "leftMargin: " +
                lp.leftMargin + " topMargin: " + lp.topMargin +
                " rightMargin: " +
                width +
                " bottomMargin: " +
                height);
        customView.setLayoutParams(lp);

        Log.v(TAG, "Adding MediaPlayerCustomView to MediaPlayerViewGroup");
        mediaContainer.addView(customView);

        // viewHidden carries a prior hide() across rebuilds.
        if (!viewHidden) {
            if (mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                    || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType()) {
                Log.d(TAG, "Painting Custom View BLACK");
                customView.setBackgroundColor(Color.BLACK);
            }

            Log.v(TAG, "Making Custom View visible");
            customView.setVisibility(View.VISIBLE);
            mediaContainer.setVisibility(View.VISIBLE);

        } else {
            Log.d(TAG, "Making Custom View invisible");
            customView.setVisibility(View.GONE);
            mediaContainer.setVisibility(View.GONE);
        }

        customView.requestFocus();

        // The anchor is reused across rebuilds. A new one is made only after clearViews or release
        // has cleared it.
        if (anchorView == null) {
            anchorView = createPlayerAnchorView();
        } else {
            removeView(anchorView);
        }
        customView.addView(anchorView);

        anchorView.setFocusable(true);
        anchorView.setFocusableInTouchMode(true);
        anchorView.requestFocus();

        // The current screen mode is re-applied so that the player targets the new anchor or the
        // full-screen container.
        if (enableFS && mediaPlayer != null) {
            if (!mediaPlayer.isFullScreen()) {
                notifyRegularScreen();
            } else {
                requestFullScreen();
            }
        }

        Log.v(TAG, "__initializePlayerViews: setControlWidgetsView called");
        setControlWidgetsView();

        // For AOD the controls are always shown and taps do nothing. For VOD and TV a tap toggles
        // them.
        if (controlWidgets != null) {
            if (mediaPlayerType == MediaPlayerType.AOD.getMediaPlayerType()) {
                Log.v(TAG, "1. setTouch listener with null");
                anchorView.setOnTouchListener(null);
                Log.v(TAG, "2. showMediaControlWidget called  for AOD");
                controlWidgets.show();
            } else if (mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                    || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType()) {
                Log.v(TAG, "2. setTouch listener");
                anchorView.setOnTouchListener(touchListener);
                Log.v(TAG, "2. showMediaControlWidget called with 0 for VOD");
                controlWidgets.show(0);
            }
        }
        // Clearing layoutReset turns the "already full screen" check in requestFullScreen back on.
        layoutReset = false;
    }

    /**
     * This requires initialize() to have run first, because mainHandler is only set there.
     */
    private boolean isMainThread() {
        return Thread.currentThread() == mainHandler.getLooper().getThread();
    }

    public final void addToParentView(View view) {
        if (view != null) {
            parentView = view;
            Log.v(TAG, "addToParentView() called");
            initializePlayerViews();
        }
    }

    private View createPlayerAnchorView() {
        View view = new FrameLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);

        if (mediaPlayer != null) {
            Log.v(TAG, "createPlayerAnchorView: " + mediaPlayer);
            if (mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                    || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType()) {
                view.setBackgroundColor(Color.BLACK);
            }
        }
        return view;
    }

    public final void setControlWidgetsView() {
        Log.v(TAG, "SetControlWidgets View called: " + anchorView);
        if (anchorView == null) {
            return;
        }

        if (isMainThread()) {
            applyControlWidgets();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyControlWidgets();
                }
            });
        }
    }

    /**
     * In full screen, the controls attach to the root of the full-screen container. Otherwise they
     * attach to the anchor. controlWidgets takes precedence over controlView.
     */
    private void applyControlWidgets() {
        if (isFullScreen()) {
            if (fullScreenContainer != null) {
                Log.d(TAG,
                        "PlayerAnchor View in setControlWidgetsView() going to fullscreen. Fullscreen view width: " +
                                fullScreenContainer.getRootView().getWidth() +
                                " Fullscreen view height: " +
                                fullScreenContainer.getRootView().getHeight());

                if (controlWidgets != null) {
                    controlWidgets.setAnchorView(fullScreenContainer.getRootView());
                    controlWidgets.setElevation(5.0f);
                    controlWidgets.setVisibility(View.VISIBLE);
                } else if (controlView != null) {
                    this.removeView(controlView);
                    ((ViewGroup) fullScreenContainer.getRootView()).addView(controlView);
                    controlView.setElevation(5.0f);

                    Log.v(TAG, "Adding custom View Widget");
                    controlView.setVisibility(View.VISIBLE);
                }
            }

        } else if (anchorView != null) {
            if (controlWidgets != null) {
                Log.v(TAG, "SetControlWidgets View called: " + controlWidgets);
                controlWidgets.setAnchorView(anchorView);
                controlWidgets.setElevation(5.0f);
                controlWidgets.setVisibility(View.VISIBLE);

            } else if (controlView != null) {
                Log.v(TAG, "SetControlWidgets View called for custom skin: " + controlView);
                this.removeView(controlView);
                ((ViewGroup) anchorView).addView(controlView);
                controlView.setElevation(5.0f);

                Log.v(TAG, "Adding view" + controlView);
                Log.v(TAG, "mControlWidgets " + controlWidgets);
                controlView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final String getCurrentSoundTrack() {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer.getSoundTrack();
    }

    public final void setSoundTrack(String language) {
        if (mediaPlayer == null) {
            return;
        }

        if (deactivating || !activated) {
            return;
        }

        if (language != null && !language.isEmpty()) {
            Log.v(TAG, "SoundTrack code " + language);
            mediaPlayer.setSoundTrack(language);
        }
    }

    public final Map<String, String> getCryptoInfo() {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer.getCryptoInfo();
    }

    public final String getSubtitle() {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer.getSubtitle();
    }

    public final void setSubtitle(String language) {
        if (mediaPlayer == null) {
            return;
        }

        if (deactivating || !activated) {
            return;
        }
        Log.v(TAG, "Subtitle code " + language);
        mediaPlayer.setSubtitle(language);
    }

    public final void enableClosedCaption(boolean isCaptionEnabled) {
        mediaPlayer.enableClosedCaption(isCaptionEnabled);
    }

    public final boolean hasClosedCaption() {
        if (mediaPlayer != null) {
            return mediaPlayer.hasClosedCaption();
        } else {
            return false;
        }
    }

    public final boolean isClosedCaptionEnabled() {
        return mediaPlayer.isClosedCaptionEnabled();
    }

    public final Map<String, String> getPlaybackFlags() {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer.getPlaybackFlags();
    }

    /**
     * A worked case: a last play at device time 1000 and now 1030 gives an elapsed of 30. That is
     * below 50, so the play counts as too soon.
     */
    private boolean isReplayTooSoon() {
        int elapsed = (int) (DeviceInfo.getDeviceTime() - lastPlayTime);

        // Time is bad (time travel)
        if (elapsed < 0) {
            return true;
        }

        // Less than 50 ms since the last play request
        return elapsed < 50;
    }

    private PlaybackItem getCurrentItemDetails() {
        if (currentItem == null) {
            return null;
        }

        Log.v(TAG, "CurrentItemIndex in MPC is: " + currentItem.getCurrentSubItemIndex());
        return currentItem.getCurrentSubItem();
    }

    /**
     * When PlaybackGate disallows playback, this returns 0 and does nothing. A negative result
     * from checkPlayerIsValid is returned to the caller, and the next play tries again.
     */
    public final int play(PlaybackItem mediaItem) {
        if (commandQueue.isPlaybackAllowed()) {
            synchronized (LOCK) // synchronize play and stop
            {
                if (needsInit) {
                    if (mediaPlayer == null)
                        mediaPlayer = MediaPlayerFactory.createPlayer(context,
                                mediaItem.getPlayerType());

                    int ret = -1;

                    if (mediaPlayer == null) {
                        Log.e(TAG, "MediaPlayer initialization failed");
                    } else {
                        ret = mediaPlayer.checkPlayerIsValid();
                    }

                    Log.v(TAG, "play() checkPlayerIsValid : ret " + ret);
                    if (ret < 0) {
                        needsInit = true;
                        return ret;
                    } else {
                        needsInit = false;
                    }
                }

                // The view build is posted even on the main thread, so the views appear only after
                // play returns.
                if (!mediaPlayerInitialized) {
                    Log.d(TAG, "play() Initializing MediaPlayer");
                    playerCommand = PlayerCommand.INIT_CMD_START;
                    Log.v(TAG, "initializePlayer()");

                    if (context == null) {
                        Log.v(TAG, "mContext is null");
                    } else {
                        if (mediaPlayer == null) {
                            Log.v(TAG, "initialize media player");
                            mediaPlayer = MediaPlayerFactory.createPlayer(context,
                                    mediaItem.getPlayerType());
                        }
                        // Do all initialization here
                        if (mediaPlayer == null) {
                            Log.e(TAG, "MediaPlayer initialization failed");
                        } else {
                            mediaPlayer.setPlaybackEventListener(this);
                            viewHidden = false;

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    buildPlayerViews(true);
                                }
                            });
                        }
                    }
                    // The flag is set even when no player could be created. Later steps check
                    // mediaPlayer separately.
                    mediaPlayerInitialized = true;
                    playerCommand = PlayerCommand.INIT_CMD_END;
                }

                // lastPlayTime is stamped before the activation and null checks, so rejected plays
                // also restart the replay window.
                lastPlayTime = DeviceInfo.getDeviceTime();

                if (deactivating || !activated) {
                    return 0;
                }

                if (mediaItem == null) {
                    Log.d(TAG, "play() MediaItem is null");
                    return 0;
                } else {
                    // On the first play, both ids are set equal, so that play never counts as a
                    // media id change.
                    if (previousMediaId == null) {
                        previousMediaId = currentMediaId = mediaItem.getMediaId();
                    } else {
                        previousMediaId = currentMediaId;
                        currentMediaId = mediaItem.getMediaId();
                    }

                    if (currentItem == null) {
                        Log.d(TAG,
                                "play() Either Media Playback is stopped or a fresh play request");
                        currentItem = mediaItem;

                        if (activating) {
                            playbackStartOffset = -1;
                            activating = false;
                        }

                        pendingStop = false;
                        pendingStart = false;
                    } else {
                        // A different media id discards any resume offset and ends the activation
                        // sequence, so the new media starts from its beginning.
                        if (!previousMediaId.equals(currentMediaId)) {
                            Log.d(TAG, "MID CHANGED  " + currentMediaId + " " + previousMediaId);
                            playbackStartOffset = -1;

                            activating = false;
                        }

                        if (activating) {
                            Log.d(TAG, "play() in activation sequence");
                            pendingStop = false;
                            pendingStart = false;
                        } else {
                            Log.d(TAG, "play() not in activation sequence");

                            // While a prepare is in flight, a play with the same media id within
                            // the replay window is dropped. Any other play is parked in
                            // pendingMediaItem and replayed from onPrepared or onError. Only the
                            // most recent parked item survives.
                            if (playerCommand == PlayerCommand.PREPARE_CMD_START) {
                                if (previousMediaId.equals(currentMediaId) && isReplayTooSoon()) {
                                    Log.d(TAG, "Skip play. Too soon for a play with the same MID");
                                    return 0;
                                }

                                Log.d(TAG, "MediaItem not yet prepared");
                                pendingStart = true;
                                pendingStop = false;

                                pendingMediaItem = mediaItem;
                                return 0;
                            }
                        }

                        currentItem = mediaItem;
                    }
                }

                show();

                // If no display has been handed to the player yet, the current screen mode is
                // applied again.
                if (!displaySet && mediaPlayer != null) {
                    if (!mediaPlayer.isFullScreen()) {
                        notifyRegularScreen();
                    } else {
                        requestFullScreen();
                    }
                }

                if (mediaPlayer != null && mediaPlayerInitialized) {
                    pendingItem = getCurrentItemDetails();
                    setDataSource();
                }
            }
        }
        return 0;
    }

    /**
     * This uses the next sub item if there is one. Otherwise it prepares the current sub item
     * again.
     */
    private void playNextSubItem() {
        if (mediaPlayer == null || !mediaPlayerInitialized) {
            return;
        }

        pendingItem = (currentItem == null)
                ? null
                : ((currentItem.hasNextSubItem())
                ? currentItem.getNextSubItem()
                : currentItem.getCurrentSubItem());

        setDataSource();
    }

    /**
     * The ad START event is logged before the PlaybackGate check, so it is logged even when the
     * gate then blocks the prepare.
     */
    private void setDataSource() {
        if (pendingItem == null) {
            return;
        }

        // Create event if the item is an advertisement
        if (hasPendingItem()) {
            logAdEvent(AdEventType.START);
        }

        if (commandQueue.isPlaybackAllowed()) {
            // onCanSeek is re-armed for every new data source. It is re-armed even if the uri then
            // turns out to be empty.
            awaitingCanSeek = true;
            mediaUri = pendingItem.getUri();
            if (mediaUri == null || mediaUri.isEmpty()) {
                Log.d(TAG, "mUri is null");
                return;
            }
        } else {
            return;
        }

        // UNKNOWN, INIT_CMD_START and an already pending PREPARE_CMD_START are left unchanged.
        if (playerCommand == PlayerCommand.INIT_CMD_END
                || playerCommand == PlayerCommand.PREPARE_CMD_END
                || playerCommand == PlayerCommand.STARTED
                || playerCommand == PlayerCommand.STOPPED) {
            playerCommand = PlayerCommand.PREPARE_CMD_START;
        }

        // If the player throws UnsupportedOperationException, the item's source options are passed
        // along with the uri instead.
        try {
            mediaPlayer.setDataSource(mediaUri);
        } catch (java.lang.UnsupportedOperationException e) {
            mediaPlayer.setDataSourceWithOptions(mediaUri, pendingItem.getSourceOptions());
        }

        mediaPlayer.prepare();
    }

    /**
     * While init or prepare is in progress, pendingStop makes onPrepared stop instead of start.
     * The player is still told to stop right away.
     */
    public final void stop() {
        synchronized (LOCK) // synchronize play and stop
        {
            if(playerCommand == PlayerCommand.INIT_CMD_START
                    ||playerCommand == PlayerCommand.INIT_CMD_END
                    ||playerCommand == PlayerCommand.PREPARE_CMD_START)
            {
                pendingStop=true;
            }
            // Without a player, the stopped state 4011 is reported directly. It is the same code
            // the stopped branch of onInfo sends.
            if(mediaPlayer==null)
            {
                if(eventListener!=null) {
                    eventListener.onMPStateUpdate(4011);
                }
            }else
            {
                mediaPlayer.stop();
                // stopRequested keeps the stopped branch of onInfo from advancing to the next sub
                // item after an explicit stop.
                stopRequested = true;
            }
        }
    }

    public final void pause() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
    }

    /**
     * A released player is rebuilt by replaying the current item, but only while activated. The ad
     * RESUME event is logged before the gate check.
     */
    public final void resume() {
        Log.v(TAG, "resume():  called." + mediaPlayer + ", "
                + activated + ", " + currentItem);

        if (hasPendingItem()) {
            logAdEvent(AdEventType.RESUME);
        }

        if(this.commandQueue.isPlaybackAllowed()) {
            if (mediaPlayer == null) {
                if (activated && currentItem != null) {
                    Log.v(TAG, "Resume invoked after deactivation.");
                    play(currentItem);
                }

                return;
            }

            mediaPlayer.start();
        }
    }

    public final long getCurrentPositionUs() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public final long getSeekPoints() {
        return mediaPlayer == null ? 0 : mediaPlayer.getSeekPoints();
    }

    public final long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /**
     * Seeks are ignored during deactivation and until the seek point is reached. onSeekStart fires
     * only for seeks that are passed on.
     */
    public final void seek(int seekTime) {
        // Skip seeking during deactivation
        if (deactivating || !activated) {
            return;
        }

        if (mediaPlayer == null || !hasReachedSeekPoint()) {
            return;
        }

        if(eventListener!=null)
        {
            eventListener.onSeekStart();
        }
        Log.d(TAG, "seek() called inside MediaPlayerController:" + seekTime);
        mediaPlayer.seek(seekTime);
    }

    /**
     * The player is released under the shared lock unless finishDeactivation already released it.
     * The view removals may be posted, so they can finish after this returns.
     */
    public final void release() {
        Log.v(TAG, "In REMOVE " + released + " bActivated " + activated);
        if (!released) {
            synchronized (LOCK) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

        if (isMainThread()) {
            Log.v(TAG, "remove : Received command in main UI thread");
            removeControlWidgets();

        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    removeControlWidgets();
                }
            });
        }

        this.removeView(anchorView);
        this.removeView(customView);
        this.removeView(mediaContainer);
        this.removeView(fullScreenContainer);

        if (mediaPlayer != null) {
            mediaPlayer.setPlaybackEventListener(null);
        }

        mediaContainer = null;
        customView = null;
        anchorView = null;
        mediaPlayer = null;
        fullScreenContainer = null;
        controlView = null;
        controlWidgets = null;
        parentView = null;
    }

    /**
     * touchListener is cleared as well. Any later setOnTouchListener(touchListener) call then
     * passes null.
     */
    private void removeControlWidgets() {
        Log.v(TAG, "mControlWidgets " + controlWidgets);
        if (controlWidgets != null) {
            controlWidgets.removeMediaControlWidget();
            controlWidgets = null;
        } else if (controlView != null) {
            this.removeView(controlView);
            controlView = null;
        }

        if (anchorView != null) {
            touchListener = null;
            Log.v(TAG, "3. setTouch listener with null");
            anchorView.setOnTouchListener(null);
        }
    }

    /**
     * Having no player counts as blocked.
     */
    public final boolean isVideoJoiningBlocked() {
        return (mediaPlayer != null) ? !mediaPlayer.isVideoJoiningAllowed() : true;
    }

    /**
     * viewHidden is updated before any post, so a rebuild queued in between already sees it.
     */
    public final void show() {
        viewHidden = false;

        if (isMainThread()) {
            Log.v(TAG, "show : Received command in main UI thread");
            showViews();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showViews();
                }
            });
        }
    }

    private void showViews() {
        Log.v(TAG, "show called");

        if (customView != null) {
            customView.setVisibility(View.VISIBLE);
        }
        if (mediaContainer != null)
            mediaContainer.setVisibility(View.VISIBLE);
        if (anchorView != null)
            anchorView.setVisibility(View.VISIBLE);
    }

    /**
     * Full screen is left before hiding, so the full-screen container does not stay over the
     * window.
     */
    public final void hide() {
        viewHidden = true;

        if (mediaPlayer != null && mediaPlayer.isFullScreen()) {
            notifyRegularScreen();
        }

        if (isMainThread()) {
            Log.v(TAG, "hide : Received command in main UI thread");
            hideViews();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideViews();
                }
            });
        }
    }

    private void hideViews() {
        if (customView != null)
            customView.setVisibility(View.GONE);
        if (mediaContainer != null)
            mediaContainer.setVisibility(View.GONE);
        if (anchorView != null)
            anchorView.setVisibility(View.GONE);
    }

    public final void notifyRegularScreen() {
        if (mediaPlayer == null || anchorView == null) {
            Log.d(TAG, "Media Player is not in full screen");
            return;
        }

        if (isMainThread()) {
            Log.v(TAG, "Received command in UI thread");
            cancelFullScreen();
            if (eventListener != null) {
                eventListener.onDisplayStateChange();
            }

        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cancelFullScreen();
                    if (eventListener != null) {
                        eventListener.onDisplayStateChange();
                    }
                }
            });
        }
    }

    /**
     * The order matters. First the system UI is restored and the container and controls are
     * detached. Then the anchor is cleared and the player is re-targeted to it through setDisplay.
     * Then the player leaves full screen. Finally the controls are re-anchored.
     */
    private void cancelFullScreen() {
        if (fullScreenContainer != null) {

            fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            ((ViewGroup) fullScreenContainer).removeAllViews();
            removeView(fullScreenContainer);

            fullScreenContainer.setOnTouchListener(null);
            fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            if (this.controlWidgets != null) {
                if (this.controlWidgets.getVisibility() == View.VISIBLE) {
                    this.controlWidgets.setVisibility(View.INVISIBLE);
                }
                Log.v(TAG, "TEST Removing MCW");
                ((ViewGroup) fullScreenContainer.getRootView()).removeView(this.controlWidgets);

            } else if (this.controlView != null) {
                if (this.controlView.getVisibility() == View.VISIBLE) {
                    this.controlView.setVisibility(View.INVISIBLE);
                }
                Log.v(TAG, "Removing Custom MCW ");
                ((ViewGroup) fullScreenContainer.getRootView()).removeView(this.controlView);
            }
            fullScreenContainer.getRootView().invalidate();
            fullScreenContainer.getRootView().requestLayout();
        }

        if (mediaPlayer != null && anchorView != null) {
            ((ViewGroup) anchorView).removeAllViews();
            Log.d(TAG, "Canceling full screen mode");
            setDisplay(anchorView);
        }

        if (mediaPlayer != null) {
            mediaPlayer.cancelFullScreen();
        }

        Log.v(TAG, "__cancelFullScreen: setControlWidgetsView called");
        setControlWidgetsView();
    }

    public final boolean isFullScreen() {
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isFullScreen();
        }
    }

    /**
     * layoutReset is set by clearViews. It lets the rebuilt views re-enter full screen even though
     * the player already reports full screen.
     */
    public final void requestFullScreen() {
        Log.v(TAG," TEST RequestFull screen");
        if (!layoutReset && mediaPlayer != null && mediaPlayer.isFullScreen()) {
            Log.v(TAG, "Player is already in fullscreen, ignore this request");
            return;
        }

        // This stays set until attachFullScreenView completes with a player. If no player exists
        // yet, onPrepared retries the request.
        fullScreenRequested = true;

        if (isMainThread()) {
            Log.v(TAG, "Received command in UI thread");
            attachFullScreenView();

            if (eventListener != null) {
                eventListener.onDisplayStateChange();
            }
        } else {
            Log.v(TAG, "Post message in UI thread");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    attachFullScreenView();

                    if (eventListener != null) {
                        eventListener.onDisplayStateChange();
                    }
                }
            });
        }
    }

    /**
     * Without a player, nothing is attached and fullScreenRequested stays true. The container is
     * added to the root of the anchor view, so it covers the whole window.
     */
    private void attachFullScreenView() {

        if (mediaPlayer != null) {
            if (fullScreenContainer == null) {
                fullScreenContainer = new LinearLayout(context);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                fullScreenContainer.setLayoutParams(lp);
            } else {
                removeView(fullScreenContainer);
                ((ViewGroup) fullScreenContainer).removeAllViews();
            }

            if (anchorView != null) {
                ((ViewGroup) anchorView.getRootView()).addView(fullScreenContainer);
            }

            fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

            fullScreenContainer.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // SYSTEM_UI_FLAG_VISIBLE is 0, so this fires when the system bars come back,
                    // and it hides them again.
                    if (visibility == 0) {
                        fullScreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }
                }
            });

            fullScreenContainer.setBackgroundColor(Color.BLACK);

            fullScreenContainer.setFocusable(true);
            fullScreenContainer.setFocusableInTouchMode(true);
            fullScreenContainer.requestFocus();
            fullScreenContainer.setVisibility(View.VISIBLE);

            setDisplay(fullScreenContainer);
            Log.v(TAG, "5. setTouch listener");
            fullScreenContainer.setOnTouchListener(touchListener);
            if (mediaPlayer != null) {
                mediaPlayer.requestFullScreen();
            }

            Log.v(TAG, "__requestFullScreen: setControlWidgetsView called");
            setControlWidgetsView();
            fullScreenRequested = false;
        }
    }

    /**
     * The flags change under the shared lock so that play and stop see a consistent state. With a
     * player, deactivation completes only when the stopped notification arrives while deactivating
     * is set.
     */
    public final void deactivate() {
        synchronized (LOCK) // synchronize play and stop
        {
            deactivating = true;
            released = false;
            activated = activating = displaySet = false;
            Log.d(TAG, "Requesting for deactivate");
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }else
            {
                // Without a player, 4017 is reported at once. It is the same code
                // finishDeactivation sends.
                if(eventListener!=null)
                {
                    eventListener.onMPStateUpdate(4017);
                }
            }
        }
    }

    public final void setEventListener(IMediaPlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * WAITING and CAN_PLAY are sent once per edge, not on every update. For example, percents 40,
     * 60, 100, 100 send WAITING at 40, nothing at 60, CAN_PLAY at the first 100 and nothing at the
     * second. Negative percents change nothing.
     */
    @Override
    public void onBufferingUpdate(MediaPlayerBase player, int percent) {
        Log.v(TAG, "Buffering update " + percent);

        if (percent == 100) {
            if (!canPlaySent) {
                bufferingPending = true;
            } else {
                bufferingPending = false;
            }

            // A 100 update clears both sent flags, so the next dip below 100 sends WAITING again.
            // After such a reset, the next 100 sends CAN_PLAY again.
            canPlaySent = waitingSent = false;

        } else if (percent >= 0 && waitingSent == false) {
            bufferingPending = true;
        }

        if (bufferingPending == true) {
            if (percent >= 100) {
                Log.d(TAG, "Max Buffer rate reached");

                if (canPlaySent) {
                    sendCanPlay = false;
                } else {
                    sendCanPlay = true;
                }
            }

            if (percent >= 0 && percent < 100) {

                if (waitingSent) {
                    sendWaiting = false;
                } else {
                    sendWaiting = true;
                }

                Log.d(TAG, "Min Buffer Rate reached");
            }

            if (eventListener != null) {
                if (sendWaiting) {
                    eventListener.onBufferingUpdate(MediaPlayerV1Events.WAITING);
                    waitingSent = true;
                    sendWaiting = false;
                }

                if (sendCanPlay) {
                    eventListener.onBufferingUpdate(MediaPlayerV1Events.CAN_PLAY);
                    canPlaySent = true;
                    sendCanPlay = false;
                }
            }
        }
    }

    /**
     * The branches are taken in priority order: resume after activation, then a parked play, then
     * a parked stop, and otherwise start. State 4006 is reported in every case.
     */
    @Override
    public void onPrepared(MediaPlayerBase mp) {
        Log.v(TAG, "onPrepared() " + currentItem);
        Log.v(TAG, "onPrepared() " + fullScreenRequested + "bActivate " +
                activating + "mPlayBackStartOffset " + playbackStartOffset);

        playerCommand = PlayerCommand.PREPARE_CMD_END;

        // The resume offset is the extra value that finishDeactivation stored from the stopped
        // notification. Activation only completes on the main thread after that seek.
        if (activating && playbackStartOffset >= 0) {
            if (playbackStartOffset >= 0) {
                Log.d(TAG, "Resume from " + playbackStartOffset);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            mediaPlayer.seek((int) playbackStartOffset);
                        }

                        activating = false;
                        activated = true;
                    }
                });
            }
        } else if (pendingStart) {
            // pendingStart is cleared under the shared lock before the parked item is replayed.
            // playerCommand is already PREPARE_CMD_END here, so the replayed play is not parked
            // again.
            synchronized (LOCK) {
                pendingStart = false;
            }

            if (pendingMediaItem != null) {
                play(pendingMediaItem);
                Log.d(TAG, "stop() bStartPlay true");
            }

        } else if (pendingStop) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Stopping MediaPlayBack");

                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }

                    pendingStop = false;
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Starting MediaPlayBack");
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            });
        }

        if (eventListener != null) {
            eventListener.onMPStateUpdate(4006);
        }

        // A full-screen request made before a player existed left fullScreenRequested set. It is
        // applied here, once the player is prepared.
        if (fullScreenRequested && !mediaPlayer.isFullScreen()) {
            Log.v(TAG, "Regular -> Fullscreen");
            requestFullScreen();
        }
    }

    @Override
    public void onMetadataUpdate(MediaPlayerBase mp) {
        Log.v(TAG, "onMetadataUpdate() ");

        if (eventListener != null) {
            eventListener.onMPStateUpdate(4025);
        }
    }

    /**
     * This is the seek delay of the current sub item, or -1 when there is none.
     */
    public final long getStartPosition() {
        PlaybackItem details = getCurrentItemDetails();
        if (details != null) {
            return details.getSeekDelay();
        }

        return -1;
    }

    public final boolean isSeekable() {
        return (mediaPlayer != null && mediaPlayer.isSeekable());
    }

    /**
     * This is true only for a pending sub item that is an advertisement.
     */
    public final boolean hasPendingItem() {
        return (pendingItem != null && pendingItem.isAdvertisement());
    }

    /**
     * A non-ad returns false. Otherwise the next sub item is played, or the player seeks to the
     * duration. That seek is still subject to the seek point and activation checks.
     */
    public final boolean handlePendingSkip() {
        if (pendingItem == null || !pendingItem.isAdvertisement())
            return false;

        if (hasPendingItem()) {
            logAdEvent(AdEventType.SKIPPED);
        }

        if (currentItem != null && currentItem.hasNextSubItem()) {
            playNextSubItem();

        } else if (mediaPlayer != null) {
            seek((int) mediaPlayer.getDuration());
        }
        return true;
    }

    /**
     * The ad values are read on the calling thread, and only the logging call is posted to the
     * main thread. currentItem must have a current sub item.
     */
    private void logAdEvent(final AdEventType eventType) {

        final AdvertisementItem adItem = currentItem.getCurrentSubItem()
                .getAdvertisementItem();

        //Set ad event information
        adItem.setElapsedDuration(mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition());
        adItem.setEventType(eventType);
        if (mediaPlayer != null) {
            adItem.setLanguage(mediaPlayer.getSoundTrack());
        }

        //Log the ad event
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "log ad impression: " + adItem);
                AdvertisementLogger.getInstance(context).logImpression(adItem);
            }
        });
    }

    /**
     * Only the last sub item completes the item and reports 4009. An earlier one only clears the
     * resume offset.
     */
    @Override
    public void onCompletion(MediaPlayerBase mp) {
        //Create ended event if the item is an advertisement
        if (currentItem != null && currentItem.getCurrentSubItem() != null) {
            Log.v(TAG, "isAdvertisement(): " + currentItem.getCurrentSubItem()
                    .isAdvertisement()
                    + ", is finished playing: "
                    + ((mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition())
                    == (mediaPlayer == null ? 0 : mediaPlayer.getDuration())));

            if (hasPendingItem()) {
                logAdEvent(AdEventType.END_OF_CONTENT);
            }
        }

        if (currentItem == null || currentItem.hasNextSubItem()) {
            playbackStartOffset = -1;
            return;
        }

        currentItem.onPlaybackComplete();

        if (eventListener != null) {
            eventListener.onMPStateUpdate(4009);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayerBase mp) {
        if (eventListener != null) {
            eventListener.onSeekComplete();
        }
    }

    /**
     * Every case returns true. 20001 moves PREPARE_CMD_END to STARTED, and 100 moves
     * PREPARE_CMD_START to PREPARE_CMD_END.
     */
    @Override
    public boolean onInfo(MediaPlayerBase mp, int what, int extra) {
        Log.v(TAG, "isAdvertisement(): " + hasPendingItem()
                + ", is finished playing: "
                + ((mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition())
                == (mediaPlayer == null ? 0 : mediaPlayer.getDuration())));

        switch (what) {
            case 20001: {
                if (eventListener != null) {
                    eventListener.onMPStateUpdate(4007);
                }

                if(playerCommand == PlayerCommand.PREPARE_CMD_END)
                {
                    playerCommand = PlayerCommand.STARTED;
                }
                break;
            }

            case 20002: {
                if (hasPendingItem()) {
                    logAdEvent(AdEventType.PAUSE);
                }

                if (eventListener != null) {
                    eventListener.onMPStateUpdate(4010);
                }

                break;
            }

            case 100: {
                if (eventListener != null) {
                    eventListener.onMPStateUpdate(4015);
                }
                if(playerCommand == PlayerCommand.PREPARE_CMD_START)
                {
                    playerCommand = PlayerCommand.PREPARE_CMD_END;
                }

                break;
            }

            // The case logs itself as MEDIA_INFO_STOPPED. While deactivating, it finishes
            // deactivation on the main thread. If more sub items remain and no stop was requested,
            // it plays the next one. Otherwise it clears the items and reports 4011.
            case 20000: {
                if (currentItem != null && currentItem.getCurrentSubItem() != null) {
                    Log.d(TAG, "MEDIA_INFO_STOPPED : Removing MediaUrl");
                }

                if (deactivating) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finishDeactivation(extra);
                        }
                    });
                } else if (currentItem != null && currentItem.hasNextSubItem()
                        && !stopRequested) {
                    Log.v(TAG, "MEDIA_INFO_STOPPED :  playing Next SubItem");
                    playNextSubItem();
                } else {
                    if (hasPendingItem()) {
                        logAdEvent(AdEventType.STOP);
                    }
                    Log.v(TAG, "MEDIA_INFO_STOPPED : Sending STOPPED ");
                    currentItem = null;
                    pendingItem = null;
                    stopRequested = false;

                    if(eventListener!=null)
                    {
                        eventListener.onMPStateUpdate(4011);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Moving out of PREPARE_CMD_START lets a play parked during the failed prepare go through.
     * Player error -110 maps to 3002, -1010 maps to 1005, and every other value maps to 3001.
     */
    @Override
    public boolean onError(MediaPlayerBase mp, int what, String extra) {
        Log.d(TAG, "Error in MediaPlayback");
        fullScreenRequested = false;
        if(playerCommand == PlayerCommand.PREPARE_CMD_START)
        {
            playerCommand = PlayerCommand.PREPARE_CMD_END;
        }

        if(eventListener!=null)
        {
            if (what == -110) {
                eventListener.onMPError(3002, MediaPlayerV1ErrorCodes.getDescription(3002));
            } else if (what == -1010) {
                eventListener.onMPError(1005, MediaPlayerV1ErrorCodes.getDescription(1005));
            } else {
                eventListener.onMPError(3001, MediaPlayerV1ErrorCodes.getDescription(3001));
            }
        }

        // The parked play is replayed only if one was actually parked. Both pending flags are
        // cleared first.
        if(pendingMediaItem != null && pendingStart)
        {
            pendingStart = pendingStop = false;
            play(pendingMediaItem);
            Log.d(TAG, "onError() bStartPlay true");
        }
        return false;
    }

    @Override
    public boolean onTimeUpdate(MediaPlayerBase mp, int offset) {
        if (eventListener != null) {
            eventListener.onTimeUpdate(offset);
        }

        // onCanSeek and the ad skip-point event fire at most once per data source.
        if (awaitingCanSeek) {
            Log.v(TAG, "Current time is: " + offset);
            if (hasReachedSeekPoint()) {
                if (hasPendingItem())
                    logAdEvent(AdEventType.SKIP_POINT_REACHED);

                if (eventListener != null)
                    eventListener.onCanSeek();

                awaitingCanSeek = false;
            }
        }
        return true;
    }

    /**
     * A seek delay of -1 never allows seeking. For example, a delay of 5000 and a position of 5200
     * allow it, while a position of 4900 does not.
     */
    private boolean hasReachedSeekPoint() {
        long currentTime = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        PlaybackItem itemDetails = getCurrentItemDetails();
        boolean canSeek = false;

        if (itemDetails != null) {
            Log.v(TAG, "Seek delay is: "
                    + itemDetails.getSeekDelay() + ", current time is: " + currentTime);

            if (isSeekable()
                    && itemDetails.getSeekDelay() != -1
                    && currentTime >= itemDetails.getSeekDelay()) {
                canSeek = true;
            }
        }

        return canSeek;
    }

    @Override
    public boolean onSoundTrackChange(MediaPlayerBase mp) {
        if (eventListener != null) {
            eventListener.onSoundTrackChange();
        }
        return true;
    }

    @Override
    public boolean onSubtitleChange(MediaPlayerBase mp) {
        if (eventListener != null) {
            eventListener.onSubtitleChange();
        }
        return true;
    }

    /**
     * layoutReset lets the next requestFullScreen run even though the player still reports full
     * screen.
     */
    public final void clearViews() {
        if (anchorView != null) {
            Log.v(TAG, "7. setTouch listener with null");
            anchorView.setOnTouchListener(null);
        }

        removeView(anchorView);
        removeView(customView);
        removeView(mediaContainer);
        if (controlWidgets != null) {
            removeView(controlWidgets);
        } else if (controlView != null) {
            removeView(controlView);
        }

        mediaContainer = null;
        customView = null;
        anchorView = null;
        layoutReset = true;
    }

    /**
     * Off the main thread the removal is posted, so the view may still have its parent when this
     * returns.
     */
    private void removeView(View view) {
        if (view == null) {
            return;
        }

        if (isMainThread()) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getParent() != null)
                        ((ViewGroup) view.getParent()).removeView(view);
                }
            });
        }
    }

    /**
     * This applies the same size and offset rules as buildPlayerViews. Only AOD can keep a
     * negative margin, and that hides all views.
     */
    private void updateLayout(Rect viewport) {
        int xPosition = viewport.left;
        int yPosition = viewport.top;
        int width = viewport.right;
        int height = viewport.bottom;

        if (width == 0 || height == 0) {
            // This writes 1x1 into the caller's Rect, not into the viewport field.
            viewport.bottom = viewport.right = width = height = 1;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);

        if ((mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType())
                && (xPosition < 0 || yPosition < 0)) {
            xPosition = 0;
            yPosition = 0;
        }

        lp.leftMargin = xPosition;
        lp.topMargin = yPosition;
        Log.v(TAG, "leftMargin: " +
                lp.leftMargin + " topMargin: " + lp.topMargin +
                " rightMargin: " +
                width +
                " bottomMargin: " +
                height);

        if (customView == null) {
            customView = new MediaPlayerCustomView(context);
        }

        customView.setLayoutParams(lp);

        if (!viewHidden) {
            if (lp.topMargin >= 0 && lp.leftMargin >= 0) {
                Log.v(TAG, "CustomView Visible ");
                customView.setVisibility(View.VISIBLE);
            } else {
                hide();
            }
        }

        // The custom view is re-parented into the container. If the container is null, it stays
        // detached.
        removeView(customView);
        if (mediaContainer != null) {
            mediaContainer.addView(customView);
        }
    }

    /**
     * For VOD and TV, a viewport update also un-hides the views. For AOD, an earlier hide() still
     * holds.
     */
    public final void updateViewport(Rect viewport) {
        // Treat calls to updateViewport() as a show() except for AOD
        if (mediaPlayerType != MediaPlayerType.AOD.getMediaPlayerType()) {
            viewHidden = false;
        }

        synchronized (LOCK) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateMediaPlayerViewGroup(viewport);
                }
            });
        }

    }

    /**
     * activating makes the next onPrepared seek to playbackStartOffset, provided that offset is
     * not negative. 4016 is reported synchronously on the calling thread.
     */
    public final int activate() {
        activating = activated = true;
        deactivating = released = false;

        Log.d(TAG, "__activateMediaPlayer(): sending ACTIVATED");

        if(eventListener!=null)
        {
            eventListener.onMPStateUpdate(4016);
        }
        return 0;
    }

    void updateMediaPlayerViewGroup(final Rect viewport) {
        Log.v(TAG, "updateMediaPlayerViewGroup() called");
        if (isMainThread()) {
            Log.d(TAG, "updateMediaPlayerViewGroup : Received command in main UI thread");
            updateLayout(viewport);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateLayout(viewport);
                }
            });
        }
    }

    /**
     * The stop notification's extra becomes the resume offset. Clearing mediaPlayerInitialized
     * makes the next play create and set up a fresh player. Setting released makes release() skip
     * releasing the player a second time.
     */
    private void finishDeactivation(int extra) {
        Log.d(TAG, "MEDIA_INFO_STOPPED : Finishing Deactivation " + extra);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        playbackStartOffset = extra;
        if (currentItem != null) {
            currentItem.getCurrentSubItemIndex();
        }
        mediaPlayer = null;
        mediaPlayerInitialized = displaySet = deactivating = false;
        released = true;

        Log.d(TAG,"onInfo(): STOPPED "+"Sending deactivated");
        if(eventListener!=null)
        {
            eventListener.onMPStateUpdate(4017);
        }
    }
}
