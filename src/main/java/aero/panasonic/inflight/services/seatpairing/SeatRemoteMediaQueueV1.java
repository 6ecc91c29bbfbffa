/*
 * Gives clients control of the paired seat's media queue by passing every command, listener
 * registration and state query to a RemoteMediaQueueHandler built from the pairing object in the
 * constructor. Queue-editing commands report back through
 * SeatRemoteMediaQueueUpdateCommandListener with a JSON result. Playback and mode commands use
 * SeatRemoteMediaQueueListener, which carries no payload. Getters read the handler's current
 * state, and createBookmark puts the current item together with the handler's subtitle, soundtrack
 * and last-updated time. The nested enums parse seat strings case-insensitively and fall back to a
 * default for unknown names.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The media queue of the paired seat: load, change and play it, and follow its changes through
 * the listeners. Every call goes to the {@link RemoteMediaQueueHandler}.
 */
public class SeatRemoteMediaQueueV1 {

    /**
     * All queue state lives in the handler; this class keeps none of its own, so every getter's
     * answer depends entirely on what the handler holds.
     */
    private final RemoteMediaQueueHandler handler;

    public SeatRemoteMediaQueueV1(SeatPairingV1 seatPairing) {
        this.handler = new RemoteMediaQueueHandler(seatPairing);
    }

    /**
     * Each command returns the handler's boolean unchanged. The listener passed here gets the JSON
     * result of the queue update.
     */
    public boolean loadMediaQueue(List<MediaQueueRequestItem> items, int startIndex, RepeatModeType repeatMode,
                                  boolean autoplay, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.loadMediaQueue(items, startIndex, repeatMode, autoplay, listener);
    }

    public boolean addItems(List<MediaQueueRequestItem> items, int startIndex, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.addItems(items, startIndex, listener);
    }

    public boolean launchMedia(List<MediaQueueRequestItem> items, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.launchMedia(items, listener);
    }

    public boolean removeItems(List<String> queueIds, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.removeItems(queueIds, listener);
    }

    public boolean removeItemAtIndex(int index, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.removeItemAtIndex(index, listener);
    }

    public boolean emptyQueue(SeatRemoteMediaQueueUpdateCommandListener listener) {
        return handler.emptyQueue(listener);
    }

    public boolean setRepeatMode(RepeatModeType repeatMode, SeatRemoteMediaQueueListener listener) {
        return handler.setRepeatMode(repeatMode, listener);
    }

    public boolean setShuffleMode(boolean shuffleMode, SeatRemoteMediaQueueListener listener) {
        return handler.setShuffleMode(shuffleMode, listener);
    }

    /**
     * This overload sends a null subtitle type, so only the code is set.
     */
    public boolean setSubtitleCode(String subtitleCode, SeatRemoteMediaQueueListener listener) {
        return handler.setDefaultSubtitle(subtitleCode, null, listener);
    }

    public boolean setSubtitleCode(String subtitleCode, String subtitleType, SeatRemoteMediaQueueListener listener) {
        return handler.setDefaultSubtitle(subtitleCode, subtitleType, listener);
    }

    /**
     * This overload sends a null soundtrack type, just as the single-argument subtitle overload
     * does.
     */
    public boolean setSoundtrackCode(String soundtrackCode, SeatRemoteMediaQueueListener listener) {
        return handler.setDefaultSoundtrack(soundtrackCode, null, listener);
    }

    public boolean setSoundtrackCode(String soundtrackCode, String soundtrackType, SeatRemoteMediaQueueListener listener) {
        return handler.setDefaultSoundtrack(soundtrackCode, soundtrackType, listener);
    }

    /**
     * Play is the only playback command that takes an argument; the content type goes straight to
     * playQueue.
     */
    public boolean play(String contentType, SeatRemoteMediaQueueListener listener) {
        return handler.playQueue(contentType, listener);
    }

    public boolean pause(SeatRemoteMediaQueueListener listener) {
        return handler.pauseQueue(listener);
    }

    public boolean stop(SeatRemoteMediaQueueListener listener) {
        return handler.stopQueue(listener);
    }

    public boolean jumpToIndex(int index, SeatRemoteMediaQueueListener listener) {
        return handler.jumpToIndex(index, listener);
    }

    public boolean jumpToNext(SeatRemoteMediaQueueListener listener) {
        return handler.jumpToNext(listener);
    }

    public boolean jumpToPrevious(SeatRemoteMediaQueueListener listener) {
        return handler.jumpToPrevious(listener);
    }

    /**
     * Change listeners are handed to the handler, and this class keeps no reference to them.
     */
    public void setSeatRemoteMediaQueueChangeListener(SeatRemoteMediaQueueChangeListener listener) {
        handler.setSeatRemoteMediaQueueChangeListener(listener);
    }

    public void setSeatRemoteMediaQueueIndexChangeListener(SeatRemoteMediaQueueIndexChangeListener listener) {
        handler.setSeatRemoteMediaQueueIndexChangeListener(listener);
    }

    public void setSeatRemoteMediaQueuePlaybackStateChangeListener(SeatRemoteMediaQueuePlaybackStateChangeListener listener) {
        handler.setSeatRemoteMediaQueuePlaybackStateChangeListener(listener);
    }

    public void setRemoteMediaQueueSubtitleChangeListener(SeatRemoteMediaQueueSubtitleChangeListener listener) {
        handler.setRemoteMediaQueueSubtitleChangeListener(listener);
    }

    public void setRemoteMediaQueueActiveStatusChangeListener(SeatRemoteMediaQueueActiveStatusChangeListener listener) {
        handler.setRemoteMediaQueueActiveStatusChangeListener(listener);
    }

    public void setRemoteMediaQueueSoundtrackChangeListener(SeatRemoteMediaQueueSoundtrackChangeListener listener) {
        handler.setRemoteMediaQueueSoundtrackChangeListener(listener);
    }

    public void setRemoteMediaQueueShuffleModeChangeListener(SeatRemoteMediaQueueShuffleModeChangeListener listener) {
        handler.setRemoteMediaQueueShuffleModeChangeListener(listener);
    }

    public void setRemoteMediaQueueRepeatModeChangeListener(SeatRemoteMediaQueueRepeatModeChangeListener listener) {
        handler.setRemoteMediaQueueRepeatModeChangeListener(listener);
    }

    public void setSeatRemoteMediaQueuePlaybackEndedListener(SeatRemoteMediaQueuePlaybackEndedListener listener) {
        handler.setSeatRemoteMediaQueuePlaybackEndedListener(listener);
    }

    public void setRemoteMediaQueueHasNextPrevChangeListener(SeatRemoteMediaQueueHasNextPrevChangeListener listener) {
        handler.setRemoteMediaQueueHasNextPrevChangeListener(listener);
    }

    public ArrayList<MediaQueueItem> getItems() {
        return handler.getItems();
    }

    public int getQueueItemCount() {
        return handler.getQueueItemCount();
    }

    public long getLastUpdated() {
        return handler.getLastUpdated();
    }

    public boolean isActive() {
        return handler.isActive();
    }

    public int getCurrentIndex() {
        return handler.getCurrentIndex();
    }

    public MediaQueueItem getCurrentQueueItem() {
        return handler.getCurrentQueueItem();
    }

    /**
     * This returns the soundtrack code; the soundtrack type is not exposed by any getter here.
     */
    public String getSoundtrack() {
        return handler.getSoundtrackCode();
    }

    public String getSubtitleCode() {
        return handler.getSubtitleCode();
    }

    public String getSubtitleType() {
        return handler.getSubtitleType();
    }

    public RepeatModeType getRepeatMode() {
        return handler.getRepeatMode();
    }

    public boolean getShuffleMode() {
        return handler.getShuffleMode();
    }

    public PlaybackState getPlaybackState() {
        return handler.getPlaybackState();
    }

    public boolean hasNext() {
        return handler.hasNext();
    }

    public boolean hasPrevious() {
        return handler.hasPrevious();
    }

    /**
     * A bookmark of the current queue item: its media, parent, elapsed time and the subtitle and
     * soundtrack in use. Null when the queue has no current item.
     */
    public SeatBookmarkV1.Bookmark createBookmark() {
        // The current item is read once, so the media URI, parent URI and elapsed time all come
        // from the same item. Subtitle, soundtrack and last-updated are read from the handler
        // separately below.
        MediaQueueItem item = handler.getCurrentQueueItem();
        if (item == null) {
            return null;
        }
        SeatBookmarkV1.Bookmark bookmark = new SeatBookmarkV1.Bookmark();
        bookmark.setMediaUri(item.getMediaUri());
        bookmark.setParentMediaUri(item.getParentMediaUri());
        // The elapsed time is cast to long to fit the bookmark field.
        bookmark.mElapsedTime = (long) item.getElapsedTime();
        // The time stored is the queue's last-updated time from the handler, not a time kept on
        // the item.
        bookmark.mLastUpdated = handler.getLastUpdated();
        bookmark.mSubtitleCode = handler.getSubtitleCode();
        bookmark.mSubtitleType = handler.getSubtitleType();
        bookmark.mSoundtrackCode = handler.getSoundtrackCode();
        return bookmark;
    }

    /** Playback state of the seat's queue. */
    public enum PlaybackState {
        /**
         * The order of the constants sets their ordinals; fromString matches by name, so
         * reordering them does not change parsing.
         */
        PLAYING, PAUSED, STOPPED;

        /** The state with that name (any case); STOPPED for an unknown one. */
        public static PlaybackState fromString(String state) {
            // equalsIgnoreCase returns false for null, so a null state falls through to STOPPED.
            // For example, "Paused" matches PAUSED.
            for (PlaybackState playbackState : values()) {
                if (playbackState.name().equalsIgnoreCase(state)) {
                    return playbackState;
                }
            }
            return STOPPED;
        }
    }

    /** Repeat mode of the seat's queue. */
    public enum RepeatModeType {
        /**
         * toString is overridden below, so text built from these constants is lower case while
         * name() stays upper case.
         */
        NONE, ONE, ALL;

        /** The mode with that name (any case); NONE for an unknown one. */
        public static RepeatModeType fromString(String mode) {
            // Matching is case-insensitive and null yields NONE. Because toString gives "all" and
            // fromString("all") gives ALL, the two round-trip.
            for (RepeatModeType repeatMode : values()) {
                if (repeatMode.name().equalsIgnoreCase(mode)) {
                    return repeatMode;
                }
            }
            return NONE;
        }

        @Override
        public String toString() {
            // String concatenation and String.valueOf use this lower-case form, for example "one"
            // for ONE.
            return name().toLowerCase();
        }
    }

    /**
     * Used for playback, navigation and mode commands: success carries no data, and failure
     * carries this package's Error.
     */
    public interface SeatRemoteMediaQueueListener extends SeatPairingV1.SeatParingListener {
        void onSeatRemoteMediaQueueCommandSendSuccess();

        void onSeatRemoteMediaQueueCommandSendError(Error error);
    }

    /**
     * Used for commands that change the queue's contents; success carries the JSON result of the
     * update.
     */
    public interface SeatRemoteMediaQueueUpdateCommandListener extends SeatPairingV1.SeatParingListener {
        void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject result);

        void onSeatRemoteMediaQueueCommandSendError(Error error);
    }

    public interface SeatRemoteMediaQueueActiveStatusChangeListener {
        void onSeatRemoteMediaQueueActiveStatusChanged(boolean active);
    }

    public interface SeatRemoteMediaQueueChangeListener {
        void onSeatRemoteMediaQueueChanged();
    }

    /**
     * Both flags arrive in one call, so a listener sees the next and previous availability
     * together.
     */
    public interface SeatRemoteMediaQueueHasNextPrevChangeListener {
        void onSeatRemoteMediaQueueHasNextPrevChanged(boolean hasNext, boolean hasPrevious);
    }

    public interface SeatRemoteMediaQueueIndexChangeListener {
        void onSeatRemoteMediaQueueIndexChanged(int currentIndex);
    }

    /**
     * Receives the ended item as a String rather than as a MediaQueueItem.
     */
    public interface SeatRemoteMediaQueuePlaybackEndedListener {
        void onSeatRemoteMediaQueuePlaybackEnded(String item);
    }

    public interface SeatRemoteMediaQueuePlaybackStateChangeListener {
        void onSeatRemoteMediaQueuePlaybackStateChanged(PlaybackState playbackState);
    }

    public interface SeatRemoteMediaQueueRepeatModeChangeListener {
        void onSeatRemoteMediaQueueRepeatModeChanged(RepeatModeType repeatMode);
    }

    public interface SeatRemoteMediaQueueShuffleModeChangeListener {
        void onSeatRemoteMediaQueueShuffleModeChanged(boolean shuffleMode);
    }

    /**
     * Code and type arrive as a pair, matching the two-argument setSoundtrackCode.
     */
    public interface SeatRemoteMediaQueueSoundtrackChangeListener {
        void onSeatRemoteMediaQueueSoundtrackChanged(String soundtrackCode, String soundtrackType);
    }

    /**
     * Code and type arrive as a pair, matching the two-argument setSubtitleCode.
     */
    public interface SeatRemoteMediaQueueSubtitleChangeListener {
        void onSeatRemoteMediaQueueSubtitleChanged(String subtitleCode, String subtitleType);
    }
}
