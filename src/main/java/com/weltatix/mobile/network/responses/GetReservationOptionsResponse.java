/*
 * Adds no members; everything comes from BaseReservationOptionsResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetReservationOptionsResponse extends BaseReservationOptionsResponse {
}
