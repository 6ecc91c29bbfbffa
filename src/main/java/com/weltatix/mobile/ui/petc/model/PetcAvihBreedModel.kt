/*
 * Serializable breed entry whose JSON keys are mapped by Gson, with carryType read from the
 * KEYWORD key.
 */
package com.weltatix.mobile.ui.petc.model

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.responses.enums.PetcAvihAnimalKind
import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import java.io.Serializable

data class PetcAvihBreedModel(
    @SerializedName("KIND")
    var kind: PetcAvihAnimalKind,
    @SerializedName("KEYWORD")
    var carryType: PetcAvihCarryType,
    @SerializedName("ID")
    var id: Int,
    @SerializedName("BREED")
    var breedName: String,

    var selectable: Boolean,
):
    Serializable
