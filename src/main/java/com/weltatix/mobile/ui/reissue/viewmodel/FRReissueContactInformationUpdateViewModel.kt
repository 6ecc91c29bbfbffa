/*
 * Holds the state for the reissue contact-update screen, taken from the PageDataReissue passed in.
 * While it is being built, it first computes the formatted total and then publishes the passenger
 * list. That list comes from the old PNR when isOldContactSwitchedToNewPnr is true, and from the
 * new PNR otherwise. The screen marks a chosen passenger with selectItem and records the choice
 * with setSelectedContactPassenger, which writes it both to LiveData and back into the same
 * pageData object.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.PriceUtil

class FRReissueContactInformationUpdateViewModel(pageData: PageDataReissue) : ViewModel() {
    var pageData: PageDataReissue = pageData
    var reissueType: ReissueType = pageData.reissueType
    var newPnrInfo: THYReservationDetailInfo = pageData.newPnrInfo
    var oldPnrInfo : THYDivideReservationModel = pageData.oldPnrInfo
    /**
     * The flag is copied once when the object is built. setPassengers reads this field, not
     * pageData, so it only sees later changes made to this field.
     */
    var isOldContactSwitchedToNewPnr = pageData.isOldContactSwitchedToNewPnr

    private val _passengers = MutableLiveData<List<THYTravelerPassenger>>()
    val passengers: LiveData<List<THYTravelerPassenger>> = _passengers

    private val _selectedContactPassenger = MutableLiveData<THYTravelerPassenger>()
    val selectedContactPassenger: LiveData<THYTravelerPassenger> = _selectedContactPassenger

    var phoneCountry: String? = null
    var flagUrl: String? = null
    /**
     * Starts from the existing contact passenger's email. Null is allowed.
     */
    var contactEmail: String ? = pageData.contactPassenger.contactEmail

    /**
     * Kotlin runs property initializers in declaration order before init, so this is computed
     * once, before setPassengers runs. Later changes to pageData totals do not update it.
     */
    val grandTotal: SpannableString = setTotalText()

    init {
        setPassengers()
    }

    fun setPassengers() {
        if(isOldContactSwitchedToNewPnr){
            _passengers.value = oldPnrInfo.airTravelerList
        }else{
            _passengers.value = newPnrInfo.getAirTravelerList()
        }
    }

    /**
     * Returns a new ArrayList holding the same passenger objects. It relies on setPassengers
     * having published a non-null list; otherwise the !! throws.
     */
    fun getPassengersForContactUpdate() : ArrayList<THYTravelerPassenger>{
        val passengers: ArrayList<THYTravelerPassenger>  = ArrayList()
        _passengers.value!!.forEach { passenger ->
            passengers.add(passenger)
        }
        return passengers
    }

    /**
     * Clears every flag, then sets it only where rph matches, so two passengers sharing an rph
     * would both end up selected. The objects are changed in place and no new value is posted, so
     * LiveData observers are not notified.
     */
    fun selectItem(selectedPassenger: THYTravelerPassenger) {
        _passengers.value?.forEach { airTraveler ->
            airTraveler.isSelected = false
            if (airTraveler.rph == selectedPassenger.rph) {
                airTraveler.isSelected = true
            }
        }
    }

    /**
     * Writing to pageData lets other holders of the same PageDataReissue see the choice. Null
     * clears it in both places.
     */
    fun setSelectedContactPassenger(passenger: THYTravelerPassenger?) {
        pageData.selectedContactPassenger = passenger
        _selectedContactPassenger.value = passenger
    }

    /**
     * When the wallet refund offer is selected, the wallet refund total is shown; otherwise
     * pageData.grandTotal is shown. The !! throws if PriceUtil returns null.
     */
    private fun setTotalText(): SpannableString {
        return if (pageData.isWalletRefundOfferSelected) {
            PriceUtil.getSpannableAmount(
                pageData.walletRefundOfferInfo.totalAmount
            )!!
        } else {
            PriceUtil.getSpannableAmount(
                pageData.grandTotal
            )!!
        }

    }
}
