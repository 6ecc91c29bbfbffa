/*
 * Copies sports-equipment data from a GetSpeqAdditionalResponse into the shared BasePage and
 * builds per-passenger sports-equipment rows for the selected flight. setSpeqAdditionalResponse
 * should run before getPassengerSpeqModels, which reads the passenger sports-equipment list from
 * the page.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel

class SpeqOptionViewModel(var pageData: BasePage) : ViewModel() {

    var optionList: ArrayList<THYOriginDestinationOption>? = null
    var openSpeq: Boolean = false

    fun getPassengerSpeqModels(): ArrayList<BaseAncillaryViewModel> {
        val passengerSpeqModels = ArrayList<BaseAncillaryViewModel>()
        // Reads pageData's option list, not this class's optionList field. A selectedFlightPos
        // outside the list, such as -1, yields a null flight that is still passed on.
        val selectedFlight = pageData.optionList.getOrNull(pageData.selectedFlightPos)
        AncillaryUtil.getSpeqDetailViewModelForAccessibility(selectedFlight, ArrayList(pageData.getPassengersByPnrType()), pageData.passengerSpeqList)?.let {
            // Header rows are dropped so only passenger entries remain. A null result from
            // AncillaryUtil leaves the list empty.
            passengerSpeqModels.addAll(it.filter { baseAncillaryViewModel ->
                baseAncillaryViewModel.getAncillaryViewModelType() != AncillaryViewModelType.PASSENGER_SPEQ_HEADER
            })
        }
        return passengerSpeqModels
    }

    fun setSpeqAdditionalResponse(response: GetSpeqAdditionalResponse) {
        pageData.setPassengerTypes(response.getInfo().getPassengerTypeQuantityList())
        pageData.setSportsEquipmentCatalogMap(response.getInfo().getSportsEquipmentCatalogMap())
        pageData.setSportsEquipmentBundleOffer(response.getInfo().getSportsEquipmentBundleOffer())
        pageData.setPassengerSpeqList(response.getInfo().getPassengerSpeqList())
        // The option list is stored only here; pageData's own option list is not changed.
        optionList = response.getInfo().getOriginDestinationOptionList()
    }
}
