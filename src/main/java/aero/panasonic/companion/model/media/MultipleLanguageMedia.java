package aero.panasonic.companion.model.media;

import java.util.List;

/**
 * Media that can be played with a choice of subtitles and sound tracks.
 */
public interface MultipleLanguageMedia extends Media {

    List<Subtitle> getSubtitles();

    List<Soundtrack> getSoundtracks();

    /**
     * True when tracks are selected by their ISO code instead of the player code for local
     * playback.
     */
    boolean useIsoForLocalPlayback();
}
