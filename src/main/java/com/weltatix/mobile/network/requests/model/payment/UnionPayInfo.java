/*
 * Payment request type holding only the copied base payment data.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class UnionPayInfo extends BasePaymentInfo {
    public UnionPayInfo(BasePaymentInfo baseInfo) {
        super(baseInfo);
    }
}
