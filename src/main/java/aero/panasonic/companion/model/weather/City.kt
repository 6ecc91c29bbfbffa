package aero.panasonic.companion.model.weather

/**
 * A city the weather is shown for: its display name and the ICAO code of its airport.
 */
data class City(val name: String, val icao: String)
