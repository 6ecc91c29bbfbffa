/*
 * Booking offer response; a distinct type with no members beyond its base.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferBookingResponse : BasePrePnrRHSOfferResponse()
