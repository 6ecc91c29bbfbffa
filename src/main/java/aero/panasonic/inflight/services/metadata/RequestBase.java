package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * <h1>Request base. This provides the ability to query the Metadata Service. RequestBase needs to
 * be extended for each kind of metadata Request.</h1>
 *
 * @param <FilterType>   FilterType
 * @param <ListenerType> ListenerType parameter.
 */

abstract class RequestBase<FilterType extends FilterBase, ListenerType extends MetadataV1.Listener> {
    private static final String TAG = "RequestBase";

    /**
     * Name of the bundle correct response JSON String.
     */
    public static final String DATA = "data";

    /**
     * Name of the result info in JSON response .
     */
    public static final String RESULT_INFO = "result_info";

    /**
     * Name of the result code in JSON response.
     */
    public static final String CODE = "code";

    /**
     * Request ID for the current running request.
     */
    public String mRequestId;

    /**
     * Id of the thread the client handler belongs to.
     */
    public long mCurrentThreadId = -1;

    /**
     * Current Request type.
     */
    public RequestType mRequestType;

    /**
     * Handler of the thread that executed the request. Listener calls are posted to it.
     */
    public Handler mClientHandler;

    /**
     * Reference to MetadataController. Used to send and to cancel the request.
     */
    public MetadataController mController;

    /**
     * Client passed-in Listener.
     */
    public ListenerType mClientListener;

    /**
     * Client Filter.
     */
    public FilterType mFilter;

    /**
     * True while the request has been handed to the MetadataController and has not yet failed or
     * been canceled.
     */
    public boolean mRequestInProgress = false;

    /**
     * Flag si the instantiator is actually terminationg the call.
     */
    public boolean mCanceling = false;

    /**
     * RequestBase constructor.
     *
     * @param controller   Reference to {@link MetadataController} Request.
     * @param requestType  Current Request type.
     * @param filter       Parameter to set metadata filter.
     * @param clientListen Parameter to set metadata Listener.
     */
    public RequestBase(MetadataController controller, RequestType requestType, FilterType filter,
                          ListenerType clientListen) {
        // No argument is checked. A null controller fails at the first executeAsync or cancel, and
        // a null filter fails in toParcelable.
        this.mController = controller;
        this.mRequestType = requestType;
        this.mClientListener = clientListen;
        this.mFilter = filter;
    }

    /**
     * Begin an asynchronous request. A request already in progress is canceled first, then this
     * request is handed to the MetadataController. Listener calls are posted to the calling
     * thread's looper, or to the main looper if the calling thread has none.
     */
    public void executeAsync() {
        Log.v(TAG, "executeAsync()");
        // Re-executing cancels the earlier run through the controller first. A request that
        // already succeeded is canceled here too, because the success path never clears
        // mRequestInProgress.
        if (mRequestInProgress) {
            cancel();
        }

        // The handler is rebuilt only when the calling thread differs from the last one. Repeat
        // calls from the same thread keep the existing handler. A thread without a looper gets the
        // main looper, so its callbacks arrive on the main thread.
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler(
                    Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }
        // This is set before the controller call, so a cancel() made after hand-off still notifies
        // the controller.
        mRequestInProgress = true;

        // send request to the Metadata Controller
        mController.sendRequest(this);
    }

    /**
     * Prepares the client handler for the calling thread so that an error response can be posted
     * without executing the request.
     */
    public final void postErrorResponse() {
        // This is the same handler setup as executeAsync, but it leaves mRequestInProgress and the
        // controller untouched.
        Log.v(TAG, "postErrorResponse()");
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler(
                    Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }
    }

    /**
     * Gets the request Type.
     *
     * @return Current Request type.
     */
    public RequestType getRequestType() {
        return mRequestType;
    }

    /**
     * Gets the request Id.
     *
     * @return Request Id for the current running request.
     */
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * Sets the request Id.
     *
     * @param id Request Id for the current running request.
     */
    public void setRequestId(String id) {
        mRequestId = id;
    }

    /**
     * Cancels the request if it is in progress and tells the MetadataController that the request
     * is stopping.
     */
    public void cancel() {
        Log.v(TAG, "cancel()");

        // Only an in-progress request notifies the controller, so repeated cancel calls send one
        // notification at most until the next executeAsync.
        if (mRequestInProgress) {
            Log.v("RequestBase", "Canceling request: " + mRequestId);
            mController.cancel(this);
            mRequestInProgress = false;
        }
    }


    /**
     * Called when the request completes successfully.
     *
     * @param data Bundle containing the response of the completed request
     */
    public void onMetadataSuccess(Bundle data) {
        Log.v(TAG, "onMetadataSuccess()");
    }

    /**
     * Called when the request errors.
     *
     * @param error Error reported by callback
     */
    public void onMetadataError(final MetadataV1.Error error) {
        Log.e(TAG, "onMetadataError()");

        // This is cleared before posting, so a later cancel() does not notify the controller and
        // executeAsync resends without canceling first.
        mRequestInProgress = false;
        post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked when the runnable runs on the client thread, not when it
                // is posted, so a listener cleared in between is skipped.
                if (mClientListener != null) {
                    mClientListener.onMetadataError(error);
                }
            }
        });
    }

    /**
     * Create parcelable object for this RequestBase.
     *
     * @return Parcelable object for this RequestBase.
     */
    public MetadataRequestParcelable toParcelable() {
        // Needs non-null mRequestType and mFilter. Subclasses always pass a new filter to the
        // constructor.
        return new MetadataRequestParcelable(mRequestType.getRequestTypeId(),
                mFilter.toParcelable());
    }

    /**
     * This supports a Runnable parameter. The runnable can be NULL.
     *
     * @param runnable Runnable object to execute.
     */
    public void post(Runnable runnable) {
        if (runnable != null) {
            // A null runnable is ignored. mClientHandler stays null until executeAsync or
            // postErrorResponse has run, and posting before that throws NullPointerException.
            mClientHandler.post(runnable);
        }
    }

    public String getResponseString(Bundle b) {
        // Responses are read from the "data_response" key, not from DATA. The result is null when
        // the key is absent.
        return b.getString("data_response");
    }

    /**
     * Gets the filter of this request.
     *
     * @return Filter of this request.
     */
    public FilterType getFilter() {
        return mFilter;
    }

    /**
     * Only callers set this flag. Nothing in this class reads mCanceling apart from isCanceling().
     */
    public void setRequestCanceling(boolean canceling) {
        mCanceling = canceling;
    }

    /**
     * Get whether the instantiator is actually terminating the request or HE is just replacing THIS
     * instace as the current or next pending request.
     *
     * @return true for canceling, false no.
     */
    public boolean isCanceling() {
        return mCanceling;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Dropping the listener here makes any still-queued runnable skip delivery through its
        // null check.
        mClientListener = null;
    }
}
