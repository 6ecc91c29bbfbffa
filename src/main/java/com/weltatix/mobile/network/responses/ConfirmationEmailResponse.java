package com.weltatix.mobile.network.responses;

/**
 * Answer to sending the e-mail confirmation link or to a member check of the PIN reset; only the
 * status of the base response is read.
 */
public class ConfirmationEmailResponse extends BaseResponse {
}
