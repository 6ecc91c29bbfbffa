/*
 * Turns JSON metadata from the MetadataProvider into Media and category objects for the rest of
 * the app. Each media method fetches a JSON array and offers every element to the ordered factory
 * list built in the constructor. The chosen factory builds the item, most methods stamp it with
 * the requested category id, and items the FilterManager rejects are dropped. Category methods
 * parse nodes with the MediaCategoryFactory and match them on id, parent id or root type. Provider
 * errors are logged and become an empty list or null instead of propagating; the pagination check
 * returns null on a provider error.
 */
package aero.panasonic.companion.model.media.dao;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageSource;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaCategory;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.ShowcaseCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.AudiobookFactory;
import aero.panasonic.companion.model.media.parsing.GameFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MediaBundleFactory;
import aero.panasonic.companion.model.media.parsing.MediaCategoryFactory;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MovieFactory;
import aero.panasonic.companion.model.media.parsing.MusicAlbumFactory;
import aero.panasonic.companion.model.media.parsing.MusicSongFactory;
import aero.panasonic.companion.model.media.parsing.NodeUtils;
import aero.panasonic.companion.model.media.parsing.RadioCategoryFactory;
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory;
import aero.panasonic.companion.model.media.parsing.TVSeasonFactory;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.MetadataV1;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaDaoImpl implements MediaDao {

    private static final Logger LOG = LoggerFactory.getLogger(MediaDaoImpl.class);

    /**
     * Order matters: most methods stop at the first factory whose isSupported accepts a node, so a
     * node two factories both accept is built by the one added earlier.
     */
    private final List<AbstractMediaFactory> mediaFactories;
    private final MetadataProvider metadataProvider;
    private final ImageHelper imageHelper;
    private final FilterManager filterManager;

    /**
     * Kept outside mediaFactories because it builds categories, not Media, and is used only by the
     * category methods.
     */
    private final MediaCategoryFactory mediaCategoryFactory;
    /**
     * Held separately from the list so getSongsForAlbum can parse every album child as a song
     * directly, and so search can skip it by type.
     */
    private final MusicSongFactory musicSongFactory;

    public MediaDaoImpl(MetadataProvider metadataProvider, FilterManager filterManager, ImageHelper imageHelper, Context context, InflightParsingHelper inflightParsingHelper) {
        mediaFactories = new ArrayList<>();
        this.metadataProvider = metadataProvider;
        this.imageHelper = imageHelper;
        this.filterManager = filterManager;
        // media factories
        this.mediaCategoryFactory = new MediaCategoryFactory(context, inflightParsingHelper);
        // The order of these additions is the priority order used by the first-match loops below.
        mediaFactories.add(new MovieFactory(context, inflightParsingHelper));
        mediaFactories.add(new TVSeasonFactory(context, inflightParsingHelper));
        mediaFactories.add(new AudiobookFactory(context, inflightParsingHelper));
        mediaFactories.add(new MusicAlbumFactory(context, inflightParsingHelper));
        mediaFactories.add(new RadioCategoryFactory(context, inflightParsingHelper));
        mediaFactories.add(new TVEpisodeFactory(context, inflightParsingHelper));
        // The same instance is stored in the field and added to the list, so both paths share one
        // factory.
        musicSongFactory = new MusicSongFactory(context, inflightParsingHelper);
        mediaFactories.add(musicSongFactory);
        mediaFactories.add(new GameFactory(context, inflightParsingHelper));
        mediaFactories.add(new MediaBundleFactory(context, inflightParsingHelper));
    }

    @Override
    public List<GenericCategory> getCategoriesForParent(String parentId) {
        List<GenericCategory> categories = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getCategoriesByParentCategoryId(parentId);
            for (int i = 0; i < node.size(); i++) {
                GenericCategory genericCategory = mediaCategoryFactory.createGenericCategory(node.get(i));
                //we make sure that the category we found has exactly the parent we want.
                if (genericCategory.getParentId().equals(parentId)) {
                    // The stored category is a second object built from the same node, not the one
                    // whose parent id was just compared.
                    categories.add(mediaCategoryFactory.createGenericCategory(node.get(i)));
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting category", e);
        }
        return categories;
    }

    @Override
    public List<Media> getMediaForCategoryId(String categoryId) {
        List<Media> mediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getCategoryMediaByCategoryId(categoryId);
            for (int i = 0; i < node.size(); i++) {
                JsonNode mediaNode = node.get(i);
                for (AbstractMediaFactory factory : mediaFactories) {
                    if (factory.isSupported(mediaNode)) {
                        Media media = factory.create(mediaNode);
                        // The category id is set before filtering, so the filter decides on an
                        // item that already carries its category.
                        media.setCategoryId(categoryId);
                        if (!filterManager.shouldFilter(media)) {
                            mediaList.add(media);
                        }
                        // Stops at the first supporting factory even when its item was filtered
                        // out, so a rejected node is never retried with a later factory.
                        break;
                    }
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting category", e);
        }
        return mediaList;
    }

    @Override
    public List<Media> getMediaForCategoryId(String categoryId, int count) {
        List<Media> mediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getCategoryMediaByCategoryId(categoryId);
            int i = 0;
            int itemsAdded = 0;
            while (itemsAdded < count && i < node.size()) {
                JsonNode mediaNode = node.get(i);
                for (AbstractMediaFactory factory : mediaFactories) {
                    if (factory.isSupported(mediaNode)) {
                        Media media = factory.create(mediaNode);
                        media.setCategoryId(categoryId);
                        if (!filterManager.shouldFilter(media)) {
                            mediaList.add(media);
                            ++itemsAdded;
                        }
                        break;
                    }
                }
                // Advances past the node whether or not any factory supported it, so unsupported
                // nodes cannot stall the loop.
                ++i;
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting category", e);
        }
        return mediaList;
    }

    @Override
    public List<Media> getChildMedia(String aggregateMediaUri) {
        List<Media> childMediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getChildMediaByAggregateMediaUri(aggregateMediaUri);
            for (int i = 0; i < node.size(); i++) {
                JsonNode mediaNode = node.get(i);
                for (AbstractMediaFactory factory : mediaFactories) {
                    if(factory.isSupported(mediaNode)) {
                        Media media = factory.create(mediaNode);
                        if (!filterManager.shouldFilter(media)) {
                            childMediaList.add(media);
                        }
                        break;
                    }
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting child media", e);
        }
        return childMediaList;
    }

    @Override
    public List<Media> getSongsForAlbum(MusicAlbum musicAlbum) {
        List<Media> childMediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getChildMediaByAggregateMediaUri(musicAlbum.getMediaUri());
            for (int i = 0; i < node.size(); i++) {
                // Every child is parsed as a song without checking isSupported.
                MusicSong song = musicSongFactory.create(node.get(i));
                // The filter runs before the album values are copied, so it judges each song by
                // its own parsed rating and category.
                if (!filterManager.shouldFilter(song)) {
                    // songs take artist, images, rating and category from their album
                    song.setArtist(musicAlbum.getArtist());
                    song.setImages(musicAlbum.getImages());
                    song.setParentMediaUri(musicAlbum.getMediaUri());
                    song.setRatingCode(musicAlbum.getRatingCode());
                    song.setRatingDescription(musicAlbum.getRatingDescription());
                    song.setCategoryId(musicAlbum.getCategoryId());
                    childMediaList.add(song);
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting child media", e);
        }
        return childMediaList;
    }

    @Override
    public Media getMediaDetail(String mediaUri) {
        try {
            JsonNode node = metadataProvider.getMediaMetadataByMediaUri(mediaUri);
            for(AbstractMediaFactory factory : mediaFactories){
                if(factory.isSupported(node)){
                    Media media = factory.create(node);
                    if (!filterManager.shouldFilter(media)) {
                        return media;
                    }
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting media detail", e);
        }
        return null;
    }

    @Override
    public List<Media> getMediaDetailList(List<String> uris) {
        List<Media> mediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getMediaMetadataByMediaUris(uris);
            for (int i = 0; i < node.size(); i++) {
                JsonNode mediaNode = node.get(i);
                if(mediaNode!=null){
                    for(AbstractMediaFactory factory : mediaFactories){
                        if(factory.isSupported(mediaNode)){
                            Media media = factory.create(mediaNode);
                            if (!filterManager.shouldFilter(media)) {
                                mediaList.add(media);
                            }
                        }
                    }
                }
            }

        } catch (IOException | MetadataV1.MetadataException | JSONException e) {
            LOG.warn("Error requesting media list", e);
        }
        return mediaList;
    }

    @Override
    public List<Media> getMediaForSearchTerm(final String searchTerm) {
        List<Media> searchResultList = new ArrayList<>();
        try {
            JsonNode json = metadataProvider.searchMediaByText(searchTerm);
            JsonNode dataNode = json.get("data");

            if (dataNode != null) {
                // each search result is expanded by fetching the full metadata for its media uri
                for (int i = 0; i < dataNode.size(); i++) {
                    JsonNode node = dataNode.get(i);
                    String mediaUri = NodeUtils.nodeToString(node.get("media_uri"));
                    // content_type is read with the two-argument helper, while media_uri is read
                    // from the child node directly.
                    String contentType = NodeUtils.nodeToString(node, "content_type");

                    // omit trailers
                    if (!contentType.equals("trailer") && mediaUri != null && !mediaUri.isEmpty()) {
                        JsonNode mediaDetailNode = metadataProvider.getMediaMetadataByMediaUri(mediaUri);
                        List<Media> mediaList = populateMediaListForSearch(mediaDetailNode);
                        searchResultList.addAll(mediaList);
                    }
                }
            }

        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting media for search term", e);
        }
        return searchResultList;
    }

    /**
     * Yields at most one item per detail node: the first supporting factory wins, songs are never
     * built here, and TV episodes that have a parent uri are dropped so only standalone episodes
     * appear.
     */
    private List<Media> populateMediaListForSearch(JsonNode mediaDetailNode) {
        List<Media> mediaList = new ArrayList<>();
        if (mediaDetailNode != null) {
            for (AbstractMediaFactory factory : mediaFactories) {
                // Skipping the song factory means a song node shows up only if some other factory
                // also supports it.
                if (factory instanceof MusicSongFactory) {
                    continue;
                }
                if (factory.isSupported(mediaDetailNode)) {
                    Media media = null;
                    if (factory instanceof TVEpisodeFactory) {
                        TVEpisode episode = (TVEpisode) factory.create(mediaDetailNode);
                        if (episode.getParentMediaUri() != null) {
                            // don't show episodes with a parent
                        } else {
                            media = episode;
                        }
                    } else {
                        media = factory.create(mediaDetailNode);
                    }
                    if (media != null && !filterManager.shouldFilter(media)) {
                        mediaList.add(media);
                    }
                    // Breaks even when the episode was dropped or filtered, so a later factory
                    // never gets the node.
                    break;
                }
            }
        }
        return mediaList;
    }

    @Override
    public String getImageForMedia(ImageSource imageSource, int width, int height) {
        // Image choice for the size is left entirely to the ImageHelper.
        return imageHelper.getTargetImage(width, height, imageSource);
    }

    @Override
    public List<Media> getMediaForRootCategoryId(String rootCategoryId) {
        List<Media> mediaList;
        List<GenericCategory> tempCategoryList = getCategoriesForParent(rootCategoryId);

        //if tempCategoryList is not empty, these are the recommended category
        if (tempCategoryList.size() > 0) {
            MediaCategory recomendedCategory = null;
            for (int i = 0; i < tempCategoryList.size(); i++) {
                MediaCategory category = tempCategoryList.get(i);
                List<Media> tempMediaCategoryList = getMediaForCategoryId(category.getId());
                if(!tempMediaCategoryList.isEmpty()) {
                    //getting the first category that has media
                    recomendedCategory = category;
                    break;
                }
            }
            if (recomendedCategory == null) {
                mediaList = new ArrayList<>();
            } else {
                // The chosen category's media is requested a second time rather than reusing the
                // list found in the loop.
                mediaList = getMediaForCategoryId(recomendedCategory.getId());
            }
        } else {
            mediaList = getMediaForCategoryId(rootCategoryId);
        }
        return mediaList;
    }

    @Override
    public List<Media> getCategoryMediaByCategoryIds(String categoryId, CategoryMediaRequestAttrs attrs) {
        List<Media> mediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getCategoryMediaByCategoryIds(categoryId, attrs);
            for (int i = 0; i < node.size(); i++) {
                JsonNode mediaNode = node.get(i);
                for (AbstractMediaFactory factory : mediaFactories) {
                    if (factory.isSupported(mediaNode)) {
                        Media media = factory.create(mediaNode);
                        media.setCategoryId(categoryId);
                        if (!filterManager.shouldFilter(media)) {
                            mediaList.add(media);
                        }
                        break;
                    }
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            LOG.warn("Error requesting category", e);
        }
        return mediaList;
    }

    @Override
    public List<Media> getCategoryMediaByCategoryIdsPaginationCheck(String categoryId, CategoryMediaRequestAttrs attrs) {
        List<Media> mediaList = new ArrayList<>();
        try {
            JsonNode node = metadataProvider.getCategoryMediaByCategoryIds(categoryId, attrs);
            for (int i = 0; i < node.size(); i++) {
                JsonNode mediaNode = node.get(i);
                for (AbstractMediaFactory factory : mediaFactories) {
                    if (factory.isSupported(mediaNode)) {
                        Media media = factory.create(mediaNode);
                        media.setCategoryId(categoryId);
                        mediaList.add(media);
                        break;
                    }
                }
            }
        } catch (IOException | MetadataV1.MetadataException e) {
            return null;
        }
        return mediaList;
    }

    @Override
    public GenericCategory getCategoryFromCategoryId(String categoryId) {
        try {
            JsonNode node = metadataProvider.getCategoryFromCategoryId(categoryId);
            return mediaCategoryFactory.createGenericCategory(node);
        } catch (Exception e) {
            LOG.error("Error requesting category", e);
            return null;
        }
    }

    @Override
    public ShowcaseCategory getShowcaseCategory(String rootCategoryId) {
        ShowcaseCategory showcaseCategory;
        try {
            JsonNode node = metadataProvider.getRootCategory(rootCategoryId);
            if (node.size() > 0) {
                for (int i = 0; i < node.size(); i++) {
                    try {
                        showcaseCategory = mediaCategoryFactory.createShowcaseCatagory(node.get(i));
                    } catch (Exception e) {
                        LOG.warn("Error creating ShowcaseCategory", e);
                        continue;
                    }
                    if (!showcaseCategory.getId().equals("-1") && showcaseCategory.getRootType() != null && showcaseCategory.getRootType().equals(rootCategoryId)) {
                        return showcaseCategory;
                    }
                }
            } else {
                // An empty response is turned into a not-found exception, which the outer catch
                // logs; the method then returns null.
                throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_METADATA_NOT_FOUND);
            }
        } catch (Exception e) {
            LOG.error("Error requesting/parsing root category", e);

        }
        return null;
    }

    @Override
    public ShowcaseCategory getShowcaseCategoryFromUri(String uri) {
        try {
            JsonNode node = metadataProvider.getCategoryFromCategoryId(uri);
            return mediaCategoryFactory.createShowcaseCatagory(node);
        } catch (Exception e) {
            LOG.error("Error requesting category", e);
            return null;
        }
    }

    @Override
    public List<GenericCategory> getCategoriesFromRootCategory(String rootCategoryId) {
        List<GenericCategory> categoryList = new ArrayList<>();
        MediaCategory rootCategory = null;
        try {
            JsonNode node = metadataProvider.getCategoriesFromRootCategory(rootCategoryId);
            if (node.size() > 0) {
                for (int i = 0; i < node.size(); i++) {
                    GenericCategory tempCategory = mediaCategoryFactory.createGenericCategory(node.get(i));
                    if (!tempCategory.getId().equals("-1") && tempCategory.getRootType() != null && tempCategory.getRootType().equals(rootCategoryId)) {
                        rootCategory = tempCategory;
                        break;
                    }
                }

                if (rootCategory == null) {
                    // With no matching root, the second pass never runs; the exception is caught
                    // below and an empty list is returned.
                    throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_METADATA_NOT_FOUND);
                }

                int i = 0;
                while (i < node.size()) {
                    // Every node is parsed again here, including the root itself, which is kept
                    // only if its own parent id equals its id.
                    GenericCategory tempCategory = mediaCategoryFactory.createGenericCategory(node.get(i));
                    if (!tempCategory.getId().equals("-1") && tempCategory.getParentId().equals(rootCategory.getId())) {
                        categoryList.add(tempCategory);
                    }
                    ++i;
                }

            } else {
                throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_METADATA_NOT_FOUND);
            }
        } catch (Exception e) {
            LOG.error("Error requesting categories", e);
        }

        return categoryList;
    }

    @Override
    public List<Media> getMediaFromRootCategory(String rootCategoryId) {
        MediaCategory rootCategory = getRootCategory(rootCategoryId);
        if (rootCategory != null) {
            return getMediaForCategoryId(rootCategory.getId());
        } else
            return new ArrayList<>();
    }

    @Override
    public GenericCategory getRootCategory(String rootCategoryId) {
        try {
            JsonNode node = metadataProvider.getRootCategory(rootCategoryId);
            if (node.size() > 0) {
                for (int i = 0; i < node.size(); i++) {
                    GenericCategory tempCategory = mediaCategoryFactory.createGenericCategory(node.get(i));
                    if (!tempCategory.getId().equals("-1") && tempCategory.getRootType() != null && tempCategory.getRootType().equals(rootCategoryId)) {
                        return tempCategory;
                    }
                }
            } else {
                throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_METADATA_NOT_FOUND);
            }
        } catch (Exception e) {
            LOG.error("Error requesting/parsing root category", e);

        }
        return null;
    }

    @Override
    public Media getParentMedia(Media media) {
        Media parentMedia = null;
        if (media instanceof MusicSong) {
            parentMedia = getMediaDetail(((MusicSong) media).getParentMediaUri());
        } else if (media instanceof TVEpisode) {
            TVEpisode tvEpisode = (TVEpisode) media;
            if (tvEpisode.getParentMediaUri() != null) {
                parentMedia = getMediaDetail(tvEpisode.getParentMediaUri());
            }
        } else {
            return media;
        }
        return parentMedia != null ? parentMedia : media;
    }

}
