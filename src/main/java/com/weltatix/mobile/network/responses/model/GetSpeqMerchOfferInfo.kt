/*
 * Mutable wrapper holding a single optional Offer, null by default.
 */
package com.weltatix.mobile.network.responses.model

data class GetSpeqMerchOfferInfo(
    var offer: Offer? = null
)
