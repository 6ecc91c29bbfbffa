/*
 * Paid meal offer response; a separate type that adds no fields.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferPaidMealResponse : BasePrePnrRHSOfferResponse()
