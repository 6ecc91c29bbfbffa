package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetAssignSeatRequest
import com.weltatix.mobile.network.requests.GetAttentionsRequest
import com.weltatix.mobile.network.requests.GetBupOffersRequest
import com.weltatix.mobile.network.requests.GetFaresRequest
import com.weltatix.mobile.network.requests.GetReservationMiniRulesRequest
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.requests.GetSeatSellRequest
import com.weltatix.mobile.network.requests.SavePaymentPreferenceRequest
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.GetCatalogRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel
import com.weltatix.mobile.ui.common.util.enums.AttentionsType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.CallerPage
import com.weltatix.mobile.util.enums.QueryAncillaryType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.seat.SeatUtil

/**
 * Builds manage-booking service requests from the current page data. Each builder reads that data
 * when it is called, and createFaresRequest and createSearchPassengerRequest also write to it.
 */
class FRManageBookingViewModel : ViewModel() {

    //region Request

    fun createCatalogRequest(): GetCatalogRequest {
        val catalogRequest = GetCatalogRequest()
        // Catalog prices cannot be requested in miles, so a "MILE" currency is replaced with the
        // default currency code.
        if (getPageData().currencyCode == "MILE") {
            catalogRequest.currency = getPageData().defaultCurrencyCode
        } else {
            catalogRequest.currency = getPageData().currencyCode
        }
        catalogRequest.xCoverCountry = FlightUtil.getPhoneCountryCode()
        catalogRequest.phoneCountryCode = FlightUtil.getPhoneCountryCode()
        catalogRequest.callerPage = CallerPage.MANAGE_BOOKING
        catalogRequest.moduleType = QueryAncillaryType.BOOKING.toString()
        catalogRequest.sourceType = SourceType.BANNER.toString()
        catalogRequest.extraSeatSelected = false
        // Ticket info is sent only for agency bookings.
        catalogRequest.passengerETicketInfoList = if (getPageData().isAgency) getPageData().passengerETicketInfoList else null
        var surname = getPageData().lastName
        // If there is no booking last name, the first traveler's surname is used. It stays null or
        // empty when there are no travelers.
        if (surname.isNullOrEmpty() && getPageData().travelerPassengers != null && getPageData().travelerPassengers.size != 0) {
            surname = getPageData().travelerPassengers[0].surname
        }
        val reissue = getPageDataReissue()
        // In the PNR divide flow, the catalog is queried for the new PNR with its own surname.
        if (reissue?.isPnrDivideFlow == true) {
            catalogRequest.reservationIdentifier = ReservationIdentifier(
                getPageDataReissue()?.newPnrInfo?.pnr,
                getPageDataReissue()?.newPnrInfo?.surname
            )
        } else {
            catalogRequest.reservationIdentifier = ReservationIdentifier(getPageData().pnr, surname)
        }
        return catalogRequest
    }

    fun createSavedCardRequest(): SavePaymentPreferenceRequest {
        val requestSavedCard = SavePaymentPreferenceRequest()
        requestSavedCard.async = true
        requestSavedCard.paymentInfo = getPageData().savedCreditCard
        return requestSavedCard
    }

    fun createAssignSeatRequest(): GetAssignSeatRequest {
        return SeatUtil.createAssignSeatRequest(
            getPageData().pnr,
            FlightUtil.getFlightListMatchedByFlightCode(
                reservationDetailInfo?.originDestinationOptionList,
                getPageData().selectedFlightSeats
            ),
            getPageData().operatingAirlineCode,
            getPageData().otherAirlineBookingReferenceId,
            getPageData().reservationDateBooking
        )
    }

    fun createBupOfferRequest(): GetBupOffersRequest {
        var lastName = getPageData().lastName
        // Only a null last name falls back to the reservation surname; an empty string is kept as
        // it is.
        if (lastName == null) {
            lastName = reservationDetailInfo?.surname
        }
        val request = GetBupOffersRequest()
        if (getPageDataReissue()?.isPnrDivideFlow == true) {
            if (getPageDataReissue()?.newPnrInfo?.pnr != null) {
                request.setReservationIdentifier(
                    getPageDataReissue()?.newPnrInfo?.pnr,
                    getPageDataReissue()?.newPnrInfo?.surname
                )
            } else {
                request.setReservationIdentifier(getPageData().pnr, lastName)
            }
        } else {
            request.setReservationIdentifier(getPageData().pnr, lastName)
        }
        // Currency falls back from the page currency to the default currency and then to the grand
        // total's currency. If none is set, an empty currency is sent.
        request.currency =
            if (isNotNullAndEmpty(getPageData().currencyCode)) { getPageData().currencyCode } else if (isNotNullAndEmpty(getPageData().defaultCurrencyCode)) {
                getPageData().defaultCurrencyCode } else if (isNotNullAndEmpty(getPageData().grandTotal?.currencyCode)) {
                getPageData().grandTotal.currencyCode } else { "" }
        request.moduleType = ModuleType.BOOKING
        request.sourceType = SourceType.MANAGE_FLIGHT
        request.setReservationIdentifier(getPageData().pnr, lastName)

        if (getPageData().isAgency) {
            // For agency bookings closed to adding passengers, a non-empty traveler list means
            // every passenger is already entered.
            if (reservationDetailInfo != null && !(reservationDetailInfo?.isOpenAddPassenger)!!) {
                if (isNotNullAndEmpty(reservationDetailInfo?.airTravelerList)) {
                    request.nonITTAllPassengersEntered = true
                    // getAgencyPassengersTicketNumbers casts page data to PageDataReissue, so it
                    // is only called behind this type check.
                    request.passengerETicketInfoList = if (getPageData() is PageDataReissue) getAgencyPassengersTicketNumbers() else null
                } else {
                    request.nonITTAllPassengersEntered = getPageData().isNonITTAllPassengersEntered
                    request.passengerETicketInfoList = if (getPageData().isAgency) getPageData().passengerETicketInfoList else null
                }
            } else {
                request.nonITTAllPassengersEntered = getPageData().isNonITTAllPassengersEntered
                request.passengerETicketInfoList = if (getPageData().isAgency) getPageData().passengerETicketInfoList else null
            }
        } else {
            request.nonITTAllPassengersEntered = getPageData().isNonITTAllPassengersEntered
            // isAgency is false in this branch, so the ticket list is always null here.
            request.passengerETicketInfoList = if (getPageData().isAgency) getPageData().passengerETicketInfoList else null
        }

        request.async = true
        return request
    }

    fun createAttentionRequest(): GetAttentionsRequest {
        val request = GetAttentionsRequest()
        // Order matters: reissue and miles modules win over any payment type, and a selected
        // insurance forces the credit-card attention whatever the payment type is.
        when {
            moduleType == ModuleType.REISSUE -> request.attentionType = AttentionsType.REISSUE.value()
            moduleType == ModuleType.MILES -> request.attentionType = AttentionsType.AWARD_TICKET.value()
            getPageData().isInsuranceSelected -> request.attentionType = AttentionsType.CREDIT_CARD.value()
            getPageData().paymentType == PaymentType.CREDIT_CARD -> request.attentionType = AttentionsType.CREDIT_CARD.value()
            getPageData().paymentType == PaymentType.EFT -> request.attentionType = AttentionsType.EFT.value()
            getPageData().paymentType == PaymentType.SOFORT -> request.attentionType = AttentionsType.SOFORT.value()
            getPageData().paymentType == PaymentType.RESERVATION -> request.attentionType = AttentionsType.RESERVATION.value()
            getPageData().paymentType == PaymentType.INTERNET_BANKING -> request.attentionType = AttentionsType.ONLINE_BOOKING.value()
            // These alternative payments and any unlisted payment type all map to the same
            // attention type.
            getPageData().paymentType == PaymentType.BKM || getPageData().paymentType == PaymentType.UNION || getPageData().paymentType == PaymentType.IDEALBANK
                    || getPageData().paymentType == PaymentType.PAYPAL || getPageData().paymentType == PaymentType.KLARNA -> request.attentionType = AttentionsType.ANOTHER_PAYMENT.value()
            else -> request.attentionType = AttentionsType.ANOTHER_PAYMENT.value()
        }
        return request
    }

    fun createSeatSellInfoRequest(): GetSeatSellRequest {
        val request = SeatUtil.createGetSeatSellInfoRequest(
            getPageData().pnr,
            getPageData().lastName,
            true,
            SourceType.MANAGE_FLIGHT.name,
            PaymentUtil.getModuleTypeByFlow(FlowStarterModule.MANAGE_FLIGHT),
            getPageData().userPromoCode,
            if (getPageData().isAgency) getPageData().passengerETicketInfoList else null)

        // EMD info from the reservation details takes precedence over the reissue page data.
        if (reservationDetailInfo != null) {
            request.emdInfoList =
                reservationDetailInfo?.emdInfos
        } else if (getPageData() is PageDataReissue || getPageData().isReissueExitFlow) {
            request.emdInfoList = (getPageData() as PageDataReissue).allEMDinfo
        }
        return request
    }

    fun getAgencyPassengersTicketNumbers(): MutableList<AirPassengerModel> {
        // Sends only the first e-ticket number of each traveler. If there are no travelers, the
        // page data's ticket list is used instead.
        return (getPageData() as PageDataReissue).travelerPassengers?.let {
            it.map { airTraveler -> AirPassengerModel(airTraveler.surname, airTraveler.eTicketNumbers?.get(0)) }.toMutableList()
        } ?: getPageData().passengerETicketInfoList
    }

    fun createUpdatePassengerInformationRequest(eventEditPassenger : EventEditContactModel): UpdatePassengerInformationRequest {
        val request = UpdatePassengerInformationRequest()
        // An empty edited phone sends the stored country code, city code and number joined with no
        // separators, e.g. "90" + "212" + "1234567" gives "902121234567". Otherwise only the
        // stored number is sent.
        val passengerPhone = if (eventEditPassenger.isFullPhoneEmpty()) getPageData().contactPassenger.contactPhonePassenger?.phoneCountryCode + getPageData().contactPassenger.contactPhonePassenger?.phoneCityCode +  getPageData().contactPassenger.contactPhonePassenger?.phone
        else  getPageData().contactPassenger.contactPhonePassenger?.phone!!
        request.sendMail = getPageData().contactPassenger.isSendMail
        request.email = getPageData().contactPassenger.contactEmail
        request.name = getPageData().contactPassenger.firstName + " " + getPageData().contactPassenger.lastName
        request.fullPhone = passengerPhone
        request.pnr = getPageData().pnr
        request.lastName = getPageData().lastName
        // Uses the first traveler's surname and falls back to the booking last name.
        request.passengerLastName = getPageData().travelerPassengers?.firstOrNull()?.surname ?: getPageData().lastName
        if (!TextUtils.isEmpty(getPageData().contactPassenger.contactIndex)) {
            request.passengerIndex = getPageData().contactPassenger.contactIndex
        }
        request.agency = getPageData().isAgency
        request.award = getPageData().isAward
        request.tcc = getPageData().isTcc
        // An approval code is sent only for bookings that are not agency, award or TCC bookings.
        if (!getPageData().isAgency && !getPageData().isAward && !getPageData().isTcc) {
            request.approvalCode = eventEditPassenger.code
        }
        return request
    }

    fun createFaresRequest(): GetFaresRequest {
        // Side effect: this marks the shared page data as pay-and-fly before building the request,
        // so the flag stays set for later steps even if the request is never sent.
        getPageData().payAndFly = true
        val getFaresRequest = PriceUtil.createFaresRequest(
            getPageData().passengerTypes, getPageData().pnr,
            getPageData().lastName, BookingResStatus.PayAndFly.name,
            getPageData().allInformation,
            getPageData().itinTotalFareList,
            getPageData().currencyCode, null,
            null, getPageData().isAward, null, false
        )
        return getFaresRequest
    }

    fun createMiniRulesInternationalFareRequest(index : Int = -1): GetReservationMiniRulesRequest {
        return ReissueRequestUtil.getMiniFareRulesInternationalFlights(
            pnr = getPageData().pnr,
            lastName = getPageData().lastName,
            tripTypeId = getPageData().tripType.value,
            index = index,
            bupPassengers = getPageData().passengersByPnrType.toCollection(ArrayList()),
            currentFlights = getPageData().currentFlights
        )
    }

    fun createSearchPassengerRequest(): GetSearchPassengerRequest {
        // When no last name is stored but reissue reservation details exist, their surname is
        // written back into page data, so later requests reuse it too.
        if (getPageData().lastName.isNullOrEmpty() && getPageDataReissue()?.reservationDetailInfo != null) {
            getPageData().lastName = getPageDataReissue()?.reservationDetailInfo?.surname
        }
        return CheckInUtil.getSearchPassengerRequest(getPageData().lastName, getPageData().pnr,
            getPageData().passengerETicketInfoList)
    }
}
