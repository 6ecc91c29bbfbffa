package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which can be used as the filter for the element IFE headend system returns on
 * MetadataBindingObject.getMediaMeta call.
 *
 */
public final class FilterMediaMetadataList extends FilterBase {

    /**
     * Defaults to "" so toParcelable can test isEmpty(). A null here also leaves the
     * parcelable's language unset.
     */
    private String lang = "";

    private List<String> mediaUris;

    private List<String> parentMediaUris;

    /**
     * Constructor for {@code FilterMediaMetadataList}.
     */
    public FilterMediaMetadataList() {

    }

    /**
     * Converts this object into its {@code MetadataFilterParcelable} equivalent.
     *
     * @return The converted {@code MetadataFilterParcelable}.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filterParcelable = new MetadataFilterParcelable();
        filterParcelable.setFlightIdentifierAttrs(super.mFlightIdentifierAttrs);
        // The URIs go out twice: joined with commas for the single-string field and as the list
        // itself. A null or empty list gives "" for the string while the list field receives it as
        // given, possibly null.
        filterParcelable.setMediaUri(joinValues(mediaUris));
        filterParcelable.setMediaUriList(mediaUris);
        filterParcelable.setParentMediaUriList(parentMediaUris);
        filterParcelable.setParentMediaUri(joinValues(parentMediaUris));

        filterParcelable.setSeatClass(super.mSeatClass);
        filterParcelable.setFrequentFlierTier(super.getFrequentFlierTier());

        // An empty lang leaves the parcelable's language unset instead of sending "".
        if (lang != null && !lang.isEmpty()) {
            filterParcelable.setLang(lang);
        }

        if (super.getPagingOption() != null) {
            filterParcelable.setStartOffset(super.getPagingOption().getStartOffset());
            filterParcelable.setPageSize(super.getPagingOption().getPageSize());
        }

        // Requested fields are joined with "," in set iteration order. A null or empty set sends
        // nothing.
        if (super.getRequestedFields() != null && !super.getRequestedFields().isEmpty()) {
            filterParcelable.setRequestedFields(super.join(super.getRequestedFields(), ","));
        }
        return filterParcelable;
    }

    /**
     * Gets the lang.
     *
     * @return The {@code String} lang.
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the language value for the model.
     *
     * @param lang The {@code String} ISO 639-1 two-letter language
     *             identifier.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Concatenates all elements from the list {@code List<String>} into one value of type {@code String}.
     *
     * @param values The {@code List<String>} to concatenate.
     * @return The concatenated data as {@code String}.
     */
    private static String joinValues(List<String> values) {
        StringBuilder valueString = new StringBuilder();
        // Null and empty both give "", and ["m1", "m2", "m3"] gives "m1,m2,m3". Unlike the
        // category joins, an empty first value still keeps its comma: ["", "b"] gives ",b".
        if (values != null && !values.isEmpty()) {
            boolean firstValue = true;
            for (String val : values) {
                if (!firstValue) {
                    valueString.append(",");
                }
                valueString.append(val);
                firstValue = false;
            }
        }
        return valueString.toString();
    }

    /**
     * Set a distinct list of media URIs that needs to be search for this command.
     *
     * @param mediaUris A {@code List<String>}.
     */
    public void setMediaUris(List<String> mediaUris) {
        this.mediaUris = mediaUris;
    }

    /**
     * Sets the list of parent media URIs.
     *
     * @param parentMediaUris A list of parent media URIs.
     */
    public void setParentMediaUris(List<String> parentMediaUris) {
        this.parentMediaUris = parentMediaUris;
    }

    /**
     * Sets the mediaUris value to empty.
     *
     */
    public void clear() {
        // Replaces the list with a new empty one rather than null. parentMediaUris, lang and the
        // base fields are kept.
        this.mediaUris = new ArrayList<String>();
    }

    /**
     * Gets the list of the media URI's.
     *
     * @return A {@code List<String>}.
     */
    public List<String> getMediaUris() {
        return mediaUris;
    }
}
