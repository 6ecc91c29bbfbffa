/*
 * Holds one passenger's pet choice for a flight option: carry type, animal kind, breed, size,
 * weight and the priced offer item. It can be filled from saved passenger pet info or started
 * empty from ids. It also builds the display text for the carry details, dimensions and fare. The
 * private editMode flag chooses which carry detail format is used.
 */
package com.weltatix.mobile.ui.petc.model

import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihAnimalKindInfo
import com.weltatix.mobile.network.responses.model.THYPetcAvihCarryTypeInfo
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.PriceUtil

import java.io.Serializable

class SelectedPetcAvih : Serializable {
    var optionId: String
    var segmentRphList: List<String>? = null
    var passengerRph: String
    var lineId: Int = 0
    var offerItem: OfferItem? = null

    var carryInfo: THYPetcAvihCarryTypeInfo? = null
    var petKindInfo: THYPetcAvihAnimalKindInfo? = null
    var breedInfo: String? = null
    var dimensions: String? = null
    var width: Int = 0
    var height: Int = 0
    var length: Int = 0
    var weight: Int = 0

    var warningRequired: Boolean = false

    /**
     * Set to true at the start of both constructors. Only the constructor taking passenger pet
     * info sets it back to false, so objects made from ids keep the numeric format.
     */
    private var editMode: Boolean = false

    fun getTotalFare(): THYFare? {
        // Returns the base fare of the offer's total fare, or null when no offer item is set.
        offerItem?.let { return it.totalFare.baseFare }
        return null
    }

    /**
     * With editMode true, width 40, height 30, length 20, weight 8 and unit "kg", the result is
     * "Label,40x30x20-8kg". Otherwise the dimensions text is used, and empty parts are dropped:
     * null dimensions, weight 0 and a null unit leave only the label.
     */
    fun getCarryInfoDetail(): String = if (editMode) {
        "${PetcAvihUtil.getCarryTypeLabel(carryInfo?.petcAvihCarryType)},${width}x${height}x$length-$weight${petKindInfo?.weightUnit}"
    } else {
        "${PetcAvihUtil.getCarryTypeLabel(carryInfo?.petcAvihCarryType)}${dimensions.addPetcLabelText(",")}${weight.addPetcLabelText("-")}${petKindInfo?.weightUnit.addPetcLabelText(null)}"
    }

    /**
     * Null gives an empty string; otherwise the optional sign is put in front of the text.
     */
    private fun String?.addPetcLabelText(sign: String?): String {
        val text: String =
            if (this != null) (if (sign != null) "${sign}${this}" else this)
            else ""
        return text
    }

    /**
     * Zero or negative values give an empty string, so an unset weight adds nothing.
     */
    private fun Int.addPetcLabelText(sign: String?): String {
        return if (this > 0) "${if (sign != null) "${sign}$this" else this}"
        else
            ""
    }

    /**
     * The order here is height, width, length, which differs from the width-first order used by
     * getCarryInfoDetail.
     */
    fun getCarryDimensions(): String = "${height}x${width}x$length"

    /**
     * Null when there is no offer item; otherwise the amount is formatted by PriceUtil and turned
     * into plain text.
     */
    fun getFareText(): String? = getTotalFare()?.let { baseFare -> PriceUtil.getSpannableAmount(baseFare).toString() }

    constructor(
        passengerPetcAvih: THYPassengerPetcAvihInfo,
        lineId: Int
    ) {
        editMode = true

        this.optionId = passengerPetcAvih.originDestinationOptionId
        this.segmentRphList = passengerPetcAvih.segmentRphList
        this.passengerRph = passengerPetcAvih.passengerRph
        this.lineId = lineId
        this.breedInfo = passengerPetcAvih.species
        this.dimensions = passengerPetcAvih.dimensions
        // The weight is converted with toInt, and it stays 0 when amountWeight is null.
        passengerPetcAvih.amountWeight?.let { this.weight = it.toInt() }
        this.petKindInfo = THYPetcAvihAnimalKindInfo().apply {
            petcAvihAnimalKind = passengerPetcAvih.petcAvihAnimalKind
            petcAnimalKindDescription = passengerPetcAvih.petcAvihAnimalKindDescription
            imageUrl = passengerPetcAvih.petcAvihAnimalKindImageUrl
            passengerPetcAvih.unitWeight?.let { weightUnit = it }
        }
        this.carryInfo = THYPetcAvihCarryTypeInfo().apply {
            petcAvihCarryType = passengerPetcAvih.petcAvihCarryType
        }


        editMode = false
    }

    /**
     * Starts a selection with no carry, kind or size data yet, for filling in later.
     */
    constructor(
        optionId: String,
        segmentRphList: List<String>?,
        passengerRph: String,
        lineId: Int
    ) {
        editMode = true

        this.optionId = optionId
        this.segmentRphList = segmentRphList
        this.passengerRph = passengerRph
        this.lineId = lineId
    }
}
