/*
 * Holds one interstitial ad parsed from a JSON object; it has the same fields as Banner plus a
 * display duration. Strings come from optString, so missing keys give empty strings. The
 * destination type is read as a numeric id and mapped by position, and the target is mapped by
 * name.
 */
package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/**
 * Model class for interstitial object
 */
public class Interstitial {
    private DestinationType destinationType;

    private String destination;
    private String clickThroughUrl;
    private String contentType;
    private String contentUrl;

    private Target target;

    private int displayDuration;

    public Interstitial(JSONObject jsonObject) {
        int bannerId = jsonObject.optInt("ad_id", -1);
        // Reads the type as an integer id with default 0, so a missing key gives None and 3 gives
        // Image; a non-numeric value such as "url" also falls back to 0.
        destinationType = DestinationType.getById(jsonObject.optInt("destination_type", 0));
        destination = jsonObject.optString("destination");
        clickThroughUrl = jsonObject.optString("click_through_url");
        contentType = jsonObject.optString("content_type");
        contentUrl = jsonObject.optString("content_url");
        target = Target.getByName(jsonObject.optString("target"));
        // The duration is in seconds and is 60 when the key is missing or not numeric.
        displayDuration = jsonObject.optInt("display_duration_sec", 60);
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

    /**
     * Gets display duration of the interstitial
     *
     * @return length of the display time in seconds
     */
    public int getDisplayDuration() {
        return displayDuration;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(Interstitial.class.getSimpleName())
                .append("{clickThroughUrl: ").append(getClickThroughUrl())
                .append(", contentType: ").append(getContentType())
                .append(", contentUrl: ").append(getContentUrl())
                .append(", destination: ").append(getDestination())
                .append(", destinationType: ").append(getDestinationType())
                .append(", target: ").append(getTarget())
                .append(", displayDuration: ").append(getDisplayDuration())
                .append("}").toString();
    }
}
