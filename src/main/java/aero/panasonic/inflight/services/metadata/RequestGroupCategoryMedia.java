package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Get group of categories data, for a category ID, from the metadata server.
 * This class is responsible for fetching summary information of group of categories Media request.
 * This is used to exchange data between client and metadata API for mediascreen.</h1>
 */

public final class RequestGroupCategoryMedia extends RequestBase<FilterGroupCategoryMedia,
        MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener> {

    /**
     * Parameter Constructor for creating RequestGroupCategoryMedia object.
     * Constructs a new RequestGroupCategoryMedia object that can be used to track
     * RequestGroupCategoryMedia through out its life cycle.
     *
     * @param controller  MetadataController to make this call.
     * @param onCategoryMediaItemListReceivedListener
     *                    OnCategoryMediaItemListReceivedListener that will handle the response.
     */
    public RequestGroupCategoryMedia(MetadataController controller,
            MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener onCategoryMediaItemListReceivedListener) {
        // The filter starts empty. Seat class and category ids must be set through the setters to
        // be part of it.
        super(controller, RequestType.REQUEST_GROUP_CATEGORY_MEDIA,
                new FilterGroupCategoryMedia(), onCategoryMediaItemListReceivedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    /**
     * {@inheritDoc}
     *
     * @param bundle Bundle holding the response.
     */
    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        // The base call only logs, so a successful request remains marked in progress until cancel
        // or the next executeAsync.
        super.onMetadataSuccess(bundle);

        try {
            // This request expects a JSON object, not an array like the category requests.
            final JSONObject response = new JSONObject(getResponseString(bundle));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onCategoryMediaItemsResponseReceived(response);
                    }
                }
            });
        } catch (JSONException e) {
            // A parse failure here is reported as ERROR_SERVER_ERROR, the same as the other
            // metadata requests report for the same case.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * Set the Seat Class.
     *
     * @param seatClass Seat class value.
     */
    public final void setSeatClass(String seatClass) {
        // This writes straight into this request's own filter. The value is included whenever
        // toParcelable() is next built from that filter.
        mFilter.setSeatClass(seatClass);
    }

    /**
     * Set the list of category ids.
     *
     * @param categoryIds List of category ids.
     */
    public final void setCategoryIds(List<String> categoryIds) {
        mFilter.setCategoryIds(categoryIds);
    }

    /**
     * {@inheritDoc}
     * Returns the FilterGroupCategoryMedia.
     *
     * @return FilterGroupCategoryMedia associated with this RequestGroupCategoryMedia.
     */
    @Override
    public final FilterGroupCategoryMedia getFilter() {
        return super.getFilter();
    }
}
