/*
 * Ties a passenger reference and segment references to overweight offer catalog items;
 * serializable as one object.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

data class OverWeightOfferCatalog(
    var passengerRph: String?,
    var segmentRphList: List<String>?,
    var passengerOverWeightOfferCatalogItemList: ArrayList<OverWeightOfferCatalogItem>?
) : Serializable
