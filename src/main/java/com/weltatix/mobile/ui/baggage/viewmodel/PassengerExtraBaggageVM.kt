/*
 * Holds one passenger's extra-baggage state as a mutable, serializable object. It keeps
 * quantities, fare and offer lists, and display and pricing flags. The secondary constructor seeds
 * it from a THYExtraBaggage. All other fields start at defaults and are set directly by callers.
 */
package com.weltatix.mobile.ui.baggage.viewmodel

import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalog
import com.weltatix.mobile.network.responses.model.Specification
import com.weltatix.mobile.network.responses.model.THYBaggageFare
import com.weltatix.mobile.network.responses.model.THYExtraBaggage

import java.io.Serializable

/**
 * Only passengerId is in the primary constructor, so the generated equals, hashCode and toString
 * use just that field, and copy carries only it while every body property returns to its default.
 */
data class PassengerExtraBaggageVM(var passengerId: String? = null) : Serializable {
    var passengerNameInitials: String? = null
    var unitType: String? = null
    var unitName: String? = null
    var freeQuantity: Int = 0
    var purchasedQuantity: Int = 0

    var requestedQuantity: Int = 0
    var calculatedQuantity: Int = 0
    var totalQuantity :Int = 0

    var isShowSelection: Boolean = false
    var isShowPurchasedBaggage: Boolean = false
    var isInfant: Boolean = false

    var quantityFareList: List<THYBaggageFare>? = null
    var indexOfSelectedQuantity: Int = 0

    var passengerName: String? = null

    var offerSpecificationList :    List<Specification>? = null
    var mixOfferSpecificationList :    List<Specification>? = null
    var seatOfferSpecificationList : List<Specification>? = null

    var optionId: String? = null
    var thyExtraBaggage: THYExtraBaggage? = null

    var isPriceCalculated = false
    var isOfferAdded = false

    var overWeightOfferCatalog : OverWeightOfferCatalog? = null

    var isOverWeight : Boolean? = false

    var purchasedOverWeightQuantity: Int = 0

    var showSpecialOffer: Boolean = false

    /**
     * Delegates to this(), so passengerId stays null and every field not assigned below keeps its
     * default.
     */
    constructor(extraBaggage: THYExtraBaggage): this() {
       freeQuantity = extraBaggage.freeQuantity
       purchasedQuantity = extraBaggage.purchasedQuantity
       unitType = extraBaggage.type
       unitName = extraBaggage.unitName
       thyExtraBaggage = extraBaggage
    }
}
