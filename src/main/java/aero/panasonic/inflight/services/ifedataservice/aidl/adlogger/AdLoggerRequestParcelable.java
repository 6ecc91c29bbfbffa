/*
 * Copies the fields of an AdvertisementItem into six strings, a long and an int so that one ad log
 * entry can be sent to the ad logger service. CREATOR and the Parcel constructor rebuild the entry
 * in the same field order. IAdLoggerService.sendAdLoggerRequest carries it, writing a 1 or 0
 * presence marker before the fields. The event enum itself is never sent: only its position is, so
 * the receiver gets plain values and does not need AdvertisementItem.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementItem;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advertisement log request handed to the ad logger service: what was shown, where, in which
 * language, for how long, and the event (its ordinal, -1 for none).
 */
public class AdLoggerRequestParcelable implements Parcelable {
    private RequestType requestType;
    private String adId;
    private String zonePath;
    private String destinationType;
    private String destinationName;
    private String language;
    private long elapsedDuration;
    private int eventType;

    /**
     * Every field is copied from item at construction, so item must not be null, and later changes
     * to item are not seen by this request.
     */
    public AdLoggerRequestParcelable(RequestType requestType, AdvertisementItem item) {
        this.requestType = requestType;
        this.adId = item.getAdvertisementId();
        this.zonePath = item.getZonePath();
        this.destinationType = item.getDestinationType();
        this.destinationName = item.getDestinationName();
        this.language = item.getLanguage();
        this.elapsedDuration = item.getElapsedDuration();
        // ordinal() depends on the declaration order of the event enum, so the sender and receiver
        // must share that order. For example, the third declared constant is sent as 2, and an
        // item with no event is sent as -1.
        this.eventType = item.getEventType() != null ? item.getEventType().ordinal() : -1;
    }

    protected AdLoggerRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        adId = in.readString();
        zonePath = in.readString();
        destinationType = in.readString();
        destinationName = in.readString();
        language = in.readString();
        // The long and the int come after the six strings, matching writeToParcel. Reading them
        // earlier would shift every value after them.
        elapsedDuration = in.readLong();
        eventType = in.readInt();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getAdId() {
        return adId;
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

    /**
     * Returns the position, not the enum, so -1 has to be handled before any lookup by position.
     */
    public int getEventType() {
        return eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(adId);
        dest.writeString(zonePath);
        dest.writeString(destinationType);
        dest.writeString(destinationName);
        dest.writeString(language);
        dest.writeLong(elapsedDuration);
        dest.writeInt(eventType);
    }

    public static final Creator<AdLoggerRequestParcelable> CREATOR = new Creator<AdLoggerRequestParcelable>() {
        @Override
        public AdLoggerRequestParcelable createFromParcel(Parcel in) {
            return new AdLoggerRequestParcelable(in);
        }

        @Override
        public AdLoggerRequestParcelable[] newArray(int size) {
            return new AdLoggerRequestParcelable[size];
        }
    };
}
