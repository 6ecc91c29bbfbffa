/*
 * Serializable holder of Google Pay setup values: merchant, gateway and the two card network
 * lists, all nullable.
 */
package com.weltatix.mobile.network.requests.model.payment

import java.io.Serializable

class GooglePayRequestParams: Serializable {
    var merchantName: String? = null

    var gatewayMerchantId: String? = null

    var gateway: String? = null

    var allowedCardAuthNetworkList: List<String>? = null

    var supportedCardNetworkList: List<String>? = null
}
