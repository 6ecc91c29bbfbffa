/*
 * Holds the cash-and-miles state of a booking flow and copies it into the shared pageData.
 * getCMOffersRequest turns the selected flights, contact person, route and dates in pageData into
 * an offers request. setSelectedOffer flags the entry in cmOffersViewModels that matches the fares
 * already stored on the page. setMenuItemClick writes the offer held in cmOffersModel, together
 * with currentMasterOfferId, back into pageData, and clearCashAndMilesInfos resets each of the six
 * fields that setMenuItemClick fills.
 */
package com.weltatix.mobile.ui.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.CashAndMilesPrePaymentInfo
import com.weltatix.mobile.network.requests.GetCMOffersRequest
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo
import com.weltatix.mobile.network.responses.model.THYContactInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.booking.util.model.FareFamilyCodeItem
import com.weltatix.mobile.ui.booking.viewmodel.CMOffersModel
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.SourceType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FRCashAndMilesViewModel : ViewModel() {

    var pageData: BasePage = BasePage()
    var cmOffersViewModels = arrayListOf<CMOffersModel>()
    var cmOffersModel: CMOffersModel? = null
    /**
     * setMenuItemClick copies this value as it is into the prepayment info, so it needs to be set
     * before that call.
     */
    var currentMasterOfferId: String? = null

    /**
     * Undoes setMenuItemClick: it turns the cash-and-miles flag off and nulls each fare and
     * payment field that setMenuItemClick fills.
     */
    fun clearCashAndMilesInfos() {
        pageData.setCM(false)
        pageData.setCmPriceFare(null)
        pageData.setCmMileFare(null)
        pageData.grandMile = null
        pageData.cashAndMilesInfo = null
        pageData.milePaymentInfo = null
    }

    // region GetCMOffers

    fun getCMOffersRequest(paymentTransactionType: PaymentTransactionType): GetCMOffersRequest {
        // The fare family list is rebuilt on every call. It is cleared first so that repeated
        // requests do not stack old entries, and then one item is added per selected flight, in
        // flight order.
        val getCMOffersRequest = GetCMOffersRequest()
        (pageData as? PageDataBooking)?.fareFamilyCodeItems?.clear()

        for (selectedFlight: THYOriginDestinationOption in pageData.selectedFlights) {
            val fareFamilyCodeItem = FareFamilyCodeItem()
            // On a multicity trip, a flight that has a differenceWithBestFare sends that
            // difference as its total. Every other flight sends its own amount with its currency
            // code and sign.
            if (pageData.tripType == TripType.MULTICITY && selectedFlight.differenceWithBestFare != null) {
                fareFamilyCodeItem.setBrandCode(selectedFlight.brandCode)
                fareFamilyCodeItem.setTotalFare(selectedFlight.differenceWithBestFare)
            } else {
                fareFamilyCodeItem.setBrandCode(selectedFlight.brandCode)
                fareFamilyCodeItem.setTotalFare(
                    THYFare(
                        selectedFlight.currencyCode,
                        selectedFlight.currencySign,
                        selectedFlight.amount
                    )
                )
            }

            // Items are collected only when pageData is a PageDataBooking, and the finished list
            // is read back from there further down.
            val pageDataBooking = pageData as? PageDataBooking
            pageDataBooking?.fareFamilyCodeItems?.add(fareFamilyCodeItem)
        }
        val contactPassenger: ContactPassenger? = pageData.contactPassenger
        // Contact info is left unset when there is no contact passenger, and the phone fields are
        // left unset when that passenger has no phone entry.
        if (contactPassenger != null) {
            val thyContactInfo = THYContactInfo()
            thyContactInfo.setEmail(contactPassenger.getContactEmail())
            thyContactInfo.setFirstName(contactPassenger.getFirstName())
            thyContactInfo.setLastName(contactPassenger.getLastName())

            val thyContactPhonePassenger: THYContactPhonePassenger? =
                contactPassenger.contactPhonePassenger
            if (thyContactPhonePassenger != null) {
                thyContactInfo.setPhone(thyContactPhonePassenger.getPhone())
                thyContactInfo.setPhoneCountryCode(thyContactPhonePassenger.getPhoneCountryCode())
            }

            getCMOffersRequest.setContactInfo(thyContactInfo)
        }

        getCMOffersRequest.setSurname(pageData.lastName)
        getCMOffersRequest.setPnr(pageData.pnr)
        // departureInformation is used when it is present. Otherwise the route spans the legs in
        // additionalInformation, taking the origin of the first leg and the destination of the
        // last, so legs A-B, B-C, C-D give origin A and destination D.
        if (pageData.departureInformation != null) {
            getCMOffersRequest.setOrigin(pageData.departureInformation.getOriginLocation())
            getCMOffersRequest.setDestination(pageData.departureInformation.getDestinationLocation())
        } else if (pageData.additionalInformation != null) {
            getCMOffersRequest.setOrigin(
                (pageData.additionalInformation[0] as THYOriginDestinationInformation)
                    .getOriginLocation()
            )
            getCMOffersRequest.setDestination(
                (pageData.additionalInformation[pageData.additionalInformation.size - 1] as THYOriginDestinationInformation)
                    .getDestinationLocation()
            )
        }

        // The unchecked cast throws ClassCastException unless pageData is a PageDataBooking. The
        // list is copied, so a later clear of fareFamilyCodeItems does not empty this request.
        with(pageData as PageDataBooking) {
            getCMOffersRequest.setFareFamilyCodeList(ArrayList(fareFamilyCodeItems))
        }

        getCMOffersRequest.setPaymentCurrencyCode(pageData.currencyCode)

        // Locale.ENGLISH keeps the yyyy-MM-dd digits ASCII under any device locale. The formatter
        // uses the device's default time zone, so the ticketing date is the current local date.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        getCMOffersRequest.setFlightDate(formatter.format(pageData.firstDepartureDate))
        val today = Date()
        getCMOffersRequest.setTicketingDate(formatter.format(today))
        // The domestic flag is sent as the text true or false.
        getCMOffersRequest.setDomestic(pageData.isDomesticFlight.toString())
        getCMOffersRequest.setTransactionType(TransactionType.TICKETING.name)
        getCMOffersRequest.setSourceType(SourceType.IN_FLOW.name)
        getCMOffersRequest.setModuleType(paymentTransactionType.name)
        getCMOffersRequest.setTripType(pageData.tripType.value)

        return getCMOffersRequest
    }
    //endregion

    fun setSelectedOffer() {
        // Nothing changes when either stored fare is null, and any earlier flags stay as they
        // were. Otherwise an offer is selected only if both totals match: stored fares of 150.0
        // cash and 12000.0 miles select an offer with cashTotal 150.0 and mileTotal 12000, and
        // every other offer is deselected.
        if (pageData.cmPriceFare != null && pageData.cmMileFare != null) for (offersModel: CMOffersModel in cmOffersViewModels) {
            offersModel.setSelected((pageData.cmPriceFare!!.amount == offersModel.cashTotal) && (pageData.cmMileFare!!.amount == offersModel.mileTotal.toDouble()))
        }
    }

    /**
     * Does nothing when cmOffersModel is null. The cash fare keeps the offer's own currency and
     * has no sign. Both mile fares and the mile payment use the given currencyCode, and the two
     * mile fares carry the Miles string as their sign.
     */
    fun setMenuItemClick(currencyCode: String) {
        cmOffersModel?.let { cmOffersModel ->
            pageData.setCM(true)
            pageData.setCmPriceFare(
                THYFare(
                    cmOffersModel.currency,
                    null,
                    cmOffersModel.cashTotal
                )
            )
            pageData.setCmMileFare(
                THYFare(
                    currencyCode,
                    Strings.getString(R.string.Miles),
                    cmOffersModel.mileTotal.toDouble()
                )
            )
            pageData.grandMile =
                THYFare(currencyCode, Strings.getString(R.string.Miles), cmOffersModel.mileTotal.toDouble())

            // Bundles the master offer id with the chosen offer's list and price info into the
            // page's cashAndMilesInfo.
            val cashAndMilesPrePaymentInfo = CashAndMilesPrePaymentInfo()
            cashAndMilesPrePaymentInfo.setMasterOfferID(currentMasterOfferId)
            cashAndMilesPrePaymentInfo.setCmOfferList(cmOffersModel.cmOfferList)
            cashAndMilesPrePaymentInfo.setPriceInfo(cmOffersModel.priceInfo)
            pageData.cashAndMilesInfo = cashAndMilesPrePaymentInfo

            // The mile payment is priced by the mile total alone, so an offer of 12000 miles gives
            // a price amount of 12000.0 in currencyCode.
            val thyFare = THYFare()
            thyFare.amount = cmOffersModel.mileTotal.toDouble()
            thyFare.currencyCode = currencyCode
            val basePaymentInfo = BasePaymentInfo()
            basePaymentInfo.setPrice(thyFare)
            pageData.milePaymentInfo = MilePaymentInfo(basePaymentInfo)
        }
    }
}
