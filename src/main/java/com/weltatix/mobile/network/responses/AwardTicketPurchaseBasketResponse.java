/*
 * Adds no members to PurchaseBasketResponse, so only its type sets it apart.
 */
package com.weltatix.mobile.network.responses;

public class AwardTicketPurchaseBasketResponse extends PurchaseBasketResponse {
}
