/*
 * Wraps the per-passenger overweight catalogs with an offer; both fields default to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

data class OverWeightResultInfo(
    val passengerOverWeightOfferCatalogList: ArrayList<OverWeightOfferCatalog>? = null,
    val offer: Offer? = null
) : Serializable
