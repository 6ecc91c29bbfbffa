/*
 * Builds the GET path for the media metadata list service from the request's filter.
 * getRequestPath adds each non-empty filter value as a query parameter: the first one after "?",
 * the rest after "&". If the filter is missing or every value is empty, the path has no query at
 * all. parent_mid_list is added only when includeParent was true at construction.
 */
package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import java.util.List;

/**
 * Fetches the metadata of a list of media items (GET). The media uris (and, when asked for, their
 * parents), language, requested fields, seat class and frequent flyer tier of the request's filter
 * go into the query.
 */
public class GetMediaMetadataListRequest extends MetadataBaseRequest {

    private static final String TAG = GetMediaMetadataListRequest.class.getSimpleName();

    /** Path of the media metadata list service on the IFE server. */
    private static final String MEDIA_METADATA_LIST_PATH = "/inflight/services/metadata/v1/media_metadata_list";

    private final MetadataRequestParcelable requestParcelable;
    private final boolean includeParent;

    public GetMediaMetadataListRequest(MetadataRequestParcelable requestParcelable, boolean includeParent) {
        this.requestParcelable = requestParcelable;
        this.includeParent = includeParent;
    }

    public MetadataRequestParcelable getMetadataRequestParcelable() {
        return requestParcelable;
    }

    public boolean isIncludeParent() {
        return includeParent;
    }

    /**
     * Null or empty values are left out. Values are appended exactly as given. For example, an
     * empty builder plus lang "en" gives "?lang=en", and then seat_class "Y" adds "&seat_class=Y".
     */
    private static void appendParam(StringBuilder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.append(builder.length() == 0 ? "?" : "&").append(name).append('=').append(value);
        }
    }

    @Override
    public String getRequestPath() {
        StringBuilder builder = new StringBuilder();
        // A null parcelable or a null filter yields just the bare service path.
        MetadataFilterParcelable filter = requestParcelable != null ? requestParcelable.getMetadataFilterParcelable() : null;
        if (filter != null) {
            List<String> mediaUris = filter.getMediaUriList();
            appendParam(builder, "mid_list", joinWithComma(mediaUris));
            if (includeParent) {
                // This runs only for includeParent; otherwise the parent uris in the filter are
                // ignored even when present.
                appendParam(builder, "parent_mid_list", joinWithComma(filter.getParentMediaUriList()));
            }
            appendParam(builder, "lang", filter.getLang());
            appendParam(builder, "requested_fields", filter.getRequestedFields());
            appendParam(builder, "seat_class", filter.getSeatClass());
            appendParam(builder, "frequent_flyer_tier", filter.getFrequentFlierTier());
        }
        String path = MEDIA_METADATA_LIST_PATH + builder;
        Log.v(TAG, "The Request URL is: " + path);
        return path;
    }

    @Override
    public int getMethod() {
        // Because this is a GET, everything the server receives is the query string built in
        // getRequestPath.
        return com.android.volley.Request.Method.GET;
    }
}
