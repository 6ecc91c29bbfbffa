package aero.panasonic.companion.model.favorites;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import java.util.List;

/**
 * Local store of favorited media, used by {@link FavoritesManager}. The items survive app restarts
 * (see {@link FavoritesStoreSharedPreferences}).
 */
public interface FavoritesStore {
    void add(Media media);

    void remove(Media media);

    /** Favorites of one type, in the order they were added. */
    List<Media> getFavorites(FavoritesConfiguration.Type type);

    /** All favorites, whatever their type. */
    List<Media> getFavorites();

    boolean isFavorite(Media media);
}
