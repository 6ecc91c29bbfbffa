/*
 * Payment request type with just the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class EftPaymentInfo extends BasePaymentInfo {

    public EftPaymentInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }

}
