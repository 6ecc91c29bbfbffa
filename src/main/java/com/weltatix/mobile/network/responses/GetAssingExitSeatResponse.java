/*
 * Response type that adds no fields or behaviour to BaseResponse; its constructor only calls
 * super.
 */
package com.weltatix.mobile.network.responses;

public class GetAssingExitSeatResponse extends BaseResponse {
	public GetAssingExitSeatResponse() {
		super();
	}
}
