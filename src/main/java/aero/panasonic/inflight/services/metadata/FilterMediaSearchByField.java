package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Class which can be used as the filter for the element IFE headend system responds on the methods
 * to search by field for movie.
 *
 * See {@code MetadataBindingObject.searchMediaCategorySubCategoryMediaByField}
 */
public final class FilterMediaSearchByField extends FilterBase {

    /**
     * Text criteria start as "" so toParcelable sends empty strings, not null, for criteria never
     * set. The soundtrack and subtitle languages have no default and go out as null.
     */
    private String actor = "";

    private String cast = "";

    private String director = "";

    private String genre = "";

    private String year = "";

    private String title = "";

    private String rating = "";

    private String lang = "";

    /**
     * Boxed, but only ever assigned from a primitive boolean. It never holds null, so unboxing in
     * getMatch and toParcelable cannot fail.
     */
    private Boolean exactMatch = false;

    private MatchType matchType;

    private MediaType mediaType;

    private String contentType = "";

    /**
     * Shadows the base mSeatClass and defaults to "". The overridden accessors and toParcelable
     * use this field only.
     */
    private String seatClass = "";

    private String soundtrackLanguage;

    private String subtitleLanguage;

    /**
     * Gets the lang.
     *
     * @return The {@code String} lang.
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the lang value for the model.
     *
     * @param lang The {@code String} ISO 639-1 two-letter language
     *             identifier.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     *
     * @return A {@code boolean}.
     */
    public boolean getMatch() {
        return exactMatch;
    }

    /**
     *
     * @param exactMatch A {@code boolean}.
     */
    public void setMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    /**
     *
     * @return A {@code MediaType enum} mediaType.
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Set content type.
     *
     * @param contentType A {@code String} contentType.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Get content type.
     *
     * @return A {@code String} contentType.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     *
     * @param mediaType A {@code MediaType enum} mediaType.
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String getSeatClass() {
        return seatClass;
    }

    @Override
    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    /**
     *
     * @return A {@code String} title.
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title A {@code String} title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return A {@code String} genre.
     */
    public String getGenre() {
        return genre;
    }

    /**
     *
     * @param genre A {@code String} genre.
     */
    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     *
     * @return A {@code String} year.
     */
    public String getYear() {
        return year;
    }

    /**
     *
     * @param year A {@code String} year.
     */
    public void setYear(String year) {
        this.year = year;
    }

    /**
     *
     * @return A {@code String} cast.
     */
    public String getCast() {
        return cast;
    }

    /**
     *
     * @param cast A {@code String} cast.
     */
    public void setCast(String cast) {
        this.cast = cast;
    }

    /**
     *
     * @return A {@code String} director.
     */
    public String getDirector() {
        return director;
    }

    /**
     *
     * @param director A {@code String} director.
     */
    public void setDirector(String director) {
        this.director = director;
    }

    /**
     *
     * @return A {@code String} actor.
     */
    public String getActor() {
        return actor;
    }

    /**
     *
     * @param actor A {@code String} actor.
     */
    public void setActor(String actor) {
        this.actor = actor;
    }

    /**
     *
     * @return A {@code String} rating.
     */
    public String getRating() {
        return rating;
    }

    /**
     *
     * @param rating A {@code String} rating.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     *
     * @return The {@code MatchType enum} match type.
     */
    public MatchType getMatchType() {
        return matchType;
    }

    /**
     * Set the Match type. The Match type fields indicates how the fields need to be matched against
     * the metadata contents of the searchable fields.
     *
     * @param matchType The {@code MatchType matchType} to set.
     */
    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    /**
     *  Get the subtitle language of the media.
     *
     * @return The {@code String} subtitle.
     */
    public String getSubtitleLanguage() {
        return this.subtitleLanguage;
    }

    /**
     * Set the subtitle language of the media.
     *
     * @param subtitleLang A {@code String} subtitle language in ISO 639-1 two-letter lang format.
     */
    public void setSubtilteLanguage(String subtitleLang) {
        this.subtitleLanguage = subtitleLang;
    }

    /**
     * Set the soundtrack language of the media.
     *
     * @param soundtrackLang A {@code String} value for soundtrack language in ISO 639-1 two-letter lang format.
     */
    public void setSoundtrackLanguage(String soundtrackLang) {
        this.soundtrackLanguage = soundtrackLang;
    }

    /**
     * Get the soundtrack language of the media.
     *
     * @return A {@code String} value - language in ISO 639-1 two-letter lang.
     */
    public String getSoundtrackLanguage() {
        return this.soundtrackLanguage;
    }

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        // Lang is sent even when empty, unlike FilterMediaMetadataList, which skips an empty lang.
        // A null passed to setLang is sent as null.
        filterParcelable.setLang(lang);
        if (matchType != null) {
            // The match type crosses the parcel as its ordinal, so reordering or inserting
            // MatchType constants changes what the receiver sees. When null, no match type is set.
            filterParcelable.setMatchType(matchType.ordinal());
        }
        // Exact match is sent as an int: 1 for true, 0 for false.
        if (exactMatch) {
            filterParcelable.setExactMatch(1);
        } else {
            filterParcelable.setExactMatch(0);
        }
        if (mediaType != null) {
            switch (mediaType) {
                case MOVIE:
                    filterParcelable.setMediaType("movie");
                    break;
                case TV_EPISODE:
                    filterParcelable.setMediaType("tv");
                    break;
                case ALBUM:
                    filterParcelable.setMediaType("album");
                    break;
                default:
                    filterParcelable.setMediaType("");
                    break;
            }
        } else {
            filterParcelable.setMediaType("");
        }

        if (contentType != null && !contentType.isEmpty()) {
            filterParcelable.setMediaType(contentType);
        }
        filterParcelable.setSeatClass(seatClass);
        filterParcelable.setActor(actor);
        filterParcelable.setCast(cast);
        filterParcelable.setDirector(director);
        filterParcelable.setGenre(genre);
        filterParcelable.setRating(rating);
        filterParcelable.setTitle(title);
        filterParcelable.setYear(year);

        // Start offset and page size are set only when a paging option exists.
        if (super.getPagingOption() != null) {
            filterParcelable.setStartOffset(super.getPagingOption().getStartOffset());
            filterParcelable.setPageSize(super.getPagingOption().getPageSize());
        }
        filterParcelable.setSubtitleLanguage(subtitleLanguage);
        filterParcelable.setSoundtrackLanguage(soundtrackLanguage);
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());

        // Requested fields are joined with "," in set iteration order and sent only when the set
        // is non-empty.
        if (super.getRequestedFields() != null && !super.getRequestedFields().isEmpty()) {
            filterParcelable.setRequestedFields(super.join(super.getRequestedFields(), ","));
        }
        return filterParcelable;
    }

    /**
     * Resets the members and sets them to their default values.
     *
     */
    public void clear() {
        // Restores the "" and false defaults for the text criteria, exact match and seat class.
        // Match type, media type, content type, the two track languages, paging, tier, flight
        // identifier and requested fields are left as they were.
        this.lang = "";
        this.exactMatch = false;
        this.cast = "";
        this.actor = "";
        this.director = "";
        this.seatClass = "";
        this.title = "";
        this.genre = "";
        this.rating = "";
        this.year = "";
    }
}
