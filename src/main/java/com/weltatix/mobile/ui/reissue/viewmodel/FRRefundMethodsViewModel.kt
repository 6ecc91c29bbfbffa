/*
 * Builds the display state of a reissue refund-method screen from one PageDataReissue snapshot and
 * publishes it through LiveData: a passenger icon and count, passenger and flight adapters, a
 * price list and a total text. setPageData must run first, because it stores the snapshot and
 * calls initialize, which fills the price list that isFree, getGrandTotal and both payment texts
 * read. setViewID, setPassengerCount, setFlightAdapter and setTotalText each read the snapshot and
 * push their values. getAdapterData and getSignUpContactPerson return their results directly
 * instead of through LiveData.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.ReissuePaymentDetailsFlightRecyclerAdapter
import com.weltatix.mobile.adapter.list.ReissueTravelerPassengersAdapter
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.PriceModel
import com.weltatix.mobile.ui.reissue.util.model.RefundMethodAdapterItem
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.getOrUndefined
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil

class FRRefundMethodsViewModel : ViewModel() {

    /**
     * Filled only on the unticketed ADD_INFANT path of setPassengerCount, where it holds the
     * travelers plus the added passengers, and then read by setPassengerAdapter.
     */
    private val _mergedPassengerList: MutableLiveData<ArrayList<THYTravelerPassenger>?> = MutableLiveData<ArrayList<THYTravelerPassenger>?>()
    private val mergedPassengerList: LiveData<ArrayList<THYTravelerPassenger>?> get() = _mergedPassengerList
    private val _viewId = MutableLiveData<Int>()
    val viewId: LiveData<Int> get() = _viewId
    private val _passengerCount = MutableLiveData<String>()
    val passengerCount: LiveData<String> get() = _passengerCount
    private val _passengerAdapter = MutableLiveData<ReissueTravelerPassengersAdapter>()
    val passengerAdapter: LiveData<ReissueTravelerPassengersAdapter> get() = _passengerAdapter
    private val _flightAdapter = MutableLiveData<ReissuePaymentDetailsFlightRecyclerAdapter>()
    val flightAdapter: LiveData<ReissuePaymentDetailsFlightRecyclerAdapter> get() = _flightAdapter
    private val _priceList = MutableLiveData<ArrayList<PriceModel>>()
    val priceList: LiveData<ArrayList<PriceModel>> get() = _priceList
    private val _totalText = MutableLiveData<SpannableString>()
    val totalText: LiveData<SpannableString> get() = _totalText
    /**
     * Replaced only through setPageData, so each new snapshot also runs initialize.
     */
    var pageDataReissue: PageDataReissue = PageDataReissue()
        private set
    /**
     * Stays false until setFlightAdapter runs, and is recomputed from the same flight list that
     * adapter receives.
     */
    var hasSpaOrCodeShareFlight: Boolean = false
    var countryList: ArrayList<THYCountryPhone>? = null

    fun setPageData(pageDataReissue: PageDataReissue) {
        this.pageDataReissue = pageDataReissue
        initialize()
    }

    fun initialize() {
        _mergedPassengerList.value = ArrayList()
        // Copied again on every initialize, so it follows the latest paymentItems of the snapshot.
        pageDataReissue.irrPaymentItems = pageDataReissue.paymentItems
        _priceList.value = pageDataReissue.priceModels
        // With a wallet offer the list shrinks to the first price model, with its sub-models
        // removed and its fare replaced by the wallet total; that object is the same one held in
        // pageDataReissue.priceModels.
        if (pageDataReissue.isWalletRefundOfferSelected) {
            val temp = ArrayList<PriceModel>()
            val priceModel = pageDataReissue.priceModels[0]
            priceModel.priceModels = null
            priceModel.fare = pageDataReissue.walletRefundOfferInfo.totalAmount
            temp.add(priceModel)
            _priceList.value = temp
        } else if (_priceList.value == null) {
            _priceList.value = ArrayList()
        }
    }

    fun getReissueType(): ReissueType = pageDataReissue.reissueType

    fun isTicketed(): Boolean = pageDataReissue.isTicketed

    fun getTotalPassengerCount(): Int = pageDataReissue.getTotalPassengerCount()

    fun getAddedPassengers(): List<THYTravelerPassenger> = pageDataReissue.getAddedPassengers()

    fun getTravelerPassengers(): List<THYTravelerPassenger> = pageDataReissue.getTravelerPassengers()

    private fun setAddedPassengers(passengers: ArrayList<THYTravelerPassenger>?) {
        pageDataReissue.setAddedPassengers(passengers)
    }

    private fun getAgencyTravelerPassengers(): List<THYTravelerPassenger>? = pageDataReissue.agencyPassengers

    fun isAgency(): Boolean = pageDataReissue.isAgency()

    private fun setMergedPassengers(mergedPassengers: ArrayList<THYTravelerPassenger>?) {
        _mergedPassengerList.value = mergedPassengers
    }

    /**
     * Free means the cash fare is exactly 0.0 while the mile amount is above zero, e.g. fare 0.0
     * with 15000 miles gives true, and fare 10.0 gives false.
     */
    private fun isFree(): Boolean = if (_priceList.value?.firstOrNull()?.fare?.amount == 0.0) {
        _priceList.value?.firstOrNull()?.fareMile?.amount.getOrZero() > 0
    } else {
        false
    }

    fun getGrandTotal(): THYFare? {
        // In the PNR divide flow the first price model's fare is the total, but only when the
        // price list has entries; otherwise the snapshot's grand total is used.
        if (pageDataReissue.isPnrDivideFlow && _priceList.value.isNotNullAndEmpty()) {
            return _priceList.value?.firstOrNull()?.fare
        }
        return pageDataReissue.grandTotal
    }

    fun setViewID() {
        var passengerCount = pageDataReissue.getTotalPassengerCount()
        // For agencies with a passenger list, that list's size replaces the snapshot's total
        // count.
        if (isAgency() && getAgencyTravelerPassengers() != null) {
            passengerCount = getAgencyTravelerPassengers()?.size.getOrZero()
        }
        // The icon follows the count, e.g. 2 passengers give ic_man_blue_2, and 5 passengers fall
        // to ic_man_blue_plus.
        _viewId.value = when (passengerCount) {
            0 -> R.drawable.ic_man_navy
            1 -> R.drawable.ic_man_blue
            2 -> R.drawable.ic_man_blue_2
            3 -> R.drawable.ic_man_blue_3
            else -> R.drawable.ic_man_blue_plus
        }
    }

    fun setPassengerCount() {
        // For every type except ADD_INFANT the added passengers are cleared before counting.
        if (getReissueType() != ReissueType.ADD_INFANT) {
            setAddedPassengers(null)
        }
        if (getReissueType() == ReissueType.ADD_INFANT) {
            if (isTicketed()) {
                _passengerCount.value = getAddedPassengers().size.toString()
            } else {
                // Merged list is the deep-cloned travelers followed by the added passengers, so 2
                // travelers and 1 added infant give a count of "3".
                setMergedPassengers(Utils.deepClone(getTravelerPassengers() as ArrayList<THYTravelerPassenger>))
                mergedPassengerList.value?.addAll(getAddedPassengers())
                _passengerCount.value = mergedPassengerList.value?.size.toString()
            }
        } else {
            // Agency passengers take precedence over the PNR divide selection, and both over the
            // plain traveler list; setPassengerAdapter uses the same order.
            if (pageDataReissue.isAgency() && pageDataReissue.getAgencyPassengers() != null) {
                _passengerCount.value = pageDataReissue.getAgencyPassengers()?.size.getOrZero().toString()
            } else if (pageDataReissue.isPnrDivideFlow) {
                _passengerCount.value = pageDataReissue.getSelectedPassengers().size.toString()
            } else {
                _passengerCount.value = getTravelerPassengers().size.toString()
            }
        }
        // Runs last because setPassengerAdapter reads the merged list built above.
        setPassengerAdapter()
    }

    private fun setPassengerAdapter() {
        // This list is only used when neither the agency branch nor the PNR divide branch below
        // applies.
        val passengerList = if (getReissueType() == ReissueType.ADD_INFANT) {
            if (isTicketed()) {
                getAddedPassengers() as ArrayList<THYTravelerPassenger>
            } else {
                mergedPassengerList.value ?: ArrayList()
            }
        } else {
            getTravelerPassengers() as ArrayList<THYTravelerPassenger>
        }
        _passengerAdapter.value = if (isAgency() && getAgencyTravelerPassengers() != null) {
            ReissueTravelerPassengersAdapter(getAgencyTravelerPassengers())
        } else if (pageDataReissue.isPnrDivideFlow) {
            ReissueTravelerPassengersAdapter(pageDataReissue.getSelectedPassengers())
        } else {
            ReissueTravelerPassengersAdapter(passengerList)
        }
    }

    fun setFlightAdapter() {
        // Stays empty unless the reservation is ticketed.
        val currentFlightList: ArrayList<THYOriginDestinationOption> = ArrayList<THYOriginDestinationOption>()
        if (isTicketed()) {
            if (pageDataReissue.reissueType == ReissueType.ADD_INFANT) {
                currentFlightList.addAll(pageDataReissue.currentFlights)
            } else {
                // For ticketed non-infant reissues only the changed options are kept, e.g. three
                // updated options with only the second changed give one entry; without updated
                // flights the current flights are used.
                if (pageDataReissue.updatedFlights != null) {
                    for (i in 0 until pageDataReissue.updatedFlights.size) {
                        if (pageDataReissue.updatedFlights[i].isChangedFlight) {
                            currentFlightList.add(pageDataReissue.updatedFlights[i])
                        }
                    }
                } else {
                    currentFlightList.addAll(pageDataReissue.currentFlights)
                }
            }
        }
        // ADD_INFANT and PAY_FLY always show the updated flights, whatever the ticket state; other
        // types show the filtered list only when ticketed.
        _flightAdapter.value = if (pageDataReissue.reissueType != ReissueType.ADD_INFANT && pageDataReissue.reissueType != ReissueType.PAY_FLY) {
            hasSpaOrCodeShareFlight = if (isTicketed()) {
                FlightUtil.hasSpaSegmentOrCodeShareFlight(currentFlightList)
            } else {
                FlightUtil.hasSpaSegmentOrCodeShareFlight(pageDataReissue.updatedFlights)
            }
            ReissuePaymentDetailsFlightRecyclerAdapter(
                if (isTicketed()) currentFlightList else pageDataReissue.updatedFlights,
                pageDataReissue.reissueType,
                pageDataReissue.isTicketed,
                pageDataReissue.isPurge
            )
        } else {
            hasSpaOrCodeShareFlight = FlightUtil.hasSpaSegmentOrCodeShareFlight(pageDataReissue.updatedFlights)
            ReissuePaymentDetailsFlightRecyclerAdapter(
                pageDataReissue.updatedFlights,
                pageDataReissue.reissueType,
                pageDataReissue.isTicketed,
                pageDataReissue.isPurge
            )
        }
    }

    /**
     * A selected wallet offer always shows the wallet total; otherwise a true flag blanks the text
     * and false shows the non-wallet amount.
     */
    fun setTotalText(selectedIndex: Boolean) {
        if (pageDataReissue.isWalletRefundOfferSelected) {
            _totalText.value = getWalletPayment()
        } else {
            if (selectedIndex) {
                _totalText.value = SpannableString("")
            } else {
                _totalText.value = getNonWalletPayment()
            }
        }
    }

    private fun getWalletPayment() = PriceUtil.getSpannableAmount(pageDataReissue.walletRefundOfferInfo.totalAmount)

    /**
     * Award bookings with prices show miles only when free, and fare with miles otherwise; every
     * other case shows the grand total.
     */
    private fun getNonWalletPayment() = if (pageDataReissue.isAward && _priceList.value.isNotNullAndEmpty()) {
        if (isFree()) {
            PriceUtil.getSpannableAmount(_priceList.value?.firstOrNull()?.fareMile)
        } else {
            PriceUtil.getSpannableAmountWithMile(
                _priceList.value?.firstOrNull()?.fare,
                _priceList.value?.firstOrNull()?.fareMile,
                false
            )
        }
    } else {
        PriceUtil.getSpannableAmount(getGrandTotal())
    }

    /**
     * The non-wallet item always comes first; the toString calls keep only the plain text of the
     * spannable amounts.
     */
    fun getAdapterData(): ArrayList<RefundMethodAdapterItem> {
        val list = ArrayList<RefundMethodAdapterItem>()
        list.add(
            RefundMethodAdapterItem(
                isWallet = false,
                totalPrice = getNonWalletPayment().toString(),
                isSelectedRefundOffer = false
            )
        )
        // A wallet item is added with its total when offer info exists, with a null price when
        // only a not-applicable message exists, and not at all otherwise, so the list holds one or
        // two items.
        val walletRefundMessage = if (pageDataReissue.walletRefundOfferInfo != null) {
            RefundMethodAdapterItem(
                isWallet = true,
                totalPrice = getWalletPayment().toString(),
                isSelectedRefundOffer = false
            )
        } else if (!pageDataReissue.walletRefundOfferNotApplicableMessage.isNullOrEmpty()) {
            RefundMethodAdapterItem(
                isWallet = true,
                totalPrice = null,
                isSelectedRefundOffer = false
            )
        } else {
            null
        }
        walletRefundMessage?.let {
            list.add(it)
        }

        return list
    }

    fun getSignUpContactPerson(): THYTravelerPassenger? {
        // A contact index of -1 skips the lookup and falls back to the first traveler.
        val contactPerson: THYTravelerPassenger? = if (pageDataReissue.reservationDetailInfo.contact?.passengerIndex.getOrUndefined() != -1) {
            // Matches by passengerIndex first, then falls back to position: index 1 with no
            // matching passengerIndex and three travelers picks travelers[1], while index 3 with
            // three travelers gives null.
            val contactPassenger = pageDataReissue.travelerPassengers?.firstOrNull { it.passengerIndex == pageDataReissue.reservationDetailInfo?.contact?.passengerIndex }
                ?: if (pageDataReissue.travelerPassengers?.size.getOrZero() >
                    pageDataReissue.reservationDetailInfo?.contact?.passengerIndex.getOrZero()
                ) {
                    pageDataReissue.travelerPassengers?.get(pageDataReissue.reservationDetailInfo?.contact?.passengerIndex.getOrZero())
                } else {
                    null
                }
            // The contact details are written onto the chosen entry of travelerPassengers itself,
            // not onto a separate object.
            contactPassenger?.email = pageDataReissue.reservationDetailInfo?.contact?.contactEmail
            // The first two characters of the contact phone are the country code
            contactPassenger?.mobilePhoneCountryCode = pageDataReissue.reservationDetailInfo?.contact?.contactPhone?.phone?.take(2)
            // The rest of the phone after its first two characters becomes the number, e.g.
            // "12345678" gives "12" and "345678".
            contactPassenger?.mobilePhone =
                pageDataReissue.reservationDetailInfo?.contact?.contactPhone?.phone?.drop(2)
            contactPassenger
        } else {
            // Without a contact index the first traveler is returned as is, and its email and
            // phone fields are not changed.
            pageDataReissue.travelerPassengers?.firstOrNull()
        }
        return contactPerson

    }
}
