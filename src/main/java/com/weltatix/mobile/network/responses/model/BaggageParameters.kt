/*
 * Per-piece overweight and free kilogram values default to zero, while the unit limits must always
 * be passed.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class BaggageParameters(
   val overweightKgForPiece: Int = 0,
   val freeBaggageKgForPiece: Int = 0,
   val baggageLimitsInfo: BaggageLimitsInfo?
) : Serializable {
   
}
