/*
 * Holds the current and previous video, audio and subtitle track indices, the known audio and
 * subtitle tracks as string maps, and a subtitle-disabled flag. -1 marks an index with no value,
 * and reset returns every field except the two code strings to its initial state.
 */
package aero.panasonic.inflight.services.mediaplayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class TrackState {

    public Map<String, String> audioTracks;
    public Map<String, String> subtitleTracks;

    public String audioCode;
    public String subtitleCode;

    public int videoIndex = -1;
    public int prevVideoIndex = -1;
    public int audioIndex = -1;
    public int prevAudioIndex = -1;
    public int subtitleIndex = -1;
    public int prevSubtitleIndex = -1;

    private boolean subtitleDisabled = false;
    public TrackState() {
        // ConcurrentHashMap allows access from several threads but rejects null keys and values.
        audioTracks = new ConcurrentHashMap<>();
        subtitleTracks = new ConcurrentHashMap<>();
    }

    final public void reset() {
        // The maps are cleared in place rather than replaced, so any holder of the same map sees
        // it empty. The null checks cover the public fields having been set to null.
        if (audioTracks != null) {
            this.audioTracks.clear();
        }
        if (subtitleTracks != null) {
            this.subtitleTracks.clear();
        }
         videoIndex = -1;
         prevVideoIndex = -1;
         audioIndex = -1;
         prevAudioIndex = -1;
         subtitleIndex = -1;
         prevSubtitleIndex = -1;
         subtitleDisabled = false;
    }

    final public boolean isSubtitleDisabled() {
        return subtitleDisabled;
    }

    final public void setSubtitleDisabled(boolean subtitleDisabled) {
        this.subtitleDisabled = subtitleDisabled;
    }

}
