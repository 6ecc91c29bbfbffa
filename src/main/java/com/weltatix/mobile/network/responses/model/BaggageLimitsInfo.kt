/*
 * Groups an optional quantity limit for kilograms with one for pieces.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class BaggageLimitsInfo(
   val kg: BaggageLimit? = null,
   val pc: BaggageLimit? = null
) : Serializable
