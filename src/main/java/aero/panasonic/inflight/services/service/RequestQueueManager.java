/*
 * Each instance builds and starts one Volley RequestQueue over a size-capped disk cache and a
 * BasicNetwork whose HttpConnection holds two SSL socket factories. addRequest and dispatchRequest
 * record each DataRequest in a synchronized set, then pick a builder from its RequestType that
 * sets the request class, listeners, HTTP method, params, retry policy and caching. Every built
 * request carries the job's tag, so cancelRequest and cancelJobsByTag can reach it through
 * RequestQueue.cancelAll and drop the job from the set, while onJobFinished drops finished jobs.
 * Construction starts the queue; deleteInstance clears the set and stops it.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import decoder.shared.state.DecoderState;

class RequestQueueManager {
    /**
     * Keys that decodeString XORs into every output char; initKeys sets them from the static
     * initializer, so they hold their values before any instance is built.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    // Counters stepped by most methods; their parity selects between branches.
    static int callIndex = 1;
    private static char xorKeyChar;
    /**
     * Shared log tag; every listener class in this package logs under it as well.
     */
    static final String TAG;
    /**
     * Number of network dispatcher threads each queue gets; with 1, network requests run one after
     * another. It is read only when a queue is constructed, so changing it affects only managers
     * created later.
     */
    public static int threadPoolSize;
    /**
     * Static, so constructors running on different threads, even for separate instances, do their
     * setup one at a time.
     */
    private static volatile Object LOCK;
    static int lastCallIndex;
    /**
     * Backing set; touch it only through jobs so every access goes through the wrapper's lock.
     */
    private final Set<DataRequest> jobSet = new HashSet<DataRequest>();
    /**
     * Jobs dispatched and not yet finished or cancelled. Single calls such as add, remove and size
     * lock internally, but iteration must hold this set's own monitor, as cancelJobsByTag and
     * findJob do, or a concurrent change can throw ConcurrentModificationException.
     */
    private final Set<DataRequest> jobs = Collections.synchronizedSet(jobSet);
    public boolean registered = false;
    private Context mContext;
    private HttpConnection httpConnection;
    private BasicNetwork network;
    private JobResponseDelivery delivery;
    private Cache cache;
    public RequestQueue requestQueue;

    static {
        initKeys();
        TAG = RequestQueueManager.class.getSimpleName();
        threadPoolSize = 1;
        LOCK = new Object();
        int step = callIndex + 59;
        lastCallIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Constructor to create an instance of RequestQueueManager only
     *
     * @param context
     *            Context required to create cache folder in disk and to create
     *            instance of SSL Context
     *
     */
    public RequestQueueManager(Context context) {

        Log.v(TAG, "RequestQueueManager constructor called");

        synchronized (LOCK) {
            // getCacheSize reads mContext, so it must be assigned before the cache is sized below.
            mContext = context;
            // The two factories give two SSL contexts, one from getTrustManagerFactory and one
            // from getGroundTrustManagerFactory, and both end up in HttpConnection.
            TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
            TrustManagerFactory groundTrustManagerFactory = CertificateKeyManager.getGroundTrustManagerFactory();

            SSLContext sslContext = null;
            SSLContext groundSslContext = null;
            try {
                // The protocol name for each context is produced by decodeString; intern returns
                // the canonical String instance for it.
                sslContext = SSLContext.getInstance(decodeString("", "", "",
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 12483),
                        ImageFormat.getBitsPerPixel(0) - 1043147522).intern());
                float maxVolume = AudioTrack.getMaxVolume();
                groundSslContext = SSLContext.getInstance(decodeString("", "", "",
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12482),
                        -1043147523 - TextUtils.indexOf("", "", 0)).intern());
                // Key managers and randomness are left to the provider defaults; only the trust
                // managers are chosen here, so they alone decide which server certificates each
                // context accepts.
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                groundSslContext.init(null, groundTrustManagerFactory.getTrustManagers(), null);
            } catch (NoSuchAlgorithmException | KeyManagementException ignored) {
            }
            // Socket factories can only be taken from an initialised context, which is why this
            // follows the init calls.
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            SSLSocketFactory gsslSocketFactory = groundSslContext.getSocketFactory();

            // HttpConnection receives both factories, the app's package name and, next, the user
            // agent; BasicNetwork then sends every Volley request through it.
            httpConnection = new HttpConnection(null, sslSocketFactory, gsslSocketFactory, context.getPackageName());

            httpConnection.setUserAgent(InFlight.getUserAgentString(context));
            network = new BasicNetwork(httpConnection);

            // Responses are handed back through JobResponseDelivery instead of Volley's default
            // delivery.
            delivery = new JobResponseDelivery();
            File cacheDir = new File(context.getCacheDir(), "PacMetadataCache");
            Log.v(TAG, "force DiskCache CacheDir=" + cacheDir.getAbsolutePath());
            // The cap inside getCacheSize keeps the int cast below from wrapping to a negative
            // maximum size.
            long cacheSize = getCacheSize();
            cache = new DiskBasedCache(cacheDir, (int) cacheSize);
            requestQueue = new RequestQueue(cache, network, threadPoolSize, delivery);
            // Volley's debug logging is switched off process-wide, not just for this queue.
            VolleyLog.setTag("Volley");
            VolleyLog.DEBUG = false;
            // start launches the cache dispatcher and threadPoolSize network dispatchers; it comes
            // last so they only see a fully built queue.
            requestQueue.start();
        }
    }

    // An eighth of the cache directory's total space, capped at Integer.MAX_VALUE.
    private long getCacheSize() {
        long internalMemory, cacheSize;

        // getTotalSpace gives 0 when the path names no partition, which yields a cache size of 0.
        internalMemory = mContext.getCacheDir().getTotalSpace();
        cacheSize = internalMemory / 8;

        Log.v(TAG, "internalMemory= " + internalMemory + "; cacheSize=" + cacheSize);

        // Example: 8 GiB total (8,589,934,592 bytes) gives 1,073,741,824 and is kept; 16 GiB gives
        // 2,147,483,648, one more than Integer.MAX_VALUE, so it becomes 2,147,483,647.
        if (cacheSize > Integer.MAX_VALUE) {
            int step = callIndex + 123;
            lastCallIndex = step % 128;
            int parity = step % 2;
            cacheSize = Integer.MAX_VALUE;
        }
        int step = callIndex + 115;
        lastCallIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 53 / 0;
            return cacheSize;
        }
        return cacheSize;
    }

    /**
     * Delete Request Queue
     */
    public void deleteInstance() {
        int step = callIndex + 23;
        lastCallIndex = step % 128;
        if (step % 2 == 0) {
            // Tracking is cleared first, then stop halts the queue's dispatcher threads; queued
            // requests are not cancelled one by one here.
            jobs.clear();
            requestQueue.stop();
            return;
        }
        jobs.clear();
        requestQueue.stop();
        throw null;
    }

    /**
     * Returns the set of jobs currently tracked.
     *
     * @return the tracked jobs
     */
    public final Set<DataRequest> getJobs() {
        int step = lastCallIndex + 81;
        int next = callIndex = step % 128;
        int parity = step % 2;
        // Returns the live synchronized set, not a snapshot; a caller iterating it must
        // synchronize on it, as cancelJobsByTag does.
        Set<DataRequest> currentJobs = this.jobs;
        int nextStep = next + 113;
        lastCallIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return currentJobs;
    }

    /**
     * Method to add the passed request to the requestQueue
     *
     * @param job
     *            Request to be added to Request Queue
     */
    public void addRequest(DataRequest job) {
        int step = callIndex + 123;
        lastCallIndex = step % 128;
        int parity = step % 2;
        // Same path as dispatchRequest, where a null job is logged and ignored.
        dispatchRequest(job);
        int nextStep = lastCallIndex + 79;
        callIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        throw null;
    }

    private void removeJob(DataRequest job) {
        int step = callIndex + 5;
        lastCallIndex = step % 128;
        int parity = step % 2;
        // Only drops the job from tracking; the matching Volley request is cancelled by the
        // caller, as cancelRequest does just before this.
        jobs.remove(job);
        int nextStep = callIndex + 117;
        lastCallIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 16 / 0;
        }
    }

    /**
     * Cancels every tracked job whose tag id equals tag. Each match's string tag goes to
     * RequestQueue.cancelAll, which reaches its Volley request because configureRequest set that
     * same tag; the job leaves the set through the iterator, the only removal allowed
     * mid-iteration. Matching uses getTagId but cancelling uses getTag, so every queued request
     * sharing a matched job's string tag is cancelled too.
     */
    public final void cancelJobsByTag(int tag) {
        // The whole scan holds the set's monitor, so adds and removes from other threads wait
        // until it finishes.
        synchronized (jobs) {
            Iterator<DataRequest> jobIter = jobs.iterator();
            while (jobIter.hasNext()) {
                DataRequest job = jobIter.next();
                if (job.getTagId() == tag) {
                    Log.v(TAG, "Removing Job Id : " + job.getTag());
                    requestQueue.cancelAll(job.getTag());
                    jobIter.remove();
                }
            }
        }
    }

    /**
     * Scans under the set's lock and returns the first job whose string tag equals jobId, or null
     * when none does; with duplicate tags, which one wins depends on HashSet iteration order.
     */
    private DataRequest findJob(String jobId) {
        synchronized (jobs) {
            for (DataRequest job : jobs) {
                if (job.getTag().equals(jobId)) {
                    return job;
                }
            }
        }
        return null;
    }

    /**
     * Method to cancel a request in the requestQueue
     *
     * @param jobId
     *            Id of request to be canceled
     */
    public void cancelRequest(String jobId) {
        // An id with no tracked job is ignored, so nothing is cancelled in the queue for a job
        // already finished or removed.
        DataRequest job = findJob(jobId);
        if (job != null) {
            int step = callIndex + 123;
            lastCallIndex = step % 128;
            if (step % 2 != 0) {
                requestQueue.cancelAll(jobId);
                removeJob(job);
                throw null;
            }
            // cancelAll cancels every queued request tagged jobId, then the job leaves the tracked
            // set.
            requestQueue.cancelAll(jobId);
            removeJob(job);
            int nextStep = lastCallIndex + 83;
            callIndex = nextStep % 128;
            int parity = nextStep % 2;
        }
    }

    /**
     * Method to cancel requests in the requestQueue by category.
     *
     * @param cat category.
     */
    public void cancelByTag(int cat) {
        int step = callIndex + 25;
        lastCallIndex = step % 128;
        int parity = step % 2;
        // cat is compared with each tracked job's getTagId, as in cancelJobsByTag.
        cancelJobsByTag(cat);
        int nextStep = callIndex + 55;
        lastCallIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Method called on finishing a request in the requestQueue
     *
     * @param job
     *            Request which has been finished.
     */
    public void onJobFinished(DataRequest job) {
        int step = callIndex + 45;
        int next = step % 128;
        lastCallIndex = next;
        int parity = step % 2;
        // A null job is accepted and nothing is removed.
        if (job == null) {
            next += 31;
            callIndex = next % 128;
            int nullParity = next % 2;
            return;
        }
        // The count is logged before and after removal; both match when the job was already gone,
        // for example after a cancel.
        Log.d(TAG, "Job " + job.getTag() + " finished " + jobs.size());
        jobs.remove(job);
        Log.d(TAG, "Count = " + jobs.size());
        int nextStep = callIndex + 49;
        lastCallIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Method to submit requests to requestQueue based on the job's request type
     *
     * @param job
     *            Job to dispatch
     */
    public final void dispatchRequest(DataRequest job) {
        Log.v(TAG, "dispatchRequest()");
        if (job == null) {
            Log.e(TAG, "dispatchRequest(): JOB WAS NULL");
            return;
        }
        // The job is tracked before its request is built so the cancel methods can find it; it
        // stays until onJobFinished, cancelRequest or cancelJobsByTag removes it, or
        // deleteInstance clears the set.
        jobs.add(job);
        Log.v(TAG, "dispatchRequest() job req id: " + job.getTag());
        // Worked out for every type, though makeImageRequest ignores it.
        int requestMethodType = getRequestMethod(job.getRequestType());

        RequestType requestType = job.getRequestType();
        // The eight image types checked here and at the two nested checks below (MEDIA_META_IMAGE,
        // its V2, FLIGHT_MAP_IMAGE, SHOPPING_CATEGORY_IMAGE, LTN_IMAGE, the two EXTV_METADATA
        // images and EPG_GET_IMAGES) skip every branch and end at makeImageRequest.
        if (requestType != RequestType.REQUEST_MEDIA_META_IMAGE
                && requestType != RequestType.REQUEST_MEDIA_META_IMAGE_V2
                && requestType != RequestType.REQUEST_FLIGHT_MAP_IMAGE
                && requestType != RequestType.REQUEST_SHOPPING_CATEGORY_IMAGE) {
            int step = lastCallIndex + 25;
            callIndex = step % 128;
            int parity = step % 2;
            if (requestType != RequestType.REQUEST_LTN_IMAGE) {
                int ltnStep = lastCallIndex + 63;
                callIndex = ltnStep % 128;
                if (ltnStep % 2 == 0) {
                    RequestType category = RequestType.REQUEST_CATEGORY;
                    throw null;
                }
                if (requestType != RequestType.REQUEST_EXTV_METADATA_POSTER_IMAGE
                        && requestType != RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE
                        && requestType != RequestType.REQUEST_EPG_GET_IMAGES) {
                    // The predicate checks run in this order and the first match wins, so
                    // reordering them changes the builder for any type that matches more than one.
                    if (Utils.isParentalControlSetRequest(requestType)) {
                        int parentalStep = lastCallIndex + 25;
                        callIndex = parentalStep % 128;
                        if (parentalStep % 2 == 0) {
                            requestQueue.add(makePartRequest(requestMethodType, job));
                            int unused = 89 / 0;
                            return;
                        }
                        requestQueue.add(makePartRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isSessionRequest(requestType)) {
                        int sessionStep = callIndex + 63;
                        lastCallIndex = sessionStep % 128;
                        int sessionParity = sessionStep % 2;
                        requestQueue.add(makePartNumberRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isCatalogAdjustmentRequest(requestType)) {
                        requestQueue.add(makeFilePathRequest(requestMethodType, job));
                        int adjustmentStep = lastCallIndex + 97;
                        callIndex = adjustmentStep % 128;
                        if (adjustmentStep % 2 != 0) {
                            return;
                        }
                        throw null;
                    }
                    if (Utils.isCatalogPushInventoryRequest(requestType)) {
                        requestQueue.add(makeVersionRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isComponentUploadRequest(requestType)) {
                        requestQueue.add(makeVersionGetRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isAnalyticsRequest(requestType)) {
                        requestQueue.add(makeFileUploadRequest(requestMethodType, job));
                        int analyticsStep = lastCallIndex + 13;
                        callIndex = analyticsStep % 128;
                        int analyticsParity = analyticsStep % 2;
                        return;
                    }
                    // Pay-per-view posts and crew-order posts share one builder, whose POST policy
                    // allows a 30-second first attempt.
                    if (Utils.isPayPerViewPostRequest(requestType)) {
                        requestQueue.add(makeSetChecksumRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isCrewOrderPostRequest(requestType)) {
                        requestQueue.add(makeSetChecksumRequest(requestMethodType, job));
                        return;
                    }
                    // App-log posts are built by makeChecksumRequest, whose listener logs under
                    // the checksum names.
                    if (Utils.isAppLogPostRequest(requestType)) {
                        requestQueue.add(makeChecksumRequest(requestMethodType, job));
                        return;
                    }
                    if (Utils.isCatalogManagementRequest(requestType)) {
                        requestQueue.add(makeFileSizeRequest(requestMethodType, job));
                        return;
                    }
                    // Matched by exact type, not by a predicate, so only this one seat-service
                    // type gets the capability builder and its shorter timeout.
                    if (requestType == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY) {
                        requestQueue.add(makeSeatServiceCapabilityRequest(requestMethodType, job));
                        return;
                    }
                    // Any type that no check above claims, including types added later to
                    // RequestType, falls back to a plain string request.
                    requestQueue.add(makeStringRequest(requestMethodType, job));
                    return;
                }
            }
        }
        // Image requests take no HTTP method from getRequestMethod; makeImageRequest builds them
        // from the URL alone.
        requestQueue.add(makeImageRequest(job));
    }

    // POST for the listed request types, otherwise GET.
    private static int getRequestMethod(RequestType requestType) {
        int step = callIndex + 45;
        lastCallIndex = step % 128;
        int parity = step % 2;
        // A type gets POST if any of the twelve predicates in the nested checks holds; only a type
        // failing all of them reaches GET. Example: a session request passes the first check,
        // matches isSessionRequest in the second and returns POST. Builders attach params only for
        // POST, so a type left out of these checks sends its request without params.
        if (!Utils.isSeatService(requestType)
                && !Utils.isParentalControlSetRequest(requestType)
                && !Utils.isCatalogAdjustmentRequest(requestType)) {
            int outerStep = callIndex + 69;
            lastCallIndex = outerStep % 128;
            int outerParity = outerStep % 2;
            if (!Utils.isSessionRequest(requestType)
                    && !Utils.isComponentUploadRequest(requestType)
                    && !Utils.isAnalyticsRequest(requestType)
                    && !Utils.isPayPerViewPostRequest(requestType)
                    && !Utils.isCatalogManagementRequest(requestType)
                    && !Utils.isCatalogPushInventoryRequest(requestType)
                    && !Utils.isCrewOrderPostRequest(requestType)) {
                int innerStep = lastCallIndex + 55;
                callIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                if (!Utils.isAppLogPostRequest(requestType)) {
                    int logStep = callIndex + 57;
                    lastCallIndex = logStep % 128;
                    int logParity = logStep % 2;
                    if (!Utils.isExConnectPostRequest(requestType)) {
                        int getStep = lastCallIndex + 61;
                        callIndex = getStep % 128;
                        int getParity = getStep % 2;
                        return Request.Method.GET;
                    }
                }
            }
        }
        return Request.Method.POST;
    }

    /**
     * Applies what every built request shares: the job's tag, which the cancel methods pass to
     * cancelAll; a retry policy of 15 s with one retry, where Volley's backoff of 1.0 doubles the
     * timeout to 30 s for the retry, except for catalog push-inventory requests, which keep the
     * request class's own policy; and caching, on only for metadata or system service requests.
     * Builders call it before their POST settings, so a retry policy they set afterwards replaces
     * this one.
     */
    private static void configureRequest(DataRequest job,
                                         Request<?> request) {

        request.setTag(job.getTag());

        if (!Utils.isCatalogPushInventoryRequest(job.getRequestType())) {
            request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
        }

        boolean metadataService = Utils.isMetadataService(job.getRequestType());
        if (!metadataService) {
            int step = callIndex + 17;
            lastCallIndex = step % 128;
            int parity = step % 2;
            if (!Utils.isSystemService(job.getRequestType())) {
                request.setShouldCache(false);
                return;
            }
        }
        request.setShouldCache(true);
        int step = lastCallIndex + 97;
        callIndex = step % 128;
        if (step % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Builds the default string request for types no other builder claims. For POST with non-null
     * params it attaches them and sets the 15 s, one-retry policy again; a GET, or a POST whose
     * params are null, goes out without params. setRequest gives the request object its job.
     */
    private ObfuscatedStringRequest makeStringRequest(int method,
                                         DataRequest job) {
        Log.v(TAG, "makeStringRequest() " + method + ", "
                + job.toString());

        ObfuscatedStringRequest request = new ObfuscatedStringRequest(method, job
                .getRequestUrl(), new StringResponseListener(),
                new StringRequestErrorListener());
        Log.v(TAG, "Request Url " + job.getRequestUrl()
                + " request params :" + job.getRequestParams());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = lastCallIndex + 43;
            callIndex = step % 128;
            if (step % 2 == 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
                int nextStep = lastCallIndex + 83;
                callIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    /**
     * Same shape as makeStringRequest but with the seat-capability listeners; for POST with params
     * the policy is a single 5-second attempt with no retry, so a slow reply fails after 5 s
     * instead of the 15 s plus 30 s of the default policy.
     */
    private ObfuscatedStringRequest makeSeatServiceCapabilityRequest(int method,
                                         DataRequest job) {
        Log.v(TAG, "makeGetSeatServiceCapabilityRequest() " + method + ", "
                + job.toString());

        ObfuscatedStringRequest request = new ObfuscatedStringRequest(method, job.getRequestUrl(),
                new SeatCapabilityResponseListener(), new SeatCapabilityErrorListener());
        Log.v(TAG, "Request Url " + job.getRequestUrl()
                + " request params :" + job.getRequestParams());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 103;
            lastCallIndex = step % 128;
            int parity = step % 2;
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
                int nextStep = callIndex + 67;
                lastCallIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    /**
     * Builds a JsonObjectBodyRequest for parental-control set requests with the PartRequest
     * listeners; when a POST has params they are attached along with the 15 s, one-retry policy.
     */
    private JsonObjectBodyRequest makePartRequest(int method,
                                        DataRequest job) {

        JsonObjectBodyRequest request = null;

        request = new JsonObjectBodyRequest(method, job.getRequestUrl(),
                new PartRequestResponseListener(), new PartRequestErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 1;
            lastCallIndex = step % 128;
            if (step % 2 != 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
            }
        }

        request.setRequest(job);
        int step = callIndex + 49;
        lastCallIndex = step % 128;
        int parity = step % 2;

        return request;
    }

    /**
     * Builds a ParamsPostRequest for session requests with the PartNumber listeners; a POST with
     * params gets them plus the 15 s, one-retry policy, otherwise configureRequest's settings
     * stand.
     */
    private ParamsPostRequest makePartNumberRequest(int method, DataRequest job) {

        ParamsPostRequest request = null;

        request = new ParamsPostRequest(method, job.getRequestUrl(),
                new PartNumberResponseListener(), new PartNumberErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 29;
            lastCallIndex = step % 128;
            int parity = step % 2;
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
            }
        }

        request.setRequest(job);
        int step = callIndex + 103;
        lastCallIndex = step % 128;
        if (step % 2 == 0) {
            return request;
        }
        int unused = 7 / 0;

        return request;
    }

    /**
     * Builds a VersionRequest for catalog push-inventory requests. configureRequest skips its
     * default policy for these, so the 15 s, one-retry policy applies only when a POST carries
     * params; otherwise the request class keeps its own.
     */
    private VersionRequest makeVersionRequest(int method, DataRequest job) {

        VersionRequest request = null;

        request = new VersionRequest(method, job.getRequestUrl(),
                new VersionResponseListener(), new VersionErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = lastCallIndex + 41;
            callIndex = step % 128;
            int parity = step % 2;
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
            }
        }

        request.setRequest(job);
        int step = lastCallIndex + 119;
        callIndex = step % 128;
        int parity = step % 2;

        return request;
    }

    /**
     * Builds a SkuParamsRequest for catalog-adjustment requests with the FilePath listeners; a
     * POST with params gets them plus the 15 s, one-retry policy.
     */
    private SkuParamsRequest makeFilePathRequest(int method, DataRequest job) {

        SkuParamsRequest request = null;

        request = new SkuParamsRequest(method, job.getRequestUrl(),
                new FilePathResponseListener(), new FilePathErrorListener());


        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 67;
            lastCallIndex = step % 128;
            int parity = step % 2;
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
                int nextStep = callIndex + 115;
                lastCallIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    /**
     * Builds a CatalogPostRequest for catalog-management requests with the FileSize listeners; a
     * POST with params gets them plus the 15 s, one-retry policy.
     */
    private CatalogPostRequest makeFileSizeRequest(int method, DataRequest job) {

        CatalogPostRequest request = null;

        request = new CatalogPostRequest(method, job.getRequestUrl(),
                new FileSizeResponseListener(), new FileSizeErrorListener());


        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 67;
            lastCallIndex = step % 128;
            int parity = step % 2;
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
                int nextStep = lastCallIndex + 9;
                callIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    /**
     * Builds a JsonArrayBodyRequest for component-upload requests with the VersionGet listeners; a
     * POST with params gets them plus the 15 s, one-retry policy.
     */
    private JsonArrayBodyRequest makeVersionGetRequest(int method,
                                                    DataRequest job) {

        JsonArrayBodyRequest request = null;

        request = new JsonArrayBodyRequest(method, job.getRequestUrl(),
                new VersionGetResponseListener(), new VersionGetErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = lastCallIndex + 77;
            callIndex = step % 128;
            if (step % 2 == 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
                int nextStep = lastCallIndex + 101;
                callIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        request.setRequest(job);
        int step = lastCallIndex + 71;
        callIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 28 / 0;
            return request;
        }

        return request;
    }

    /**
     * Builds an AnalyticsRequest for analytics requests with the FileUpload listeners; a POST with
     * params gets them plus the 15 s, one-retry policy.
     */
    private AnalyticsRequest makeFileUploadRequest(int method, DataRequest job) {

        AnalyticsRequest request = null;

        request = new AnalyticsRequest(method, job.getRequestUrl(),
                new FileUploadResponseListener(), new FileUploadErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = lastCallIndex + 3;
            callIndex = step % 128;
            if (step % 2 == 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());

                request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F));
                int nextStep = lastCallIndex + 87;
                callIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        request.setRequest(job);
        int step = callIndex + 11;
        lastCallIndex = step % 128;
        int parity = step % 2;
        return request;
    }

    /**
     * Builds the request for pay-per-view and crew-order posts. The response listener holds the
     * job so it can keep payment-form bodies out of the log. A POST with params gets a 30 s
     * timeout and one retry, which the 1.0 backoff stretches to 60 s, up to 90 s in all.
     */
    private ObfuscatedStringRequest makeSetChecksumRequest(int method,
                                                      DataRequest job) {

        ObfuscatedStringRequest request = null;

        request = new ObfuscatedStringRequest(method, job.getRequestUrl(),
                new SetChecksumResponseListener(job), new SetChecksumErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = callIndex + 123;
            lastCallIndex = step % 128;
            if (step % 2 != 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());

                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                int nextStep = callIndex + 45;
                lastCallIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    private ObfuscatedStringRequest makeChecksumRequest(int method,
                                                   DataRequest job) {

        JsonBodyRequest request = null;

        request = new JsonBodyRequest(method, job.getRequestUrl(),
                new ChecksumResponseListener(job), new ChecksumErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        if (method == Request.Method.POST) {
            int step = lastCallIndex + 87;
            callIndex = step % 128;
            if (step % 2 == 0) {
                job.getRequestParams();
                throw null;
            }
            if (job.getRequestParams() != null) {
                request.setParams(job.getRequestParams());

                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                int nextStep = lastCallIndex + 59;
                callIndex = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        request.setRequest(job);

        return request;
    }

    /**
     * Builds a CachingImageRequest from the URL only, so no HTTP method or params apply; the job
     * is attached through setTarget rather than setRequest, and configureRequest still decides
     * tag, retry policy and caching.
     */
    private CachingImageRequest makeImageRequest(DataRequest job) {
        final String TAG = RequestQueueManager.TAG;
        Log.v(TAG, "makeImageRequest()");
        Log.v(TAG, job.toString());
        CachingImageRequest request = null;

        request = new CachingImageRequest(job.getRequestUrl(),
                new ImageResponseListener(), new ImageErrorListener());

        Log.v(TAG, "Request Url " + job.getRequestUrl());

        configureRequest(job, request);

        request.setTarget(job);
        int step = lastCallIndex + 119;
        callIndex = step % 128;
        if (step % 2 != 0) {
            return request;
        }
        throw null;
    }

    // Decodes an obfuscated string.
    private static String decodeString
            (
                    String correctIndexes,
                    String encryptedString,
                    String keyString,
                    char skew,
                    int offset
            ) {
        // All three strings must be non-null, since their arrays are cloned below.
        char[] key = keyString != null ? keyString.toCharArray() : null;
        char[] encrypted = encryptedString != null ? encryptedString.toCharArray() : null;
        char[] indexes = correctIndexes != null ? correctIndexes.toCharArray() : null;

        // Holds DecoderState.LOCK because the loop position and last value live in shared static
        // fields there; without it, concurrent decodes would move each other's position.
        synchronized (DecoderState.LOCK) {
            char[] keyCopy = key.clone();
            char[] indexCopy = indexes.clone();

            // skew is XORed into the first key char and offset added to the third index char
            // before the loop, so the key needs at least one char and the index string at least
            // three.
            keyCopy[0] = (char) (skew ^ keyCopy[0]);
            indexCopy[2] += (char) offset;

            int length = encrypted.length;
            char[] result = new char[length];
            DecoderState.index = 0;
            while (true) {
                int position = DecoderState.index;
                if (position >= length) {
                    return new String(result);
                }
                // Key and index copies act as four-slot rings: the value for position i is (key[i
                // mod 4] * 32718 + index[(i + 2) mod 4]) mod 65535, and slot (i + 3) mod 4 of both
                // rings is then rewritten, so each value depends on earlier ones. Example: at i =
                // 0 the value uses key slot 0 and index slot 2, and slot 3 of both rings changes.
                int ahead = (position + 2) % 4;
                int behind = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char mixer = indexCopy[ahead];
                char value = (char) ((product + mixer) % 65535);
                DecoderState.lastValue = value;
                indexCopy[behind] = (char) ((keyCopy[behind] * 32718 + mixer) / 65535);
                keyCopy[behind] = value;
                int current = DecoderState.index;
                // The XOR is done in long arithmetic and cast down to char, so only the low 16
                // bits of xorKeyLong and xorKeyInt affect each output char.
                result[current] = (char) (int) (value ^ encrypted[current] ^ xorKeyLong
                        ^ xorKeyInt ^ xorKeyChar);
                DecoderState.index = current + 1;
            }
        }
    }

    /**
     * Sets the three keys decodeString XORs into every output char; the static initializer calls
     * it before TAG is set, and calling it again writes the same values.
     */
    public static void initKeys() {
        xorKeyInt = 1085620591;
        xorKeyLong = 0L;
        xorKeyChar = '\0';
    }
}
