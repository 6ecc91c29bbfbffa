/*
 * Kinds of element within a cabin; value() returns the constant's name unchanged, so SEAT gives
 * "SEAT".
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class CabinElementType {
    SEAT,
    BLANK,
    WING,
    EXIT,
    ENGINE,
    GALLEY,
    TOILET,
    CORRIDOR,
    DOOR,
    STAIRS,
    WARDROBE,
    BAR,
    FILM,
    CREWRESTAREA,
    CREWSEAT,
    COATSTOWAGE,
    EDGE;

    fun value(): String {
        return name
    }
}
