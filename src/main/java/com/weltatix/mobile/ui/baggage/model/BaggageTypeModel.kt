/*
 * Pairs a baggage type with its display title and description.
 */
package com.weltatix.mobile.ui.baggage.model

import java.io.Serializable

data class BaggageTypeModel(
    val baggageType: BaggageType,
    val title: String,
    val description: String
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
