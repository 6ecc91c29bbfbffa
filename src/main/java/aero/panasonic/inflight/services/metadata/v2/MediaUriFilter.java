/*
 * Builds the parcelable filter for a request on one media URI, adding the URI, flight identifier
 * attributes and paging offset and size to the base fields.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

final class MediaUriFilter extends FilterBase {

        private String mediaUri;

        public MediaUriFilter() {
        }

        @Override
        public final MetadataFilterParcelable toParcelable() {
            MetadataFilterParcelable parcelable = super.toParcelable();

            parcelable.setMediaUri(mediaUri);
            parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
            if (mPagingOption != null) {
                parcelable.setStartOffset(mPagingOption.getStartOffset());
                parcelable.setPageSize(mPagingOption.getPageSize());
            }
            return parcelable;
        }

        public final void setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
        }

        @Override
        public final void clear() {
           // Only the URI is reset; the language, seat class, requested fields and tier kept by
           // the base class stay as they were.
           mediaUri = "";
        }
    }
