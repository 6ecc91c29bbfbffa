/*
 * Ties an SSR code and text to passenger and flight indexes held as strings.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

open class ServiceRequestTypeList(
    var passengerIndex: String?,
    var flightIndex: String?,
    var ssrCode: String?,
    var ssrText: String?
) : Serializable
