/*
 * Turns the JSON reply to an EPG categories request into Category objects for a CategoryListener.
 * onEPGDataReceived pulls the reply string from the bundle, parsingJson reads either an error code
 * or a data object, and parseCategories appends to a shared list. post then hands that list to the
 * listener through the base class.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryRequest extends RequestBase {
	private final static String TAG = "getMediaUri";
	/**
	 * The categories array is looked up under the lowercase form of this word.
	 */
	private final static String categoriesKey = "CATEGORIES".toLowerCase();
	private ProgramGuideV1.CategoryListener listener;
	/**
	 * Filled by parseCategories and passed as-is to the listener; nothing clears it, so a second
	 * parse appends to the same list.
	 */
	private List<Category> categories;

	public CategoryRequest(EPGController controller, ProgramGuideV1.CategoryListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_CATEGORIES, listener);
		this.listener = listener;
		categories = new ArrayList<>();
	}

	@Override
	public void onEPGDataReceived(Bundle data) {
		// Without a non-null "data_response" string nothing is parsed and the listener is not
		// called.
		if (data.containsKey("data_response")) {
			String response = data.getString("data_response");
			if (response != null) {
				parsingJson(response);
			}
		}
	}

	@Override
	public void parsingJson(String response) {
		try {
			JSONObject root = new JSONObject(response);
			// An "error" object takes precedence over "data", and post runs in both cases. If the
			// response is not valid JSON, an unknown error is posted.
			if (root.has("error")) {
				JSONObject error = root.getJSONObject("error");
				if (error != null && error.has("code")) {
					handleError(error.getInt("code"));
				}
			} else if (root.has("data")) {
				JSONObject data = root.getJSONObject("data");
				parseCategories(data);
			}
			post();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "parsing json error, which is not with a legal json object format");
			Log.e(TAG, "json string: " + response);
			post(ProgramGuideV1.Error.UNKNOWN_ERROR);
		}
	}
	
	private void parseCategories(JSONObject data) {
		if (data != null && data.has(categoriesKey)) {
			try {
				JSONArray array = data.getJSONArray(categoriesKey);
				// Each element is read as a string and wrapped in one Category; a non-string
				// element throws JSONException, which ends the loop but keeps the categories
				// already added.
				for (int i = 0; i < array.length(); i++) {
					Category category = new Category(array.getString(i));
					categories.add(category);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "parsing json error, which is not with a legal json object format");
				Log.e(TAG, "json string: " + data.toString());
			}
		}
	}
	
	@Override
	public void post() {
		post(new Runnable() {

			@Override
			public void run() {
				listener.onCategoriesReceived(categories);
			}
		});
	}

	@Override
	public void post(Runnable runnable) {
		super.post(runnable);
	}

	@Override
	public void onStop() {
		listener = null;
	}
}
