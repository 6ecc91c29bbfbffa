/*
 * Packs a request type and three strings for a pay-per-view call into a Parcel, and CREATOR
 * rebuilds them in the same order on the receiving side. The type travels as its enum name, with
 * null written as null. The media token and both check values are written as they are.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pay-per-view request to the data service: its type, the media token and the purchase / payment check values.
 */
public class PayPerViewRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String mediaToken;
    private String purchaseCheckValue;
    private String paymentCheckValue;

    public PayPerViewRequestParcelable(RequestType requestType, String mediaToken, String purchaseCheckValue, String paymentCheckValue) {
        this.requestType = requestType;
        this.mediaToken = mediaToken;
        this.purchaseCheckValue = purchaseCheckValue;
        this.paymentCheckValue = paymentCheckValue;
    }

    protected PayPerViewRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        // Reads follow the write order in writeToParcel: type name, media token, purchase check
        // value, then payment check value. Swapping any two reads would silently swap their
        // values, because every field is a plain string.
        mediaToken = in.readString();
        purchaseCheckValue = in.readString();
        paymentCheckValue = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Returns the same field as getRequestType, since no separate sub-type is stored or sent.
     */
    public RequestType getSubRequestType() {
        return requestType;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written rather than the ordinal, so reordering RequestType constants does
        // not change the value read back. Renaming a constant on one side only does change it.
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(mediaToken);
        dest.writeString(purchaseCheckValue);
        dest.writeString(paymentCheckValue);
    }

    public static final Creator<PayPerViewRequestParcelable> CREATOR = new Creator<PayPerViewRequestParcelable>() {
        @Override
        public PayPerViewRequestParcelable createFromParcel(Parcel in) {
            return new PayPerViewRequestParcelable(in);
        }

        @Override
        public PayPerViewRequestParcelable[] newArray(int size) {
            return new PayPerViewRequestParcelable[size];
        }
    };
}
