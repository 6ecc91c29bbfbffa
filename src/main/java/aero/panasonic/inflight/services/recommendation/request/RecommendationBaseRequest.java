package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;

/**
 * The Base Class {@link JsonRequest} of all Recommendation Request classes. This class checks
 * the response of the request for errors and passes the data to the
 * {@link RecommendationReceivedListener}.
 *
 * @version {@value BuildConfig#VERSION}
 */
public abstract class RecommendationBaseRequest extends JsonRequest {
    private static final String TAG = RecommendationBaseRequest.class.getSimpleName();
    private RecommendationReceivedListener recommendationListener;
    private final JsonRequestListener listener;
    
    /**
     * To get the listener
     *
     * @return the listener of {RecommendationReceivedListener}
     */
    public static RecommendationReceivedListener getRecommendationListener(
        RecommendationBaseRequest request) {
        // Returns whatever listener is set at the moment of the call, so the value can change
        // after the request is built.
        return request.recommendationListener;
    }
    
    public RecommendationBaseRequest() {
        // Responses and errors are forwarded only if a recommendation listener is set when they
        // arrive. Otherwise they are dropped.
        listener = new JsonRequestListener() {
            @Override
            public void onDataReceived(Bundle data, JSONObject json) {
                Log.v(TAG, "onDataReceived: " + json.toString());
                if (RecommendationBaseRequest.getRecommendationListener(
                    RecommendationBaseRequest.this) != null) {
                    // A body containing an "error" key is reported as a failure even though the
                    // response itself was received.
                    if (json.has(RecommendationRequestConstants.ERROR)) {
                        JSONObject error =
                            json.optJSONObject(RecommendationRequestConstants.ERROR);
                        if (error != null && error.has("code")) {
                            int errorCode = error.optInt("code");
                            // This calls the onError of this anonymous listener, which forwards
                            // the code to the recommendation listener.
                            onError(errorCode);
                        }
                        else {
                            // if there is error received but does not contain error code.
                            onError(4098);
                        }
                    }
                    else {
                        RecommendationBaseRequest.getRecommendationListener(
                            RecommendationBaseRequest.this).onRecommendationReceived(json);
                    }
                }
            }
            
            @Override
            public void onError(int errorCode) {
                if (RecommendationBaseRequest.getRecommendationListener(
                    RecommendationBaseRequest.this) != null) {
                    RecommendationBaseRequest.getRecommendationListener(
                        RecommendationBaseRequest.this).onError(errorCode);
                }
            }
        };
        // Registers the wrapper with JsonRequest, so every response passes through the error check
        // above.
        setListener(listener);
    }
    
    /**
     * Converts a list of String values as comma separated values with "," as a separator
     *
     * @param list
     * @return comma separated values
     */
    public String getCommaSeparatedList(List<String> list) {
        StringBuilder result = new StringBuilder();
        // A comma is appended after each item and the last one is trimmed. For example, ["a","b"]
        // becomes "a,b," and then "a,b". An empty list makes the end index -1 and throws, so
        // callers pass only non-empty lists.
        for (String item : list) {
            result.append(item);
            result.append(RecommendationRequestConstants.PARAM_COMMA);
        }
        return result.substring(0, result.length() - 1);
    }
    
    /**
     * Sets the listener for the received data.
     *
     * @param recommendationListener
     * @return {@link RecommendationBaseRequest}
     */
    public RecommendationBaseRequest setRecommendationReceivedListener(RecommendationReceivedListener recommendationListener) {
        // Returns this so the call can be chained with getRequest().
        this.recommendationListener = recommendationListener;
        return this;
    }
    
    /**
     * {@link RecommendationReceivedListener} interface for getting updates.
     *
     * @version {@value BuildConfig#VERSION}
     */
    public interface RecommendationReceivedListener extends RequestListener {
        /**
         * Called when a response received.
         *
         * @param json the received data.
         */
        void onRecommendationReceived(JSONObject json);
    }
    
    /**
     * @return request path for the request type
     */
    @Override
    public abstract String getRequestPath();
    
    /**
     * This method provides the type of request
     *
     * @return Request Method
     */
    @Override
    public abstract int getMethod();
}
