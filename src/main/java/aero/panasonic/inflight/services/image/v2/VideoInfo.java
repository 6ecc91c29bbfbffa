/*
 * Holds a video's source URL, optional width and height, and a type code, built from strings or
 * from a JSON object with "src", "width" and "height" keys. Both numbers are parsed in one try
 * block, so an unparseable value is logged and leaves itself and any field parsed after it null.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONObject;

public class VideoInfo {
    public static final int IMAGE_TYPE_SYNOPSIS = 1;
    public static final int IMAGE_TYPE_POSTER = 2;

    private String url;
    private Integer width;
    private Integer height;

    private int type = IMAGE_TYPE_SYNOPSIS;

    public VideoInfo(String src, String width, String height, int type) {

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

    public VideoInfo(JSONObject jsonData) {
        String convertStr;

        try {
            // optString turns a number into its text, so both "40" and 40 parse. Height is read
            // first, so height "x" with width "80" leaves both null.
            convertStr = jsonData.optString("height");
            if (convertStr != null && !convertStr.isEmpty()) {
                height = Integer.valueOf(convertStr);
            }
            convertStr = jsonData.optString("width");
            if (convertStr != null && !convertStr.isEmpty()) {
                width = Integer.valueOf(convertStr);
            }
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
        }

        // This sits outside the try, so the URL is set even when parsing fails, and it is "" when
        // "src" is absent.
        url = jsonData.optString("src");
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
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
}
