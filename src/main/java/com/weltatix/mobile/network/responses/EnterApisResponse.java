/*
 * Adds nothing to BaseCheckInResponse; callers read its data through getCheckInInfo.
 */
package com.weltatix.mobile.network.responses;

public class EnterApisResponse extends BaseCheckInResponse {

}
