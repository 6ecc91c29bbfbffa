/*
 * Holds one event token for each hamburger menu entry, so a tap on an entry can be reported under
 * its own token. The id string is the only data each constant carries.
 */
package com.weltatix.mobile.util.analytics.adjust.enums

enum class HamburgerMenuButtonsEventTokenList(val id: String) {
    /**
     * No two constants here share an id, so each token maps back to a single menu entry; keep new
     * ids distinct to preserve that.
     */
    SIGN_IN("9ixgn1"),
    PROFILE("1nm0r1"),
    HOME("u48t4i"),
    MY_WALLET("aseros"),
    MY_MILES("wa0rut"),
    MY_FLIGHTS("eex70e"),
    AWARD_TICKET("b2mbpf"),
    DIGITAL_CARD("djge1t"),
    SHOP_MILES("2nra8m"),
    BOOK_A_FLIGHT("n2hz5t"),
    CHECK_IN("bwdqa3"),
    MANAGE_BOOKING("mbd262"),
    INFLIGHT_ENTERTAINMENT("wrqn9c"),
    FLIGHT_STATUS("gcqb34"),
    TRAVEL_EXPERIENCE("6cunp2"),
    CORPORATE_CLUB("pjf72q"),
    TURKISH_AIRLINES_HOLIDAYS("d5na4g"),
    DISCOVER("tgkgaa"),
    SEAT_SELECTION("nhn54v"),
    EXTRA_AND_OVERWEIGHT_BAGGAGE("1um8wn"),
    BUSINESS_UPGRADE("i6loni"),
    HOTEL_RESERVATION("sp6fqf"),
    TRANSPORTATION_OF_SPORTS_EQUIPMENT("xmylqr"),
    UAE_E_VISA("15cn3o"),
    RENT_A_CAR("rrc5ne"),
    LOUNGE_ACCESS("aa6irb"),
    PET_CARRIAGE("7qnefo"),
    GIFT_CARD("697f3p"),
    TRAVEL_INSURANCE("tb511r"),
    STOPOVER_IN_ISTANBUL("502y66"),
    TOURISTANBUL("p1gpc9"),
    CUSTOMER_SATISFACTION_SURVEY("lrgm86"),
    AIRPORT_MAPS("5fos6z"),
    SETTINGS("mhl26q"),
    HELP("nmxyi9")
}
