/*
 * Base for asynchronous requests that go through ImageFetcherController. executeAsync binds a
 * Handler to the calling thread's looper, or the main looper when that thread has none, marks the
 * request in progress and hands it to the controller. Results return through onSuccess or onError,
 * which clear the in-progress flag, and listener callbacks are posted to that handler so they run
 * on the starting thread. Calling executeAsync while a run is in progress cancels that run first.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

abstract class Request<FilterType extends FilterBase, ListenerType extends ImageFetcher.Listener> {
    private static final String TAG = "Request";

    public FilterType mFilter;
    public ListenerType mClientListener;
    public ImageFetcherController mController;
    public Handler mClientHandler;
    public String mRequestId;
    public RequestType mRequestType;
    /**
     * Java thread ids are positive, so -1 never matches and the first executeAsync always creates
     * the handler.
     */
    public long mCurrentThreadId = -1;
    public boolean mRequestInProgress = false;
    public boolean mCanceling = false;

    public Request(ImageFetcherController controller, RequestType requestType,
                   FilterType filter, ListenerType listener) {
        this.mController = controller;
        this.mRequestType = requestType;
        this.mClientListener = listener;
        mFilter = filter;
    }

    public void executeAsync() {
        Log.v(TAG, "executeAsync()");
        if (mRequestInProgress) {
            cancel();
        }

        // The handler is rebuilt only when the calling thread changes; repeated calls from one
        // thread reuse it.
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            Looper parentLooper = Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper();
            mClientHandler = new Handler(parentLooper);
            mCurrentThreadId = Thread.currentThread().getId();
        }

        mRequestInProgress = true;

        mController.sendRequest(this);
    }

    public final String getRequestId() {
        return mRequestId;
    }

    public final void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    /**
     * Reaches the controller only while in progress, so cancelling an idle or finished request
     * does nothing.
     */
    public void cancel() {
        Log.v(TAG, "cancel()");
        if (mRequestInProgress) {
            Log.v("RequestBase", "Canceling request: " + mRequestId);
            mController.cancelRequest(this);
            mRequestInProgress = false;
        }
    }

    /**
     * Subclasses override this to deliver the payload and must call it so the in-progress flag is
     * cleared.
     */
    public void onSuccess(Bundle bundle) {
        Log.v(TAG, "onMetadataSuccess()");
        mRequestInProgress = false;
    }

    /**
     * The flag is cleared on the calling thread while the listener runs later on the client
     * handler. A null listener drops the error.
     */
    public final void onError(final ImageFetcher.Error error) {
        Log.v(TAG, "onMetadataError()");
        mRequestInProgress = false;
        post(new Runnable() {
            @Override
            public final void run() {
                if (mClientListener != null) {
                    mClientListener.onImageError(error);
                }
            }
        });
    }

    public MetadataRequestParcelable toParcelable() {
        return new MetadataRequestParcelable(
                mRequestType.getRequestTypeId(),
                mFilter.toParcelable()
        );
    }

    /**
     * Needs mClientHandler, which is assigned only when a thread binding has run in executeAsync.
     */
    public void post(Runnable runnable) {
        if (runnable != null) {
            mClientHandler.post(runnable);
        }
    }

    /**
     * Flags that the command is being cancelled.
     */
    public final void setCanceling(boolean canceling) {
        this.mCanceling = canceling;
    }

    public final boolean isCanceling() {
        return mCanceling;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        this.mClientListener = null;
    }

    public void setFlightIdentifierAttris(FlightIdentifierAttrs attrs) {
        mFilter.setFlightIdentifierAttris(attrs);
    }

    public void setLanguage(String lang) {
        mFilter.setLanguage(lang);
    }

    public void setRequestedFields(String fieldsCsv) {
        mFilter.setRequestedFields(fieldsCsv);
    }

    /**
     * Identity equality, so two requests with equal fields are still unequal.
     */
    @Override
    public boolean equals(Object paramObject) {
        return this == paramObject;
    }
}
