/*
 * Adds nothing to BaseReservationOptionsResponse; callers read its info through getResultInfo.
 */
package com.weltatix.mobile.network.responses;

public class ChangeReservationOptionsCurrencyResponse extends BaseReservationOptionsResponse {
}
