/*
 * Seat offer response; carries only what the shared offer base defines.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferSeatResponse : BasePrePnrRHSOfferResponse()
