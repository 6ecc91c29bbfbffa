/*
 * Holds mutable search parameters for metadata queries: language, media and content type, seat
 * class, match mode, descriptive filters such as title, genre, year, cast, director, actor and
 * rating, subtitle and soundtrack languages, and paging. Each setter overwrites its field without
 * checks, so callers set only what they need and the rest stays null. The match mode has two views
 * over the single matchType field, a boolean pair and a MatchType pair, so whichever setter runs
 * last decides it.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;

/**
 * Holds the fields of the attribute parameters.
 *
 */
public final class SearchFieldAttrs {
    private String lang;
    private MediaType mediaType;
    private String contentType;
    private String seatClass;

    /** Match type */
    private MatchType matchType;

    private String title;
    private String genre;
    private String year;
    private String cast;
    private String director;
    /**
     * Starts as an empty string, unlike the other text fields, which stay null until set, so
     * getActor returns "" before any setActor call.
     */
    private String actor = "";

    /** content rating */
    private String rating;

    private String subtitleLanguage;
    private String soundtrackLanguage;

    /** paging option */
    private PagingOption pagingOption;

    public final String getLang() {
        return lang;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * True only for EXACT_MATCH; PARTIAL_MATCH, any other MatchType value, or a matchType never
     * set (null) all give false.
     */
    public final boolean getMatch() {
        return matchType == MatchType.EXACT_MATCH;
    }

    /**
     * Writes the same field as setMatchType. For example, setMatch(false) after
     * setMatchType(EXACT_MATCH) leaves PARTIAL_MATCH, and getMatch then returns false.
     */
    public final void setMatch(boolean exactMatch) {
        matchType = exactMatch ? MatchType.EXACT_MATCH : MatchType.PARTIAL_MATCH;
    }

    public final MediaType getMediaType() {
        return mediaType;
    }

    public final String getContentType() {
        return contentType;
    }

    public final void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final String getSeatClass() {
        return seatClass;
    }

    public final void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getGenre() {
        return genre;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final String getCast() {
        return cast;
    }

    public final void setCast(String cast) {
        this.cast = cast;
    }

    public final String getDirector() {
        return director;
    }

    public final void setDirector(String director) {
        this.director = director;
    }

    public final String getActor() {
        return actor;
    }

    public final void setActor(String actor) {
        this.actor = actor;
    }

    public final String getRating() {
        return rating;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final PagingOption getPagingOption() {
        return pagingOption;
    }

    public final void setPagingOption(PagingOption pagingOption) {
        this.pagingOption = pagingOption;
    }

    public final MatchType getMatchType() {
        return matchType;
    }

    public final void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public final String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /**
     * Stores into subtitleLanguage, which getSubtitleLanguage returns.
     */
    public final void setSubtilteLanguage(String subtilteLanguage) {
        this.subtitleLanguage = subtilteLanguage;
    }

    public final String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    public final void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    /**
     * Returns a debug string with search attributes.
     * @return a debug string with search attributes
     */
    @Override
    public final String toString() {
        // Only mediaType, contentType and year are printed, so two instances that differ in title,
        // language, paging or any other field produce the same string.
        return "mediaType=" + mediaType + "; " + "contentType=" + contentType + "; "
                + "year=" + year;
    }
}
