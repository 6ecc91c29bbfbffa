/*
 * Serializable Google Pay setup values: card and auth networks, country code, gateway, gateway
 * merchant ID and merchant name, each null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class GooglePayParams : Serializable {
    var allowedCardAuthNetworkList: List<String>? = null
    var countryCode: String? = null
    var gateway: String? = null
    var gatewayMerchantId: String? = null
    var merchantName: String? = null
    var supportedCardNetworkList: List<String>? = null
}
