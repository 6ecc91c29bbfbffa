/*
 * Empty subclass; seat validation replies use only BaseResponse fields.
 */
package com.weltatix.mobile.network.responses;

public class GetValidateSeatResponse extends BaseResponse {
}
