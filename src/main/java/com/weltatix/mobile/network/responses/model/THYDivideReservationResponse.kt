package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.requests.model.THYDivideReservationModel

/**
 * statusCode defaults to an empty string; both reservation infos and both flags have no default
 * and must always be supplied.
 */
data class THYDivideReservationResponse(
    var statusCode: String = "",

    //  Newly created Reservation Information
    var divideReservationNewPnrInfo: THYReservationDetailInfo,

    //  Old Reservation Information
    var divideReservationOldPnrInfo: THYDivideReservationModel,

    //  If this variable is "true", the Contact Info was moved
    //  from Old Reservation Information to Newly created Reservation Info
    var oldContactSwitchedToNewPnr: Boolean,

    //  If true, business logic successfully executed. If false, an error has occurred.
    var success: Boolean,
)
