/*
 * Lets callers query media metadata from a bound data service in two ways. Builder methods return
 * an unsent request object whose filter holds seat class, tier and flight identifier values.
 * Blocking methods build the same request on a background handler thread, send it, and wait on a
 * one-slot queue for the answer. Requests go from sendRequest to RequestThread, whose
 * RequestHandler calls MetadataServiceConnection to forward them over the remote interfaces,
 * keeping each live request in a map keyed by the id the service returns. Replies arrive on the
 * service callback, are looked up by id, and are posted back through RequestThread so the
 * request's own success or error method runs on that thread. Requests made before binding wait in
 * pendingRequests, messages made before the looper exists wait in pendingMessages, and readyLatch
 * holds blocking calls until the handler and the syncs list exist.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService;
import aero.panasonic.inflight.services.metadata.MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.CategoryMediaResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.CategoryResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.Error;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaAggregateResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaMetaImageResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaMetadataListResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaMetadataResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaSearchByFieldResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MediaSearchResponseListener;
import aero.panasonic.inflight.services.metadata.MetadataV1.MetadataException;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the state that the builders and the sync helpers share: the flight identifier and frequent
 * flier tier copied into request filters, the background request thread, and the service
 * connection. Calls that arrive before binding are parked here. Once release has run, sendRequest
 * and cancel return without doing anything.
 */
final class MetadataController {
    private static final String TAG = "MetadataController";
    /**
     * When true, each public query method returns null until a flight identifier has been set. The
     * flag is also passed to the service on registration and with each request.
     */
    public boolean requireFlightIdentifier = false;
    private Context context;
    private MetadataServiceConnection serviceConnection;
    /**
     * Requests sent while the service is unbound. onServiceConnected sends them and empties the
     * list. Access is guarded by the list's own monitor.
     */
    private List<RequestBase<?,?>> pendingRequests = new ArrayList<>();
    private RequestThread requestThread;
    /**
     * Stays null until setFlightIdentifier gets a non-null value. The sync runnables read it on
     * the request thread through their weak controller reference, so they see the value current
     * when they run.
     */
    private FlightIdentifierAttrs flightIdentifier;
    /**
     * A null context makes the constructor log and return before the thread is started or the
     * service is bound. requestThread then stays null, so sendRequest only logs an error.
     */
    public MetadataController(Context context, boolean requireFlightIdentifier) {
        super();
        if(context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }
        // The application context is kept, so the binding is tied to the application rather than
        // to the caller's component, and release unbinds through this same context.
        this.context = context.getApplicationContext();
        this.requireFlightIdentifier = requireFlightIdentifier;
        flightIdentifier = null;
        serviceConnection = new MetadataServiceConnection();
        // The thread receives the connection so its handler can send through it, and
        // threadListener so readyLatch opens once the handler exists. Both threadListener and
        // readyLatch are field initializers that have already run before this body, so neither is
        // null here.
        requestThread = new RequestThread(serviceConnection, threadListener);
        requestThread.start();
        ServiceUtil serviceUtil = new ServiceUtil(this.context);
        // isBound stays false until onServiceConnected runs, so requests made before that are
        // queued in pendingRequests instead of sent.
        serviceUtil.bindToIfeDataService("metadata", serviceConnection);
    }

    /**
     * A null argument is ignored: the previous identifier stays and false is returned. A non-null
     * identifier is stored even when isAvailable is false, so later requests still carry it; the
     * return value only reports whether it is available.
     */
    public boolean setFlightIdentifier(FlightIdentifierAttrs flightIdentifier) {
        if(flightIdentifier != null) {
            this.flightIdentifier = flightIdentifier;
            if(this.flightIdentifier.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only builds the request; nothing is sent here. A null or empty seat class becomes "all", and
     * the tier is added only when one has been set. For example, seatClass "" with tier "gold"
     * gives a filter of seat class "all" and tier "gold".
     */
    public RequestCategory getCategories(String seatClass, CategoryResponseListener listener) {
        RequestCategory category = new RequestCategory(this, listener);
        if(seatClass != null && !seatClass.isEmpty()) {
            category.getFilter().setSeatClass(seatClass);
        }  else {
            category.getFilter().setSeatClass("all".toString());
        }
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            category.getFilter().setFrequentFlierTier(frequentFlierTier);
        // The identifier check runs after the filter is filled, so the null return throws that
        // request away. Otherwise the identifier is copied in, and it may be null when it is not
        // required.
        if(requireFlightIdentifier && flightIdentifier== null) {
            return null;
        }else {
            category.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return category;
        }
    }

    /**
     * Returns null at once if an identifier is required but missing. Otherwise it waits for the
     * request thread, then blocks until the reply arrives, and a service error is thrown as
     * MetadataException. It must not be called on the request thread: the fetch is posted to that
     * thread and waited for, so calling from there would wait forever.
     */
    public JSONArray getCategories(String seatClass) throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            // The latch opens only after the request handler and the syncs list exist. An
            // interrupt here is swallowed and the call goes on without the latch having opened.
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        CategorySync sync = new CategorySync(this, this.requestThread.getHandler());
        return sync.fetchCategories(seatClass);
    }

    /**
     * Same as the two-argument builder, except that a non-empty rootCategoryID also restricts the
     * filter to that root category. A null or empty root adds no root filter.
     */
    public RequestCategory getCategories(String seatClass, String rootCategoryID,
                                                CategoryResponseListener listener) {
        RequestCategory category = new RequestCategory(this, listener);
        if(seatClass != null && !seatClass.isEmpty()) {
            category.getFilter().setSeatClass(seatClass);
        }
        else {
            category.getFilter().setSeatClass("all".toString());
        }
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty()) {
            category.getFilter().setFrequentFlierTier(frequentFlierTier);
        }
        if(rootCategoryID != null && !rootCategoryID.isEmpty()) {
            category.getFilter().setRootCategory(rootCategoryID);
        }
        if(requireFlightIdentifier && flightIdentifier== null) {
            return null;
        }else {
            category.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return category;
        }
    }

    /**
     * Blocking form of the root-category query. The seat class default and the root check are
     * applied inside CategorySync on the request thread.
     */
    public JSONArray getCategoriesWithRootCategory(String seatClass, String rootCategoryID)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        CategorySync sync = new CategorySync(this, h);
        return sync.fetchCategoriesWithRoot(seatClass, rootCategoryID);
    }

    /**
     * Like the previous method, but a paging option in attrs is also applied. attrs may be null
     * here because fetchCategoriesWithRoot checks it.
     */
    public JSONArray getCategoriesWithRootCategory(String seatClass, String rootCategoryID,
                                                          CategoryRequestAttrs attrs)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier == null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        CategorySync sync = new CategorySync(this, h);
        return sync.fetchCategoriesWithRoot(seatClass, rootCategoryID, attrs);
    }

    /**
     * The category id is copied as given, even when it is null. The seat class falls back to
     * "all", and the tier is added only when set.
     */
    public RequestCategoryMedia getCategoryMedia(String categoryID, String seatClass,
                                               CategoryMediaResponseListener listener) {
        RequestCategoryMedia categoryMedia = new RequestCategoryMedia(this, listener);
        if(seatClass != null && !seatClass.isEmpty())
            categoryMedia.getFilter().setSeatClass(seatClass);
        else
            categoryMedia.getFilter().setSeatClass("all".toString());
        categoryMedia.getFilter().setCategoryId(categoryID);
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            categoryMedia.getFilter().setFrequentFlierTier(frequentFlierTier);
        if(requireFlightIdentifier && flightIdentifier == null) {
            return null;
        }else {
            categoryMedia.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return categoryMedia;
        }
    }

    /**
     * Blocks until the category's media array arrives or an error is thrown.
     */
    public JSONArray getCategoryMediaByCategoryId(String categoryID, String seatClass)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        CategoryMediaSync sync = new CategoryMediaSync(this, h);
        return sync.fetch(categoryID, seatClass);
    }

    /**
     * attrs must not be null, because getPagingOption is called on it directly. The category id
     * list is stored as given, and paging is applied only when attrs carries an option.
     */
    public RequestGroupCategoryMedia getCategoryMediaByCategoryIds(List<String> categoryIds,
                                                                   String seatClass,
                                                                   CategoryMediaRequestAttrs attrs,
                                                                   OnCategoryMediaItemListReceivedListener listener) {
        RequestGroupCategoryMedia groupCategoryMedia = new RequestGroupCategoryMedia(this, listener);
        if(seatClass != null && !seatClass.isEmpty())
            groupCategoryMedia.getFilter().setSeatClass(seatClass);
        else
            groupCategoryMedia.getFilter().setSeatClass("all".toString());
        groupCategoryMedia.getFilter().setCategoryIds(categoryIds);
        if (attrs.getPagingOption() != null)
            groupCategoryMedia.getFilter().setPagingOption(attrs.getPagingOption());
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            groupCategoryMedia.getFilter().setFrequentFlierTier(frequentFlierTier);
        if(requireFlightIdentifier && flightIdentifier== null) {
            return null;
        }else {
            groupCategoryMedia.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return groupCategoryMedia;
        }
    }

    /**
     * Blocking group query returning a JSONObject. Unlike the builder, this path accepts a null
     * attrs, since GroupCategoryMediaSync checks it before use.
     */
    public JSONObject getCategoryMediaByCategoryIds(List<String> categoryIds,
                                                    String seatClass,
                                                    CategoryMediaRequestAttrs attrs)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        GroupCategoryMediaSync sync = new GroupCategoryMediaSync(this, h);
        return sync.fetch(categoryIds, seatClass, attrs);
    }

    /**
     * Only the media URI and the flight identifier are set. This request gets no seat class and no
     * tier.
     */
    public RequestMediaAggregate getMediaAggregate(String mediaUrI,
                                                   MediaAggregateResponseListener listener) {
        RequestMediaAggregate mediaAggregate = new RequestMediaAggregate(this, listener);
        mediaAggregate.getFilter().setMediaUri(mediaUrI);
        if(requireFlightIdentifier && flightIdentifier == null) {
            return null;
        }else {
            mediaAggregate.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return mediaAggregate;
        }
    }

    /**
     * seatClass is passed to the request exactly as given; this path has no "all" default and does
     * not apply a tier.
     */
    public JSONArray getChildMediaByAggregateMediaUri(String mediaUri, String seatClass)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaAggregateSync sync = new MediaAggregateSync(this, h);
        return sync.fetch(mediaUri, seatClass);
    }

    /**
     * Here the identifier check comes before the tier is added, so a null return skips the tier
     * step entirely.
     */
    public RequestMediaMetadata getMediaMetadata(String mediaUri,
                                               MediaMetadataResponseListener listener) {
        RequestMediaMetadata mediaMetadata = new RequestMediaMetadata(this, listener);
        mediaMetadata.getFilter().setMediaUri(mediaUri);
        if(requireFlightIdentifier && flightIdentifier == null){
            return null;
        }else {
            mediaMetadata.getFilter().setFlightIdentifierAttris(flightIdentifier);
        }
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            mediaMetadata.getFilter().setFrequentFlierTier(frequentFlierTier);
        return mediaMetadata;
    }

    /**
     * The seat class is passed through unchanged, and MediaMetadataSync does not add the
     * controller's tier.
     */
    public JSONObject getMediaMetadataByMediaUri(String mediaUri, String seatClass)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaMetadataSync sync = new MediaMetadataSync(this, h);
        return sync.fetch(mediaUri, seatClass);
    }

    /**
     * The URI list is stored as given, without a seat class. The identifier and tier are handled
     * as in getMediaMetadata.
     */
    public RequestMediaMetadataList getMediaMetadataByMediaUris(List<String> mediaUris,
                                                                MediaMetadataListResponseListener listener) {
        RequestMediaMetadataList mediaMetadataList = new RequestMediaMetadataList(this, listener);
        mediaMetadataList.getFilter().setMediaUris(mediaUris);
        if(requireFlightIdentifier && flightIdentifier == null){
            return null;
        }else {
            mediaMetadataList.getFilter().setFlightIdentifierAttris(flightIdentifier);
        }
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            mediaMetadataList.getFilter().setFrequentFlierTier(frequentFlierTier);
        return mediaMetadataList;
    }

    /**
     * Blocks for a JSONObject covering all the requested URIs. The seat class is passed through
     * without a default.
     */
    public JSONObject getMediaMetadataByMediaUris(List<String> mediaUris, String seatClass)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaMetadataListSync sync = new MediaMetadataListSync(this, h);
        return sync.fetch(mediaUris, seatClass);
    }
    /**
     * Every attrs value is optional. The seat class defaults to "all", and paging and selected
     * fields are applied only when present. The items are turned into two lists, one of media URIs
     * and one of parent URIs, which are stored in the filter.
     */
    public RequestMediaMetadataList getMediaMetadataByMediaUris(List<MediaRequestItem>  items,
                                                                MediaItemRequestAttrs attrs,
                                                                MediaMetadataListResponseListener listener){
        RequestMediaMetadataList mediaMetadataList = new RequestMediaMetadataList(this, listener);
        List<String> parentRUI = new ArrayList<>();
        List<String> currentRUI = new ArrayList<>();
        if(attrs != null && attrs.mSeatClass != null && !attrs.mSeatClass.isEmpty()){
            mediaMetadataList.getFilter().setSeatClass(attrs.mSeatClass);
        }else{
            mediaMetadataList.getFilter().setSeatClass("all".toString());
        }
        if(attrs != null && attrs.getPagingOption() !=null ){
            mediaMetadataList.getFilter().setPagingOption(attrs.getPagingOption());
        }
        if(attrs != null && attrs.getSelectedFields() !=null
                && !attrs.getSelectedFields().isEmpty()){
            mediaMetadataList.getFilter().setRequestedFields(attrs.getSelectedFields());
        }
        // Example: items a (parent p) then b (no parent) give media URIs [a, b] and parent URIs
        // [p, ""]. A null parent is stored as an empty string, so each accepted item adds one
        // entry to each list.
        if(items != null && !items.isEmpty()){
            for(MediaRequestItem requestItem : items){
                if(requestItem.getMediaUri() != null && !requestItem.getMediaUri().isEmpty()){
                    String currentRui = requestItem.getMediaUri() != null?
                            requestItem.getMediaUri() :"";
                    currentRUI.add(currentRui);
                    String parentRui = requestItem.getParentMediaUri() != null ?
                            requestItem.getParentMediaUri() : "";
                    parentRUI.add(parentRui);
                    continue;
                }
                // an item without a media URI drops the collected media URIs
                currentRUI.clear();
                break;
            }
        }
        // Both lists are set even when empty. For example, a null or empty items list yields two
        // empty lists.
        mediaMetadataList.getFilter().setMediaUris(currentRUI);
        mediaMetadataList.getFilter().setParentMediaUris(parentRUI);
        if(requireFlightIdentifier && flightIdentifier == null){
            return null;
        }else {
            mediaMetadataList.getFilter().setFlightIdentifierAttris(flightIdentifier);
        }
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            mediaMetadataList.getFilter().setFrequentFlierTier(frequentFlierTier);
        return mediaMetadataList;
    }
    /**
     * Builds an image request carrying only the image URI and the flight identifier.
     */
    public RequestMediaMetaImage getMediaMetaImage(String imageUri,
                                                MediaMetaImageResponseListener listener) {
        RequestMediaMetaImage mediaMetaImage = new RequestMediaMetaImage(this, listener);
        mediaMetaImage.getFilter().setMediaUri(imageUri);
        if(requireFlightIdentifier && flightIdentifier == null){
            return null;
        }else {
            mediaMetaImage.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return mediaMetaImage;
        }
    }

    /**
     * Returns the decoded bitmap. A failure is thrown as MetadataException; it is never returned
     * as the internal placeholder image.
     */
    public Bitmap getMediaMetaImageByImageUri(String imageUri) throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaMetaImageSync sync = new MediaMetaImageSync(this, h);
        return sync.fetch(imageUri);
    }

    /**
     * searchText and mediaType are copied as given. A missing seat class becomes "all" and a
     * missing language becomes "eng". The boolean match goes through setMatch, whereas the
     * advanced builders use a MatchType instead.
     */
    public RequestMediaSearchByText createMediaSearchByText(String searchText, String seatClass, MediaType mediaType, String language,
                                                         boolean match, MediaSearchResponseListener listener) {
        RequestMediaSearchByText mediaSearchByText = new RequestMediaSearchByText(this, listener);
        mediaSearchByText.getFilter().setSearchText(searchText);
        mediaSearchByText.getFilter().setMediaType(mediaType);
        if(seatClass != null && !seatClass.isEmpty())
            mediaSearchByText.getFilter().setSeatClass(seatClass);
        else
            mediaSearchByText.getFilter().setSeatClass("all".toString());

        mediaSearchByText.getFilter().setMatch(match);
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            mediaSearchByText.getFilter().setFrequentFlierTier(frequentFlierTier);
        if(language != null && !language.isEmpty())
            mediaSearchByText.getFilter().setLang(language);
        else
            mediaSearchByText.getFilter().setLang("eng");
        if(requireFlightIdentifier && flightIdentifier == null){
            return null;
        }else {
            mediaSearchByText.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return mediaSearchByText;
        }
    }

    /**
     * Blocking form of createMediaSearchByText. The same "all" and "eng" defaults are applied
     * inside MediaSearchTextSync.
     */
    public JSONObject searchMediaByText(String searchText, String seatClass, MediaType mediaType,String language,
                                              boolean match)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaSearchTextSync sync = new MediaSearchTextSync(this, h);
        return sync.search(searchText, seatClass, mediaType,language,match);
    }

    /**
     * Only requests built after this call pick up the new tier. The sync runnables read the field
     * when they run on the request thread. A null or empty tier means no tier filter is added.
     */
    public void setFrequentFlierTier(String tier) {
        this.frequentFlierTier = tier;
    }

    private String frequentFlierTier;
    /**
     * Runs on the request thread from RequestThread.onLooperPrepared, after the handler is created
     * and queued messages are flushed. syncs is created before the latch opens, so a blocking call
     * released by the latch never finds syncs null. The field is then cleared; RequestThread keeps
     * its own reference.
     */
    private LooperPreparedListener threadListener = new LooperPreparedListener() {
        @Override
        public final void onLooperPrepared() {
            syncs = new Vector<>();
            readyLatch.countDown();
            threadListener = null;
        }
    };

    /**
     * A null attrs returns null without sending anything, but only after the latch wait. Otherwise
     * the MatchType, paging and track-language fields are passed to the eight-argument search.
     */
    public JSONObject advancedMediaSearchByText(AdvancedTextSearchAttrs attrs)
            throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {}
        Handler h = this.requestThread.getHandler();
        MediaSearchTextSync sync = new MediaSearchTextSync(this, h);
        JSONObject jsonObject = null;
        if(attrs != null) {
            jsonObject = sync.search(attrs.getSearchText(), attrs.getSeatClass(), attrs.getMediaType(), attrs.getLang(), attrs.getMatch(), attrs.getPagingOption(), attrs.getSubtitleLanguage(), attrs.getSoundtrackLanguage());
        }
        return jsonObject;
    }

    /**
     * With a null attrs, the request carries no filter values except the flight identifier.
     * Otherwise, optional fields are copied only when present, the seat class defaults to "all"
     * and the language to "eng".
     */
    public RequestMediaSearchByText createAdvancedMediaSearchByText(AdvancedTextSearchAttrs attrs,
                                                                MediaSearchResponseListener listener) {
        RequestMediaSearchByText mediaSearchByText = new RequestMediaSearchByText(this, listener);
        if(attrs != null){
            mediaSearchByText.getFilter().setSearchText(attrs.getSearchText());
            mediaSearchByText.getFilter().setMediaType(attrs.getMediaType());
            if(attrs.getSeatClass() != null && !attrs.getSeatClass().isEmpty())
                mediaSearchByText.getFilter().setSeatClass(attrs.getSeatClass());
            else
                mediaSearchByText.getFilter().setSeatClass("all".toString());

            if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
                mediaSearchByText.getFilter().setFrequentFlierTier(frequentFlierTier);
            if(attrs.getMatch() != null)
                mediaSearchByText.getFilter().setMatchType(attrs.getMatch());
            if(attrs.getPagingOption() != null)
                mediaSearchByText.getFilter().setPagingOption(attrs.getPagingOption());
            if(attrs.getSubtitleLanguage() != null && !attrs.getSubtitleLanguage().isEmpty())
                mediaSearchByText.getFilter().setSubtilteLanguage(attrs.getSubtitleLanguage());
            if(attrs.getSoundtrackLanguage() != null && !attrs.getSoundtrackLanguage().isEmpty())
                mediaSearchByText.getFilter().setSoundtrackLanguage(attrs.getSoundtrackLanguage());
            if(attrs.getLang() != null && !attrs.getLang().isEmpty())
                mediaSearchByText.getFilter().setLang(attrs.getLang());
            else
                mediaSearchByText.getFilter().setLang("eng");
        }

        if(requireFlightIdentifier && flightIdentifier== null) {
            return null;
        }else {
            mediaSearchByText.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return mediaSearchByText;
        }
    }

    /**
     * attrs must not be null, because its getters are called without a check. Cast, director,
     * actor, genre, types, rating, title and year are copied even when null. The boolean match is
     * always set, while the match type and paging are set only when present.
     */
    public RequestMediaSearchByField createMediaSearchByField(SearchFieldAttrs attrs,
                                                           MediaSearchByFieldResponseListener listener) {
        RequestMediaSearchByField searchByField = new RequestMediaSearchByField(this, listener);
        searchByField.getFilter().setCast(attrs.getCast());
        searchByField.getFilter().setDirector(attrs.getDirector());
        searchByField.getFilter().setActor(attrs.getActor());
        searchByField.getFilter().setGenre(attrs.getGenre());
        searchByField.getFilter().setMediaType(attrs.getMediaType());
        searchByField.getFilter().setContentType(attrs.getContentType());
        searchByField.getFilter().setRating(attrs.getRating());
        if(attrs.getSeatClass() != null && !attrs.getSeatClass().isEmpty())
            searchByField.getFilter().setSeatClass(attrs.getSeatClass());
        else
            searchByField.getFilter().setSeatClass("all".toString());
        if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
            searchByField.getFilter().setFrequentFlierTier(frequentFlierTier);

        searchByField.getFilter().setTitle(attrs.getTitle());
        searchByField.getFilter().setYear(attrs.getYear());
        if(attrs.getLang() != null && !attrs.getLang().isEmpty())
            searchByField.getFilter().setLang(attrs.getLang());
        else
            searchByField.getFilter().setLang("eng");

        searchByField.getFilter().setMatch(attrs.getMatch());
        if(attrs.getMatchType() != null)
            searchByField.getFilter().setMatchType(attrs.getMatchType());
        if(attrs.getPagingOption() != null)
            searchByField.getFilter().setPagingOption(attrs.getPagingOption());
        if(attrs.getSubtitleLanguage() != null && !attrs.getSubtitleLanguage().isEmpty())
            searchByField.getFilter().setSubtilteLanguage(attrs.getSubtitleLanguage());
        if(attrs.getSoundtrackLanguage() != null && !attrs.getSoundtrackLanguage().isEmpty())
            searchByField.getFilter().setSoundtrackLanguage(attrs.getSoundtrackLanguage());

        if(requireFlightIdentifier && flightIdentifier== null) {
            return null;
        }else {
            if(frequentFlierTier != null && !frequentFlierTier.isEmpty())
                searchByField.getFilter().setFrequentFlierTier(frequentFlierTier);
            searchByField.getFilter().setFlightIdentifierAttris(flightIdentifier);
            return searchByField;
        }
    }
    /**
     * Blocks for the field search result. attrs must not be null, since MediaSearchByFieldSync
     * reads it on the request thread.
     */
    public JSONObject searchMediaByField(SearchFieldAttrs attrs) throws MetadataException {
        if (requireFlightIdentifier && (flightIdentifier== null)) {
            return null;
        }
        try {
            readyLatch.await();
        } catch (InterruptedException ignored) {
        }
        Handler h = this.requestThread.getHandler();
        MediaSearchByFieldSync sync = new MediaSearchByFieldSync(this, h);
        return sync.search(attrs);
    }

    /**
     * Sends the request when the service is bound, and otherwise parks it. The isBound check and
     * the add happen under the same lock that onServiceConnected takes to flush. A request seen as
     * unbound is therefore in the list before that flush runs, and is sent by it rather than
     * stranded.
     */
    public final void sendRequest(RequestBase<?,?> request) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        synchronized (pendingRequests) {
            if (serviceConnection.isBound()) {
                requestThread.sendRequest(request);
            }
            else {
                pendingRequests.add(request);
            }
        }
    }
    /**
     * Does nothing when the service is unbound or the controller is released. A request still
     * parked in pendingRequests is not removed by this call, so it is sent once the service binds.
     */
    public final void cancel(RequestBase<?, ?> requestBase) {
        Log.v(TAG, "cancel()");

        if(serviceConnection == null || !serviceConnection.isBound())
            return;
        requestThread.sendCancelRequest(requestBase);
    }

    /**
     * Stops the thread and drops its queued messages, then unregisters the callbacks, clears the
     * id map and unbinds. Replies that come in afterwards read a null requestThread and are
     * dropped. A second call finds both fields null and does nothing.
     */
    public final void release() {
        if(requestThread != null) {
            requestThread.quit();
            requestThread.detachHandler();
            requestThread = null;
        }
        if(serviceConnection != null) {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }
    /**
     * Runs release when the object is collected. The null checks in release make this harmless
     * after an explicit release.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        release();
    }
    /**
     * Count of one, opened once by threadListener and never reset, so every wait after that
     * returns immediately.
     */
    private CountDownLatch readyLatch = new CountDownLatch(1);

    /**
     * Syncs whose request is out, so a disconnect can wake their waiting callers. It is touched
     * from the request thread (add), caller threads (remove in awaitResult) and the connection
     * callback, hence the synchronized Vector. It is null until the looper is prepared.
     */
    private Vector<MetadataSync> syncs;

    /**
     * Base for the blocking helpers. handler is the request thread's handler. The controller is
     * held weakly, so a sync object does not keep it reachable. The controller methods create a
     * new sync for each call.
     */
    public abstract static class MetadataSync {

        public MetadataSync(MetadataController controller, Handler surrogateHandler) {
            handler = surrogateHandler;
            controllerRef = new WeakReference<>(controller);
            pending = false;
        }

        /**
         * Called by MetadataServiceConnection for each registered sync when the service goes away,
         * so a blocked caller is released with an error.
         */
        public abstract void onServiceDisconnected();

        /**
         * Runs the action on the request thread. Each fetch or search method posts its work here
         * and then blocks in awaitResult on the calling thread.
         */
        public void post(Runnable action) {
            handler.post(action);
        }

        private Handler handler;
        public WeakReference<MetadataController> controllerRef;

        /**
         * Set on the request thread just before the request is executed, and cleared by a result,
         * error or disconnect. Error and disconnect only queue an outcome while it is true.
         */
        public boolean pending;
        /**
         * Error of the failed request, or null after a result. awaitResult reads it after take
         * returns.
         */
        public Error mError;
    }
    /**
     * The placeholder is shared by all instances and is recognised by identity, so it is never
     * handed to a caller. The queue holds one element, enough for the single outcome of one fetch.
     */
    public static class JsonArraySync extends MetadataSync {
        // queued in place of a result when the request failed
        private static JSONArray placeholder = new JSONArray();
        private BlockingQueue<JSONArray> results;

        public JsonArraySync(MetadataController controller, Handler surrogateHandler) {
            super(controller, surrogateHandler);
            results = new ArrayBlockingQueue<>(1);

        }

        /**
         * Checking pending means a late error, after a disconnect already queued the placeholder,
         * does not try a second add on the full queue, which would throw IllegalStateException.
         */
        public final void onError(Error error) {
            if (pending) {
                pending = false;
                mError = error;
                // mError is written before the add. A BlockingQueue hand-off makes that write
                // visible to the thread whose take returns this element.
                results.add(placeholder);
            }
        }

        /**
         * Queues without checking pending and clears any earlier error. A null array cannot be
         * queued, because ArrayBlockingQueue.add throws NullPointerException for null.
         */
        public final void onResult(JSONArray json) {
            pending = false;
            mError = null;
            results.add(json);
        }

        /**
         * Blocks until one outcome is queued. A real array is returned. The placeholder becomes
         * null and is thrown as MetadataException when mError is set. An interrupt leaves the
         * result null and, with no error recorded, returns null. In every case the sync removes
         * itself from the controller's list if the controller is still reachable.
         */
        public final JSONArray awaitResult() throws MetadataException {
            JSONArray result = null;

            try {
                JSONArray json = results.take();
                if (json != placeholder)
                    result = json;
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            MetadataController controller = controllerRef.get();
            if (controller != null)
                controller.syncs.remove(this);

            // Example: an ERROR_SERVICE_NOT_FOUND error queues the placeholder and sets mError.
            // Here result is null and mError is non-null, so the exception carries
            // ERROR_SERVICE_NOT_FOUND.
            if ((result == null) && (mError != null))
                throw new MetadataException(mError);

            return result;
        }


        /**
         * A lost service is reported as ERROR_SERVER_ERROR, and only if a request is still
         * pending.
         */
        @Override
        public void onServiceDisconnected() {
            Error error = Error.ERROR_SERVER_ERROR;
            if (pending) {
                pending = false;
                mError = error;
                results.add(placeholder);
            }
        }
    }

    /**
     * Same single-outcome queue and placeholder protocol as JsonArraySync, but for JSONObject
     * results.
     */
    public static class JsonObjectSync extends MetadataSync {

        // queued in place of a result when the request failed
        private static JSONObject placeholder = new JSONObject();
        private BlockingQueue<JSONObject> results;
        public JsonObjectSync(MetadataController controller, Handler surrogateHandler) {
            super(controller, surrogateHandler);
            results = new ArrayBlockingQueue<>(1);
        }

        public final void onError(Error error) {
            if (pending) {
                pending = false;
                mError = error;
                results.add(placeholder);
            }
        }

        public final void onResult(JSONObject json) {
            pending = false;
            mError = null;
            results.add(json);
        }

        /**
         * Same outcomes as JsonArraySync.awaitResult: the object itself, null after an interrupt
         * with no error, or MetadataException when the placeholder arrives with an error.
         */
        public final JSONObject awaitResult() throws MetadataException {
            JSONObject result = null;
            try {
                JSONObject json = results.take();
                if (json != placeholder)
                    result = json;
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            MetadataController controller = controllerRef.get();
            if (controller != null)
                controller.syncs.remove(this);

            if ((result == null) && (mError != null))
                throw new MetadataException(mError);


            return result;
        }


        @Override
        public void onServiceDisconnected() {
            Error error = Error.ERROR_SERVER_ERROR;
            if (pending) {
                pending = false;
                mError = error;
                results.add(placeholder);
            }
        }
    }

    /**
     * Same protocol for images. The placeholder is a 1x1 ALPHA_8 bitmap made when the class loads.
     * It is compared by identity, so a real 1x1 image from the service is still returned.
     */
    public static class BitmapSync extends MetadataSync {

        // queued in place of a result when the request failed
        private static Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

        private BlockingQueue<Bitmap> results;

        public BitmapSync(MetadataController controller, Handler surrogateHandler) {
            super(controller, surrogateHandler);
            results = new ArrayBlockingQueue<>(1);
        }

        public final void onError(Error error) {
            if (pending) {
                pending = false;
                mError = error;
                results.add(placeholder);
            }
        }

        public final void onResult(Bitmap bitmap) {
            pending = false;
            mError = null;
            results.add(bitmap);
        }

        public final Bitmap awaitResult() throws MetadataException {
            Bitmap result = null;

            try {
                Bitmap bitmap = results.take();
                if (bitmap != placeholder)
                    result = bitmap;
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            MetadataController controller = controllerRef.get();
            if (controller != null)
                controller.syncs.remove(this);

            if ((result == null) && (mError != null))
                throw new MetadataException(mError);
            return result;
        }

        @Override
        public void onServiceDisconnected() {
            Error error = Error.ERROR_SERVER_ERROR;
            if (pending) {
                pending = false;
                mError = error;
                results.add(placeholder);
            }
        }
    }

    /**
     * The listener forwards the category callbacks into this sync's queue. It is handed to each
     * RequestCategory built here, so the reply wakes the caller blocked in awaitResult.
     */
    public static final class CategorySync extends JsonArraySync {
        public MetadataV1.CategoryResponseListener listener;

        public CategorySync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final CategorySync self = this;
            this.listener = new CategoryResponseListener () {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MetadataCategorySync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onCategoryReceived(JSONArray categories) {
                    Log.v(TAG, "MetadataCategorySync, onCategoryReceived.");
                    self.onResult(categories);
                }

            };
        }

        /**
         * Posts the build-and-send step to the request thread, then blocks the calling thread
         * until the listener queues an outcome.
         */
        public final JSONArray fetchCategories(String seatClass)
                throws MetadataException {

            final CategorySync self = this;
            final String finalSeatClass = seatClass;
            // On the request thread this builds the request, sets pending, registers the sync in
            // syncs so a disconnect can wake the caller, and only then executes. pending is set
            // before the request goes out, so an error delivered for it is queued rather than
            // ignored.
            post(new Runnable() {
                @Override
                public final void run() {
                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaItemsResponses().");
                    RequestCategory category = new RequestCategory(self.controllerRef.get(), self.listener);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        category.getFilter().setSeatClass(finalSeatClass);
                    else
                        category.getFilter().setSeatClass("all".toString());
                    // The identifier and tier are read from the controller when this runnable
                    // runs, not when fetchCategories was called.
                    category.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            category.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    // Registration lets onServiceDisconnected reach this sync. awaitResult removes
                    // it again once an outcome is taken.
                    if (controller != null) controller.syncs.add(self);
                    category.executeAsync();
                }
            });
            return awaitResult();
        }


        /**
         * Same as fetchCategories, but a non-empty root category id restricts the result to that
         * root.
         */
        public final JSONArray fetchCategoriesWithRoot(String seatClass, String rootCategoryID)
                throws MetadataException {

            final CategorySync self = this;
            final String finalSeatClass = seatClass;
            final String finalRootCategory = rootCategoryID;
            post(new Runnable() {
                @Override
                public final void run() {
                    Log.d(TAG, "Forming RequestCategory for getCategoriesWithRootCategory().");
                    RequestCategory category = new RequestCategory(self.controllerRef.get(), self.listener);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        category.getFilter().setSeatClass(finalSeatClass);
                    else
                        category.getFilter().setSeatClass("all".toString());
                    if(finalRootCategory != null && !finalRootCategory.isEmpty())
                        category.getFilter().setRootCategory(finalRootCategory);
                    category.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            category.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    category.executeAsync();
                }
            });
            return awaitResult();
        }

        /**
         * Adds the paging option from attrs when both are present. attrs may be null.
         */
        public final JSONArray fetchCategoriesWithRoot(String seatClass, String rootCategoryID, CategoryRequestAttrs attrs)
                throws MetadataException {

            final CategorySync self = this;
            final String finalSeatClass = seatClass;
            final String finalRootCategory = rootCategoryID;
            final CategoryRequestAttrs finalAttrs = attrs;
            post(new Runnable() {
                @Override
                public final void run() {
                    Log.d(TAG, "Forming RequestCategory for getCategoriesWithRootCategory().");
                    RequestCategory category = new RequestCategory(self.controllerRef.get(), self.listener);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        category.getFilter().setSeatClass(finalSeatClass);
                    else
                        category.getFilter().setSeatClass("all".toString());
                    if(finalRootCategory != null && !finalRootCategory.isEmpty())
                        category.getFilter().setRootCategory(finalRootCategory);
                    if(finalAttrs != null && finalAttrs.getPagingOption()!= null)
                        category.getFilter().setPagingOption(finalAttrs.getPagingOption());
                    category.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            category.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    category.executeAsync();
                }
            });
            return awaitResult();
        }
    }

    /**
     * Blocking helper for one category's media. The listener routes the array or the error into
     * the inherited queue.
     */
    public static final class CategoryMediaSync extends JsonArraySync {
        public MetadataV1.CategoryMediaResponseListener listener;

        public CategoryMediaSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final CategoryMediaSync self = this;
            this.listener = new CategoryMediaResponseListener () {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "CategoryMediaSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onCategoryMediaReceived(JSONArray categoryMediaArray) {
                    Log.v(TAG, "CategoryMediaSync, onCategoryReceived.");
                    self.onResult(categoryMediaArray);
                }

            };
        }

        /**
         * The category id is set as given. The seat class defaults to "all", and the tier is added
         * when the controller has one.
         */
        public final JSONArray fetch(String categoryID, String seatClass)
                throws MetadataException {

            final CategoryMediaSync self = this;
            final String finalCategoryID = categoryID;
            final String finalSeatClass = seatClass;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestCategoryMedia categoryMedia = new RequestCategoryMedia(self.controllerRef.get(), self.listener);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        categoryMedia.getFilter().setSeatClass(finalSeatClass);
                    else
                        categoryMedia.getFilter().setSeatClass("all".toString());
                    categoryMedia.getFilter().setCategoryId(finalCategoryID);
                    categoryMedia.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            categoryMedia.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    categoryMedia.executeAsync();
                }
            });
            return awaitResult();
        }

    }

    /**
     * Blocking helper for media across several categories. The answer is a single JSONObject.
     */
    public static final class GroupCategoryMediaSync extends JsonObjectSync {
        public MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener listener;

        public GroupCategoryMediaSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final GroupCategoryMediaSync self = this;
            this.listener = new OnCategoryMediaItemListReceivedListener() {
                @Override
                public final void onCategoryMediaItemsResponseReceived(JSONObject categoryMediaArray) {
                    Log.v(TAG, "MediaMetadataSync, onMediaAggregateReceived.");
                    self.onResult(categoryMediaArray);
                }

                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaMetadataSync, onMetadataError");
                    self.onError(error);
                }
            };
        }

        /**
         * attrs is null-checked here, unlike in the builder getCategoryMediaByCategoryIds. The
         * category id list is passed as given.
         */
        public final JSONObject fetch(List<String> categoryIds,String seatClass,
                                      CategoryMediaRequestAttrs attrs)
                throws MetadataException {

            final GroupCategoryMediaSync self = this;
            final List<String> finalCategoryIds = categoryIds;
            final String finalSeatClass = seatClass;
            final CategoryMediaRequestAttrs finalAttrs = attrs;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestGroupCategoryMedia categoryMedia = new RequestGroupCategoryMedia(self.controllerRef.get(), self.listener);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        categoryMedia.getFilter().setSeatClass(finalSeatClass);
                    else
                        categoryMedia.getFilter().setSeatClass("all".toString());
                    categoryMedia.getFilter().setCategoryIds(finalCategoryIds);
                    if(finalAttrs != null && finalAttrs.getPagingOption()!= null)
                        categoryMedia.getFilter().setPagingOption(finalAttrs.getPagingOption());

                    categoryMedia.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            categoryMedia.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    categoryMedia.executeAsync();
                }
            });
            return awaitResult();
        }

    }
    /**
     * Blocking helper for an aggregate's child media, answered as a JSONArray.
     */
    public static final class MediaAggregateSync extends JsonArraySync {
        public MetadataV1.MediaAggregateResponseListener listener;

        public MediaAggregateSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaAggregateSync self = this;
            this.listener = new MediaAggregateResponseListener () {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "CategoryMediaSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaAggregateReceived(JSONArray aggregateMediaItems) {
                    Log.v(TAG, "MediaAggregateSync, onMediaAggregateReceived.");
                    self.onResult(aggregateMediaItems);
                }

            };
        }

        /**
         * The seat class goes in unchanged, with no "all" default, and no tier is applied on this
         * path.
         */
        public final JSONArray fetch(String mediaUri, String seatClass)
                throws MetadataException {

            final MediaAggregateSync self = this;
            final String finalMediaUri = mediaUri;
            final String finalSeatClass = seatClass;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaAggregate mediaAggregate = new RequestMediaAggregate(self.controllerRef.get(), self.listener);
                    mediaAggregate.getFilter().setMediaUri(finalMediaUri);
                    mediaAggregate.getFilter().setSeatClass(finalSeatClass);
                    mediaAggregate.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if (controller != null) controller.syncs.add(self);
                    mediaAggregate.executeAsync();
                }
            });
            return awaitResult();
        }

    }

    /**
     * Blocking helper for a single media item's metadata.
     */
    public static final class MediaMetadataSync extends JsonObjectSync {
        public MetadataV1.MediaMetadataResponseListener listener;

        public MediaMetadataSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaMetadataSync self = this;
            this.listener = new MediaMetadataResponseListener () {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaMetadataSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaMetadataReceived(JSONObject mediaMetadata) {
                    Log.v(TAG, "MediaMetadataSync, onMediaAggregateReceived.");
                    self.onResult(mediaMetadata);
                }

            };
        }

        /**
         * Sets the URI, seat class as given, and the flight identifier; no tier is applied.
         */
        public final JSONObject fetch(String mediaUri, String seatClass)
                throws MetadataException {

            final MediaMetadataSync self = this;
            final String finalMediaUri = mediaUri;
            final String finalSeatClass = seatClass;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaMetadata mediaMetadata = new RequestMediaMetadata(self.controllerRef.get(), self.listener);
                    mediaMetadata.getFilter().setMediaUri(finalMediaUri);
                    mediaMetadata.getFilter().setSeatClass(finalSeatClass);
                    mediaMetadata.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if (controller != null) controller.syncs.add(self);
                    mediaMetadata.executeAsync();
                }
            });
            return awaitResult();
        }

    }
    /**
     * Blocking helper for metadata of several media URIs, answered as a single JSONObject.
     */
    public static final class MediaMetadataListSync extends JsonObjectSync {
        public MetadataV1.MediaMetadataListResponseListener listener;

        public MediaMetadataListSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaMetadataListSync self = this;
            this.listener = new MediaMetadataListResponseListener() {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaMetadataSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaMetadataListReceived(JSONObject mediaMetadata) {
                    Log.v(TAG, "MediaMetadataSync, onMediaAggregateReceived.");
                    self.onResult(mediaMetadata);
                }
            };
        }

        /**
         * The URI list and seat class are passed as given. No parent URIs, paging or tier are set
         * on this path.
         */
        public final JSONObject fetch(List<String> mediaUris, String seatClass)
            throws MetadataException{

        final MediaMetadataListSync self = this;
        final  List<String>  finalMediaUris = mediaUris;
        final String finalSeatClass = seatClass;
        post(new Runnable() {
            @Override
            public final void run() {
                RequestMediaMetadataList mediaMetadataList = new RequestMediaMetadataList(self.controllerRef.get(), self.listener);
                mediaMetadataList.getFilter().setMediaUris(finalMediaUris);
                mediaMetadataList.getFilter().setSeatClass(finalSeatClass);

                mediaMetadataList.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);

                self.pending = true;
                MetadataController controller = self.controllerRef.get();
                if (controller != null) controller.syncs.add(self);
                mediaMetadataList.executeAsync();
            }
        });
        return awaitResult();

    }
    }
    /**
     * Blocking helper that returns the image for a URI as a Bitmap.
     */
    public static final class MediaMetaImageSync extends BitmapSync {
        public MetadataV1.MediaMetaImageResponseListener listener;

        public MediaMetaImageSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaMetaImageSync self = this;
            this.listener = new MediaMetaImageResponseListener() {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaMetaImageSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaMetaImageReceived(Bitmap mediaImage) {
                    Log.v(TAG, "MediaMetaImageSync, onImageReceived.");
                    self.onResult(mediaImage);
                }
            };
        }

        /**
         * Only the image URI and the flight identifier go into the request.
         */
        public final Bitmap fetch(String imageUri)
                throws MetadataException {

            final MediaMetaImageSync self = this;
            final String finalImageUri = imageUri;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaMetaImage mediaMetaImage = new RequestMediaMetaImage(self.controllerRef.get(), self.listener);
                    mediaMetaImage.getFilter().setMediaUri(finalImageUri);
                    mediaMetaImage.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if (controller != null) controller.syncs.add(self);
                    mediaMetaImage.executeAsync();
                }
            });
            return awaitResult();
        }

    }

    /**
     * Blocking helper for text search. It has two search forms, one taking a boolean match and one
     * taking a MatchType with paging and track languages.
     */
    public static final class MediaSearchTextSync extends JsonObjectSync {
        public MetadataV1.MediaSearchResponseListener listener;

        public MediaSearchTextSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaSearchTextSync self = this;
            this.listener = new MediaSearchResponseListener() {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaSearchSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaSearchResponseReceived(JSONObject searchText) {
                    Log.v(TAG, "MediaSearchSync, onMediaSearchResponseReceived.");
                    self.onResult(searchText);
                }
            };
        }

        /**
         * Applies the same defaults as createMediaSearchByText ("all" seat class, "eng" language)
         * on the request thread before executing.
         */
        public final JSONObject search(String searchText, String seatClass, MediaType mediaType, String language, boolean match)
                throws MetadataException {

            final MediaSearchTextSync self = this;
            final String finalSearchText = searchText;
            final String finalSeatClass = seatClass;
            final MediaType finalMediaType = mediaType;
            final boolean finalMatch = match;
            final String finalLang = language;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaSearchByText mediaSearchByText = new RequestMediaSearchByText(self.controllerRef.get(), self.listener);
                    mediaSearchByText.getFilter().setSearchText(finalSearchText);
                    mediaSearchByText.getFilter().setMediaType(finalMediaType);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        mediaSearchByText.getFilter().setSeatClass(finalSeatClass);
                    else
                        mediaSearchByText.getFilter().setSeatClass("all".toString());
                    mediaSearchByText.getFilter().setMatch(finalMatch);
                    if(finalLang != null && !finalLang.isEmpty())
                        mediaSearchByText.getFilter().setLang(finalLang);
                    else
                        mediaSearchByText.getFilter().setLang("eng");
                    mediaSearchByText.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            mediaSearchByText.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    mediaSearchByText.executeAsync();
                }
            });
            return awaitResult();
        }

        /**
         * Optional values are applied only when present: a null match type, paging option or empty
         * track language leaves that filter unset.
         */
        public final JSONObject search(String searchText, String seatClass, MediaType mediaType, String language,
                                       MatchType match, PagingOption option, String subtitile, String soundtrack)
                throws MetadataException {

            final MediaSearchTextSync self = this;
            final String finalSearchText = searchText;
            final String finalSeatClass = seatClass;
            final MatchType finalMatchType = match;
            final String finalLang = language;
            final String finalSubtitileLanguage = subtitile;
            final String finalSoundtrackLanguage = soundtrack;
            final MediaType finalMediaType = mediaType;
            final PagingOption finalPagingOption = option;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaSearchByText mediaSearchByText = new RequestMediaSearchByText(self.controllerRef.get(), self.listener);
                    mediaSearchByText.getFilter().setSearchText(finalSearchText);
                    mediaSearchByText.getFilter().setMediaType(finalMediaType);
                    if(finalSeatClass != null && !finalSeatClass.isEmpty())
                        mediaSearchByText.getFilter().setSeatClass(finalSeatClass);
                    else
                        mediaSearchByText.getFilter().setSeatClass("all".toString());

                    if(finalMatchType != null)
                        mediaSearchByText.getFilter().setMatchType(finalMatchType);
                    if(finalPagingOption != null)
                        mediaSearchByText.getFilter().setPagingOption(finalPagingOption);

                    if(finalSubtitileLanguage != null && !finalSubtitileLanguage.isEmpty())
                        mediaSearchByText.getFilter().setSubtilteLanguage(finalSubtitileLanguage);
                    if(finalSoundtrackLanguage != null && !finalSoundtrackLanguage.isEmpty())
                        mediaSearchByText.getFilter().setSoundtrackLanguage(finalSoundtrackLanguage);
                    if(finalLang != null && !finalLang.isEmpty())
                        mediaSearchByText.getFilter().setLang(finalLang);
                    else
                        mediaSearchByText.getFilter().setLang("eng");
                    mediaSearchByText.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            mediaSearchByText.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    mediaSearchByText.executeAsync();
                }
            });
            return awaitResult();
        }

    }
    /**
     * Blocking helper for field search, answered as a JSONObject.
     */
    public static final class MediaSearchByFieldSync extends JsonObjectSync {
        public MetadataV1.MediaSearchByFieldResponseListener listener;

        public MediaSearchByFieldSync(final MetadataController controller, final Handler handler) {
            super(controller, handler);
            final MediaSearchByFieldSync self = this;
            this.listener = new MediaSearchByFieldResponseListener() {
                @Override
                public final void onMetadataError(Error error) {
                    Log.e(TAG, "MediaSearchByFieldSync, onMetadataError");
                    self.onError(error);
                }

                @Override
                public final void onMediaSearchByFieldResponseReceived(JSONObject searchField) {
                    Log.v(TAG, "MediaSearchByFieldSync, onMediaSearchByFieldResponseReceived.");
                    self.onResult(searchField);
                }
            };
        }
        /**
         * attrs must not be null; its getters are called on the request thread. Defaults and
         * optional fields follow createMediaSearchByField.
         */
        public final JSONObject search(SearchFieldAttrs attrs)
                throws MetadataException {

            final MediaSearchByFieldSync self = this;
            final SearchFieldAttrs finalAttrs = attrs;
            post(new Runnable() {
                @Override
                public final void run() {
                    RequestMediaSearchByField searchByField = new RequestMediaSearchByField(self.controllerRef.get(), self.listener);
                    searchByField.getFilter().setCast(finalAttrs.getCast());
                    searchByField.getFilter().setDirector(finalAttrs.getDirector());
                    searchByField.getFilter().setActor(finalAttrs.getActor());
                    searchByField.getFilter().setGenre(finalAttrs.getGenre());
                    searchByField.getFilter().setMediaType(finalAttrs.getMediaType());
                    searchByField.getFilter().setContentType(finalAttrs.getContentType());
                    searchByField.getFilter().setRating(finalAttrs.getRating());
                    if(finalAttrs.getSeatClass() != null && !finalAttrs.getSeatClass().isEmpty())
                        searchByField.getFilter().setSeatClass(finalAttrs.getSeatClass());
                    else
                        searchByField.getFilter().setSeatClass("all".toString());

                    searchByField.getFilter().setTitle(finalAttrs.getTitle());
                    searchByField.getFilter().setYear(finalAttrs.getYear());
                    if(finalAttrs.getLang() != null && !finalAttrs.getLang().isEmpty())
                        searchByField.getFilter().setLang(finalAttrs.getLang());
                    else
                        searchByField.getFilter().setLang("eng");
                    searchByField.getFilter().setMatch(finalAttrs.getMatch());
                    if(finalAttrs.getMatchType() != null)
                        searchByField.getFilter().setMatchType(finalAttrs.getMatchType());
                    if(finalAttrs.getPagingOption() != null)
                        searchByField.getFilter().setPagingOption(finalAttrs.getPagingOption());
                    if(finalAttrs.getSubtitleLanguage() != null && !finalAttrs.getSubtitleLanguage().isEmpty())
                        searchByField.getFilter().setSubtilteLanguage(finalAttrs.getSubtitleLanguage());
                    if(finalAttrs.getSoundtrackLanguage() != null && !finalAttrs.getSoundtrackLanguage().isEmpty())
                        searchByField.getFilter().setSoundtrackLanguage(finalAttrs.getSoundtrackLanguage());

                    searchByField.getFilter().setFlightIdentifierAttris(self.controllerRef.get().flightIdentifier);
                    self.pending = true;
                    MetadataController controller = self.controllerRef.get();
                    if(controller != null) {
                        if (controller.frequentFlierTier != null && !controller.frequentFlierTier.isEmpty())
                            searchByField.getFilter().setFrequentFlierTier(controller.frequentFlierTier);
                    }
                    if (controller != null) controller.syncs.add(self);
                    searchByField.executeAsync();
                }
            });
            return awaitResult();

        }
    }

    /**
     * Runs on the request thread and dispatches by message id. Runnables posted through
     * MetadataSync.post never reach handleMessage, because Handler runs a message's callback
     * instead.
     */
    public final static class RequestHandler extends Handler {
        private MetadataServiceConnection serviceConnection;
        public RequestHandler(Looper looper, MetadataServiceConnection serviceConnection) {
            super(looper);
            this.serviceConnection = serviceConnection;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // msg.what is set from a MessageId ordinal wherever RequestThread builds a message, so
            // indexing values() recovers the id. A value outside the enum's range would throw
            // ArrayIndexOutOfBoundsException.
            MessageId id = MessageId.values()[msg.what];
            Bundle data = msg.getData();

            RequestBase<?,?> metadataRequest = null;
            switch (id) {
                case MsgMetadataSendRequest:
                    // The parcelable was built when sendRequest queued the message, so filter
                    // changes made after that are not sent.
                    MetadataRequestParcelable parcelable = data.getParcelable("MetadataRequestParcelable");
                    metadataRequest = (RequestBase<?,?>)msg.obj;
                    if(metadataRequest != null)
                        MetadataServiceConnection
                            .sendMetadataRequest(serviceConnection, metadataRequest, parcelable);
                    break;
                case MsgMetadataCancelRequest:
                    metadataRequest = (RequestBase<?,?>)msg.obj;
                    if(metadataRequest != null){
                        MetadataServiceConnection
                            .cancelMetadataRequest(serviceConnection, metadataRequest);
                    }
                    break;
                // The request's success method runs here, on the request thread, with the bundle
                // stored under "RESPONSE".
                case MsgNotifyMetadataResponse:
                    metadataRequest = (RequestBase<?,?>) msg.obj;
                    Bundle response = data.getParcelable("RESPONSE");
                    if (metadataRequest != null){
                        metadataRequest.onMetadataSuccess(response);
                    }
                    break;
                // Only the numeric error id is read back into an Error. The "ERROR_MSG" string
                // that notifyError adds is not used here.
                case MsgNotifyMetadataError:
                    metadataRequest = (RequestBase<?,?>) msg.obj;
                    int errorId = data.getInt("ERROR_ID");
                    Error error = Error.getMetadataErrorById(errorId);
                    if(metadataRequest != null){
                        metadataRequest.onMetadataError(error);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Ordinals serve as Message.what values for sending, hasMessages and removeMessages.
         */
        public enum MessageId {
            MsgMetadataSendRequest,
            MsgMetadataCancelRequest,
            MsgNotifyMetadataResponse,
            MsgNotifyMetadataError
        }
    }


    /**
     * Background HandlerThread that owns the request handler. Until its looper is prepared,
     * handler is null and every message is buffered in pendingMessages.
     */
    public final static class RequestThread extends HandlerThread {
        /**
         * Guarded by its own monitor. The same lock covers the handler null check, so buffering
         * and the flush in onLooperPrepared cannot interleave.
         */
        private List<Message> pendingMessages;
        private RequestHandler handler = null;
        private MetadataServiceConnection serviceConnection;
        private LooperPreparedListener readyListener;

        public RequestThread(MetadataServiceConnection serviceConnection,
                             LooperPreparedListener readyListener) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.serviceConnection = serviceConnection;
            this.readyListener = readyListener;
            this.pendingMessages = new ArrayList<>();
        }

        /**
         * Called from the service callback's binder thread. An unknown id arrives here as a null
         * request and is dropped. A request marked canceling has its reply dropped and the flag
         * cleared, so only that one reply is lost.
         */
        public final void notifyResponse(RequestBase<?,?> metadataRequest, Bundle response) {
            Log.v(TAG, "notifyMetadataResponse()");
            if (metadataRequest == null) {
                Log.w(TAG, "metadataRequest == null");
                return;
            }

            if (metadataRequest.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                metadataRequest.setRequestCanceling(false);
                return;
            }

           Message msg = new Message();
            msg.obj = metadataRequest;

            Bundle bundle = new Bundle();
            bundle.putParcelable("RESPONSE", response);
            msg.setData(bundle);

            msg.what = RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                }
                else {
                    pendingMessages.add(msg);
                }
            }
        }

        /**
         * Follows the same null and canceling rules as notifyResponse, then turns the service
         * error into a client Error before posting it.
         */
        public final void notifyError(RequestBase<?,?> metadataRequest, final DataError dataError, String errorMsg) {
            Log.e(TAG, "notifyMetadataError()");
            if (metadataRequest == null) {
                return;
            }

            if (metadataRequest.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                metadataRequest.setRequestCanceling(false);
                return;
            }

            Message msg = new Message();
            msg.obj = metadataRequest;

            Error metadataError;
            // Example: DATA_ERROR_NOT_AUTHORIZED becomes ERROR_AUTHORIZATION_ERROR, whose id
            // travels in the bundle and is turned back by getMetadataErrorById. Any value not
            // listed becomes ERROR_SERVER_ERROR.
            switch (dataError) {
                case DATA_ERROR_SERVER_ERROR:
                    metadataError = Error.ERROR_SERVER_ERROR;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    metadataError = Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    metadataError = Error.ERROR_REQUIRED_FIELD_MISSING;
                    break;
                case DATA_ERROR_NOT_AUTHORIZED:
                    metadataError = Error.ERROR_AUTHORIZATION_ERROR;
                    break;
                default:
                    metadataError = Error.ERROR_SERVER_ERROR;
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("ERROR_ID", metadataError.getErrorId());
            bundle.putString("ERROR_MSG", errorMsg);

            msg.setData(bundle);
            msg.what = RequestHandler.MessageId.MsgNotifyMetadataError.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                }
                else {
                    pendingMessages.add(msg);
                }
            }
        }

        /**
         * toParcelable runs now, on the calling thread, which fixes the request's content at this
         * point.
         */
        public final void sendRequest(RequestBase<?,?> request) {
            Log.v(TAG, "sendRequestToHandler() " + request.toString());
            Message msg = new Message();
            msg.obj = request;

            Bundle bundle = new Bundle();
            bundle.putParcelable("MetadataRequestParcelable", request.toParcelable());

            msg.setData(bundle);

            msg.what = RequestHandler.MessageId.MsgMetadataSendRequest.ordinal();
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(msg);
                }
                else {
                    pendingMessages.add(msg);
                }
            }
        }

        /**
         * There are three cases. If the send message for this request is still queued, that
         * message is removed and nothing reaches the service. If the request has an id, it has
         * reached the service: it is marked canceling and a cancel message is sent, and the flag
         * then drops its next reply in notifyResponse or notifyError. If it has no id yet, it is
         * only marked canceling, so sendMetadataRequest skips it when its send message is handled.
         */
        public final void sendCancelRequest(RequestBase<?,?> request) {
            Log.v(TAG, "sendCancelRequestToHandler() " + request.toString());
            Message msg = new Message();
            msg.obj = request;
            msg.what = RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal();
            // hasMessages matches on both the message id and the request object's identity, so
            // only this request's queued send is removed.
            if(handler.hasMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), msg.obj)){
                Log.v(TAG, "has message() ");
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), msg.obj);
            }
            else if(request.getRequestId() != null && request.getRequestId().length() > 0) {
                request.setRequestCanceling(true);
                synchronized (pendingMessages) {
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    else {
                        pendingMessages.add(msg);
                    }
                }
            }
            else{
                request.setRequestCanceling(true);
                Log.w(TAG, "nothing to cancel");
            }
        }
        
        /**
         * Runs on the new thread before its loop starts. The handler is created and the buffered
         * messages are flushed in their original order while holding the lock, so a message sent
         * concurrently either joins the buffer first or goes straight to the new handler after the
         * flushed ones. The listener is told afterwards, outside the lock.
         */
        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), serviceConnection);
                while(!pendingMessages.isEmpty()){
                    Message msg = pendingMessages.remove(0);
                    handler.sendMessage(msg);
                }
            }
            readyListener.onLooperPrepared();
        }

        /**
         * Drops queued messages of all four ids. With handler set to null, later sends and replies
         * go to pendingMessages, which onLooperPrepared does not flush again.
         */
        public final void detachHandler() {
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataError.ordinal());
                handler = null;
            }
        }

        /**
         * Returns null before the looper is prepared and after detachHandler. The blocking
         * controller methods wait on readyLatch before calling it.
         */
        public final Handler getHandler() {
            return this.handler;
        }
    }

    /**
     * Lets the controller learn when the request thread's handler exists.
     */
    public interface LooperPreparedListener {
        void onLooperPrepared();
    }

    /**
     * Inner class, so it reads the controller's requestThread, context, syncs, pendingRequests and
     * requireFlightIdentifier directly.
     */
    public class MetadataServiceConnection implements ServiceConnection {
        /**
         * Non-null exactly while the connection counts as bound. It is set in onServiceConnected
         * and cleared in onServiceDisconnected.
         */
        private IDataApi dataApi = null;
        /**
         * Set by sendOptimizedRequest and used by unregister to remove the callback from that
         * second service.
         */
        private IMetadataService metadataService = null;
        /**
         * Serialises sending with reply handling. A reply on a binder thread cannot look up its id
         * before sendMetadataRequest has stored it in pendingRequestMap.
         */
        private Object lock = new Object();
        /**
         * Maps the id returned by the service to the waiting request. An entry is removed when its
         * reply arrives, and the map is cleared on unregister.
         */
        private ConcurrentHashMap<String, RequestBase<?,?>> pendingRequestMap =  new ConcurrentHashMap<>();
        /**
         * Invoked on binder threads. Its hashCode is the client key in every remote call in this
         * class, from registration through sending, cancelling and unregistering.
         */
        private IMetadataCallback callback = new IMetadataCallback.Stub() {
            @Override
            public void onMetadataSuccess(String requestId, Bundle response) throws RemoteException {
                synchronized (lock) {
                    Log.v("MetadataController", "onMetadataSuccess()");
                    // Removing the entry means only the first reply for an id finds its request; a
                    // second one finds null and is dropped by notifyResponse. requestThread is
                    // read into a local so a concurrent release cannot null it between the check
                    // and the call.
                    RequestBase<?,?> metadataRequest = pendingRequestMap.remove(requestId);
                    RequestThread thread = requestThread;
                    if (thread != null)
                        thread.notifyResponse(metadataRequest, response);
                }
            }

            @Override
            public void onMetadataError(String requestId, int errorId, String errorMsg) throws RemoteException {
                synchronized (lock) {
                    Log.e("MetadataController", "onMetadataError(): ["
                            + DataError.getDataErrorById(errorId)
                            + "] : [" + errorMsg + "]");
                    // Same lookup as for success. The error id is turned into a DataError and
                    // mapped again in notifyError.
                    RequestBase<?,?> metadataRequest = pendingRequestMap.remove(requestId);
                    RequestThread thread = requestThread;
                    if (thread != null)
                        thread.notifyError(metadataRequest, DataError.getDataErrorById(errorId), errorMsg);
                }
            }
        };

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v("MetadataController", "onServiceDisconnected(" + name + ")");
            dataApi = null;
            for (MetadataSync sync : new ArrayList<>(syncs)) {
                sync.onServiceDisconnected();
            }
            syncs.clear();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v("MetadataController", "onServiceConnected(" + name + ", " + service.toString() + ")");
            if (dataApi == null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v("MetadataController", "Service bound succeed!");
                try {
                    Log.v(TAG, "Metadata service version = " + dataApi.getServiceVersion());
                    dataApi.setAirlineId(callback.hashCode(), HttpAuthConnection.getInstance().getAirlineId());
                    dataApi.registerMetadata(callback, callback.hashCode(), requireFlightIdentifier);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                // Sends the parked requests under the lock that controller sendRequest takes, so
                // none is added after this flush has run.
                synchronized (pendingRequests) {
                    for (RequestBase<?,?> metadataRequest : pendingRequests) {
                        requestThread.sendRequest(metadataRequest);
                    }
                    pendingRequests.clear();
                }
            }
        }

        /**
         * Returns an empty id when the remote call fails. The request then gets an error instead
         * of being stored.
         */
        private String sendRequest(MetadataRequestParcelable parcelable) {
            // Called only from sendMetadataRequest, after it has checked dataApi under the lock.
            // The default empty id stays when the remote call throws.
            Log.v(TAG, "sendRequest: " + parcelable);
            String clientRequestId = "";
            try {
                clientRequestId = dataApi.sendMetadataRequest(parcelable, callback.hashCode(), requireFlightIdentifier);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            return clientRequestId;
        }

        /**
         * Each call asks dataApi for a separate service binder by package name and service name,
         * registers the callback on it under the same key, then sends. When the binder converts to
         * null, the id stays empty and the caller reports ERROR_SERVICE_NOT_FOUND.
         */
        private String sendOptimizedRequest(MetadataRequestParcelable parcelable) {
            Log.v(TAG, "sendOptimizedRequest: " + parcelable);
            String clientRequestId = "";
            try {
                IBinder binder = dataApi.requestService(context.getPackageName(),
                        InFlightServices.METADATA_V1_SERVICE.name());
                metadataService = IMetadataService.Stub.asInterface(binder);
                if (metadataService != null) {
                    int requestId = callback.hashCode();
                    Log.v(TAG, "refId=" + requestId + ";");
                    metadataService.registerMetadataCallback(callback, requestId, requireFlightIdentifier);
                    clientRequestId = metadataService.sendMetadataRequest(parcelable, requestId, requireFlightIdentifier);
                }
            } catch (RemoteException e) {
                Log.exception(e);
            }
            return clientRequestId;
        }

        // dataApi holds the bound service instance
        public final boolean isBound() {
            return (dataApi != null);
        }

        /**
         * Unregisters from the optimized service first, then from the main one, and clears the id
         * map so late replies find nothing. All three steps share one try block, so a
         * RemoteException skips the steps after it.
         */
        public final void unregister() {
            Log.v(TAG, "unregister()");
            try {
                if (metadataService != null)
                    metadataService.unregisterMetadataCallback(callback.hashCode());
                if (dataApi != null)
                    dataApi.unregisterMetadata(callback.hashCode());
                if (pendingRequestMap != null)
                    pendingRequestMap.clear();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the request thread from RequestHandler, under the lock. A null parcelable or an
         * unbound service returns without sending and without reporting an error. A request
         * canceled before it went out is dropped here and its flag cleared.
         */
        public final static void sendMetadataRequest(MetadataServiceConnection serviceConnection,
                                                     RequestBase<?,?> metadataRequest,
                                                     MetadataRequestParcelable parcelable) {
            synchronized (serviceConnection.lock) {
                Log.v(TAG, "sendMetadataRequest() " + parcelable);
                if (parcelable == null || serviceConnection.dataApi == null)
                    return;

                try {
                    if (metadataRequest.isCanceling()) {
                        metadataRequest.setRequestCanceling(false);
                        return;
                    }
                    String clientRequestId = "";

                    // Only REQUEST_MEDIA_METADATA_LIST goes through the optimized service; every
                    // other request type goes through dataApi.
                    switch (parcelable.getRequestType()) {
                        case REQUEST_MEDIA_METADATA_LIST:
                            Log.v(TAG, "sendMetadataRequest() " + "RequestType" + parcelable.getRequestType());
                            clientRequestId = serviceConnection.sendOptimizedRequest(parcelable);
                            break;
                        default:
                            clientRequestId = serviceConnection.sendRequest(parcelable);
                            break;
                    }

                    // An empty id means the remote call failed; the request gets an error instead.
                    if (clientRequestId == null || clientRequestId.isEmpty()) {
                        metadataRequest.onMetadataError(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND);
                        return;
                    }

                    // The id is set on the request before the map entry is made, so a later cancel
                    // sees an id and sends a remote cancel.
                    metadataRequest.setRequestId(clientRequestId);
                    serviceConnection.pendingRequestMap.put(clientRequestId, metadataRequest);
                } catch (Exception e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                }
            }
        }

        /**
         * Runs on the request thread under the same lock as sending. The map entry is left in
         * place; the request's canceling flag is what drops its reply. Clearing the id afterwards
         * sends a repeat cancel down the no-id branch of sendCancelRequest.
         */
        public final static void cancelMetadataRequest(MetadataServiceConnection serviceConnection, RequestBase<?,?> metadataRequest) {

            synchronized (serviceConnection.lock) {
                Log.v(TAG, "cancelMedataRequest()");
                if(serviceConnection.dataApi == null) return;

                try {
                    Log.v("MetadataController", "Calling cancelMedataRequest: id = " + metadataRequest.getRequestId());
                    serviceConnection.dataApi.cancelRequest(serviceConnection.callback.hashCode(), metadataRequest.getRequestId());
                    metadataRequest.setRequestId("");
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                    Log.v(TAG, e.toString());
                }
            }
        }
    }

}
