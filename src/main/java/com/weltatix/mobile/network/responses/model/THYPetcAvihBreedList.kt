/*
 * Serializable pair of breed lists, one of acceptable and one of non-acceptable breeds; either
 * list may be null.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.ui.petc.model.PetcAvihBreedModel
import java.io.Serializable

class THYPetcAvihBreedList : Serializable {
    var acceptableBreedInfoList: List<PetcAvihBreedModel>? = null

    var nonAcceptableBreedInfoList: List<PetcAvihBreedModel>? = null
}
