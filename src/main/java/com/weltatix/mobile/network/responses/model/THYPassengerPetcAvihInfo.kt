/*
 * Mutable serializable record tying one passenger and origin-destination option, by string
 * references, to a PetcAvih animal kind, carry type, and optional species, size and weight
 * strings.
 */
package com.weltatix.mobile.network.responses.model

import androidx.annotation.Keep
import com.weltatix.mobile.network.responses.enums.PetcAvihAnimalKind
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType

import java.io.Serializable

/**
 * Only segmentRphList and the two enum fields have no default, so every caller must pass them;
 * segmentRphList may still be null.
 */
@Keep
data class THYPassengerPetcAvihInfo(
    var passengerRph:String = "",
    var originDestinationOptionId: String = "",
    var segmentRphList: List<String>?,
    var ssrCode:String? = "",
    var petcAvihAnimalKind: PetcAvihAnimalKind,
    var petcAvihAnimalKindDescription: String = "",
    var petcAvihAnimalKindImageUrl: String = "",
    var petcAvihCarryType: PetcAvihCarryType,
    var species: String? = "",
    var dimensions:String? = "",
    var amountWeight:String? = "",
    var unitWeight:String?="") : Serializable
