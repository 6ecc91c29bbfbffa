package aero.panasonic.companion.view.config;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.BaseMedia;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.livetv.LiveTVShow;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.stringresolver.StringSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The favorites screen's categories: each has a title and the media types it collects.
 */
public class FavoritesConfiguration {

    /**
     * Each constant pairs a string id with the media class it stands for.
     */
    public enum Type {
        AUDIOBOOK("audiobook", Audiobook.class),
        MOVIE("movie", Movie.class),
        TV_SEASON("tv_season", TVSeason.class),
        TV_EPISODE("tv_episode", TVEpisode.class),
        MUSIC_ALBUM("music_album", MusicAlbum.class),
        RADIO_CATEGORY("radio_category", RadioCategory.class),
        LIVE_TV_SHOW("live_tv_show", LiveTVShow.class),
        GAME("game", Game.class);

        public final Class<? extends BaseMedia> clazz;
        public final String id;

        Type(String id, Class<? extends BaseMedia> clazz) {
            this.id = id;
            this.clazz = clazz;
        }
    }

    /**
     * A titled group of media types. It travels in fragment arguments, so it keeps the string
     * resource of its title rather than a resolved string.
     */
    public static class FavoritesCategory implements Serializable {

        private final int titleRes;
        private final Type[] favoriteTypes;

        public FavoritesCategory(int titleRes, Type[] favoriteTypes) {
            this.titleRes = titleRes;
            this.favoriteTypes = favoriteTypes;
        }

        public StringSource getTitle() {
            return new ResourceStringSource(titleRes);
        }

        public Type[] getFavoriteTypes() {
            return favoriteTypes;
        }

        /**
         * True when the media is of one of the category's types.
         */
        public boolean matchesMediaClass(Media media) {
            if (media == null) {
                return false;
            }
            for (Type type : favoriteTypes) {
                if (type.clazz == media.getClass()) {
                    return true;
                }
            }
            return false;
        }
    }

    private final List<FavoritesCategory> favoriteCategories;

    public FavoritesConfiguration(List<FavoritesCategory> favoriteCategories) {
        this.favoriteCategories = favoriteCategories != null ? favoriteCategories : new ArrayList<FavoritesCategory>();
    }

    public List<FavoritesCategory> getFavoriteCategories() {
        return favoriteCategories;
    }
}
