/*
 * Asks the pay-per-view service whether a media item must be purchased, and reports the answer and
 * the purchasable bundles to a PurchaseInfoListener. The caller's media token goes out together
 * with the controller's ppv token. The reply comes back through onPayPerViewDataReceived, which
 * empties the bundle list and passes the JSON to parsingJson. A success reply supplies
 * purchase_required, optional bundles and optionally a new ppv token, which is stored on the
 * controller. An error 412 reply is reported as purchase required with the bundles from the error
 * object, and other error codes go to the base handleError.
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

class CheckPurchaseRequest extends PayPerViewRequestBase {

    private static final String TAG = "hasPrevious";

    /**
     * Looked up inside each posted runnable at run time, so nulling it in onStop suppresses
     * callbacks still waiting in the queue.
     */
    private PayPerViewV1.PurchaseInfoListener listener;

    /**
     * Shared by reference with posted callbacks and cleared at the start of every reply.
     */
    private List<PurchasableBundle> bundles;

    /**
     * Not reset in onStop and only overwritten when a success reply contains purchase_required. If
     * the key is missing, the last reported value is repeated.
     */
    private boolean purchaseRequired;

    private String mediaToken;

    public CheckPurchaseRequest(PayPerViewController controller, PayPerViewV1.PurchaseInfoListener isPurchasableListener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED, isPurchasableListener);

        this.listener = isPurchasableListener;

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
        // Only the listener and the bundle list are dropped; mediaToken and purchaseRequired keep
        // their values.
        listener = null;
        bundles = null;
    }

    @Override
    public PayPerViewRequestParcelable toPayPerViewRequestParcelable() {
        // Sends the controller's current ppv token in the middle slot and leaves the last slot
        // empty, the reverse of CheckPaymentRequest's layout.
        return new PayPerViewRequestParcelable(RequestType.REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED,
                mediaToken, getPpvToken(), "");
    }

    @Override
    public void onPayPerViewDataReceived(Bundle data) {
        Log.v(TAG, "onPayPerViewDataReceived for Is purchasable: " + data);

        if (data.containsKey("data_response")) {
            String response = data.getString("data_response");

            // Clearing before parsing keeps bundles from an earlier reply out of this reply's
            // callback.
            if (response != null) {
                bundles.clear();
                parsingJson(response);
            }
        }
    }

    /**
     * Builds one PAYMENT_REQUIRED PurchasableBundle per entry of purchasable_media_uris, with a
     * Price for each element of that entry's price array. On a JSONException the remaining entries
     * are skipped, but those already added stay in the list. For example, a bad price array in the
     * second of three entries leaves one bundle, because a bundle is added only after its prices
     * are read.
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
                    bundle.setBundleId(joItem.getString("media_uri"));

                if (joItem.has("price")) {
                    JSONArray pricesData = joItem.getJSONArray("price");

                    for (int j = 0; j < pricesData.length(); j++) {
                        JSONObject jop = pricesData.getJSONObject(j);
                        PurchasableBundle.Price price = new PurchasableBundle.Price(jop);

                        bundle.addPrice(price);
                    }
                }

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
     * Always returns null, so the outcome arrives only through the posted itemPurchaseInfo
     * callback. A reply with neither error nor data, or an error without a code, posts nothing.
     */
    @Override
    public Object parsingJson(String json) {
        try {
            JSONObject jo = new JSONObject(json);

            if (!jo.has("error")) {
                if (jo.has("data")) {
                    jo = jo.getJSONObject("data");

                    if (jo != null) {

                        if (jo.has("purchase_required"))
                            this.purchaseRequired = jo.getBoolean("purchase_required");

                        if (jo != null && jo.has("purchasable_media_uris"))
                            parsePurchasableMediaUris(jo);

                        // Stored on the controller synchronously, before the callback is posted,
                        // so the new token is already in place when the listener runs.
                        if (jo != null && jo.has("ppv_token")) {
                            controller.setPpvToken(jo.getString("ppv_token"));
                        }

                    }

                    final boolean isPurchaseRequired = purchaseRequired;
                    final List<PurchasableBundle> bundleList = bundles;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                Log.v(TAG, "check purchase required: " + isPurchaseRequired);
                                listener.itemPurchaseInfo(isPurchaseRequired, bundleList);
                            }
                        }
                    });
                }
            } else {
                jo = jo.getJSONObject("error");
                if (jo != null && jo.has("code")) {
                    final int code = jo.getInt("code");
                    // 412 means a purchase is required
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

                        // This true also carries over to later success replies that omit
                        // purchase_required.
                        purchaseRequired = true;


                        final List<PurchasableBundle> errorBundles = bundles;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    Log.v(TAG, "purchase required: " + true);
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
