package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers to parse metadata JSON responses.
 */
final class MetadataJsonParser {

    /**
     * Given a search param value JSONObject keyed by language code, returns the value
     * for the desired language code if it exists, otherwise the value of the last key.
     * With a single key, that key's value is returned.
     * @param jobj search param value JSONObject
     * @param desireLang desired language code
     * @return search param value string
     */
    public static String readValue(JSONObject jobj, String desireLang) {
        String retStr = "";

        if (null == jobj) {
            return retStr;
        }

        JSONArray langs = jobj.names();
        if (null == langs) {
            return retStr;
        }

        String langStr = "";
        // With zero or one key, that key's value is returned whatever language is asked for.
        if (langs.length() <= 1) {
            langs = jobj.names();
            if (null != langs) {
                langStr = langs.optString(0);
                if ((null != langStr) && (!langStr.isEmpty())) {
                    retStr = jobj.optString(langStr);
                }
            }
            return retStr;
        }

        // If no key matches, the loop ends on the last key in names() order. With keys eng and fra
        // and desireLang "deu", the fra value is returned. A null desireLang never matches.
        langStr = langs.optString(0);
        for (int i = 0; i < langs.length(); i++) {
            langStr = langs.optString(i);
            if (langStr.equals(desireLang)) {
                break;
            }
        }
        // optString gives "" when the key has no value.
        retStr = jobj.optString(langStr);

        return retStr;
    }

    /**
     * Turn a JSONArray to an ArrayList of strings.
     * @param ja the JSONArray.
     * @return the List of strings from the JSONArray.
     */
    public static List<String> toStringList(JSONArray ja) {
        List<String> list = new ArrayList<>();
        if (ja == null) {
            return list;
        }

        for (int i = 0; i < ja.length(); i++) {
            // Non-string elements are converted to strings rather than skipped, so the list always
            // has the array's length.
            list.add(ja.optString(i));
        }
        return list;
    }

    /**
     * Turn a JSONArray to an ArrayList of Category.
     * @param array the JSONArray.
     * @param parent the parent category.
     * @param tag the log tag.
     * @param language language code
     * @return the List of Category from the JSONArray.
     */
    public static List<Category> parseCategories(JSONArray array, Category parent, String tag, String language ) {
        List<Category> subCategories = new ArrayList<>();

        if (array == null) {
            return subCategories;
        }

        for (int j = 0; j < array.length(); j++) {
            // The try is per element, so an element that fails to parse is logged and skipped
            // while the rest are still parsed.
            try {
                JSONObject sub = array.getJSONObject(j);
                Log.d(tag, "subcategory: " + sub.toString());
                subCategories.add(new Category(sub, language, parent));
            } catch (JSONException e) {
                Log.d(tag, "wrong format in JSONArray " + e.getMessage());
            }
        }
        return subCategories;
    }

    /**
     * Turn a JSONObject to an HashMap of string.
     * @param jobj the JSONObject.
     * @param tag log tag.
     * @return the hash map.
     */
    public static HashMap<String, String> parseStringMap(JSONObject jobj, String tag) {
        HashMap<String, String> map = new HashMap<>();

        if (jobj == null) {
            return map;
        }

        JSONArray keys = jobj.names();
        if (keys == null) {
            return map;
        }

        // jobj.length() equals the number of names, so this walks every key once.
        for (int i = 0; i < jobj.length(); i++) {
            String key;
            try {
                key = keys.getString(i);
            } catch (JSONException e) {
                Log.d(tag, "wrong formate in JSON key " + e.getMessage());
                continue;
            }

            if (key == null) {
                continue;
            }
            try {
                // A value that getString rejects falls back to its JSON object text. A value that
                // is neither is logged and left out of the map.
                map.put(key, jobj.getString(key));
            } catch (JSONException e1) {
                try {
                    map.put(key, jobj.getJSONObject(key).toString());
                } catch (JSONException e2) {
                    Log.d(tag, "wrong formate in JSONObject " + e2.getMessage());
                }
                Log.d(tag, "wrong formate in JSON JSONObject " + e1.getMessage());
            }
        }
        return map;
    }

    /**
     * Turn a JSONArray to an ArrayList of MediaItem.
     * @param mediaArray the JSONArray.
     * @param language language code
     * @return the List of MediaItem from the JSONArray.
     * @throws JSONException in case of format exception.
     */
    public static List<MediaItem> parseMediaItems(JSONArray mediaArray, String language) throws JSONException {
        // mediaArray must be non-null.
        Log.d("Metadata V2", "" + mediaArray.length() + " items in cateogry ");

        List<MediaItem> mediaItems = new ArrayList<>();
        for (int i = 0; i < mediaArray.length(); i++) {
            // Unlike parseCategories, one non-object element aborts the whole parse with
            // JSONException.
            JSONObject media = mediaArray.getJSONObject(i);
            mediaItems.add(new MediaItem(media, language));
        }

        return mediaItems;
    }

    /**
     * Turn a JSONArray to an ArrayList of CategoryMediaItemsResponse
     * @param jsonArray the JSONArray.
     * @param language language code
     * @return the List of CategoryMediaItemsResponse from the JSONArray.
     * @throws JSONException in case of format exception.
     */
    public static List<CategoryMediaItemsResponse> parseCategoryMediaItems(JSONArray jsonArray, String language) throws JSONException {
        Log.v("Metadata V2: getCategoryMediaItemsfromJSONArray: ", "" + jsonArray.length() + " items in cateogry ");

        List<CategoryMediaItemsResponse> categoryMediaItems = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject catMediaObj = jsonArray.getJSONObject(i);
            // A missing "items" key gives an empty list, so the result keeps one entry per input
            // element in the same order.
            JSONArray mediaArray = catMediaObj.has("items") ? catMediaObj.getJSONArray("items") : new JSONArray();
            categoryMediaItems.add(new CategoryMediaItemsResponse(parseMediaItems(mediaArray, language)));
        }

        return categoryMediaItems;
    }

    /**
     * Turn a JSONArray to an ArrayList<String> of TOplevel categoryIds.
     * @param jsonArray the JSONArray.
     * @return the List<String> Toplevel CategoryId  from the JSONArray.
     */
    public static List<String> parseFailedCategories(JSONArray jsonArray) {

        // jsonArray must be non-null.
        Log.v("Metadata V2: getFailedCategories: ", "" + jsonArray.length() + " items failed.");
        List<String> failedCategories = new ArrayList<>();
        // The try wraps the whole loop, so the first malformed element ends it, and the ids
        // collected so far are returned.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);

                // Entries without "category_id" are skipped.
                if (item != null && item.has("category_id")) {
                    failedCategories.add(item.getString("category_id"));
                }
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
        return failedCategories;
    }
}
