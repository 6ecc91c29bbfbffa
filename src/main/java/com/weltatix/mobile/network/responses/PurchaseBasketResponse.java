/*
 * Basket purchase reply that adds nothing to BasePaymentResponse's members.
 */
package com.weltatix.mobile.network.responses;

public class PurchaseBasketResponse extends BasePaymentResponse{
}
