/*
 * Carries the fields of a seat-pairing call across a Binder boundary. Each constructor fills only
 * the fields its kind of call uses and leaves the rest null. writeToParcel writes all eight fields
 * in one fixed order, nulls included, and the Parcel constructor reads them back in that order. As
 * a result, one wire layout serves every kind of call, and the receiver tells the calls apart by
 * requestType.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Request of a seat pairing call (initiate, pair with passcode, pair status, switch pair mode,
 * unpair) handed to the data service.
 */
public class SeatPairingRequestParcelable implements Parcelable {

    private RequestType requestType;
    private String seatNumber;
    private String passcode;
    private String deviceId;
    private String mediaUri;
    /**
     * Set only by the seven-argument constructor and by the Parcel constructor. It is assigned as
     * passed, so it is null when built by the other two constructors.
     */
    private List<String> capabilities;
    private String pedId;
    private String pairMode;

    /**
     * Used when no capability list is needed, so capabilities and pairMode stay null and are
     * written as null.
     */
    public SeatPairingRequestParcelable(RequestType requestType, String seatNumber, String passcode, String deviceId, String mediaUri, String pedId) {
        this.requestType = requestType;
        this.seatNumber = seatNumber;
        this.passcode = passcode;
        this.deviceId = deviceId;
        this.mediaUri = mediaUri;
        this.pedId = pedId;
    }

    /**
     * Same as the six-argument constructor plus the capability list. pairMode stays null.
     */
    public SeatPairingRequestParcelable(RequestType requestType, String seatNumber, String passcode, String deviceId, String mediaUri, List<String> capabilities, String pedId) {
        this.requestType = requestType;
        this.seatNumber = seatNumber;
        this.passcode = passcode;
        this.deviceId = deviceId;
        this.mediaUri = mediaUri;
        this.capabilities = capabilities;
        this.pedId = pedId;
    }

    /**
     * For calls that need only a mode. The seat, passcode, device, media, capability and ped
     * fields all stay null.
     */
    public SeatPairingRequestParcelable(RequestType requestType, String pairMode) {
        this.requestType = requestType;
        this.pairMode = pairMode;
    }

    protected SeatPairingRequestParcelable(Parcel in) {
        String requestTypeName = in.readString();
        requestType = requestTypeName != null ? RequestType.valueOf(requestTypeName) : null;
        seatNumber = in.readString();
        passcode = in.readString();
        deviceId = in.readString();
        mediaUri = in.readString();
        // createStringArrayList is the reader matching writeStringList. A null list from the
        // sender comes back as null, so getCapabilities can return null even on the receiving
        // side.
        capabilities = in.createStringArrayList();
        pedId = in.readString();
        // pairMode is read last because it is written last, after pedId. Any new field must go at
        // the same position in both this constructor and writeToParcel.
        pairMode = in.readString();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    public String getPedId() {
        return pedId;
    }

    public String getPairMode() {
        return pairMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestType != null ? requestType.name() : null);
        dest.writeString(seatNumber);
        dest.writeString(passcode);
        dest.writeString(deviceId);
        dest.writeString(mediaUri);
        dest.writeStringList(capabilities);
        dest.writeString(pedId);
        dest.writeString(pairMode);
    }

    public static final Creator<SeatPairingRequestParcelable> CREATOR = new Creator<SeatPairingRequestParcelable>() {
        @Override
        public SeatPairingRequestParcelable createFromParcel(Parcel in) {
            return new SeatPairingRequestParcelable(in);
        }

        @Override
        public SeatPairingRequestParcelable[] newArray(int size) {
            return new SeatPairingRequestParcelable[size];
        }
    };
}
