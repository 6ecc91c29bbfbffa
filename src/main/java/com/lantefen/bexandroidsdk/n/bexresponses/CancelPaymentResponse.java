package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Answer of a payment cancel.
 */
public class CancelPaymentResponse extends BaseResponse {
}
