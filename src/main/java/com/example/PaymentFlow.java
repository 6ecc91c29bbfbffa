/*
 * Wraps the payment REST calls (init, proceed, cancel) and a brand lookup, all sent through the
 * shared ApiClient. Each request carries the session's auth token, the user id,
 * BexFlowState.token, the current session token and the channel "MBL_SDK". When a response brings
 * a non-empty CSRF token, it replaces the stored session token so the next call sends the new one.
 * Results go back through a callback, by starting the OTP screen, or by finishing the activity
 * with result 9.
 */
package com.example;

import android.content.Intent;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.Brand;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CancelPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.InitPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexrequests.ProceedPaymentRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.ui.activities.otp.OtpForPayment;

public class PaymentFlow {

    public interface PaymentVerifyCallback {
        void onVerified(PaymentVerifyResponse response);
    }

    /**
     * Hides the activity's loading indicator in both outcomes but does not show one itself. On an
     * error, the dialog closes the activity once OK is pressed.
     */
    public static void initPayment(BaseActivity2 activity, PaymentVerifyCallback callback) {
        ApiClient.getApi().requestInitPayment(
                SessionManager.getInstance().getAuthToken(),
                new InitPaymentRequest(
                        SessionManager.getInstance().getUserId(),
                        BexFlowState.token,
                        SessionManager.getInstance().getSessionToken(),
                        "MBL_SDK"),
                activity.getString(R.string.bxsdk_py_in_pur)
        ).enqueue(new RetrofitCallback<PaymentVerifyResponse>(activity) {
            @Override
            public void onSuccess(PaymentVerifyResponse data) {
                activity.hideLoading();
                // An empty or missing CSRF token leaves the previous session token in place.
                if (!StringUtils.isNullOrEmpty(data.getCsrfToken())) {
                    SessionManager.getInstance().setSessionToken(data.getCsrfToken());
                }
                callback.onVerified(data);
            }

            @Override
            public void onError(String code, String message) {
                activity.hideLoading();
                DialogHelper.showError(activity, message, true);
            }
        });
    }

    /**
     * The installment value 0 is sent as "1", so 0 and 1 both mean a single payment, while 3 goes
     * out as "3". A rewardPoints of -1 is sent as 0. pointAmount is sent only when usePoints is
     * true, otherwise null.
     */
    public static void proceedPayment(BaseActivity2 activity, CardsMWInfo card, int installment, int rewardPoints, boolean usePoints, String pointAmount, boolean useCampaign) {
        activity.showLoading();
        ApiClient.getApi().requestProceedPayment(
                SessionManager.getInstance().getAuthToken(),
                new ProceedPaymentRequest(
                        SessionManager.getInstance().getUserId(),
                        BexFlowState.token,
                        SessionManager.getInstance().getSessionToken(),
                        card.getFirst6Digits(),
                        card.getLast4Digits(),
                        installment == 0 ? "1" : String.valueOf(installment),
                        false,
                        "",
                        false,
                        "",
                        "",
                        "MBL_SDK",
                        SessionManager.getInstance().isSessionValid(),
                        rewardPoints == -1 ? 0 : rewardPoints,
                        usePoints,
                        usePoints ? pointAmount : null,
                        useCampaign),
                activity.getString(R.string.bxsdk_py_pr)
        ).enqueue(new RetrofitCallback<ProceedPaymentResponse>(activity) {
            @Override
            public void onSuccess(ProceedPaymentResponse data) {
                // Update CSRF token
                if (!StringUtils.isNullOrEmpty(data.getCsrfToken())) {
                    SessionManager.getInstance().setSessionToken(data.getCsrfToken());
                }
                Intent intent = new Intent(activity, OtpForPayment.class);
                // pointUse and campaignUse are passed as false, and the code strings as empty,
                // whatever arguments proceedPayment received. The card object is attached as the
                // "CardsMWInfo" extra.
                intent.putExtra("installmentCount", data.getInstallmentNumber());
                intent.putExtra("pointUse", false);
                intent.putExtra("pointAmount", "");
                intent.putExtra("CardsMWInfo", card);
                intent.putExtra("campaignUse", false);
                intent.putExtra("campaignCode", "");
                intent.putExtra("merchantName", data.getMerchantName());
                intent.putExtra("totalAmount", data.getTotalAmount());
                // Request code 3 identifies the OTP result in the activity's onActivityResult. The
                // loading indicator is hidden only after the launch.
                activity.startActivityForResult(intent, 3);
                activity.hideLoading();
            }

            @Override
            public void onError(String code, String message) {
                activity.hideLoading();
                // Unlike initPayment, an error here leaves the activity open so the user can try
                // again.
                DialogHelper.showError(activity, message, false);
            }
        });
    }

    /**
     * Success and error both set result 9 and finish, so the screen closes whatever the server
     * answers.
     */
    public static void cancelPayment(BaseActivity2 activity) {
        ApiClient.getApi().requestCancelPayment(
                SessionManager.getInstance().getAuthToken(),
                new CancelPaymentRequest(
                        SessionManager.getInstance().getUserId(),
                        BexFlowState.token,
                        SessionManager.getInstance().getSessionToken(),
                        "MBL_SDK"),
                activity.getString(R.string.bxsdk_py_can)
        ).enqueue(new RetrofitCallback<CancelPaymentResponse>(activity) {
            @Override
            public void onSuccess(CancelPaymentResponse data) {
                activity.setResult(9);
                activity.finish();
            }

            @Override
            public void onError(String code, String message) {
                activity.setResult(9);
                activity.finish();
            }
        });
    }

    /**
     * Returns the first brand whose card matches both the first six and the last four digits of
     * the selected card, or null when none match.
     */
    public static Brand findBrand(PaymentVerifyResponse data, CardsMWInfo selectedCard) {
        for (Brand brand : data.getBankListHolder().getBrands()) {
            if (brand.getCard().getCcFirst6Digits().equals(selectedCard.getFirst6Digits())
                    && brand.getCard().getCcLast4Digits().equals(selectedCard.getLast4Digits())) {
                return brand;
            }
        }
        return null;
    }
}
