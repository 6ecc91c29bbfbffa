package com.lantefen.bexandroidsdk.core;

import androidx.annotation.Keep;

/**
 * Outcome of an OTP payment flow.
 */
@Keep
public interface BEXOtpPaymentListener {
    void onSuccess();

    void onCancelled();

    void onFailure(int errorCode, String message);
}
