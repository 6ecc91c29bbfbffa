/*
 * Holds one analytics event for transport between processes. Each of the three public constructors
 * fills only the fields its kind of event uses: type, time and two parameters; type, time, one
 * parameter and state; or the screen navigation fields. The fields a constructor skips keep null
 * or 0 but are still written, so every instance has the same Parcel layout. writeToParcel and the
 * Parcel constructor handle all eleven fields in one fixed order, and CREATOR relies on that order
 * to rebuild the event.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One analytics event: its type, time (seconds), the screens or parameters it names and the time spent on the screen.
 */
public class AnalyticsFilterParcelable implements Parcelable {

    private String type;
    /**
     * Event time, kept as an int, which travels in the Parcel just after the type.
     */
    private int timestamp;
    private String para1;
    private String para2;
    private String requestedScreen;
    private String destinationScreen;
    private String screenContent;
    private String screenCategory;
    private String screenLanguageCode;
    private int state;
    /**
     * No constructor takes this value, so it is set afterwards through setRequestScreenDuration.
     * It is the last int in the Parcel.
     */
    private int requestScreenDuration;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel holds no field
     * names, so moving one read or write shifts every later value onto the wrong field.
     */
    protected AnalyticsFilterParcelable(Parcel in) {
        type = in.readString();
        timestamp = in.readInt();
        para1 = in.readString();
        para2 = in.readString();
        requestedScreen = in.readString();
        destinationScreen = in.readString();
        screenContent = in.readString();
        screenCategory = in.readString();
        screenLanguageCode = in.readString();
        state = in.readInt();
        requestScreenDuration = in.readInt();
    }

    public String getType() {
        return type;
    }

    public String getPara1() {
        return para1;
    }

    public String getPara2() {
        return para2;
    }

    public String getRequestedScreen() {
        return requestedScreen;
    }

    public String getDestinationScreen() {
        return destinationScreen;
    }

    public String getScreenContent() {
        return screenContent;
    }

    public String getScreenCategory() {
        return screenCategory;
    }

    public String getScreenLanguageCode() {
        return screenLanguageCode;
    }

    public int getState() {
        return state;
    }

    public void setRequestScreenDuration(int requestScreenDuration) {
        this.requestScreenDuration = requestScreenDuration;
    }

    public AnalyticsFilterParcelable(String type, int timestamp, String para1, String para2) {
        this.type = type;
        this.timestamp = timestamp;
        this.para1 = para1;
        this.para2 = para2;
    }
    
    /**
     * Takes the same first three arguments as the two-parameter form and differs only in the int
     * state where para2 would be, so para2 stays null.
     */
    public AnalyticsFilterParcelable(String type, int timestamp, String para1, int state) {
        this.type = type;
        this.timestamp = timestamp;
        this.para1 = para1;
        this.state = state;
    }
    
    public AnalyticsFilterParcelable(String type, int timestamp, String requestedScreen, String destinationScreen,
            String screenContent, String screenCategory, String screenLanguageCode) {
        this.type = type;
        this.timestamp = timestamp;
        this.requestedScreen = requestedScreen;
        this.destinationScreen = destinationScreen;
        this.screenContent = screenContent;
        this.screenCategory = screenCategory;
        this.screenLanguageCode = screenLanguageCode;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints are interleaved as type, time, seven strings, then state and duration. A
     * new field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(timestamp);
        dest.writeString(para1);
        dest.writeString(para2);
        dest.writeString(requestedScreen);
        dest.writeString(destinationScreen);
        dest.writeString(screenContent);
        dest.writeString(screenCategory);
        dest.writeString(screenLanguageCode);
        dest.writeInt(state);
        dest.writeInt(requestScreenDuration);
    }

    public static final Creator<AnalyticsFilterParcelable> CREATOR = new Creator<AnalyticsFilterParcelable>() {
        @Override
        public AnalyticsFilterParcelable createFromParcel(Parcel in) {
            return new AnalyticsFilterParcelable(in);
        }

        @Override
        public AnalyticsFilterParcelable[] newArray(int size) {
            return new AnalyticsFilterParcelable[size];
        }
    };
}
