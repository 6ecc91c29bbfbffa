/*
 * Turns a CIP lounge response into the item list and visibility flags for the lounge option
 * screen. setCipResponse stores the catalog fares, passenger types, offers and selected lounge map
 * on the shared pageData, and keeps the option and passenger lounge lists here.
 * prepareAdapterItems then builds the items from the selected flight, the passengers and that
 * lounge list. It should therefore follow setCipResponse. setVisibilityOfView and
 * setVisibilityCvBuyCip publish LiveData flags for the view.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.PassengerCipLounge
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

import java.util.ArrayList

class CipOptionViewModel : ViewModel() {

    val optionIdForSingleBaggageSelection: String?=null
    var optionListForCip:ArrayList<THYOriginDestinationOption>?=null
    private var passengerCipLoungeList : ArrayList<PassengerCipLounge> ?=null
    private var mutablePageData: BasePage = BasePage()
    /**
     * Reads and writes go straight to the backing field, so setting this replaces the page whose
     * data all other methods use.
     */
    var pageData: BasePage
        get() = mutablePageData
        set(value) {
            mutablePageData = value
        }

    var openCipAC: Boolean = false

    var baseAncillaryList: ArrayList<BaseAncillaryViewModel> = arrayListOf()

    fun prepareAdapterItems() {
            when {
                else -> {
                    // getOrNull passes null when selectedFlightPos is outside optionList, instead
                    // of throwing.
                    setAdapter(
                        AncillaryUtil.getCipDetailViewModelForAccessibility(
                            pageData.optionList.getOrNull(pageData.selectedFlightPos),
                            getPassengers(),
                            passengerCipLoungeList
                        )
                    )
                }
        }
    }

    private val _isVisible = MutableLiveData<Boolean>()
    val isVisible: LiveData<Boolean> = _isVisible

    fun setVisibilityOfView() {
        // Emits true when there are no items to show; call it after prepareAdapterItems so it
        // reflects the current list.
        _isVisible.value = baseAncillaryList.isEmpty()
    }

    fun setAdapter(
        cipViewModels: ArrayList<BaseAncillaryViewModel>
    ) {
        // Clearing first makes repeated calls replace the list instead of appending to it;
        // passenger header items are dropped.
        baseAncillaryList.clear()
        baseAncillaryList.addAll(cipViewModels.filter { it.ancillaryViewModelType != AncillaryViewModelType.PASSENGER_SPEQ_HEADER })
    }

    fun getPassengers(): ArrayList<THYTravelerPassenger> {
        return pageData.passengersByPnrType as ArrayList<THYTravelerPassenger>
    }

    fun setCipResponse(response: GetCipResponse) {
        pageData.cipLoungeCatalogFareList = response.info.cipLoungeCatalogFares
        pageData.passengerTypes = response.info.passengerTypeQuantityList
        pageData.cipLoungeMerchPackagesOffer = response.info.cipLoungeMerchPackagesOffer
        pageData.cipBundleOffer = response.info.cipLoungeMerchPackagesOffer
        optionListForCip = response.info.originDestinationOptionList
        passengerCipLoungeList = response.info.passengerCipLoungeList
        // The preselected lounges per passenger are derived from the same passenger lounge list
        // kept above.
        pageData.selectedCipMap = CipUtil.getSelectedCipMap(response.info.passengerCipLoungeList)

    }

    private val _isVisibleCvBuyCip = MutableLiveData<Boolean>()
    val isVisibleCvBuyCip: LiveData<Boolean> = _isVisibleCvBuyCip

    fun setVisibilityCvBuyCip(response: GetCipResponse) {
        // postValue lets this run off the main thread. The flag is true when catalog fares exist
        // or the response marks a lounge as available.
        _isVisibleCvBuyCip.postValue(response.info.cipLoungeCatalogFares.isNotNullAndEmpty() || response.info.cipLoungeAvailable)
    }
}
