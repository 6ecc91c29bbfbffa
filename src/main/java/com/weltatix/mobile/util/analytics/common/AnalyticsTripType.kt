/*
 * Lists the trip kinds that analytics code can report; the constants carry no extra value.
 */
package com.weltatix.mobile.util.analytics.common

enum class AnalyticsTripType {
    RoundTrip, MultiCity, Stopover, Oneway
}
