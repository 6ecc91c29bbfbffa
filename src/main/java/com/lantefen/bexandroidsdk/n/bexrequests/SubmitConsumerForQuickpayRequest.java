package com.lantefen.bexandroidsdk.n.bexrequests;

import com.example.DeviceInfo2;

/**
 * Submits the consumer for quickpay. Fields are public; the constructor stores every argument as given.
 */
public class SubmitConsumerForQuickpayRequest {
    public String token;
    public String first6;
    public String last4;
    public String quickPay;
    public DeviceInfo2 deviceInfo;
    public String ticketId;

    public SubmitConsumerForQuickpayRequest(String token, String first6, String last4, String quickPay, DeviceInfo2 deviceInfo, String ticketId) {
        this.token = token;
        this.first6 = first6;
        this.last4 = last4;
        this.quickPay = quickPay;
        this.deviceInfo = deviceInfo;
        this.ticketId = ticketId;
    }
}
