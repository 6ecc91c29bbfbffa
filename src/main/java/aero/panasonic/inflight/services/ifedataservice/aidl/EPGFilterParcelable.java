/*
 * Holds the filter of a program guide request for transport between processes. One constructor
 * takes only an image url. A second sets a start and end time with title, channel and free-text
 * criteria. A third sets the times with an offset in minutes, a range duration, a channel list, a
 * category and a program id. Fields that a constructor leaves out stay null or 0 but are still
 * sent, so writeToParcel and the Parcel constructor always handle all thirteen fields in one fixed
 * order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter of a program guide request: a time range with channel, title or category criteria, or
 * the url of an image to fetch.
 */
public class EPGFilterParcelable implements Parcelable {

    private String startTime;
    private String endTime;
    /**
     * The offset in minutes and the range duration are ints set only by the third constructor.
     * With any other constructor they read back as 0, and a receiver cannot tell that 0 from a
     * real 0.
     */
    private int startOffsetMinutes;
    private int rangeDuration;
    private String programTitle;
    private String channelCallSign;
    private String channelTitle;
    private String channelCategory;
    private String freeTextToSearch;
    /**
     * The channel list is one string, exactly as given to the third constructor, not a parsed
     * list.
     */
    private String channelList;
    private String category;
    private String programId;
    private String imageUrl;

    /**
     * Image-only form, in which every other field stays null or 0.
     */
    public EPGFilterParcelable(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public EPGFilterParcelable(String startTime, String endTime, String programTitle, String channelCallSign, String channelTitle, String channelCategory, String freeTextToSearch) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.programTitle = programTitle;
        this.channelCallSign = channelCallSign;
        this.channelTitle = channelTitle;
        this.channelCategory = channelCategory;
        this.freeTextToSearch = freeTextToSearch;
    }

    public EPGFilterParcelable(String startTime, String endTime, int startOffsetMinutes, int rangeDuration, String channelList, String category, String programId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startOffsetMinutes = startOffsetMinutes;
        this.rangeDuration = rangeDuration;
        this.channelList = channelList;
        this.category = category;
        this.programId = programId;
    }

    /**
     * Reads in the order of writeToParcel: two times, two ints, then nine strings. The ints sit
     * between strings, so a reordered read would take string data as numbers.
     */
    protected EPGFilterParcelable(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        startOffsetMinutes = in.readInt();
        rangeDuration = in.readInt();
        programTitle = in.readString();
        channelCallSign = in.readString();
        channelTitle = in.readString();
        channelCategory = in.readString();
        freeTextToSearch = in.readString();
        channelList = in.readString();
        category = in.readString();
        programId = in.readString();
        imageUrl = in.readString();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStartOffsetMinutes() {
        return startOffsetMinutes;
    }

    public int getRangeDuration() {
        return rangeDuration;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getChannelCallSign() {
        return channelCallSign;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getChannelCategory() {
        return channelCategory;
    }

    public String getFreeTextToSearch() {
        return freeTextToSearch;
    }

    public String getChannelList() {
        return channelList;
    }

    public String getCategory() {
        return category;
    }

    public String getProgramId() {
        return programId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, write it at the same position here and read it at that position in the
     * Parcel constructor; otherwise every later field on the receiver shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(startOffsetMinutes);
        dest.writeInt(rangeDuration);
        dest.writeString(programTitle);
        dest.writeString(channelCallSign);
        dest.writeString(channelTitle);
        dest.writeString(channelCategory);
        dest.writeString(freeTextToSearch);
        dest.writeString(channelList);
        dest.writeString(category);
        dest.writeString(programId);
        dest.writeString(imageUrl);
    }

    public static final Creator<EPGFilterParcelable> CREATOR = new Creator<EPGFilterParcelable>() {
        @Override
        public EPGFilterParcelable createFromParcel(Parcel in) {
            return new EPGFilterParcelable(in);
        }

        @Override
        public EPGFilterParcelable[] newArray(int size) {
            return new EPGFilterParcelable[size];
        }
    };
}
