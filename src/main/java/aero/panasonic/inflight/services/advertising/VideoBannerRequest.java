package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video banner ad request. This encapsulates an Airline IFE Data Service video banner request
 * which will be executed asynchronously.
 */
final class VideoBannerRequest extends RequestBase<AdvertisingV1.OnVideoBannerReceiveListener>{

    /**
     * Stays null until setZoneId is called and is passed to the parcelable unchanged.
     */
    private String zoneId;
    private String languageCode;
    private String extraData;

    /**
     * Creates a new video request to operate on the specified advertising controller. The specified
     * listener will be invoked when the video request completes either successfully or abnormally.
     *
     * @param controller The {@link AdvertisingController} instance to deliver the request to
     * @param listener   A {@link AdvertisingV1.OnVideoBannerReceiveListener} instance to receive the results
     */
    public VideoBannerRequest(AdvertisingController controller, AdvertisingV1.OnVideoBannerReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_VIDEO, controller, listener);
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
     * Configures the extra data
     *
     * @param extraData the value to be set.
     */
    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * The -1 width and height differ from the banner and interstitial requests, which send
     * whatever was set (0 if never set).
     */
    @Override
    public final AdvertisingRequestParcelable toParcelable() {
        // video banners carry no width and height
        return new AdvertisingRequestParcelable(languageCode, zoneId, -1, -1, extraData);
    }

    /**
     * Does nothing, not even parsing, when no listener is attached. When checkError returns true,
     * nothing is delivered. Unparseable JSON is reported as ERROR_BAD_RESPONSE.
     */
    @Override
    public final void onSucceed(Bundle bundle) {
        AdvertisingV1.OnVideoBannerReceiveListener listener = getListener();
        if (listener != null) {
            try {
                // The response body is read as a JSON string under the "data_response" key.
                String strResponse = bundle.getString("data_response");
                JSONObject objResponse = new JSONObject(strResponse);

                if (checkError(objResponse)) {
                    return;
                }

                final VideoBanner videoBanner = new VideoBanner(objResponse);
                // The listener is called later through post, not inside this method.
                post(new VideoBannerDelivery(listener, videoBanner));

            } catch (JSONException e) {
                e.printStackTrace();
                onError(AdvertisingV1.Error.ERROR_BAD_RESPONSE);
            }
        }
    }

}
