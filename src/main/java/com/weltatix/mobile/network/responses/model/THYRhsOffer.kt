/*
 * Immutable, serializable offer summary. Callers must supply offerExist and days, while
 * minOfferPriceInfo defaults to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYRhsOffer(val offerExist: Boolean,
                       val minOfferPriceInfo: THYMinOfferPrice? = null,
                       val days: Int):Serializable
