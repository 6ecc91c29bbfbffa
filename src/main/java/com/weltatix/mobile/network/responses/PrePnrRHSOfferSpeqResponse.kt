/*
 * Speq offer response; an empty subclass of the shared offer base.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferSpeqResponse : BasePrePnrRHSOfferResponse()
