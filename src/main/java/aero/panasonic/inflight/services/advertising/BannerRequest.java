package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A banner ad request. This encapsulates an Airline IFE Data Service banner request
 * which will be executed asynchronously.
 */
class BannerRequest extends RequestBase<AdvertisingV1.OnBannerReceiveListener> {

    /**
     * This tag only labels the verbose dump of the bundle in onSucceed.
     */
    private static final String TAG = "setZoneWidth";

    private String zoneId;
    private String languageCode;
    /**
     * Width and height are 0 unless set, and are passed to the parcelable unchanged.
     */
    private int width;
    private int height;
    private String extraData;

    /**
     * Creates a new banner request to operate on the specified advertising controller. The specified
     * listener will be invoked when the banner request completes either successfully or abnormally.
     *
     * @param controller The {@link AdvertisingController} instance to deliver the request to
     * @param listener   A {@link AdvertisingV1.OnBannerReceiveListener} instance to receive the results
     */
    public BannerRequest(AdvertisingController controller, AdvertisingV1.OnBannerReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_BANNER, controller, listener);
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

    /**
     * Not final, unlike the video and interstitial requests, so a subclass may change what is
     * sent.
     */
    @Override
    public AdvertisingRequestParcelable toParcelable() {
        return new AdvertisingRequestParcelable(languageCode, zoneId, width, height, extraData);
    }

    @Override
    public void onSucceed(Bundle bundle) {

        // Logs every bundle entry before, and regardless of, the listener check. getString returns
        // null for entries that are not strings.
        for (String key : bundle.keySet()) {
            Log.v(TAG, bundle.getString(key));
        }

        // Parsing and delivery happen only when a listener is attached. When checkError returns
        // true, nothing is delivered.
        AdvertisingV1.OnBannerReceiveListener listener = getListener();
        if (listener != null) {
            try {
                String strResponse = bundle.getString("data_response");
                JSONObject objResponse = new JSONObject(strResponse);

                if (checkError(objResponse)) {
                    return;
                }

                final Banner banner = new Banner(objResponse);
                post(new BannerDelivery(listener, banner));

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException is reported to the listener as ERROR_BAD_REQUEST.
                onError(AdvertisingV1.Error.ERROR_BAD_REQUEST);
            }
        }
    }
}
