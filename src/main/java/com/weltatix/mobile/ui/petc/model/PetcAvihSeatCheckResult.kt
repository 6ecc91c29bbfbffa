/*
 * Seven outcomes of a seat or seat package check.
 */
package com.weltatix.mobile.ui.petc.model

enum class PetcAvihSeatCheckResult {
    NOT_PETC,
    SEAT_SUITABLE,
    SEAT_NOT_EXIST,
    SEAT_NOT_SUITABLE,
    SEAT_PACKAGE_NOT_SUITABLE,
    SEAT_PACKAGE_CONTENT_NOT_SUITABLE,
    SEAT_NOT_SUITABLE_BUSINESS,
}
