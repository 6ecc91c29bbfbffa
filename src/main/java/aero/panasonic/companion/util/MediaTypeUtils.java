/*
 * Sorts Media objects into audio or video by their concrete type. A type that appears in neither
 * list makes both checks return false, and null does too.
 */
package aero.panasonic.companion.util;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;

/**
 * Sorts media into audio and video.
 */
public final class MediaTypeUtils {

    private MediaTypeUtils() {
    }

    public static boolean isAudio(Media media) {
        // RadioCategory counts as audio alongside albums, songs and audiobooks.
        return media instanceof MusicAlbum || media instanceof MusicSong || media instanceof Audiobook
                || media instanceof RadioCategory;
    }

    public static boolean isVideo(Media media) {
        // TVSeason counts as video here but is left out of isSingleVideo.
        return media instanceof Movie || media instanceof TVSeason || media instanceof TVEpisode;
    }

    /**
     * A video that plays by itself, not a season of episodes.
     */
    public static boolean isSingleVideo(Media media) {
        // Subtypes pass as well, because instanceof also matches subclasses.
        return media instanceof Movie || media instanceof TVEpisode;
    }
}
