/*
 * Holds, in public mutable fields, the values the OTP check of the add-card-and-submit-consumer
 * step sends. These are the typed code, the OTP id and counters, the consumer token, references
 * and the device description.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.example.DeviceInfo2;

/**
 * Verifies the OTP of an add-card-and-submit-consumer step. Fields are public; the constructor stores every argument as given.
 */
public class OtpMobileAddCardAndSubmitConsumerRequest {
    public String userId;
    public String otpCode;
    public String otpId;
    /**
     * counter and resendCount are Strings here, while CheckOtpRequest.counter is an int, so
     * numeric values must be turned into text before this constructor.
     */
    public String counter;
    public String resendCount;
    public String token;
    public String campaignCode;
    public String reference;
    public boolean submitConsumer;
    public DeviceInfo2 deviceInfo;
    public String ticketId;

    /**
     * Eleven positional arguments, nine of them Strings. A misplaced argument, such as otpCode and
     * otpId swapped, compiles without complaint.
     */
    public OtpMobileAddCardAndSubmitConsumerRequest(String userId, String otpCode, String otpId, String counter, String resendCount, String token, String campaignCode, String reference, boolean submitConsumer, DeviceInfo2 deviceInfo, String ticketId) {
        this.userId = userId;
        this.otpCode = otpCode;
        this.otpId = otpId;
        this.counter = counter;
        this.resendCount = resendCount;
        this.token = token;
        this.campaignCode = campaignCode;
        this.reference = reference;
        this.submitConsumer = submitConsumer;
        this.deviceInfo = deviceInfo;
        this.ticketId = ticketId;
    }
}
