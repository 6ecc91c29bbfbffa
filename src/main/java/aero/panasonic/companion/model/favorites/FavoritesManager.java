/*
 * Keeps the user's favorited media and audio playlist in step with a paired seat-back, holding
 * non-song favorites in a local favorites store and songs in the audio playlist manager. Local
 * saves and removals write the store first, then, when paired, push a one-item list to the seat
 * through a cached favorites-transfer handle, then notify change listeners. The seat can also add
 * or remove items on its own, through a request listener bound each time the pair state updates,
 * and a full sync pulls the seat's list, adds what is missing locally, then pushes local items
 * back. Database lookups run on the background executor, and results, most store writes and
 * callbacks are posted back through the UI executor.
 */
package aero.panasonic.companion.model.favorites;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal;
import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.BaseMedia;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVShow;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistItem;
import aero.panasonic.companion.model.seatback.messages.incoming.AddFavoritesMessage;
import aero.panasonic.companion.util.MediaTypeUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.inflight.services.seatpairing.Error;
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1;
import aero.panasonic.inflight.services.user.favorites.FavoriteItem;
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class saves favorited media items both locally (using {@link FavoritesStore}) and to the seat-back (if there's a pairing).
 * It also updates local favorites based on the ones on the seat-back.
 */
@Deprecated
public class FavoritesManager {
    private static final Logger LOG = LoggerFactory.getLogger(FavoritesManager.class);

    /**
     * Fallback tags written on items sent to the seat when the media has no content subtype; the
     * audio and video tags also name which list a sync asks the seat for.
     */
    private static final String TAG_AUDIO = "audio";
    private static final String TAG_GAME = "game";
    private static final String TAG_VIDEO = "video";
    /**
     * Domain use cases used only for seat-initiated adds and removes of albums and non-audio
     * media; each call is subscribed with no handlers, so its outcome is not observed here.
     */
    private AddFavoritesLocal addFavorites;
    private DeleteFavoritesLocal deleteFavorites;

    /**
     * Receives the result of getFavorites, either at once on the calling thread or later through
     * the UI executor, depending on the TV-episode configuration.
     */
    public interface FavoritesRequestCallback {
        void onFavoritesReceived(List<Media> favorites);
    }

    /**
     * Receives the answer of requestFavorited, which may arrive synchronously or after a
     * background lookup of a season's episodes.
     */
    public interface IsFavoriteCallback {
        void isFavorite(boolean isFavorite);
    }

    /**
     * Reports the end of a sync pass; for the combined syncAll only the outcome of the non-audio
     * pass reaches the caller.
     */
    public interface SyncCallback {
        void onSuccess();
        void onError();
    }

    /**
     * Called with no arguments after any change to local favorites or the playlist made through
     * this class, so listeners must re-read what they need.
     */
    public interface ChangeListener {
        void onChange();
    }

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
     * True only for a TV season when episodes are favorited inline and seasons themselves are not
     * favoritable; save and remove then act on the season's episodes instead of the season, e.g. a
     * season with three episodes becomes three episode favorites.
     */
    public static boolean shouldSaveChildEpisodes(Media media, AppConfiguration appConfiguration) {
        return media instanceof TVSeason
                && appConfiguration.favoriteTVEpisodeInline()
                && !appConfiguration.favoriteTVSeason();
    }

    private final Context context;
    private final PairingManager pairingManager;
    private final FavoritesConfiguration favoritesConfiguration;
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;
    private final MediaDao mediaDao;
    private final AudioPlaylistManager audioPlaylistManager;
    private final FavoritesStore favoritesStore;
    private final AppConfiguration appConfiguration;


    /**
     * Kept in a hash set, so registering the same listener twice still yields one call per change.
     */
    private final Set<ChangeListener> listeners = new HashSet<>();
    /**
     * Cleared when the last change listener unregisters.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Cached seat transfer handle: set on pairing, set to null on unpairing, and fetched lazily
     * from the current pairing by the push and sync methods when it is null.
     */
    private FavoritesTransferV1 favoritesTransferV1;

    public FavoritesManager(Context context,
                            PairingManager pairingManager,
                            FavoritesConfiguration favoritesConfiguration,
                            Executor executor,
                            UiExecutor uiExecutor,
                            MediaDao mediaDao,
                            AudioPlaylistManager audioPlaylistManager,
                            FavoritesStore favoritesStore,
                            AppConfiguration appConfiguration,
                            AddFavoritesLocal addFavorites,
                            DeleteFavoritesLocal deleteFavorites) {
        this.context = context;
        this.pairingManager = pairingManager;
        this.favoritesConfiguration = favoritesConfiguration;
        backgroundExecutor = executor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.audioPlaylistManager = audioPlaylistManager;
        this.favoritesStore = favoritesStore;
        this.appConfiguration = appConfiguration;
        this.addFavorites = addFavorites;
        this.deleteFavorites = deleteFavorites;


        // Runs on every pair-state update, so the seat request listener is re-bound to the handle
        // of each new pairing.
        pairingManager.registerListener(new PairStateManager.OnStateUpdatedListener() {
            @Override
            public void onStateUpdated() {
                if (pairingManager.isPaired()) {
                    favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
                    // Handles add and remove requests the seat sends on its own, outside a sync.
                    favoritesTransferV1.setFavoritesTransferRequestFromSeatListener(new FavoritesTransferV1.FavoritesTransferRequestFromSeatListener() {
                        @Override
                        public void onFavoritesTransferRequestAddItemReceived(JSONArray data) {
                            // Parses the seat's JSON array into favorite items; each item's URI is
                            // resolved through the media DAO and unknown URIs are skipped.
                            FavoritesListV1 droplet = new FavoritesListV1(context);
                            droplet.fromSerializedData(data);
                            for (FavoriteItem favoriteItem : droplet.getItems()) {
                                Media mediaDetail = mediaDao.getMediaDetail(favoriteItem.getMediaUri());

                                if (mediaDetail != null) {
                                    // Audio is split by kind: a song not yet in the playlist is
                                    // appended to it, an album goes through the add use case, and
                                    // any other audio media, or a song already present, is
                                    // ignored.
                                    if (MediaTypeUtils.isAudio(mediaDetail)) {
                                        if (mediaDetail instanceof MusicSong && !audioPlaylistManager.contains(mediaDetail)) {
                                            audioPlaylistManager.addToPlaylist((MusicSong) mediaDetail, new AudioPlaylistManager.PlaylistAddCallback() {
                                                @Override
                                                public void onAdded() {
                                                }
                                            }, false);
                                            // The listener notification is posted through the UI
                                            // executor so listeners run there rather than on the
                                            // thread delivering the seat request.
                                            uiExecutor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    notifyChange();
                                                }
                                            });
                                        } else if (mediaDetail instanceof MusicAlbum) {
                                            List<Media> songs = new ArrayList<>();
                                            songs.add(mediaDetail);
                                            addFavorites.invoke(songs).subscribe();
                                        }
                                    } else {
                                        // Every non-audio item, of any media kind, is added
                                        // through the add use case.
                                        List<Media> songs = new ArrayList<>();
                                        songs.add(mediaDetail);
                                        addFavorites.invoke(songs).subscribe();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFavoritesTransferRequestRemoveItemReceived(JSONArray data) {
                            // Seat removals are applied only when the configuration enables
                            // removing favorites; otherwise the request is dropped.
                            if (appConfiguration.isRemoveFavoriteEnabled()) {
                                FavoritesListV1 droplet = new FavoritesListV1(context);
                                droplet.fromSerializedData(data);
                                List<Media> audioToRemove = new ArrayList<>();
                                for (FavoriteItem favoriteItem : droplet.getItems()) {
                                    Media mediaDetail = mediaDao.getMediaDetail(favoriteItem.getMediaUri());

                                    if (mediaDetail != null) {
                                        if (MediaTypeUtils.isAudio(mediaDetail)) {
                                            if (mediaDetail instanceof MusicSong && audioPlaylistManager.contains(mediaDetail)) {
                                                // With more than one entry in the seat's array,
                                                // songs are collected and removed from the playlist
                                                // in one batch after the loop; with a single entry
                                                // the song is removed at once and listeners are
                                                // notified.
                                                if(data.length() > 1) {
                                                    audioToRemove.add(mediaDetail);
                                                } else {
                                                    audioPlaylistManager.removeFromPlaylist((MusicSong) mediaDetail);
                                                    uiExecutor.execute(new Runnable() {
                                                        @Override public void run() {
                                                            notifyChange();
                                                        }
                                                    });
                                                }
                                            } else if (mediaDetail instanceof MusicAlbum) {
                                                List<Media> songs = new ArrayList<>();
                                                songs.add(mediaDetail);
                                                deleteFavorites.invoke(songs).subscribe();
                                            }
                                        } else {
                                            List<Media> songs = new ArrayList<>();
                                            songs.add(mediaDetail);
                                            deleteFavorites.invoke(songs).subscribe();
                                        }
                                    }
                                }
                                // Batch removal of the songs collected above, done once for the
                                // whole request.
                                if(data.length() > 1 && !audioToRemove.isEmpty()) {
                                    audioPlaylistManager.removeFromPlaylist(audioToRemove);
                                }
                            }
                        }

                        // Fetch-all requests from the seat are acknowledged with no action.
                        @Override
                        public void onFavoritesTransferRequestFetchAllReceived(JSONObject extraInfo) {
                        }
                    });
                } else {
                    // Cleared on unpairing so the next push fetches the handle from the new
                    // pairing.
                    favoritesTransferV1 = null;
                }
            }
        });
    }

    /**
     * Calls every registered listener on the current thread; callers that may be off the UI thread
     * post this through the UI executor.
     */
    private void notifyChange() {
        for (ChangeListener listener : listeners) {
            listener.onChange();
        }
    }

    public void registerListener(ChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Dropping the last listener also clears the composite disposable.
     */
    public void unregisterListener(ChangeListener listener) {
        listeners.remove(listener);

        if (listeners.size() == 0) {
            disposable.clear();
        }
    }

    /**
     * For an inline-episode season, episodes are loaded on the background executor and each one
     * not yet favorited is saved on the UI executor, then listeners are notified once more; e.g.
     * three episodes with one already favorited gives two saves, each notifying, plus the final
     * notification.
     */
    public void save(final Media media) {
        if (shouldSaveChildEpisodes(media, appConfiguration)) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<Media> children = mediaDao.getChildMedia(media.getMediaUri());
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for(Media child : children) {
                                if(!favoritesStore.isFavorite(child)) {
                                    save(child);
                                }
                            }
                            notifyChange();
                        }
                    });
                }
            });
        } else {
            saveAndNotify(media);
        }
    }

    /**
     * Media whose exact class matches no FavoritesConfiguration type is dropped silently, with no
     * store write and no notification.
     */
    private void saveAndNotify(final Media media) {
        final FavoritesConfiguration.Type type = getType(media.getClass());
        if (type == null) {
            return;
        }

        // In inline-episode mode the parent season is looked up on the background executor and
        // attached to the episode before storing, so getTVEpisodeFavorites can later group the
        // episode under its season; the store write is then posted to the UI executor.
        if (media instanceof TVEpisode &&
                appConfiguration.favoriteTVEpisodeInline() &&
                !appConfiguration.favoriteTVSeason()) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final TVEpisode episodeToFavorite = ((TVEpisode) media);
                    if (episodeToFavorite.getParentMediaUri() != null) {
                        Media parentSeason = mediaDao.getMediaDetail(episodeToFavorite.getParentMediaUri());
                        if (parentSeason != null && parentSeason instanceof TVSeason) {
                            episodeToFavorite.setParentSeason((TVSeason) parentSeason);
                        }
                    }
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            addToStoresAndNotify(episodeToFavorite, type);
                        }
                    });
                }
            });
        } else {
            addToStoresAndNotify(media, type);
        }
    }

    /**
     * Order matters: the local store is written before the seat push and before listeners hear of
     * the change, so a listener reading the store sees the new item.
     */
    private void addToStoresAndNotify(Media media, FavoritesConfiguration.Type type) {
        addLocal(media, type);
        if (pairingManager.isPaired()) {
            toggleFavoriteOnSeatback(media, true);
        }
        notifyChange();
    }

    /**
     * Skips media the store already reports as favorite, then saves each remaining item one by
     * one, so each save notifies listeners on its own.
     */
    public void save(List<Media> mediaList) {
        for(Media media : mediaList) {
            if(!favoritesStore.isFavorite(media)) {
                save(media);
            }
        }
    }

    private void addLocal(Media media, FavoritesConfiguration.Type type) {
        favoritesStore.add(media);
    }

    /**
     * Get the favorites lists and remove an item on the lists
     *
     * @param media the favorited that must be removed from the lists
     */
    public void remove(final Media media) {
        // For an inline-episode season only the episodes currently favorited are removed, each
        // through this method, so each removal notifies; this branch sends no extra notification
        // of its own.
        if (shouldSaveChildEpisodes(media, appConfiguration)) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<Media> children = mediaDao.getChildMedia(media.getMediaUri());
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (Media child : children) {
                                if (favoritesStore.isFavorite(child)) {
                                    remove(child);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            // Types are resolved by exact class as in saving; an unmatched class leaves the store
            // and the seat untouched.
            final FavoritesConfiguration.Type type = getType(media.getClass());

            if (type != null) {
                removeLocal(media);
                if (pairingManager.isPaired()) {
                    toggleFavoriteOnSeatback(media, false);
                }
            }

            // Listeners are notified even when the media type matched nothing and no removal
            // happened.
            notifyChange();
        }
    }

    private void removeLocal(Media media) {
        favoritesStore.remove(media);
    }

    /**
     * Get the favorites list for the given type and pass it to the callback
     */
    public void getFavorites(FavoritesConfiguration.Type type, final FavoritesRequestCallback callback) {
        // In inline-episode mode the store is read on the calling thread, episodes are grouped
        // under their seasons on the background executor and the callback runs through the UI
        // executor; otherwise the raw list is returned synchronously.
        if (appConfiguration.favoriteTVEpisodeInline() && !appConfiguration.favoriteTVSeason()) {
            final List<Media> favoritesForType = favoritesStore.getFavorites(type);
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<Media> favorites = getTVEpisodeFavorites(favoritesForType);
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFavoritesReceived(favorites);
                        }
                    });
                }
            });
        } else {
            callback.onFavoritesReceived(favoritesStore.getFavorites(type));
        }
    }

    /**
     * Same as the single-type variant, with the favorites of all given types joined in the order
     * the types are listed before any grouping.
     */
    public void getFavorites(FavoritesConfiguration.Type[] types, final FavoritesRequestCallback callback) {
        if (appConfiguration.favoriteTVEpisodeInline() && !appConfiguration.favoriteTVSeason()) {
            final List<Media> favoritesForTypes = new ArrayList<>();
            for(FavoritesConfiguration.Type type : types) {
                favoritesForTypes.addAll(favoritesStore.getFavorites(type));
            }
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<Media> favorites = getTVEpisodeFavorites(favoritesForTypes);
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFavoritesReceived(favorites);
                        }
                    });
                }
            });
        } else {
            final List<Media> favorites = new ArrayList<>();
            for(FavoritesConfiguration.Type type : types) {
                favorites.addAll(favoritesStore.getFavorites(type));
            }
            callback.onFavoritesReceived(favorites);
        }
    }

    /**
     * Collapses episodes into their parent season, adding each season once, keeps episodes with no
     * parent season, and keeps other media in place; e.g. episode one of season A, a movie,
     * episode two of season A and an episode with no season give season A, the movie, that lone
     * episode.
     */
    private List<Media> getTVEpisodeFavorites(List<Media> allFavorites) {
        List<Media> favorites = new ArrayList<>();
        for (Media media: allFavorites) {
            if (media instanceof TVEpisode) {
                TVEpisode favoritedEpisode = (TVEpisode) media;
                TVSeason parentSeason = favoritedEpisode.getParentSeason();
                if (parentSeason == null) {
                    favorites.add(favoritedEpisode);
                } else {
                    // Duplicate seasons are detected with List.contains, so they rely on the
                    // season's equals method.
                    if (!favorites.contains(parentSeason)) {
                        favorites.add(parentSeason);
                    }
                }
            } else {
                favorites.add(media);
            }
        }
        return favorites;
    }

    /**
     * Returns the store's full list of non-song favorites with no TV-episode grouping.
     */
    public List<Media> getFavorites() {
        return favoritesStore.getFavorites();
    }

    /**
     * An inline-episode season counts as favorite only when the store holds all its episodes; an
     * empty episode list yields true because containsAll of an empty list is true.
     */
    public void requestFavorited(final Media media, final IsFavoriteCallback callback) {
        if (media instanceof TVSeason &&
                appConfiguration.favoriteTVEpisodeInline() &&
                !appConfiguration.favoriteTVSeason()) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<Media> episodes = mediaDao.getChildMedia(media.getMediaUri());
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.isFavorite(favoritesStore.getFavorites().containsAll(episodes));
                        }
                    });
                }
            });
        } else {
            callback.isFavorite(favoritesStore.isFavorite(media));
        }
    }

    /**
     * Matches on exact class equality, so a subclass of a configured media class finds no type and
     * yields null.
     */
    private FavoritesConfiguration.Type getType(Class<? extends Media> clazz) {
        for (FavoritesConfiguration.Type type : FavoritesConfiguration.Type.values()) {
            if (type.clazz.equals(clazz)) {
                return type;
            }
        }

        return null;
    }

    /**
     * Selects which list a sync pass pulls from and pushes to the seat: songs in the playlist, or
     * configured favorite types.
     */
    public enum SyncType {
        AUDIO,
        NON_AUDIO
    }

    /**
     * Answers whether favorites exist on the seat or locally.
     */
    public interface CheckFavoritesCallback {
        void onFavoritesCheck(boolean hasData);
    }

    public void syncNonAudioFavorites(final SyncCallback callback) {
        syncAll(SyncType.NON_AUDIO, callback);
    }

    public void syncAudioPlaylist(final SyncCallback callback) {
        syncAll(SyncType.AUDIO, callback);
    }

    /**
     * Runs the audio pass first, then the non-audio pass whether audio succeeded or failed; only
     * the non-audio outcome is reported to the caller.
     */
    public void syncAll(final SyncCallback callback) {
        syncAll(SyncType.AUDIO, new SyncCallback() {
            @Override
            public void onSuccess() {
                syncAll(SyncType.NON_AUDIO, callback);
            }

            @Override
            public void onError() {
                syncAll(SyncType.NON_AUDIO, callback);
            }
        });
    }

    /**
     * Synchronize data with the seatback and update the data on local based on the seatback
     */
    private void syncAll(final SyncType syncType, final SyncCallback callback) {
        // The whole pass starts on the background executor; the seat request and its response
        // handling follow from there.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject extraInfo = new JSONObject();

                try {
                    // The tag tells the seat which list to send and is reused as extra info on the
                    // push back to the seat.
                    extraInfo.put("tag", syncType.equals(SyncType.AUDIO) ? TAG_AUDIO : TAG_VIDEO);
                } catch (JSONException e) {
                    LOG.error("Error adding tag to json");
                    callback.onError();
                    return;
                }

                if (favoritesTransferV1 == null) {
                    favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
                }

                if (favoritesTransferV1 != null) {
                    favoritesTransferV1.requestAllItemsFromSeat(extraInfo, new FavoritesTransferV1.FavoritesTransferListener() {
                        @Override
                        public void onFavoritesTransferSuccess(JSONObject response) {
                            LOG.debug("Items from seat={}", response);
                            try {
                                // the response itself isn't in the format of FavoritesResponseV1 so parse
                                // the data manually rather than using a droplet
                                JSONObject favoritesObject;

                                // The seat may send its list either as a nested JSON object or as
                                // a JSON string holding one; both shapes are parsed into the same
                                // object.
                                Object pullObject = response.get("seat_favorites_list");

                                if (pullObject instanceof JSONObject)
                                {
                                    favoritesObject = ((JSONObject) pullObject);
                                }
                                else
                                {
                                    String jsonString = response.getString("seat_favorites_list");
                                    favoritesObject = new JSONObject(jsonString);
                                }

                                // A missing list or data key throws JSONException, which is caught
                                // below and reported as a sync error.
                                JSONArray data = favoritesObject.getJSONArray("data");
                                FavoritesListV1 seatFavorites = new FavoritesListV1(data);

                                // go through response and save.
                                for (FavoriteItem favoritesChild : seatFavorites.getItems()) {
                                    final Media media = mediaDao.getMediaDetail(favoritesChild.getmMediaUri());
                                    if (media == null) {
                                        continue;
                                    }

                                    // Songs are added to the playlist only in the audio pass; in
                                    // the non-audio pass they are skipped, while other media is
                                    // merged into the store in either pass.
                                    if (media instanceof MusicSong) {
                                        if (!syncType.equals(SyncType.NON_AUDIO) && !audioPlaylistManager.contains(media)) {
                                            audioPlaylistManager.addToPlaylist((MusicSong) media, new AudioPlaylistManager.PlaylistAddCallback() {
                                                @Override
                                                public void onAdded() {
                                                }
                                            }, false);
                                        }
                                    } else {
                                        // The favorite check may answer synchronously or, for an
                                        // inline-episode season, after a background episode
                                        // lookup, so the store add and notification can come later
                                        // than this loop.
                                        requestFavorited(media, new IsFavoriteCallback() {
                                            @Override
                                            public void isFavorite(boolean isFavorite) {
                                                if (!isFavorite) {
                                                    favoritesStore.add(media);
                                                    notifyChange();
                                                }
                                            }
                                        });
                                    }
                                }
                                // Builds the list to push back from local data after the seat's
                                // items have been merged.
                                final FavoritesListV1 localFavorites = getItemsToPush(seatFavorites, syncType);
                                // With sequence reordering, the full local list is loaded to the
                                // seat; without it, only items the seat lacks are added; both
                                // report the outcome to the caller through the UI executor.
                                if (appConfiguration.isSequenceReorderingEnabled()) {
                                    //loadItemsToSeat
                                    favoritesTransferV1.requestLoadItemsToSeat(localFavorites.toSerializedData(),
                                            extraInfo,
                                            createFavoritesTransferListener(callback::onSuccess, callback::onError));
                                } else {
                                    //addItemsToSeat
                                    favoritesTransferV1.requestAddItemsToSeat(localFavorites.toSerializedData(),
                                            extraInfo,
                                            createFavoritesTransferListener(callback::onSuccess, callback::onError));
                                }
                                // Listeners are notified once the push has been requested, before
                                // its result arrives.
                                notifyChange();
                            } catch (JSONException e) {
                                LOG.error("Error pushing during full pacm_sync", e);
                                callback.onError();
                            }
                        }

                        @Override
                        public void onFavoritesTransferError(Error error) {
                            // A null error is logged without a name; either way the caller's
                            // onError is invoked directly.
                            if (error != null) {
                                LOG.error("Error pulling items from seat={}", error.name());
                            } else {
                                LOG.error("Error pulling items from seat");
                            }
                            callback.onError();
                        }
                    });
                }
            }
        });
    }

    /**
     * Logs the transfer outcome and posts the matching action through the UI executor, so sync
     * callbacks run there.
     */
    public FavoritesTransferV1.FavoritesTransferListener createFavoritesTransferListener(Runnable onSuccessAction, Runnable onErrorAction) {
        return new FavoritesTransferV1.FavoritesTransferListener() {
            @Override
            public void onFavoritesTransferError(Error error) {
                LOG.error("Error pushing during full pacm_sync={}", error.name());
                uiExecutor.execute(onErrorAction);
            }

            @Override
            public void onFavoritesTransferSuccess(JSONObject response) {
                LOG.debug("Successfully pacm_synced!");
                uiExecutor.execute(onSuccessAction);
            }
        };
    }

    /**
     * Sends a single-item list with no extra info; the tag is audio, game or video by media kind
     * unless the media's content subtype overrides it, and the result is only logged.
     */
    private void toggleFavoriteOnSeatback(Media media, boolean added) {
        if (favoritesTransferV1 == null) {
            favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
        }

        if (favoritesTransferV1 != null) {
            FavoritesListV1 droplet = new FavoritesListV1(context);

            droplet.add(
                    getFavoriteItem(media,
                            MediaTypeUtils.isAudio(media)
                                ? TAG_AUDIO
                                : media instanceof Game
                                    ? TAG_GAME
                                    : TAG_VIDEO));
            if (added) {
                favoritesTransferV1.requestAddItemsToSeat(droplet.toSerializedData(), null, new FavoritesTransferV1.FavoritesTransferListener() {

                    @Override
                    public void onFavoritesTransferSuccess(JSONObject response) {
                        LOG.debug("Sending a favorite to tthe seat was a success");
                    }

                    @Override
                    public void onFavoritesTransferError(Error error) {
                        LOG.error("Error sending a favorite to seat. Error={}", error.getErrorMessage());
                    }
                });
            } else {
                favoritesTransferV1.requestRemoveItemsFromSeat(droplet.toSerializedData(), null, new FavoritesTransferV1.FavoritesTransferListener() {
                    @Override
                    public void onFavoritesTransferSuccess(JSONObject response) {
                        LOG.debug("Removing a favorite was a success");
                    }

                    @Override
                    public void onFavoritesTransferError(Error error) {
                        LOG.error("Error removing a favorite from seat. Error={}", error.getErrorMessage());
                    }
                });
            }
        }
    }

    /**
     * Get the favorites (audio, video) from the seat-back to see if there's favorites or not
     *
     */
    public void checkAudioAndVideoFavorites(final CheckFavoritesCallback checkFavoritesCallback) {
        // Checks for an active pairing before asking it for a transfer handle.
        if (favoritesTransferV1 == null && pairingManager.getPairing() != null) {
            favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
        }

        // With no seat available, the answer comes from local favorites and the playlist alone.
        if (favoritesTransferV1 == null) {
            checkFavoritesCallback.onFavoritesCheck(hasLocalAudioVideoFavorites());
            return;
        }

        // Requests the whole seat list with no tag, so the seat decides which items to return.
        favoritesTransferV1.requestAllItemsFromSeat(null, new FavoritesTransferV1.FavoritesTransferListener() {
            @Override
            public void onFavoritesTransferSuccess(JSONObject response) {
                try {
                    JSONArray data;
                    // the response itself isn't in the format of FavoritesResponseV1 so parse
                    // the data manually rather than using a droplet
                    JSONObject favoritesObject;

                    Object pullObject = response.get("seat_favorites_list");

                    if (pullObject instanceof JSONObject)
                    {
                        favoritesObject = ((JSONObject) pullObject);
                    }
                    else
                    {
                        String jsonString = response.getString("seat_favorites_list");
                        favoritesObject = new JSONObject(jsonString);
                    }

                    data = favoritesObject.getJSONArray("data");
                    // True when the seat list has any entry or anything is held locally; e.g. an
                    // empty seat list with two playlist tracks still gives true.
                    boolean hasFavorites = data.length() > 0 || hasLocalAudioVideoFavorites();
                    checkFavoritesCallback.onFavoritesCheck(hasFavorites);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed seat response falls back to the local-only answer instead of
                    // failing.
                    checkFavoritesCallback.onFavoritesCheck(hasLocalAudioVideoFavorites());
                }
            }

            @Override
            public void onFavoritesTransferError(Error error) {
                LOG.debug("error={}", error.name());
                checkFavoritesCallback.onFavoritesCheck(hasLocalAudioVideoFavorites());

            }
        });
    }

    /**
     * True when the audio playlist holds at least one track.
     */
    public boolean hasTracksInPlaylist(){
        return audioPlaylistManager.getItemCount() > 0;
    }

    /**
     * Counts both the favorites store and the audio playlist, since songs are kept only in the
     * playlist.
     */
    private boolean hasLocalAudioVideoFavorites() {
        return  favoritesStore.getFavorites().size() > 0 || audioPlaylistManager.getItemCount() > 0;
    }

    /**
     * The flag named isInSeatbackFavorites stays true while the local URI is absent from the seat
     * list; e.g. playlist A, B, C with seat holding B pushes A and C, but with sequence reordering
     * enabled pushes A, B and C.
     */
    private FavoritesListV1 getItemsToPush(FavoritesListV1 seatbackFavorites, SyncType syncType) {
        FavoritesListV1 localItems = new FavoritesListV1(context);
        List<String> filteredMediaUris = new ArrayList<>();
        if (syncType.equals(SyncType.AUDIO)) {
            for (PlaylistItem playlistItem: audioPlaylistManager.getPlaylistItems()) {
                boolean isInSeatbackFavorites = true;
                for (FavoriteItem seatbackFavorite : seatbackFavorites.getItems()) {
                    if (seatbackFavorite.getmMediaUri().equals(playlistItem.getMedia().getMediaUri())) {
                        isInSeatbackFavorites = false;
                        break;
                    }
                }
                if(appConfiguration.isSequenceReorderingEnabled()){
                    filteredMediaUris.add(playlistItem.getMedia().getMediaUri());
                } else {
                    if(isInSeatbackFavorites){
                        filteredMediaUris.add(playlistItem.getMedia().getMediaUri());
                    }
                }
            }

            // Local URIs are resolved again through the media DAO before being turned into items
            // for the seat.
            for(Media media : mediaDao.getMediaDetailList(filteredMediaUris)){
                FavoriteItem item = new FavoriteItem(media.getMediaUri());
                item.setContentType(media.getContentType());
                if(media.getContentSubtype() != null){
                	// The content subtype, when present, takes precedence over the audio tag; no
                	// parent URI is set on these items.
                	item.setTag(media.getContentSubtype());
                }else{
                	item.setTag(TAG_AUDIO);
                }
                localItems.add(item);
            }
        }
        if (syncType.equals(SyncType.NON_AUDIO)) {
            // Walks every configured category and type, so only media of configured favorite types
            // is ever pushed in the non-audio pass.
            for (FavoritesConfiguration.FavoritesCategory favoritesCategory : favoritesConfiguration.getFavoriteCategories()){
                for (FavoritesConfiguration.Type favoritesType : favoritesCategory.getFavoriteTypes()){
                    for(Media media : favoritesStore.getFavorites(favoritesType)){
                        boolean isInSeatbackFavorites = true;
                        for (FavoriteItem seatbackFavorite : seatbackFavorites.getItems()) {
                            if(seatbackFavorite.getmMediaUri().equals(media.getMediaUri())){
                                isInSeatbackFavorites = false;
                                break;
                            }
                        }
                        if(appConfiguration.isSequenceReorderingEnabled()){
                            filteredMediaUris.add(media.getMediaUri());
                        } else {
                            if(isInSeatbackFavorites){
                                filteredMediaUris.add(media.getMediaUri());
                            }
                        }
                    }
                }
            }
            for(Media media : mediaDao.getMediaDetailList(filteredMediaUris)){
                // Games get the game tag and all other non-audio media the video tag, unless a
                // content subtype overrides it in getFavoriteItem.
                localItems.add(getFavoriteItem(media, media instanceof Game? TAG_GAME : TAG_VIDEO));
            }
        }
        return localItems;
    }

    /**
     * Builds the item sent to the seat; a non-null content subtype replaces the given tag, and
     * episodes and songs carry their parent URI when it is non-empty.
     */
    private FavoriteItem getFavoriteItem(Media media, String tag) {
        FavoriteItem favoriteItem = new FavoriteItem(media.getMediaUri());
        favoriteItem.setContentType(media.getContentType());
        if(media.getContentSubtype() != null){
            favoriteItem.setTag(media.getContentSubtype());
        }else{
            favoriteItem.setTag(tag);
        }
        if(hasParentURI(media)){
            if(media instanceof TVEpisode){
                favoriteItem.setParentMediaUri(((TVEpisode)media).getParentMediaUri());
            }else if(media instanceof MusicSong){
                favoriteItem.setParentMediaUri(((MusicSong)media).getParentMediaUri());
            }
        }
        return favoriteItem;
    }

    /**
     * True only for an episode or song whose parent URI is neither null nor empty; other media
     * never carries a parent.
     */
    private boolean hasParentURI(Media media){
        if(media instanceof TVEpisode){
            return (((TVEpisode)media).getParentMediaUri() != null && !((TVEpisode)media).getParentMediaUri().isEmpty() ? true : false);
        }
        if(media instanceof MusicSong){
            return (((MusicSong)media).getParentMediaUri() != null && !((MusicSong)media).getParentMediaUri().isEmpty() ? true : false);
        }
        return false;
    }

    /**
     * The store snapshot is taken on the calling thread before the background lookup; items are
     * matched by media URI against it, songs of exact class MusicSong go straight to the playlist,
     * and other new media is added and notified through the UI executor.
     */
    public void addFavoritesByItems(final Collection<AddFavoritesMessage.Item> items) {
        final List<Media> localFavorites = favoritesStore.getFavorites();
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for(final AddFavoritesMessage.Item item : items) {
                    final Media media = mediaDao.getMediaDetail(item.mediaUri);
                    if(media == null) {
                        continue;
                    }

                    if(media.getClass().equals(MusicSong.class)) {
                        if(!audioPlaylistManager.contains(media)) {
                            audioPlaylistManager.addToPlaylist((MusicSong) media, new AudioPlaylistManager.PlaylistAddCallback() {
                                @Override
                                public void onAdded() {}
                            }, false);
                        }
                    } else {
                        boolean exists = false;
                        for(Media favorite : localFavorites) {
                            if(favorite.getMediaUri().equals(media.getMediaUri())) {
                                LOG.debug("Skipping favorite: " + media);
                                exists = true;
                                break;
                            }
                        }
                        if(!exists) {
                            uiExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    LOG.debug("Adding favorite: " + media);
                                    favoritesStore.add(media);
                                    notifyChange();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing when unpaired; otherwise sends the song as a one-item audio list, reusing or
     * lazily fetching the transfer handle, and only logs the outcome.
     */
    public void sendPlaylistItemToSeatBack(final MusicSong song){
        if(pairingManager.isPaired()) {
            FavoritesListV1 favoritesListV1 = new FavoritesListV1(context);
            FavoriteItem favoriteItem = getFavoriteItem(song, TAG_AUDIO);
            favoritesListV1.add(favoriteItem);
            if (favoritesTransferV1 == null) {
                favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
            }
            favoritesTransferV1.requestAddItemsToSeat(favoritesListV1.toSerializedData(), null, new FavoritesTransferV1.FavoritesTransferListener() {
                @Override
                public void onFavoritesTransferSuccess(JSONObject response) {
                    LOG.debug("Successfully pacm_synced!");
                }

                @Override
                public void onFavoritesTransferError(Error error) {
                    LOG.error("Error pushing during full pacm_sync={}", error.name());
                }
            });
        }
    }

    /**
     * Delegates to the batch removal with a one-element list.
     */
    public void removePlaylistItemFromSeatBack(final MusicSong song){
        removePlaylistItemsFromSeatback(Collections.singletonList((Media) song));
    }

    /**
     * Builds one list holding every given song, tagged audio unless a subtype overrides it, and
     * sends it to the seat in a single remove request when paired.
     */
    public void removePlaylistItemsFromSeatback(final List<Media> songs) {
        if(pairingManager.isPaired()) {
            FavoritesListV1 favoritesListV1 = new FavoritesListV1(context);
            for(final Media song : songs) {
                FavoriteItem favoriteItem = getFavoriteItem(song, TAG_AUDIO);
                favoritesListV1.add(favoriteItem);
            }
            if (favoritesTransferV1 == null) {
                favoritesTransferV1 = pairingManager.getPairing().getFavoritesTransfer();
            }

            favoritesTransferV1.requestRemoveItemsFromSeat(favoritesListV1.toSerializedData(), null, new FavoritesTransferV1.FavoritesTransferListener() {

                @Override
                public void onFavoritesTransferSuccess(JSONObject response) {
                    LOG.debug("Removing a favorite was a success");
                }

                @Override
                public void onFavoritesTransferError(Error error) {
                    LOG.error("Error removing a favorite from seat. Error={}", error.getErrorMessage());
                }
            });
        }
    }

    /**
     * True when any configured category matches the media's class; with no categories configured,
     * nothing is favoritable.
     */
    public boolean isFavoritable(Media media) {
        if(favoritesConfiguration.getFavoriteCategories() != null) {
            for (FavoritesConfiguration.FavoritesCategory favoritesCategory : favoritesConfiguration.getFavoriteCategories()) {
                if (favoritesCategory.matchesMediaClass(media)) {
                    return true;
                }
            }
        }else{
            return false;
        }
        return false;
    }
}
