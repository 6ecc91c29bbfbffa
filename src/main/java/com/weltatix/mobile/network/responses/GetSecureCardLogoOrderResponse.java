/*
 * Response type that inherits the card logo order payload and its getter unchanged from
 * BaseCardLogoOrderResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetSecureCardLogoOrderResponse extends BaseCardLogoOrderResponse {

}
