/*
 * Defines the custom parameter keys that can be attached to tracked analytics events. Each
 * constant carries in key the exact string sent as the parameter name, so renaming a constant
 * changes nothing outside the code but changing a key changes what is reported.
 */
package com.weltatix.mobile.util.analytics.adjust.enums

enum class AdjustCustomParameter(val key: String) {
    ORIGIN_CITY("origin_city"),
    DESTINATION_CITY("destination_city"),
    DEPARTING_DEPARTURE_DATE("departing_departure_date"),
    RETURNING_DEPARTURE_DATE("returning_departure_date"),
    NUMBER_OF_PASSENGERS("num_passengers"),
    NUMBER_OF_ADULTS("num_adults"),
    NUMBER_OF_CHILDREN("num_children"),
    NUMBER_OF_INFANTS("num_infants"),
    CABIN_CLASS("cabin_class"),
    TRIP_TYPE("trip_type"),
    ROUTE_TYPE("route_type"),
    FLIGHT_NUMBER("flight_number"),
    CURRENCY("currency"),
    CONTENT_TYPE("content_type"),
    DESTINATION_AIRPORT("destination_airport"),
    ORIGIN_AIRPORT("origin_airport"),
    CD_ITEM_TYPE("cd_item_type")
}
