package com.lantefen.bexandroidsdk.core;

import androidx.annotation.Keep;

/**
 * Outcome of a (re)submit-consumer flow: on success the first six and last digits of the card the
 * user chose.
 */
@Keep
public interface BEXSubmitConsumerListener {
    void onSuccess(String first6, String last4);

    void onCancelled();

    void onFailure(int errorCode, String message);
}
