/*
 * Holds free-text search criteria and converts them into a MetadataFilterParcelable built on top
 * of the base filter's parcelable. Setters record the language, search text, match rules, media
 * type, seat class and track languages. toParcelable copies these across, encoding the enum and
 * flag values. clear returns everything, including paging and base state, to empty defaults.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.MediaType;

final class SearchFilter extends FilterBase {
    private String lang = "";
    /**
     * Boxed, but set only through a primitive setter, so unboxing in toParcelable never meets
     * null.
     */
    private Boolean exactMatch = false;
    private MediaType mediaType;
    private String seatClass = "";
    private String searchText = "";
    private MatchType matchType;
    private String subtitleLanguage;
    private String soundtrackLanguage;

    public SearchFilter() {}

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = super.toParcelable();
        filter.setLang(lang);
        filter.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        if (null != this.matchType) {
            // The ordinal is sent, so its value depends on the declaration order of MatchType.
            filter.setMatchType(matchType.ordinal());
        }

        if (exactMatch) {
            filter.setExactMatch(1);
        } else {
            filter.setExactMatch(0);
        }
        // MOVIE, ALBUM and TV_EPISODE become "movie", "album" and "tv"; any other type, or none,
        // sends an empty string. Unlike DetailedMetadataFilter, this class has no text override.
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
        filter.setSeatClass(seatClass);
        filter.setSearchText(searchText);
        if (mPagingOption != null) {
            filter.setStartOffset(mPagingOption.getStartOffset());
            filter.setPageSize(mPagingOption.getPageSize());
        }

        filter.setSubtitleLanguage(subtitleLanguage);
        filter.setSoundtrackLanguage(soundtrackLanguage);

        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        // Field names are joined with a comma separator and omitted when none were requested.
        if (null != mRequestedFields && !mRequestedFields.isEmpty()) {
            filter.setRequestedFields(join(mRequestedFields, ","));
        }

        return filter;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    public final void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public final void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final void setMatchType(MatchType matchType) {
        this.matchType = matchType;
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
        mediaType = null;
        seatClass = "";
        searchText = "";
        // Paging is dropped too, so a reused filter sends no offset or page size until a new
        // paging option is set.
        mPagingOption = null;
        matchType = null;
        // The track languages start as null but are reset to empty strings.
        subtitleLanguage = "";
        soundtrackLanguage = "";
    }
}
