/*
 * Names the four pieces of flight input, in declaration order.
 */
package com.weltatix.companion.pages.addflight

enum class FlightInputStep {
    DATE,
    DEPARTURE,
    ARRIVAL,
    FLIGHT_NUMBER
}
