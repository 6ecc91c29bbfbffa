package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * A discounted passenger type (e.g. student) the member has or can apply for: its code and title,
 * the discount labels shown under it, whether it can be verified, and the status text with the
 * style (embeddedErrorType) it is shown in.
 */
class THYDiscountedPassengerTypeDetail : Serializable {
    var code: String? = null
    var title: String? = null
    var discountLabels: ArrayList<String>? = null
    var verifiable: Boolean? = null
    var statusDesc: String? = null
    var embeddedErrorType: String? = null
}
