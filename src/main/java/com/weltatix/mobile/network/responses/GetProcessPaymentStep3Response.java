/*
 * Empty; inherits notifTopic, processPaymentInfo and the resultInfo reservation detail.
 */
package com.weltatix.mobile.network.responses;

public class GetProcessPaymentStep3Response extends GetProcessPaymentBaseResponse {

}
