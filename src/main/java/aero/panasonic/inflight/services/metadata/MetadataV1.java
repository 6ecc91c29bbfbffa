package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***********************************************************************
 * Metadata API for AVN applications to use for getting Metadata
 * information for VOD and Music.
 ***********************************************************************/
public class MetadataV1 {

    /**
     * Base of every response listener. Failures arrive through onMetadataError instead of the
     * success callback.
     */
    public interface Listener {
        void onMetadataError(Error error);
    }

    public interface CategoryResponseListener  extends Listener {
        void onCategoryReceived(JSONArray json);
    }

    public interface CategoryMediaResponseListener extends Listener {
        void onCategoryMediaReceived(JSONArray json);
    }

    public interface MediaAggregateResponseListener extends Listener {
        void onMediaAggregateReceived(JSONArray json);
    }

    public interface MediaMetadataResponseListener extends Listener {
        void onMediaMetadataReceived(JSONObject json);
    }

    public interface MediaMetadataListResponseListener  extends Listener {
        public void onMediaMetadataListReceived(JSONObject json);
    }

    public interface MediaMetaImageResponseListener extends Listener {
        void onMediaMetaImageReceived(Bitmap mediaMetaImage);
    }

    public interface MediaSearchResponseListener extends Listener {
        void onMediaSearchResponseReceived(JSONObject json);
    }

    /**
     * This is a different type from AdvancedMetadata.AdvanceMediaSearchByFieldResponseListener,
     * even though the method signature is the same. An implementation of one cannot be passed
     * where the other is expected.
     */
    public interface AdvanceMediaSearchByFieldResponseListener extends MetadataV1.Listener {
        void onAdvanceMediaSearchByFieldResponseReceived(JSONObject json);
    }

    public interface MediaSearchByFieldResponseListener extends Listener {
        void onMediaSearchByFieldResponseReceived(JSONObject json);
    }

    /**
     *  AdvancedMetadata class.
     */
    public static class AdvancedMetadata {

        public interface OnCategoryMediaItemListReceivedListener extends MetadataV1.Listener {
            void onCategoryMediaItemsResponseReceived(JSONObject json);
        }

        public interface AdvanceMediaSearchByFieldResponseListener extends MetadataV1.Listener {
            void onAdvanceMediaSearchByFieldResponseReceived(JSONObject json);
        }

        /**
         * The same controller as the enclosing MetadataV1, so both share the controller's state.
         */
        private final MetadataController controller;

        public AdvancedMetadata(MetadataController controller) {
            this.controller = controller;
        }

        /**
         * Get all the child categories for the request category identifier in a list response
         *
         * @param categoryId            to find all of the child categories for
         * @param requestAttrs          to specify the paging values
         * @param categoryListener      to receive the JSONArray response
         * @return a request used by the service to queue the request.
         */
        public RequestCategory getCategories(String categoryId, CategoryRequestAttrs requestAttrs,
                                             CategoryResponseListener categoryListener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the child categories for the request category identifier.
         *
         * @param categoryId          to find all of the child categories for
         * @param requestAttrs        to specify the paging values
         * @return a JSONArray of all of the child categories
         * @throws MetadataException in case there are any errors in the repsonse.
         */
        public JSONArray getCategories(String categoryId, CategoryRequestAttrs requestAttrs) throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the child categories for the request category and root category identifier.
         *
         * @param categoryId            to find all of the child categories for
         * @param categoryRootId        root category identifier for the category.
         * @param requestAttrs          to specify the paging values
         * @param categoryListener      to receive the JSONArray response
         * @return a request used by the service to queue the request.
         */
        public RequestCategory getCategoriesWithRootCategory(String categoryId, String categoryRootId,
                                                             CategoryRequestAttrs requestAttrs, CategoryResponseListener categoryListener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the child categories for the request category and root category identifier.
          *
         * @param categoryId          to find all of the child categories for
         * @param categoryRootId      root category identifier for the category.
         * @param requestAttrs        to specifiy the paging values
         * @return a JSONArray of all of the child categories requested
         * @throws MetadataException in case there are any errors in the repsonse.
         */
        public JSONArray getCategoriesWithRootCategory(String categoryId, String categoryRootId,
                                                       CategoryRequestAttrs requestAttrs) throws MetadataException {
            // Blocking call. Errors surface as MetadataException.
            return controller.getCategoriesWithRootCategory(categoryId, categoryRootId, requestAttrs);
        }

        /**
         * Get all the categories media information for a specified category and seat class. Based on the filter attributes.
          *
         * @param categoryId            to find all of the child category media items for
         * @param seatClass             seat class for the metadata
         * @param requestAttrs          to specifiy the paging values
         * @param categoryMediaListener to receive the JSONArray response
         * @return a request used by the service to queue the request.
         */
        public RequestCategoryMedia getCategoryMediaByCategoryId(String categoryId, String seatClass,
                                                                 CategoryMediaRequestAttrs requestAttrs, CategoryMediaResponseListener categoryMediaListener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         *  Get all the categories media information for a specified category and seat class. Based on the filter attributes.
         *
         * @param categoryId          to find all of the child category media items for
         * @param seatClass           seat class for the metadata
         * @param requestAttrs        to specifiy the paging values
         * @return a JSON array of the category media returned.
         * @throws MetadataException in case there are any errors in the repsonse.
         */
        public JSONArray getCategoryMediaByCategoryId(String categoryId, String seatClass,
                                                      CategoryMediaRequestAttrs requestAttrs) throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the categories media information for a group of category ids. Based on the filter attributes.
         *
         * @param categoryIds           to find all of the child category media items for
         * @param seatClass             seat class for the metadata
         * @param requestAttrs          to specify filter and paging values
         * @param mediaItemListListener to receive the JSON array
         * @return RequestGroupCategoryMedia
         */
        public RequestGroupCategoryMedia getCategoryMediaByCategoryIds(List<String> categoryIds, String seatClass,
                                                                       CategoryMediaRequestAttrs requestAttrs, OnCategoryMediaItemListReceivedListener mediaItemListListener) {
            // Asynchronous variant. The listener receives a JSONObject rather than a JSONArray.
            return controller.getCategoryMediaByCategoryIds(categoryIds, seatClass, requestAttrs, mediaItemListListener);
        }

        /**
         * Get all the categories media information for a group of category ids. Based on the filter attributes.
         *
         * @param categoryIds           to find all of the child category media items for
         * @param seatClass             seat class for the metadata
         * @param requestAttrs          to specify filter and paging values
         * @return JSONObject with the categories and an array of category media
         * @throws MetadataException in case there are any errors in the response.
         */
        public JSONObject getCategoryMediaByCategoryIds(List<String> categoryIds, String seatClass,
                                                        CategoryMediaRequestAttrs requestAttrs) throws MetadataException {
            JSONObject json = controller.getCategoryMediaByCategoryIds(categoryIds, seatClass, requestAttrs);

            return json;
        }

        /**
         * Get all the assets information for a specified aggregate media.
         *
         * @param mediaUri              media uri to find all of the assets
         * @param seatClass             seat class for the metadata
         * @param requestAttrs          to specifiy the paging values
         * @param mediaAggregateListener to receive the JSONArray response
         * @return a request used by the service to queue the request.
         */
        public RequestMediaAggregate getChildMediaByAggregateMediaUri(String mediaUri, String seatClass,
                                                                      MediaItemRequestAttrs requestAttrs, MediaAggregateResponseListener mediaAggregateListener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get all the assets information for a specified aggregate media.
         *
         * @param mediaUri            media uri to find all of the assets
         * @param seatClass           seat class for the metadata
         * @param requestAttrs        to specifiy the paging values
         * @return a JSONArray with child media uri information
         * @throws MetadataException in case there are any errors in the repsonse.
         */
        public JSONArray getChildMediaByAggregateMediaUri(String mediaUri, String seatClass,
                                                          MediaItemRequestAttrs requestAttrs) throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Get the corresponding metadata information for a specified array media uri.
         *
         * @param mediaUris                 media urls to find metadata for
         * @param requestAttrs              list of metadata fields to be returned
         * @param mediaMetadataListListener to receive the JSONObject response
         * @return a request used by the service to queue the request.
         */
        public RequestMediaMetadataList getMediaMetadataByMediaUris(List<MediaRequestItem> mediaUris, MediaItemRequestAttrs requestAttrs,
                                                                    MediaMetadataListResponseListener mediaMetadataListListener) {

            // Takes MediaRequestItem values, so a parent uri can go with each media uri. The outer
            // class's version takes plain strings.
            return controller.getMediaMetadataByMediaUris(mediaUris, requestAttrs, mediaMetadataListListener);
        }

        /**
         * Get the corresponding metadata information for a specified array media uri.
         *
         * @param mediaUris             media urls to find metada for
         * @param seatClass             seat class for the metadata
         * @param requestAttrs          list of metadata fields to be returned
         * @return a JSONObject with metadata information
         * @throws MetadataException in case there are any errors in the response.
         */
        public JSONObject getMediaMetadataByMediaUris(List<String> mediaUris, String seatClass,
                                                      MediaItemRequestAttrs requestAttrs) throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Method that does an advanced search based on the input parameters and returns the metadata
         * @param textSearchAttrs       the parameters to base the search on
         * @param mediaSearchListener   used for the response
         * @return a request used by the service to queue the search.
         */
        public RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs textSearchAttrs, MediaSearchResponseListener mediaSearchListener) {
            throw new UnsupportedOperationException("TODO", null);
        }

        /**
         * Method that does an advanced search based on the input parameters and returns the metadata
         * @param textSearchAttrs       the parameters to base the search on
         * @return a JSONObject with the resulting metadata information
         */
        public JSONObject advancedMediaSearchByText(AdvancedTextSearchAttrs textSearchAttrs) throws MetadataException {
            throw new UnsupportedOperationException("TODO", null);
        }
    }

    /**
     * Metadata error definition, use helper function below to get error message for a given error code
     */
    public static enum Error {
        /**
         * Each error's id is its ordinal, and getMetadataErrorById indexes values() with it, so
         * constant order is the id mapping. For example, id 2 maps to ERROR_METADATA_NOT_FOUND.
         * Reordering or inserting constants changes the meaning of ids already in use.
         */
        ERROR_SERVER_ERROR,
        ERROR_SERVICE_NOT_FOUND,
        ERROR_METADATA_NOT_FOUND,
        ERROR_REQUIRED_FIELD_MISSING,
        ERROR_AUTHORIZATION_ERROR;

        public int getErrorId() {
            return ordinal();
        }

        public static Error getMetadataErrorById(int id)  {
            // An id below 0 or at or above the constant count throws
            // ArrayIndexOutOfBoundsException.
            return Error.values()[id];
        }

        public static String getErrorMessage(Error error) {
            // A null error throws NullPointerException at this switch. The default branch is
            // reached only by a constant that has no case here.
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_METADATA_NOT_FOUND:
                    return "Metadata resource is not found, please check your request.";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Metadata request was not successful due to missing required field.";
                case ERROR_AUTHORIZATION_ERROR:
                    return "Service request not authorized.";
                default:
                    return "Error code not found.";
            }
        }
    }

    /**
     * Metadata Exception class.
     */
    public static class MetadataException extends Exception {

        private Error mError;

        public MetadataException(Error error) {
            // The message comes from getErrorMessage, so a null error fails here rather than
            // producing an exception without a message.
            super(Error.getErrorMessage(error));
            mError = error;
        }

        public Error getError() {
            return mError;
        }
    }

    /**
     * SDK compatibility declaration
     */
    public static final String SDK_VERSION = "04.27.00.0";

    /**
     * Metadata controller
     */
    public MetadataController mController;

    /**
     * AdvancedMetadata methods
      */
    private AdvancedMetadata advancedMetadata;

    /**
     * The controller is created first so that AdvancedMetadata can share it. The locked flag is
     * passed through unchanged.
     */
    public MetadataV1(Context context, boolean locked) {
        mController = new MetadataController(context, locked);
        advancedMetadata = new AdvancedMetadata(mController);
    }

    /**
     * Metadata service must be initialized before use.
     *
     * @param context             context used to create the service
     * @param initServiceListener notified once the service is ready
     * @param inFlight            used for the compatibility check, a new one when null
     */
    public static void initService(Context context, IInFlightCallback initServiceListener, InFlight inFlight) {
        InFlightServices service = InFlightServices.METADATA_V1_SERVICE;
        final String serviceName = service.getServiceName();

        // Check compatibility
        InFlight supportingLibrary = inFlight != null ? inFlight : new InFlight();
        // The listener is handed to the compatibility check. On failure, this method returns
        // without making any callback of its own.
        boolean isInFlightCompatible = supportingLibrary.checkCompatibility(context, serviceName, SDK_VERSION, initServiceListener);
        if (!isInFlightCompatible) {
            return;
        }

        // Uses the application context so that the service does not keep a caller's Activity
        // alive. Instances created here are always unlocked.
        MetadataV1 metadataService = new MetadataV1(context.getApplicationContext(), false);

        // Notify listener
        if (initServiceListener != null) {
            // A null listener is allowed. The service is still built but never handed out.
            initServiceListener.onInitServiceComplete(metadataService, serviceName);
        }

    }

    /**
     * Metadata service root category identifiers.
     */
    public final class RootCategory {
        public static final String FEATURED = "featured";
        public static final String MUSIC = "music";
        public static final String RADIO = "radio";
        public static final String MUSIC_VIDEOS = "musicvideos";
        public static final String TV = "tv";
        public static final String MOVIES = "movies";
        public static final String SHOWCASE = "showcase";
        public static final String KIDS_FEATURED = "kids_featured";
        public static final String KIDS_MUSIC = "kids_music";
        public static final String KIDS_RADIO = "kids_radio";
        public static final String KIDS_TV = "kids_tv";
        public static final String KIDS_MOVIES = "kids_movies";
        public static final String KIDS_GAMES = "kids_games";
        public static final String KIDS_SHOWCASE = "kids_showcase";

        public static final String AUDIO_BOOKS = "audiobooks";
        public static final String GAMES = "games";

    }

    /**
     * Metadata service seat class identifiers.
     */
    public static final class SeatClass {
        /**
         * ALL is the seat class used by the overloads that take no seat class.
         */
        public static final String ALL = "all";
        public static final String FIRST = "first";
        public static final String BUSINESS = "business";
        public static final String PREMIUM_ECONOMY = "premium_economy";
        public static final String ECONOMY = "economy";
        public static final String PED = "ped";
    }

    /**
     * Get all the child categories for the request category identifier.
     *
     * @param categoryId              returns all of the child categories for this category identifier.
     * @param categoryResponseListener to recieve the JSONArray response
     * @return a request used by the service to queue the request.
     */
    public RequestCategory getCategories(String categoryId, CategoryResponseListener categoryResponseListener) {
        // Every request below comes in two forms. The listener form returns a request handle, and
        // the form without a listener returns the result directly or throws MetadataException.
        return mController.getCategories(categoryId, categoryResponseListener);
    }

    /**
     * Get all the child categories for the request category identifier.
     *
     * @param categoryId returns all of the child categories for this category identifier.
     * @return a JSONArray of all of the child categories requested
     * @throws MetadataException in case there are any errors in the repsonse.
     */
    public JSONArray getCategories(String categoryId) throws MetadataException {
        return mController.getCategories(categoryId);
    }

    /**
     * Get all the child categories for the request category and root category identifier.
     *
     * @param categoryId              to find all of the child categories for
     * @param categoryRootId          root category identifier for the category.
     * @param categoryResponseListener to recieve the JSONArray response
     * @return a request used by the service to queue the request.
     */
    public RequestCategory getCategoriesWithRootCategory(String categoryId, String categoryRootId, CategoryResponseListener categoryResponseListener) {
        return mController.getCategories(categoryId, categoryRootId, categoryResponseListener);
    }

    /**
     * Get all the child categories for the request category and root category identifier.
     *
     * @param categoryId to find all of the child categories for
     * @param categoryRootId root category identifier for the category.
     * @return a JSONArray of all of the child categories requested
     * @throws MetadataException in case there are any errors in the repsonse.
     */
    public JSONArray getCategoriesWithRootCategory(String categoryId, String categoryRootId) throws MetadataException {
        return mController.getCategoriesWithRootCategory(categoryId, categoryRootId);
    }

    /**
     * Get all the categories media information for a specified category and seat class.
     *
     * @param categoryId                to find all of the child category media items for
     * @param seatClass                 seat class for the metadata
     * @param categoryMediaListListener to recieve the JSONArray response
     * @return a request used by the service to queue the request.
     */
    public RequestCategoryMedia getCategoryMediaByCategoryId(String categoryId, String seatClass,
                                                             CategoryMediaResponseListener categoryMediaListListener) {
        return mController.getCategoryMedia(categoryId, seatClass, categoryMediaListListener);
    }

    /**
     * Get all the categories media information for a specified category and seat class.
     *
     * @param categoryId                to find all of the child category media items for
     * @param seatClass                 seat class for the metadata
     * @return a JSON array of the category media returned.
     * @throws MetadataException in case there are any errors in the repsonse.
     */
    public JSONArray getCategoryMediaByCategoryId(String categoryId, String seatClass) throws MetadataException {
        return mController.getCategoryMediaByCategoryId(categoryId, seatClass);
    }

    /**
     * Get all the assets information for a specified aggregate media.
     *
     * @param mediaUri        media uri to find all of the assets
     * @param mediaListListener to receive the JSONArray response
     * @return a request used by the service to queue the request.
     */
    public RequestMediaAggregate getChildMediaByAggregateMediaUri(String mediaUri, MediaAggregateResponseListener mediaListListener) {
        return mController.getMediaAggregate(mediaUri, mediaListListener);
    }

    /**
     * Get all the assets information for a specified aggregate media.
     *
     * @param mediaUri          media uri to find all of the assets
     * @return a JSONArray with child media uri information
     * @throws MetadataException in case there are any errors in the repsonse.
     */
    public JSONArray getChildMediaByAggregateMediaUri(String mediaUri) throws MetadataException {
        // With no seat class given, SeatClass.ALL is used.
        return mController.getChildMediaByAggregateMediaUri(mediaUri, SeatClass.ALL);
    }

    /**
     * Get all the assets information for a specified aggregate media.
     *
     * @param mediaUri          media uri to find all of the assets
     * @param seatClass          seat class for the metadata
     * @return a JSONArray with child media uri information
     * @throws MetadataException in case there are any errors in the repsonse.
     */
    public JSONArray getChildMediaByAggregateMediaUri(String mediaUri, String seatClass) throws MetadataException {
        return mController.getChildMediaByAggregateMediaUri(mediaUri, seatClass);
    }

    /**
     * Get the corresponding metadata information for a specified media uri.
     *
     * @param mediaUri                  metadata information for this media uri
     * @param mediaMetadataListener     to receive the JSONObject response
     * @return a request used by the service to queue the request.
     */
    public RequestMediaMetadata getMediaMetadataByMediaUri(String mediaUri, MediaMetadataResponseListener mediaMetadataListener) {
        return mController.getMediaMetadata(mediaUri, mediaMetadataListener);
    }

    /**
     * Get the corresponding metadata information for a specified array media uri.
     *
     * @param mediaUris               metadata information for this media uri
     * @param mediaMetadataListListener to receive the JSONObject response
     * @return a request used by the service to queue the request.
     */
    public RequestMediaMetadataList getMediaMetadataByMediaUris(List<String> mediaUris, MediaMetadataListResponseListener mediaMetadataListListener) {
        return mController.getMediaMetadataByMediaUris(mediaUris, mediaMetadataListListener);
    }

    /**
     * Get the corresponding metadata information for a specified media uri.
     *
     * @param mediaUri      metadata information for this media uri
     * @return a JSONObject with metadata information
     * @throws MetadataException in case there are any errors in the response.
     */
    public JSONObject getMediaMetadataByMediaUri(String mediaUri) throws MetadataException {
        // With no seat class given, SeatClass.ALL is used.
        return mController.getMediaMetadataByMediaUri(mediaUri, SeatClass.ALL);
    }

    /**
     * Get the corresponding metadata information for a specified media uri.
     *
     * @param mediaUri      metadata information for this media uri
     * @param seatClass      seat class for the metadata
     * @return a JSONObject with metadata information
     * @throws MetadataException in case there are any errors in the response.
     */
    public JSONObject getMediaMetadataByMediaUri(String mediaUri, String seatClass) throws MetadataException {
        return mController.getMediaMetadataByMediaUri(mediaUri, seatClass);
    }

    /**
     * Get the corresponding metadata information for a specified media uri.
     *
     * @param mediaUris      metadata information for this media uri
     * @return a JSONObject with metadata information
     * @throws MetadataException in case there are any errors in the response.
     */
    public JSONObject getMediaMetadataByMediaUris(List<String> mediaUris) throws MetadataException {
        // With no seat class given, SeatClass.ALL is used.
        return mController.getMediaMetadataByMediaUris(mediaUris, SeatClass.ALL);
    }

    /**
     * Get the corresponding metadata information for a specified media uri.
     *
     * @param mediaUris      metadata information for this media uri
     * @param seatClass      seat class for the metadata
     * @return a JSONObject with metadata information
     * @throws MetadataException in case there are any errors in the response.
     */
    public JSONObject getMediaMetadataByMediaUris(List<String> mediaUris, String seatClass) throws MetadataException {
        return mController.getMediaMetadataByMediaUris(mediaUris, seatClass);
    }

    /**
     * Get the corresponding media meta image information for a specified image uri.
     *
     * @param imageUri                 media meta image information for this image uri
     * @param mediaMetaImageListener to receive the resulting image
     * @return a request used by the service to queue the request.
     */
    public RequestMediaMetaImage getMediaMetaImageByImageUri(String imageUri, MediaMetaImageResponseListener mediaMetaImageListener) {
        return mController.getMediaMetaImage(imageUri, mediaMetaImageListener);
    }

    /**
     * Get the corresponding media meta image information for a specified image uri.
     *
     * @param imageUri returns media meta image information for this image uri
     * @return a Bitmap with the resulting image
     * @throws MetadataException in case there are any errors in the response.
     */
    public Bitmap getMediaMetaImageByImageUri(String imageUri) throws MetadataException {
        return mController.getMediaMetaImageByImageUri(imageUri);
    }

    /**
     * Search for media that match the search text for a specified media type.
     *
     * @param searchText          to find all of the associated media items for
     * @param seatClass           seat class for the metadata
     * @param mediaType           media type (e.g. Movies, TV/VOD, Music/Album)
     * @param locale              the locale for the metadata
     * @param exactMatch          define a bool that will perform an exact match for searching, if false it returns a partial match
     * @param mediaSearchListener to receive the search response
     * @return a request used by the service to queue the search.
     */
    public RequestMediaSearchByText searchMediaByText(String searchText, String seatClass, MediaType mediaType,
                                                      String locale, boolean exactMatch, MediaSearchResponseListener mediaSearchListener) {
        // exactMatch false asks for partial matches.
        return mController.createMediaSearchByText(searchText, seatClass, mediaType, locale, exactMatch, mediaSearchListener);
    }

    /**
     * Search for media that match the search text for a specified media type.
     *
     * @param searchText searchText to find all of the associated media items for
     * @param seatClass  seat class for the metadata
     * @param mediaType  media type (e.g. Movies, TV/VOD, Music/Album)
     * @param locale     the locale for the metadata
     * @param exactMatch define a bool that will perform an exact match for searching, if false it returns a partial match
     * @return a JSONObject with metadata information
     * @throws MetadataException in case there are any errors in the response.
     */
    public JSONObject searchMediaByText(String searchText, String seatClass, MediaType mediaType,
                                        String locale, boolean exactMatch) throws MetadataException {
        return mController.searchMediaByText(searchText, seatClass, mediaType, locale, exactMatch);
    }

    /**
     * Method that does an advanced search based on the input parameters and returns the metadata
     * @param textSearchAttrs       the parameters to base the search on
     * @param mediaSearchListener   used for the response
     * @return a request used by the service to queue the search.
     */
    public RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs textSearchAttrs,
                                                              MediaSearchResponseListener mediaSearchListener) {
        return mController.createAdvancedMediaSearchByText(textSearchAttrs, mediaSearchListener);
    }

    /**
     * Method that does an advanced search based on the input parameters and returns the metadata
     * @param textSearchAttrs       the parameters to base the search on
     * @return a JSONObject with the resulting metadata information
     */
    public JSONObject advancedMediaSearchByText(AdvancedTextSearchAttrs textSearchAttrs) throws MetadataException {
        return mController.advancedMediaSearchByText(textSearchAttrs);
    }

    /**
     * Search the meta data using field search.
     *
     * @param searchFieldAttrs                      the parameters to base the search on
     * @param searchByFieldResponseListener         used for the response
     * @return a request used by the service to queue the search.
     */
    public RequestMediaSearchByField searchMediaByField(SearchFieldAttrs searchFieldAttrs,
                                                        MediaSearchByFieldResponseListener searchByFieldResponseListener){
        return mController.createMediaSearchByField(searchFieldAttrs, searchByFieldResponseListener);
    }

    /**
     * Search the meta data using field search.
     *
     * @param searchFieldAttrs                      the parameters to base the search on
     * @return a JSONObject with the resulting metadata information
     */
    public JSONObject searchMediaByField(SearchFieldAttrs searchFieldAttrs) throws MetadataException {
        return mController.searchMediaByField(searchFieldAttrs);
    }

    /**
     * Sets the Frequent Flier Tier filter.
     *
     * @param tierValue that identifies the users frequent flier tier
     */
    public void setFrequentFlierTier(String tierValue) {
        // Forwarded to the controller that AdvancedMetadata also uses.
        mController.setFrequentFlierTier(tierValue);
    }

    /**
     * Access to other the advanced Metadata methods.
     *
     * @return AdvancedMetadata reference to these methods
     */
    public AdvancedMetadata getAdvancedMetadata() {
        // Always the instance built in the constructor. It is never null.
        return advancedMetadata;
    }

    /**
     * Called by the garbage collector before the metadata service object is removed from memory
     */
    @Override
    public void finalize() throws Throwable {
        // Runs only when the garbage collector finalizes this object, which may be late or never.
        // Calls needing a prompt release cannot depend on it.
        super.finalize();

        Log.v(MetadataV1.class.getSimpleName(), "finalize()");

        // mController is public and may have been set to null from outside.
        if (mController != null) {
            mController.release();
        }
    }
}
