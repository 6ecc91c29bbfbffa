/*
 * Adds no members and reuses everything from BaseCheckInResponse, not from BaseResponse as most
 * neighbouring responses do.
 */
package com.weltatix.mobile.network.responses;

public class UpdateFqtvResponse extends BaseCheckInResponse {
}
