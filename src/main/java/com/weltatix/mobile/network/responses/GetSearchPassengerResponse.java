/*
 * Empty subclass; all check-in fields come from BaseCheckInResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetSearchPassengerResponse extends BaseCheckInResponse {
}
