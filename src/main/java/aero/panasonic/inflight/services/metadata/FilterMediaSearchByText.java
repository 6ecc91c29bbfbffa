/*
 * Holds the settings of a text search over media metadata and turns them into a
 * MetadataFilterParcelable for the metadata service. Callers set values through the setters, then
 * call toParcelable. It builds a new parcelable on each call from these values and from the flight
 * attributes, paging option, frequent flier tier and requested fields kept by FilterBase. clear
 * resets the search settings so the same filter can be reused.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.Set;

/***********************************************************************
 * Metadata service filter based on search text.
 ***********************************************************************/
public final class FilterMediaSearchByText extends FilterBase {

    /**
     * Language, seat class and search text default to empty strings, so toParcelable sends "" for
     * any of them that was never set.
     */
    private String lang = "";
    /**
     * Boxed, but the only setter takes a primitive, so it never holds null and unboxes without
     * error in toParcelable and getMatch.
     */
    private Boolean match = false;
    private String seatClass = "";
    private MediaType mediaType;
    private String searchText = "";
    private MatchType matchType;
    /**
     * Unlike the strings above, these two start as null, and toParcelable passes them on
     * unchanged.
     */
    private String subtitleLanguage;
    private String soundtrackLanguage;

    @Override
    public MetadataFilterParcelable toParcelable() {
        final MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        parcelable.setLang(lang);

        if (matchType != null) {
            // The value sent is the constant's position in MatchType's declaration, so reordering
            // that enum changes what the service receives; a null matchType sends nothing.
            parcelable.setMatchType(matchType.ordinal());
        }

        // The flag is sent as an int: 1 asks for an exact match, 0 for a partial one.
        if (match == true) {
            parcelable.setExactMatch(1);
        } else {
            parcelable.setExactMatch(0);
        }

        // Only MOVIE, TV_EPISODE and ALBUM map to a service name; any other media type, and null,
        // are sent as "". For example, TV_EPISODE becomes "tv".
        if (mediaType != null){
            switch (mediaType) {
                case MOVIE :
                    parcelable.setMediaType("movie");
                    break;
                case TV_EPISODE :
                    parcelable.setMediaType("tv");
                    break;
                case ALBUM :
                    parcelable.setMediaType("album");
                    break;
                default :
                    parcelable.setMediaType("");
            }
        } else {
            parcelable.setMediaType("");
        }

        parcelable.setSeatClass(seatClass);
        parcelable.setSearchText(searchText);
        // Start offset and page size are sent only when a paging option is set; clear puts it back
        // to null.
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        parcelable.setSubtitleLanguage(subtitleLanguage);
        parcelable.setSoundtrackLanguage(soundtrackLanguage);

        parcelable.setFrequentFlierTier(mFrequentFlierTier);

        // A null or empty set leaves the requested fields unset; otherwise the names are joined
        // into one comma-separated string in the set's iteration order.
        if (mRequestedFields != null && !mRequestedFields.isEmpty()) {
            String fieldsString = join(mRequestedFields, ",");
            parcelable.setRequestedFields(fieldsString);
        }

        return parcelable;
    }

    /**
     * @return the language code string value
     */
    public String getLang() {
        return lang;
    }

    /**
     * @param lang the language to set
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean getMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * @return the seat Class
     */
    @Override
    public String getSeatClass() {
        return seatClass;
    }

    @Override
    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }


    public MatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /**
     * This is the only setter for the subtitle language read by getSubtitleLanguage and
     * toParcelable.
     */
    public void setSubtilteLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    public void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    /**
     * Clear all the values from the filter
     */
    public void clear() {
        // Subtitle and soundtrack languages become "" here rather than their initial null, and
        // mediaType keeps its value; the attributes, tier and requested fields held by FilterBase
        // are also left as they are.
        lang = "";
        match = false;
        seatClass = "";
        searchText = "";
        subtitleLanguage = "";
        soundtrackLanguage = "";
        mPagingOption = null;
        matchType = null;
    }
}
