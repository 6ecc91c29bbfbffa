package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;

/**
 * Plain mutable holder for search parameters. Nothing is validated or defaulted, so every field
 * stays null until its setter runs, and readers must handle null.
 */
public final class AdvancedTextSearchAttrs {

    /**
     * Language codes here and in the subtitle and soundtrack fields are stored unchecked. The
     * two-letter ISO 639-1 form is expected but not enforced.
     */
    private String lang;

    private MatchType match;

    private MediaType mediaType;

    private String seatClass;

    private String searchText;

    /**
     * Kept by reference exactly as passed, so later changes the caller makes to the same
     * PagingOption are seen here.
     */
    private PagingOption mPagingOption;

    private String subtitleLanguage;

    private String soundtrackLanguage;

    /**
     *
     * @return ISO 639-1 two-letter lang: {@code String}.
     */
    public String getLang() {
        return lang;
    }

    /**
     *
     * @param lang The {@code String} ISO 639-1 two-letter lang to set.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     *
     * @return The {@code MatchType} match.
     */
    public MatchType getMatch() {
        return match;
    }

    /**
     *
     * @param match The {@code MatchType} match to set.
     */
    public void setMatch(MatchType match) {
        this.match = match;
    }

    /**
     *
     * @return The {@code MediaType} mediaType.
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     *
     * @param mediaType The {@code MediaType} mediaType to set.
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * @return {@code String} seat class assigned to a passenger.
     */
    public String getSeatClass() {
        return seatClass;
    }

    /**
     *
     * @param seatClass {@code String} seatClass.
     */
    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    /**
     * @return {@code String} representing a search text that would perform search across all text attributes.
     */
    public String getSearchText() {
        return searchText;
    }

    /**
     *
     * @param searchText {@code String} searchText.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Gets options that determine pagination behaviour.
     *
     * @return {@code PagingOption}
     */
    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    /**
     *
     * @param pagingOption The {@code PagingOption} pagingOption to set.
     */
    public void setPagingOption(PagingOption pagingOption) {
        this.mPagingOption = pagingOption;
    }

    /**
     *
     * @return Subtitle language in ISO 639-1 two-letter lang format.
     */
    public String getSubtitleLanguage() {
        return this.subtitleLanguage;
    }

    /**
     *
     * @param subtitleLang Subtitle language in ISO 639-1 two-letter lang format.
     */
    public void setSubtilteLanguage(String subtitleLang) {
        // The setter is spelled setSubtilteLanguage while the getter is getSubtitleLanguage.
        // Callers, and anything matching bean property names, must use the spellings as they
        // stand.
        this.subtitleLanguage = subtitleLang;
    }

    /**
     *
     * @return Soundtrack language in ISO 639-1 two-letter lang format.
     */
    public String getSoundtrackLanguage() {
        return this.soundtrackLanguage;
    }

    /**
     *
     * @param soundtrackLang Soundtrack language in ISO 639-1 two-letter lang format.
     */
    public void setSoundtrackLanguage(String soundtrackLang) {
        this.soundtrackLanguage = soundtrackLang;
    }

}
