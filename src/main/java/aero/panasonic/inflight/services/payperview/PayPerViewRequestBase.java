/*
 * Base for pay-per-view requests that a PayPerViewController sends and cancels; subclasses parse
 * results and build the AIDL parcelable form. When given a controller, the constructor copies the
 * controller's PPV and payment tokens. It also creates a Handler on the current thread's Looper,
 * or on the main Looper when the thread has none, and listener callbacks run there. HTTP error
 * statuses are mapped to PayPerViewV1.Error values and delivered to the listener through that
 * handler.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;

abstract class PayPerViewRequestBase {

    private final static String TAG = PayPerViewRequestBase.class.getSimpleName();

    /**
     * Created only when the constructor gets a non-null controller; both post methods use it.
     */
    private Handler handler;
    private String requestId;
    private RequestType requestType;

    public PayPerViewController controller;
    /**
     * Copied from the controller at construction, so later token changes in the controller are not
     * seen here.
     */
    public String ppvToken, paymentToken;
    public PayPerViewV1.Listener listener;

    public PayPerViewRequestBase(PayPerViewController controller, RequestType requestType, PayPerViewV1.Listener listener) {
        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;

        if (controller == null) {
            Log.e(TAG, "PayPerViewController cannot be null!");
        } else if (controller == null) {
            Log.w(TAG, "PayPerViewController is null!");
        } else {
            if (handler == null) {
                // myLooper is non-null on a thread that has a Looper, such as the main thread;
                // otherwise callbacks go to the main thread.
                if (Looper.myLooper() != null) {
                    handler = new Handler();
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
            }

            if (this.controller != null) {
                ppvToken = this.controller.getPpvToken();
                paymentToken = this.controller.getToken();
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getPpvToken() {
        // Null becomes "", so callers never receive null.
        return ppvToken == null ? "" : ppvToken;
    }

    public String getPaymentToken() {
        return paymentToken == null ? "" : paymentToken;
    }

    /** The controller re-uses a start-transaction request for its follow-up steps under another type. */
    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Logs and delivers the error on the handler's thread; the listener is read when the runnable
     * runs, not when it is posted.
     */
    public void onPayPerViewError(final PayPerViewV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Log.e(TAG, "error received: " + error.name());
                    listener.onPayPerViewError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    public void executeAsync() {
        // The controller does the sending; the request passes itself so the controller can call
        // back into it.
        controller.sendRequest(PayPerViewRequestBase.this);
    }

    public void cancel() {
        controller.cancelRequest(PayPerViewRequestBase.this);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void handleError(int status) {
        // For example, 406 gives ERROR_PURCHASE_DECLINED, 408 gives
        // ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE, and 500, 501 and 502 all give
        // ERROR_SERVICE_NOT_FOUND; a status with no case, such as 401 or 503, gives UNKNOWN_ERROR.
        switch (status) {
            case HttpURLConnection.HTTP_BAD_REQUEST: // 400
                post(PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                break;

            case HttpURLConnection.HTTP_NOT_FOUND: // 404
                post(PayPerViewV1.Error.ERROR_MEDIA_NOT_FOUND);
                break;

            case HttpURLConnection.HTTP_BAD_METHOD: // 405
                post(PayPerViewV1.Error.ERROR_INVALID_PARAMETER_VALUE);
                break;

            case HttpURLConnection.HTTP_NOT_ACCEPTABLE: // 406
                post(PayPerViewV1.Error.ERROR_PURCHASE_DECLINED);
                break;

            case HttpURLConnection.HTTP_PROXY_AUTH: // 407
                post(PayPerViewV1.Error.ERROR_SERVER_ERROR);
                break;

            case HttpURLConnection.HTTP_CLIENT_TIMEOUT: // 408
                post(PayPerViewV1.Error.ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE);
                break;

            case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            case HttpURLConnection.HTTP_NOT_IMPLEMENTED: // 501
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            case HttpURLConnection.HTTP_BAD_GATEWAY: // 502
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            default:
                post(PayPerViewV1.Error.UNKNOWN_ERROR);
                break;
        }
    }

    /**
     * Delivers the error on the handler's thread, like onPayPerViewError, but logs only when no
     * listener is set.
     */
    public void post(final PayPerViewV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayPerViewError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        Log.v(TAG, "finalized called: ");
        // Runs the subclass cleanup when the object is garbage collected.
        onStop();
        super.finalize();
    }

    /**
     * Subclass hooks: delivery of received data, JSON parsing, cleanup, and conversion to the
     * parcelable passed to the data service.
     */
    public abstract void onPayPerViewDataReceived(Bundle requestBundle);
    public abstract Object parsingJson(String rawJson);
    public abstract void onStop();
    public abstract PayPerViewRequestParcelable toPayPerViewRequestParcelable();
}
