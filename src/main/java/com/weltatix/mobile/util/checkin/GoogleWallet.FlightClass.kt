package com.weltatix.mobile.util.checkin

/**
 * A flight of a Google Wallet boarding pass (a "flight class" of the Wallet API), shared by the
 * passes of all passengers on it.
 */
data class FlightClass(
    val id: String,
    val issuerName: String,
    val reviewStatus: String,
    val localizedIssuerName: LocalizedIssuerName,
    val flightHeader: FlightHeader,
    val origin: Destination,
    val destination: Destination,
    val localScheduledDepartureDateTime: String,
    val hexBackgroundColor: String,
    val heroImage: HeroImage
)
