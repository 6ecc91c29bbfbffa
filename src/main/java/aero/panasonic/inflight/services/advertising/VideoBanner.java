/*
 * Holds one video banner read from a JSON object. The constructor copies four strings and two enum
 * values out of it, the getters return them, and no method changes them afterward. toString joins
 * all six into one line.
 */
package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/**
 * Model class for video banner object
 */
public class VideoBanner {
    private DestinationType destinationType;

    private String destination;
    private String clickThroughUrl;
    private String contentType;
    private String contentUrl;

    private Target target;

    /**
     * Read like a Banner: missing string fields become "", an unknown destination type None and
     * an absent target Blank.
     */
    public VideoBanner(JSONObject jsonObject) {
        // A null jsonObject throws NullPointerException here. The JSON keys are snake_case, so
        // destination_type feeds destinationType, and a misspelt key is not an error but leaves
        // its field at the default.
        destinationType = DestinationType.getByName(jsonObject.optString("destination_type"));
        destination = jsonObject.optString("destination");
        clickThroughUrl = jsonObject.optString("click_through_url");
        contentType = jsonObject.optString("content_type");
        contentUrl = jsonObject.optString("content_url");
        target = Target.getByName(jsonObject.optString("target"));
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDestination() {
        return destination;
    }

    public DestinationType getDestinationType() {
        return destinationType;
    }

    public Target getTarget() {
        return target;
    }

    @Override
    public String toString() {
        // Fields are printed through the getters in alphabetical order of their names, not in the
        // order the constructor reads them, and the enum fields appear as their toString.
        return new StringBuilder()
                .append(VideoBanner.class.getSimpleName())
                .append("{clickThroughUrl: ").append(getClickThroughUrl())
                .append(", contentType: ").append(getContentType())
                .append(", contentUrl: ").append(getContentUrl())
                .append(", destination: ").append(getDestination())
                .append(", destinationType: ").append(getDestinationType())
                .append(", target: ").append(getTarget())
                .append("}").toString();
    }
}
