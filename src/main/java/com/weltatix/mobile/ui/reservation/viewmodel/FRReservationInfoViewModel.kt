package com.weltatix.mobile.ui.reservation.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.CreateReservationRequest

class FRReservationInfoViewModel : ViewModel() {
    var pageData: BasePage = BasePage()

    fun prepareCreateReservationRequest(): CreateReservationRequest {
        val request = CreateReservationRequest().apply {
            bookingReferenceID = pageData.pnr
            lastName = pageData.lastName
            // Only the first bundle offer and its first item are sent; an empty list yields null
            // IDs.
            reservationOptionOfferId = pageData.bundleOfferList.firstOrNull()?.offerId
            reservationOptionOfferItemId = pageData.bundleOfferList.firstOrNull()?.offerItemList?.firstOrNull()?.offerItemID
            amount = pageData.totalFare.amount
            currency = pageData.totalFare.currencyCode
            rhsToken = pageData.rhsToken
        }
        return request
    }
}
