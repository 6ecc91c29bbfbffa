/*
 * Stand-in for the Cardinal Mobile SDK (not served): CardinalValidateReceiver.
 */
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}
