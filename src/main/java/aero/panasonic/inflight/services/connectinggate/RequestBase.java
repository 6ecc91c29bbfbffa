package aero.panasonic.inflight.services.connectinggate;

import aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The type Request base.
 */
abstract class RequestBase {

    /**
     * The Tag.
     */
    private static final String TAG = "RequestBase";

    /**
     * The connecting gate controller
     */
    private ConnectingGateController controller;
    /**
     * The type of the request.
     */
    private RequestType requestType;
    /**
     * The listener implementation used
     */
    public ConnectingGateV1.Listener listener;
    /**
     * The Request id.
     */
    private String requestId;

    /**
     * The Handler.
     */
    private Handler handler;

    /**
     * Gets tag.
     *
     * @return the tag
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Instantiates a new Request base.
     *
     * @param controller the connecting gate controller
     * @param requestType   the request type
     * @param listener the listener
     */
    public RequestBase(ConnectingGateController controller, RequestType requestType, ConnectingGateV1.Listener listener) {
        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;
        // The controller must be non-null, because the handler is created only in the else branch,
        // and post, executeAsync and cancel all depend on these fields.
        if (controller == null) {
            Log.e(TAG, "ConnectingGateController cannot be null!");
        } else {
            if (controller == null) {
                Log.w(TAG, "ConnectingGateController is null!");
            }
            if(handler == null) {
                // Callbacks run on the looper of the thread that builds the request. A thread
                // without a looper falls back to the main thread, so listeners never run on a
                // thread with no looper.
                if(Looper.myLooper() != null) {
                    handler = new Handler();
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
    }

    /**
     * Gets request type.
     *
     * @return the request type
     */
    public RequestType getRequestType() {
        return this.requestType;
    }

    /**
     * Gets request id.
     *
     * @return the request id
     */
    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Sets request id.
     *
     * @param requestId the request id
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }



    /**
     * Helper method to process and display an error.
     *
     * @param error the error
     */
    public void onConnectingGateError(final ConnectingGateV1.Error error) {
        // This path checks for a null listener before delivering, so errors are logged instead of
        // thrown when no listener is set.
        final RequestBase requestBase = this;
        post(new Runnable() {
            @Override
            public void run() {
                if (requestBase.listener != null) {
                    Log.e(getTag(), "error received: " + error.name());
                    requestBase.listener.onConnectingGateError(error);
                } else {
                    Log.e(getTag(), "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    /**
     * Converts this request to a connecting gate request parcelable.
     *
     * @return the connecting gate request parcelable
     */
    public abstract ConnectingGateRequestParcelable toParcelable();

    /**
     * Execute async.
     */
    public void executeAsync() {
        // Execution and cancellation are delegated entirely to the controller.
        controller.sendRequest(this);
    }

    /**
     * Cancel.
     */
    public void cancel() {
        controller.cancelRequest(this);
    }

    /**
     * The abstract method that allows the subclasses to process the JSONObject representing the entire JSON string.
     *
     * @param jsonObject the json object
     * @return the produced object.
     */
    public abstract Object parsingJson(JSONObject jsonObject);

    /**
     * The abstract method that allows the subclasses to process the connecting gate bundle.
     *
     * @param result the received bundle
     */
    public abstract void onConnectingGateInfoReceived(Bundle result);

    /**
     * On stop.
     */
    public abstract void onStop();

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Handle error.
     *
     * @param responseCode the response code
     */
    public void handleError(int responseCode) {
        // The mapping is as follows: 407 becomes ERROR_SERVER_ERROR, and 500, 501 and 502 all
        // become ERROR_SERVICE_NOT_FOUND. Any other code, including success codes, becomes
        // UNKNOWN_ERROR.
        switch (responseCode) {
            case 400:
                post(ConnectingGateV1.Error.ERROR_BAD_REQUEST);
                break;
            case 404:
                post(ConnectingGateV1.Error.ERROR_CONNECTING_DATA_NOT_FOUND);
                break;
            case 407:
                post(ConnectingGateV1.Error.ERROR_SERVER_ERROR);
                break;
            case 500:
                post(ConnectingGateV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 501:
                post(ConnectingGateV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 502:
                post(ConnectingGateV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            default:
                post(ConnectingGateV1.Error.UNKNOWN_ERROR);
                break;
        }
    }

    /**
     * Post.
     *
     * @param error the error
     */
    public void post(final ConnectingGateV1.Error error) {
        // The listener is checked when the Runnable runs, as in onConnectingGateError, so a
        // missing listener is logged instead of thrown.
        final RequestBase requestBase = this;
        post(new Runnable() {
            @Override
            public void run() {
                if (requestBase.listener != null) {
                    requestBase.listener.onConnectingGateError(error);
                } else {
                    Log.e(getTag(), "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    public Date getDateFromISO(String dateStr) {
        // A null value, or the string "null" in any letter case, gives null without any parsing.
        if (dateStr != null && !dateStr.equalsIgnoreCase("null")) {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
            // pattern has no zone or fraction, and parse(String) reads only from the start, so
            // trailing text such as "Z" or ".000Z" is ignored.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            try {
                // The input is read as UTC, so the returned instant does not depend on the device
                // time zone.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                calendar.setTime(dateFormat.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
                // Text that cannot be parsed gives null rather than an exception.
                return null;
            }
            return calendar.getTime();
        } else {
            return null;
        }

    }

    @Override
    public void finalize() throws Throwable {
        // This runs only when the garbage collector finalizes the request, at a time that cannot
        // be predicted, so onStop may run late or not at all.
        onStop();
        super.finalize();
    }
}
