/*
 * Empty subclass of BaseResponse; callers rely only on the inherited fields.
 */
package com.weltatix.mobile.network.responses;

public class ValidateFlightResponse extends BaseResponse {
}
