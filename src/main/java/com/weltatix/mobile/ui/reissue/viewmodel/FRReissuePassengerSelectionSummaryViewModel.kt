/*
 * Splits the reissue page's passengers into two LiveData lists: those absent from
 * pageData.selectedPassengers (old PNR) and those present in it (new PNR). It also formats a grand
 * total once. It builds the divide-reservation request from the same pageData, then writes the
 * divide results back into it. The lists and the total are computed only in init, so later changes
 * to pageData are not reflected.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetDivideReservationRequest
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil

class FRReissuePassengerSelectionSummaryViewModel(
    var pageData: PageDataReissue
) : ViewModel() {

    private val _oldPnrPassengers: MutableLiveData<List<THYTravelerPassenger>> = MutableLiveData()
    val oldPnrPassengers: LiveData<List<THYTravelerPassenger>> get() = _oldPnrPassengers

    private val _newPnrPassengers: MutableLiveData<List<THYTravelerPassenger>> = MutableLiveData()
    val newPnrPassengers: LiveData<List<THYTravelerPassenger>> get() = _newPnrPassengers

    /**
     * Snapshots taken at construction; these do not follow later changes to pageData.
     */
    val reissueType: ReissueType = pageData.reissueType
    val pnr: String = pageData.pnr
    /**
     * Assigned in init; set once per instance.
     */
    val grandTotal: SpannableString

    /**
     * Runs in declaration order after the property initializers above, so pageData must already
     * hold the totals and the passenger selection.
     */
    init {
        grandTotal = setTotalText()
        setOldPnrPassengers()
        setNewPnrPassengers()
    }

    private fun setOldPnrPassengers() {
        val filteredList = mutableListOf<THYTravelerPassenger>()
        // contains relies on THYTravelerPassenger equality; with passengers A, B, C and selection
        // B, this list becomes A, C in the original order.
        pageData.passengersByPnrType.forEach { passenger ->
            if (!pageData.selectedPassengers.contains(passenger)) {
                filteredList.add(passenger)
            }
        }
        _oldPnrPassengers.value = filteredList
    }

    private fun setNewPnrPassengers() {
        val filteredList = mutableListOf<THYTravelerPassenger>()
        // The complement of the old list, so together they partition passengersByPnrType; with A,
        // B, C and selection B this yields B.
        pageData.passengersByPnrType.forEach { passenger ->
            if (pageData.selectedPassengers.contains(passenger)) {
                filteredList.add(passenger)
            }
        }
        _newPnrPassengers.value = filteredList
    }

    fun getDivideReservationRequest(): GetDivideReservationRequest {
        val pnrIdentifer = THYReservationIdentifier(pageData.pnr, pageData.lastName)
        // These casts throw ClassCastException unless the runtime lists really are ArrayList
        // instances.
        val selectedPassengers = pageData.selectedPassengers as ArrayList<THYTravelerPassenger>
        val allPassengers = pageData.passengersByPnrType as ArrayList<THYTravelerPassenger>

        // The last argument is true only when pageData.irrType is non-null.
        val request = ReissueRequestUtil.getDivideReservationRequest(
            pnrIdentifer,
            selectedPassengers,
            allPassengers,
            pageData.irrType != null
        )

        return request
    }

    /**
     * Stores the new PNR detail, the old PNR divide model and the contact-switch flag into the
     * shared pageData for later screens.
     */
    fun setDivideInformations(
        newPnrDetailInfo: THYReservationDetailInfo,
        oldPnrInfo: THYDivideReservationModel,
        contactSwitched: Boolean
    ) {
        pageData.setNewPnrInfo(newPnrDetailInfo)
        pageData.setOldPnrInfo(oldPnrInfo)
        pageData.setOldContactSwitchedToNewPnr(contactSwitched)
    }

    private fun setTotalText(): SpannableString {
        // Uses the wallet refund offer's total when that offer is selected, otherwise
        // pageData.grandTotal; a null from getSpannableAmount throws here, during construction.
        return if (pageData.isWalletRefundOfferSelected) {
            PriceUtil.getSpannableAmount(pageData.walletRefundOfferInfo.totalAmount)!!
        } else {
            PriceUtil.getSpannableAmount(pageData.grandTotal)!!
        }
    }
}
