package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of the OTP check of an OTP payment.
 */
public class CheckOtpResponse extends BaseResponse {
}
