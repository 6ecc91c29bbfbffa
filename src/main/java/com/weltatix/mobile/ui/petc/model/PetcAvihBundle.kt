/*
 * Serializable holder of the PetcAvih fare, keyed selections, a seat package offer with its fare,
 * and selected flight seats, all nullable.
 */
package com.weltatix.mobile.ui.petc.model

import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import java.io.Serializable

class PetcAvihBundle(
    var petcAvihFare: THYFare?,
    var petcAvihSelectedMap: HashMap<String, SelectedPetcAvih>?,
    var seatPackageOffer: OfferItem?,
    var seatPackageOfferFare: THYFare?,
    var selectedFlightSeats: ArrayList<THYOriginDestinationOption>?
) : Serializable
