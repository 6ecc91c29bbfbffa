/*
 * Holds detailed metadata search criteria (people, title, genre, rating, year, media type,
 * languages, paging) and flattens them into a MetadataFilterParcelable. Unlike the sibling
 * filters, toParcelable builds the parcelable from scratch instead of starting from the base
 * class's, then copies each field over. Along the way it turns the media type enum and the
 * exact-match flag into the string and integer forms the parcelable takes. clear restores every
 * field, including base state and paging, to its empty value.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.MediaType;

final class DetailedMetadataFilter extends FilterBase {
    private String lang = "";
    /**
     * Boxed, but the only setter takes a primitive, so it is never null when unboxed in
     * toParcelable.
     */
    private Boolean exactMatch = false;
    private String cast = "";
    private String actor = "";
    private String director = "";
    private MediaType mediaType;
    private String mediaTypeText = "";
    private String seatClass = "";
    private String title = "";
    private String genre = "";
    private String rating = "";
    private String year = "";
    private MatchType matchType;

    private String subtitleLanguage;
    private String soundtrackLanguage;

    public DetailedMetadataFilter() {}

    @Override
    public final MetadataFilterParcelable toParcelable() {
        // Starts from a fresh parcelable, so anything FilterBase.toParcelable would add is not
        // carried into this result.
        MetadataFilterParcelable filter = new MetadataFilterParcelable();
        filter.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        filter.setLang(lang);

        if (null != matchType) {
            // Sent as the enum's position, so reordering the MatchType constants changes the value
            // the receiver sees; left unset when no match type was given.
            filter.setMatchType(matchType.ordinal());
        }
        // Encoded as an integer flag: true gives 1, false gives 0.
        if (exactMatch) {
            filter.setExactMatch(1);
        } else {
            filter.setExactMatch(0);
        }

        // Maps MOVIE to "movie", ALBUM to "album" and TV_EPISODE to "tv"; any other type, or no
        // type at all, sends an empty string.
        if (null != mediaType) {
            switch (mediaType) {
                case MOVIE:
                    filter.setMediaType("movie");
                    break;
                case ALBUM:
                    filter.setMediaType("album");
                    break;
                case TV_EPISODE:
                    filter.setMediaType("tv");
                    break;
                default:
                    filter.setMediaType("");
            }
        } else {
            filter.setMediaType("");
        }

        // a non-empty text value replaces whatever the enum-based media type set above
        if (mediaTypeText != null && !mediaTypeText.isEmpty()) {
            filter.setMediaType(mediaTypeText);
        }
        filter.setSeatClass(seatClass);
        filter.setActor(actor);
        filter.setCast(cast);
        filter.setDirector(director);
        filter.setGenre(genre);
        filter.setRating(rating);
        filter.setTitle(title);
        filter.setYear(year);
        // Offset and page size are sent only when a paging option is set, and clear() drops that
        // option.
        if (mPagingOption != null) {
            filter.setStartOffset(mPagingOption.getStartOffset());
            filter.setPageSize(mPagingOption.getPageSize());
        }

        filter.setSubtitleLanguage(subtitleLanguage);
        filter.setSoundtrackLanguage(soundtrackLanguage);

        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        // Requested field names are combined into one comma-separated value and sent only when at
        // least one is present.
        if (null != mRequestedFields && !mRequestedFields.isEmpty()) {
            filter.setRequestedFields(join(mRequestedFields, ","));
        }

        return filter;
    }

    public final void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    public final void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Null or empty text leaves the enum-based media type in place in toParcelable.
     */
    public final void setMediaTypeText(String mediaTypeText) {
        this.mediaTypeText = mediaTypeText;
    }

    @Override
    public final void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setActor(String actor) {
        this.actor = actor;
    }

    public final void setGenre(String genre) {
        this.genre = genre;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void setCast(String cast) {
        this.cast = cast;
    }

    public final void setDirector(String director) {
        this.director = director;
    }

    public final void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public final void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }


    @Override
    public final void clear() {
        super.clear();
        lang = "";
        exactMatch = false;
        cast = "";
        actor = "";
        director = "";
        mediaType = null;
        mediaTypeText = "";
        seatClass = "";
        title = "";
        genre = "";
        rating = "";
        year = "";
        mPagingOption = null;
        matchType = null;
        // These start as null but become empty strings after clear, so on reuse the parcelable
        // receives "" instead of null.
        subtitleLanguage = "";
        soundtrackLanguage = "";
    }
}
