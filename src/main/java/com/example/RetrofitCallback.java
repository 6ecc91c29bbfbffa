/*
 * Adapts Retrofit callbacks to two simpler hooks, onSuccess and onError, for screens that make
 * network calls. Transport failures and unsuccessful HTTP responses become onError with code "0"
 * and a localized message. A body with status OK goes to onSuccess. Other bodies either end the
 * session or go to onError with the server's error id and text. For the session-ending path the
 * context must be an AppCompatActivity, because it is cast and finished.
 */
package com.example;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.BaseResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.DoPaymentResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.ProceedPaymentResponse;
import com.lantefen.bexandroidsdk.ui.activities.CardSelectAndOtpActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T extends BaseResponse> implements Callback<T> {

    public Context context;

    public RetrofitCallback(final Context context) {
        this.context = context;
    }

    public abstract void onSuccess(final T result);

    public abstract void onError(final String code, final String error);

    @Override
    public void onFailure(final Call<T> call, final Throwable throwable) {
        int resId;
        // Connection failures, timeouts and all other throwables map to three different string
        // resources, all reported with code "0".
        if (throwable instanceof ConnectException) {
            resId = R.string.bxsdk_no_connection;
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            resId = R.string.bxsdk_dialog_timeout_exception;

        } else {
            resId = R.string.bxsdk_dialog_general_network_exception;
        }
        onError("0", context.getString(resId));
    }


    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // A null response, a missing body or a status outside 2xx is treated as a general network
        // error.
        BaseResponse res = response == null ? null : response.body();

        if (res == null || !response.isSuccessful()) {
            onError("0", context.getString(R.string.bxsdk_dialog_general_network_exception));
        } else {
            // The status must equal "OK" exactly; any other value, including null, counts as an
            // error.
            if ("OK".equals(res.getStatus())) {
                onSuccess((T) res);
            } else {
                // For error ids 6 and 3, onError is never called: a flow failure is reported only
                // when the context is CardSelectAndOtpActivity, and the activity then closes with
                // result 10.
                if (StringUtils.areEqual(res.getErrorId(), "6") || StringUtils.areEqual(res.getErrorId(), "3")) {//Oturum bitmişse kart listesi ve token siliniyor
                    SessionManager.getInstance().setCards(new CardsMWInfo[0]);
                    SessionManager.getInstance().resetSession();
                    if (context instanceof CardSelectAndOtpActivity) {
                        BexFlowState.notifyFailure(ErrorCode.SESSION_EXPIRED.getCode(), ErrorCode.SESSION_EXPIRED.getMessage());
                    }
                    ((AppCompatActivity) context).setResult(10);
                    ((AppCompatActivity) context).finish();
                } else {
                    // Before other errors are reported, a non-empty CSRF token from one of four
                    // payment response types replaces the session token held by SessionManager.
                    if (res instanceof DoPaymentResponse && !StringUtils.isNullOrEmpty(((DoPaymentResponse) res).getCsrfToken())) {
                        DoPaymentResponse dPr = (DoPaymentResponse) res;
                        SessionManager.getInstance().setSessionToken(dPr.getCsrfToken());
                    } else if (res instanceof PaymentCompleteResponse && !StringUtils.isNullOrEmpty(((PaymentCompleteResponse) res).getCsrfToken())) {
                        PaymentCompleteResponse pCR = (PaymentCompleteResponse) res;
                        SessionManager.getInstance().setSessionToken(pCR.getCsrfToken());
                    } else if (res instanceof PaymentVerifyResponse && !StringUtils.isNullOrEmpty(((PaymentVerifyResponse) res).getCsrfToken())) {
                        PaymentVerifyResponse pvr = (PaymentVerifyResponse) res;
                        SessionManager.getInstance().setSessionToken(pvr.getCsrfToken());
                    } else if (res instanceof ProceedPaymentResponse) {
                        ProceedPaymentResponse ppr = (ProceedPaymentResponse) res;
                        if (!StringUtils.isNullOrEmpty(ppr.getCsrfToken())) {
                            SessionManager.getInstance().setSessionToken(ppr.getCsrfToken());
                        }
                    }
                    // An empty error id becomes "0", and an empty description falls back to the
                    // general network message.
                    onError(!StringUtils.isNullOrEmpty(res.getErrorId()) ? res.getErrorId() : "0", StringUtils.isNullOrEmpty(res.getErrorDesc()) ? context.getString(R.string.bxsdk_dialog_general_network_exception) : res.getErrorDesc());
                }
            }
        }
    }
}
