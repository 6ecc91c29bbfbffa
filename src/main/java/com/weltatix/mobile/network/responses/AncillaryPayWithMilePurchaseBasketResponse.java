/*
 * Adds no members, so it keeps every field and getter of PurchaseBasketResponse as they are.
 */
package com.weltatix.mobile.network.responses;

public class AncillaryPayWithMilePurchaseBasketResponse extends PurchaseBasketResponse {


}
