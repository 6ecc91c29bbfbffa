package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

import java.util.Set;

/**
 * Ground variant of Metadata. Most overrides here delegate to Metadata unchanged.
 */
public class GroundMetadata extends Metadata {

    /**
     * The SDK Version for the Ground Metadata Service.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    /**
     * Private, so instances are only created through initService.
     */
    private GroundMetadata(Context context) {
        super(context, !ServiceUtil.isOnSeatback(context));
        // The controller gets the same not-on-seatback flag that was passed to the superclass
        // constructor.
        mController.requireFlightAttrs = !ServiceUtil.isOnSeatback(context);
    }

    /**
     * Use that method to initialize the MetadataService
     *
     * @param context The application context.
     * @param initListener The listener to notify when the service has been initialized.
     * @param inFlight The InFlight instance to use, or null to create a new one.
     */
    public static void initService(Context context, IInFlightCallback initListener, InFlight inFlight) {
        // Compatibility is checked under the ground metadata service name against SDK_VERSION.
        String serviceName = InFlightServices.GND_METADATA_V1_SERVICE.getServiceName();
        // A new InFlight is created only when the caller passes null.
        InFlight inFlightNonNull = inFlight == null ? new InFlight() : inFlight;
        // On an incompatible service, no instance is created and onInitServiceComplete is not
        // called from here.
        if (!inFlightNonNull.checkCompatibility(context, serviceName, SDK_VERSION, initListener)) {
            return;
        }
        GroundMetadata groundMetadata = new GroundMetadata(context);
        // With a null listener, the instance is created but handed to no one.
        if (initListener != null) {
            initListener.onInitServiceComplete(groundMetadata, serviceName);
        }
    }

    /**
     * Delegates to Metadata with the same arguments.
     */
    @Override
    public RequestCategory getCategoriesWithRootCategory(final String language, final String id, OnCategoryListReceivedListener listener) {
        return super.getCategoriesWithRootCategory(language, id, listener);
    }

    @Override
    public RequestCategoryMedia getCategoryMediaByCategoryId(String language, String categoryId,
            Set<String> requestedFields, OnMediaItemListReceivedListener listener) {
        return super.getCategoryMediaByCategoryId(language, categoryId, requestedFields, listener);
    }

    @Override
    public void setLanguage(final String language) {
        super.setLanguage(language);
    }

    @Override
    public void setSeatClass(String seatClass) {
        super.setSeatClass(seatClass);
    }

    /**
     * Not Supported
     * @param frequentFlierTier not supported.
     */
    @Override
    public void setFrequentFlierTier(String frequentFlierTier) {
    }

    @Override
    public RequestMediaAggregate getChildMediaByAggregateMediaUri(String mediaUri, Set<String> requestedFields,
            OnMediaItemListReceivedListener listener) {
        return super.getChildMediaByAggregateMediaUri(mediaUri, requestedFields, listener);
    }

    @Override
    public RequestMediaMetadata getMediaMetadataByMediaUri(String mediaUri,
            Set<String> requestedFields, OnMediaItemReceivedListener listener) {
        return super.getMediaMetadataByMediaUri(mediaUri, requestedFields, listener);
    }

    /**
     * Set the flight identifier attributes.
     * @param flightIdentifierAttrs the flight identifier attributes of your aircraft.
     * @return true if flight identifier attributes are valid, false otherwise.
     */
    public boolean setFlightIdentifierAttributes(FlightIdentifierAttrs flightIdentifierAttrs) {
        // Returns the controller's validity result for the attributes.
        return mController.setFlightIdentifierAttrs(flightIdentifierAttrs);
    }

    @Override
    public RequestMediaSearchByText searchMediaByText(String language, String categoryId, MediaType mediaType,
            String searchKeywords, boolean matchStart, Set<String> requestedFields, OnMediaItemListReceivedListener listener) {
        return super.searchMediaByText(language, categoryId, mediaType, searchKeywords, matchStart, requestedFields, listener);
    }

    /**
     * This API will give the list of media based on search parameters.
     * @param fields SearchFieldAttrs
     * @param requestedFields set of fields requested.
     * @param listener callback to receive the MediaItems
     * @return the request instance.
     */
    @Override
    public RequestMediaSearchByField searchMediaByField(SearchFieldAttrs fields, Set<String> requestedFields, OnMediaItemListReceivedListener listener) {
        // Delegates to Metadata with the same arguments.
        return super.searchMediaByField(fields, requestedFields, listener);
    }
}
