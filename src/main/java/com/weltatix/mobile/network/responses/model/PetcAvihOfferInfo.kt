/*
 * Serializable wrapper for a single nullable Offer that stays null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class PetcAvihOfferInfo : Serializable {
    var offer: Offer? = null
}
