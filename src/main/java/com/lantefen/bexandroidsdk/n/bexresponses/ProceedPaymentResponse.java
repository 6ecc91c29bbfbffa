package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of the payment confirmation: installments, merchant, total and the next CSRF token.
 */
public class ProceedPaymentResponse extends BaseResponse {
    public String csrfToken;
    public String installmentNumber;
    public String merchantName;
    public String totalAmount;

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
