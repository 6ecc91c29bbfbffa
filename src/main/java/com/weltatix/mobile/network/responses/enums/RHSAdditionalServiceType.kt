package com.weltatix.mobile.network.responses.enums

/**
 * Additional service types.
 */
enum class RHSAdditionalServiceType {
    //Booking
    RHS_BOOKING,

    //Seat
    RHS_SEAT_ADDITIONAL_SERVICE,

    //Baggage
    RHS_BAGGAGE_ADDITIONAL_SERVICE,

    //SPEQ
    RHS_SPEQ_ADDITIONAL_SERVICE,

    //CIP Lounge
    RHS_CIP_LOUNGE_ADDITIONAL_SERVICE,

    //Paid Meal
    RHS_PAID_MEAL_ADDITIONAL_SERVICE,

    //PETC AVIH
    RHS_PETC_AVIH_ADDITIONAL_SERVICE,

    //Package Offers
    RHS_PACKAGE_OFFERS_SERVICE,
}
