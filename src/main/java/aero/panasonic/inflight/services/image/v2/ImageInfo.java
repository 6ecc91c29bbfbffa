/*
 * Holds an image's URL, optional pixel width and height, optional size selector and a type code,
 * built either from strings or from a JSON object. A null or empty numeric string leaves its field
 * null, and an unparseable one is logged through Log.exception. The JSON constructor takes height
 * and width as either strings or integers and reads the URL from "url", falling back to "src". The
 * getters return the boxed fields as they are, so callers must handle null.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInfo {
    /**
     * Type codes passed to the constructors or setType; the field's synopsis default stays only
     * when the JSON constructor is used, since the other constructors assign type.
     */
    public static final int IMAGE_TYPE_SYNOPSIS = 1;
    public static final int IMAGE_TYPE_POSTER = 2;

    private String url;
    private Integer width;
    private Integer height;
    /**
     * Assigned only by the five-argument constructor and setSizeSelector, so it is null for every
     * other construction path.
     */
    private Integer sizeSelector;

    private int type = IMAGE_TYPE_SYNOPSIS;

    public ImageInfo(String src, String width, String height, String sizeSelector, int type) {

        url = src;
        // Each value is parsed on its own, so one bad value leaves only that field null.
        // For example, width "abc" with height "40" gives null width and height 40.
        try {
            if (width != null && !width.isEmpty()) {
                this.width = parseOrNull(width);
            }
            if (height != null && !height.isEmpty()) {
                this.height = parseOrNull(height);
            }
            if (sizeSelector != null && !sizeSelector.isEmpty()) {
                this.sizeSelector = parseOrNull(sizeSelector);
            }
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
        }

        this.type = type;

    }

    /**
     * Integer.valueOf is called directly here, so a bad width throws before height is read. For
     * example, width "abc" with height "40" gives null for both, and sizeSelector always stays
     * null.
     */
    public ImageInfo(String src, String width, String height, int type) {

        url = src;
        try {
            if (width != null && !width.isEmpty()) {
                this.width = Integer.valueOf(width);
            }
            if (height != null && !height.isEmpty()) {
                this.height = Integer.valueOf(height);
            }
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
        }


        this.type = type;

    }

    public ImageInfo(JSONObject jsonData) {
        String convertStr;

        // A bad height or width string leaves only that field null; width and url are still read.
        try {
            if (jsonData.has("height")) {
                // Only String and Integer values are read; a value of any other type, such as a
                // JSON double, leaves the field null.
                if (jsonData.get("height") instanceof java.lang.String) {
                    convertStr = jsonData.optString("height");
                    if (convertStr != null && !convertStr.isEmpty()) {
                        height = parseOrNull(convertStr);
                    }
                }
                else if (jsonData.get("height") instanceof java.lang.Integer) {
                    height = jsonData.getInt("height");
                }
            }
            if (jsonData.has("width")) {
                if (jsonData.get("width") instanceof java.lang.String) {
                    convertStr = jsonData.optString("width");
                    if (convertStr != null && !convertStr.isEmpty()) {
                        width = parseOrNull(convertStr);
                    }
                }
                else if (jsonData.get("width") instanceof java.lang.Integer) {
                    width = jsonData.getInt("width");
                }
            }
            // An empty "url" still wins over "src"; when neither key exists, optString yields ""
            // rather than null.
            if (jsonData.has("url")) {
                url = jsonData.optString("url");
            } else {
                url = jsonData.optString("src");
            }
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
        } catch (JSONException JSONe) {
            Log.exception(JSONe);
        }

    }

    /**
     * Parses a decimal integer, logging and returning null instead of throwing, which lets the
     * caller keep sibling fields independent. For example, "12" gives 12, while " 12" gives null
     * because valueOf does not trim.
     */
    private static Integer parseOrNull(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
            return null;
        }
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getSizeSelector() {
        return sizeSelector;
    }

    /**
     * Takes a primitive int, so it cannot reset the field back to null.
     */
    public void setSizeSelector(int sizeSelector) {
        this.sizeSelector = sizeSelector;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ImageInfo : width = " + width + "; height = " + height + "; sizeSelector = " + sizeSelector + "; src = " + url +"; type = " + type;
    }
}
