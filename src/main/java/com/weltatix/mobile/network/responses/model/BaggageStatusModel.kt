/*
 * Describes one tracked bag and derives its display values from the stored strings on every read:
 * the full name, its initials, the bag number prefixed by the carrier and a parsed colour.
 */
package com.weltatix.mobile.network.responses.model

import android.graphics.Color
import java.io.Serializable

class BaggageStatusModel(
    val bagNumber: String,
    val flightCarrier: String,
    val bagStatus: String,
    val bagStatusColor: String,
    val passengerName: String,
    val passengerLastName: String,
    val arrivalCarousel: String?,
    val bagStatusDescription: String?,
) : Serializable {

    val fullName: String
        get() = "$passengerName $passengerLastName"

    /**
     * "Ann  Lee" yields "AL", because the empty part left by a double space has no first character
     * and is dropped.
     */
    val fullNameInitials: String
        get() = fullName.split(" ").mapNotNull { it.firstOrNull() }.joinToString("")

    val fullBagNumber: String
        get() = "$flightCarrier$bagNumber"

    /**
     * A colour string that cannot be parsed falls back to black.
     */
    val bagStatusColorInt: Int
        get() = try {
            Color.parseColor(bagStatusColor)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
