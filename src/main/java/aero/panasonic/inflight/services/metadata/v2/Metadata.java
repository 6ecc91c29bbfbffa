package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.metadata.AdvancedTextSearchAttrs;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.CategoryRequestAttrs;
import aero.panasonic.inflight.services.metadata.MediaItemRequestAttrs;
import aero.panasonic.inflight.services.metadata.MediaRequestItem;
import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Entry point for the metadata service. Most queries come in two forms: an asynchronous one that
 * returns a request handle and reports through a listener, and a blocking one that returns the
 * result or throws MetadataException. Both forms forward to the same MetadataController.
 */
public class Metadata {
    /**
     * Content type values of media items.
     */
    public static final class ContentType {
        public static final String BUNDLE = "bundle";
        public static final String MOVIE = "movie";
        public static final String TVSERIES = "tvseries";
        public static final String TVEPISODE = "tvepisode";
        public static final String ALBUM = "album";
        public static final String ALBUMAUDIOBOOK = "album_audio_book";
        public static final String TRACK = "track";
        public static final String TRACKAUDIOBOOKCHAPTER = "track_audio_book_chapter";
        public static final String EBOOK = "ebook";
        public static final String TRAILER = "trailer";
    }

    /**
     * List of main categories
     */
    public final class RootCategory {
        public static final String FEATURED = "featured";
        public static final String SHOWCASE = "showcase";
        public static final String KIDS_FEATURED = "kids_featured";
        public static final String KIDS_SHOWCASE = "kids_showcase";
        public static final String MOVIES = "movies";
        public static final String TV = "tv";
        public static final String RADIO = "radio";
        public static final String MUSIC = "music";
        public static final String MUSIC_VIDEOS = "musicvideos";
        public static final String AUDIO_BOOKS = "audiobooks";
        public static final String GAMES = "games";
        public static final String KIDS_MOVIES = "kids_movies";
        public static final String KIDS_TV = "kids_tv";
        public static final String KIDS_RADIO = "kids_radio";
        public static final String KIDS_MUSIC = "kids_music";
        public static final String KIDS_AUDIOBOOKS = "kids_audiobooks";
        public static final String KIDS_GAMES = "kids_games";
    }

    /**
     * Current Metadata SDK version.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    /**
     * Error codes that can be returned in callback.
     */
    public enum Error
    {
        /**
         * Each constant carries two numbers: its ordinal, which is used as the error id, and the
         * value given to the constructor. For ERROR_BAD_REQUEST the id is 1 and the value is 1001,
         * so mixing them up selects the wrong error. Append new constants at the end so existing
         * ids keep their meaning.
         */
        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL_ERROR(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_ERROR(1005),;

        private int value = 0;

        private Error(int value) {
            this.value = value;
        }

        /**
         * Get Metadata.Error from its error ID
         * @param value error ID (ordinal of the enum)
         * @return the matching error
         */
        public static Error getMetadataErrorById(int value) {
            // Indexes by ordinal, so only ids 0 to 5, as returned by getErrorId, are valid. A code
            // from getValue such as 1000, or any negative id, throws
            // ArrayIndexOutOfBoundsException.
            return values()[value];
        }

        /**
         * Get the int value of the enum
         * @return int value of the enum
         */
        public final int getValue() {
            // Returns the 1000-based code given to the constructor, e.g. 1005 for
            // ERROR_CONNECTION_ERROR. This number is not accepted by getMetadataErrorById.
            return value;
        }

        /**
         * Returns the error ID of the enum
         * @return Error identified
         */
        public final int getErrorId() {
            // The ordinal is the counterpart of getMetadataErrorById. It is a different number
            // from getValue.
            return this.ordinal();
        }

        /**
         * @param error Metadata.Error
         * @return The message corresponding to the error provided as parameter
         */
        public static String getErrorMessage(Error error) {
            // A null error throws NullPointerException here, because a switch on an enum
            // dereferences it. As a result MetadataException(null) fails inside its constructor.
            switch (error) {
                case ERROR_UNKNOWN:
                    return "general error";
                case ERROR_BAD_REQUEST:
                    return "Bad request error. Request has missing / invalid parameter";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found error.";
                case ERROR_INTERNAL_ERROR:
                    return "Internal Error";
                case ERROR_BAD_RESPONSE:
                    return "Bad response";
                case ERROR_CONNECTION_ERROR:
                    return "Connection Error. Request has failed due to connection error.";
            }
            // Reached only for a constant that has no case above. Every current constant returns
            // earlier.
            return "Error code not found.";
        }
    }

    public static class MetadataException extends Exception {
        private Error mError;

        /**
         * General Metadata Error
         * @param error Metadata error
         */
        public MetadataException(Error error) {
            // The exception message is fixed by the error kind alone. No request detail is added
            // to it.
            super(Error.getErrorMessage(error));
            mError = error;
        }

        /**
         * @return Metadata error code
         * @see Error
         */
        public Error getError() {
            return mError;
        }
    }

    /**
     * Base Listener definition
     */
    public interface Listener
    {
        /**
         * Error callback
         * @param err Error code for the error type {@link Error}.
         */
        void onMetadataError(final Error err);
    }

    /**
     * Listener to handle response messages.
     */
    public interface OnMediaTypeReceivedListener extends Listener
    {
        public void onMediaTypeReceived(final boolean isGroupMediaItemType, final Request request );
    }

    /**
     * Callback listener definition for {@link Metadata#getCategories(String, OnCategoryListReceivedListener)}
     */
    public interface OnCategoryListReceivedListener extends Listener {
        /**
         * Callback for a successful call to {@link Metadata#getCategories(String, OnCategoryListReceivedListener)}
         * @param categories Retrieved list of categories
         * @param request Original request
         */
        public void onCategoryListReceived(final List<Category> categories, final Request request);
    }

    /**
     * Extends the plain category listener, so an implementer must supply both
     * onCategoryListReceived overloads.
     */
    public interface OnAdvancedCategoryListReceivedListener extends OnCategoryListReceivedListener {
        /**
         * Callback for a successful call to {@link Metadata.AdvancedMetadata#getCategories(String, CategoryRequestAttrs, OnAdvancedCategoryListReceivedListener)}
         * @param response Retrieved response
         * @param request Original request
         */
        public void onCategoryListReceived(final AdvancedCategoryResponse response, final Request request);
    }

    /**
     * Callback liistener to handle a list of Media data.
     */
    public interface OnMediaItemListReceivedListener extends Listener {
        /**
         * Callback for a successful media list request
         * @param items Retrieved list of media items
         * @param request Original request
         */
        public void onMediaItemListReceived(final List<MediaItem> items, final Request request);
    }

    /**
     * Extends the plain media list listener, so implementers must also provide
     * onMediaItemListReceived.
     */
    public interface OnAdvancedMediaItemListReceivedListener extends OnMediaItemListReceivedListener {
        /**
         * Callback for a successful advanced search request
         * @param response Retrieved response
         * @param request Original request
         */
        public void onAdvancedMediaItemListReceived(final MediaItemsResponse response, final Request request);
    }

    /**
     * Also inherits onMediaItemListReceived, which must be implemented alongside the response
     * callback.
     */
    public interface OnAdvancedMediaResponseListReceivedListener extends OnMediaItemListReceivedListener {
        /**
         * Callback for a successful call to {@link Metadata.AdvancedMetadata#getMediaMetadataByMediaUris(List, MediaItemRequestAttrs, OnAdvancedMediaResponseListReceivedListener)}
         * @param response Retrieved response
         * @param request Original request
         */
        public void onAdvancedMediaResponseListReceived(final MediaResponse response, final Request request);
    }

    /**
     * Also inherits onMediaItemListReceived, which must be implemented alongside the response
     * callback.
     */
    public interface OnCategoryMediaItemListReceivedListener extends OnMediaItemListReceivedListener {
        /**
         * Callback for a successful call to {@link Metadata.AdvancedMetadata#getCategoryMediaByCategoryIds(List, String, Set, CategoryMediaRequestAttrs, OnCategoryMediaItemListReceivedListener)}
         * @param response Retrieved response
         * @param request Original request
         */
        public void onCategoryMediaItemListReceived(final AdvancedCategoryMediaResponse response, final Request request);
    }

    /**
     * Callback listener definition for {@link Metadata#getMediaMetadataByMediaUri(String, Set, OnMediaItemReceivedListener)}
     */
    public interface OnMediaItemReceivedListener extends Listener {
        /**
         * Callback for a successful call to {@link Metadata#getMediaMetadataByMediaUri(String, Set, OnMediaItemReceivedListener)}
         * @param item Retrieved media item
         * @param request Original request
         */
        public void onMediaItemReceived(final MediaItem item, final Request request);
    }

    /**
     * Public and reassignable. finalize releases whatever controller this field holds at
     * collection time, and skips the release if the field is null.
     */
    public MetadataController mController;
    private AdvancedMetadata advancedMetadata;

    /**
     * Create Metadata object.
     * @param context Android context
     * @param localMode boolean indicating whether local mode flag
     */
    public Metadata(android.content.Context context, boolean localMode) {
        mController = new MetadataController( context, localMode );
        // AdvancedMetadata wraps this same controller instance, so both views share one controller
        // and its lifetime.
        advancedMetadata = new AdvancedMetadata(mController);
    }

    /**
     * Initialize the Metadata service.  A {@link IInFlightCallback} interface must be passed in to be notified of completion
     * @param context Android context
     * @param callback Callback interface to be notified of completion.
     * @param inflight InFlight service leveraged by service
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight inflight)
    {
        final String serviceName = InFlightServices.METADATA_V2_SERVICE.getServiceName();

        // A null InFlight is replaced with a fresh instance, so callers may pass null.
        if ( inflight == null )
        {
            inflight = new InFlight();
        }

        // When the service and SDK_VERSION are not compatible, initialization stops here and this
        // method never calls onInitServiceComplete. Any failure report is left to
        // checkCompatibility, which receives the callback.
        if ( inflight.checkCompatibility( context, serviceName, SDK_VERSION, callback ) == false )
        {
            return;
        }

        // The application context keeps the new instance from holding on to an Activity or other
        // short-lived context. Local mode is always off on this path.
        Metadata metadata = new Metadata( context.getApplicationContext(), false );
        // With a null callback the instance is still built, but nothing keeps a reference to it.
        // It becomes eligible for collection, after which finalize releases its controller.
        if ( callback != null )
        {
            callback.onInitServiceComplete(metadata, serviceName);
        }
    }

    /**
     * Request categories at the root category
     *
     * @param lang Language
     * @param listener Client listener
     * @return the started request, or null if it could not be started
     */
    public RequestCategory getCategories(final String lang,
                                                final OnCategoryListReceivedListener listener)
    {
        RequestCategory request = new RequestCategory(mController, listener);
        // The request is kept only if the controller agrees to start it; otherwise null is
        // returned. Callers must check the result before calling cancel or any other method on it.
        if (mController.configureRequest(request, lang, null)) {
            // The "flat" format is set only after a successful start. The other category calls in
            // this class do not set it.
            request.setFormat("flat");
        } else {
            request = null;
        }

        return request;
    }

    /**
     * Request categories at the root category
     *
     * @param lang Language
     * @return list of categories
     * @throws MetadataException
     */
    public List<Category> getCategories(final String lang) throws MetadataException {
        // Blocking form: returns once the result is available and reports failure as
        // MetadataException rather than through a listener.
        return mController.getCategories( lang );
    }

    /**
     * Get categories using the root id provided.
     * @param lang Language
     * @param rootId iD of root category
     * @param listener Callback listener
     * @return the category request
     */
    public RequestCategory getCategoriesWithRootCategory(final String lang,
                                                                final String rootId,
                                                                final OnCategoryListReceivedListener listener){
        // Unlike getCategories(String, listener), this path does not set the "flat" format.
        return mController.createTreeCategoryRequest( lang, rootId, listener);
    }

    /**
     * Get categories using the root id provided.
     * @param lang Language
     * @param rootId iD of root category
     * @return list of categories
     * @throws MetadataException
     */
    public List<Category> getCategoriesWithRootCategory(final String lang, final String rootId) throws MetadataException {
        return mController.getCategoriesWithRoot( lang, rootId );
    }

    /**
     * Get the media of the category with the id provided.
     * @param lang Language
     * @param catId iD of category
     * @param requestFields Media fields requested to be returned
     * @param listener Callback listener
     * @return the category media request
     */
    public RequestCategoryMedia getCategoryMediaByCategoryId(final String lang, final String catId, final Set<String> requestFields, final OnMediaItemListReceivedListener listener){
        // The null leaves out CategoryMediaRequestAttrs. Use
        // AdvancedMetadata.getCategoryMediaByCategoryId to pass them.
        return mController.createCategoryMediaRequest( lang, catId, requestFields, null, listener );
    }

    /**
     * Get the media of the category with the id provided.
     * @param lang Language
     * @param catId iD of category
     * @param requestFields Media fields requested to be returned
     * @return list of media items
     * @throws MetadataException
     */
    public List<MediaItem> getCategoryMediaByCategoryId(final String lang, final String catId, final Set<String> requestFields) throws MetadataException {
        // Blocking counterpart of the method above. Failures arrive as MetadataException instead
        // of onMetadataError.
        return mController.getCategoryMediaItems( lang, catId, requestFields );
    }

    /**
     * Get a list of Media items, which are a child of a parent Media item (aggregate Media)
     * @param aggregateMediaUri Unique identifier of the parent for which the media objects below are being requested
     * @param requestFields Media fields requested to be returned in search call
     * @param listener Callback listener
     * @return RequestMediaAggregate
     */
    public RequestMediaAggregate getChildMediaByAggregateMediaUri(String aggregateMediaUri,
                                                                         final Set<String> requestFields,
                                                                         final OnMediaItemListReceivedListener listener) {
        // The aggregate URI identifies the parent. Only its children are requested, not the parent
        // itself.
        return mController.createMediaAggregateRequest( aggregateMediaUri,
                                              requestFields,
                                              listener );
    }

    /**
     * Get a list of Media items, which are a child of a parent Media item (aggregate Media)
     * @param aggregateMediaUri Unique identifier of the parent for which the media objects below are being requested
     * @param requestFields Media fields requested to be returned in search call
     * @return List<MediaItem> - List of Media items which are children of the parent Media Item
     * @throws MetadataException
     */
    public List<MediaItem> getChildMediaByAggregateMediaUri(String aggregateMediaUri,
                                                                    final Set<String> requestFields) throws MetadataException {
        return mController.getMediaAggregate( aggregateMediaUri,
                                          requestFields );
    }

    /**
     *  Get a single Media Item by request MediaUri
     * @param mediaUri Media URI
     * @param requestFields Media fields requested to be returned
     * @param listener Callback listener
     *
     * @return RequestMediaMetadata
     */
    public RequestMediaMetadata getMediaMetadataByMediaUri(final String mediaUri,
                                                                 final Set<String> requestFields,
                                                                 final OnMediaItemReceivedListener listener) {
        // Returns a single item through onMediaItemReceived. For several URIs use
        // getMediaMetadataByMediaUris.
        return mController.createMediaMetadataRequest(mediaUri, requestFields, listener);
    }

    /**
     *  Get a single Media Item by request MediaUri
     * @param mediaUri Media URI
     * @param requestFields Media fields requested to be returned
     *
     * @return MediaItem
     */
    public MediaItem getMediaMetadataByMediaUri(final String mediaUri,
                                                final Set<String> requestFields) throws MetadataException
    {
            return mController.getMediaMetadata(mediaUri, requestFields);
    }

    /**
     * Get one or more Media Items by request MediaUri
     * @param mediaUris Media URIs
     * @param requestFields Media fields requested to be returned
     * @param listener Callback listener
     */
    public RequestMediaMetadataList getMediaMetadataByMediaUris(final List<String> mediaUris,
                                                                       final Set<String> requestFields,
                                                                       final OnMediaItemListReceivedListener listener) {

        // Results for all URIs arrive together in one onMediaItemListReceived call.
        return mController.createMediaMetadataListRequest(mediaUris, requestFields, listener);
    }

    /**
     * Get one or more Media Items by request MediaUri
     * @param mediaUris Media URIs
     * @param requestFields Media fields requested to be returned
     */
    public List<MediaItem> getMediaMetadataByMediaUris(List<String> mediaUris,
                                                       final Set<String> requestFields) throws MetadataException
    {
            return mController.getMediaMetadataList(mediaUris);
    }
    
    /**
     * Query the Metadata service to search by text.
     *
     * @param lang String that indicates language code (e.g. 'en' for English).
     * @param searchTerm    Search String
     * @param mediaType The Media Type parameter indicates what type of Media is requested. The possible values include:
     * movie, tvseries, music, audiobook, bundle
     * @param genre    Genre
     * @param expandable  Expandable
     * @param requestAttributes    Attributes
     *
     * @return RequestMediaSearchByText
     */
    public RequestMediaSearchByText searchMediaByText(final String lang,
                                                             final String searchTerm,
                                                             final MediaType mediaType,
                                                             final String genre,
                                                             final boolean expandable,
                                                             final Set<String> requestAttributes,
                                                             final OnMediaItemListReceivedListener listener) {
        // The same parameters as the blocking form below, but the result is delivered to the
        // listener on the thread that started the request.
        return mController.createMediaSearchByTextRequest(lang, searchTerm,
                                                    mediaType, genre, expandable, requestAttributes, listener);
    }

    /**
     * Query the Metdata service to search by text.
     *
     * @param lang String that indicates language code (e.g. 'en' for English).
     * @param searchTerm    Search String
     * @param mediaType The Media Type parameter indicates what type of Media is requested. The possible values include:
     * movie, tvseries, music, audiobook, bundle
     * @param genre    Genre
     * @param expandable  Expandable
     * @param requestAttributes    Attributes
     *
     * @return List<MediaItem> - List of MediaItem objects
     */
    public List<MediaItem> searchMediaByText(final String lang,
                                             final String searchTerm,
                                             final MediaType mediaType,
                                             final String genre,
                                             final boolean expandable,
                                             final Set<String> requestAttributes ) throws MetadataException
    {
            return mController.getMediaSearchByText(lang, searchTerm, mediaType, genre, expandable, requestAttributes);
    }

    /**
     * Advanced Query the Metdata service to search by text.
     *
     * @param advancedTextSearchAttrs AdvancedTextSearchAttrs
     * @param requestAttributes Attributes
     * @param listener OnAdvancedMediaItemListReceivedListener
     * @return RequestMediaSearchByText
     */
    public RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> requestAttributes, OnAdvancedMediaItemListReceivedListener listener) {
        // Makes the same controller call as AdvancedMetadata.advancedMediaSearchByText, so both
        // entry points give the same result.
        return mController.createAdvancedTextSearchRequest(advancedTextSearchAttrs, requestAttributes, listener);
    }

    /**
     * Advanced Query the Metdata service to search by text.
     *
     * @param advancedTextSearchAttrs AdvancedTextSearchAttrs
     * @param requestAttributes Attributes
     * @return MediaItemsResponse
     */
    public MediaItemsResponse advancedMediaSearchByText( AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> requestAttributes ) throws MetadataException {
        // Returns the full MediaItemsResponse rather than a bare list, unlike searchMediaByText.
        return mController.getAdvancedTextSearch( advancedTextSearchAttrs, requestAttributes );
    }

    /**
     * Query the Metadata service to search by field.
     *
     * @param searchFieldAttrs SearchFieldAttrs
     * @param requestAttrs  Requested fields
     * @param listener Callback listener
     * @return RequestMediaSearchByField
     */
    public RequestMediaSearchByField searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                                              final Set<String> requestAttrs,
                                                              final OnMediaItemListReceivedListener listener) {
        // Java picks this overload only when the listener's static type is the plain list
        // listener. A bare null goes to the more specific advanced overload below.
        return mController.createSearchByFieldRequest(searchFieldAttrs, requestAttrs, listener);
    }

    /**
     * Query the Metadata service to search by field.
     *
     * @param searchFieldAttrs SearchFieldAttrs
     * @param requestAttrs  Requested fields
     * @return List<MediaItem> - List of MediaItem objects
     */
    public List<MediaItem> searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                              final Set<String> requestAttrs) throws MetadataException
    {
            return mController.getSearchByField(searchFieldAttrs, requestAttrs);
    }

    /**
     * Query the Metadata service to search by field.
     *
     * @param searchFieldAttrs SearchFieldAttrs
     * @param requestAttrs  Requested fields
     * @param listener OnAdvancedMediaItemListReceivedListener
     * @return RequestMediaSearchByField
     */
    public RequestMediaSearchByField searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                                              final Set<String> requestAttrs,
                                                              final OnAdvancedMediaItemListReceivedListener listener) {
        // Chosen over the overload above whenever the listener's static type is
        // OnAdvancedMediaItemListReceivedListener, including a bare null, because it is the more
        // specific signature.
        return mController.createSearchByFieldRequest(searchFieldAttrs, requestAttrs, listener);
    }

    /**
     * Advanced Query the Metadata service to search by field.
     *
     * @param searchFieldAttrs SearchFieldAttrs
     * @param requestAttrs  Requested fields
     * @return MediaItemsResponse - MediaItemsResponse object
     */
    public MediaItemsResponse advancedMediaSearchByField(final SearchFieldAttrs searchFieldAttrs,
                                                         final Set<String> requestAttrs) throws MetadataException
    {
            // Makes the same controller call as AdvancedMetadata.advancedMediaSearchByField.
            return mController.getSearchByFieldResponse(searchFieldAttrs, requestAttrs);
    }

    /**
     * Set the default language to be used in all requests
     * @param language language
     */
    public void setLanguage( String language ) {
        // Stored on the controller, which AdvancedMetadata shares.
        mController.setLanguageCode( language );
    }

    /**
     * Set the default seat class to be used in all requests
     * @param seatClass seatClass
     */
    public void setSeatClass( String seatClass ){
        // Stored on the controller, which AdvancedMetadata shares.
        mController.setSeatClass( seatClass );
    }

    /**
     * Set the default frequent flier tier used across all requests made from this controller:
     * @param frequentFlierTier  the frequent flier tier
     */
    public void setFrequentFlierTier(String frequentFlierTier)
    {
        // Stored on the controller, which AdvancedMetadata shares.
        mController.setFrequentFlierTier( frequentFlierTier );
    }

    /**
     * Runs only when the garbage collector finalizes this object, which is not guaranteed to
     * happen promptly or at all. Keeping a reference to this object keeps the controller
     * unreleased. super.finalize is Object's no-op, so its order relative to release has no
     * effect.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(Metadata.class.getSimpleName(), "finalize()");
        if (mController != null) {
            mController.release();
        }
    }

    /**
     * Always returns the single instance built in the constructor.
     */
    public AdvancedMetadata getAdvancedMetadata() {
        return advancedMetadata;
    }

    /**
     * Variants that take request attribute objects and return full response wrappers. This class
     * holds only the controller and no reference to its Metadata. That Metadata can be finalized,
     * releasing the shared controller, while this object is still reachable.
     */
    public static class AdvancedMetadata {
        private final MetadataController controller;

        public AdvancedMetadata(MetadataController controller) {
            this.controller = controller;
        }

        /**
         * Asynchronous form: the result arrives as an AdvancedCategoryResponse through the
         * advanced listener.
         */
        public RequestCategory getCategories(final String language,
                                             final CategoryRequestAttrs categoryRequestAttrs,
                                             final OnAdvancedCategoryListReceivedListener listener) {
            return controller.createCategoryRequest(language, categoryRequestAttrs, listener);
        }

        /**
         * Blocking form of the call above. It throws MetadataException instead of calling
         * onMetadataError.
         */
        public AdvancedCategoryResponse getCategories(final String language,
                                             final CategoryRequestAttrs categoryRequestAttrs) throws MetadataException {
            return controller.getAdvancedCategories(language, categoryRequestAttrs);
        }

        public RequestCategory getCategoriesWithRootCategory(final String language,
                                                    final String categoryId,
                                                    final CategoryRequestAttrs categoryRequestAttrs,
                                                    final OnAdvancedCategoryListReceivedListener listener) {
            return controller.createTreeCategoryRequest(language, categoryId, categoryRequestAttrs, listener);
        }

        public AdvancedCategoryResponse getCategoriesWithRootCategory(final String language,
                                                    final String categoryId,
                                                    final CategoryRequestAttrs categoryRequestAttrs) throws MetadataException {
            return controller.getAdvancedCategoriesWithRoot(language, categoryId, categoryRequestAttrs);
        }

        public RequestCategoryMedia getCategoryMediaByCategoryId(final String language,
                                                                 String categoryId,
                                                                 Set<String> requestAttributes,
                                                                 CategoryMediaRequestAttrs categoryMediaRequestAttrs,
                                                                 final OnAdvancedMediaResponseListReceivedListener listener) {
            return controller.createCategoryMediaRequest(language, categoryId, requestAttributes, categoryMediaRequestAttrs, listener);
        }

        /**
         * Blocking form returning a MediaResponse wrapper rather than a list.
         */
        public MediaResponse getCategoryMediaByCategoryId(final String language,
                                                                 String categoryId,
                                                                 Set<String> requestAttributes,
                                                                 CategoryMediaRequestAttrs categoryMediaRequestAttrs) throws MetadataException {
            return controller.getCategoryMedia(language, categoryId, requestAttributes, categoryMediaRequestAttrs);
        }

        /**
         * Fetches media for several category ids in one request, returning a
         * RequestGroupCategoryMedia handle.
         */
        public RequestGroupCategoryMedia getCategoryMediaByCategoryIds(List<String> categoryIds,
                                                             final String language,
                                                             Set<String> requestAttributes,
                                                             CategoryMediaRequestAttrs categoryMediaRequestAttrs,
                                                             OnCategoryMediaItemListReceivedListener listener) {
            return controller.createGroupCategoryMediaRequest(categoryIds, language, requestAttributes, categoryMediaRequestAttrs, listener);
        }

        public AdvancedCategoryMediaResponse getCategoryMediaByCategoryIds(List<String> categoryIds,
                                                             final String language,
                                                             Set<String> requestAttributes,
                                                             CategoryMediaRequestAttrs categoryMediaRequestAttrs) throws MetadataException {
            return controller.getGroupCategoryMedia(categoryIds, language, requestAttributes, categoryMediaRequestAttrs);
        }

        /**
         * Like the plain form, but also forwards MediaItemRequestAttrs to the controller.
         */
        public RequestMediaAggregate getChildMediaByAggregateMediaUri(String aggregateMediaUri,
                                                                      final Set<String> requestFields,
                                                                      MediaItemRequestAttrs mediaItemRequestAttrs,
                                                                      final OnMediaItemListReceivedListener listener) {
            return controller.createMediaAggregateRequest(aggregateMediaUri, requestFields, mediaItemRequestAttrs, listener);
        }

        public MediaResponse getChildMediaByAggregateMediaUri(String aggregateMediaUri,
                                                                      final Set<String> requestFields,
                                                                      MediaItemRequestAttrs mediaItemRequestAttrs) throws MetadataException {
            return controller.getMediaAggregateResponse(aggregateMediaUri, requestFields, mediaItemRequestAttrs);
        }

        /**
         * Takes MediaRequestItem entries rather than plain URI strings.
         */
        public RequestMediaMetadataList getMediaMetadataByMediaUris(final List<MediaRequestItem> mediaUriRequestItems,
                                                                    MediaItemRequestAttrs mediaItemRequestAttrs,
                                                                    final OnAdvancedMediaResponseListReceivedListener listener) {
            return controller.createMediaMetadataListRequest(mediaUriRequestItems, mediaItemRequestAttrs, listener);
        }

        public MediaResponse getMediaMetadataByMediaUris(
                                                         List<String> mediaUris,
                                                         final Set<String> requestFields,
                                                         MediaItemRequestAttrs mediaItemRequestAttrs) throws MetadataException {
            return controller.getMediaMetadataListResponse(mediaUris, mediaItemRequestAttrs);
        }

        public RequestMediaSearchByText advancedMediaSearchByText( AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> requestAttributes, OnAdvancedMediaItemListReceivedListener listener) {
            return controller.createAdvancedTextSearchRequest(advancedTextSearchAttrs, requestAttributes, listener);
        }

        public MediaItemsResponse advancedMediaSearchByText( AdvancedTextSearchAttrs advancedTextSearchAttrs, Set<String> requestAttributes ) throws MetadataException {
            return controller.getAdvancedTextSearch(advancedTextSearchAttrs, requestAttributes);
        }

        public MediaItemsResponse advancedMediaSearchByField(final SearchFieldAttrs searchFieldAttrs,
                                                             final Set<String> requestAttrs) throws MetadataException {
            return controller.getSearchByFieldResponse(searchFieldAttrs, requestAttrs);
        }
    }
}
