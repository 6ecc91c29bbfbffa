package com.weltatix.mobile.util.enums

/**
 * Three record kinds: pay and fly, ordinary booking and past flight.
 */
enum class PnrType {
    PAY_AND_FLY,BOOKING,PAST_FLIGHT
}
