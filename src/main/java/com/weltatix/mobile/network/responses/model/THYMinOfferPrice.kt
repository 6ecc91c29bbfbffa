/*
 * Pairs two optional fares for the minimum offer price; both default to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYMinOfferPrice(
        val minOfferPrice: THYFare? = null,
        val minOfferPriceMile: THYFare? = null) : Serializable
