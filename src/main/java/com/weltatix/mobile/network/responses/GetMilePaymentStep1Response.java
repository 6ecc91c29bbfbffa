/*
 * Adds no members; every payment field comes from GetProcessPaymentBaseResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetMilePaymentStep1Response extends GetProcessPaymentBaseResponse {
}
