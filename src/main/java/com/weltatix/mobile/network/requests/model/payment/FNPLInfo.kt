/*
 * Extends the base payment data with an address and browser details, passing the copied info, fare
 * and contact info up to BasePaymentInfo's three-argument constructor.
 */
package com.weltatix.mobile.network.requests.model.payment

import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail
import com.weltatix.mobile.network.requests.model.THYFNPLAddressInfo
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYFare

class FNPLInfo(
    info: BasePaymentInfo?,
    fare: THYFare?,
    contactInfo: THYContactInfo?,
    var address: THYFNPLAddressInfo?,
    val clientBrowserDetail: THYClientBrowserDetail?
) : BasePaymentInfo(info, fare, contactInfo)
