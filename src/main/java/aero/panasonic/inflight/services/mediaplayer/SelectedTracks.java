package aero.panasonic.inflight.services.mediaplayer;

import java.util.Map;

/**
 * The tracks of the current source as PlayerEventListener reads them: the sound track and subtitle
 * maps (language code to track id or language) and the selected group indices and languages. -1 is
 * no selection.
 */
class SelectedTracks {
    public int videoIndex = -1;
    public int audioIndex = -1;
    public int subtitleIndex = -1;
    public String audioLanguage;
    public String subtitleLanguage;
    public Map<String, String> soundtrackMap;
    public Map<String, String> subtitleMap;
    /** True when the selected text track is a closed caption track. */
    private boolean closedCaption;

    public SelectedTracks() {
    }

    public final boolean isClosedCaption() {
        return closedCaption;
    }

    public final void setClosedCaption(boolean closedCaption) {
        this.closedCaption = closedCaption;
    }
}
