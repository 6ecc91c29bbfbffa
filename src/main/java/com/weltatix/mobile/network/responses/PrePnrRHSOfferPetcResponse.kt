/*
 * Petc offer response; inherits all fields from the offer base and adds none.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferPetcResponse : BasePrePnrRHSOfferResponse()
