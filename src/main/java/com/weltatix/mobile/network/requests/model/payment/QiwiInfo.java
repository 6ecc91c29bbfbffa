/*
 * Has only the default constructor, so every base field starts unset.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class QiwiInfo extends BasePaymentInfo {
}
