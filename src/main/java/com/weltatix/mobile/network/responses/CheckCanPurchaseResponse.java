/*
 * Adds no fields, so it carries only the status data of BaseResponse.
 */
package com.weltatix.mobile.network.responses;

public class CheckCanPurchaseResponse extends BaseResponse {

}
