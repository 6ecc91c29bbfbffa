/*
 * Serializable pair of minimum and maximum quantities, each defaulting to zero.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class BaggageLimit(
   val minQuantity: Int = 0,
   val maxQuantity: Int = 0
) : Serializable
