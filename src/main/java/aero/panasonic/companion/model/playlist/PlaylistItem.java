/*
 * Builds a display row for one playlist entry by visiting a Media. The Movie, TVEpisode and
 * MusicSong overloads fill in title, subtitle, type, rating, duration and the media itself, while
 * the other overloads leave every field unset. Subtitles join two parts with DIVIDER; a movie's
 * rating is left out when appConfiguration.hideRating() is true, and an episode's parent title is
 * looked up through mediaDao. Equality compares only media URIs, so items built for the same media
 * count as the same entry.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Magazine;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaBundle;
import aero.panasonic.companion.model.media.MediaVisitor;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVShow;

import android.content.Context;
import android.text.TextUtils;

public class PlaylistItem implements MediaVisitor {

    /**
     * One value per media kind this class fills in; stays null for the other kinds.
     */
    public enum Type {
        MOVIE,
        TV_SHOW,
        MUSIC
    }

    /**
     * Two spaces on each side of a bar, so artist X and duration D give "X  |  D".
     */
    private static final String DIVIDER = "  |  ";

    private final MediaDao mediaDao;
    private final AppConfiguration appConfiguration;
    private final Context context;
    /**
     * Set by a MusicSong visit or by setParentMediaUri; the movie and episode visits leave it
     * unchanged.
     */
    private String parentMediaUri;
    private String title;
    private String subtitle;
    private Type type;
    private int ratingCode;
    private String ratingDescription;
    private int durationInSeconds;
    /**
     * Null until a Movie, TVEpisode or MusicSong is visited; equals and AudioPlaylistManager both
     * read it.
     */
    private Media media;


    public PlaylistItem(MediaDao mediaDao, AppConfiguration appConfiguration, Context context) {
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.context = context;
    }

    public Media getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Type getType() {
        return type;
    }

    public int getRatingCode() {
        return ratingCode;
    }

    public String getRatingDescription() {
        return ratingDescription;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    /**
     * Bundles leave the item empty, as do the other overloads with empty bodies.
     */
    @Override
    public void visit(MediaBundle mediaBundle) {

    }

    @Override
    public void visit(Movie media) {
        this.media = media;
        title = media.getTitle();
        // hideRating drops the rating part entirely, leaving only the playlist duration.
        if (appConfiguration.hideRating()) {
            subtitle = media.getPlaylistDuration();
        } else {
            subtitle = media.getRatingDescription() + DIVIDER + media.getPlaylistDuration();
        }
        type = Type.MOVIE;
        ratingCode = media.getRatingCode();
        ratingDescription = media.getRatingDescription();
        durationInSeconds = media.getDurationInSeconds();
    }

    public String getParentMediaUri() {
        return parentMediaUri;
    }

    public void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }

    @Override
    public void visit(Game media) {

    }

    @Override
    public void visit(TVSeason media) {

    }

    @Override
    public void visit(TVEpisode media) {
        this.media = media;
        title = media.getTitle();

        // Without a parent URI the subtitle is just the duration; with one, the parent's title is
        // fetched from mediaDao.
        if(TextUtils.isEmpty(media.getParentMediaUri())){
            subtitle =media.getPlaylistDuration();
        }else {

            // Synchronous DAO lookup on whatever thread runs the visit.
            Media parent = mediaDao.getMediaDetail(media.getParentMediaUri());
            if (parent != null) {
                subtitle = parent.getTitle() + DIVIDER + media.getPlaylistDuration();
            } else {
                // A parent URI that resolves to nothing gives an empty subtitle, not just the
                // duration.
                subtitle = "";
            }
        }
        type = Type.TV_SHOW;
        ratingCode = media.getRatingCode();
        ratingDescription = media.getRatingDescription();
        durationInSeconds = media.getDurationInSeconds();
    }

    @Override
    public void visit(RadioCategory media) {

    }

    @Override
    public void visit(LiveTVChannel media) {

    }

    @Override
    public void visit(MusicAlbum media) {

    }

    @Override
    public void visit(LiveTVShow media) {

    }

    @Override
    public void visit(MusicSong media) {
        this.media = media;
        title = media.getTitle();
        // Songs use getDuration rather than getPlaylistDuration and always show the artist; a null
        // artist becomes the text "null" through string concatenation.
        subtitle = media.getArtist() + DIVIDER + media.getDuration();
        type = Type.MUSIC;
        ratingCode = media.getRatingCode();
        ratingDescription = media.getRatingDescription();
        durationInSeconds = media.getDurationInSeconds();
        // Only the song visit copies parentMediaUri from the media.
        parentMediaUri = media.getParentMediaUri();
    }

    @Override
    public void visit(Magazine media) {

    }

    @Override
    public void visit(Audiobook media) {

    }

    /**
     * TextUtils.equals treats two null URIs as equal; both items must have been visited first.
     * AudioPlaylistManager.getIndex depends on this through indexOf.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlaylistItem) {
            PlaylistItem object = (PlaylistItem) obj;
            return TextUtils.equals(media.getMediaUri(), object.getMedia().getMediaUri());
        }
        return false;
    }
}
