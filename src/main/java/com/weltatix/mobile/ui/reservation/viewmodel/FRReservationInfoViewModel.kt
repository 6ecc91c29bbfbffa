/*
 * Keeps the reservation page data and builds a create-reservation request from it. pageData starts
 * as an empty BasePage until the fragment replaces it.
 */
package com.weltatix.mobile.ui.reservation.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.requests.CreateReservationRequest

class FRReservationInfoViewModel : ViewModel() {
    var pageData: BasePage = BasePage()

    fun prepareCreateReservationRequest(): CreateReservationRequest {
        val request = CreateReservationRequest().apply {
            setBookingReferenceID(pageData.pnr)
            lastName = pageData.lastName
            // Only the first bundle offer and its first item are used. With empty lists,
            // firstOrNull gives null ids instead of throwing.
            setReservationOptionOfferId(pageData.bundleOfferList.firstOrNull()?.offerId)
            setReservationOptionOfferItemId(pageData.bundleOfferList.firstOrNull()?.offerItemList?.firstOrNull()?.offerItemID)
            setAmount(pageData.totalFare.amount)
            setCurrency(pageData.totalFare.currencyCode)
            setRhsToken(pageData.rhsToken)
        }
        return request
    }
}
