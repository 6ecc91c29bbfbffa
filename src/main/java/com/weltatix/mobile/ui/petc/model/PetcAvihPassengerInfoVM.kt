/*
 * Per-passenger detail row for the ancillary list, holding up to two selected PetcAvih entries and
 * formatting their combined price and a one-line description of an entry.
 */
package com.weltatix.mobile.ui.petc.model

import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class PetcAvihPassengerInfoVM(
    var optionId: String?,
    var passengerFullName: String?,
    var passengerInitials: String?,
    var firstPetcAvih: SelectedPetcAvih?,
    var secondPetcAvih: SelectedPetcAvih?
) : BaseAncillaryViewModel {
    override fun getAncillaryViewModelType(): AncillaryViewModelType = AncillaryViewModelType.PETC_AVIH_DETAIL

    fun getTotalPriceText(): String {
        // Only non-null total fares are added, so one selection sums a single fare and none sums
        // an empty list.
        var prices = ArrayList<THYFare>()
        firstPetcAvih?.getTotalFare()?.let { prices.add(it) }
        secondPetcAvih?.getTotalFare()?.let { prices.add(it) }

       return PriceUtil.getSpannableAmount(PriceUtil.sumPrices(prices)).toString()
    }

    fun getPetcItemInfo(avih: SelectedPetcAvih?): String? {
        // Returns null for a null entry, but null nested fields are interpolated as the text null.
        return avih?.let {
            "${it.petKindInfo?.petcAnimalKindDescription} - ${it.breedInfo} - " +
                    PetcAvihUtil.getCarryTypeLabel(it.carryInfo?.petcAvihCarryType)
        }
    }
}
