/*
 * Base for requests that run through ExtvMetadataController. A subclass builds its parcelable,
 * executeAsync hands the request to the controller's sendRequest, and results come back through
 * onExtvMetadataReceived or onExtvMetadataError. Listener callbacks are posted on a Handler bound
 * to the looper of the thread that built the request, or to the main looper when that thread has
 * none.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

abstract class RequestBase {

    private static final String TAG = "RequestBase";
    private RequestType mRequestType;
    private String mRequestId;
    private ExtvMetadataController controller = null;
    private Handler mClientHandler;
    public ExtvMetadataV1.Listener listener;

    public static String getTag() {
        return TAG;
    }

    public RequestBase(final ExtvMetadataController controller, final RequestType requestType,
                       final ExtvMetadataV1.Listener listener) {
        this.controller = controller;
        this.mRequestType = requestType;
        this.listener = listener;

        // With a null controller or listener no Handler is created, so post later runs callbacks
        // directly on the calling thread.
        if (this.controller == null) {
            Log.e(TAG, "ExtvMetadataController cannot be null!");
            return;
        }

        if (this.listener == null) {
            Log.w(TAG, "ExtvMetadataListener is null!");
            return;
        }

        // The field is still null here for a new object, so this branch runs whenever both checks
        // above pass.
        if (this.mClientHandler == null) {
            this.mClientHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        }
    }

    public RequestType getRequestType() {
        return mRequestType;
    }

    public abstract ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable();

    public abstract Object parsingJson(final String json);

    public void setRequestId(final String id) {
        // A null id is stored as an empty string, so getRequestId cannot return null once this has
        // been called.
        this.mRequestId = (id == null) ? "" : id;
    }

    public String getRequestId() {
        return this.mRequestId;
    }

    public void executeAsync() {
        this.controller.sendRequest(this);
    }

    public void cancel() {
        this.controller.cancelRequest(this);
    }

    public void post(final Runnable r) {
        if (this.mClientHandler == null) {
            // Without a Handler the runnable runs at once on the current thread.
            r.run();
            return;
        }
        this.mClientHandler.post(r);
    }

    /**
     * Callback method that will be called by the remote ExtvMetadataService
     * exposed by IFE Data upon successfully executing a request
     */
    public abstract void onExtvMetadataReceived(final Bundle bundle);

    /**
     * Callback method that will be called if exception in the service
     **/
    public void onExtvMetadataError(final ExtvMetadataV1.Error error) {
        // The error is delivered through post, so it reaches the listener on the same thread as
        // successful results.
        this.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onExtvMetadataError(error);
                } else {
                    Log.e(TAG, new StringBuilder("error received, but the listener is null. error: ")
                            .append(error.toString()).toString());
                }
            }
        });
    }

    /**
     * Callback method for data errors; does nothing by default
     */
    public void onDataError(final int errorCode) {

    }

}
