/*
 * Adds no members to BasePaymentResponse, so it parses exactly as its base does.
 */
package com.weltatix.mobile.network.responses

class FreeTicketPrePaymentResponse: BasePaymentResponse()
