/*
 * Serializable wrapper around a single nullable, mutable Offer.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYSeatPackages : Serializable {
    var offer: Offer? = null
}
