/*
 * Six delete types, each named after a step such as hub, flight selection or payment return.
 */
package com.weltatix.mobile.ui.petc.model

enum class PetcAvihDeleteType {
    PETC_AVIH_HUB,
    PETC_AVIH_HUB_RESERVATION_OPTION,
    PETC_AVIH_HUB_PROMO_CODE,
    PETC_AVIH_FLIGHT_SELECTION,
    PETC_AVIH_PASSENGER_SELECTION,
    PETC_AVIH_RETURN_FROM_PAYMENT
}
