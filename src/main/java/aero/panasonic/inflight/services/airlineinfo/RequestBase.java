package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A base class for asynchronous routes information requests. This base implements some common logic for
 * asynchronous routes information requests.
 */
abstract class RequestBase {

    private static final String TAG = RequestBase.class.getSimpleName();

    /**
     * Created in the constructor. post calls handler.post, so every callback path depends on this
     * being set.
     */
    private Handler handler;

    private String requestId;
    private final RequestType requestType;
    private final AirlineRoutesV1.Listener listener;
    private final RoutesInfoController routesInfoController;


    private RoutesFilter filter;

    /**
     * Creates a new request with the specified parameters. Results are posted to the thread of the current
     * {@link Looper} obtained from {@link Looper#myLooper()}, or to the main thread if no {@link Looper} is available.
     *
     * @param airlineRoutesInformationProcessor             The {@link RoutesInfoController} instance to deliver the request to
     * @param rtype The type of the request
     * @param listener The listener supplied by the caller to delivery the results to
     */
    public RequestBase(RoutesInfoController airlineRoutesInformationProcessor, RequestType rtype, AirlineRoutesV1.Listener listener) {
        this.routesInfoController = airlineRoutesInformationProcessor;
        requestType = rtype;
        this.listener = listener;

        // Returns before the handler is created, so it stays null for a request built with a null
        // controller.
        if (this.routesInfoController == null) {
            Log.e(TAG, "Routes Controller cannot be null!");
            return;
        }

        // A no-argument Handler binds to the constructing thread's Looper and would throw on a
        // thread without one, so such threads fall back to the main Looper.
        if (handler == null) {
            Looper myLooper = Looper.myLooper();
            if (myLooper != null) {
                handler = new Handler();
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor; callers pass the request explicitly.
     */
    public static AirlineRoutesV1.Listener getListener(RequestBase instance) {
        return instance.listener;
    }

    public String getRequestId() {
        return requestId;
    }


    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Gets the type of request
     *
     * @return The request type. See {@link RequestType}
     */
    public RequestType getRequestType() {
        return requestType;
    }


    /**
     * Executes an asynchronous request.
     */
    public void executeAsync() {
        routesInfoController.sendRequest(this);
    }

    /**
     * Cancels the request.
     */
    public void cancel() {
        routesInfoController.cancelRequest(this);
    }

    public abstract void onStop();

    /**
     * Internal (subclass) method for creating a {@link RoutesInfoRequestParcelable} to dispatch the request asynchronously. This
     * {@link RoutesInfoRequestParcelable} can be used to pass to an AIDL remote service call. This method must be implemented
     * by subclasses.
     *
     * @return A {@link RoutesInfoRequestParcelable} object to Parcel operations on
     */
    public abstract RoutesInfoRequestParcelable toParcelable();

    /**
     * Internal (subclass) method for handling a received routes information result.
     *
     * @param bundle A bundle containing the processing result
     * @see Bundle
     */
    public abstract void onRoutesInfoReceived(Bundle bundle);

    /**
     * Called when the response reports a success status code.
     */
    public abstract void post();

    /**
     * Queues onto the handler chosen at construction, so every listener callback runs on that
     * thread.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void setFilter(RoutesFilter filters) {
        this.filter = filters;
    }

    public RoutesFilter getFilter() {
        return filter;
    }

    /**
     * Try to convert the header/body part of HTTP response message to a JSON object. If it contains an error, handleError
     * will be called; if it contains a status, handleCode will be called.
     *
     * @param json The string of HTTP response message.
     */
    public void parsingJson(String json) {
        // {"error":{"code":500}} goes to handleError(500), and {"data":{"status":{"code":200}}}
        // goes to handleCode(200). "error" is checked first, so a body with both keys never
        // reaches "data". A missing code does nothing.
        try {
            JSONObject objJSON = new JSONObject(json);

            if (objJSON.has("error")) {
                JSONObject objJSONError = objJSON.getJSONObject("error");

                // getJSONObject throws for a value that is not an object, so such input ends up in
                // the catch block.
                if (objJSONError != null) {
                    if (objJSONError.has("code")) {
                        int code = objJSONError.getInt("code");
                        handleError(code);
                    }
                }
            } else if (objJSON.has("data")) {
                JSONObject objJSONData = objJSON.getJSONObject("data");

                if (objJSONData != null) {
                    if (objJSONData.has(statusKey)) {
                        JSONObject objJSONStatus = objJSONData.getJSONObject(statusKey);

                        if (objJSONStatus != null) {
                            if (objJSONStatus.has("code")) {
                                int code = objJSONStatus.getInt("code");
                                handleCode(code);
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // Malformed JSON is logged, raw text included, and reported to the listener as an unknown error.
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + json);
            onError(AirlineRoutesV1.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * Try to convert the String to Date.
     *
     * @param dateStr The input string, should be with the format as "yyyy-MM-dd'T'HH:mm:ss'Z'".
     * @return The Date object. If error occurs, the current date will be return.
     */
    public Date getDateFromISO(String dateStr) {

        // Built per call because SimpleDateFormat is not thread-safe. The quoted 'Z' is matched as
        // literal text, so the time zone is set to UTC: "2020-01-17T22:00:00Z"
        // parses as 22:00 UTC.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // convert input string to date
        Date startDate = new Date();
        // On a parse failure, the current time, taken before parsing, is returned instead.
        try {
            startDate = dateFormat.parse(dateStr);
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
        }

        return startDate;
    }


    /**
     * Resolves to "status", the key read inside "data".
     */
    private static String statusKey = "STATUS".toLowerCase();

    /**
     * During the processing of a HTTP response message, an error may occur. Then this method will be called to do error handling.
     * It maps the error code to an {@link AirlineRoutesV1.Error} and dispatches it to the listener.
     *
     * @param error The error stored in an integer.
     */
    public void handleError(final int error) {

        // 400 becomes ERROR_REQUIRED_FIELD_MISSING; 500, 501 and 502 all become
        // ERROR_SERVICE_NOT_FOUND. Every other code becomes UNKNOWN_ERROR.
        switch (error) {
            case 400:
                post(AirlineRoutesV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                break;
            case 500:
                post(AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 501:
                post(AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 502:
                post(AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            default:
                post(AirlineRoutesV1.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * During the processing of a HTTP response message, several Http Codes could exist. This method handles the http code.
     *
     * @param code The code stored in int value.
     */
    public void handleCode(int code) {
        // Only 200 triggers the subclass's post(). Any other status code is ignored without a
        // callback.
        if (code == 200) {
            post();
        }
    }

    /**
     * When the listener is null, the error is logged and dropped.
     */
    public void onError(final AirlineRoutesV1.Error error) {

        post(new Runnable() {
            @Override
            public final void run() {
                if (getListener(RequestBase.this) != null) {
                    Log.e(TAG, "error received: " + error.name());
                    getListener(RequestBase.this).onError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    /**
     * Runs the listener's onError on the handler thread, reading the listener at run time.
     */
    public void post(AirlineRoutesV1.Error error) {
        post(new Runnable() {
            @Override
            public final void run() {
                if (getListener(RequestBase.this) != null) {
                    getListener(RequestBase.this).onError(error);
                }
            }
        });
    }

    /**
     * Calls onStop when the request is collected, before the superclass finalizer.
     */
    @Override
    public void finalize() throws Throwable {
        onStop();
        super.finalize();
    }
}
