/*
 * Holds a flight number, ports and a date split into day, month and year; date parts start at 0,
 * strings at null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYParsedMrzInfo : Serializable {
    var flightNo: String? = null
    var dayOfMonth: Int? = 0
    var monthOfYear: Int? = 0
    var year: Int? = 0

    var departurePort: String? = null
    var arrivalPort: String? = null
}
