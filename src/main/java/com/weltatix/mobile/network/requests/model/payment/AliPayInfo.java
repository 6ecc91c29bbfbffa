/*
 * Payment request type that carries only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class AliPayInfo extends BasePaymentInfo {

    public AliPayInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
