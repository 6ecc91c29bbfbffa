/*
 * Boarding pass SMS reply that adds nothing to BaseResponse's members.
 */
package com.weltatix.mobile.network.responses;

public class SendBoardingPassSMSResponse extends BaseResponse {
}
