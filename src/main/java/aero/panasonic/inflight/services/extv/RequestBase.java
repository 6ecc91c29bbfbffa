package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for program guide requests.
 *<p/>
 * Subclasses implement onEPGDataReceived, onStop and post().
 */
abstract class RequestBase {

    private static final String TAG = "RequestBase";

    private final RequestType requestType;

    private String requestId;
    private String orderId;
    private final EPGController controller;
    private final ProgramGuideV1.Listener listener;

    private Handler handler;
    private FilterBase filter;

    public RequestBase(EPGController controller, RequestType requestType, ProgramGuideV1.Listener listener) {

        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;
        // Starts with an empty ProgramFilter, so toParcelable always has a filter even if
        // setFilter is never called.
        this.filter = new ProgramFilter();

        // Returning here leaves handler null, so post would throw. A usable request needs a
        // non-null controller.
        if (controller == null) {
            Log.e(TAG, "Epg Controller cannot be null!");
            return;
        }

        // Create a handler on the current thread
        if (handler == null) {
            // Callbacks run on the creating thread when it has a looper; otherwise they run on the
            // main thread.
            if (Looper.myLooper() != null) {
                handler = new Handler();
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
        }

    }

    /**
     * Returns request ID.
     *
     * @return request ID
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets request ID.
     *
     * @param requestId request ID
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns request type
     *
     * @return request type
     */
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Sends this request asynchronously via the controller.
     */
    public void executeAsync() {
        controller.sendRequest(this);
    }

    /**
     * Cancels this request.
     */
    public void cancel() {
        controller.cancelRequest(this);
    }

    /**
     * Posts code to the handler of the thread that created this request,
     * or of the main thread if that thread has no looper.
     *
     * @param runnableCode is a code to execute.
     */
    public void post(Runnable runnableCode) {
        // Listener code runs on the handler's thread, never on the caller's thread.
        handler.post(runnableCode);
    }

    /**
     * Sets filter for the request
     *
     * @param filter is a filter to set
     */
    public void setFilter(FilterBase filter) {
        this.filter = filter;
    }

    /**
     * Returns filter for the request
     *
     * @return filter for the request
     */
    public FilterBase getFilter() {
        return filter;
    }

    /**
     * Converts RequestBase class to EPGRequestParcelable
     *
     * @return returns an object of EPGRequestParcelable that represents instance of RequestBase class.
     */
    public EPGRequestParcelable toParcelable() {
        // The filter must be non-null; setFilter(null) makes this throw.
        return new EPGRequestParcelable(requestType,filter.toParcelable());
    }



    /**
     * An "error" object wins: its code goes to handleError and nothing else is read. Only
     * data.status.code equal to 200 reaches post(). Malformed JSON reports UNKNOWN_ERROR. Any other
     * shape, or an error object without a code, notifies no one.
     */
    public void parsingJson(String jsonObject)
    {
        try {
            JSONObject json = new JSONObject(jsonObject);

            if (json.has("error")) {
                JSONObject error = json.getJSONObject("error");
                if (error != null) {
                    if (error.has("code")) {
                        handleError(error.getInt("code"));
                    }
                }
                return;
            }

            if (json.has("data")) {
                JSONObject data = json.getJSONObject("data");
                if (data != null) {
                    if (data.has(KEY_STATUS)) {
                        JSONObject status = data.getJSONObject(KEY_STATUS);
                        if (status != null) {
                            if (status.has("code")) {
                                int code = status.getInt("code");

                                if (code == 200) {
                                    post();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and reported to the listener as an unknown error.
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + jsonObject);
            post(ProgramGuideV1.Error.UNKNOWN_ERROR);
            return;
        }
    }

    public Date getDateFromISO(String dateStr)
    {

        // Built on each call because SimpleDateFormat is not thread-safe. The trailing Z is
        // matched as a literal, and the UTC zone set below supplies the offset.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        try {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(format.parse(dateStr));
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the calendar still holds the moment it was created, so the current
        // time is returned rather than null.
        return calendar.getTime();
    }

    public void onEPGError(final ProgramGuideV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                // A missing listener only produces a log entry; no exception is thrown.
                if (getListener(RequestBase.this) != null)
                {
                    Log.e(getTag(), "error received: " + error.name());
                    getListener(RequestBase.this).onError(error);
                }
                else
                {
                    Log.e(getTag(), "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    public static ProgramGuideV1.Listener getListener(RequestBase request) {
        return request.listener;
    }

    public static String getTag() {
        return TAG;
    }

    public abstract void onEPGDataReceived(Bundle epgData);

    /**
     * The listener is checked when the runnable runs, as in onEPGError, so a missing listener is
     * logged instead of thrown.
     */
    public void post(final  ProgramGuideV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (getListener(RequestBase.this) != null) {
                    getListener(RequestBase.this).onError(error);
                } else {
                    Log.e(getTag(), "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    public void handleError(int errorCode) {
        // Server codes 500, 501 and 502 all map to ERROR_SERVICE_NOT_FOUND. Any code not listed
        // maps to UNKNOWN_ERROR.
        switch (errorCode) {
            // General server side error.
            case 500:
                post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            case 501:
                post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            case 502:
                post(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;

            //Request was not successful due to missing required field.
            case 400:
                post(ProgramGuideV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                break;

            //No programs were found.
            case 404:
                post(ProgramGuideV1.Error.ERROR_PROGRAMS_NOT_FOUND);
                break;

            default:
                post(ProgramGuideV1.Error.UNKNOWN_ERROR);
                break;
        }

    }

    /**
     * Keys are lower-cased once, at class load. For example, KEY_CALL_SIGN is "call_sign", so JSON
     * lookups must use lower-case names.
     */
    public static final String KEY_CHANNELS = "channels".toLowerCase();
    public static final String KEY_LANG = "lang".toLowerCase();
    public static final String KEY_URI = "uri".toLowerCase();
    public static final String KEY_STATUS = "status".toLowerCase();
    public static final String KEY_OVERHEAD_AUDIO_STREAM = "OVERHEAD_AUDIO_STREAM".toLowerCase();
    public static final String KEY_ADDRESS = "ADDRESS".toLowerCase();
    public static final String KEY_PORT = "PORT".toLowerCase();
    public static final String KEY_SOUNDTRACKS = "SOUNDTRACKS".toLowerCase();
    public static final String KEY_PID = "PID".toLowerCase();
    public static final String KEY_LANGUAGE_ISO = "LANGUAGE_ISO".toLowerCase();
    public static final String KEY_CALL_SIGN = "CALL_SIGN".toLowerCase();
    public static final String KEY_IMAGES = "IMAGES".toLowerCase();
    public static final String KEY_TYPE = "TYPE".toLowerCase();
    public static final String KEY_WIDTH = "WIDTH".toLowerCase();
    public static final String KEY_HEIGHT = "HEIGHT".toLowerCase();
    public static final String KEY_URL = "URL".toLowerCase();
    public static final String KEY_TITLE = "TITLE".toLowerCase();
    public static final String KEY_PROGRAMS = "PROGRAMS".toLowerCase();
    public static final String KEY_DURATION = "DURATION".toLowerCase();
    public static final String KEY_SUBCATEGORY = "SUBCATEGORY".toLowerCase();
    public static final String KEY_START_TIME = "START_TIME".toLowerCase();
    public static final String KEY_CATEGORY = "CATEGORY".toLowerCase();
    public static final String KEY_DESCRIPTION = "DESCRIPTION".toLowerCase();

    public abstract void onStop();

    /**
     * Runs the subclass's onStop when the request is collected. When that happens depends on the
     * garbage collector, never on cancel().
     */
    @Override
    public void finalize() throws Throwable {
        onStop();
        super.finalize();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Called by parsingJson when the status code is 200.
     */
    public abstract void post();
}
