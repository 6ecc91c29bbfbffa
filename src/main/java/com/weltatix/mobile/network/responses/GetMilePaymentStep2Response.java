package com.weltatix.mobile.network.responses;

public class GetMilePaymentStep2Response extends GetProcessPaymentBaseResponse {

    /**
     * KEY = transactionDate
     * when it comes in json it goes transactionDate
     */
    private String transactionDate;

    /**
     * Key = emdId
     */
    private String emdId;

    /**
     * Both strings stay null when their keys, emdId or transactionDate, are absent.
     */
    public String getEmdId() {
        return emdId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }
}
