package aero.panasonic.inflight.services.mediaplayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In all the int fields, -1 means unset. The maps are concurrent, so they can be read and written
 * from several threads. They also reject null keys and values.
 */
class TrackState {

    public Map<String, String> contentIds;
    public Map<String, String> progress;

    public String mediaFileProtection;
    public String mediaInfo;

    public int protectionType = -1;
    public int silentLicenseAcquisitionUrls = -1;
    public int license = -1;
    public int trackInfoArray = -1;
    public int bitrate = -1;
    public int trackName = -1;

    private boolean encrypted = false;
    public TrackState() {
        contentIds = new ConcurrentHashMap<>();
        progress = new ConcurrentHashMap<>();
    }

    /**
     * Clears the existing maps in place rather than replacing them, so anyone holding a map
     * reference sees the cleared contents.
     */
    final public void reset() {
        if (contentIds != null) {
            this.contentIds.clear();
        }
        if (progress != null) {
            this.progress.clear();
        }
         protectionType = -1;
         silentLicenseAcquisitionUrls = -1;
         license = -1;
         trackInfoArray = -1;
         bitrate = -1;
         trackName = -1;
         encrypted = false;
    }

    final public boolean isEncrypted() {
        return encrypted;
    }

    final public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

}
