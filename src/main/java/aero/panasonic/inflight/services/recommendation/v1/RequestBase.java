/*
 * Holds the state and result handling that every recommendation request shares: type, content
 * type, listener, a weakly held controller, and a Handler for the thread that created the request.
 * executeAsync passes the request to the controller. The controller's thread later calls onSuccess
 * or onError. onSuccess parses the "data_response" JSON into RecommendationByCategory entries or
 * maps an embedded error code. All outcomes reach the listener through post, as ResponseCallback
 * or ErrorCallback runnables.
 */
package aero.panasonic.inflight.services.recommendation.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.v1.model.RecommendationByCategory;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

abstract class RequestBase<ListenerType extends Recommendation.Listener> {

    private static final String TAG = RequestBase.class.getSimpleName();
    public RequestType requestType;
    public String contentType;
    /**
     * Held weakly so a request does not keep its controller alive; if the controller has been
     * collected, executeAsync sends nothing.
     */
    private WeakReference<IRecommendationController> controllerRef;
    private ListenerType listener;
    /**
     * Fixed at construction, so callbacks run on the thread that built the request.
     */
    private Handler handler;

    /**
     * Static accessor used by ErrorCallback and onSuccess to reach the listener.
     */
    public static Recommendation.Listener getListener(RequestBase request) {
        return request.listener;
    }

    /**
     * @param controller a reference to the controller that executes the {@link RequestBase},
     *                   executeAsync() calls controller.executeRequest().
     * @param requestType the type of the request
     * @param listener the listener that receives the result
     */
    public RequestBase(IRecommendationController controller,
                       RequestType requestType,
                       ListenerType listener) {
        controllerRef = new WeakReference<>(controller);
        this.requestType = requestType;
        this.listener = listener;
        // A thread without a looper, such as a plain worker thread, gets its callbacks on the main
        // looper instead.
        handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    }

    public final RequestType getRequestType() {
        return requestType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }


    public abstract RecommendationRequestParcelable toParcelable();

    public void executeAsync() {
        IRecommendationController controller = this.controllerRef.get();
        if (controller != null) {
            // Nothing is reported to the listener when the controller is gone.
            controller.executeRequest(this);
        }
    }

    private void post(Runnable runnable) {
        // If the creating thread has ended, callbacks go to the main thread instead of being lost
        // in a dead queue.
        if (handler != null && handler.getLooper() != null &&
                handler.getLooper().getThread().isAlive()) {
            Log.v(TAG, "Post to client thread");
            handler.post(runnable);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            Log.v(TAG, "Post to main thread");
            handler.post(runnable);
        }
    }

    public final void notifyError(Recommendation.Error errorCode) {
        post(new ErrorCallback(this, errorCode));
    }

    /**
     * Any response carrying error.code counts as failed and notifies the listener; codes other
     * than 400, 404 or 500 become ERROR_INTERNAL. A non-object "error" throws NullPointerException, which onSuccess turns into
     * ERROR_BAD_RESPONSE.
     */
    public boolean checkError(JSONObject responseJson) {
        if (responseJson.has("error") && responseJson.optJSONObject("error").has("code")) {
            int code = responseJson.optJSONObject("error").optInt("code");
            switch (code) {
                case 400:
                    notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
                    break;
                case 404:
                    notifyError(Recommendation.Error.ERROR_SERVICE_NOT_FOUND);
                    break;
                case 500:
                    notifyError(Recommendation.Error.ERROR_UNKNOWN);
                    break;
                default:
                    notifyError(Recommendation.Error.ERROR_INTERNAL);
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same code mapping as checkError, e.g. 503 becomes ERROR_INTERNAL, and always
     * returns true.
     */
    public boolean onError(int eid) {
        switch (eid) {
            case 400:
                notifyError(Recommendation.Error.ERROR_BAD_REQUEST);
                break;
            case 404:
                notifyError(Recommendation.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 500:
                notifyError(Recommendation.Error.ERROR_UNKNOWN);
                break;
            default:
                notifyError(Recommendation.Error.ERROR_INTERNAL);
        }
        return true;
    }


    public void onSuccess(Bundle data) {
        Log.v(TAG, "onSuccess() : " + data);

        // The cast holds for every shown subclass, since each takes an
        // OnMediaRecommendationReceivedListener.
        Recommendation.OnMediaRecommendationReceivedListener listener = (Recommendation.OnMediaRecommendationReceivedListener) this.getListener(this);
        try {

            String result = data.getString("data_response");
            JSONObject jsonObject = new JSONObject(result);
            // When the response carries an error, checkError has already notified the listener, so
            // parsing stops here.
            if (checkError(jsonObject)) {
                return;
            }


            List<RecommendationByCategory> recommendationByCategoryList = processResponse(jsonObject);
            // An empty list, such as from a response without "data", is still delivered as a
            // success.
            post(new ResponseCallback(listener, recommendationByCategoryList));

        } catch (JSONException e) {
            Log.exception(e);
            notifyError(Recommendation.Error.ERROR_BAD_RESPONSE);
        } catch (NullPointerException e) {
            Log.exception(e);
            notifyError(Recommendation.Error.ERROR_BAD_RESPONSE);
        }

    }

    public List<RecommendationByCategory> processResponse(JSONObject responseJson) {
        List<RecommendationByCategory> returnList = new ArrayList<>();
        if (responseJson == null || !responseJson.has("data")) {
            return returnList;
        }

        try {
            // The "data" value is read as text and parsed again, so it must hold a JSON object.
            JSONObject dataJson = new JSONObject(responseJson.getString("data"));

            // An "all" key takes priority over every other key: {"all":{..},"movies":{..}} yields
            // one entry named "all".
            if (dataJson.has("all")) {

                JSONObject data = new JSONObject(dataJson.getString("all"));
                Log.v(TAG, "processResponse: " + data);
                RecommendationByCategory recommendationByCategory = new RecommendationByCategory("all", data);
                returnList.add(recommendationByCategory);
            } else {
                Iterator<String> iterator = dataJson.keys();

                // Otherwise there is one entry per key, in the JSONObject's key order.
                while (iterator.hasNext()) {
                    String category = iterator.next();
                    JSONObject data = new JSONObject(dataJson.getString(category));
                    RecommendationByCategory obj = new RecommendationByCategory(category, data);
                    returnList.add(obj);
                }
            }
        } catch (JSONException je) {
            // A parse failure partway through returns the entries built so far rather than
            // throwing.
            Log.exception(je);
        }

        return returnList;
    }
}
