/*
 * PayPal payment data: base info plus client browser details.
 */
package com.weltatix.mobile.network.requests.model.payment

import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail

class PayPalInfo(
    info: BasePaymentInfo?,
    val clientBrowserDetail: THYClientBrowserDetail?
) : BasePaymentInfo(info)
