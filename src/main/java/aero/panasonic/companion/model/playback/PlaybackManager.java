/*
 * Stores playback positions for media as key-value records in a PersistentEntityManager and reads
 * them back. Each record is keyed by "playback_" plus the media URI and holds the URI, the
 * fractional percentage, the media serialized to JSON with Jackson, and a type key. Writing turns
 * a Playback into a PlaybackEntity and then into a string field map; reading reverses this and
 * uses the type key to pick Movie or TVEpisode for the JSON. The progress, in-progress and watched
 * checks all build on getPlayback. A TV season has no record of its own, so it is judged from its
 * child media, which come from MediaDao.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import aero.panasonic.companion.userdata.PersistentEntityManager.PersistentEntity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaybackManager {
    private final static Logger LOG = LoggerFactory.getLogger(PlaybackManager.class);

    /**
     * These four field names are used by setLatestPlayback when writing and by
     * fromPersistentEntity when reading, so both sides must use the same names.
     */
    private static final String FIELD_MEDIA_URI = "media_uri";
    private static final String FIELD_PERCENTAGE = "percentage";
    private static final String FIELD_DATA = "data";
    private static final String FIELD_TYPE = "type";
    /**
     * Every record key begins with this prefix, so getLatestPlayback can list all playback records
     * with one prefix query.
     */
    private static final String PREFIX_UNIQUE_IDENTIFIER = "playback_";

    private final ObjectMapper mapper;
    private final MediaDao mediaDao;
    private final PersistentEntityManager persistentEntityManager;

    public PlaybackManager(ObjectMapper objectMapper, MediaDao mediaDao, PersistentEntityManager persistentEntityManager) {
        this.mapper = objectMapper;
        this.mediaDao = mediaDao;
        this.persistentEntityManager = persistentEntityManager;
    }

    public Playback getLatestPlayback() {
        List<PersistentEntity> entities = persistentEntityManager.getForPrefix(PREFIX_UNIQUE_IDENTIFIER);
        if (entities.isEmpty()) {
            return null;
        } else {
            // Sorts by creation time, oldest first, so the newest record ends up last;
            // Collections.sort is stable, so records with equal times keep the order the store
            // returned.
            Collections.sort(entities, new Comparator<PersistentEntity>() {
                @Override
                public int compare(PersistentEntity o1, PersistentEntity o2) {
                    return o1.getCreationTime() < o2.getCreationTime() ? -1 : (o1.getCreationTime() > o2.getCreationTime() ? 1 : 0);
                }
            });
            return fromEntity(fromPersistentEntity(entities.get(entities.size() - 1)));
        }
    }

    private PlaybackEntity fromPersistentEntity(PersistentEntity entity) {
        PlaybackEntity playbackEntity = new PlaybackEntity();
        playbackEntity.setMediaUri(entity.getData().get(FIELD_MEDIA_URI));
        // The percentage is stored as text written by String.valueOf(double), such as "0.42", and
        // Double.valueOf turns it back into 0.42.
        playbackEntity.setPercentage(Double.valueOf(entity.getData().get(FIELD_PERCENTAGE)));
        playbackEntity.setData(entity.getData().get(FIELD_DATA));
        playbackEntity.setType(entity.getData().get(FIELD_TYPE));
        return playbackEntity;
    }

    public void setLatestPlayback(Playback playback) {
        // The type comes from the exact runtime class, so only Movie and TVEpisode get a key; any
        // other class, including a subclass, stores a null type and reads back with no media.
        PlaybackEntity playbackEntity = toEntity(playback, getType(playback.getMedia().getClass()));
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(FIELD_MEDIA_URI, playback.getMedia().getMediaUri());
        fields.put(FIELD_PERCENTAGE, String.valueOf(playbackEntity.getPercentage()));
        fields.put(FIELD_DATA, playbackEntity.getData());
        fields.put(FIELD_TYPE, playbackEntity.getType());
        // The key depends only on the media URI, so a later playback of the same media uses the
        // same record key.
        PersistentEntity entity = PersistentEntityManager.Companion.newEntity(getId(playbackEntity.getMediaUri()), fields);
        persistentEntityManager.add(entity);
    }

    public boolean isInProgress(Media media) {
        if (media instanceof TVSeason) {
            return isTVSeasonInProgress(media);
        } else if (getPlayback(media) == null) {
            return false;
        } else {
            return !isWatched(media);
        }
    }

    /**
     * A season is in progress once any child has a playback record and the season as a whole is
     * below the watched threshold; with no children, or no child records, it is false.
     */
    private boolean isTVSeasonInProgress(Media media) {
        boolean hasStartedWatching = false;
        List<Media> mediaList = mediaDao.getChildMedia(media.getMediaUri());
        for (Media childMedia : mediaList) {
            if (getPlayback(childMedia) != null) {
                hasStartedWatching = true;
                break;
            }
        }
        if (hasStartedWatching) {
            return !isWatched(media);
        }
        return false;
    }

    public boolean isWatched(Media media) {
        // Seasons skip the record check because they never have a record of their own; their
        // progress is computed from their children.
        if (getPlayback(media) == null && !(media instanceof TVSeason)) {
            return false;
        } else if (getProgress(media) >= 95) {
            return true;
        } else {
            return false;
        }
    }

    public int getProgress(Media media) {
        if (media instanceof TVSeason) {
            return getTvSeasonProgress(media);
        } else if (getPlayback(media) == null) {
            return 0;
        } else {
            return (int) (getPlayback(media).getPercentage() * 100);
        }
    }

    /**
     * Each child counts as 100 points and adds its own whole-percent progress, with unstarted
     * children adding 0; for children at 100, 50 and 0 the result is 150 / 300 * 100 = 50. With no
     * children the division is 0 / 0, which gives NaN, and the int cast turns NaN into 0.
     */
    private int getTvSeasonProgress(Media media) {
        double total = 0;
        double watched = 0;
        List<Media> mediaList = mediaDao.getChildMedia(media.getMediaUri());
        for (Media childMedia : mediaList) {
            total += 100;
            if (getPlayback(childMedia) != null) {
                watched += getProgress(childMedia);
            }
        }
        return (int) (watched / total * 100);
    }

    public Playback getPlayback(Media media) {
        PersistentEntity persistentEntity = persistentEntityManager.get(getId(media.getMediaUri()));
        if (persistentEntity == null) {
            return null;
        } else {
            return fromEntity(fromPersistentEntity(persistentEntity));
        }
    }

    private PlaybackEntity toEntity(Playback playback, Type type) {
        PlaybackEntity entity = new PlaybackEntity();
        entity.setMediaUri(playback.getMedia().getMediaUri());
        entity.setPercentage(playback.getPercentage());
        entity.setType(type == null ? null : type.key);
        try {
            // If serialization fails, the warning is logged and data stays unset, so the record is
            // stored without media JSON.
            entity.setData(mapper.writeValueAsString(playback.getMedia()));
        } catch (JsonProcessingException e) {
            LOG.warn("Failed to deserialize media", e);
        }
        return entity;
    }

    private Playback fromEntity(PlaybackEntity entity) {
        Playback playback = new Playback();
        playback.setPercentage(entity.getPercentage());
        try {
            // An unknown or null key matches no Type, so the playback keeps its percentage but has
            // no media.
            Type type = getType(entity.getType());
            if (type != null) {
                switch (type) {
                    case MOVIE:
                        playback.setMedia(mapper.readValue(entity.getData(), Movie.class));
                        break;
                    case TV_EPISODE:
                        playback.setMedia(mapper.readValue(entity.getData(), TVEpisode.class));
                        break;
                }
            }
        } catch (IOException e) {
            // A JSON parse failure is only logged; the caller still gets a Playback whose media is
            // unset.
            LOG.warn("Failed to serialize media", e);
        }
        return playback;
    }

    private String getId(String uri) {
        return PREFIX_UNIQUE_IDENTIFIER + uri;
    }

    private Type getType(Class<? extends Media> clazz) {
        if (clazz.equals(Movie.class)) {
            return Type.MOVIE;
        } else if (clazz.equals(TVEpisode.class)) {
            return Type.TV_EPISODE;
        } else {
            return null;
        }
    }

    private Type getType(String value) {
        for (Type t : Type.values()) {
            if (t.key.equals(value)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Each key is the text saved in the "type" field, so changing a key makes existing records
     * unreadable as that type.
     */
    public enum Type {
        MOVIE("movie"), TV_EPISODE("tv_episode");

        private final String key;

        Type(String key) {
            this.key = key;
        }
    }
}
