/*
 * Serializable receipt holding a PNR reference, optional itinerary options and a required list of
 * per-passenger receipt details.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class ReceiptResultInfo(
    var pnrReference: String? = null,
    var originDestinationOptionList: ArrayList<THYOriginDestinationOption>? = null,
    var passengerInfoList: List<PassengerReceiptDetailInfo>
) : Serializable
