package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Starts a payment transaction for one bundle: it carries the bundle, theme and language of the payment form
 * that PaymentFormFragment shows, and the controller re-uses it (under other request types) to check the
 * purchase before and the payment after the form. (Written from its callers PayPerViewController and
 * PaymentFormFragment, in the form of CompletePaymentRequest.)
 */
class StartPaymentTransactionRequest extends PayPerViewRequestBase {
    private static final String TAG = StartPaymentTransactionRequest.class.getSimpleName();
    private PayPerViewV1.StartPaymentTransactionListener transactionListener;
    private PurchasableBundle purchasableBundle;
    private String fragmentTag;
    private String themeId;
    private String formLanguage;

    public StartPaymentTransactionRequest(PayPerViewController controller,
                                          PayPerViewV1.StartPaymentTransactionListener startPaymentTransactionListener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION, startPaymentTransactionListener);
        this.transactionListener = startPaymentTransactionListener;
    }

    public final void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public final String getFragmentTag() {
        return fragmentTag;
    }

    public final void setPurchasableBundle(PurchasableBundle purchasableBundle) {
        this.purchasableBundle = purchasableBundle;
    }

    public final PurchasableBundle getPurchasableBundle() {
        return purchasableBundle;
    }

    public final void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public final String getThemeId() {
        return themeId;
    }

    public final void setFormLanguage(String formLanguage) {
        this.formLanguage = formLanguage;
    }

    public final String getFormLanguage() {
        return formLanguage;
    }

    /** Re-binds the transaction to another listener (the activity re-created under the form). */
    public final void setTransactionListener(PayPerViewV1.StartPaymentTransactionListener transactionListener) {
        this.transactionListener = transactionListener;
        this.listener = transactionListener;
    }

    /** Before the form is shown: asks the server whether the bundle still has to be bought. */
    public final void preparePaymentForm() {
        Log.v(TAG, "preparePaymentForm(): " + purchasableBundle);
        controller.checkPurchaseRequired(this);
    }

    /** The purchase is required: the transaction has started for the given bundle. */
    public final void onPurchaseRequired(final PurchasableBundle bundle) {
        if (bundle != null) {
            purchasableBundle = bundle;
        }
        final PurchasableBundle started = purchasableBundle;
        post(new Runnable() {
            @Override
            public void run() {
                if (transactionListener != null) {
                    transactionListener.onPaymentTransactionStarted(started);
                }
            }
        });
    }

    @Override
    public void onStop() {
        transactionListener = null;
    }

    @Override
    public PayPerViewRequestParcelable toPayPerViewRequestParcelable() {
        return new PayPerViewRequestParcelable(getRequestType(),
                purchasableBundle != null ? purchasableBundle.getBundleId() : "", getPpvToken(), getPaymentToken());
    }

    @Override
    public void onPayPerViewDataReceived(Bundle data) {
        Log.v(TAG, "onPayPerViewDataReceived for payment transaction: " + data);
        if (data.containsKey("data_response")) {
            final PurchasableBundle bundle = (PurchasableBundle) parsingJson(data.getString("data_response"));
            if (bundle != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (transactionListener != null) {
                            transactionListener.onPaymentTransactionStarted(bundle);
                        }
                    }
                });
            }
        }
    }

    /** Returns the bundle with its new status, or null for an error reply (reported through handleError). */
    @Override
    public Object parsingJson(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.has("error")) {
                jo = jo.getJSONObject("error");
                if (jo.has("code")) {
                    handleError(jo.getInt("code"));
                }
                return null;
            }
            if (jo.has("data") && purchasableBundle != null) {
                jo = jo.getJSONObject("data");
                if (jo.has("ppv_token")) {
                    controller.setPpvToken(jo.getString("ppv_token"));
                    purchasableBundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + json);
        }
        return purchasableBundle;
    }
}
