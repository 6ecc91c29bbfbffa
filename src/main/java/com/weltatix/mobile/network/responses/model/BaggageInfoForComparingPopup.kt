/*
 * Mutable baggage allowance figures: piece count, kilos per piece, unit and total kilos, each
 * nullable and Java-serializable.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class BaggageInfoForComparingPopup(
   var pieces: Int? = null,
   var kilosPerPiece: Int? = null,
   var unit: String? = null,
   var kilos: Int? = null
): Serializable{

}
