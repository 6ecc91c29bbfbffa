/*
 * Google Pay payment data built only from an existing BasePaymentInfo.
 */
package com.weltatix.mobile.network.requests.model.payment

class GooglePayInfo : BasePaymentInfo {
    constructor(
        info: BasePaymentInfo?
    ) : super(
        info
    )
}
