/*
 * Declares no fields or methods and does not extend BaseResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetSeatSellConversionResponse {
}
