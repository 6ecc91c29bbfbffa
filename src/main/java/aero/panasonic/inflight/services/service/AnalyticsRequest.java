/*
 * Sends one analytics event as a Volley request body. getBody reads the request's parameter map
 * and, when it has entries, passes it to buildAnalyticsBody. That method wraps a type, a timestamp
 * and a type-specific data object into a one-element JSON array and prefixes a client timestamp.
 * getBody then returns the result as UTF-8 bytes. Which data fields are filled depends on which
 * known analytics type the "type" parameter matches, ignoring case.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.analytics.AnalyticsType;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsRequest extends ObfuscatedStringRequest {
    private static final String TAG = AnalyticsRequest.class.getSimpleName();

    public AnalyticsRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With a null or empty map no body is built and null is returned in place of a body.
        Map<String, String> params = this.getParams();
        if (params != null && params.size() > 0) {
            try {
                // getBytes(String) declares UnsupportedEncodingException; if it is thrown it is
                // logged and turned into a null body.
                return buildAnalyticsBody(params).toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Error " + e.getMessage());
                return null;
            }

        }
        return null;
    }

    private static String buildAnalyticsBody(Map<String, String> params) {
        String body = "";
        JSONArray logs = new JSONArray();
        JSONObject analyticsData = new JSONObject();
        JSONObject dataParams = new JSONObject();
        try {
            String type = "";
            // When the map has no type, no "type" key is written and the type checks below compare
            // against the initial value.
            if (params.get("type") != null) {
                type = params.get("type");
                analyticsData.put("type", type);
            }

            if (params.get("timestamp") != null) {
                // The timestamp must be an integer string, because Integer.parseInt throws
                // NumberFormatException, which the JSONException catch below does not handle.
                analyticsData.put("timestamp", Integer.parseInt(params.get("timestamp")));
            }

            if (AnalyticsType.SCREEN_CHANGE.getAnalyticsType().equalsIgnoreCase(type)) {
                if (params.get("param1") != null) {
                    dataParams.put("requested_screen", params.get("param1"));
                }

                if (params.get("param2") != null) {
                    dataParams.put("destination_screen", params.get("param2"));
                }

                // The positional keys (param1, param2) and the named keys can both be present.
                // destinationScreen is written after param1 under the same requested_screen key,
                // so it replaces param1's value when both are set.
                if (params.get("requestedScreen") != null) {
                    dataParams.put("current_screen", params.get("requestedScreen"));
                }

                if (params.get("destinationScreen") != null) {
                    dataParams.put("requested_screen", params.get("destinationScreen"));
                }

                if (params.get("screenContent") != null) {
                    dataParams.put("screen_content", params.get("screenContent"));
                }

                if (params.get("screenCategory") != null) {
                    dataParams.put("screen_category", params.get("screenCategory"));
                }

                if (params.get("screenLanguageCode") != null) {
                    dataParams.put("screen_language_code", params.get("screenLanguageCode"));
                }

                if (params.get("current_screen_duration") != null) {
                    // Like the timestamp, the duration must be an integer string or parseInt
                    // throws out of the method.
                    dataParams.put("current_screen_duration", Integer.parseInt(params.get("current_screen_duration")));
                }
            } else if (AnalyticsType.LANGUAGE_CHANGE.toString().equalsIgnoreCase(type)) {
                if (params.get("param1") != null) {
                    dataParams.put("current_language", params.get("param1"));
                }

                if (params.get("param2") != null) {
                    dataParams.put("requested_language", params.get("param2"));
                }
            }else if (AnalyticsType.APPLICATION_STATE.toString().equalsIgnoreCase(type)) {
                if (params.get("param1") != null) {
                    dataParams.put("app_name", params.get("param1"));
                }

                if (params.get("state") != null) {
                    dataParams.put("state", params.get("state"));
                }
            } else if (AnalyticsType.GAME_STATE.toString().equalsIgnoreCase(type)) {
                if (params.get("param1") != null) {
                    dataParams.put("game_name", params.get("param1"));
                }

                if (params.get("state") != null) {
                    dataParams.put("state", params.get("state"));
                }
            }

            // The data object is attached even when no branch added fields to it.
            analyticsData.put("data", dataParams);
            Log.v(TAG, "Analytics data: " + dataParams);
            logs.put(analyticsData);
            // For timestamp "100" this gives
            // client_timestamp=100&logs=[{"type":...,"timestamp":100,"data":{...}}]. The timestamp
            // is parsed again here, so a missing timestamp, which was skipped above, throws
            // NumberFormatException at this point.
            body = "client_timestamp=" + Integer.parseInt(params.get("timestamp")) + "&logs=" + logs;
        } catch (JSONException e) {
            // On JSONException the body stays the empty string, which getBody sends as zero bytes.
            Log.e(TAG, "JSONException : " + e.toString());
        }

        return body;
    }
}
