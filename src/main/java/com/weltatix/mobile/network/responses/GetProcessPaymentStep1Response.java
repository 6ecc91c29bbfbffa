/*
 * Declares nothing; every field and getter comes from GetProcessPaymentBaseResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetProcessPaymentStep1Response extends GetProcessPaymentBaseResponse {

}
