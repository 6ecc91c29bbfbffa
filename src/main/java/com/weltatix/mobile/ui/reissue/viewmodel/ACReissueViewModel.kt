/*
 * Holds the state of a reissue screen and builds its network requests from that state.
 * readBundleData must run first. It creates the PageDataReissue that most other methods read or
 * write through safe calls, so before it runs they do nothing or send null values. Values read
 * from the bundle, such as pnr, surname, flow type and deep link, feed setPnrInfo and the request
 * builders. The set...Response methods copy server replies back into pageData, where later
 * requests read them.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetBupOffersRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.GetValidateReissueRequest
import com.weltatix.mobile.network.requests.GetWebUrlRequest
import com.weltatix.mobile.network.requests.ManageBookingDeepLinkRequest
import com.weltatix.mobile.network.responses.GetReservationDetailResponse
import com.weltatix.mobile.network.responses.GetValidateReissueResponse
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class ACReissueViewModel : ViewModel() {
    var reservationDetailInfo: THYReservationDetailInfo? = null
    var pageData: PageDataReissue? = null
    var showOtherFlights = false

    var flowType: FlowType? = null
    var deepLinkUrl: String? = null

    var surname: String? = null
    var pnr: String? = null

    var fromNotification: Boolean = false
    var fromWidget: Boolean = false
    var addAgencyPassenger: Boolean = false
    var baggageTrackingFlow = false

    /**
     * Copies a reservation detail reply into pageData and marks the reissue as a business upgrade.
     * contact is asserted non-null, so a reply without a contact throws.
     */
    fun setReservationDetailsResponse(response: GetReservationDetailResponse) {
        pageData?.travelerPassengers = response.info.airTravelerList
        pageData?.reissueType = ReissueType.BUSSINESS_UPGRADE
        pageData?.lastName = response.info.surname
        if (response.info.contact!!.contactName != null) {
            // The name is split on single spaces and trailing empty pieces are dropped, and the
            // first piece is used only if two or more remain. A two-word name sets its first word,
            // one word sets nothing, and a leading space yields an empty first name.
            val contactNames = response.info.contact!!.contactName!!.split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (contactNames.size > 1) {
                pageData?.setFirstName(contactNames[0])
            }
        }
        pageData?.currentFlights = response.info.originDestinationOptionList
        pageData?.isRedirectEnable = true
        pageData?.hotelReservationInfo = response.info.hotelReservationInfo
        pageData?.grandTotal = response.info.grandTotal
        pageData?.isTicketed = response.info.isTicketed

        val passenger = ContactPassenger()
        passenger.contactEmail = response.info.contact!!.contactEmail
        passenger.contactPhonePassenger = response.info.contact!!.contactPhone
        pageData?.contactPassenger = passenger
    }

    /**
     * Copies the bundle so that a null bundle reads like an empty one. Flags default to false, pnr
     * and surname to empty strings, the flow type to index 0, and the deep link and reservation
     * detail to null. pageData is replaced on every call, which discards anything set before.
     */
    fun readBundleData(bundle: Bundle?) {
        val redirectionBundle = Bundle()
        if (bundle != null) {
            redirectionBundle.putAll(bundle)
        }

        pageData = PageDataReissue()
        showOtherFlights = redirectionBundle.getBoolean("showOtherFlights")

        surname = redirectionBundle.getString("keySurname", "")
        pnr = redirectionBundle.getString("keyPnr", "")

        // The flow type is stored as an ordinal, so the sender must use the same enum order, and
        // an index outside FlowType.values() throws.
        flowType =
            FlowType.values()[redirectionBundle.getInt("keyFlowType", 0)]
        deepLinkUrl = redirectionBundle.getString("keyDeepLinkUrl")
        fromNotification = redirectionBundle.getBoolean("fromNotification")
        fromWidget = redirectionBundle.getBoolean("fromWidget")
        addAgencyPassenger = redirectionBundle.getBoolean("addAgencyPassenger")
        baggageTrackingFlow = redirectionBundle.getBoolean("baggageTrackingFlow")
        // A missing entry gives null, but an object of another type makes the cast throw.
        reservationDetailInfo =
            redirectionBundle.getSerializable("bundleTagReservationDetail") as THYReservationDetailInfo?
    }


    /**
     * True only for the listed flow types; any other flow type, or null, gives false.
     */
    fun shouldProceedToPnrForm(): Boolean {
        return flowType == FlowType.SHOW_PNR_FORM ||
                flowType == FlowType.EXTRA_BAGGAGE ||
                flowType == FlowType.SELECT_ONLY_SEAT ||
                flowType == FlowType.PAID_MEAL ||
                flowType == FlowType.SPORT_EQUIPMENT ||
                flowType == FlowType.CIP_LOUNGE ||
                flowType == FlowType.PETC_AVIH ||
                flowType == FlowType.BUSINESS_UPGRADE_FROM_MENU
    }

    fun getReservationDeepLinkRequest(): ManageBookingDeepLinkRequest {
        return ManageBookingDeepLinkRequest(deepLinkUrl)
    }

    fun getWebUrlsRequest(): GetWebUrlRequest {
        val request = GetWebUrlRequest()
        request.async = true
        return request
    }

    /**
     * PNR, last name and currency all come from pageData and are null if it lacks them.
     */
    fun validateBusinessUpgrade(): GetValidateReissueRequest {
        val request = GetValidateReissueRequest()
        request.setBookingReferenceID(pageData?.pnr)
        request.setLastName(pageData?.lastName)
        request.setAction(ReissueActionType.BUSINESS_UPGRADE.action)
        request.setCurrency(pageData?.currencyCode)
        return request
    }

    fun sendOfferRequest(): GetBupOffersRequest {
        val request = GetBupOffersRequest()

        // Currency is the first of pageData's currencyCode and defaultCurrencyCode that passes
        // isNotNullAndEmpty, and otherwise the reservation total's currency.
        request.setCurrency(
            if (pageData?.currencyCode.isNotNullAndEmpty()) {
                pageData?.currencyCode
            } else if (pageData?.defaultCurrencyCode.isNotNullAndEmpty()) {
                pageData?.defaultCurrencyCode
            } else {
                reservationDetailInfo?.grandTotal?.currencyCode
            })
        request.setModuleType(ModuleType.BOOKING)
        // This reads pageData's flowType, not the flowType field read from the bundle: OUTBOUND
        // maps to OUTBOUND, and anything else maps to MENU.
        request.setSourceType(when {
            pageData?.flowType == FlowType.OUTBOUND -> SourceType.OUTBOUND
            pageData?.flowType == FlowType.OUTBOUND && fromNotification -> SourceType.OUTBOUND
            else -> SourceType.MENU
        })
        request.setReservationIdentifier(pageData?.pnr, pageData?.lastName)
        request.setNonITTAllPassengersEntered(pageData?.isNonITTAllPassengersEntered.getOrFalse())
        // E-ticket info is sent only for agency reservations; otherwise the list is null.
        request.setPassengerETicketInfoList(
            if (pageData?.isAgency.getOrFalse()) pageData?.passengerETicketInfoList else null)

        return request
    }

    /**
     * Uses PayAndFly status with pageData's passenger types, reservation, fare list, currency and
     * award flag, and fixes the remaining arguments as null or false.
     */
    fun getFaresRequest(): GetFaresRequest {
        return PriceUtil.createFaresRequest(
            pageData?.passengerTypes,
            pageData?.pnr,
            pageData?.lastName,
            BookingResStatus.PayAndFly.name,
            pageData?.allInformation,
            pageData?.itinTotalFareList,
            pageData?.currencyCode,
            null,
            null,
            pageData?.isAward,
            null,
            false
        )
    }

    /**
     * Copies offload, card submission and fqtrProgramNumber from the validation reply into
     * pageData.
     */
    fun setValidateReissueResponse(response: GetValidateReissueResponse) {
        pageData?.offload = response.info.offload
        pageData?.isCardSubmissionNeeded = response.info.isCardSubmissionNeeded
        pageData?.fqtrProgramNumber = response.info.fqtrProgramNumber

        // The reply's flight list replaces the one in pageData's reservation detail only when
        // lowest brands are available; otherwise the existing list stays.
        if (response.info != null && response.info.isLowestBrandsAvailable) {
            (pageData?.reservationDetailInfo)?.originDestinationOptionList =
                response.info.originDestinationOptionList
        }
    }

    fun setDetailInfo(info: THYReservationDetailInfo, lastName: String?) {
        pageData?.lastName = lastName
        pageData?.setReservationDetail(info, lastName)
    }


    /**
     * Moves pnr and surname from the bundle into pageData. With no earlier readBundleData call,
     * pageData is null and nothing changes.
     */
    fun setPnrInfo() {
        pageData?.pnr = pnr
        pageData?.lastName = surname
        pageData?.isRedirectEnable = true
    }

    /**
     * Loads the passengers saved for this PNR in agency mode into pageData. With no PNR or no
     * saved entry, these fields are set to null and overwrite any earlier values.
     */
    fun setNameChangeAgencyPassenger(context: Context) {

        val item =
            pageData?.pnr?.let { ReissueUtil.getSavedPassengersForAgency(context, it) }
        pageData?.passengerETicketInfoList = item?.passengerETicketInfoList
        pageData?.travelerPassengers = item?.addedPassengers
        pageData?.agencyPassengers = item?.addedPassengers
        pageData?.travelerPassengers = item?.addedPassengers

    }
}
