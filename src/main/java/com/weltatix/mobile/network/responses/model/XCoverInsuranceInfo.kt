/*
 * Describes an insurance quote with prices, links and quote identifiers; totalPrice has no
 * default, so every constructor call must supply it, even as null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class XCoverInsuranceInfo(
    var currency: String? = "",
    var quotePackageId: String? = null,
    var totalPrice: Double?,
    var pdsUrl: String? = "",
    var quotes: List<String>? = null,
    var detail: QuoteDetailInfo? = null,
    var insurancePrice: BaseFare? = null,
    var totalTicketPrice: BaseFare? = null,
    var country: String? = "",
    var bannerUrl: String? = ""
) : Serializable
