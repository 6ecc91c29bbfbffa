/*
 * Reports the end of a pay-per-view payment transaction to the service and tells a
 * CompletePaymentTransactionListener the outcome. The caller must set the bundle, order status and
 * order id first, because toPayPerViewRequestParcelable reads the bundle's id alongside them. When
 * the reply arrives, parseResponse handles a data reply by storing any returned ppv token on the
 * controller and marking that same bundle PAYMENT_COMPLETED. Any other reply marks it
 * PAYMENT_FAILED, and the bundle is posted to the listener either way.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

class CompletePaymentRequest extends PayPerViewRequestBase {

    private static final String TAG = "stop";

    private PayPerViewV1.CompletePaymentTransactionListener listener;

    /**
     * Supplied by setBundle and changed in place by parseResponse; the listener receives this same
     * object.
     */
    private PurchasableBundle bundle;

    private String orderStatus;

    private String orderId;

    public CompletePaymentRequest(PayPerViewController controller,
                                  PayPerViewV1.CompletePaymentTransactionListener completePaymentTransactionListener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION,
                completePaymentTransactionListener);

        this.listener = completePaymentTransactionListener;
    }

    @Override
    public void post(Runnable runnableAction) {
        super.post(runnableAction);
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setBundle(PurchasableBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onStop() {
        listener = null;
    }

    @Override
    public PayPerViewRequestParcelable toPayPerViewRequestParcelable() {
        return new PayPerViewRequestParcelable(RequestType.REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION,
                    bundle.getBundleId(), orderStatus, orderId);
    }

    @Override
    public void onPayPerViewDataReceived(Bundle data) {
        Log.v(TAG, "onPayPerViewDataReceived for purchase complete: " + data);

        if (data.containsKey("data_response")) {
            // A missing data_response posts nothing. Every reply that has one posts
            // onPaymentCompleted, including failures, which the listener must tell apart by the
            // bundle's payment status.
            PurchasableBundle bundleResult = parseResponse(data.getString("data_response"));

            final PurchasableBundle bundle = bundleResult;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onPaymentCompleted(bundle);
                }
            });
        }
    }

    /**
     * Only a reply with a data object returns early as completed. An error reply first passes its
     * code to handleError and then falls through to PAYMENT_FAILED. A reply with neither key, and
     * any exception thrown while parsing, end the same way.
     */
    private PurchasableBundle parseResponse(String json) {
        try {
            JSONObject jo = new JSONObject(json);

            if (jo.has("error")) {
                jo = jo.getJSONObject("error");

                if (jo != null && jo.has("code"))
                    handleError(jo.getInt("code"));
            } else if (jo.has("data")) {
                jo = jo.getJSONObject("data");

                if (jo.has("ppv_token")) {
                    String ppvToken = jo.getString("ppv_token");
                    controller.setPpvToken(ppvToken);
                }

                if (jo.has("amount_charged")) {
                    String amountCharged = jo.getString("amount_charged");
                }

                bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED);

                return bundle;
            }

        }catch (Exception e) {
            e.printStackTrace();
            String errorMsg = "parsing json error, which is not with a legal json object format";
            Log.e(TAG, errorMsg);
            Log.e(TAG, "json string: " + json);
        }

        bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_FAILED);
        return bundle;
    }

    /**
     * Routes generic JSON parsing through the same path, so calling it also changes the stored
     * bundle's status.
     */
    @Override
    public Object parsingJson(String json) {
        return parseResponse(json);
    }

}
