package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class for describing program filter
 */

public class ProgramFilter extends FilterBase {

    private Date rangeStartTime;
    private Date rangeEndTime;
    private int startOffsetMinutes;
    private int rangeDuration;
    /**
     * An empty list by default, so an unset filter sends an empty channel string.
     */
    private List<Channel> channelList = new ArrayList<>();
    /**
     * The default is an empty Category rather than null, so equals and hashCode can dereference
     * it.
     */
    private Category category = new Category();

    public ProgramFilter() {
        new ArrayList<>();
    }

    /**
     * Gets range start time
     *
     * @return time range start time
     */
    public Date getRangeStartTime() {
        return rangeStartTime;
    }

    /**
     * Sets range start time.
     *
     * @param rangeStartTime time range start time
     */
    public void setRangeStartTime(Date rangeStartTime) {
        this.rangeStartTime = rangeStartTime;
    }

    /**
     * Gets range end time
     *
     * @return time range end time
     */
    public Date getRangeEndTime() {
        return rangeEndTime;
    }

    /**
     * Sets range end time.
     *
     * @param rangeEndTime range end time
     */
    public void setRangeEndTime(Date rangeEndTime) {
        this.rangeEndTime = rangeEndTime;
    }

    /**
     * Gets a List of channels to include.
     *
     * @return List of channels
     */
    public List<Channel> getChannelList() {
        return channelList;
    }

    /**
     * Sets List of channels to include.
     *
     * @param channelList List of channels
     */
    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    /**
     * Gets category to include.
     *
     * @return Category
     */
    public Category getCategory() {
        return category;
    }

    /**
     * Sets category which will be included in the program guide response.
     *
     * @param category to include. An empty category is the default value.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public int getStartOffsetMinutes() {
        return startOffsetMinutes;
    }

    /**
     * Sets start offset in minutes.
     *
     * @param startOffsetMinutes start offset in minutes
     */
    public void setStartOffsetMinutes(int startOffsetMinutes) {
        this.startOffsetMinutes = startOffsetMinutes;
    }

    public int getRangeDuration() {
        return rangeDuration;
    }

    /**
     * Sets range duration.
     *
     * @param rangeDuration range duration
     */
    public void setRangeDuration(int rangeDuration) {
        this.rangeDuration = rangeDuration;
    }

    // Joins the media URIs of the channels with commas.
    private static String joinMediaUris(List<Channel> arr) {
        if (arr != null && arr.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Channel channel : arr) {
                builder.append(channel.getMediaUri());
                builder.append(",");
            }
            // Removes the comma added after the last URI; lastIndexOf finds that final comma even
            // if a URI contains commas itself.
            builder.replace(builder.lastIndexOf(","), builder.length(), "");
            return builder.toString();
        }
        return "";
    }


    @Override
    public EPGFilterParcelable toParcelable() {
        // A null category is sent as an empty name. The last field is always sent empty for
        // program filters.
        return new EPGFilterParcelable(convertDateToString(rangeStartTime), convertDateToString(rangeEndTime),
                startOffsetMinutes, rangeDuration, joinMediaUris(channelList), category == null ? "" : category.getName(), "");
    }

    @Override

    public boolean equals(Object o) {
        if (!(o instanceof ProgramFilter)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        ProgramFilter c = (ProgramFilter)o;

        // The two dates are compared by value and may be null.
        // The channel list and category must be non-null on this instance.
        return ((this.rangeStartTime == null ? c.rangeStartTime == null : this.rangeStartTime.equals(c.rangeStartTime)) &&
                (this.rangeEndTime == null ? c.rangeEndTime == null : this.rangeEndTime.equals(c.rangeEndTime)) &&
                this.startOffsetMinutes == c.startOffsetMinutes &&
                this.rangeDuration == c.rangeDuration &&
                this.channelList.equals(c.channelList) &&
                this.category.equals(c.category));
    }

    @Override
    public int hashCode() {
        // The channel list and the category must be non-null before hashing,
        // since each is dereferenced. Unset range dates hash as 0.
        int hash = 0;
        hash = hash * 37 + (this.rangeStartTime == null ? 0 : this.rangeStartTime.hashCode());
        hash = hash * 37 + (this.rangeEndTime == null ? 0 : this.rangeEndTime.hashCode());
        hash = hash * 37 + this.startOffsetMinutes;
        hash = hash * 37 + this.rangeDuration;
        hash = hash * 37 + this.channelList.hashCode();
        hash = hash * 37 + this.category.hashCode();
        return hash;
    }
}
