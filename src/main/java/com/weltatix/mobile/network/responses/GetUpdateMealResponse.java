/*
 * Empty subclass; the reply carries nothing beyond BaseResponse fields.
 */
package com.weltatix.mobile.network.responses;

public class GetUpdateMealResponse extends BaseResponse {
}
