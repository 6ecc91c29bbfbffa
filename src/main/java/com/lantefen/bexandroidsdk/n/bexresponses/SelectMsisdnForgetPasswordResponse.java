package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of the phone number choice of a password reset.
 */
public class SelectMsisdnForgetPasswordResponse extends BaseResponse {
}
