/*
 * Cancels the payment transaction for the controller's current purchase bundle.
 * toPayPerViewRequestParcelable sends that bundle's id together with the ppv and payment tokens.
 * When the reply arrives, onPayPerViewDataReceived parses it and posts the resulting bundle to the
 * listener. parsingJson marks the bundle canceled when the reply has no "error". It marks it
 * failed when the reply has an error or cannot be parsed.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Cancels the running payment transaction of the controller's bundle and hands that bundle back with its
 * final status. (Written from its caller PayPerViewController, in the form of CompletePaymentRequest.)
 */
class CancelPaymentTransactionRequest extends PayPerViewRequestBase {
    private static final String TAG = CancelPaymentTransactionRequest.class.getSimpleName();
    /**
     * Set to null by onStop. The posted task checks it when it runs, so stopping before then means
     * the listener is never called.
     */
    private PayPerViewV1.CancelPaymentTransactionListener listener;
    /**
     * Read from the controller once, at construction. With no controller, a new PurchasableBundle
     * is used instead, and its id is what the parcelable sends.
     */
    private PurchasableBundle bundle;

    public CancelPaymentTransactionRequest(PayPerViewController controller,
                                           PayPerViewV1.CancelPaymentTransactionListener cancelPaymentTransactionListener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION,
                cancelPaymentTransactionListener);
        this.listener = cancelPaymentTransactionListener;
        this.bundle = controller != null ? controller.getPurchaseBundle() : new PurchasableBundle();
    }

    @Override
    public void onStop() {
        listener = null;
    }

    @Override
    public PayPerViewRequestParcelable toPayPerViewRequestParcelable() {
        return new PayPerViewRequestParcelable(RequestType.REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION,
                bundle.getBundleId(), getPpvToken(), getPaymentToken());
    }

    @Override
    public void onPayPerViewDataReceived(Bundle data) {
        Log.v(TAG, "onPayPerViewDataReceived for cancel payment: " + data);
        // A reply without "data_response" is ignored, and the listener never hears of it.
        if (data.containsKey("data_response")) {
            final PurchasableBundle bundle = (PurchasableBundle) parsingJson(data.getString("data_response"));
            // The listener call runs later through post, not inside this callback. The bundle is
            // captured in a final local for that reason.
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onPaymentCanceled(bundle);
                }
            });
        }
    }

    @Override
    public Object parsingJson(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            // For a reply such as {"error":{"code":N}}, handleError(N) runs and the status becomes
            // PAYMENT_FAILED. An error object without "code" also fails, but handleError is not
            // called.
            if (jo.has("error")) {
                jo = jo.getJSONObject("error");
                if (jo.has("code"))
                    handleError(jo.getInt("code"));
            } else {
                bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_CANCELED);
                return bundle;
            }
        } catch (Exception e) {
            // Parse failures fall through to the failed status below, so the caller always gets
            // the bundle back, never null.
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + json);
        }
        bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_FAILED);
        return bundle;
    }
}
