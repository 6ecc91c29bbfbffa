/*
 * Declares nothing; passenger validation replies use only BaseResponse fields.
 */
package com.weltatix.mobile.network.responses;

public class GetValidatePassengerResponse extends BaseResponse {
}
