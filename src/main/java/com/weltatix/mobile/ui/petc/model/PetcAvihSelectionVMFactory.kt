/*
 * Creates the pet selection view model for one origin-destination option, passenger and line,
 * passing along the catalog, the full breed list and an earlier selection that may be null.
 */
package com.weltatix.mobile.ui.petc.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPetcAvihBreedList
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog

class PetcAvihSelectionVMFactory(
    val option: THYOriginDestinationOption,
    val passenger: THYTravelerPassenger,
    private val petcAvihCatalog: THYPetcAvihCatalog,
    val lineId: Int,
    private val previousSelection: SelectedPetcAvih?,
    private val allBreedList: THYPetcAvihBreedList,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked: each call builds a new BSPetcAvihSelectionVM from the
     * constructor values and casts it to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BSPetcAvihSelectionVM(
        option,
        passenger,
        petcAvihCatalog,
        lineId,
        previousSelection,
        allBreedList,
    ) as T
}
