package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Utils;

import java.util.Date;

/**
 * Class to represent program.
 * <p/>
 * Program represents details of one program.
 */

public class Program {

    /**
     * Only the error field is left out of equals, hashCode and toString; all other fields take
     * part in at least one of them.
     */
    private Category category;
    private Category subcategory;
    private String title;
    private int duration;
    private Date airingTime;
    private String description;
    private String language;
    private String channelCallSign;
    private String channelMediaUri;
    /**
     * Carries a service error alongside the program data.
     */
    private ProgramGuideV1.Error error;

    public String getChannelCallSign() {
        return channelCallSign;
    }

    public void setChannelCallSign(String channelCallSign) {
        this.channelCallSign = channelCallSign;
    }

    /**
     * Returns unique media uri.
     *
     * @return String value.
     */
    public String getChannelMediaUri() {
        return channelMediaUri;
    }

    /**
     * Sets media uri.
     *
     * @param channelMediaUri as String.
     */
    public void setChannelMediaUri(String channelMediaUri) {
        this.channelMediaUri = channelMediaUri;
    }

    /**
     * Returns language.
     *
     * @return language as string
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets language.
     *
     * @param language as string
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns description.
     *
     * @return description as string
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets description.
     *
     * @param description as string.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns program duration.
     *
     * @return duration.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Sets program duration.
     *
     * @param duration of the program.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns subcategory for the program.
     *
     * @return subcategory as Category class.
     */
    public Category getSubcategory() {
        return subcategory;
    }

    /**
     * Sets subcategory for the program.
     *
     * @param subcategory as Category.
     */
    public void setSubcategory(Category subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Returns airing time.
     *
     * @return airing time as Date.
     */
    public Date getAiringTime() {
        return airingTime;
    }

    /**
     * Sets airing time.
     *
     * @param airingTime as Date.
     */
    public void setAiringTime(Date airingTime) {
        this.airingTime = airingTime;
    }

    /**
     * Returns title.
     *
     * @return title as string.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets title.
     *
     * @param title as string
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns category for the program.
     *
     * @return Category class.
     */
    public Category getCategory() {
        return category;
    }

    /**
     * Sets category for the program.
     *
     * @param category as Category.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public ProgramGuideV1.Error getError() {
        return error;
    }

    public void setError(ProgramGuideV1.Error error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        // This check also makes a null argument return false, before any field is read.
        if (!(o instanceof Program)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        Program c = (Program)o;

        // Text fields match ignoring case; dates, categories and duration must match exactly.
        // Every field here must be non-null on this instance, because each one is dereferenced.
        // The other object's fields may be null, and a null simply fails to match.
        return (this.language.equalsIgnoreCase(c.language) &&
                this.description.equalsIgnoreCase(c.description) &&
                this.duration == c.duration &&
                this.airingTime.equals(c.airingTime) &&
                this.title.equalsIgnoreCase(c.title) &&
                this.category.equals(c.category) &&
                this.subcategory.equals(c.subcategory) &&
                this.channelMediaUri.equalsIgnoreCase(c.channelMediaUri) &&
                this.channelCallSign.equalsIgnoreCase(c.channelCallSign));
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order with multiplier 37; integer overflow wraps and is
        // harmless. Every field except duration must be non-null, or hashing throws.
        int hash = 0;
        hash = hash * 37 + Utils.ignoreCaseHashCode(this.language);
        hash = hash * 37 + Utils.ignoreCaseHashCode(this.description);
        hash = hash * 37 + this.duration;
        hash = hash * 37 + this.airingTime.hashCode();
        hash = hash * 37 + Utils.ignoreCaseHashCode(this.title);
        hash = hash * 37 + this.category.hashCode();
        hash = hash * 37 + this.subcategory.hashCode();
        hash = hash * 37 + Utils.ignoreCaseHashCode(this.channelCallSign);
        hash = hash * 37 + Utils.ignoreCaseHashCode(this.channelMediaUri);
        return hash;
    }

    @Override
    public String toString() {
        // Calls getName on category and subcategory, so both must be set before this is printed;
        // the other fields may print as "null".
        return "ChannelMediaUri: " + channelMediaUri +
                ", ChannelCallSign : " + channelCallSign +
                ", ProgramLang: " + language +
                ", ProgramDescription: " + description +
                ", ProgramDuration: " + duration +
                ", ProgramAiringTime : " + airingTime +
                ", ProgramTitle: " + title +
                ", ProgramCategory: " + category.getName() +
                ", ProgramSubCategory: " + subcategory.getName();
    }
}
