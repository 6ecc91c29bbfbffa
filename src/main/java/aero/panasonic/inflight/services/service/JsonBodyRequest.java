/*
 * Request whose body is a flat JSON object built from the parameter map, with one string member
 * per entry.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

class JsonBodyRequest extends JsonStringRequest {

	private static String TAG = JsonBodyRequest.class.getSimpleName();

	public JsonBodyRequest(int method, String requestID,
						   Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, requestID, listener, errorListener);

	}


	/**
	 * Example: {a=1, b=x} becomes {"a":"1","b":"x"}. Any exception, such as a null map, is logged
	 * and yields an empty string.
	 */
	@Override
	public final String buildRequestBody(Map<String, String> params) {
		String retVal = "";
		try {
			JSONObject jsonObject = new JSONObject();

			for (Map.Entry<String, String> entry : params.entrySet()) {
				jsonObject.put(entry.getKey(), entry.getValue());
			}
			retVal += jsonObject.toString();
			Log.v(TAG, "VJAppLogPPSRequest retVal=" + retVal);
		} catch (Exception e) {
			Log.e(TAG, "Exception " + e.toString());
		}
		return retVal;
	}
}
