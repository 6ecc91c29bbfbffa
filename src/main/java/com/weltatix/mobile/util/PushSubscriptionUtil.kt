/*
 * Builds the subscribe and unsubscribe requests for flight push notifications by PNR, and decides
 * whether either should be sent. The send methods check the shared-member PNR list and then call
 * the get methods. The get methods require both inputs to pass isNotNullAndBlank and then call the
 * plain builders, which fill a new request marked async. A null result at any layer means no
 * request. The object holds no state.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.network.requests.SubscribeFlightByPnrRequest
import com.weltatix.mobile.network.requests.UnsubscribeFlightByPnrRequest
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil

object PushSubscriptionUtil {
    /**
     * Builds the request without any checks, so a null or blank lastName or pnr is copied onto it
     * as is.
     */
    fun subscribeFlightByPnrRequest(lastName: String?, pnr: String?): SubscribeFlightByPnrRequest {
        return SubscribeFlightByPnrRequest().apply {
            async = true
            this.lastName = lastName
            this.pnr = pnr
        }
    }

    fun unsubscribeFlightByPnrRequest(lastName: String?, pnr: String?): UnsubscribeFlightByPnrRequest {
        return UnsubscribeFlightByPnrRequest().apply {
            async = true
            this.lastName = lastName
            this.pnr = pnr
        }
    }

    fun getSubscribeFlightByPnrRequest(
        lastName: String?,
        pnr: String?
    ): SubscribeFlightByPnrRequest? {
        return if (lastName.isNotNullAndBlank() && pnr.isNotNullAndBlank()) {
            subscribeFlightByPnrRequest(lastName, pnr)
        } else {
            null
        }
    }

    private fun getUnsubscribeFlightByPnrRequest(
        lastName: String?,
        pnr: String?
    ): UnsubscribeFlightByPnrRequest? {
        return if (lastName.isNotNullAndBlank() && pnr.isNotNullAndBlank()) {
            unsubscribeFlightByPnrRequest(lastName, pnr)
        } else {
            null
        }
    }

    fun sendSubscribeFlightByPnr(
        lastName: String?,
        pnr: String?,
        sharedMemberPnrList: ArrayList<String>?
    ): SubscribeFlightByPnrRequest? {
        // Subscribing needs a saved reservation and a PNR that is not in the member list.
        // Unsubscribing skips the saved-reservation check.
        return if (SavedReservationPreferencesUtil.isReservationSaved(pnr)
            && !containsPnrFromMemberFlightList(pnr, sharedMemberPnrList)
        ) {
            getSubscribeFlightByPnrRequest(lastName, pnr)
        } else {
            null
        }
    }

    fun sendUnsubscribeFlightByPnr(
        lastName: String?,
        pnr: String?,
        sharedMemberPnrList: ArrayList<String>?
    ): UnsubscribeFlightByPnrRequest? {
        return if (!containsPnrFromMemberFlightList(pnr, sharedMemberPnrList)) {
            getUnsubscribeFlightByPnrRequest(lastName, pnr)
        } else {
            null
        }
    }

    fun containsPnrFromMemberFlightList(pnr: String?, sharedMemberPnrList: ArrayList<String>?): Boolean {
        // A null list counts as empty, so the result is false. The list holds non-null strings, so
        // a null pnr never matches.
        val memberPnrList = sharedMemberPnrList ?: emptyList<String>()
        return memberPnrList.any { it == pnr }
    }
}
