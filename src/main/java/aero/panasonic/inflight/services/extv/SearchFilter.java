package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;
import aero.panasonic.inflight.services.utils.Utils;

import java.util.Date;

/**
 * class for describing search filter
 */

public class SearchFilter extends FilterBase {

    /**
     * Every field starts as null. equals and hashCode accept unset fields.
     */
    private Date startTime;
    private Date endTime;
    private String programTitle;
    private String channelCallSign;
    private String channelTitle;
    private String channelCategory;
    private String freeTextToSearch;

    public SearchFilter() {

    }

    /**
     * Gets start time
     *
     * @return time range start time
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Sets start time.
     *
     * @param startTime time
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Gets end time
     *
     * @return time range end time
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * Sets end time.
     *
     * @param endTime end time
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Gets program title.
     *
     * @return program title as string.
     */
    public String getProgramTitle() {
        return programTitle;
    }

    /**
     * Sets program title for search.
     *
     * @param programTitle as string.
     */
    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    /**
     * Gets channel call sign.
     *
     * @return channel call sign as string.
     */
    public String getChannelCallSign() {
        return channelCallSign;
    }

    /**
     * Sets channel call sign for search.
     *
     * @param channelCallSign as string.
     */
    public void setChannelCallSign(String channelCallSign) {
        this.channelCallSign = channelCallSign;
    }

    /**
     * Gets channel title.
     *
     * @return channel title as string.
     */
    public String getChannelTitle() {
        return channelTitle;
    }

    /**
     * Sets channel title for search.
     *
     * @param channelTitle name of the channel.
     */
    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    /**
     * Gets channel category.
     *
     * @return channel category as string.
     */
    public String getChannelCategory() {
        return channelCategory;
    }

    /**
     * Sets channel category, such as Audio, Video or Audio Video.
     *
     * @param channelCategory indicates the type of the channel.
     */
    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    /**
     * Gets free text to search field.
     *
     * @return free text to search as string.
     */
    public String getFreeTextToSearch() {
        return freeTextToSearch;
    }

    /**
     * Sets free text to search.
     *
     * @param freeTextToSearch text to search for
     */
    public void setFreeTextToSearch(String freeTextToSearch) {
        this.freeTextToSearch = freeTextToSearch;
    }

    @Override
    public EPGFilterParcelable toParcelable() {
        // The constructor takes all seven values in this order: the two dates, then the five
        // strings.
        return new EPGFilterParcelable(convertDateToString(startTime), convertDateToString(endTime),
                programTitle, channelCallSign, channelTitle, channelCategory, freeTextToSearch);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchFilter)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        SearchFilter c = (SearchFilter)o;

        // The two dates are compared by value and may be null.
        // channelCategory is case-sensitive, while the other strings ignore case. An unset string
        // only matches another unset string.
        return ((this.startTime == null ? c.startTime == null : this.startTime.equals(c.startTime)) &&
                (this.endTime == null ? c.endTime == null : this.endTime.equals(c.endTime)) &&
                equalsIgnoreCaseOrNull(this.programTitle, c.programTitle) &&
                equalsIgnoreCaseOrNull(this.channelCallSign, c.channelCallSign) &&
                equalsIgnoreCaseOrNull(this.channelTitle, c.channelTitle) &&
                (this.channelCategory == null ? c.channelCategory == null : this.channelCategory.equals(c.channelCategory)) &&
                equalsIgnoreCaseOrNull(this.freeTextToSearch, c.freeTextToSearch));
    }

    @Override
    public int hashCode() {
        // An unset field contributes zero, since the default constructor leaves fields null.
        int hash = 0;
        hash = hash * 37 + (this.startTime == null ? 0 : this.startTime.hashCode());
        hash = hash * 37 + (this.endTime == null ? 0 : this.endTime.hashCode());
        hash = hash * 37 + (this.programTitle == null ? 0 : Utils.ignoreCaseHashCode(this.programTitle));
        hash = hash * 37 + (this.channelCallSign == null ? 0 : Utils.ignoreCaseHashCode(this.channelCallSign));
        hash = hash * 37 + (this.channelTitle == null ? 0 : Utils.ignoreCaseHashCode(this.channelTitle));
        hash = hash * 37 + (this.channelCategory == null ? 0 : this.channelCategory.hashCode());
        hash = hash * 37 + (this.freeTextToSearch == null ? 0 : Utils.ignoreCaseHashCode(this.freeTextToSearch));
        return hash;
    }

    private static boolean equalsIgnoreCaseOrNull(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

}
