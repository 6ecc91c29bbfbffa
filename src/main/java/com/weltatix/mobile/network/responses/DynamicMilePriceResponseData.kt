/*
 * Read-only result of a dynamic mile price call; any of its three fields may be null.
 */
package com.weltatix.mobile.network.responses

import java.io.Serializable

data class DynamicMilePriceResponseData(val staticMileOffer: StaticMileOffer?,
                                   val recommendFlag: Boolean?,
                                   val dynamicMileOfferList: List<DynamicMileOffer>?):
        Serializable
