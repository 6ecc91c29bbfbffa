/*
 * Sends the request's parameters as a JSON object body of the form {"params":{...}}, keeping only
 * the sku, adjustment and lang values. getBody calls buildParamsJson whenever the parameter map is
 * non-empty and returns the JSON text as UTF-8 bytes. Otherwise getBody returns null.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SkuParamsRequest extends ObfuscatedStringRequest {
    private static String TAG = SkuParamsRequest.class.getSimpleName();

    public SkuParamsRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = this.getParams();
        if (params != null && params.size() > 0) {
            try {
                Log.v(TAG, "Post Params " + buildParamsJson(params).toString().getBytes("UTF-8"));
                return buildParamsJson(params).toString().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Error " + e.getMessage());
                return null;
            }

        }
        return null;
    }

    private static String buildParamsJson(Map<String, String> params) {
        String body = "";
        try {
            JSONObject main = new JSONObject();
            JSONObject paramsJsonObj = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys are matched by prefix, so "sku" and "sku2" both land under "sku" and the
                // one iterated last wins; keys with no matching prefix are dropped. For example,
                // {sku=A1, adjustment=3, lang=en} gives
                // {"params":{"sku":"A1","adjustment":3,"lang":"en"}}, though key order may vary.
                if (entry.getKey().startsWith("sku")) {
                    paramsJsonObj.put("sku", entry.getValue());
            } else if (entry.getKey().startsWith("adjustment")) {
                // The adjustment value must be an integer string, because NumberFormatException
                // from parseInt is not caught in this method.
                paramsJsonObj.put("adjustment", Integer.parseInt(entry.getValue()));
            } else if (entry.getKey().startsWith("lang")) {
                paramsJsonObj.put("lang", entry.getValue());
            }
        }
        main.put("params", paramsJsonObj);

        body = main.toString();
        } catch (JSONException e) {
            // On JSONException the empty body is returned, which getBody sends as zero bytes.
            Log.e(TAG, "Exception " + e.toString());
        }
        return body;
    }
}
