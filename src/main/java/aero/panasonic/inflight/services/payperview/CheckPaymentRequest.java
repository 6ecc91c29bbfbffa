/*
 * Asks the pay-per-view service whether a media item still needs payment, and reports the answer
 * and any purchasable bundles to a PurchaseInfoListener. The caller sets the media token, and the
 * request is built through toPayPerViewRequestParcelable. The reply arrives in
 * onPayPerViewDataReceived, which clears the bundle list and hands the JSON to parsingJson. A
 * success reply reads payment_required from its data object, while an error 412 reply forces the
 * answer to true. Both fill the bundle list and post the listener callback, and any other error
 * code goes to the base handleError.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CheckPaymentRequest extends PayPerViewRequestBase {

    private static final String TAG = "seekTo";

    /**
     * Read inside each posted runnable when it runs, not when it is posted, so nulling it in
     * onStop silences callbacks that are already queued.
     */
    private PayPerViewV1.PurchaseInfoListener listener;

    /**
     * Posted callbacks get this same list object, not a copy, so the clear() made by a later reply
     * also empties the list a pending callback will hand over.
     */
    private List<PurchasableBundle> bundles;

    /**
     * Kept across replies. A success reply without payment_required reports the previous value,
     * including a true set by an earlier 412.
     */
    private boolean paymentRequired;

    private String mediaToken;

    public CheckPaymentRequest(PayPerViewController controller, PayPerViewV1.PurchaseInfoListener PaymentCheckListener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED, PaymentCheckListener);

        this.listener = PaymentCheckListener;

        bundles = new ArrayList<>();
    }

    @Override
    public void post(Runnable runnableAction) {
        super.post(runnableAction);
    }

    public final void setMediaToken(String mediaToken) {
        this.mediaToken = mediaToken;
    }

    @Override
    public void onStop() {
        // The listener is cleared so any runnable already posted finds it null and does nothing;
        // the other per-request fields are reset, and the bundle list is dropped.
        listener = null;
        mediaToken = "";
        bundles = null;
        paymentRequired = false;
    }

    @Override
    public PayPerViewRequestParcelable toPayPerViewRequestParcelable() {
        // The media token and the payment token fill the outer slots and the middle one is left
        // empty, the reverse of CheckPurchaseRequest, which puts its ppv token there.
        return new PayPerViewRequestParcelable(RequestType.REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED,
                    mediaToken, "", getPaymentToken());
    }

    @Override
    public void onPayPerViewDataReceived(Bundle data) {
        Log.v(TAG, "onPayPerViewDataReceived for Is payment required: " + data);

        // A Bundle without a data_response string is ignored. Otherwise old bundles are dropped
        // before parsing, so the list holds only this reply's bundles.
        if (data.containsKey("data_response")) {
            String response = data.getString("data_response");

            if (response != null) {
                bundles.clear();
                parsingJson(response);
            }
        }
    }

    /**
     * Turns each entry of purchasable_media_uris into a PurchasableBundle with its media_uri as id
     * and one Price per element of its price array. A JSONException stops the loop but keeps the
     * bundles already added: if the third of three entries is malformed, two bundles remain.
     */
    private void parsePurchasableMediaUris(JSONObject jo) {
        try {
            JSONArray data = jo.getJSONArray("purchasable_media_uris");

            if (data == null || data.length() <= 0) return;

            for (int i = 0; i < data.length(); i++) {
                JSONObject joItem = data.getJSONObject(i);
                if (joItem == null) continue;

                PurchasableBundle bundle = new PurchasableBundle();
                if (joItem.has("media_uri"))
                    bundle.setBundleId(joItem.optString("media_uri"));

                if (joItem.has("price")) {
                    JSONArray pricesData = joItem.getJSONArray("price");

                    for (int j = 0; j < pricesData.length(); j++) {
                        JSONObject jop = pricesData.getJSONObject(j);
                        PurchasableBundle.Price price = new PurchasableBundle.Price(jop);

                        bundle.addPrice(price);
                    }
                }

                // Every parsed bundle is marked as needing payment, whichever reply path called
                // this method.
                bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED);
                bundles.add(bundle);
            }
        }catch (JSONException e) {
            e.printStackTrace();
            String errorMsg = "parsing json error, which is not with a legal json object format";
            Log.e(TAG, errorMsg);
            Log.e(TAG, "json string: " + jo.toString());
        }
    }

    /**
     * Returns null on every path, so results reach the caller only through the posted callback. A
     * reply with neither error nor data, or an error without a code, posts nothing.
     */
    @Override
    public Object parsingJson(String json) {
        try {
            JSONObject jo = new JSONObject(json);

            if (!jo.has("error")) {
                if (jo.has("data")) {
                    jo = jo.getJSONObject("data");

                    if (jo != null) {

                        if (jo.has("payment_required"))
                            this.paymentRequired = jo.getBoolean("payment_required");

                        if (jo != null && jo.has("purchasable_media_uris"))
                            parsePurchasableMediaUris(jo);
                    }

                    // The flag is frozen here for the runnable, but the list reference still
                    // points at the live field list.
                    final boolean isPaymentRequired = paymentRequired;
                    final List<PurchasableBundle> bundleList = bundles;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                Log.v(TAG, "Payment required: " + isPaymentRequired);
                                listener.itemPurchaseInfo(isPaymentRequired, bundleList);
                            }
                        }
                    });
                }
            } else {
                jo = jo.getJSONObject("error");
                if (jo != null && jo.has("code")) {
                    final int code = jo.getInt("code");

                    // Check if purchase or payment required
                    if (code == 412) {
                        try {
                            if (jo.has("purchasable_media_uris"))
                                parsePurchasableMediaUris(jo);

                        }catch (Exception e) {
                            e.printStackTrace();

                            String errorMsg = "parsing json error, which is not with a legal json object format";
                            Log.e(TAG, errorMsg);
                            Log.e(TAG, "json string: " + jo.toString());
                        }

                        paymentRequired = true;


                        final List<PurchasableBundle> errorBundles = bundles;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    Log.v(TAG, "Payment required: " + true);
                                    listener.itemPurchaseInfo(true, errorBundles);
                                }
                            }
                        });

                        return null;
                    }

                    // For non-412 codes this class posts no listener callback.
                    super.handleError(code);
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
            String errorMsg = "parsing json error, which is not with a legal json object format";
            Log.e(TAG, errorMsg);
            Log.e(TAG, "json string: " + json);
        }

        return null;
    }

}
