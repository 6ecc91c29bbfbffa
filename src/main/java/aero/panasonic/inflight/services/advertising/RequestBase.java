/*
 * Provides the shared logic for one asynchronous advertising request, typed by the listener that
 * receives its result. executeAsync binds a Handler to the calling thread's looper, or to the main
 * looper when there is none, and passes the request to the controller. Errors are posted through
 * that handler, so listener callbacks run on that thread. Subclasses supply onSucceed for result
 * bundles and toParcelable for the outgoing request. checkError turns error fields in a JSON reply
 * into listener errors.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Request Base Class
 *
 * <p>Base class for banner, interstitial and videobanner requests
 */
abstract class RequestBase<ListenerType extends AdvertisingV1.AdvertisingListener> {
    private static final String TAG = RequestBase.class.getSimpleName();

    public RequestType requestType;
    private String requestId;
    private AdvertisingController controller;
    private Handler handler;

    public ListenerType listener;

    /**
     * A null controller or listener is only logged; with a null controller executeAsync throws,
     * and with a null listener errors are dropped or only logged.
     */
    public RequestBase(RequestType requestType, AdvertisingController controller, ListenerType listener) {
        this.requestType = requestType;
        this.controller = controller;
        this.listener = listener;

        if (this.controller == null) {
            Log.e(TAG, "mAdvertisingController cannot be null");
        }

        if (this.listener == null) {
            Log.w(TAG, "mBannerResponseListener is null");
        }
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String id) {
        // Null is stored as an empty string, so getRequestId returns non-null after any call here,
        // though it is still null before the first one.
        requestId = id == null ? "" : id;
    }

    public ListenerType getListener() {
        return listener;
    }

    public abstract void onSucceed(Bundle resultBundle);

    public abstract AdvertisingRequestParcelable toParcelable();

    public void executeAsync() {
        Log.v(TAG, "executeAsync()");

        // Created on the first executeAsync only, so post, onError and onAdvertisingError depend
        // on executeAsync having run first; before that handler is null.
        if (handler == null) {
            handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }

        controller.sendRequest(this);
    }

    public void post(Runnable runnableArgument) {
        handler.post(runnableArgument);
    }

    /**
     * Unlike onError, a missing listener is reported in the log together with the error's message.
     */
    public void onAdvertisingError(AdvertisingV1.Error error) {
        final RequestBase requestBase = this;

        final AdvertisingV1.Error errorArgument = error;

        this.post(new Runnable() {
            public void run() {
                if (requestBase.getListener() != null) {
                    requestBase.getListener().onError(errorArgument);
                } else {
                    Log.e(TAG, "error received, but listener is null. error: "
                            + AdvertisingV1.Error.getErrorMessage(errorArgument));
                }
            }
        });
    }

    public boolean checkError(JSONObject bannerData) {
        // A reply counts as an error if it has either key; "error" takes priority, and "code" is
        // read only when "error" is absent or not numeric, with 0 as its default.
        if (bannerData.has("error") || bannerData.has("code")) {
            int errorCode = bannerData.optInt("error", -1);
            if (errorCode == -1) {
                errorCode = bannerData.optInt("code");
            }
            // Only 302 and 404 notify the listener, both as ERROR_BAD_REQUEST; any other code
            // still returns true, so the caller treats the reply as failed while the listener
            // hears nothing.
            switch (errorCode) {
                case 302:
                    onError(AdvertisingV1.Error.ERROR_BAD_REQUEST);
                    break;
                case 404:
                    onError(AdvertisingV1.Error.ERROR_BAD_REQUEST);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public void onError(AdvertisingV1.Error error) {
        final RequestBase requestBase = this;

        final AdvertisingV1.Error errorArgument = error;

        this.post(new Runnable() {
            public void run() {
                if (requestBase.getListener() != null) {
                    requestBase.getListener().onError(errorArgument);
                }
            }
        });
    }
}
