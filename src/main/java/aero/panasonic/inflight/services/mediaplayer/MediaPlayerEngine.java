/*
 * Control runs from setup, which makes the playback engine once and layers the views into the
 * client's container, to play, which opens an item's location and prepares it, and then to
 * onPrepared, which starts playback. The engine reports back through the
 * IMediaPlayBackEventListener methods at the end, which turn its codes into state numbers for the
 * IMediaPlayerEventListener. The current item and its location are shared between play,
 * releaseSession and the advertisement checks, so each item's DRM location is released exactly
 * once. setup must run before play: until an engine exists, play returns -1 and every other call
 * does nothing or returns a default.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The local player of a MediaPlayerController: it drives the playback engine PlayerFactory gives
 * (ExoWrapper, or AndroidMediaPlayer on the seatback), places the video and the skin in the
 * client's container, and turns the engine's events into the controller's state codes
 * (PlaybackStates: 4006 prepared, 4007 started, 4009 completed, 4010 paused, 4011 stopped,
 * 4013 error, 4015 stalled, 4016 activated, 4017 deactivated, 4025 metadata updated).
 * Times are in seconds.
 */
class MediaPlayerEngine implements IMediaPlayBackEventListener {
    private static final String TAG = "MediaPlayerEngine";

    /**
     * Read only in onPrepared, to hold back the automatic start while the OS has paused playback.
     */
    private final PlayerFlags flags;
    private IMediaPlayerEventListener listener;
    /**
     * Made lazily in setup and set to null by release, which is why every public method checks it
     * first.
     */
    private MediaPlayerBase player;
    private Context context;
    /**
     * Null or empty means the video fills the container.
     */
    private Rect viewPort;
    private int playerType;
    /**
     * Null until setup receives a ViewGroup; release and removeView clear it again.
     */
    private ViewGroup container;
    /** Holds the video; it fills the container or the view port. */
    private FrameLayout videoLayer;
    private View skinView;
    private View controlView;
    private PlaylistItem currentItem;
    /**
     * Non-null while currentItem's DRM location is open, so play knows to release it before
     * switching.
     */
    private String currentLocation;
    /**
     * Set only from the engine's 20001 and 20002 events, not by pause(), so isPaused changes only
     * once the engine reports.
     */
    private boolean paused;
    /**
     * Starts true; deactivate clears it so that a later onPrepared leaves the media prepared but
     * not started.
     */
    private boolean activated = true;
    /** True while the control view is hidden; showControls shows it again. */
    public boolean controlsHidden;

    public MediaPlayerEngine(PlayerFlags flags) {
        this.flags = flags;
    }

    public final void setListener(IMediaPlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the playback engine on the first call and puts its video into the container.
     */
    public final void setup(Context context, Rect viewPort, int playerType, View viewContainer) {
        this.context = context;
        this.viewPort = viewPort;
        this.playerType = playerType;
        if (player == null) {
            // Later setup calls keep this engine and only store the new context, view port and
            // type.
            player = PlayerFactory.BasePlayer(context, new CapabilityChecker().getCapability());
            player.addListener(this);
        }
        // Views that are not ViewGroups are ignored, and passing the same container again does not
        // move the views.
        if (viewContainer instanceof ViewGroup && viewContainer != container) {
            container = (ViewGroup) viewContainer;
            attachViews();
        }
    }

    private void attachViews() {
        if (container == null) {
            return;
        }
        if (videoLayer == null) {
            videoLayer = new FrameLayout(container.getContext());
        }
        // A view may have only one parent, and addView throws if it already has one, so the layer
        // is detached first.
        if (videoLayer.getParent() != null) {
            ((ViewGroup) videoLayer.getParent()).removeView(videoLayer);
        }
        // Index 0 keeps the video under the skin and controls, which addOnTop appends after it.
        container.addView(videoLayer, 0, layoutParamsFor(viewPort));
        if (player != null) {
            // The display is set again on every attach so the engine renders into the layer in its
            // new place.
            player.setDisplay(videoLayer);
            player.setWakeMode();
        }
        addOnTop(skinView);
        addOnTop(controlView);
    }

    private static FrameLayout.LayoutParams layoutParamsFor(Rect rect) {
        // A Rect(0, 0, 0, 0) gives a layer that fills the container; Rect(100, 50, 740, 410) gives
        // a 640x360 layer.
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
        // For the example above, the margins put the layer's top-left corner 100 px in and 50 px
        // down.
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        return params;
    }

    /**
     * Appending the view last draws it over all earlier children.
     */
    private void addOnTop(View view) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    public final void setViewPort(Rect viewPort) {
        this.viewPort = viewPort;
        // If the layer is not in the current container, only the stored rect changes, and
        // attachViews applies it on the next attach.
        if (videoLayer != null && videoLayer.getParent() == container && container != null) {
            videoLayer.setLayoutParams(layoutParamsFor(viewPort));
        }
    }

    public final void setSkinView(View skin) {
        // The new skin is not added here; setControlWidgetsView or the next attachViews puts it on
        // screen, while setControlView adds its view at once.
        if (skinView != null && skinView != skin && skinView.getParent() != null) {
            ((ViewGroup) skinView.getParent()).removeView(skinView);
        }
        skinView = skin;
    }

    public final void setControlView(View view) {
        if (controlView != null && controlView != view && controlView.getParent() != null) {
            ((ViewGroup) controlView.getParent()).removeView(controlView);
        }
        controlView = view;
        addOnTop(controlView);
    }

    /** Puts the skin view given by setSkinView over the video. */
    public final void setControlWidgetsView() {
        addOnTop(skinView);
    }

    public final void showControls() {
        if (controlView != null) {
            controlView.setVisibility(View.VISIBLE);
        }
        if (skinView != null) {
            skinView.setVisibility(View.VISIBLE);
        }
        controlsHidden = false;
    }

    public final void showPlayer() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public final void hidePlayer() {
        if (container != null) {
            // GONE hides the whole container, the client's own children included.
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the item's media location (made by its DRM provider) and prepares it; playback starts
     * once prepared. -1 when there is no engine or no location.
     */
    public final int play(PlaylistItem item) {
        if (player == null || item == null) {
            return -1;
        }
        String location = item.getMediaLocation();
        if (location == null || location.isEmpty()) {
            Log.e(TAG, "No media location for " + item);
            return -1;
        }
        // Only the previous item's location is released here; its DRM provider stays until
        // releaseSession.
        if (currentItem != null && currentLocation != null) {
            currentItem.releaseDrmLocation();
        }
        currentItem = item;
        currentLocation = location;
        // Cleared so isPaused is false while the new item prepares.
        paused = false;
        Log.v(TAG, "play: " + location);
        if (player instanceof ExoWrapper) {
            // ExoWrapper opens media with its licence URL (Widevine); the seatback player takes the URI.
            player.setDataSource(location, item.getExtraInfo());
        } else {
            player.setMediaUri(location);
        }
        player.prepare();
        // 0 means the open and prepare were issued, not that playback has begun.
        return 0;
    }

    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public final void resume() {
        if (player != null) {
            player.start();
        }
    }

    public final void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public final void seek(int seconds) {
        if (player != null) {
            // onSeekStart goes out before the seek, so the listener sees it ahead of the engine's
            // onSeekComplete.
            if (listener != null) {
                listener.onSeekStart();
            }
            player.seekTo(seconds);
        }
    }

    public final boolean isPaused() {
        return paused;
    }

    public final void activate() {
        activated = true;
        if (listener != null) {
            listener.onMPStateUpdate(4016);
        }
    }

    public final void deactivate() {
        // Cleared before pausing so an onPrepared that arrives meanwhile does not start playback.
        activated = false;
        pause();
        if (listener != null) {
            listener.onMPStateUpdate(4017);
        }
    }

    /** Stops playback and gives back what the item's DRM provider holds. */
    public final void releaseSession() {
        stop();
        if (currentItem != null) {
            currentItem.releaseDrmLocation();
            currentItem.releaseDrmProvider();
            // Clearing the item and location keeps a later play or release from releasing them a
            // second time.
            currentItem = null;
            currentLocation = null;
        }
    }

    /**
     * After release, the skin and control views stay attached and only the video layer is removed;
     * a later setup makes a new engine.
     */
    public final void release() {
        releaseSession();
        if (player != null) {
            player.release();
            player = null;
        }
        if (videoLayer != null && videoLayer.getParent() != null) {
            ((ViewGroup) videoLayer.getParent()).removeView(videoLayer);
        }
        container = null;
        listener = null;
    }

    public final long getDuration() {
        // Negative values from the engine are read as 0.
        return player != null ? Math.max(0, player.getDuration()) : 0;
    }

    public final long getCurrentTime() {
        return player != null ? Math.max(0, player.getCurrentPosition()) : 0;
    }

    public final long getBuffered() {
        // Unlike the duration and position, this value is passed through unclamped.
        return player != null ? player.getBufferedPosition() : 0;
    }

    /** How far one may seek: the duration of seekable media, else 0. */
    public final long getSeekRange() {
        // Seekable media lasting 3600 s gives 3600; media that cannot seek gives 0.
        return isSeekable() ? getDuration() : 0;
    }

    public final boolean isSeekable() {
        return player != null && player.isSeekable();
    }

    public final boolean isFullScreen() {
        return player != null && player.isFullScreen();
    }

    public final boolean requestFullScreen() {
        // The listener hears of a display change only when the engine reports that the mode
        // changed.
        boolean changed = player != null && player.requestFullScreen();
        if (changed && listener != null) {
            listener.onDisplayStateChange();
        }
        return changed;
    }

    public final boolean cancelFullScreen() {
        boolean changed = player != null && player.cancelFullScreen();
        if (changed && listener != null) {
            listener.onDisplayStateChange();
        }
        return changed;
    }

    /** Takes the video, the skin and the controls out of the container. */
    public final void removeView() {
        for (View view : new View[] {videoLayer, skinView, controlView}) {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        // Because setup re-attaches only when the container differs, clearing it lets a setup with
        // the same view attach everything again.
        container = null;
    }

    public final String getCurrentSoundTrack() {
        return player != null ? player.getSoundTrack() : null;
    }

    public final void setSoundTrack(String soundTrack) {
        // A null sound track is ignored, whereas setSubtitle passes null on to the engine.
        if (player != null && soundTrack != null) {
            player.setAudioTrack(soundTrack);
        }
    }

    public final String getSubtitle() {
        return player != null ? player.getSubtitle() : null;
    }

    public final void setSubtitle(String subtitle) {
        if (player != null) {
            player.setTextTrack(subtitle);
        }
    }

    public final void setClosedCaptionEnabled(boolean enabled) {
        if (player != null) {
            player.enableClosedCaption(enabled);
        }
    }

    public final boolean isClosedCaptionEnabled() {
        return player != null && player.isClosedCaptionEnabled();
    }

    public final boolean isClosedCaptionAvailable() {
        return player != null && player.hasClosedCaption();
    }

    /** The subtitle tracks of the media (code to name). */
    public final Map<String, String> getVideoMetaData() {
        Map<String, String> tracks = player != null ? player.getSubtitleTracks() : null;
        return tracks != null ? tracks : new LinkedHashMap<String, String>();
    }

    /** The sound tracks of the media (code to name). */
    public final Map<String, String> getAudioMetaData() {
        Map<String, String> tracks = player != null ? player.getAudioTrackList() : null;
        return tracks != null ? tracks : new LinkedHashMap<String, String>();
    }

    /** True while the item playing is an advertisement. */
    public final boolean isAdvertisement() {
        if (currentItem == null) {
            return false;
        }
        // The advertisement item is dereferenced directly, so every current item must have one.
        String id = currentItem.getAdvertisementItem().getAdvertisementId();
        return id != null && !id.isEmpty();
    }

    /** Ends an advertisement as if it had played to its end. */
    public final boolean skipAdvertisement() {
        if (!isAdvertisement()) {
            return false;
        }
        stop();
        // Only 4009 is sent here; unlike onCompletion, there is no 4011 after it.
        notifyState(4009);
        return true;
    }

    private void notifyState(final int state) {
        if (listener != null) {
            listener.onMPStateUpdate(state);
        }
    }

    // IMediaPlayBackEventListener: the engine's events come on its own threads.

    @Override
    public void onPrepared(MediaPlayerBase player) {
        // The listener is told, in order: prepared, the duration, seekability, then can-play,
        // before the start.
        notifyState(4006);
        if (listener != null) {
            listener.onDurationChange();
            if (player.isSeekable()) {
                listener.onCanSeek();
            }
            listener.onBufferingUpdate(MediaPlayerV1Events.CAN_PLAY);
        }
        // After deactivate, the media is prepared but waits for resume, which calls start.
        if (activated && !flags.isPausedByOS()) {
            player.start();
        }
    }

    @Override
    public void onInfo(MediaPlayerBase player, int what, int extra) {
        // The engine's codes map as follows: 20001 to 4007, 20002 to 4010, 20000 to 4011, and 100
        // to a waiting event plus stalled (4015).
        switch (what) {
            case 20001:
                paused = false;
                notifyState(4007);
                break;
            case 20002:
                paused = true;
                notifyState(4010);
                break;
            case 20000:
                notifyState(4011);
                break;
            case 100:
                if (listener != null) {
                    listener.onBufferingUpdate(MediaPlayerV1Events.WAITING);
                }
                notifyState(4015);
                break;
            case 1:
            case -1010:
                if (listener != null) {
                    // Code 1 reports error 1002 and -1010 reports 1003, each followed by state
                    // 4013.
                    listener.onMPError(what == 1 ? 1002 : 1003, "Media player error: " + what);
                }
                notifyState(4013);
                break;
            default:
                Log.v(TAG, "onInfo: " + what + ", " + extra);
                break;
        }
    }

    @Override
    public void onError(MediaPlayerBase player, int what, String message) {
        if (listener != null) {
            // Every engine error reports code 1001 with the engine's message, then state 4013.
            listener.onMPError(1001, message);
        }
        notifyState(4013);
    }

    @Override
    public void onTimeUpdate(MediaPlayerBase player, int seconds) {
        if (listener != null) {
            listener.onTimeUpdate(seconds);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayerBase player, int percent) {
        if (listener != null) {
            // A report of 45 gives BUFFERING; 100 or more gives CAN_PLAY.
            listener.onBufferingUpdate(percent >= 100 ? MediaPlayerV1Events.CAN_PLAY : MediaPlayerV1Events.BUFFERING);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayerBase player) {
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public void onCompletion(MediaPlayerBase player) {
        // The listener sees completed (4009) before stopped (4011).
        notifyState(4009);
        notifyState(4011);
    }

    @Override
    public void onMetadataUpdate(MediaPlayerBase player) {
        notifyState(4025);
    }

    @Override
    public void onSoundTrackChange(MediaPlayerBase player) {
        if (listener != null) {
            listener.onSoundTrackChange();
        }
    }

    @Override
    public void onSubtitleChange(MediaPlayerBase player) {
        if (listener != null) {
            listener.onSubtitleChange();
        }
    }
}
