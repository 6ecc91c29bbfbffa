/*
 * Holds one banner parsed from a JSON object and exposes its fields read-only for display and
 * click handling. Each string field is read with optString, so a missing key yields an empty
 * string rather than null. The enum fields fall back to None or Blank when a value is not
 * recognised.
 */
package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/**
 * Model class for banner object
 */
public class Banner {
    private DestinationType destinationType;

    private String destination;
    private String clickThroughUrl;
    private String contentType;
    private String contentUrl;

    private Target target;

    public Banner(JSONObject jsonObject) {
        int bannerId = jsonObject.optInt("ad_id", -1);
        // The destination type is read as a name string here, e.g. "url" gives Url and an absent
        // key gives None; Interstitial reads the same key as a number.
        destinationType = DestinationType.getByName(jsonObject.optString("destination_type"));
        destination = jsonObject.optString("destination");
        clickThroughUrl = jsonObject.optString("click_through_url");
        contentType = jsonObject.optString("content_type");
        contentUrl = jsonObject.optString("content_url");
        // getByName never receives null here, because optString returns an empty string for a
        // missing key, and that maps to Blank.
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
        return new StringBuilder()
                .append(Banner.class.getSimpleName())
                .append("{clickThroughUrl: ").append(getClickThroughUrl())
                .append(", contentType: ").append(getContentType())
                .append(", contentUrl: ").append(getContentUrl())
                .append(", destination: ").append(getDestination())
                .append(", destinationType: ").append(getDestinationType())
                .append(", target: ").append(getTarget())
                .append("}").toString();
    }
}
