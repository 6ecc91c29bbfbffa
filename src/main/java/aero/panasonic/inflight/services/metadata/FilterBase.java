package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Serves as base for {@link FilterMediaMetadataList}, {@link FilterMediaAggregate},
 * {@link FilterMediaMetaImage} etc.
 */
abstract class FilterBase {

    /**
     * Fields are public and subclasses read them directly through super. A subclass that declares
     * its own seat class field shadows mSeatClass and must override both seat class accessors to
     * stay consistent.
     */
    public FlightIdentifierAttrs mFlightIdentifierAttrs;

    /**
     * Null means no paging, and subclasses then leave start offset and page size unset on the
     * parcelable.
     */
    public PagingOption mPagingOption;

    public String mSeatClass;

    public String mFrequentFlierTier;

    public Set<String> mRequestedFields;

    /**
     * Constructor for {@code FilterBase}.
     */
    public FilterBase() {
        this.mFlightIdentifierAttrs = null;
        // Starts as an empty set, not null, so subclasses send no requested fields unless some are
        // added. setRequestedFields may still put null here, which is why subclasses check for
        // null too.
        this.mRequestedFields = new HashSet<>();
    }

    /**
     * Sets flight identifier attributes to the {@code FlightIdentifierAttrs}.
     *
     * @param identifierAttris A {@code FlightIdentifierAttrs}.
     */
    public void setFlightIdentifierAttris(FlightIdentifierAttrs identifierAttris) {
        this.mFlightIdentifierAttrs = identifierAttris;
    }

    /**
     * Returns the seat class as {@code String}.
     *
     * @return The seat class to set as {@code String}.
     **/
    public String getSeatClass() {
        return mSeatClass;
    }

    /**
     * Sets the Seat class.
     *
     * @param seatClass The seat class to set.
     */
    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }

    /**
     *
     * @return The {@code String} frequentFlierTier.
     */
    public String getFrequentFlierTier() {
        return mFrequentFlierTier;
    }

    /**
     * Sets the FrequentFlierTier.
     *
     * @param frequentFlierTier The {@code String} frequentFlierTier to set.
     */
    public void setFrequentFlierTier(String frequentFlierTier) {
        this.mFrequentFlierTier = frequentFlierTier;
    }

    /**
     *
     * @return The {@code PagingOptions} pagingOption.
     */
    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    /**
     *
     * @param pagingOption The {@code PagingOptions} pagingOption to set.
     */
    public void setPagingOption(PagingOption pagingOption) {
        this.mPagingOption = pagingOption;
    }

    /**
     * Sets the requested fields.
     *
     * @param requestedFields A set of requested fields as {@code Set<String>}.
     */
    public void setRequestedFields(Set<String> requestedFields) {
        this.mRequestedFields = requestedFields;
    }

    /**
     * Returns the requested fields.
     *
     * @return The requested fields set as {@code Set<String>}.
     */
    public Set<String> getRequestedFields() {
        return mRequestedFields;
    }

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public abstract MetadataFilterParcelable toParcelable();

    /**
     * Joins the {@code Set<String>} with delimiter.
     *
     * @param dataSet   The data set as {@code Set<String>}.
     * @param separator The separator as {@code String}.
     * @return The joined set as {@code String}.
     */
    public String join(Set<String> dataSet, String separator) {
        String result = "";
        // A null set yields "" rather than throwing, and an empty set also gives "". Items come
        // out in the set's iteration order, which a HashSet does not fix: {"title", "year"} with
        // "," gives "title,year" or "year,title".
        if (dataSet != null) {
            StringBuilder sb = new StringBuilder();
            Iterator<String> iterator = dataSet.iterator();
            // Writing the first item before the loop puts the separator only between items, never
            // leading or trailing.
            if (iterator.hasNext()) {
                sb.append(iterator.next());
            }
            while (iterator.hasNext()) {
                sb.append(separator).append(iterator.next());
            }
            result = sb.toString();
        }
        return result;
    }
}
