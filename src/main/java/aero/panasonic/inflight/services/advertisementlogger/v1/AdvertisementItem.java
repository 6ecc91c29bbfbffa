/*
 * Holds the fields of one advertisement impression (ad id, zone path, destination type and name,
 * language, elapsed duration and event type), which AdLoggerController validates and
 * LogImpressionRequest wraps in a parcelable. Only language, elapsed duration and event type can
 * change after construction.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.utils.Log;

public class AdvertisementItem {

    private String TAG = AdvertisementItem.class.getSimpleName();

    /**
     * Defaults are empty strings, so an item from the no-argument constructor fails
     * AdLoggerController's check for a non-empty id and zone path and is never submitted.
     */
    private String advertisementId = "";
    private String zonePath = "";
    private String destinationType = "";
    private String destinationName = "";
    private String language = "";
    /**
     * Stays -1, and eventType stays START, until set, since the five-argument constructor leaves
     * both fields alone.
     */
    private long elapsedDuration = -1;
    private AdEventType eventType = AdEventType.START;

    public AdvertisementItem () { /* nothing to do */ }

    public AdvertisementItem(String adId, String zonePath, String destinationType, String destinationName, String language) {
        this.advertisementId = adId;
        this.zonePath = zonePath;
        this.destinationType = destinationType;
        this.destinationName = destinationName;
        this.language = language;
        Log.v(TAG, "AdvertisementItem: "+adId+", "+zonePath+", "+destinationName+", "+destinationType+", "+language);
    }

    public String getAdvertisementId() {
        return advertisementId;
    }
    public String getZonePath() {
        return zonePath;
    }
    public String getDestinationType() {
        return destinationType;
    }
    public String getDestinationName() {
        return destinationName;
    }
    public String getLanguage() {
        return language;
    }
    public long getElapsedDuration() {
        return elapsedDuration;
    }
    public AdEventType getEventType() {
        return eventType;
    }
    public void setElapsedDuration(long seconds) { elapsedDuration = seconds; }
    public void setEventType(AdEventType eventType) {
        this.eventType = eventType;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public String toString() {
        // TAG is joined to the id with no separator, e.g. "AdvertisementItemad42, Language: en,
        // ...".
        return TAG + "" + advertisementId + ", Language: " + language + ", " +
                "Event type: " +eventType + ", Elapsed duration: "+elapsedDuration;
    }

}
