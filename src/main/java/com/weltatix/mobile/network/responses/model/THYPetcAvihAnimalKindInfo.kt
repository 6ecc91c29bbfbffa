/*
 * Serializable record for one animal kind with separate maximum weights for Avih and Petc. Unset
 * weights stay zero and unset text stays empty.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.enums.PetcAvihAnimalKind
import java.io.Serializable

class THYPetcAvihAnimalKindInfo : Serializable {
    var petcAvihAnimalKind: PetcAvihAnimalKind? = null

    var petcAnimalKindDescription: String? = null

    var maxWeightForAvih = 0

    var maxWeightForPetc = 0

    var weightUnit = ""

    var imageUrl = ""
}
