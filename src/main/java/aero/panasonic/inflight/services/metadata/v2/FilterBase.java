/*
 * Holds the filter values shared by metadata requests and copies the requested fields, language,
 * seat class and frequent flier tier into a new MetadataFilterParcelable. Subclasses call
 * toParcelable first and then add their own values. Flight identifier attributes and paging
 * options are only stored here, for subclasses to copy. clear resets the strings to empty and
 * empties the requested-field set.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

abstract class FilterBase {

    public FlightIdentifierAttrs mFlightIdentifierAttrs = null;
    public Set<String> mRequestedFields = new HashSet<>();
    private String language;
    private String mSeatClass;
    private String mFrequentFlierTier;
    public PagingOption mPagingOption;

    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();
        // A null set gives "". Field names come out in the HashSet's iteration order, which is not
        // fixed.
        parcelable.setRequestedFields(join(mRequestedFields, ","));
        parcelable.setLang(language);
        parcelable.setSeatClass(mSeatClass);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);
        return parcelable;
    }

    public void setFlightIdentifierAttris(FlightIdentifierAttrs flightIdentifierAttrs) {
        mFlightIdentifierAttrs = flightIdentifierAttrs;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }

    public void setFrequentFlierTier(String frequentFlierTier) {
        this.mFrequentFlierTier = frequentFlierTier;
    }

    public String getFrequentFlierTier() {
        return mFrequentFlierTier;
    }

    public Set<String> getRequestedFields() {
        return mRequestedFields;
    }

    public void setRequestedFields(Set<String> requestedFields) {
        // Keeps the caller's set itself, so later changes to it, and clear below, act on that same
        // set.
        this.mRequestedFields = requestedFields;
    }

    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    public void setPagingOption(PagingOption pagingOption) {
        this.mPagingOption = pagingOption;
    }

    public void clear() {
        this.language = "";
        this.mSeatClass = "";
        this.mRequestedFields.clear();
        this.mFrequentFlierTier = "";
    }

    /**
     * The separator goes before every element but the first: {"a","b"} with "," gives "a,b", one
     * element gives just that element, and an empty set gives "".
     */
    public String join(Set<String> set, String separator) {
        if (set == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = set.iterator();
        if (iter.hasNext()) {
            sb.append(iter.next());
        }
        while (iter.hasNext()) {
            sb.append(separator);
            sb.append(iter.next());
        }
        return sb.toString();
    }
}
