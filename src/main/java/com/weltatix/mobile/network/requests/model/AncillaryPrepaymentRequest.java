/*
 * A PrePaymentRequest whose only addition is a direct-purchase flag preset to true.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.requests.PrePaymentRequest;

public class AncillaryPrepaymentRequest extends PrePaymentRequest {
    private boolean isDirectPurchase = true;

}
