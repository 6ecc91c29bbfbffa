/*
 * Models one flight-data reply as Gson reads it from JSON, with each property filled from the
 * snake_case key named in its SerializedName annotation. The class only holds values and adds no
 * logic. The units are carried in the property names (knots, feet, nautical miles, minutes, Mach),
 * and all times and dates stay as unparsed strings.
 */
package com.weltatix.mobile.util.inflightPanasonic.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the annotation strings, not by the Kotlin property names. A property
 * can be renamed freely, but editing a key string, including the spelling "passenger_anouncement",
 * changes which JSON field is read. Only extvChannelListingVersion is declared nullable.
 * Weight-on-wheels and door status each come twice, once as a Boolean and once as a state string,
 * and the two are read independently. flightSpeedMach is the only Double. The other numeric fields
 * are Int, so the percentage and distances hold whole numbers only.
 */
data class GetInflightFlightDataResponse(@SerializedName("decompression_state") val decompressionState: Boolean, @SerializedName("weight_on_wheels") val weightOnWheels: Boolean,
        @SerializedName("all_doors_closed") val allDoorsClosed: Boolean, @SerializedName("ground_speed_knots") val groundSpeedKnots: Int, @SerializedName("time_to_destination_minutes") val timeToDestinationMinutes: Int, @SerializedName("wind_speed_knots") val windSpeedKnots: Int, @SerializedName("flight_speed_mach") val flightSpeedMach: Double, @SerializedName("true_heading_degree") val trueHeadingDegree: Int, @SerializedName("current_utc_time") val currentUtcTime: String, @SerializedName("outside_air_temp_celsius") val outsideAirTempCelsius: Int, @SerializedName("head_wind_speed_knots") val headWindSpeedKnots: Int,
        @SerializedName("current_utc_date") val currentUtcDate: String, @SerializedName("distance_to_destination_nautical_miles") val distanceToDestinationNauticalMiles: Int, @SerializedName("altitude_feet") val altitudeFeet: Int, @SerializedName("destination_icao") val destinationIcao: String, @SerializedName("departure_icao") val departureIcao: String, @SerializedName("flight_number") val flightNumber: String, @SerializedName("destination_iata") val destinationIata: String, @SerializedName("departure_iata") val departureIata: String, @SerializedName("tail_number") val tailNumber: String, @SerializedName("flight_phase") val flightPhase: String,
        @SerializedName("departure_utc_offset_minutes") val departureUtcOffsetMinutes: Int, @SerializedName("destination_utc_offset_minutes") val destinationUtcOffsetMinutes: Int, @SerializedName("route_id") val routeId: Int, @SerializedName("time_at_origin") val timeAtOrigin: String, @SerializedName("time_at_destination") val timeAtDestination: String, @SerializedName("distance_from_departure_nautical_miles") val distanceFromDepartureNauticalMiles: Int, @SerializedName("distance_traveled_nautical_miles") val distanceTraveledNauticalMiles: Int, @SerializedName("estimated_arrival_time_utc") val estimatedArrivalTimeUtc: String, @SerializedName("takeoff_time_utc") val takeoffTimeUtc: String, @SerializedName("wind_direction_degree") val windDirectionDegree: Int, @SerializedName("media_date") val mediaDate: String, @SerializedName("extv_channel_listing_version") val extvChannelListingVersion: String?, @SerializedName("aircraft_type") val aircraftType: String, @SerializedName("all_doors_state") val allDoorsState: String, @SerializedName("disclaimer") val disclaimer: String, @SerializedName("flight_id") val flightId: String, @SerializedName("flight_state") val flightState: String,
        @SerializedName("passenger_anouncement") val passengerAnouncement: List<String>,
        @SerializedName("weight_on_wheels_state") val weightOnWheelsState: String,
        @SerializedName("distance_covered_percentage") val distanceCoveredPercentage: Int)
