/*
 * Security-question reset reply that adds nothing to BaseResponse's members.
 */
package com.weltatix.mobile.network.responses;

public class ResetWithSecurityQuestionResponse extends BaseResponse {
}
