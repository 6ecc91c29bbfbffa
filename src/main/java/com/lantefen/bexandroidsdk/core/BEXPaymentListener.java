package com.lantefen.bexandroidsdk.core;

import androidx.annotation.Keep;

import com.lantefen.bexandroidsdk.n.bexdomain.PosResult;

/**
 * Outcome of a payment flow started with BEXStarter.startSDKForPayment.
 */
@Keep
public interface BEXPaymentListener {
    void onSuccess(PosResult posResult);

    void onCancelled();

    void onFailure(int errorCode, String message);
}
