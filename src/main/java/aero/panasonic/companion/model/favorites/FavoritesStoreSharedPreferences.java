/*
 * Keeps the user's favorite media as one JSON list in a private SharedPreferences entry, mirrored
 * in an in-memory list. The constructor loads that list once. add and remove change it in memory,
 * then save() rewrites the whole list with apply(). Each Favorite holds a key taken from the media
 * URI and compared ignoring case, plus the rating code, the media type and the media serialized to
 * JSON. Reads filter entries by type and rating, then deserialize the stored JSON back into Media
 * objects.
 */
package aero.panasonic.companion.model.favorites;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class FavoritesStoreSharedPreferences implements FavoritesStore {

    private static final Logger LOG = LoggerFactory.getLogger(FavoritesStoreSharedPreferences.class);
    private static final String FAVORITES_PREFERENCES = "FAVORITES_PREFERENCES";
    private static final String FAVORITES_PREFERENCES_STRING = "FAVORITES_PREFERENCES_STRING";
    private Context context;
    private List<Favorite> favoriteList;
    private FilterManager filterManager;
    private ObjectMapper mapper;

    public FavoritesStoreSharedPreferences(ObjectMapper mapper, FilterManager filterManager, Context context) {
        this.mapper = mapper;
        this.filterManager = filterManager;
        this.context = context;
        this.favoriteList = new ArrayList<>();
        // If the stored JSON fails to parse, the error is logged and the store starts with the
        // empty list created above, because the assignment happens only when readValue succeeds.
        // The next save() then overwrites the unreadable entry.
        try {
            SharedPreferences preferences = context.getSharedPreferences(FAVORITES_PREFERENCES, Context.MODE_PRIVATE);
            String savedFavorites = preferences.getString(FAVORITES_PREFERENCES_STRING, null);
            if(savedFavorites != null) {
                favoriteList = mapper.readValue(savedFavorites, new TypeReference<List<Favorite>>(){});
            }
        }catch (IOException ioException) {
            LOG.error("Error loading favorites from shared preferences.");
        }
    }

    @Override
    public void add(Media media) {
        try {
            if (!isFavorite(media)) {
                // The media is serialized before anything is added, so a serialization failure
                // leaves both the list and the preferences untouched.
                Favorite favorite = new Favorite(media, mapper.writeValueAsString(media));
                favoriteList.add(favorite);
                save();
            }else {
                LOG.debug("Already have this item saved as favorite.");
            }
        }catch (JsonProcessingException jsonProcessingException) {
            LOG.error("ERROR: An error occurred when attempting to parse new favorite for saving.");
        }
    }

    /**
     * Writes the entire list on every change, so the cost grows with the number of favorites.
     * apply() returns before the data reaches disk.
     */
    private void save() {
        try {
            String favoritesJson = mapper.writeValueAsString(favoriteList);
            SharedPreferences.Editor editor = context.getSharedPreferences(FAVORITES_PREFERENCES, Context.MODE_PRIVATE).edit();
            editor.putString(FAVORITES_PREFERENCES_STRING, favoritesJson);
            editor.apply();
        } catch (JsonProcessingException e) {
            LOG.error("ERROR: An error occurred when trying to add favorites to disk.", e);
        }catch (OutOfMemoryError outOfMemoryError) {
            // Too large to serialize: drop the newest favorite and try again
            favoriteList.remove(favoriteList.size() - 1);
            // The retry is recursive, so each OutOfMemoryError drops one more favorite from the
            // end. The dropped entries are lost from memory as well as from disk.
            save();
        }
    }

    @Override
    public void remove(Media media) {
        // Removes every entry whose key matches the media URI ignoring case, not just the first.
        // It saves even when nothing matched.
        Iterator iterator = favoriteList.iterator();

        while(iterator.hasNext()) {
            Favorite f = (Favorite)iterator.next();
            if(f.getKey().equalsIgnoreCase(media.getMediaUri())) {
                iterator.remove();
            }
        }
        save();
    }

    @Override
    public List<Media> getFavorites(FavoritesConfiguration.Type type) {
        List<Media> favorites = new ArrayList<>();
        for (Favorite f : favoriteList) {
            // Entries of another type, entries whose stored rating the filter manager rejects,
            // and entries whose data no longer reads as that type, are left out.
            if (f.getType() == type && !filterManager.shouldFilter(f.getRatingCode())) {
                try {
                    favorites.add(mapper.readValue(f.getData(), type.clazz));
                } catch (IOException e) {
                    // A failed read only prints the stack trace and skips that one entry.
                    e.printStackTrace();
                }
            }
        }
        return favorites;
    }

    @Override
    public List<Media> getFavorites() {
        List<Media> favorites = new ArrayList<>();
        // Results come grouped by type in the enum's declaration order. An entry whose type stayed
        // null matches no value and is never returned.
        for(FavoritesConfiguration.Type t : FavoritesConfiguration.Type.values()) {
            favorites.addAll(getFavorites(t));
        }
        return favorites;
    }

    @Override
    public boolean isFavorite(Media media) {
        // Uses the same case-insensitive key match as remove, so "ABC" and "abc" count as one
        // favorite.
        for(Favorite f : favoriteList) {
            if(f.getKey().equalsIgnoreCase(media.getMediaUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Jackson reads and writes this class through its getters and setters, so the media JSON
     * appears under the property name data. readValue relies on the no-argument constructor.
     */
    public static class Favorite {
        private String key;
        private int ratingCode;
        private FavoritesConfiguration.Type type;
        private String mediaObjectString;

        public Favorite() {}

        public Favorite(Media media, String favData) {
            this.key = media.getMediaUri();
            this.ratingCode = media.getRatingCode();
            this.mediaObjectString = favData;
            // Picks the first type whose class equals the media's exact runtime class. A subclass
            // matches nothing and leaves type null.
            for(FavoritesConfiguration.Type t : FavoritesConfiguration.Type.values()) {
                if(t.clazz.equals(media.getClass())) {
                    this.type = t;
                    break;
                }
            }
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getRatingCode() {
            return ratingCode;
        }

        public FavoritesConfiguration.Type getType() {
            return type;
        }

        public void setType(FavoritesConfiguration.Type type) {
            this.type = type;
        }

        public String getData() {
            return mediaObjectString;
        }

        public void setData(String data) {
            this.mediaObjectString = data;
        }

        /**
         * Example: a rating code of 5 against a non-empty maximum filter with code 3 gives 5 > 3,
         * so the result is true. An empty filter never filters.
         */
        public boolean shouldFilter(FilterOption maxFilter) {
            return !maxFilter.isEmpty() && this.ratingCode > maxFilter.getCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            return o == this || ((Favorite) o).getKey().equalsIgnoreCase(key);
        }
    }
}
