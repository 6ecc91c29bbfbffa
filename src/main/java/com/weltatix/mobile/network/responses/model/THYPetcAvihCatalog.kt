/*
 * Ties an origin-destination option and passenger reference to lists of carry types and animal
 * kinds; every field is nullable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYPetcAvihCatalog : Serializable {
    var originDestinationOptionRph: String? = null

    var passengerRph: String? = null

    var petcAvihCarryTypeInfoList: ArrayList<THYPetcAvihCarryTypeInfo>? = null

    var petcAvihAnimalKindInfoList: ArrayList<THYPetcAvihAnimalKindInfo>? = null
}
