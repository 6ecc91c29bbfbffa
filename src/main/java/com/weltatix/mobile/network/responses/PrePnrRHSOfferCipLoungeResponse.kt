/*
 * CIP lounge offer response; inherits everything from the shared offer base.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferCipLoungeResponse : BasePrePnrRHSOfferResponse()
