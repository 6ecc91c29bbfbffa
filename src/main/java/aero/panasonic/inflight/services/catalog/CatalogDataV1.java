/*
 * Public entry point for catalog data. initService runs a compatibility check against the shopping
 * or hospitality service and, if the check passes, hands a new instance to the callback. Each
 * instance owns one CatalogDataController, and every request method delegates to it, returning the
 * built request. Results reach the listener interfaces as JSON arrays or a bitmap, and failures
 * arrive through onError with an Error constant.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.json.JSONArray;

public class CatalogDataV1 {

    private static final String TAG = "CatalogDataV1";
    /**
     * Passed to the compatibility check as this SDK's version.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    private CatalogDataController controller;
    private Context context = null;

    /**
     * Private, so instances come only from initService.
     */
    private CatalogDataV1(Context context, CatalogType catalogType) {
        Log.v(TAG, "CatalogDataV1()");
        this.context = context;
        controller = new CatalogDataController(this.context, catalogType);
    }

    public static void initService(Context context, CatalogType catalogType,
                                   IInFlightCallback callback, InFlight inFlightManager) {

        // Hospitality is the default and only SHOPPING switches it, so a null catalogType also
        // selects hospitality.
        String serviceName = InFlightServices.HOSPITALITY_V1_SERVICE.getServiceName();
        if (CatalogType.SHOPPING.equals(catalogType)) {
            serviceName = InFlightServices.SHOPPING_V1_SERVICE.getServiceName();
        }

        // Uses the given manager, or a new InFlight when none is passed.
        InFlight inflight = inFlightManager != null ? inFlightManager : new InFlight();
        // When the check fails, no instance is created and this method does not call
        // onInitServiceComplete.
        if (inflight.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            CatalogDataV1 service = new CatalogDataV1(context.getApplicationContext(), catalogType);
            if (callback != null) {
                callback.onInitServiceComplete(service, serviceName);
            }
        }
    }

    /**
     * Shared base for the listeners; every request type reports failures through onError.
     */
    public static interface Listener {
        void onError(Error error);
    }

    public static interface CatalogResponseListener extends Listener {
        void onCatalogReceived(JSONArray jsonArray);
    }

    public static interface CategoryResponseListener extends Listener {
        void onCategoryReceived(JSONArray jsonArray);
    }

    public static interface CategoryItemResponseListener extends Listener {
        void onCategoryItemReceived(JSONArray jsonArray);
    }

    public static interface ImageResponseListener extends Listener {
        void onCatalogDataImageReceived(String url, Bitmap bitmap);
    }

    public static interface CatalogSearchResponseListener extends Listener {
        void onCatalogSearchResponseReceived(JSONArray jsonArray);
    }

    /**
     * Each constant has a numeric value from 1000 to 1005, which differs from its ordinal of 0 to
     * 5.
     */
    public static enum Error {

        ERROR_UNKNOWN(1000),
        ERROR_BAD_REQUEST(1001),
        ERROR_SERVICE_NOT_FOUND(1002),
        ERROR_INTERNAL_ERROR(1003),
        ERROR_BAD_RESPONSE(1004),
        ERROR_CONNECTION_ERROR(1005);


        private int value;

        private Error(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns the ordinal, not the value: ERROR_BAD_REQUEST gives 1 here and 1001 from
         * getValue.
         */
        public final int getErrorId() {
            return ordinal();
        }

        /**
         * Looks up by ordinal: 2 gives ERROR_SERVICE_NOT_FOUND, while 6 or more gives
         * ERROR_UNKNOWN because there are six constants. So a value code such as 1001 also maps to
         * ERROR_UNKNOWN.
         */
        public static Error getCatalogDataErrorById(int errorId) {
            if (errorId < values().length) {
                return values()[errorId];
            }
            return ERROR_UNKNOWN;
        }

        /**
         * Fixed English message for each constant.
         */
        public static String getErrorMessage(Error shoppingErrorId) {
            switch (shoppingErrorId) {
                case ERROR_UNKNOWN:
                    return "general error";
                case ERROR_BAD_REQUEST:
                    return "Bad request error. Request has missing / invalid parameter";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found error.";
                case ERROR_INTERNAL_ERROR:
                    return "Internal Error";
                case ERROR_BAD_RESPONSE:
                    return "Bad response";
                case ERROR_CONNECTION_ERROR:
                    return "Connection Error. Request has failed due to connection error.";
                default:
                    return "Error code not found.";
            }
        }
    }
    
    public static enum CatalogType {
        SHOPPING,
        HOSPITALITY
    }

    /**
     * Seat class strings for the seatClass argument of requestCatalogs.
     */
    public static final class SeatClass {

        public static final String FIRST = "first";
        public static final String BUSINESS = "business";
        public static final String ECONOMY = "economy";
        public static final String PREMIUM_ECONOMY = "premium_economy";
        public static final String PED = "ped";
        public static final String ALL = "all";
    }

    public static final class CategoryItemType {
        public static final String SIMPLE = "simple";
        public static final String GROUP = "group";
        public static final String BUNDLE = "bundle";
    }
    
    /**
     * Delegates to the controller. The returned request has not been sent by this call.
     */
    public RequestCatalog requestCatalogs(String seatClass, String lang, CatalogResponseListener listener) {
        return controller.requestCatalogs(seatClass, lang, listener);
    }

    public RequestCategory requestCatalogCategories(String catalogId, String lang, CategoryResponseListener listener) {
        return controller.requestCatalogCategories(catalogId, lang, listener);
    }

    public RequestCategoryItem requestCategoryItems(String categoryId, String lang, CategoryItemResponseListener listener) {
        return controller.requestCategoryItems(categoryId, lang, listener);
    }

    public RequestCategoryItem requestCategoryItems(List<String> categoryItemIds, String lang, CategoryItemResponseListener listener) {
        return controller.requestCategoryItems(categoryItemIds, lang, listener);
    }

    public RequestImage requestImage(String url, ImageResponseListener listener) {
        return controller.requestImage(url, listener);
    }

    public RequestCatalogSearch searchCatalog(SearchFieldAttrs searchCriteria,
                                       CatalogSearchResponseListener listener) {
        return controller.searchCatalog(searchCriteria, listener);
    }

    public CatalogType getCatalogType() {
        return controller.getCatalogType();
    }

    /**
     * Releases the controller when this object is collected, which stops its thread and unbinds
     * the service.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        CatalogDataController controller = this.controller;
        if (controller != null) {
            controller.release();
        }
    }
}
