/*
 * Request base that adds module type and source type strings, which are part of the payload, and a
 * payment call type kept only in memory.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.util.enums.PaymentCallType;

public class BaseAncillaryRequest extends BaseRequest {

    /**
     * Marked transient, so both Java serialization and Gson's default output skip it; it stays
     * client-side and the server never receives it.
     */
    private transient PaymentCallType paymentCallType;

    private String moduleType;

    private String sourceType;

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public PaymentCallType getPaymentCallType() {
        return paymentCallType;
    }

    public void setPaymentCallType(PaymentCallType paymentCallType) {
        this.paymentCallType = paymentCallType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

}
