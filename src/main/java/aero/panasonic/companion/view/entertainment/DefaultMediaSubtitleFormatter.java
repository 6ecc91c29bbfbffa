/*
 * Builds the short subtitle for a media item by choosing fields by its runtime type and passing
 * them to MediaDetailActivity.appendIfValid, which does the joining.
 * formatMediaSubtitleDescription returns the same text as a String.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;

/**
 * Audio shows its artist and duration, video its rating and duration, joined with "  |  ".
 */
public class DefaultMediaSubtitleFormatter implements MediaSubtitleFormatter {

    @Override
    public CharSequence formatMediaSubtitle(Media media) {
        // Checks run in this order and the first matching type wins, which matters only if one
        // listed type extends another.
        if (media instanceof MusicAlbum) {
            return MediaDetailActivity.appendIfValid(((MusicAlbum) media).getArtist(), ((MusicAlbum) media).getDuration());
        } else if (media instanceof MusicSong) {
            return MediaDetailActivity.appendIfValid(((MusicSong) media).getArtist(), ((MusicSong) media).getDuration());
        } else if (media instanceof RadioCategory) {
            // Radio categories pass only the artist, with no duration.
            return MediaDetailActivity.appendIfValid(((RadioCategory) media).getArtist());
        } else if (media instanceof Movie) {
            return MediaDetailActivity.appendIfValid(media.getRatingDescription(), ((Movie) media).getDuration());
        } else if (media instanceof TVEpisode) {
            return MediaDetailActivity.appendIfValid(media.getRatingDescription(), ((TVEpisode) media).getDuration());
        } else if (media instanceof TVSeason) {
            return MediaDetailActivity.appendIfValid(media.getRatingDescription(), ((TVSeason) media).getDuration());
        }
        // Any unlisted media type yields an empty subtitle, and so does null, since instanceof is
        // false for null.
        return "";
    }

    @Override
    public String formatMediaSubtitleDescription(Media media) {
        // toString turns whatever CharSequence was built into plain text, dropping any spans it
        // carried.
        return formatMediaSubtitle(media).toString();
    }
}
