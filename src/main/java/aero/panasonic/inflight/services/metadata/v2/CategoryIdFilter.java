/*
 * Builds the parcelable filter for a category request: the base fields come first, then seat
 * class, category id, frequent flier tier and paging offset and size are written over them.
 * Setters store values until toParcelable reads them, and clear resets them to empty strings.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

final class CategoryIdFilter extends FilterBase {
        private String categoryId;
        private List<String> langs = new ArrayList<>();
        private String mSeatClass;

        public CategoryIdFilter() {
        }

        @Override
        public final MetadataFilterParcelable toParcelable() {
            MetadataFilterParcelable parcelable = super.toParcelable();
            // setSeatClass is overridden here, so the base class's own seat class is never written
            // through it; this line puts this class's value in its place.
            parcelable.setSeatClass(mSeatClass);

            if (categoryId != null && !categoryId.isEmpty()) {
                parcelable.setCategoryId(categoryId);
            } else if (langs != null && langs.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String l : langs) {
                    sb.append(sb.length() > 0 ? "," : "");
                    sb.append(l);
                }
                parcelable.setCategoryId(sb.toString());
            }
            parcelable.setFrequentFlierTier(super.getFrequentFlierTier());

            if (mPagingOption != null) {
                parcelable.setStartOffset(mPagingOption.getStartOffset());
                parcelable.setPageSize(mPagingOption.getPageSize());
            }
            return parcelable;
        }

        @Override
        public final void setSeatClass(String seatClass) {
            mSeatClass = seatClass;
        }

        public final void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        public final void clear() {
            super.clear();
            mSeatClass = "";
            categoryId = "";
        }
    }
