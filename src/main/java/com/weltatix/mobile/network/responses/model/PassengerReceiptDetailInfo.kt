/*
 * Serializable receipt details for one passenger: name, e-ticket numbers and EMD entries, all
 * nullable and null by default.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class PassengerReceiptDetailInfo(
    var name: THYName? = null,
    var eTicketNumbers: List<String>? = null,
    var passengerEmdList: List<PassengerEmdListDetailInfo>? = null
) : Serializable
