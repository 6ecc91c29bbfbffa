/*
 * Outcome of an inflight lookup: Success wraps the gathered InflightData, while Failure carries a
 * status and an optional message.
 */
package com.weltatix.mobile.util.inflightPanasonic

import com.weltatix.mobile.util.inflightPanasonic.responses.InflightData

sealed class InflightPanasonicResult {
    data class Success(val data: InflightData) : InflightPanasonicResult()
    data class Failure(
        val status: InflightPanasonicStatus,
        val message: String? = null
    ) : InflightPanasonicResult()
}
