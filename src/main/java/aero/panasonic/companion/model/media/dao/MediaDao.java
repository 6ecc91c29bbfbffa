/*
 * Declares the read operations used against the media metadata. They cover category trees by
 * parent, root or id; media lists by category, root category or search term; single and batch
 * detail lookups by media URI; album songs and parent media; and an image string sized by width
 * and height. Only signatures appear here, so results and behavior on null or empty input are set
 * by whichever class implements it.
 */
package aero.panasonic.companion.model.media.dao;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.ImageSource;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.ShowcaseCategory;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import java.util.List;

/**
 * Reads media, categories and their images from the in-flight metadata. {@link MediaDaoImpl} is
 * the implementation.
 */
public interface MediaDao {

    List<GenericCategory> getCategoriesForParent(String parentId);

    List<Media> getMediaForCategoryId(String categoryId);

    /**
     * Same lookup as the one-argument overload, with an extra count argument.
     */
    List<Media> getMediaForCategoryId(String categoryId, int count);

    List<Media> getChildMedia(String aggregateMediaUri);

    List<Media> getSongsForAlbum(MusicAlbum musicAlbum);

    Media getMediaDetail(String mediaUri);

    List<Media> getMediaDetailList(List<String> uris);

    List<Media> getMediaForSearchTerm(String searchTerm);

    String getImageForMedia(ImageSource imageSource, int width, int height);

    List<Media> getMediaForRootCategoryId(String rootCategoryId);

    List<Media> getCategoryMediaByCategoryIds(String categoryId, CategoryMediaRequestAttrs attrs);

    /**
     * Takes the same arguments as getCategoryMediaByCategoryIds above.
     */
    List<Media> getCategoryMediaByCategoryIdsPaginationCheck(String categoryId, CategoryMediaRequestAttrs attrs);

    GenericCategory getCategoryFromCategoryId(String categoryId);

    ShowcaseCategory getShowcaseCategory(String rootCategoryId);

    ShowcaseCategory getShowcaseCategoryFromUri(String uri);

    List<GenericCategory> getCategoriesFromRootCategory(String rootCategoryId);

    List<Media> getMediaFromRootCategory(String rootCategoryId);

    GenericCategory getRootCategory(String rootCategoryId);

    Media getParentMedia(Media media);
}
