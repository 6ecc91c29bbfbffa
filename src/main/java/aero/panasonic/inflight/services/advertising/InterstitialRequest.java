package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An interstitial ad request. This encapsulates an Airline IFE Data Service interstitial request
 * which will be executed asynchronously.
 */
final class InterstitialRequest extends RequestBase<AdvertisingV1.OnInterstitialReceiveListener>{

    private String zoneId;
    private String languageCode;
    /**
     * Width and height are 0 unless their setters are called, and are sent unchanged.
     */
    private int width;
    private int height;
    private String extraData;

    /**
     * Creates a new interstitial request to operate on the specified advertising controller. The specified
     * listener will be invoked when the interstitial request completes either successfully or abnormally.
     *
     * @param controller The {@link AdvertisingController} instance to deliver the request to
     * @param listener   A {@link AdvertisingV1.OnInterstitialReceiveListener} instance to receive the results
     */
    public InterstitialRequest(AdvertisingController controller, AdvertisingV1.OnInterstitialReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_INTERSTITIAL, controller, listener);
    }

    /**
     * Configures the zone id
     *
     * @param zoneId the value to be set.
     */
    public final void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The language of the ad, sent with the request.
     */
    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Configures the Ad width
     * @param width the value to be set.
     */
    public final void setWidth(int width) {
        this.width = width;
    }

    /**
     * Configures the Ad height
     * @param height the value to be set.
     */
    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Configures the extra data
     *
     * @param extraData the value to be set.
     */
    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    @Override
    public final AdvertisingRequestParcelable toParcelable() {
        return new AdvertisingRequestParcelable(languageCode, zoneId, width, height, extraData);
    }

    /**
     * Skipped entirely when no listener is attached. Stops without delivery when checkError
     * returns true. Unparseable JSON becomes ERROR_BAD_RESPONSE.
     */
    @Override
    public final void onSucceed(Bundle bundle) {
        AdvertisingV1.OnInterstitialReceiveListener listener = getListener();
        if (listener != null) {
            try {
                // The response body is expected as a JSON string under the "data_response" key.
                String strResponse = bundle.getString("data_response");
                JSONObject objResponse = new JSONObject(strResponse);

                if (checkError(objResponse)) {
                    return;
                }

                final Interstitial interstitial = new Interstitial(objResponse);
                // The listener is invoked later on the request's handler through post, not within
                // this call.
                post(new InterstitialDelivery(listener, interstitial));
            } catch (JSONException e) {
                e.printStackTrace();
                onError(AdvertisingV1.Error.ERROR_BAD_RESPONSE);
            }
        }
    }
}
