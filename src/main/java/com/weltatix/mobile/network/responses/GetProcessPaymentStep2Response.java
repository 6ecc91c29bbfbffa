/*
 * Empty subclass; only its type separates this step from the others.
 */
package com.weltatix.mobile.network.responses;

public class GetProcessPaymentStep2Response extends GetProcessPaymentBaseResponse {
}
