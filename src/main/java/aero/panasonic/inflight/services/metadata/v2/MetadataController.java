/*
 * Bridges callback-style and blocking metadata queries to a remote in-flight data service bound
 * over Android IPC. Callers either build a Request through a create method, which stamps it with
 * flight identifiers, language, seat class, tier and requested fields, or call a blocking get
 * method. A get method waits for the request thread's looper, posts a sync object's Runnable to
 * that thread and blocks on the sync's one-slot queue. Sends, cancels and replies travel as
 * Messages through RequestHandler on one background HandlerThread, and the service connection maps
 * each service request id back to its Request so binder callbacks can find it. Requests made
 * before the service connects wait in pendingRequests, and messages made before the looper exists
 * wait in the thread's own list. release stops the thread, fails waiting syncs and unbinds.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService;
import aero.panasonic.inflight.services.metadata.AdvancedTextSearchAttrs;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.CategoryRequestAttrs;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.metadata.MediaItemRequestAttrs;
import aero.panasonic.inflight.services.metadata.MediaRequestItem;
import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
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
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Holds the per-client defaults that configureRequest applies and owns three cooperating parts:
 * the RequestThread with its handler, the MetadataServiceConnection, and the vector of syncs whose
 * callers are blocked. Create and get methods may be called from any thread except the request
 * thread itself, because a blocking get would wait on a Runnable that only that thread can run.
 */
class MetadataController {
    private static final String TAG = "MetadataController";

    private Context mContext;
    private MetadataServiceConnection mServiceConnection;
    private RequestThread mRequestThread;
    /**
     * ISO three-letter language code put on every configured request; filled from the default
     * locale in the constructor and replaceable through setLanguageCode.
     */
    private String mLanguageCode;
    /**
     * Controller-wide seat class, used only when a call passes none; the constructor sets "all".
     */
    private String mSeatClass;
    private String mFrequentFlierTier;
    private LooperPreparedListener looperReadyListener;
    private FlightIdentifierAttrs mFlightIdentifierAttrs;

    /**
     * When true, create and get methods give up, most by returning null, until
     * setFlightIdentifierAttrs stores a non-null object. The flag is also passed to the service on
     * register and on every send.
     */
    public boolean requireFlightAttrs = false; // if use flight attributes
    /**
     * Counted down once, from looperReadyListener, when the request thread's looper is prepared.
     * Every blocking get awaits it, so the handler exists and pendingSyncs is non-null before the
     * get posts its Runnable; after that, await returns at once.
     */
    private CountDownLatch flightIdentifierLatch;
    /**
     * Requests given to sendRequest while the service is not connected. The list doubles as the
     * lock that sendRequest and onServiceConnected share, and it is drained in insertion order.
     */
    private List<Request<?, ?>> pendingRequests;
    /**
     * Syncs whose request is in flight, so a disconnect or release can wake their blocked callers.
     * The vector is created on the request thread when its looper is prepared and is null until
     * then. The request thread adds to it, caller threads remove from it, and disconnect or
     * release walk it.
     */
    private Vector<MetadataSync> pendingSyncs;

    /**
     * Builds the listener and latch before the null-context check, so both exist either way. It
     * then starts the request thread, derives a language code, defaults the seat class and starts
     * the bind; the binder arrives later in onServiceConnected. The flight argument takes effect
     * only for a non-null context.
     */
    public MetadataController(Context context, boolean flight) {
        requireFlightAttrs = false;
        pendingRequests = new ArrayList<Request<?, ?>>();
        flightIdentifierLatch = new CountDownLatch(1);
        final MetadataController self = this;
        // Runs on the request thread from RequestThread.onLooperPrepared, after the handler exists
        // and any buffered messages have been queued to it.
        looperReadyListener = new LooperPreparedListener() {
            @Override
            public void onLooperPrepared() {
                // Created before the latch opens, so any get that gets past await sees a non-null
                // vector.
                self.pendingSyncs = new Vector<MetadataSync>();
                self.flightIdentifierLatch.countDown();
                // The controller does not keep the listener after its single call; RequestThread
                // still holds it in mListener.
                self.looperReadyListener = null;
            }
        };

        // With a null context the controller keeps no thread and no connection. mRequestThread and
        // mServiceConnection stay null, requireFlightAttrs stays false and the latch is never
        // counted down.
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }
        // The application context is kept instead of the caller's. It is used later for
        // unbindService and for the package name sent with optimized requests.
        mContext = context.getApplicationContext();
        this.requireFlightAttrs = flight;
        mFlightIdentifierAttrs = null;

        mServiceConnection = new MetadataServiceConnection();
        // The thread receives the connection before the bind completes; RequestHandler only calls
        // into the connection when it handles a message.
        mRequestThread = new RequestThread(mServiceConnection, looperReadyListener);
        mRequestThread.start();

        // A freshly built controller has no code yet, so this block always runs here;
        // setLanguageCode can replace the result later.
        if (mLanguageCode == null) {
            // --- Set Language code automatically
            String locale = Locale.getDefault().getISO3Language();
            String languageCode;
            switch (locale) {
                case "fra": // French
                    languageCode = "fre";
                    break;
                case "deu": // German
                    languageCode = "ger";
                    break;
                case "ces": //Czech
                    languageCode = "cze";
                    break;
                case "eus": //Basque
                    languageCode = "baq";
                    break;
                case "zho": // Chinese
                    languageCode = "chi";
                    break;
                case "hye": // Armenian
                    languageCode = "arm";
                    break;
                case "sqi": // Albanian
                    languageCode = "alb";
                    break;
                case "fas": // Persian
                    languageCode = "per";
                    break;
                case "isl": // Icelandic
                    languageCode = "ice";
                    break;
                case "kat": // Georgian
                    languageCode = "geo";
                    break;
                case "bod": //Tibetan
                    languageCode = "tib";
                    break;
                case "mya": //Burmese
                    languageCode = "bur";
                    break;
                case "mkd": //Macedonian
                    languageCode = "mac";
                    break;
                case "ell": //Greek
                    languageCode = "gre";
                    break;
                case "mri": //Maori
                    languageCode = "mao";
                    break;
                case "msa": //Malay
                    languageCode = "may";
                    break;
                case "nld": //Dutch
                    languageCode = "dut";
                    break;
                case "cym": //Welsh
                    languageCode = "wel";
                    break;
                case "ron": //Romanian
                    languageCode = "rum";
                    break;
                case "slk": //Slovak
                    languageCode = "slo";
                    break;
                // Any other code passes through unchanged, e.g. "jpn" stays "jpn". An empty result
                // from the locale reaches configureRequest, which then sets no language.
                default:
                    languageCode = locale;
                    break;
            }

            mLanguageCode = languageCode;
            Log.d(TAG, "mLanguageCode = " + mLanguageCode);
        }
        // Default used by configureRequest whenever a call passes no seat class of its own.
        mSeatClass = "all";

        ServiceUtil su = new ServiceUtil(mContext);
        // Asks ServiceUtil to bind to the data service under the name "metadata" with this
        // connection. Until onServiceConnected runs, sendRequest parks requests in
        // pendingRequests.
        su.bindToIfeDataService("metadata", mServiceConnection);
    }

    /**
     * Any non-null object is stored, even one that reports itself unavailable, and that is enough
     * to pass the requireFlightAttrs checks. The return value only tells the caller whether the
     * identifiers are available. Null is ignored and leaves an earlier value in place.
     */
    public final boolean setFlightIdentifierAttrs(FlightIdentifierAttrs flightIdentifierAttrs) {
        if (flightIdentifierAttrs == null) {
            return false;
        }
        mFlightIdentifierAttrs = flightIdentifierAttrs;

        return mFlightIdentifierAttrs.isAvailable();
    }

    /**
     * Applies the controller's shared settings to a freshly created request and is where most
     * create methods check requireFlightAttrs. It returns false and touches nothing when
     * identifiers are required but unset. Each optional value is applied only when non-empty, so
     * otherwise the request keeps its own default. Seat class order is the argument, then the
     * controller default, then "all": argument "first" gives "first", while a null argument after
     * setSeatClass("") gives "all".
     */
    public final boolean configureRequest(Request request, String seatClass, Set<String> requestedFields) {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return false;
        }

        // Copied even when null, which happens when identifiers are not required and none were
        // set.
        request.setFlightIdentifierAttris(mFlightIdentifierAttrs);
        if (mLanguageCode != null && !mLanguageCode.isEmpty()) {
            request.setLanguage(mLanguageCode);
        }

        if (seatClass != null && !seatClass.isEmpty()) {
            request.setSeatClass(seatClass);
        } else {
            if (mSeatClass != null && !mSeatClass.isEmpty()) {
                request.setSeatClass(mSeatClass);
            } else {
                request.setSeatClass("all");
            }
        }

        if (mFrequentFlierTier != null && !mFrequentFlierTier.isEmpty()) {
            request.setFrequentFlierTier(mFrequentFlierTier);
        }

        // Null or empty means the request keeps its own default field selection.
        if (requestedFields != null && !requestedFields.isEmpty()) {
            request.setRequestedFields(requestedFields);
        }

        return true;
    }

    /**
     * Blocking form of createCategoryRequest. It returns null at once when identifiers are
     * required but unset, waits until the request thread is ready, then has a CategoryListSync
     * build and send the request on that thread. This thread blocks until a result, error or
     * disconnect arrives. The same pattern is followed by every get method below.
     */
    public final List<Category> getCategories(String seatClass) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            // An interrupt is only logged, and the method carries on to fetch the handler.
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        // A new sync for each call: its queue holds a single result, and it captures the handler
        // its Runnable will be posted to.
        CategoryListSync sync = new CategoryListSync(this, mRequestThread.getHandler());
        return sync.getCategories(seatClass);
    }

    /**
     * Builds an unsent flat-format category request for the caller to execute. Paging goes onto
     * the filter before configureRequest runs. A null return means identifiers are required but
     * unset.
     */
    public final RequestCategory createCategoryRequest(String seatClass,
                                                       CategoryRequestAttrs categoryRequestAttrs,
                                                       Metadata.OnCategoryListReceivedListener categoryListReceivedListener) {
        RequestCategory request = new RequestCategory(this, categoryListReceivedListener);

        if (categoryRequestAttrs != null && categoryRequestAttrs.getPagingOption() != null) {
            request.getFilter().setPagingOption(categoryRequestAttrs.getPagingOption());
        }

        // A null or empty seatClass falls back to the controller default or "all".
        if (!configureRequest(request,seatClass, null)) {
            return null;
        }

        // "flat" here, while createTreeCategoryRequest sets "tree"; these two strings are the only
        // format difference between the two builders.
        request.setFormat("flat");
        return request;
    }

    /**
     * Blocking counterpart that returns the full AdvancedCategoryResponse, with paging taken from
     * categoryRequestAttrs when given.
     */
    public final AdvancedCategoryResponse getAdvancedCategories(String seatClass,
                                                                CategoryRequestAttrs categoryRequestAttrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        AdvancedCategorySync sync = new AdvancedCategorySync(this, mRequestThread.getHandler());
        return sync.getAdvancedCategories(seatClass, categoryRequestAttrs);
    }

    /**
     * Same as the four-argument form with no paging attributes.
     */
    public final RequestCategory createTreeCategoryRequest(String seatClass,
                                                           String rootCategoryId,
                                                           Metadata.OnCategoryListReceivedListener categoryListReceivedListener) {
        return createTreeCategoryRequest(seatClass, rootCategoryId, null, categoryListReceivedListener);
    }

    /**
     * Paging is applied before configureRequest, as in createCategoryRequest.
     */
    public final RequestCategory createTreeCategoryRequest(String seatClass,
                                                           String rootCategoryId,
                                                           CategoryRequestAttrs categoryRequestAttrs,
                                                           Metadata.OnCategoryListReceivedListener categoryListReceivedListener) {
        RequestCategory request = new RequestCategory(this, categoryListReceivedListener);

        if (categoryRequestAttrs != null && categoryRequestAttrs.getPagingOption() != null) {
            request.getFilter().setPagingOption(categoryRequestAttrs.getPagingOption());
        }

        if (!configureRequest(request,seatClass, null)) {
            return null;
        }

        // A null or empty root leaves the filter's root as it was.
        if (rootCategoryId != null && !rootCategoryId.isEmpty()) {
            request.getFilter().setRootCategory(rootCategoryId);
        }

        request.setFormat("tree");
        return request;
    }

    /**
     * Blocking tree request rooted at categoryId that returns only the category list.
     */
    public final List<Category> getCategoriesWithRoot(String seatClass, String categoryId) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        CategoryListSync sync = new CategoryListSync(this, mRequestThread.getHandler());
        return sync.getCategoriesWithRootCategory(seatClass, categoryId);
    }

    /**
     * Blocking tree request rooted at categoryId that returns the full AdvancedCategoryResponse,
     * with optional paging.
     */
    public final AdvancedCategoryResponse getAdvancedCategoriesWithRoot(String seatClass,
                                                                        String categoryId,
                                                                        CategoryRequestAttrs categoryRequestAttrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }

        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        AdvancedCategorySync sync = new AdvancedCategorySync(this, mRequestThread.getHandler());
        return sync.getAdvancedCategoriesWithRoot(seatClass, categoryId, categoryRequestAttrs);
    }

    /**
     * Blocking list of the media items in one category. No paging is applied, because the sync
     * passes null attrs.
     */
    public final List<MediaItem> getCategoryMediaItems(String categoryId,
                                                       String seatClass,
                                                       Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemListSync sync = new MediaItemListSync(this, mRequestThread.getHandler());
        return sync.getCategoryMediaItems(categoryId, seatClass, requestedFields);
    }

    /**
     * Builds a category media request. Paging is set after configureRequest and only together with
     * a non-empty category id, so with a null or empty id both the id and the paging option are
     * left unset.
     */
    public final RequestCategoryMedia createCategoryMediaRequest(String categoryId,
                                                                 String seatClass,
                                                                 Set<String> requestedFields,
                                                                 CategoryMediaRequestAttrs attrs,
                                                                 Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestCategoryMedia request = new RequestCategoryMedia(this, mediaItemListReceivedListener);

        if (!configureRequest(request, seatClass, requestedFields)) {
            return null;
        }

        if (categoryId != null && !categoryId.isEmpty()) {
            request.setCategoryId(categoryId);
            if (attrs != null && attrs.getPagingOption() != null) {
                request.getFilter().setPagingOption(attrs.getPagingOption());
            }
        }

        return request;
    }

    /**
     * Blocking form that returns the raw MediaResponse. In this path the sync applies paging
     * itself, whether or not the category id is empty.
     */
    public final MediaResponse getCategoryMedia(String categoryId,
                                                String seatClass,
                                                Set<String> requestedFields,
                                                CategoryMediaRequestAttrs attrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaResponseSync sync = new MediaResponseSync(this, mRequestThread.getHandler());
        return sync.getCategoryMedia(categoryId, seatClass, requestedFields, attrs);
    }

    /**
     * Request spanning several categories. Ids are set only for a non-empty list, and with
     * non-null attrs the paging option is copied even when it is null.
     */
    public final RequestGroupCategoryMedia createGroupCategoryMediaRequest(List<String> categoryIds,
                                                                           String seatClass,
                                                                           Set<String> requestedFields,
                                                                           CategoryMediaRequestAttrs attrs,
                                                                           Metadata.OnCategoryMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestGroupCategoryMedia request = new RequestGroupCategoryMedia(this, mediaItemListReceivedListener);

        if (!configureRequest(request, seatClass, requestedFields)) {
            return null;
        }

        if (categoryIds != null && !categoryIds.isEmpty()) {
            request.setCategoryIds(categoryIds);
        }
        if (attrs != null) {
            request.getFilter().setPagingOption(attrs.getPagingOption());
        }

        return request;
    }

    /**
     * Blocking form returning an AdvancedCategoryMediaResponse grouped by category.
     */
    public final AdvancedCategoryMediaResponse getGroupCategoryMedia(List<String> categoryIds,
                                                                     String seatClass,
                                                                     Set<String> requestedFields,
                                                                     CategoryMediaRequestAttrs attrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }

        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        AdvancedCategoryMediaSync sync = new AdvancedCategoryMediaSync(this, mRequestThread.getHandler());
        return sync.getGroupCategoryMedia(categoryIds, seatClass, requestedFields, attrs);
    }

    /**
     * Aggregate requests take no seat class, so configureRequest always falls back to the
     * controller default or "all". A null or empty URI leaves the filter's URI unset.
     */
    public final RequestMediaAggregate createMediaAggregateRequest(String mediaUri,
                                                                   Set<String> requestedFields,
                                                                   Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestMediaAggregate request = new RequestMediaAggregate(this, mediaItemListReceivedListener);

        if (!configureRequest(request,null, requestedFields)) {
            return null;
        }

        if (mediaUri != null && !mediaUri.isEmpty()) {
            request.setMediaUri(mediaUri);
        }

        return request;
    }

    /**
     * Blocking list of the items aggregated under mediaUri.
     */
    public final List<MediaItem> getMediaAggregate(String mediaUri,
                                                   Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemListSync sync = new MediaItemListSync(this, mRequestThread.getHandler());
        return sync.getMediaAggregate(mediaUri, requestedFields);
    }

    /**
     * Same as the three-argument builder, plus paging copied from non-null attrs, even when that
     * option is null.
     */
    public final RequestMediaAggregate createMediaAggregateRequest(String mediaUri,
                                                                   Set<String> requestedFields,
                                                                   MediaItemRequestAttrs attrs,
                                                                   Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestMediaAggregate request = new RequestMediaAggregate(this, mediaItemListReceivedListener);

        if (!configureRequest(request, null, requestedFields)) {
            return null;
        }

        if (mediaUri != null && !mediaUri.isEmpty()) {
            request.setMediaUri(mediaUri);
        }

        if (attrs != null) {
            request.getFilter().setPagingOption(attrs.getPagingOption());
        }

        return request;
    }

    /**
     * Blocking aggregate that returns the raw MediaResponse; the sync applies paging only when
     * attrs has a non-null option.
     */
    public final MediaResponse getMediaAggregateResponse(String mediaUri,
                                                         Set<String> requestedFields,
                                                         MediaItemRequestAttrs attrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaResponseSync sync = new MediaResponseSync(this, mRequestThread.getHandler());
        return sync.getMediaAggregate(mediaUri, requestedFields, attrs);
    }

    /**
     * Single-item request. The URI is set as given, including null or empty, without a check here.
     */
    public final RequestMediaMetadata createMediaMetadataRequest(String mediaUri,
                                                                 Set<String> requestedFields,
                                                                 Metadata.OnMediaItemReceivedListener mediaItemReceivedListener) {
        RequestMediaMetadata request = new RequestMediaMetadata(this, mediaItemReceivedListener);

        if (!configureRequest(request, null, requestedFields)) {
            return null;
        }

        request.getFilter().setMediaUri(mediaUri);

        return request;
    }

    /**
     * Blocking fetch of one item. Errors and disconnects surface as MetadataException, because
     * MediaItemSync turns its sentinel into null.
     */
    public final MediaItem getMediaMetadata(String mediaUri,
                                            Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemSync sync = new MediaItemSync(this, mRequestThread.getHandler());
        return sync.getMediaMetadata(mediaUri, requestedFields);
    }

    /**
     * URIs are set as given, without the per-entry check that getMediaMetadataListResponse does.
     */
    public final RequestMediaMetadataList createMediaMetadataListRequest(List<String> mediaUris,
                                                                         Set<String> requestedFields,
                                                                         Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestMediaMetadataList request = new RequestMediaMetadataList(this, mediaItemListReceivedListener);

        if (!configureRequest(request,null, requestedFields)) {
            return null;
        }

        request.getFilter().setMediaUris(mediaUris);

        return request;
    }

    /**
     * Blocking list fetch by URI. The sync builds the request directly, so configureRequest's
     * language, seat class and field defaults are not applied.
     */
    public final List<MediaItem> getMediaMetadataList(List<String> mediaUris) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemListSync sync = new MediaItemListSync(this, mRequestThread.getHandler());
        return sync.getMediaMetadataList(mediaUris);
    }

    /**
     * Builds a list request from items that each carry a URI and a parent URI. Requested fields
     * come from attrs, and the parent URIs are kept at the same index as their URIs.
     */
    public final RequestMediaMetadataList createMediaMetadataListRequest(List<MediaRequestItem> items,
                                                                         MediaItemRequestAttrs attrs,
                                                                         Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {

        RequestMediaMetadataList request = new RequestMediaMetadataList(this, mediaItemListReceivedListener);
        List<String> uris = new ArrayList<String>();
        List<String> errorUris = new ArrayList<String>();

        Set<String> requestedFields = null;
        if (attrs != null) {
            requestedFields = attrs.getSelectedFields();
        }

        // Unlike the other builders, a refusal here is reported to the listener as
        // ERROR_BAD_REQUEST and the unsent request is still returned, so callers never get null
        // from this method.
        if (!configureRequest(request,null, requestedFields)) {
            mediaItemListReceivedListener.onMetadataError(Metadata.Error.ERROR_BAD_REQUEST);
            return request;
        }

        // The first item with a null or empty URI empties uris and stops the loop, while errorUris
        // keeps what it had. For example, [a with parent p, then an item with an empty URI] leaves
        // uris [] and errorUris [p]. A null parent is stored as "".
        if (items != null && !items.isEmpty()) {
            for (MediaRequestItem item : items) {
                if (item.getMediaUri() != null && !item.getMediaUri().isEmpty()) {
                    uris.add(item.getMediaUri() != null ? item.getMediaUri() : "");
                    errorUris.add( item.getParentMediaUri() != null ? item.getParentMediaUri() : "");
                } else {
                    uris.clear();
                    break;
                }
            }
        }

        // Both lists are set even when empty, e.g. for a null or empty items list.
        request.getFilter().setMediaUris(uris);
        request.getFilter().setParentMediaUris(errorUris);
        if (attrs != null) {
            request.getFilter().setPagingOption(attrs.getPagingOption());
        }
        return request;
    }

    /**
     * Blocking list fetch by URI that returns the raw MediaResponse, with paging from attrs when
     * present.
     */
    public final MediaResponse getMediaMetadataListResponse(List<String> mediaUris,
                                                            MediaItemRequestAttrs attrs) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // Validation happens on the calling thread before any wait. A null or empty list, or any
        // empty entry, throws ERROR_BAD_REQUEST, e.g. ["a", ""] fails on the second entry.
        if (mediaUris == null || mediaUris.isEmpty()) { throw new Metadata.MetadataException(Metadata.Error.ERROR_BAD_REQUEST); }
        for (String uri : mediaUris) {
            if (uri.isEmpty()) {
                throw new Metadata.MetadataException(Metadata.Error.ERROR_BAD_REQUEST);
            }
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaResponseSync sync = new MediaResponseSync(this, mRequestThread.getHandler());
        return sync.getMediaMetadataList(mediaUris, attrs);
    }

    /**
     * Search text, media type and match flag are set as given, null included. The language
     * override lang is applied only when non-empty; otherwise the controller's language code from
     * configureRequest stands.
     */
    public final RequestMediaSearchByText createMediaSearchByTextRequest(String searchText,
                                                                   String seatClass,
                                                                   MediaType mediaType,
                                                                   String lang,
                                                                   boolean match,
                                                                   Set<String> requestedFields,
                                                                   Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestMediaSearchByText request = new RequestMediaSearchByText(this, mediaItemListReceivedListener);

        if (!configureRequest(request, seatClass, requestedFields)) {
            return null;
        }

        request.setSearchText(searchText);
        request.setMediaType(mediaType);
        request.setMatch(match);
        if (lang != null && !lang.isEmpty()) {
            request.setLang(lang);
        }

        return request;
    }

    /**
     * Blocking text search returning a plain list of items.
     */
    public final List<MediaItem> getMediaSearchByText(String searchText,
                                                      String seatClass,
                                                      MediaType mediaType,
                                                      String lang,
                                                      boolean match,
                                                      Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemListSync sync = new MediaItemListSync(this, mRequestThread.getHandler());
        return sync.searchMediaByText(searchText, seatClass, mediaType, lang, match, requestedFields);
    }

    /**
     * Returns null for null attrs. Otherwise the seat class comes from attrs and goes through
     * configureRequest, then text, media type, match type and paging are copied onto the filter as
     * given.
     */
    public final RequestMediaSearchByText createAdvancedTextSearchRequest(AdvancedTextSearchAttrs attrs,
                                                                    Set<String> requestedFields,
                                                                    Metadata.OnAdvancedMediaItemListReceivedListener mediaItemListReceivedListener) {
        RequestMediaSearchByText request = new RequestMediaSearchByText(this, mediaItemListReceivedListener);

        if (attrs == null) {
            return null;
        }

        if (!configureRequest(request, attrs.getSeatClass(), requestedFields)) {
            return null;
        }

        request.getFilter().setSearchText(attrs.getSearchText());
        request.getFilter().setMediaType(attrs.getMediaType());
        request.getFilter().setMatchType(attrs.getMatch());
        request.getFilter().setPagingOption(attrs.getPagingOption());

        // Subtitle and soundtrack languages are copied even when null or empty, whereas
        // createSearchByFieldRequest skips empty ones.
        request.getFilter().setSubtitleLanguage(attrs.getSubtitleLanguage());
        request.getFilter().setSoundtrackLanguage(attrs.getSoundtrackLanguage());

        // A non-empty lang from attrs replaces the language that configureRequest set on the
        // request.
        if (attrs.getLang() != null && !attrs.getLang().isEmpty()) {
            request.getFilter().setLang(attrs.getLang());
        }

        return request;
    }

    /**
     * Waits for the looper before looking at attrs, so a null attrs returns null only after the
     * wait. Errors come back as MetadataException from awaitItemsResponse, not as an empty result.
     */
    public final MediaItemsResponse getAdvancedTextSearch(AdvancedTextSearchAttrs attrs,
                                                          Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaResponseSync sync = new MediaResponseSync(this, mRequestThread.getHandler());
        if (attrs != null) {
            return sync.getAdvancedTextSearch(attrs, requestedFields);
        }
        return null;
    }

    /**
     * Checks requireFlightAttrs and a null searchFieldAttrs before building anything.
     * configureRequest gets no seat class, so the controller default applies.
     */
    public final RequestMediaSearchByField createSearchByFieldRequest(SearchFieldAttrs searchFieldAttrs,
                                                                      Set<String> requestedFields,
                                                                      Metadata.OnMediaItemListReceivedListener mediaItemListReceivedListener) {

        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }

        if (searchFieldAttrs == null) {
            return null;
        }

        RequestMediaSearchByField request = new RequestMediaSearchByField(this, mediaItemListReceivedListener);


        if (!configureRequest(request,null, requestedFields)) {
            return null;
        }

        // Every search field is copied as given, nulls included; only paging and the two language
        // filters below are guarded.
        request.getFilter().setCast(searchFieldAttrs.getCast());
        request.getFilter().setDirector(searchFieldAttrs.getDirector());
        request.getFilter().setActor(searchFieldAttrs.getActor());
        request.getFilter().setGenre(searchFieldAttrs.getGenre());
        request.getFilter().setMediaType(searchFieldAttrs.getMediaType());
        request.getFilter().setMediaTypeText(searchFieldAttrs.getContentType());
        request.getFilter().setRating(searchFieldAttrs.getRating());
        request.getFilter().setTitle(searchFieldAttrs.getTitle());
        request.getFilter().setYear(searchFieldAttrs.getYear());
        request.getFilter().setExactMatch(searchFieldAttrs.getMatch());
        if (searchFieldAttrs.getPagingOption() != null) {
            request.getFilter().setPagingOption(searchFieldAttrs.getPagingOption());
        }

        if (searchFieldAttrs.getSubtitleLanguage() != null && !searchFieldAttrs.getSubtitleLanguage().isEmpty()) {
            request.getFilter().setSubtitleLanguage(searchFieldAttrs.getSubtitleLanguage());
        }

        if (searchFieldAttrs.getSoundtrackLanguage() != null && !searchFieldAttrs.getSoundtrackLanguage().isEmpty()) {
            request.getFilter().setSoundtrackLanguage(searchFieldAttrs.getSoundtrackLanguage());
        }

        return request;
    }

    /**
     * Blocking field search that returns a plain list of items.
     */
    public final List<MediaItem> getSearchByField(SearchFieldAttrs searchFieldAttrs,
                                                  Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaItemListSync sync = new MediaItemListSync(this, mRequestThread.getHandler());
        return sync.searchMediaByField(searchFieldAttrs, requestedFields);
    }

    /**
     * Blocking field search that returns a MediaItemsResponse; an error or disconnect throws
     * MetadataException rather than returning an empty response.
     */
    public final MediaItemsResponse getSearchByFieldResponse(SearchFieldAttrs searchFieldAttrs,
                                                             Set<String> requestedFields) throws Metadata.MetadataException {
        if (requireFlightAttrs && mFlightIdentifierAttrs == null) {
            return null;
        }
        // --- Wait until the looper is ready
        try {
            flightIdentifierLatch.await();
        } catch (InterruptedException ex) {
            Log.exception(ex);
        }

        MediaResponseSync sync = new MediaResponseSync(this, mRequestThread.getHandler());
        return sync.getSearchByField(searchFieldAttrs, requestedFields);
    }

    /**
     * Routes a request to the request thread when the service is connected and otherwise parks it
     * until onServiceConnected. After release, mRequestThread is null and the request is logged
     * and dropped.
     */
    public final void sendRequest(Request<?, ?> request) {

        if (mRequestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // The connected check and the add happen under the same lock that onServiceConnected holds
        // while draining. A request is therefore either added before the drain and sent by it, or
        // it sees the connection and goes straight to the thread.
        synchronized (pendingRequests) {
            if (mServiceConnection.isConnected()) {
                mRequestThread.sendRequest(request);
            } else {
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Acts only while connected. When not connected nothing happens, and a request still waiting
     * in pendingRequests stays there and is sent once the connection comes up.
     */
    public final void cancelRequest(Request<?, ?> request) {
        Log.v(TAG, "cancel()");
        if (mServiceConnection != null && mServiceConnection.isConnected()) {
            mRequestThread.sendCancelRequest(request);
        }
    }

    /**
     * Tears down in a fixed order: stop the thread, fail waiting syncs, then leave the service.
     * Each step checks for null, so calling it again, e.g. from finalize, repeats nothing.
     */
    public final void release() {
        if (mRequestThread != null) {
            // quit stops the looper. removePendingMessages then clears the four message kinds and
            // nulls the handler, and dropping mRequestThread makes later sendRequest calls log and
            // return.
            mRequestThread.quit();
            mRequestThread.removePendingMessages();
            mRequestThread = null;
        }

        // Waiting syncs get no reply once the thread has quit, so they are failed here.
        if (pendingSyncs != null) {
            // Iterates a copy, because blocked callers remove themselves from the vector in
            // awaitResult while this loop runs.
            for (MetadataSync sync : new ArrayList<MetadataSync>(pendingSyncs)) {
                sync.onServiceDisconnected();
            }
        }

        if (mServiceConnection != null) {
            // Unregistering the callback comes before unbindService releases the binding. Nulling
            // the field makes cancelRequest do nothing afterwards.
            mServiceConnection.unregister();
            mContext.unbindService(mServiceConnection);
            mServiceConnection = null;
        }
    }

    /**
     * Runs release when the controller is collected. A controller that has already been released
     * finds its thread and connection fields null and skips those steps.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        release();
    }

    /**
     * Null or empty codes are ignored, keeping the locale-derived code. The new code applies to
     * requests configured afterwards, not to ones already built.
     */
    public final void setLanguageCode(String code) {
        if (code != null && !code.isEmpty()) {
            mLanguageCode = code;
        }
    }

    /**
     * Accepts null or empty, in which case configureRequest falls back to "all".
     */
    public final void setSeatClass(String seatClass) {
        mSeatClass = seatClass;
    }

    /**
     * Null or empty means configureRequest sets no tier, although several syncs copy this field
     * onto their requests directly, null included.
     */
    public final void setFrequentFlierTier(String frequentFlierTier) {
        mFrequentFlierTier = frequentFlierTier;
    }


    /*
     * The purpose of this class is to generate Handler in another thread
     * and to handle the message.
     */
    public static final class RequestThread extends HandlerThread {
        /**
         * Created on this thread in onLooperPrepared; it is null before that and after
         * removePendingMessages. The send and notify methods read it under the mPendingMessages
         * lock.
         */
        private RequestHandler mHandler = null;
        private MetadataServiceConnection mServiceConnection = null;
        private LooperPreparedListener mListener;
        /**
         * Messages produced before the handler exists, kept in arrival order until
         * onLooperPrepared queues them. The list is also the lock for mHandler.
         */
        private List<Message> mPendingMessages;

        public RequestThread(MetadataServiceConnection connection, LooperPreparedListener listener) {
            // Runs at background priority under the name of the controller tag plus
            // ".HandlerThread".
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            mServiceConnection = connection;
            this.mListener = listener;
            mPendingMessages = new ArrayList<Message>();
        }

        /**
         * Called from the binder callback with the Request looked up by its service id. A null
         * Request, because the id was unknown or already removed, is dropped. Otherwise the
         * response Bundle travels under "RESPONSE" to the request thread as
         * MsgNotifyMetadataResponse.
         */
        public final void notifyMetadataResponse(Request<?, ?> request, Bundle response) {
            Log.v(TAG, "notifyMetadataResponse()");
            if (request == null) {
                Log.w(TAG, "metadataRequest == null");
                return;
            }

            // A request cancelled after it was sent is still in requestsById, so its reply can
            // land here. The reply is swallowed and the flag cleared, so the flag does not also
            // block a later send of the same object.
            if (request.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                request.setRequestCanceling(false);
                return;
            }

            Message msg = new Message();
            msg.obj = request;

            Bundle b = new Bundle();
            b.putParcelable("RESPONSE", response);
            msg.setData(b);

            msg.what = RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal();

            // Either posted now or buffered for onLooperPrepared, under the same lock, so replies
            // keep their order relative to other messages.
            synchronized (mPendingMessages) {
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                } else {
                    this.mPendingMessages.add(msg);
                }
            }
        }

        /**
         * Follows the same route as notifyMetadataResponse, but first turns the service's
         * DataError into a Metadata.Error. The error id travels under "ERROR_ID" and the text
         * under "ERROR_MSG".
         */
        public final void notifyMetadataError(Request<?, ?> request, DataError dataError, String msg) {
            Log.v(TAG, "notifyMetadataError()");
            if (request == null) {
                return;
            }

            if (request.isCanceling()) {
                Log.v(TAG, "the request was canceled");
                request.setRequestCanceling(false);
                return;
            }

            Message mes = new Message();
            mes.obj = request;

            Bundle b = new Bundle();
            Metadata.Error metadataError;
            // Network, timeout and no-connection errors become ERROR_CONNECTION_ERROR.
            // Not-authorized and missing-field errors become ERROR_BAD_REQUEST. Service-not-found
            // keeps its own code, and server errors and all others become ERROR_UNKNOWN.
            switch (dataError) {
                case DATA_ERROR_NETWORK_ERROR:
                case DATA_ERROR_TIMEOUT:
                case DATA_ERROR_NO_CONNECTION_ERROR:
                    metadataError = Metadata.Error.ERROR_CONNECTION_ERROR;
                    break;
                case DATA_ERROR_NOT_AUTHORIZED:
                    metadataError = Metadata.Error.ERROR_BAD_REQUEST;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    metadataError = Metadata.Error.ERROR_BAD_REQUEST;
                    break;
                case DATA_ERROR_SERVER_ERROR:
                    metadataError = Metadata.Error.ERROR_UNKNOWN;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    metadataError = Metadata.Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                default:
                    metadataError = Metadata.Error.ERROR_UNKNOWN;
                    break;
            }
            b.putInt("ERROR_ID", metadataError.getErrorId());
            b.putString("ERROR_MSG", msg);
            mes.setData(b);

            mes.what = RequestHandler.MessageId.MsgNotifyMetadataError.ordinal();

            synchronized (mPendingMessages) {
                if (mHandler != null) {
                    mHandler.sendMessage(mes);
                } else {
                    this.mPendingMessages.add(mes);
                }
            }
        }

        /**
         * Puts the request in msg.obj so a later cancel can find this queued message by identity.
         * It also stores the request's parcelable under "MetadataRequestParcelable", which is what
         * the handler passes on to the service.
         */
        public final void sendRequest(Request<?, ?> request) {
            Log.v(TAG, "sendRequestToHandler() " + request.toString());
            Log.v(TAG, "sendRequestToHandler() " + request.toParcelable().toString());

            Message msg = new Message();

            msg.obj = request;

            Bundle b = new Bundle();
            b.putParcelable("MetadataRequestParcelable", request.toParcelable());
            msg.setData(b);

            msg.what = RequestHandler.MessageId.MsgMetadataSendRequest.ordinal();

            synchronized (mPendingMessages) {
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                } else {
                    this.mPendingMessages.add(msg);
                }
            }
        }

        /**
         * Has three outcomes. hasMessages looks for a send for this same request object that is
         * still queued; if there is one, it is removed and nothing reaches the service.
         * Otherwise, a request that has a non-empty id gets the canceling
         * flag and a cancel message. A request with no id has not been sent by the connection yet,
         * so only the flag is set; sendMetadataRequest then skips it and resets the flag.
         */
        public final void sendCancelRequest(Request<?, ?> request) {
            Log.v(TAG, "sendCancelRequestToHandler() " + request.toString());

            Message msg = new Message();

            msg.obj = request;

            msg.what = RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal();

            // hasMessages compares msg.obj by identity, so only a queued send of this same Request
            // object matches; removing it means the service never sees the request.
            if (mHandler.hasMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), msg.obj)) {
                Log.v(TAG, "has message() ");
                mHandler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal(), msg.obj);
            } else {
                if ((request.getRequestId() != null)
                        && (request.getRequestId().length() > 0)) {
                    // --- has requestId, send cancel request
                    request.setRequestCanceling(true);

                    // With no handler the looper is not yet prepared, so the cancel waits in the
                    // buffer and is queued behind any earlier send.
                    if (mHandler != null) {
                        mHandler.sendMessage(msg);
                    } else {
                        this.mPendingMessages.add(msg);
                    }
                } else {
                    // --- nothing to cancel
                    request.setRequestCanceling(true);
                    Log.w(TAG, "nothing to cancel");
                }
            }
        }

        /**
         * Runs on this thread before its loop starts. Creating the handler and queuing buffered
         * messages under the lock means a message from another thread is either buffered and
         * queued here, or sent after the handler exists.
         */
        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (mPendingMessages) {
                // The handler uses this thread's looper, so every message it handles and every
                // Runnable a sync posts runs on this background thread.
                mHandler = new RequestHandler(getLooper(), mServiceConnection);
                // Queued front to back, so buffered sends, cancels and replies keep the order they
                // were produced in.
                while (!mPendingMessages.isEmpty()) {
                    mHandler.sendMessage(mPendingMessages.remove(0));
                }
            }

            // Called after the queueing step, so when the latch opens, earlier buffered messages
            // are already ahead of anything a blocking get posts.
            mListener.onLooperPrepared();
        }

        /**
         * Called by release after quit. It removes any of the four message kinds still queued and
         * nulls the handler, so getHandler returns null from then on.
         */
        public final void removePendingMessages() {
            if (mHandler != null) {
                mHandler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataResponse.ordinal());
                mHandler.removeMessages(RequestHandler.MessageId.MsgMetadataCancelRequest.ordinal());
                mHandler.removeMessages(RequestHandler.MessageId.MsgMetadataSendRequest.ordinal());
                mHandler.removeMessages(RequestHandler.MessageId.MsgNotifyMetadataError.ordinal());
                mHandler = null;
            }
        }

        public final Handler getHandler() {
            return mHandler;
        }
    }

    /*
     * This class receives an IFE data callback and deliver the response
     * to Metadata class.
     */
    public class MetadataServiceConnection implements ServiceConnection {
        /**
         * Binder proxy to the data service. Whether it is null is the connected state that
         * isConnected reports and that send and cancel check.
         */
        private IDataApi mDataApi = null;
        /**
         * Proxy for the optimized metadata service, looked up again on every optimized send.
         */
        private IMetadataService mMetadataServiceApi = null;

        /**
         * Taken by sendMetadataRequest, cancelMetadataRequest and both callbacks. A send holds it
         * until its id is in requestsById, so a reply that races the send waits here and then
         * finds its Request.
         */
        private Object lock = new Object();

        /**
         * Maps each service request id to the Request that owns it. Entries are added after a
         * successful send and removed by the first callback for that id, so a Request gets at most
         * one reply through this map.
         */
        private ConcurrentHashMap<String, Request<?, ?>> requestsById =
                new ConcurrentHashMap<String, Request<?, ?>>();

        /**
         * A single callback object serves every request. Its hashCode is the client reference
         * passed to setAirlineId, register, both send paths, cancel and unregister, so all those
         * calls depend on this same instance.
         */
        private IMetadataCallback mIFeServiceCallback = new IMetadataCallback.Stub() {
            @Override
            public void onMetadataSuccess(String requestId, Bundle response)
                    throws RemoteException {
                // Calls from the remote service arrive on binder threads; the lock orders them
                // with a send in progress on the request thread.
                synchronized (lock) {
                    Log.v(TAG, "onMetadataSuccess()");
                    // remove rather than get, so a second callback for the same id finds nothing
                    // and is dropped by the null check in notify.
                    Request<?, ?> request = requestsById.remove(requestId);
                    mRequestThread.notifyMetadataResponse(request, response);
                }
            }

            @Override
            public void onMetadataError(String requestId, int errorCode, String errorMsg)
                    throws RemoteException {
                synchronized (lock) {
                    Log.e(TAG, "onMetadataError(): ["
                            + DataError.getDataErrorById(errorCode) + "] : [" + errorMsg + "]");
                    // The integer code becomes a DataError here and is mapped to a Metadata.Error
                    // in notifyMetadataError.
                    Request<?, ?> request = requestsById.remove(requestId);
                    mRequestThread.notifyMetadataError(request, DataError.getDataErrorById(errorCode), errorMsg);
                }
            }
        };

        /**
         * Runs when the service connection is lost. Clearing mDataApi makes isConnected false, so
         * later sendRequest calls park requests until a reconnect. Each sync that still has a
         * pending request is failed with ERROR_INTERNAL_ERROR, and the vector is emptied.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected(" + name + ")");
            mDataApi = null;
            // Iterates a copy, because woken callers remove themselves from the vector
            // concurrently.
            for (MetadataSync sync : new ArrayList<MetadataSync>(pendingSyncs)) {
                sync.onServiceDisconnected();
            }
            pendingSyncs.clear();
        }

        /**
         * Runs once the bind succeeds. It wraps the binder, reports the airline id, registers the
         * shared callback, then sends everything that was parked while disconnected.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");

            // An existing proxy is kept. After a disconnect mDataApi is null, so a reconnect takes
            // the new binder.
            if (mDataApi == null) {
                mDataApi = IDataApi.Stub.asInterface(service);
            }

            if (mDataApi != null) {
                Log.v(TAG, "Service bound succeed!");

                try {
                    Log.v(TAG, "Metadata service version = " + mDataApi.getServiceVersion());
                    // The airline id comes from the HttpAuthConnection singleton and is keyed by
                    // the callback's hashCode, the same key that register uses.
                    mDataApi.setAirlineId(mIFeServiceCallback.hashCode(), HttpAuthConnection.getInstance().getAirlineId());

                    // A RemoteException from any of these calls is logged, and the method still
                    // goes on to send the parked requests.
                    mDataApi.registerMetadata(mIFeServiceCallback, mIFeServiceCallback.hashCode(), requireFlightAttrs);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }

                // mDataApi is already set when this lock is taken, so any sendRequest that follows
                // goes straight to the thread and nothing is left behind in the list.
                synchronized (pendingRequests) {
                    for (Request request : pendingRequests) {
                        mRequestThread.sendRequest(request);
                    }
                    pendingRequests.clear();
                }
            }
        }


        /**
         * Used only for REQUEST_MEDIA_METADATA_LIST. It asks the data service for the optimized
         * service by this app's package name and METADATA_V1_SERVICE, registers the shared
         * callback there with the same refId, then sends. It returns the service id, or "" when no
         * service is returned or a RemoteException occurs.
         */
        private String sendOptimizedRequest(MetadataRequestParcelable metadataRequest) {
            Log.v(TAG, "sendOptimizedRequest: " + metadataRequest);

            String requestId = "";

            try {
                mMetadataServiceApi = IMetadataService.Stub.asInterface(mDataApi.requestService(mContext.getPackageName(), InFlightServices.METADATA_V1_SERVICE.name()));

                if (mMetadataServiceApi != null) {
                    int refId = mIFeServiceCallback.hashCode();
                    Log.v(TAG, "refId=" + refId + ";");

                    // Registered on every send, so replies for this id return through
                    // mIFeServiceCallback just like those of the plain path.
                    mMetadataServiceApi.registerMetadataCallback(mIFeServiceCallback, refId, requireFlightAttrs);
                    requestId =   mMetadataServiceApi.sendMetadataRequest(metadataRequest, refId, requireFlightAttrs);
                }
            } catch (RemoteException e) {
                Log.exception(e);
            }

            return requestId;
        }

        /**
         * Plain path for every other request type; it returns "" on RemoteException, which the
         * caller reports as ERROR_INTERNAL_ERROR.
         */
        private String sendRequest(MetadataRequestParcelable metadataRequest) {
            Log.v(TAG, "sendRequest: " + metadataRequest);
            String requestId = "";
            try {
                requestId = mDataApi.sendMetadataRequest(metadataRequest, mIFeServiceCallback.hashCode(), requireFlightAttrs);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            return requestId;
        }

        public final boolean isConnected() {
            return (mDataApi != null);
        }

        /**
         * Called by release before unbinding; it drops every id mapping so that late callbacks
         * find no Request. A RemoteException from unregisterMetadata skips the clear.
         */
        public final void unregister() {
            Log.v(TAG, "unregister()");
            try {
                if (mDataApi != null) {
                    mDataApi.unregisterMetadata( mIFeServiceCallback.hashCode());
                }
                if (requestsById != null) {
                    requestsById.clear();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the request thread for each MsgMetadataSendRequest, holding the lock throughout.
         * It picks a path by request type and records the returned id both on the request and in
         * requestsById.
         */
        public static void sendMetadataRequest(MetadataServiceConnection conn,
                                               Request<?, ?> request, MetadataRequestParcelable metadataRequest) {
            synchronized (conn.lock) {
                Log.v(TAG, "sendMetadataRequest() " + metadataRequest);

                // A null parcelable, or a service that went away after the message was queued,
                // ends the send with no callback to the request.
                if (metadataRequest == null) {
                    return;
                }

                if (conn.mDataApi == null) {
                    return;
                }

                try {
                    // Cancelled before it reached the service: nothing is sent and the flag is
                    // reset, matching the no-id branch of sendCancelRequest.
                    if (request.isCanceling()) {
                        request.setRequestCanceling(false);
                        return;
                    }

                    String requestId;

                    switch (metadataRequest.getRequestType()) {
                        case REQUEST_MEDIA_METADATA_LIST:
                            Log.v(TAG, "sendMetadataRequest() RequestType" +
                                    metadataRequest.getRequestType());
                            requestId = conn.sendOptimizedRequest(metadataRequest);
                            break;
                        default:
                            requestId = conn.sendRequest(metadataRequest);
                            break;
                    }

                    // An empty or null id is reported to the request as ERROR_INTERNAL_ERROR
                    // directly on this thread, and the request is not recorded.
                    if (requestId == null || requestId.isEmpty()) {
                        request.onMetadataError(Metadata.Error.ERROR_INTERNAL_ERROR);
                        return;
                    }

                    // --- Save requestId in request
                    request.setRequestId(requestId);
                    // --- Save request/requestId
                    conn.requestsById.put(requestId, request);
                } catch (Exception e) {
                    Log.exception(e);
                    Log.v(TAG, e.toString());
                }
            }
        }

        /**
         * Runs on the request thread for MsgMetadataCancelRequest. It tells the service to cancel
         * by client reference and id, then blanks the id even if the service call failed or the
         * service is gone. The Request stays in requestsById, and a reply that still arrives is
         * swallowed in notify because isCanceling is set.
         */
        public static void cancelMetadataRequest(MetadataServiceConnection conn, Request<?, ?> request) {
            synchronized (conn.lock) {
                Log.v(TAG, "cancelMedataRequest()");
                if (conn.mDataApi != null) {
                    try {
                        Log.v("MetadataController",
                                "Calling cancelMedataRequest: id = " +
                                        request.getRequestId()
                        );
                        conn.mDataApi.cancelRequest(
                                conn.mIFeServiceCallback.hashCode(),
                                request.getRequestId()
                        );
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.v(TAG, e.toString());
                    }
                }
                // --- Clear requestId in order to know this request is canceled
                request.setRequestId("");
            }
        }
    }

    /*
     * This class sends requests and cancel requests to IFE data
     * and delivers responses and errors to the requests.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class RequestHandler extends Handler {
        /**
         * The connection whose static helpers carry out sends and cancels.
         */
        private MetadataServiceConnection mServiceConnection;

        public RequestHandler(Looper looper, MetadataServiceConnection connection) {
            super(looper);
            mServiceConnection = connection;
        }

        /**
         * Runs every queued message on the request thread. Sends and cancels go to the connection,
         * while replies and errors are handed to the Request's own onMetadataSuccess or
         * onMetadataError on this thread.
         */
        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // msg.what holds a MessageId ordinal set by RequestThread, and any other value would
            // throw here. Reordering the enum is harmless only because both sides use ordinal().
            MessageId msgId = MessageId.values()[msg.what];

            Request<?, ?> request;
            Bundle bundle;

            switch (msgId) {
                case MsgMetadataSendRequest:
                    request = (Request<?, ?>) msg.obj;
                    bundle = msg.getData();
                    if (request != null) {
                        MetadataServiceConnection.sendMetadataRequest(
                                mServiceConnection,
                                request, (MetadataRequestParcelable) bundle
                                        .getParcelable("MetadataRequestParcelable"));
                    }
                    break;
                case MsgMetadataCancelRequest:
                    request = (Request<?, ?>) msg.obj;

                    if (request != null) {
                        MetadataServiceConnection.cancelMetadataRequest(
                                mServiceConnection, request);
                    }
                    break;
                case MsgNotifyMetadataResponse:
                    request = (Request<?, ?>) msg.obj;
                    bundle = msg.getData();

                    Bundle response = (Bundle) bundle.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onMetadataSuccess(response);
                    }
                    break;
                // Only "ERROR_ID" is read here; the id is turned back into a Metadata.Error with
                // getMetadataErrorById.
                case MsgNotifyMetadataError:
                    request = (Request<?, ?>) msg.obj;
                    bundle = msg.getData();
                    if (request != null) {
                        request.onMetadataError(
                                Metadata.Error.getMetadataErrorById(bundle.getInt("ERROR_ID")));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Message kinds, identified on the queue by ordinal. removePendingMessages clears all
         * four.
         */
        public enum MessageId {
            @SuppressWarnings("unused") MsgMetadataSendRequest,
            @SuppressWarnings("unused") MsgMetadataCancelRequest,
            MsgNotifyMetadataResponse,
            MsgNotifyMetadataError
        }
    }






    /**
     * Told once, on the request thread, that the handler exists and buffered messages are queued.
     * The controller uses it to create pendingSyncs and open its latch.
     */
    public interface LooperPreparedListener {

        void onLooperPrepared();

    }

    // --- Request and response synchronization
    public static abstract class MetadataSync {

        /**
         * Error for the blocked caller. It is set together with the sentinel result and cleared to
         * null on success.
         */
        public Metadata.Error mError;
        /**
         * The request thread's handler, captured at construction; post queues the Runnable that
         * builds and sends the request.
         */
        private Handler handler;

        /**
         * Held weakly, so a sync does not keep its controller reachable. Each Runnable looks the
         * controller up again when it runs.
         */
        public WeakReference<MetadataController> controllerRef;
        /**
         * True from when the Runnable has built the request until a result, error or disconnect is
         * delivered. Error and disconnect deliveries check it, so at most one of them enters the
         * one-slot queue.
         */
        public boolean requestPending;

        public MetadataSync(MetadataController controller, Handler handler) {
            this.handler = handler;
            controllerRef = new WeakReference<MetadataController>(controller);
            requestPending = false;
        }

        /**
         * Handler.post queues the Runnable on the request thread. The caller then blocks in its
         * await method, so building the request and delivering the result both happen away from
         * the caller's thread.
         */
        public void post(Runnable runnable) {
            handler.post(runnable);
        }

        /**
         * Called for each sync in pendingSyncs by the connection's onServiceDisconnected and by
         * release. Every subclass puts its sentinel into the queue with ERROR_INTERNAL_ERROR, but
         * only while a request is pending.
         */
        public abstract void onServiceDisconnected();

    }

    /**
     * Turns a category list request into a blocking call. The listener feeds the single result or
     * error into a one-slot queue that the caller waits on.
     */
    public static final class CategoryListSync extends MetadataSync {
        /**
         * Shared sentinel put into the queue on an error or disconnect, so callers receive this
         * empty list rather than an exception.
         */
        private static List<Category> emptyList = new ArrayList<Category>();

        /**
         * Capacity one: each sync instance serves a single blocking call, and a second value would
         * make add throw IllegalStateException.
         */
        private BlockingQueue<List<Category>> results = new ArrayBlockingQueue<List<Category>>(1);
        public Metadata.OnCategoryListReceivedListener listener;

        public CategoryListSync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final CategoryListSync self = this;
            // Connects the request's two callbacks to this sync's onCategories and onError.
            listener = new Metadata.OnCategoryListReceivedListener() {

                @Override
                public void onCategoryListReceived(List<Category> categories, Request request) {
                    Log.d(TAG, "MetadataCategorySync, onCategoryListReceived.");
                    self.onCategories(categories);
                }

                @Override
                public void onMetadataError(Metadata.Error errorCode) {
                    Log.d(TAG, "MetadataCategorySync, onMetadataError");
                    self.onError(errorCode);
                }
            };
        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError = Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyList);
            }
        }

        /**
         * Blocks the caller until a value arrives, then removes this sync from pendingSyncs so
         * that later disconnects skip it.
         */
        private List<Category> awaitResult() throws Metadata.MetadataException {
            List<Category> list = null;

            try {
                // take waits for a listener callback, onServiceDisconnected or release to fill the
                // one-slot queue.
                list = results.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            // The queue never holds null, so this throws only when take was interrupted after
            // mError had been set. Otherwise an error reaches the caller as the shared empty list.
            if ((list == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return list;
        }

        /**
         * Ignored unless a request is pending, so an error that follows a result or a disconnect
         * does not try to add a second value to the full queue.
         */
        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyList);
            }
        }

        /**
         * Delivers without checking requestPending and clears any earlier error.
         */
        public final void onCategories(List<Category> categories) {
            requestPending = false;
            mError = null;
            results.add(categories);
        }

        /**
         * Posts the build-and-send step to the request thread, then blocks this thread in
         * awaitResult.
         */
        public final List<Category> getCategories(final String seatClass) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaItemsResponses().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    // Built through the controller, so requireFlightAttrs and the language, seat
                    // class and field defaults apply just as they do for createCategoryRequest.
                    RequestCategory request = controller.createCategoryRequest(seatClass, null, listener);
                    // Sets the tier again, including a null or empty one, which configureRequest
                    // would have skipped.
                    request.setFrequentFlierTier(controller.mFrequentFlierTier);

                    // Set before the sync joins pendingSyncs and before the request goes out, so a
                    // disconnect or error for this request is not ignored.
                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(CategoryListSync.this);

                    // Sends the request; the listener above completes this sync when a reply or
                    // error is delivered.
                    request.executeAsync();
                }
            });

            return awaitResult();
        }

        /**
         * Same as getCategories, but builds a tree-format request rooted at parentMediaUri, the
         * category id passed down from getCategoriesWithRoot.
         */
        public final List<Category> getCategoriesWithRootCategory(final String seatClass,
                                                                  final String parentMediaUri) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Forming RequestCategory for getCategoriesWithRootCategory().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestCategory requestCategory = controller.createTreeCategoryRequest(seatClass, parentMediaUri, listener);

                    requestCategory.setFrequentFlierTier(controller.mFrequentFlierTier);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(CategoryListSync.this);

                    requestCategory.executeAsync();
                }
            });

            return awaitResult();
        }
    }

    /**
     * Blocking bridge for category requests that reply with an AdvancedCategoryResponse. It uses
     * the same queue, flag and sentinel scheme as CategoryListSync.
     */
    public static final class AdvancedCategorySync extends MetadataSync {
        /**
         * Shared sentinel with empty JSON and no categories; callers receive it instead of an
         * exception on an error or disconnect.
         */
        private static AdvancedCategoryResponse emptyResponse = new AdvancedCategoryResponse(
                new JSONObject(), new ArrayList<Category>());

        private BlockingQueue<AdvancedCategoryResponse> results =
                new ArrayBlockingQueue<AdvancedCategoryResponse>(1);
        public Metadata.OnAdvancedCategoryListReceivedListener listener;

        public AdvancedCategorySync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final AdvancedCategorySync self = this;
            listener = new Metadata.OnAdvancedCategoryListReceivedListener() {

                @Override
                public void onCategoryListReceived(AdvancedCategoryResponse advancedCategoryResponse, Request request) {
                    Log.d(TAG, "AdvancedCategoryResponse, onCategoryListReceived.");
                    self.onResponse(advancedCategoryResponse);
                }

                // The plain list form only logs and never fills the queue; only the
                // AdvancedCategoryResponse form completes this sync.
                @Override
                public void onCategoryListReceived(List<Category> categories, Request request) {
                    Log.d(TAG, "AdvancedCategoryResponse, onCategoryListReceived.");
                }

                @Override
                public void onMetadataError(Metadata.Error errorCode) {
                    Log.d(TAG, "MetadataCategorySync, onMetadataError");
                    self.onError(errorCode);
                }
            };
        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError = Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyResponse);
            }
        }

        private AdvancedCategoryResponse awaitResult() throws Metadata.MetadataException {
            AdvancedCategoryResponse response = null;

            try {
                response = results.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            // The queue never holds null, so as in CategoryListSync this throws only after an
            // interrupted take with mError set.
            if ((response == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return response;
        }

        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyResponse);
            }
        }

        public final void onResponse(AdvancedCategoryResponse advancedCategoryResponse) {
            requestPending = false;
            mError = null;
            results.add(advancedCategoryResponse);
        }

        /**
         * Builds a flat request with no attrs, so paging from categoryRequestAttrs is added
         * afterwards along with the tier.
         */
        public final AdvancedCategoryResponse getAdvancedCategories(final String seatClass,
                                                                    final CategoryRequestAttrs categoryRequestAttrs) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaItemsResponses().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestCategory request = controller.createCategoryRequest(seatClass, null, listener);
                    if (categoryRequestAttrs != null && categoryRequestAttrs.getPagingOption() != null) {
                        request.getFilter().setPagingOption(categoryRequestAttrs.getPagingOption());
                    }
                    request.setFrequentFlierTier(controller.mFrequentFlierTier);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(AdvancedCategorySync.this);

                    request.executeAsync();
                }
            });

            return awaitResult();
        }

        public final AdvancedCategoryResponse getAdvancedCategoriesWithRoot(final String seatClass,
                                                                            final String parentMediaUri,
                                                                            final CategoryRequestAttrs categoryRequestAttrs) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "Forming RequestCategory for getCategoriesWithRootCategory().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }
                    RequestCategory request = controller.createTreeCategoryRequest(seatClass, parentMediaUri, listener);
                    request.setFrequentFlierTier(controller.mFrequentFlierTier);

                    // Sets again the root that createTreeCategoryRequest already applied for a
                    // non-empty id, then adds paging.
                    if (parentMediaUri != null && !parentMediaUri.isEmpty()) {
                        request.getFilter().setRootCategory(parentMediaUri);
                    }
                    if (categoryRequestAttrs != null && categoryRequestAttrs.getPagingOption() != null) {
                        request.getFilter().setPagingOption(categoryRequestAttrs.getPagingOption());
                    }

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(AdvancedCategorySync.this);

                    request.executeAsync();
                }
            });

            return awaitResult();
        }
    }

    /**
     * Blocking bridge for group category media requests that reply with an
     * AdvancedCategoryMediaResponse grouped by category. It follows the same one-slot queue scheme
     * as the other syncs.
     */
    public static final class AdvancedCategoryMediaSync extends MetadataSync {
        private static AdvancedCategoryMediaResponse emptyResponse =
                new AdvancedCategoryMediaResponse(new JSONObject(),
                        new ArrayList<CategoryMediaItemsResponse>(), new ArrayList<String>());

        private BlockingQueue<AdvancedCategoryMediaResponse> results =
                new ArrayBlockingQueue<AdvancedCategoryMediaResponse>(1);
        public Metadata.OnCategoryMediaItemListReceivedListener listener;

        public AdvancedCategoryMediaSync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final AdvancedCategoryMediaSync self = this;
            listener = new Metadata.OnCategoryMediaItemListReceivedListener() {
                // The plain item-list form only logs. Only onCategoryMediaItemListReceived and
                // onMetadataError complete this sync.
                @Override
                public void onMediaItemListReceived(List<MediaItem> mediaItems, Request request) {
                    Log.d(TAG, "AdvancedCategoryMediaResponse, onAdvancedMediaItemListReceived.");
                }

                @Override
                public void onCategoryMediaItemListReceived(
                        AdvancedCategoryMediaResponse advancedCategoryMediaResponse, Request request) {
                    Log.d(TAG,"AdvancedCategoryMediaResponse, onCategoryMediaItemListReceived.");

                        self.onResponse(advancedCategoryMediaResponse);
                    }

                @Override
                public void onMetadataError(Metadata.Error error) {
                        Log.d(TAG, "MetadataCategorySync, onMetadataError");

                        self.onError(error);
                    }
            };
        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError = Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyResponse);
            }
        }

        /**
         * The queue never holds null, so an error or disconnect reaches the caller as the shared
         * empty response rather than as an exception.
         */
        private AdvancedCategoryMediaResponse awaitResult() throws Metadata.MetadataException {
            AdvancedCategoryMediaResponse response = null;

            try {
                response = results.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            if ((response == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return response;
        }

        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyResponse);
            }
        }

        public final void onResponse(AdvancedCategoryMediaResponse advancedCategoryMediaResponse) {
            requestPending = false;
            mError = null;
            results.add(advancedCategoryMediaResponse);
        }

        public final AdvancedCategoryMediaResponse getGroupCategoryMedia(final List<String> categoryIds,
                                                                         final String seatClass,
                                                                         final Set<String> requestedFields,
                                                                         final CategoryMediaRequestAttrs categoryMediaRequestAttrs) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaByCategoryIds().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestGroupCategoryMedia request = controller.createGroupCategoryMediaRequest(categoryIds, seatClass,
                            requestedFields, categoryMediaRequestAttrs, listener);

                    // Applies again the ids and paging that createGroupCategoryMediaRequest
                    // already set from the same arguments.
                    if (categoryIds != null && !categoryIds.isEmpty()) {
                        request.setCategoryIds(categoryIds);
                    }

                    if (categoryMediaRequestAttrs != null) {
                        request.getFilter().setPagingOption(categoryMediaRequestAttrs.getPagingOption());
                    }

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(AdvancedCategoryMediaSync.this);

                    request.executeAsync();
                }
            });

            return awaitResult();
        }
    }

    /**
     * Blocking bridge for every request whose reply is a plain list of media items. An error or
     * disconnect returns the shared empty list.
     */
    public static final class MediaItemListSync extends MetadataSync {
        private static List<MediaItem> emptyList = new ArrayList<MediaItem>();

        private BlockingQueue<List<MediaItem>> results = new ArrayBlockingQueue<List<MediaItem>>(1);
        public Metadata.OnMediaItemListReceivedListener listener;

        public MediaItemListSync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final MediaItemListSync self = this;
            listener = new Metadata.OnMediaItemListReceivedListener() {

                @Override
                public void onMediaItemListReceived(List<MediaItem> mediaItems, Request request) {
                    Log.d(TAG, "MediaItemListSync, onAdvancedMediaItemListReceived.");
                    self.onItems(mediaItems);
                }

                @Override
                public void onMetadataError(Metadata.Error errorCode) {
                    Log.d(TAG, "CategoryMediaSync, onMetadataError");
                    self.onError(errorCode);
                }
            };

        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError =  Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyList);
            }
        }

        /**
         * Same steps as awaitResult in CategoryListSync: take, leave pendingSyncs, throw only for
         * an interrupted take with mError set.
         */
        private List<MediaItem> awaitList() throws Metadata.MetadataException {
            List<MediaItem> list = null;

            try {
                list = results.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            if ((list == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return list;
        }

        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyList);
            }
        }

        /**
         * Delivers without checking requestPending and clears any earlier error.
         */
        public final void onItems(List<MediaItem> mediaItems) {
            requestPending = false;
            mError = null;
            results.add(mediaItems);
        }

        /**
         * No paging attrs are passed, so the category media request carries only the id, seat
         * class and fields.
         */
        public final List<MediaItem> getCategoryMediaItems(final String categoryId,
                                                           final String seatClass,
                                                           final Set<String> requestedFields) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaByCategoryId().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestCategoryMedia request = controller.createCategoryMediaRequest(categoryId, seatClass,
                            requestedFields, null, listener);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaItemListSync.this);

                    request.executeAsync();
                }
            });

            return awaitList();
        }

        /**
         * Unlike the other getters, this one builds the request itself instead of through a
         * controller builder.
         */
        public final List<MediaItem> getMediaMetadataList(final List<String> mediaUris) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {
                    // Only the URIs and the flight identifiers are set, so no language, seat
                    // class, tier or requested fields go with this request.
                    RequestMediaMetadataList request = new RequestMediaMetadataList(controllerRef.get(), listener);
                    request.getFilter().setMediaUris(mediaUris);
                    request.getFilter().setFlightIdentifierAttris(controllerRef.get().mFlightIdentifierAttrs);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    MetadataController controller = controllerRef.get();
                    if (controller != null) {
                        controller.pendingSyncs.add(MediaItemListSync.this);
                    }

                    request.executeAsync();
                }
            });

            return awaitList();
        }

        /**
         * Aggregate list through createMediaAggregateRequest, with no paging.
         */
        public final List<MediaItem> getMediaAggregate(final String mediaUri,
                                                       final Set<String> requestedFields) throws Metadata.MetadataException {
            post(new Runnable() {

                @Override
                public void run() {

                    Log.d(TAG, "MediaAggregateSync");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaAggregate request = controller.createMediaAggregateRequest(mediaUri, requestedFields, listener);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaItemListSync.this);

                    request.executeAsync();
                }

            });

            return awaitList();
        }

        /**
         * Passes every argument through to createMediaSearchByTextRequest, so lang overrides the
         * controller language only when non-empty.
         */
        public final List<MediaItem> searchMediaByText(final String searchText,
                                                       final String seatClass,
                                                       final MediaType mediaType,
                                                       final String lang,
                                                       final boolean match,
                                                       final Set<String> requestedFields) throws Metadata.MetadataException {

            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "searchMediaByText");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaSearchByText request = controller.createMediaSearchByTextRequest(searchText, seatClass,
                            mediaType, lang, match, requestedFields, listener);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaItemListSync.this);

                    request.executeAsync();
                }
            });

            return awaitList();

        }

        /**
         * Field search through createSearchByFieldRequest, which returns null when
         * searchFieldAttrs is null or identifiers are required but unset.
         */
        public final List<MediaItem> searchMediaByField(final SearchFieldAttrs searchFieldAttrs,
                                                        final Set<String> requestedFields) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "searchMediaByField");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaSearchByField request = controller.createSearchByFieldRequest(searchFieldAttrs, requestedFields, listener);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaItemListSync.this);

                    request.executeAsync();
                }
            });

            return awaitList();
        }
    }

    /**
     * Blocking bridge for a single media item. Unlike the list syncs, an error or disconnect
     * surfaces as MetadataException.
     */
    public static final class MediaItemSync extends MetadataSync {
        /**
         * Sentinel compared by identity in awaitItem; it is never returned to a caller.
         */
        private static MediaItem emptyItem = new MediaItem(new JSONObject(), "");
        private BlockingQueue<MediaItem> results = new ArrayBlockingQueue<MediaItem>(1);
        public Metadata.OnMediaItemReceivedListener listener;

        public MediaItemSync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final MediaItemSync self = this;
            listener = new Metadata.OnMediaItemReceivedListener() {
                @Override
                public void onMediaItemReceived(MediaItem mediaItem, Request request) {
                    Log.d(TAG, "MediaMetadataSync, onMediaAggregateReceived.");
                    self.onItem(mediaItem);
                }

                @Override
                public void onMetadataError(Metadata.Error errorCode) {
                    Log.d(TAG, "MediaMetadataSync, onMetadataError");
                    self.onError(errorCode);
                }
            };
        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError = Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyItem);
            }
        }

        private MediaItem awaitItem() throws Metadata.MetadataException {
            MediaItem item = null;

            try {
                item = results.take();
                // Turning the sentinel into null lets the check below throw mError. For example, a
                // disconnect gives ERROR_INTERNAL_ERROR, and the caller gets MetadataException
                // with that error.
                if (item == emptyItem) { item = null; }
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            if ((item == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return item;
        }


        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyItem);
            }
        }


        public final void onItem(MediaItem mediaItem) {
            requestPending = false;
            mError = null;
            results.add(mediaItem);
        }

        /**
         * Builds the single-item request through createMediaMetadataRequest, so the URI is passed
         * through unchecked.
         */
        public final MediaItem getMediaMetadata(final String mediaUri,
                                                final Set<String> requestedFields) throws Metadata.MetadataException {
            post(new Runnable() {

                @Override
                public void run() {

                    Log.d(TAG, "MediaMetadataSync");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaMetadata request = controller.createMediaMetadataRequest(mediaUri, requestedFields, listener);
                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaItemSync.this);

                    request.executeAsync();
                }

            });

            return awaitItem();
        }

    }

    /**
     * Blocking bridge for requests whose reply is a MediaResponse. The advanced search getters
     * throw on error, while the category, aggregate and list getters return the shared empty
     * response.
     */
    public static final class MediaResponseSync extends MetadataSync {
        /**
         * Sentinel with empty JSON and no items; awaitItemsResponse recognises it by identity.
         */
        private static MediaResponse emptyResponse = new MediaResponse(new JSONObject(), new ArrayList<MediaItem>());
        private BlockingQueue<MediaResponse> results = new ArrayBlockingQueue<MediaResponse>(1);
        public Metadata.OnAdvancedMediaItemListReceivedListener listener;

        public MediaResponseSync(MetadataController controller, Handler handler) {
            super(controller, handler);
            final MediaResponseSync self = this;
            listener = new Metadata.OnAdvancedMediaItemListReceivedListener() {

                @Override
                public void onAdvancedMediaItemListReceived(MediaItemsResponse response, Request request) {
                    Log.d(TAG, "MediaItemListSync, onAdvancedMediaItemListReceived.");
                    self.onResponse(response);
                }

                // The plain list form only logs. Only the MediaItemsResponse form completes this
                // sync.
                @Override
                public void onMediaItemListReceived(List<MediaItem> mediaItems, Request request) {
                    Log.d(TAG, "MediaItemListSync, onAdvancedMediaItemListReceived.");
                }

                @Override
                public void onMetadataError(Metadata.Error errorCode) {
                    Log.d(TAG, "CategoryMediaSync, onMetadataError");
                    self.onError(errorCode);
                }
            };
        }

        @Override
        public void onServiceDisconnected() {
            if (requestPending) {
                requestPending = false;
                mError = Metadata.Error.ERROR_INTERNAL_ERROR;
                results.add(emptyResponse);
            }
        }

        /**
         * Like the other await methods, this returns the sentinel on an error or disconnect and
         * throws only after an interrupted take with mError set.
         */
        private MediaResponse awaitResponse() throws Metadata.MetadataException {
            MediaResponse response = null;

            try {
                response = results.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }

            // --- Remove this sync from the synchronization vector if the controller is available
            MetadataController controller = controllerRef.get();
            if (controller != null) {
                controller.pendingSyncs.remove(this);
            }

            if ((response == null) && (mError != null)) {
                throw new Metadata.MetadataException(mError);
            }

            return response;
        }


        public final void onError(Metadata.Error errorCode) {
            if (requestPending) {
                requestPending = false;
                mError = errorCode;
                results.add(emptyResponse);
            }
        }


        public final void onResponse(MediaResponse mediaResponse) {
            requestPending = false;
            mError = null;
            results.add(mediaResponse);
        }

        /**
         * Advanced text search whose result must be a MediaItemsResponse; an error or disconnect
         * throws through awaitItemsResponse.
         */
        public final MediaItemsResponse getAdvancedTextSearch(final AdvancedTextSearchAttrs attrs,
                                                              final Set<String> requestedFields) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "advancedMediaSearchByText");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    Request request = controller.createAdvancedTextSearchRequest(attrs, requestedFields, listener);

                    requestPending = true;
                    // Copies the controller tier even when it is null or empty, after
                    // configureRequest has applied only a non-empty one.
                    request.setFrequentFlierTier(controller.mFrequentFlierTier);

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaResponseSync.this);

                    request.executeAsync();
                }
            });

            return awaitItemsResponse();
        }

        /**
         * Converts the sentinel into MetadataException with mError and casts a real response to
         * MediaItemsResponse.
         */
        private MediaItemsResponse awaitItemsResponse() throws Metadata.MetadataException {
            MediaResponse response = awaitResponse();
            if (response == emptyResponse) {
                throw new Metadata.MetadataException(mError);
            }
            return (MediaItemsResponse) response;
        }

        /**
         * Field search with the same tier handling and error behaviour as getAdvancedTextSearch.
         */
        public final MediaItemsResponse getSearchByField(final SearchFieldAttrs attrs,
                                                         final Set<String> requestedFields) throws Metadata.MetadataException {

            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "searchMediaByField");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaSearchByField request = controller.createSearchByFieldRequest(attrs, requestedFields, listener);

                    request.setFrequentFlierTier(controller.mFrequentFlierTier);

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaResponseSync.this);

                    request.executeAsync();
                }
            });

            return awaitItemsResponse();
        }

        /**
         * Builds the category media request without attrs, so paging is added here instead.
         */
        public final MediaResponse getCategoryMedia(final String categoryId,
                                                    final String seatClass,
                                                    final Set<String> requestedFields,
                                                    final CategoryMediaRequestAttrs attrs) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG, "Forming RequestCategory for getCategoryMediaByCategoryId().");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    Request categoryMedia = controller.createCategoryMediaRequest(
                            categoryId,
                            seatClass,
                            requestedFields,
                            null,
                            listener);
                    // The filter is cast to CategoryIdFilter. Paging is applied here whether or
                    // not categoryId is empty, unlike createCategoryMediaRequest.
                    if (attrs != null && attrs.getPagingOption() != null) {
                        ((CategoryIdFilter)categoryMedia.getFilter()).setPagingOption(attrs.getPagingOption());
                    }

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaResponseSync.this);

                    categoryMedia.executeAsync();
                }
            });

            return awaitResponse();
        }

        /**
         * Aggregate with paging copied only when attrs has a non-null option.
         */
        public final MediaResponse getMediaAggregate(final String mediaUri,
                                                     final Set<String> requestedFields,
                                                     final MediaItemRequestAttrs attrs) throws Metadata.MetadataException {
            post(new Runnable() {

                @Override
                public void run() {

                    Log.d(TAG, "MediaAggregateSync");

                    MetadataController controller = controllerRef.get();
                    if (controller == null) {
                        return;
                    }

                    RequestMediaAggregate request = controller.createMediaAggregateRequest(mediaUri, requestedFields, listener);
                    if (attrs != null && attrs.getPagingOption() != null) {
                        request.getFilter().setPagingOption(attrs.getPagingOption());
                    }

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    controller.pendingSyncs.add(MediaResponseSync.this);

                    request.executeAsync();
                }

            });

            return awaitResponse();
        }

        /**
         * Like MediaItemListSync.getMediaMetadataList, this builds the request directly with URIs
         * and flight identifiers, adding only paging.
         */
        public final MediaResponse getMediaMetadataList(final List<String> mediaUris,
                                                        final MediaItemRequestAttrs attrs) throws Metadata.MetadataException {
            post(new Runnable() {
                @Override
                public void run() {
                    // No configureRequest step, so no language, seat class, tier or requested
                    // fields accompany these URIs.
                    RequestMediaMetadataList request = new RequestMediaMetadataList(controllerRef.get(), listener);
                    request.getFilter().setMediaUris(mediaUris);
                    request.getFilter().setFlightIdentifierAttris(controllerRef.get().mFlightIdentifierAttrs);
                    if (attrs != null && attrs.getPagingOption() != null) {
                        request.getFilter().setPagingOption(attrs.getPagingOption());
                    }

                    requestPending = true;

                    // --- Add itself to the synchronization vector
                    MetadataController controller = controllerRef.get();
                    if (controller != null) {
                        controller.pendingSyncs.add(MediaResponseSync.this);
                    }

                    request.executeAsync();
                }
            });

            return awaitResponse();
        }
    }
}
