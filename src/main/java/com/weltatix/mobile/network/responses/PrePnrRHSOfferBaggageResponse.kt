/*
 * Baggage offer response; adds no members beyond the shared offer base.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferBaggageResponse : BasePrePnrRHSOfferResponse()
