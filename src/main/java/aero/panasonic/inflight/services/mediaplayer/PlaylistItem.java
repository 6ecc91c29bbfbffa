/*
 * Describes one playable media entry. It can also hold a list of entries, walked with an index
 * that starts before the first one. The DRM provider for the item's DRM type is created on first
 * use and turns the stored elapsed-duration value into a media location. releaseDrmLocation and
 * releaseDrmProvider undo that work in that order. The item also carries playback positions,
 * playback info, an advertisement item and extra text. Two items are equal when their zone path
 * and category id match, ignoring case.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementItem;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;

class PlaylistItem {
    private String TAG = PlaylistItem.class.getSimpleName();

    private String zonePath;
    private String elapsedDuration;
    private String eventType;
    private String drmType;
    private String categoryId;
    private int index;
    private DRMProvider drmProvider = null;
    private ArrayList<PlaylistItem> playlist;
    private boolean mixedMimeTypeSupported = false;
    private int logImpression;
    private AdvertisementItem advertisementItem;
    private String extraInfo = "";

    public PlaylistItem(String zonePath, String elapsedDuration, String eventType, String drmType, String categoryID) {
        this.zonePath = zonePath;
        this.elapsedDuration = elapsedDuration;
        this.eventType = eventType;
        this.drmType = drmType;
        this.categoryId = categoryID;
        // An index of -1 means no entry is selected yet, and the first call to next() moves it to
        // 0.
        this.index = -1;
    }

    public final int getIndex() {
        return this.index;
    }
    public final void setIndex(int index) {
        this.index = index;
    }
    public final PlaylistItem getCurrentItem() {
        // When a list is set, the index must already point into it. At -1, get throws
        // IndexOutOfBoundsException, so call next() or setIndex first.
        if (hasItems()) return this.playlist.get(this.index);
        else return this;
    }
    public final boolean hasItems() {
        return this.playlist != null && this.playlist.size() > 0;
    }
    public final boolean hasNext() {
        // With 3 entries, the index values -1, 0 and 1 report true, and 2 reports false.
        return this.playlist != null && this.index < this.playlist.size()-1;
    }
    public final PlaylistItem next() {
        // The index is incremented before the read. At the end of the list, null is returned and
        // the index does not move.
        return hasNext() ? this.playlist.get(++this.index) : null;
    }
    public final void setPlaylist(ArrayList<PlaylistItem> playlist) {
        this.playlist = playlist;
    }

    public final String getMediaLocation() {
        // DRM media
        if(drmProvider == null){
            // The provider is created once and then cached. If creation returns null, each later
            // call tries again.
            drmProvider = CapabilityChecker.createProvider(this.drmType);
        }

        if(drmProvider != null){
            return drmProvider.createMediLocation(this.elapsedDuration);
        }

        Log.e(TAG, "Failed to get DRM provider object.");
        // The empty string signals that no provider exists for this DRM type.
        return "";
    }

    public final boolean isMixedMimeTypeSupported() {
        return this.mixedMimeTypeSupported;
    }

    public final void setMixedMimeTypeSupported(boolean mixedMimeType) {
        this.mixedMimeTypeSupported = mixedMimeType;
    }

    /**
     * Returns the position of the first entry whose mixed-MIME-type flag is false. For flags
     * [true, true, false] this gives 2. If no entry matches, it returns 0, the same as a match at
     * the first entry. setPlaylist must have been called with a non-null list, or the loop throws.
     */
    public final int firstUnplayedIndex() {
        int index = 0;
        for (int count = 0; count < this.playlist.size(); count++) {
            if (!this.playlist.get(count).isMixedMimeTypeSupported()) {
                index = count;
                break;
            }
        }
        return index;
    }

    public final int getLogImpression() {
        return logImpression;
    }

    public final void setLogImpression(int logImpression) {
        this.logImpression = logImpression;
    }

    public final String getElapsedDuration() {
        return this.elapsedDuration;
    }

    public final String getZonePath() {
        return this.zonePath;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getDrmType() {
        return this.drmType;
    }

    /**
     * The location is released through the provider, so call this before releaseDrmProvider. Once
     * the provider is cleared, this method does nothing.
     */
    public final void releaseDrmLocation() {
        if(drmProvider != null) {
            drmProvider.destroyMediaLocation(this.elapsedDuration);
        }
    }

    public final void releaseDrmProvider() {
        if(drmProvider != null) {
            // Clearing the field after closing means a later getMediaLocation builds a new
            // provider instead of reusing the closed one.
            drmProvider.close();
            drmProvider = null;
        }
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final void setAdvertisementItem(AdvertisementItem advertisementItem) {
        this.advertisementItem = advertisementItem;
    }

    public final AdvertisementItem getAdvertisementItem() {
        // Never returns null. When none is set, each call returns a new empty item that is not
        // stored, so changes made to it are lost.
        return advertisementItem != null ? advertisementItem : new AdvertisementItem();
    }

    /** Where playback of the item starts, in seconds. */
    private int startPosition;
    /** Where playback of the item was left, in seconds. */
    private int resumePosition;
    /** Seconds after the start before seeking is allowed, as the media manager tells. */
    private int seekDelay;

    public final int getStartPosition() {
        return startPosition;
    }

    public final void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public final int getResumePosition() {
        return resumePosition;
    }

    public final void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public final int getSeekDelay() {
        return seekDelay;
    }

    public final void setSeekDelay(int seekDelay) {
        this.seekDelay = seekDelay;
    }

    /** How the item is to be played back (e.g. from its start again), when the media manager told it. */
    private PlaybackInfo playbackInfo;

    public final boolean hasPlaybackInfo() {
        return playbackInfo != null;
    }

    public final PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }

    public final void setPlaybackInfo(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return TAG + ": MediaItem: " + this.zonePath + ", " + "CategoryId: " + this.categoryId;
    }

    @Override
    public boolean equals(Object mediaItem) {
        // Only the zone path and category id are compared, ignoring case. The index, DRM type,
        // positions and nested list do not count.
        if (mediaItem instanceof PlaylistItem) {
            PlaylistItem item = (PlaylistItem) mediaItem;
            if (item.zonePath.equalsIgnoreCase(this.zonePath) && item.categoryId.equalsIgnoreCase(this.categoryId)) {
                Log.v(TAG, "media item : " + item.zonePath + " is equal to current media: " + this.zonePath);
                return true;
            }
        }
        return false;
    }
}
