/*
 * Holds the language code, requested field list and flight identifier attributes for a request
 * filter, and packs the first two into a MetadataFilterParcelable for the data service.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;

abstract class FilterBase {
    private String mLanguageCode;
    private String mRequestedFields;
    public FlightIdentifierAttrs flightIdentifierAttrs = null;

    /**
     * Builds a new parcelable on each call, copying only the requested fields and the language
     * code; either is null until its setter has been called.
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable metadataFilterParcelable = new MetadataFilterParcelable();
        metadataFilterParcelable.setRequestedFields(mRequestedFields);
        metadataFilterParcelable.setLang(mLanguageCode);
        return metadataFilterParcelable;
    }

    public void setFlightIdentifierAttris(FlightIdentifierAttrs identifierAttrs) {
        flightIdentifierAttrs = identifierAttrs;
    }

    public void setLanguage(String languageCode) {
        mLanguageCode = languageCode;
    }

    public String getRequestedFields() {
        return mRequestedFields;
    }

    public void setRequestedFields(String requestedFields) {
        mRequestedFields = requestedFields;
    }
}
